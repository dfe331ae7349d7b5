/*
 * Immutable record of one chat message holding its content, sender, creation instant and delivery
 * status.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

import com.dratebex.telleny.feature.chat.models.ChatMessageDeliveryStatus
import kotlin.time.Instant

data class ChatMessage(
    val id: String,
    val chatId: String,
    val content: String,
    val createdAt: Instant,
    val senderId: String,
    val deliveryStatus: ChatMessageDeliveryStatus
)

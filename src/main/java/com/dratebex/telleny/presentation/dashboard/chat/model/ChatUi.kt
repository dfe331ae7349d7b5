/*
 * Holds one chat's display state: an optional literal title or a title key with parameters, last
 * message, mode, formatted activity and unread count.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

import com.dratebex.telleny.feature.chat.domain.models.ChatMode

data class ChatUi (
    val id: String,
    val title: String?,
    val titleKey: String? = null,
    val titleParams: Map<String, String> = emptyMap(),
    val lastMessage: String?,
    val currentMode: ChatMode,
    val formattedLastActivity: String,
    val unreadMessages: Int = 0,
)

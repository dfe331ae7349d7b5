/*
 * Tracks an outgoing chat message's delivery state: sending, sent or failed.
 */
package com.dratebex.telleny.feature.chat.models

enum class ChatMessageDeliveryStatus {
    SENDING,
    SENT,
    FAILED;
}

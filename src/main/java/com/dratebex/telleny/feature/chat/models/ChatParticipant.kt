package com.dratebex.telleny.feature.chat.models

/**
 * Represents a participant in a chat conversation.
 */
data class ChatParticipant(
    val userId: String,
    val username: String,
    val profilePictureUrl: String?,
) {
    /**
     * Returns the first two characters of the username in uppercase.
     */
    val initials: String
        get() = username.take(2).uppercase()
}

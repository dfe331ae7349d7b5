package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/** Conversation mode. */
@Serializable
enum class ChatContextMode {
    /** Normal free-form chat. */
    CHAT,
    /** Story assistant mode. */
    STORY,
}

/*
 * Serializable categories for chat attachments; kotlinx serialization writes each one by its
 * constant name.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/** Semantic type of a chat attachment. */
@Serializable
enum class ChatAttachmentKindDTO {
    IMAGE,
    DOCUMENT,
    AUDIO,
    VIDEO,
    OTHER
}

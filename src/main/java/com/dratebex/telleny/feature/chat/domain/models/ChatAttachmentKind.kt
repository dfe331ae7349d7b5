/*
 * Coarse media category of an attachment, with OTHER for anything else.
 */
package com.dratebex.telleny.feature.chat.domain.models

enum class ChatAttachmentKind {
    IMAGE,
    DOCUMENT,
    AUDIO,
    VIDEO,
    OTHER
}

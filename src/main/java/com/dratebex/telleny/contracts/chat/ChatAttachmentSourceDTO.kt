/*
 * Serializable origins of an attachment; renaming a constant changes the value it is serialized
 * as.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/** How the attachment was added. */
@Serializable
enum class ChatAttachmentSourceDTO {
    CAMERA,
    GALLERY,
    FILE_PICKER
}

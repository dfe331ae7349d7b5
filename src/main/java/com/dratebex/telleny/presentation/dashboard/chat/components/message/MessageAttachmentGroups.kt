/*
 * Bundles a message's attachments into two lists, images and files, as one value.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO

data class MessageAttachmentGroups(
    val images: List<ChatAttachmentDTO>,
    val files: List<ChatAttachmentDTO>
)

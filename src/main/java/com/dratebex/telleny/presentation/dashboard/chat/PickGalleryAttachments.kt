/*
 * Turns gallery picks into pending attachments tagged with the gallery source, then sends them
 * together in one intent.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.ChatAttachmentSourceDTO
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import io.github.vinceglb.filekit.PlatformFile

suspend fun pickGalleryAttachments(
    files: List<PlatformFile>?,
    onIntent: (ChatIntent) -> Unit,
) {
    val items = files.orEmpty().map { it.toPendingAttachment(ChatAttachmentSourceDTO.GALLERY) }
    // A null or empty list sends no intent at all, and three photos make one intent with three
    // items.
    if (items.isNotEmpty()) {
        onIntent(ChatIntent.AddPendingAttachments(items))
    }
}

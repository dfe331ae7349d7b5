/*
 * Turns photos chosen from the gallery into pending chat attachments marked with the gallery
 * source, then sends all of them in one intent.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.ChatAttachmentSourceDTO
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent

import io.github.vinceglb.filekit.PlatformFile

internal class PhotosPickedAttachments(
    private val files: List<PlatformFile>?,
    private val onIntent: (ChatIntent) -> Unit,
) {
    suspend operator fun invoke() {
        val items = files.orEmpty().map { it.toPendingAttachment(ChatAttachmentSourceDTO.GALLERY) }
        // A null or empty selection sends no intent at all.
        if (items.isNotEmpty()) {
            onIntent(ChatIntent.AddPendingAttachments(items))
        }
    }
}

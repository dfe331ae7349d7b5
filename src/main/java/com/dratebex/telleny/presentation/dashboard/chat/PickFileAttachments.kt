/*
 * Turns file-picker results into pending attachments tagged with the file-picker source, then
 * sends them to the chat as one intent.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.ChatAttachmentSourceDTO
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import io.github.vinceglb.filekit.PlatformFile

suspend fun pickFileAttachments(
    files: List<PlatformFile>?,
    onIntent: (ChatIntent) -> Unit,
) {
    val items = files.orEmpty().map { it.toPendingAttachment(ChatAttachmentSourceDTO.FILE_PICKER) }
    // A null or empty pick sends nothing, and picking two files sends one intent that carries
    // both.
    if (items.isNotEmpty()) {
        onIntent(ChatIntent.AddPendingAttachments(items))
    }
}

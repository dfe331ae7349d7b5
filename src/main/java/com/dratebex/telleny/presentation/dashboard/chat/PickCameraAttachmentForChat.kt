/*
 * Closes the attachment sheet, then takes a file from the camera and, if one is returned, queues
 * it as a pending camera attachment through the chat intent callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.dratebex.telleny.contracts.chat.ChatAttachmentSourceDTO
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.platform.pickCameraAttachment

private suspend fun pickCameraAttachmentForChat(
    attachmentSheetState: SheetState,
    onIntent: (ChatIntent) -> Unit,
    showAttachmentSheet: MutableState<Boolean>,
) {
    attachmentSheetState.hide()
    showAttachmentSheet.value = false
    // A null camera result sends no intent, so the pending attachments are left as they were.
    pickCameraAttachment()?.let { file ->
        onIntent(
            ChatIntent.AddPendingAttachments(
                listOf(file.toPendingAttachment(ChatAttachmentSourceDTO.CAMERA)),
            ),
        )
    }
}

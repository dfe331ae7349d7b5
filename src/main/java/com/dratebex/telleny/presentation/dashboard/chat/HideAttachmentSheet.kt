/*
 * Hides the attachment bottom sheet and waits for that to finish before clearing the flag that
 * keeps it rendered.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

private suspend fun hideAttachmentSheet(
    attachmentSheetState: SheetState,
    showAttachmentSheet: MutableState<Boolean>,
) {
    attachmentSheetState.hide()
    showAttachmentSheet.value = false
}

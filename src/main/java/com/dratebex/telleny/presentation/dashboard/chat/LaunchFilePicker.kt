/*
 * Dismisses the attachment sheet, waiting for the hide to finish, and only then opens the general
 * file picker through the supplied launcher.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import io.github.vinceglb.filekit.dialogs.compose.PickerResultLauncher

private suspend fun launchFilePicker(
    attachmentSheetState: SheetState,
    filePickerLauncher: PickerResultLauncher,
    showAttachmentSheet: MutableState<Boolean>,
) {
    attachmentSheetState.hide()
    showAttachmentSheet.value = false
    filePickerLauncher.launch()
}

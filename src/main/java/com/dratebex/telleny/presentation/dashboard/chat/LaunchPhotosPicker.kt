/*
 * Dismisses the attachment sheet, then opens the photos picker; the picked files go to the
 * launcher's own result callback, not back to this function.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import io.github.vinceglb.filekit.dialogs.compose.PickerResultLauncher

private suspend fun launchPhotosPicker(
    attachmentSheetState: SheetState,
    photosPickerLauncher: PickerResultLauncher,
    showAttachmentSheet: MutableState<Boolean>,
) {
    attachmentSheetState.hide()
    showAttachmentSheet.value = false
    photosPickerLauncher.launch()
}

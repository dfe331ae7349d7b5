/*
 * On desktop, the camera attachment picker opens an image file dialog, and the dialog's nullable
 * result is returned unchanged.
 */
package com.dratebex.telleny.presentation.dashboard.chat.platform

import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.openFilePicker

suspend fun pickCameraAttachment(): PlatformFile? = FileKit.openFilePicker(type = FileKitType.Image)

/*
 * Bridges the file picker and the cover picker callback by converting the picked file first, and
 * opens the system image picker for a volume cover: a file over the pick size limit is too large,
 * one that does not decode is unreadable, one smaller than the cover crop's minimum is too small,
 * and anything else is a decoded image, scaled down to the source edge limit, ready for the cropper.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.dratebex.telleny.presentation.community.ui.cover.COVER_MAX_PICK_BYTES
import com.dratebex.telleny.presentation.community.ui.cover.COVER_SOURCE_MAX_EDGE
import com.dratebex.telleny.presentation.community.ui.cover.CoverCropState
import com.dratebex.telleny.presentation.community.ui.cover.decodeCoverSource
import com.dratebex.telleny.presentation.community.ui.cover.normalizePickedImage
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.FileKitMode
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher
import io.github.vinceglb.filekit.readBytes
import io.github.vinceglb.filekit.size
import kotlinx.coroutines.launch


/** Converts the picked file and hands the result to the picker callback. */
internal suspend fun deliverCoverPick(
    onPick: (CoverPick?) -> Unit,
    file: PlatformFile,
) {
    onPick(file.toCoverPick())
}

/** Reads a picked file into a cover pick. */
internal suspend fun PlatformFile.toCoverPick(): CoverPick {
    if (size() > COVER_MAX_PICK_BYTES) return CoverPick.TooLarge
    val bytes = runCatching { normalizePickedImage(readBytes(), COVER_SOURCE_MAX_EDGE) }.getOrNull()
        ?: return CoverPick.Unreadable
    val image = decodeCoverSource(bytes) ?: return CoverPick.Unreadable
    if (!CoverCropState(image.width, image.height).isLargeEnough) return CoverPick.TooSmall
    return CoverPick.Ready(image)
}

/** Returns the action that opens the image picker; a picked file reaches [onPick], a cancel nothing. */
@Composable
internal fun rememberCoverPicker(onPick: (CoverPick) -> Unit): () -> Unit {
    val scope = rememberCoroutineScope()
    val launcher = rememberFilePickerLauncher(FileKitType.Image, FileKitMode.Single) { file: PlatformFile? ->
        if (file != null) scope.launch { deliverCoverPick({ pick -> pick?.let(onPick) }, file) }
    }
    return remember(launcher) { { launcher.launch() } }
}

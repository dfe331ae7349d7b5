/*
 * Bridges the file picker and the cover picker callback by converting the picked file first.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import io.github.vinceglb.filekit.PlatformFile

/** Converts the picked file and hands the result to the picker callback. */
internal suspend fun deliverCoverPick(
    onPick: (CoverPick?) -> Unit,
    file: PlatformFile,
) {
    onPick(file.toCoverPick())
}

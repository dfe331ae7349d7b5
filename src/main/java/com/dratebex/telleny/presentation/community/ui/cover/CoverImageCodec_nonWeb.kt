/*
 * Re-encodes picked bytes through FileKit as JPEG, with maxEdge bounding both width and height,
 * and returns the input unchanged on any thrown error.
 */
package com.dratebex.telleny.presentation.community.ui.cover

import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.ImageFormat
import io.github.vinceglb.filekit.compressImage

/**
 * Non-web actual: normalise through FileKit's image compressor. Any failure falls back
 * to the original bytes.
 */
internal suspend fun normalizePickedImage(bytes: ByteArray, maxEdge: Int): ByteArray =
    try {
        // Quality 95 is fixed here, separately from the quality renderCoverCrop later encodes at.
        FileKit.compressImage(
            bytes,
            ImageFormat.JPEG,
            95,
            maxEdge,
            maxEdge,
        )
    } catch (t: Throwable) {
        // Same policy as decodeCoverSource: a file the compressor cannot handle is
        // used as picked rather than failing.
        bytes
    }

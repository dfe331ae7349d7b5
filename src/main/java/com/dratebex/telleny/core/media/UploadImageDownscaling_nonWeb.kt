/*
 * Prepares image bytes for upload under a byte cap and a side-length limit. JPEG or PNG input
 * already within the cap passes through untouched. Otherwise each re-encoding returns as soon as
 * its output fits.
 */
package com.dratebex.telleny.core.media

import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.ImageFormat
import io.github.vinceglb.filekit.compressImage
import kotlin.coroutines.cancellation.CancellationException

/**
 * Re-encodes images that are not a trusted format or exceed [maxBytes]: PNG sources are first
 * resized as PNG, then JPEG is tried at decreasing quality.
 */
suspend fun downscaleImageForUpload(
    bytes: ByteArray,
    sourceMimeType: String,
    maxBytes: Long,
    maxDimension: Int,
): PreparedUploadImage {
    val mime = normalizeImageMime(sourceMimeType)
    if (mime in sanitizableImageMimes && bytes.size <= maxBytes) {
        return PreparedUploadImage(bytes = bytes, mimeType = mime, wasRecompressed = false)
    }

    if (mime == "image/png") {
        try {
            val out =
                FileKit.compressImage(
                    bytes = bytes,
                    imageFormat = ImageFormat.PNG,
                    maxWidth = maxDimension,
                    maxHeight = maxDimension,
                )
            // A resized PNG still over the cap is discarded, and the JPEG loop starts again from
            // the original bytes.
            if (out.size <= maxBytes) {
                return PreparedUploadImage(bytes = out, mimeType = "image/png", wasRecompressed = true)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            // JPEG path below.
        }
    }

    var attempt: ByteArray? = null
    // Each quality re-encodes the original input, not the previous output. For example, with a 500
    // KB cap, 85 giving 900 KB and 70 giving 450 KB returns the quality-70 result.
    for (quality in listOf(85, 70, 55, 45)) {
        val out =
            try {
                FileKit.compressImage(
                    bytes = bytes,
                    imageFormat = ImageFormat.JPEG,
                    quality = quality,
                    maxWidth = maxDimension,
                    maxHeight = maxDimension,
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // If a later quality throws, the last successful encoding is returned even though
                // it exceeded the cap. A failure at quality 85 is rethrown.
                attempt?.let {
                    return PreparedUploadImage(
                        bytes = it,
                        mimeType = "image/jpeg",
                        wasRecompressed = true,
                    )
                }
                throw e
            }
        attempt = out
        if (out.size <= maxBytes) {
            return PreparedUploadImage(bytes = out, mimeType = "image/jpeg", wasRecompressed = true)
        }
    }

    // When all four qualities miss the cap, the quality-45 output is returned whatever its size.
    val fallback = attempt
    return if (fallback != null) {
        PreparedUploadImage(bytes = fallback, mimeType = "image/jpeg", wasRecompressed = true)
    } else {
        PreparedUploadImage(bytes = bytes, mimeType = mime, wasRecompressed = false)
    }
}

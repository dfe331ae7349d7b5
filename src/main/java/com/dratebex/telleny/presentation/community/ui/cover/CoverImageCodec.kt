/*
 * Decodes a picked cover photo into an ImageBitmap and renders a crop of it to JPEG bytes.
 * decodeCoverSource yields the bitmap or null. renderCoverCrop then asks the CoverCropState for a
 * source rectangle and an output size, draws that rectangle scaled onto a fresh bitmap, and hands
 * it to encodeJpeg. normalizePickedImage and encodeJpeg are expect declarations, so each platform
 * target supplies its own body.
 */
package com.dratebex.telleny.presentation.community.ui.cover

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import org.jetbrains.compose.resources.decodeToImageBitmap

/**
 * Volume-cover image codec, expressed over Compose's `ImageBitmap` / `Canvas` / `Paint`
 * surface; the platform-specific steps live behind the expect/actual pairs
 * [normalizePickedImage] and [encodeJpeg].
 *
 * [decodeCoverSource] returns `null` for an unreadable file, and [renderCoverCrop] simply
 * renders whatever the crop describes; an encode failure surfaces as a thrown
 * [IllegalArgumentException].
 */

/** Longest source edge (px) kept when normalising a picked photo. */
const val COVER_SOURCE_MAX_EDGE = 3072

/** Picked-file ceiling (30 MB). */
const val COVER_MAX_PICK_BYTES = 30L * 1024L * 1024L

/**
 * Decodes a cover source image, or `null` if [bytes] is not a decodable raster image.
 */
fun decodeCoverSource(bytes: ByteArray): ImageBitmap? = try {
    // The catch takes any Throwable, so every decode failure becomes null, not only a bad format,
    // and callers must handle null.
    bytes.decodeToImageBitmap()
} catch (e: Throwable) {
    // An unreadable file yields null rather than throwing.
    null
}

/**
 * Renders [source] through [crop] — draw only the source rect the crop frames, scaled
 * to the output size with high filter quality — and JPEG-encodes the result at [quality].
 *
 * @param source The decoded source photo.
 * @param crop The crop geometry to apply.
 * @param quality JPEG quality.
 * @return The JPEG-encoded cover bytes.
 * @throws IllegalArgumentException if the encoder produces no data (from [encodeJpeg]).
 */
fun renderCoverCrop(source: ImageBitmap, crop: CoverCropState, quality: Int = 90): ByteArray {
    // The crop's left, top, width and height become the source offset and size passed to
    // drawImageRect.
    val sourceRect = crop.sourceRect()
    // The output size may differ from the source rect, and drawImageRect scales between them; for
    // example, a 1000×1500 rect drawn into 600×900 is scaled by 0.6 on each axis.
    val (outWidth, outHeight) = crop.outputSize()
    // The destination rect starts at zero and has exactly this bitmap's size, so the drawn crop
    // covers the whole target.
    val target = ImageBitmap(outWidth, outHeight)
    Canvas(target).drawImageRect(
        image = source,
        srcOffset = IntOffset(sourceRect.left, sourceRect.top),
        srcSize = IntSize(sourceRect.width, sourceRect.height),
        dstOffset = IntOffset.Zero,
        dstSize = IntSize(outWidth, outHeight),
        paint = Paint().apply { filterQuality = FilterQuality.High },
    )
    // Nothing here catches, so an encoder exception reaches the caller unchanged.
    return encodeJpeg(target, quality)
}

// normalizePickedImage (CoverImageCodec_nonWeb.kt) and encodeJpeg (CoverImageCodec_desktop.kt) hold
// the platform bodies of the picked-image normalising and the JPEG encoding.

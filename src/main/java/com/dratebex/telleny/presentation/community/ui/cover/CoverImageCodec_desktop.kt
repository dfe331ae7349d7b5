package com.dratebex.telleny.presentation.community.ui.cover

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asSkiaBitmap
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image

/** Desktop actual: encode through Skia directly. */
internal fun encodeJpeg(bitmap: ImageBitmap, quality: Int): ByteArray =
    requireNotNull(
        Image.makeFromBitmap(bitmap.asSkiaBitmap())
            .encodeToData(EncodedImageFormat.JPEG, quality)
    ).bytes

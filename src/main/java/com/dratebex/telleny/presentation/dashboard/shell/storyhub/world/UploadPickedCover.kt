/*
 * Validates an image file picked as a world cover, downscales it and hands the result to the view
 * model for upload. Checks run from cheapest to costliest: resolved kind, declared file size, the
 * read, the downscale, then the output's kind and byte count. Each failure reports exactly one
 * AppearanceImageError to the view model and returns, so uploadCover is called only once every
 * check has passed.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.core.media.downscaleImageForUpload
import com.dratebex.telleny.core.media.normalizeImageMime
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.mimeType
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.readBytes
import io.github.vinceglb.filekit.size

// Largest picked file that is read at all.
private const val COVER_MAX_BYTES = 20L * 1024 * 1024 // 20 MB

// Largest cover that is uploaded after downscaling.
private const val COVER_UPLOAD_MAX_BYTES = 2L * 1024 * 1024 // 2 MB
/**
 * Passed to the downscaler as the dimension limit, alongside the 2 MB byte budget.
 */
private const val COVER_MAX_DIMENSION = 2048

internal suspend fun uploadPickedCover(file: PlatformFile, viewModel: WorldViewModel) {
    // A reported MIME type wins; otherwise the extension decides, so "cover.PNG" gives image/png,
    // while a name with no dot or an unrecognised extension falls back to image/jpeg.
    val mime = file.mimeType()?.toString()
        ?: when (file.name.substringAfterLast('.', "").lowercase()) {
            "png" -> "image/png"
            "heic" -> "image/heic"
            "heif" -> "image/heif"
            "webp" -> "image/webp"
            else -> "image/jpeg"
        }
    // Kind check first (cheap), size check second.
    if (normalizeImageMime(mime) !in COVER_PICKABLE_MIMES) {
        viewModel.reportAppearanceImageError(AppearanceImageError.UNSUPPORTED)
        return
    }
    // Cheap guard that skips a futile read; authoritative re-check after downscale.
    if (file.size() > COVER_MAX_BYTES) {
        viewModel.reportAppearanceImageError(AppearanceImageError.TOO_LARGE)
        return
    }
    // A failed read reports UNREADABLE instead of propagating the exception to the caller.
    val bytes = runCatching { file.readBytes() }.getOrElse {
        viewModel.reportAppearanceImageError(AppearanceImageError.UNREADABLE)
        return
    }
    val upload = runCatching {
        downscaleImageForUpload(bytes, mime, COVER_UPLOAD_MAX_BYTES, COVER_MAX_DIMENSION)
    }.getOrElse {
        // Decoder failures land here as UNREADABLE, not UNSUPPORTED.
        viewModel.reportAppearanceImageError(AppearanceImageError.UNREADABLE)
        return
    }
    if (upload.mimeType !in COVER_STORABLE_MIMES) {
        // Backstop for a downscaled result in a format that can't be stored.
        viewModel.reportAppearanceImageError(AppearanceImageError.UNSUPPORTED)
        return
    }
    if (upload.bytes.size > COVER_UPLOAD_MAX_BYTES) {
        viewModel.reportAppearanceImageError(AppearanceImageError.TOO_LARGE)
        return
    }
    viewModel.uploadCover(upload.mimeType, upload.bytes)
}

/*
 * Reduces declared image MIME strings to a canonical base type.
 */
package com.dratebex.telleny.core.media

/** Trusted small formats we never touch when already under size cap. */
internal val sanitizableImageMimes = setOf("image/jpeg", "image/png")

internal fun normalizeImageMime(raw: String): String {
    val lower = raw.trim().lowercase()
    // Parameters are cut before aliasing; for example, " Image/JPG; q=1" becomes image/jpeg.
    val base = lower.substringBefore(';')
    return when (base) {
        "image/jpg" -> "image/jpeg"
        "image/pjpeg" -> "image/jpeg"
        "image/x-png" -> "image/png"
        else -> base
    }
}

package com.dratebex.telleny.core.media

/**
 * Bytes plus MIME for a single upload attempt. [wasRecompressed] is true when the image was
 * re-encoded.
 */
data class PreparedUploadImage(
    val bytes: ByteArray,
    val mimeType: String,
    val wasRecompressed: Boolean,
)

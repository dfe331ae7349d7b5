/*
 * Serializable reply pairing the valid known chapter hashes with the chapter manifest entries.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ValidateManifestResponse(
    val validChapters: List<KnownChapterHashDTO>,
    val manifest: List<ChapterManifestDTO>,
)

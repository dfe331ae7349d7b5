package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * Request to validate a manifest of known chapters.
 */
@Serializable
data class ValidateManifestRequest(
    /** The known chapters with their hashes. */
    val chapters: List<KnownChapterHashDTO>,
)

/*
 * Serializable record pairing a chapter position with its SHA-256 hash string.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class KnownChapterHashDTO(
    val position: Int,
    val sha256: String
)

/*
 * Serializable record of one chapter's position, title, word count and sha256 string.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ChapterManifestDTO(
    val position: Int,
    val title: String,
    val wordCount: Long,
    val sha256: String,
)

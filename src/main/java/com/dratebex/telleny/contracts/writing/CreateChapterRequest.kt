/*
 * Serializable chapter-creation request; every field is optional, defaulting to null when absent.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
data class CreateChapterRequest(
    val chapterNumber: Int? = null,
    val title: String? = null,
    val summary: String? = null
)

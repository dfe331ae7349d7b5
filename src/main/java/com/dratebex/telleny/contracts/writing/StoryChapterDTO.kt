/*
 * Serializable chapter record: id and number required, title and summary optional and null when
 * absent.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
data class StoryChapterDTO(
    val chapterId: String,
    val chapterNumber: Int,
    val title: String? = null,
    val summary: String? = null,
)

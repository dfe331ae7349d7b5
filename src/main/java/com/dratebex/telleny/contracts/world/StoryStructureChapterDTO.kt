/*
 * Serializable chapter of a volume in the story structure.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryStructureChapterDTO(
    val id: String,
    val number: Int,
    val title: String? = null,
)

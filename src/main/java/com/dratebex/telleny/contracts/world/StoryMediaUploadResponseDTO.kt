/*
 * Serializable upload result linking a story to its stored media id and path.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryMediaUploadResponseDTO(
    val storyId: String,
    val mediaId: String,
    val path: String
)

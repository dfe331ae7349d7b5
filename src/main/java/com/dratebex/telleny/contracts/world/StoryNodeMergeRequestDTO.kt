/*
 * Serializable request with one required mergedNodeId string and no default, so decoding fails
 * without it.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryNodeMergeRequestDTO(
    val mergedNodeId: String,
)

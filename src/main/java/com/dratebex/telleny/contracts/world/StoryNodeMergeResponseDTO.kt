/*
 * Serializable result of merging two story nodes: the kept node, the merged node, and the
 * repointed-edge count.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryNodeMergeResponseDTO(
    val storyId: String,
    val keptNodeId: String,
    val mergedNodeId: String,
    val repointedEdges: Int,
)

package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO

/**
 * A collapsed graph: the nodes and edges that remain, plus the member→node map.
 */
data class WorldCollapseResult(
    val nodes: List<StoryGraphNodeDTO>,
    val edges: List<StoryEdgeDTO>,
    /** member entity id → the node id it is drawn as in this (collapsed) view. */
    val clusterFor: Map<String, String>,
)

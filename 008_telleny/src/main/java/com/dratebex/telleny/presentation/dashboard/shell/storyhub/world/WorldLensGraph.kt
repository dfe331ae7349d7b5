package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO

/** The nodes and edges a lens keeps, plus its ghost edges, containment parents, order and hidden summary. */
data class WorldLensGraph(
    val nodes: List<StoryGraphNodeDTO>,
    val edges: List<StoryEdgeDTO>,
    val ghostEdges: List<WorldGhostEdge> = emptyList(),
    val containmentParent: Map<String, String> = emptyMap(),
    val order: Map<String, Int> = emptyMap(),
    val hidden: WorldHiddenSummary = WorldHiddenSummary(),
)

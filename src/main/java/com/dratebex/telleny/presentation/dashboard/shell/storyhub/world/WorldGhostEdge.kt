package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryEdgeDTO

/** An edge that links a visible node to a hidden node. */
data class WorldGhostEdge(
    val edge: StoryEdgeDTO,
    val visibleNodeId: String,
    val hiddenNodeId: String,
)

package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryEdgeDTO

/** A connection from a scope member to a node *outside* this scope. */
data class ScopeContextEdge(
    val edge: StoryEdgeDTO,
    val insideId: String,    // the member node end
    val contextId: String,   // the non-member node end
)

package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO

/**
 * A scope-centric slice of the graph: the scope node itself, everything it holds,
 * the nodes around it, and the connections between and beyond its members.
 */
data class ScopeGraph(
    val scopeNode: StoryGraphNodeDTO?,
    val contents: List<StoryGraphNodeDTO>,   // nodes contained within this scope
    val contextNodes: List<StoryGraphNodeDTO>,
    val edges: List<StoryEdgeDTO>,           // edges between member nodes
    val contextEdges: List<ScopeContextEdge> = emptyList(), // edges to nodes outside the scope
)

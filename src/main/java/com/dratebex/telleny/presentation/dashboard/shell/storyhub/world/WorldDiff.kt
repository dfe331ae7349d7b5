/*
 * Holds the node and edge change lists from comparing two worlds; it counts as empty only when
 * both lists are empty.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** A diff of two worlds: changed nodes and changed edges. [isEmpty] when nothing changed. */
data class WorldDiff(
    val changedNodes: List<WorldDiffEntry>,
    val changedEdges: List<WorldDiffEntry>,
) {
    val isEmpty: Boolean get() = changedNodes.isEmpty() && changedEdges.isEmpty()
}

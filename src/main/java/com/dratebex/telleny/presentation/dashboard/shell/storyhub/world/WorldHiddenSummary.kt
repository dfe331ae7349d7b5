/*
 * Holds how many nodes and edges a type filter hides, plus two derived values computed on every
 * read.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryNodeType

/**
 * The graph-stage type-filter's hidden-counts summary: what the type-filter
 * hides. Counts only.
 *
 * - [hiddenNodeTypes]: hidden node counts per node type.
 * - [hiddenEdgeCategories]: hidden edge counts per edge category.
 * - [hiddenEdgeCount]: the number of hidden edges.
 */
data class WorldHiddenSummary(
    val hiddenEdgeCount: Int = 0,
    val hiddenNodeTypes: Map<StoryNodeType, Int> = emptyMap(),
    val hiddenEdgeCategories: Map<EdgeCategory, Int> = emptyMap(),
) {
    /**
     * For example, {A=2, B=3} gives 5, and an empty map gives 0. This total is not checked against
     * hiddenEdgeCount.
     */
    val hiddenNodeCount: Int get() = hiddenNodeTypes.values.sum()
    /**
     * The maps are checked for entries, not for values, so a type mapped to 0 makes this false.
     */
    val isEmpty: Boolean
        get() = hiddenEdgeCount == 0 &&
            hiddenNodeTypes.isEmpty() &&
            hiddenEdgeCategories.isEmpty()
}

/*
 * Restarts arrangement from scratch: it zeroes the pass counter, installs a default index and
 * clears the canvas positions of graph nodes.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.MutableState
import io.github.darkryh.spatial.SpatialCanvasState

/**
 * The matching keys are first copied into a filtered list, so removePosition never changes the key
 * set while it is being walked.
 */
internal suspend fun resetArrangementState(
    arrangementPass: MutableState<Int>,
    arrangementIndex: MutableState<WorldArrangementIndex>,
    canvasState: SpatialCanvasState,
) {
    arrangementPass.value = 0
    arrangementIndex.value = WorldArrangementIndex()
    // Drop stored positions of graph nodes; non-graph ids keep theirs.
    canvasState.positions.keys
        .filterNot { id -> WORLD_NON_GRAPH_ID_PREFIXES.any { id.startsWith(it) } }
        .forEach { canvasState.removePosition(it) }
}

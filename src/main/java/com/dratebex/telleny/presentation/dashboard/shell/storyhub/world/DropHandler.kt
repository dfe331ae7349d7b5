/*
 * Finishes a node drag: it gives touch users a haptic cue, saves where graph nodes land, and may
 * run containment detection.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId

// Drop. Only graph nodes (ids without a non-graph prefix) persist their position.
// Containment-drop applies to graph nodes in the Places lens only, and is skipped under the
// scope drill (scopeGraph non-null).
internal class DropHandler(
    private val touchFirst: Boolean,
    private val haptics: HapticFeedback,
    private val viewModel: WorldViewModel,
    private val scopeGraph: ScopeGraph?,
    private val state: WorldUiState,
    private val canvasState: SpatialCanvasState,
    private val lensGraph: WorldLensGraph,
) : (SpatialId, Offset) -> Unit {
    override fun invoke(
        id: SpatialId,
        pos: Offset,
    ) {
        val idValue = id.value
        // An id counts as a graph node unless it starts with one of the entries in
        // WORLD_NON_GRAPH_ID_PREFIXES.
        val isGraphNode = WORLD_NON_GRAPH_ID_PREFIXES.none { idValue.startsWith(it) }
        if (touchFirst) {
            // Haptics fire on every touch-first drop, including non-graph ids whose position is
            // not saved.
            haptics.performHapticFeedback(HapticFeedbackType.GestureEnd)
        }
        if (isGraphNode) {
            // The saved position is the drop point in pos, and it is written before containment
            // detection runs.
            viewModel.persistPosition(idValue, pos.x, pos.y)
        }
        // All three conditions must hold, so a drop in another lens or inside a scope drill only
        // saves the position.
        if (isGraphNode && scopeGraph == null && state.lens == WorldLens.Places) {
            detectContainmentDrop(canvasState, lensGraph, state, idValue, pos, viewModel)
        }
    }
}

/*
 * Copies each annotation's stored x/y onto the canvas as a position keyed by its id with a "note:"
 * prefix.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset

import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId

/**
 * Only sets positions; it never removes canvas entries for annotations that are gone.
 */
internal suspend fun placeAnnotations(state: WorldUiState, canvasState: SpatialCanvasState) {
    state.annotations.forEach { note ->
        canvasState.setPosition(SpatialId("note:${note.id}"), Offset(note.x, note.y))
    }
}

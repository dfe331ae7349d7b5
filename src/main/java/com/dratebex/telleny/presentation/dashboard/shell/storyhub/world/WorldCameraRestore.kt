/*
 * Waits until the canvas has laid out nodes at least once and one more frame has passed, then
 * positions the viewport from a single source chosen in priority order. The order is the view
 * model's live camera, then its persisted camera, then fit-to-content when a scope graph exists,
 * and otherwise the focus node or a legibility-adjusted fit.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset

import com.dratebex.telleny.systemdesign.component.WorldNodeScale
import com.dratebex.telleny.systemdesign.component.tileSize

import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId
import io.github.darkryh.spatial.focus
import io.github.darkryh.spatial.restoreAtCurrentSize
import io.github.darkryh.spatial.showsAnyContent

import kotlinx.coroutines.flow.first

internal suspend fun restoreWorldCamera(
    viewModel: WorldViewModel,
    canvasState: SpatialCanvasState,
    scopeGraph: ScopeGraph?,
    state: WorldUiState,
    arrangementPass: MutableState<Int>,
) {
    // first suspends until arrangementPass rises above zero and completes on the first true value,
    // so cameras are never applied before positions exist.
    snapshotFlow { arrangementPass.value > 0 }.first { placed -> placed }
    // Waits one further frame, so the restore runs on a frame after the one that completed the
    // arrangement pass.
    withFrameNanos { }
    val liveCamera = viewModel.liveCamera()
    val persistedCamera = viewModel.persistedCamera()
    when {
        // A live camera wins even when a persisted one also exists.
        liveCamera != null -> canvasState.viewport.restoreAtCurrentSize(liveCamera)
        persistedCamera != null -> {
            canvasState.viewport.snapTo(
                scale = persistedCamera.scale,
                offset = Offset(persistedCamera.offsetX, persistedCamera.offsetY),
            )
            // If the saved offset and scale show no content, the persisted camera is discarded in
            // favour of a fit.
            if (!canvasState.viewport.showsAnyContent()) canvasState.viewport.fitToContent()
        }
        scopeGraph != null -> canvasState.viewport.fitToContent()
        else -> {
            // A missing id, or an id with no placed position, yields null and falls through to
            // fitting content.
            val focusTarget = state.focusNodeId
                ?.let { id -> canvasState.positions[SpatialId(id)] }
            if (focusTarget != null) {
                canvasState.viewport.animateTo(
                    worldPoint = focusTarget,
                    scale = 1f,
                )
            } else {
                canvasState.viewport.fitToContent()
                // Zoom in when standard tiles would render too small to read.
                if (canvasState.viewport.perceivedSize(WorldNodeScale.Standard.tileSize) <
                    WORLD_LEGIBLE_TILE_SIZE
                ) {
                    canvasState.focus(targetScale = 1f)
                }
            }
        }
    }
}

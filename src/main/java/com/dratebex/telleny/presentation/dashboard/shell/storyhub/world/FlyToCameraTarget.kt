/*
 * Flies the canvas camera to the state's pending target and then tells the view model to consume
 * it.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect

import io.github.darkryh.spatial.SpatialCanvasState

internal suspend fun flyToCameraTarget(
    state: WorldUiState,
    collapseResult: WorldCollapseResult?,
    canvasState: SpatialCanvasState,
    withCaption: (Rect) -> Rect,
    latestCameraInsets: State<() -> Rect>,
    viewModel: WorldViewModel,
) {
    // If there is no pending target, nothing happens and nothing is consumed.
    val target = state.cameraTarget ?: return
    val clusterFor = collapseResult?.clusterFor.orEmpty()
    // Any node collapsed into a cluster is swapped for its cluster id, so [a, b] with {a→c1}
    // becomes [c1, b].
    val resolved = if (clusterFor.isEmpty()) target else target.copy(nodeIds = target.nodeIds.map { clusterFor[it] ?: it })
    // The inset lambda is read and called here, at flight time, and the caption is added before
    // the camera moves.
    canvasState.viewport.insets = withCaption(latestCameraInsets.value.invoke())
    flyTo(canvasState, resolved)
    // The token comes from the unmapped target.
    viewModel.consumeCameraTarget(target.token)
}

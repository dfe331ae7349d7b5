/*
 * Moves the viewport to a pending bookmark target, then tells the view model it is consumed.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset

import io.github.darkryh.spatial.SpatialCanvasState

internal fun applyBookmarkTarget(
    state: WorldUiState,
    canvasState: SpatialCanvasState,
    viewModel: WorldViewModel,
) {
    val target = state.bookmarkTarget ?: return
    canvasState.viewport.snapTo(target.scale, Offset(target.offsetX, target.offsetY))
    // The token is passed only after the snap has been applied.
    viewModel.consumeBookmarkTarget(target.token)
}

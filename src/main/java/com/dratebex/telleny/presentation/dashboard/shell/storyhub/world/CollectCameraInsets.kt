/*
 * Refreshes the canvas's world-edge panning whenever the caption-adjusted camera insets change.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect

import io.github.darkryh.spatial.SpatialCanvasState

// Reacts to every change of the camera insets, including the caption adjustment.
internal suspend fun collectCameraInsets(
    withCaption: (Rect) -> Rect,
    latestCameraInsets: State<() -> Rect>,
    canvasState: SpatialCanvasState,
) {
    // snapshotFlow emits only when the computed Rect differs from the previous one, and collect
    // suspends until the caller's coroutine is cancelled.
    snapshotFlow { withCaption(latestCameraInsets.value()) }.collect { _ ->
        canvasState.refreshWorldEdgePan()
    }
}

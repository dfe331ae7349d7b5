/*
 * Refits the viewport to all its content after a pick, using the latest insets with the caption
 * added.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Rect

import io.github.darkryh.spatial.SpatialCanvasState

// Waits two frames, then applies the current insets (with caption) and fits the viewport to its content.
private suspend fun fitViewportAfterPick(
    pickingATarget: Boolean,
    canvasState: SpatialCanvasState,
    withCaption: (Rect) -> Rect,
    latestCameraInsets: State<() -> Rect>,
) {
    // When no target is being picked, no frames are awaited and the viewport is left alone.
    if (!pickingATarget) return
    // Each call suspends until the next frame, so the fit runs on state from two frames later.
    withFrameNanos {}
    withFrameNanos {}
    canvasState.viewport.insets = withCaption(latestCameraInsets.value.invoke())
    canvasState.viewport.fitToContent()
}

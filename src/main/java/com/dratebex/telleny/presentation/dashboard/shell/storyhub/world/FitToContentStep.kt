/*
 * Asks the canvas viewport to fit its content and suspends until that call completes.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialCanvasState

private suspend fun fitToContentStep(canvasState: SpatialCanvasState) {
    canvasState.viewport.fitToContent()
}

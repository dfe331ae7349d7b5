/*
 * Suspends until the canvas viewport has fitted its view to all content.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialCanvasState

internal suspend fun fitWorldToContent(canvasState: SpatialCanvasState) {
    canvasState.viewport.fitToContent()
}

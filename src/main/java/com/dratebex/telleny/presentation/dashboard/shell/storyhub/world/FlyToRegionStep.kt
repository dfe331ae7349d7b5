/*
 * Passes the region's bounds to the canvas's flyToRegion and suspends until that call returns.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialCanvasState

internal suspend fun flyToRegionStep(
    canvasState: SpatialCanvasState,
    region: WorldRegion,
) {
    canvasState.flyToRegion(
        region.bounds,
    )
}

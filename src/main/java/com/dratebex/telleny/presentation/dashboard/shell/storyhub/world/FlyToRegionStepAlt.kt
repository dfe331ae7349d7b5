/*
 * Does the same as flyToRegionStep: it hands the region's bounds to flyToRegion and suspends until
 * it returns.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialCanvasState

private suspend fun flyToRegionStepAlt(
    canvasState: SpatialCanvasState,
    region: WorldRegion,
) {
    canvasState.flyToRegion(
        region.bounds,
    )
}

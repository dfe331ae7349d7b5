/*
 * Keeps the viewport's decoration bounds in step with the live-region map.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect

import io.github.darkryh.spatial.SpatialCanvasState

internal suspend fun collectLiveRegionBounds(
    liveRegions: State<Map<String, Rect>>,
    canvasState: SpatialCanvasState,
) {
    // The snapshot flow re-emits whenever the map changes, and this suspends for as long as the
    // caller's coroutine runs.
    snapshotFlow { liveRegions.value.values.toList() }
        .collect(DecorationBoundsCollector(canvasState))
}

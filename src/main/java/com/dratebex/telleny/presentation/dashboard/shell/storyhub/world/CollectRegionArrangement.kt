/*
 * Keeps the arrangement index's regions in step with the live region rectangles.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect

internal suspend fun collectRegionArrangement(
    liveRegions: State<Map<String, Rect>>,
    arrangementIndex: MutableState<WorldArrangementIndex>,
    regionDragGap: Float,
) {
    // snapshotFlow emits only changed maps, and collect suspends until the caller is cancelled.
    snapshotFlow { liveRegions.value }
        .collect(RegionArrangementCollector(arrangementIndex, regionDragGap))
}

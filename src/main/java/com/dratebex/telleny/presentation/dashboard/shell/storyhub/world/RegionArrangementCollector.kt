/*
 * Flow collector that writes each emitted map of region rectangles into the arrangement index,
 * together with the fixed region drag gap.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.FlowCollector

internal class RegionArrangementCollector(
    private val arrangementIndex: MutableState<WorldArrangementIndex>,
    private val regionDragGap: Float,
) : FlowCollector<Map<String, Rect>> {
    override suspend fun emit(value: Map<String, Rect>) {
        // Each emission replaces the regions as a whole rather than merging them with earlier
        // ones.
        arrangementIndex.value = arrangementIndex.value.copy(
            regions = value,
            dragGap = regionDragGap
        )
    }
}

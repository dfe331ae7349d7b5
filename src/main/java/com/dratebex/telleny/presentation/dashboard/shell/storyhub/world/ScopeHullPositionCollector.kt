/*
 * Moves a tag to follow a scope hull: each emitted map of positions becomes hull bounds, and the
 * tag is placed inset from the hull's top-left corner.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId
import kotlinx.coroutines.flow.FlowCollector

/** Etiketi kapsamın sol-üst köşesine, 20 px içeride ortalanmış olarak yerleştirir. */
internal class ScopeHullPositionCollector(
    private val contentIds: List<String>,
    private val canvasState: SpatialCanvasState,
    private val tagId: SpatialId,
    private val tagSize: IntSize,
) : FlowCollector<Map<String, Offset>> {
    override suspend fun emit(value: Map<String, Offset>) {
        // If no bounds can be computed, the tag is not moved and keeps its last position.
        val b = computeScopeHullBounds(contentIds, value) ?: return
        // With bounds left 100, top 50 and an 80x30 tag, x = 100 + 40 + 20 = 160 and y = 50 + 15 +
        // 20 = 85.
        canvasState.setPosition(
            tagId,
            Offset(
                x = b.left + tagSize.width / 2f + 20f,
                y = b.top + tagSize.height / 2f + 20f,
            ),
        )
    }
}

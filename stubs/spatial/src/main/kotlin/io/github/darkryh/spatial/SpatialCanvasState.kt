/*
 * Stand-in for io.github.darkryh.spatial.SpatialCanvasState (the app maker's pan/zoom canvas
 * library, not published): the positions of the canvas items in space coordinates, the selection,
 * and the camera (viewport). All of it is Compose snapshot state, so readers recompose and
 * snapshotFlow re-emits when it changes.
 */
package io.github.darkryh.spatial

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

@Stable
class SpatialCanvasState {

    /** The camera: scale and offset from space to screen, viewport size and insets. */
    val viewport: SpatialViewport = SpatialViewport(this)

    /** Selected items and edges. */
    val selection: SpatialSelection = SpatialSelection()

    /** Every placed item's position (its centre) in space coordinates. */
    var positions: Map<SpatialId, Offset> by mutableStateOf(emptyMap())

    /**
     * Positions at rest. This canvas moves items only by setting positions (no in-flight
     * animation), so every stored position is settled.
     */
    val settledPositions: Map<SpatialId, Offset>
        get() = positions

    /** [id]'s position, or the space origin when it has none. */
    fun position(id: SpatialId): Offset = positions[id] ?: Offset.Zero

    fun setPosition(id: SpatialId, position: Offset) {
        positions = positions + (id to position)
    }

    fun removePosition(id: SpatialId) {
        if (id in positions) positions = positions - id
    }

    /** Moves the camera so that [bounds] (space coordinates) fill the visible area. */
    suspend fun flyToRegion(bounds: Rect) {
        viewport.fitBounds(bounds)
    }

    /**
     * Re-applies the limit that keeps some content reachable inside the visible area; called when
     * the insets that define that area change.
     */
    fun refreshWorldEdgePan() {
        viewport.snapTo(viewport.scale, viewport.offset)
    }

    /** Bounds of every placed item and the decoration bounds, or null when there is nothing. */
    internal fun contentBounds(): Rect? {
        var bounds: Rect? = null
        positions.values.forEach { p ->
            bounds = bounds?.let { Rect(minOf(it.left, p.x), minOf(it.top, p.y), maxOf(it.right, p.x), maxOf(it.bottom, p.y)) }
                ?: Rect(p, p)
        }
        val decoration = viewport.decorationBounds
        if (decoration != Rect.Zero) {
            bounds = bounds?.let {
                Rect(
                    minOf(it.left, decoration.left), minOf(it.top, decoration.top),
                    maxOf(it.right, decoration.right), maxOf(it.bottom, decoration.bottom),
                )
            } ?: decoration
        }
        return bounds
    }
}

/** Selected items and edges of one canvas. */
@Stable
class SpatialSelection {
    var selected: Set<SpatialId> by mutableStateOf(emptySet())
        private set
    var selectedEdges: Set<SpatialId> by mutableStateOf(emptySet())
        private set

    /** Selects [id]; with [additive] it joins the current selection, otherwise it replaces it. */
    fun select(id: SpatialId, additive: Boolean = false) {
        selected = if (additive) selected + id else setOf(id)
    }

    fun clearSelected() {
        selected = emptySet()
    }

    /** Makes [id] the one selected edge. */
    fun selectEdge(id: SpatialId) {
        selectedEdges = setOf(id)
    }

    fun clearEdges() {
        selectedEdges = emptySet()
    }
}

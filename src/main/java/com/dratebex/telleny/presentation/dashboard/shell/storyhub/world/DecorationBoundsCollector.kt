/*
 * Reduces a list of rects to their shared bounding box and pushes it to the viewport.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Rect

import io.github.darkryh.spatial.SpatialCanvasState

import kotlinx.coroutines.flow.FlowCollector

import kotlin.math.max
import kotlin.math.min

/** Folds each emitted list of rects into one enclosing region and sets it as the viewport's `decorationBounds`. */
internal class DecorationBoundsCollector(
    private val canvasState: SpatialCanvasState,
) : FlowCollector<List<Rect>> {
    override suspend fun emit(value: List<Rect>) {
        // An empty list yields Rect.Zero. (0,0,10,10) and (5,-5,20,8) give (0,-5,20,10). Rect.Zero
        // also marks "nothing folded yet", so the first rect is taken as it is.
        canvasState.viewport.decorationBounds = value.fold(Rect.Zero) { acc, r ->
            if (acc == Rect.Zero) r else Rect(
                min(acc.left, r.left), min(acc.top, r.top),
                max(acc.right, r.right), max(acc.bottom, r.bottom),
            )
        }
    }
}

/*
 * Stand-in for io.github.darkryh.spatial.SpatialDragConstraint (the app maker's canvas library,
 * not published): a rule that limits where a dragged or keyboard-moved item may go.
 */
package io.github.darkryh.spatial

import androidx.compose.ui.geometry.Offset

fun interface SpatialDragConstraint {
    /** The position [id] may take when moved to [proposed] (space coordinates). */
    fun constrain(id: SpatialId, proposed: Offset): Offset

    companion object {
        /** No limit: every proposed position is kept. */
        val None: SpatialDragConstraint = SpatialDragConstraint { _, proposed -> proposed }
    }
}

/*
 * Handles a pointer-triggered quick-actions request on a node and passes its screen-space position
 * along.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset

import io.github.darkryh.spatial.SpatialId

// Pointer-anchored quick actions. Stores the screen-space pointer anchor, then opens the
// shared quick-actions sheet.
internal class PointerQuickActionsHandler(
    private val onQuickActionsPointer: (Offset?) -> Unit,
    private val viewModel: WorldViewModel,
) : (SpatialId, Offset) -> Unit {
    override fun invoke(
        id: SpatialId,
        at: Offset,
    ) {
        // The anchor is set before the open call, unlike the null anchor of the touch and
        // long-press paths.
        onQuickActionsPointer(at)
        viewModel.openQuickActions(id.value)
    }
}

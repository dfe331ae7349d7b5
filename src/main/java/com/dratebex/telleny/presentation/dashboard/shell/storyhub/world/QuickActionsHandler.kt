/*
 * Opens the quick-actions sheet for a long-pressed node, clearing the pointer anchor first so the
 * sheet is not placed at an earlier pointer position.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset

import io.github.darkryh.spatial.SpatialId

// Long-press: opens the quick-actions sheet with no pointer anchor.
internal class QuickActionsHandler(
    private val onQuickActionsPointer: (Offset?) -> Unit,
    private val viewModel: WorldViewModel,
) : (SpatialId) -> Unit {
    override fun invoke(id: SpatialId) {
        onQuickActionsPointer(null)
        viewModel.openQuickActions(id.value)
    }
}

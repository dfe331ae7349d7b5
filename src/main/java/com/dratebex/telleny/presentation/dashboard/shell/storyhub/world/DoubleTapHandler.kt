/*
 * Dispatches a double-tap on a node either to the quick-actions sheet or to a structural action
 * chosen by worldDoubleTapAction.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset

import io.github.darkryh.spatial.SpatialId

// Double-tap. Touch-first opens the quick-actions sheet without a pointer anchor; otherwise
// a collapsed container expands or the node's scope is entered.
internal class DoubleTapHandler(
    private val touchFirst: Boolean,
    private val onQuickActionsPointer: (Offset?) -> Unit,
    private val viewModel: WorldViewModel,
    private val state: WorldUiState,
    private val scopeGraph: ScopeGraph?,
) : (SpatialId) -> Unit {
    override fun invoke(id: SpatialId) {
        val value = id.value
        if (touchFirst) {
            // Clearing the anchor first keeps the sheet from using a stale pointer position.
            onQuickActionsPointer(null)
            viewModel.openQuickActions(value)
        } else {
            // The choice depends on the id, the collapsed container ids and whether a scope drill
            // is active.
            when (worldDoubleTapAction(value, state.collapsedContainerIds, scopeGraph != null)) {
                WorldDoubleTapAction.Expand -> viewModel.expandContainer(value)
                WorldDoubleTapAction.EnterScope -> viewModel.enterScope(value)
            }
        }
    }
}

/*
 * Turns a single tap on a canvas id into exactly one view-model call, with the branches checked in
 * a fixed order.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialId

// Single tap on a node. An annotation note's id carries the "note:" prefix and opens its
// note card; shift-click (pointer only) extends the multi-selection; a tap while a
// multi-selection is active toggles that node in/out of it; any other tap selects that node.
internal class NodeSelectHandler(
    private val viewModel: WorldViewModel,
    private val touchFirst: Boolean,
    private val pointerShiftHeld: () -> Boolean,
    private val state: WorldUiState,
) : (SpatialId) -> Unit {
    override fun invoke(id: SpatialId) {
        val value = id.value
        if (value.startsWith("note:")) {
            // A note id whose suffix is not a number is ignored, and no selection happens.
            value.removePrefix("note:").toLongOrNull()?.let { viewModel.openAnnotation(it) }
        } else if (!touchFirst && pointerShiftHeld()) {
            viewModel.extendMultiSelect(value)
        } else if (state.multiSelect != null) {
            viewModel.toggleSelected(value)
        } else {
            viewModel.selectNode(value)
        }
    }
}

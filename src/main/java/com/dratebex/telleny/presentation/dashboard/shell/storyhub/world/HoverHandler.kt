/*
 * Passes the hovered node's id string to the view model, or null when hovering ends.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialId

// Pointer hover over a node; null when the pointer leaves it.
internal class HoverHandler(
    private val viewModel: WorldViewModel,
) : (SpatialId?) -> Unit {
    override fun invoke(id: SpatialId?) = viewModel.setHoveredNode(id?.value)
}

/*
 * Draws a name plate for a dragged node, looked up by id and styled with the given skin.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable

internal class DragNamePlateContent(
    private val dragNameByNodeId: Map<String, WorldHeldEntity>,
    private val skin: WorldSkin,
) {
    @Composable
    operator fun invoke(id: String) {
        // Ids with no map entry draw nothing.
        dragNameByNodeId[id]?.let { held ->
            WorldDragNamePlate(held.name, held.kind, skin)
        }
    }
}

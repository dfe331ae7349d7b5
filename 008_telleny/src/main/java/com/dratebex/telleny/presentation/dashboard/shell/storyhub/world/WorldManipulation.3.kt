/*
 * Places a quick-actions menu next to an anchor point, and shows two world-editor panels: one for
 * linking two graph nodes with an edge and one for creating an entity. The edge panel finds the
 * source and target nodes from the ids in the edge composer state. It then keeps only the edge
 * categories that the category matrix allows for their endpoint types. It opens only when both
 * nodes exist and at least one category fits.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.EdgeCategoryMatrix
import com.dratebex.telleny.contracts.world.EndpointTypeKey
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop

// Places the menu beside the anchor, flips it to the other side of the anchor when it
// would overflow the bounds, then clamps it inside the margins.
fun wideQuickActionsPlacement(
    anchor: Offset,
    menuSize: IntSize,
    boundsSize: IntSize,
    gapPx: Float,
    marginPx: Float,
): Offset {
    var left = anchor.x + gapPx
    var top = anchor.y + gapPx
    if (left + menuSize.width > boundsSize.width - marginPx) {
        // Example: with bounds width 300, menu width 200, margin 16, gap 8 and anchor x 150, left
        // starts at 158 and 358 exceeds 284, so left flips to 150 - 200 - 8 = -58.
        left = anchor.x - menuSize.width - gapPx
    }
    if (top + menuSize.height > boundsSize.height - marginPx) {
        top = anchor.y - menuSize.height - gapPx
    }
    // The floor at marginPx keeps max no lower than min for coerceIn when the menu is larger than
    // the space between margins; in the example maxLeft is 84, so -58 clamps to 16.
    val maxLeft = (boundsSize.width - menuSize.width - marginPx).coerceAtLeast(marginPx)
    val maxTop = (boundsSize.height - menuSize.height - marginPx).coerceAtLeast(marginPx)
    return Offset(
        left.coerceIn(marginPx, maxLeft),
        top.coerceIn(marginPx, maxTop),
    )
}

@Composable
fun EdgeComposerSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    val composer = state.edgeComposer
    val nodes = state.graph?.nodes.orEmpty()
    // A composer id that matches no node gives null, which keeps the panel hidden.
    val source = composer?.let { c -> nodes.firstOrNull { it.ref.id == c.sourceId } }
    val target = composer?.let { c -> nodes.firstOrNull { it.ref.id == c.targetId } }
    // The filter is recomputed only when an endpoint type changes.
    val allowedCategories = remember(source?.ref?.type, target?.ref?.type) {
        if (source == null || target == null) {
            emptyList()
        } else {
            // valueOf throws unless the node type name equals an EndpointTypeKey name.
            val sourceKey = EndpointTypeKey.valueOf(source.ref.type.name)
            val targetKey = EndpointTypeKey.valueOf(target.ref.type.name)
            EdgeCategory.entries.filter { category ->
                EdgeCategoryMatrix.allows(category, sourceKey, targetKey)
            }
        }
    }
    WorldPanel(
        visible = source != null && target != null && allowedCategories.isNotEmpty(),
        onDismissRequest = viewModel::dismissEdgeComposer,
        sky = sky,
        skin = skin,
        tourTarget = "world.edge_panel",
        header = { EdgeComposerSheetHeader(viewModel) },
    ) {
        EdgeComposerSheetBody(viewModel, source, target, allowedCategories)
    }
}

@Composable
fun CreateEntitySheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    // The panel shows while a createAt position is set.
    WorldPanel(
        visible = state.createAt != null,
        onDismissRequest = viewModel::dismissCreateAt,
        sky = sky,
        skin = skin,
        tourTarget = "world.create_panel",
        header = { createEntitySheetHeader(viewModel) },
    ) {
        createEntitySheetBody(state, viewModel)
    }
}

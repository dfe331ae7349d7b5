/*
 * Renders the world screen's floating dossier, showing the selected node's or edge's details
 * depending on the selection and detent held in WorldUiState. It works out the shape, a height cap
 * and a scroll state, builds the body (WorldFloatingDossierContent), then wraps it in the floating
 * glass pane or the docked panel (floatingDossierContent). The dock's measured height goes back to
 * the caller through onHeightChanged, and user actions reach the view model through the body.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Corner radius applied to all four corners while the dossier floats, that is in Strip or Half.
 */
private val WORLD_DOSSIER_FLOAT_RADIUS = 18.dp

@Composable
fun WorldFloatingDossier(
    state: WorldUiState,
    viewModel: WorldViewModel,
    onOpen: (characterId: String, editorialSlug: String) -> Unit,
    edgeColorFor: (EdgeCategory) -> Color,
    sky: GlassBackdrop,
    skin: WorldSkin,
    onHeightChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val graph = state.graph
    // This is null when there is no graph, no selection, or the selected id matches no node.
    val node = graph?.nodes?.firstOrNull { it.ref.id == state.selectedNodeId }
    val edge = state.selectedEdge
    val detent = state.dossierDetent
    // Strip and Half both count as floating; only Full docks the sheet to the bottom edge.
    val floating = detent != WorldDossierDetent.Full

    // Floating card when peeking; only the top corners are rounded when full.
    val shape = if (floating) RoundedCornerShape(WORLD_DOSSIER_FLOAT_RADIUS)
                else RoundedCornerShape(topStart = Theme.shapes.xxxl, topEnd = Theme.shapes.xxxl)
    val density = LocalDensity.current
    // containerSize is in pixels, so it is converted to dp. For example, an 800dp window with a
    // fraction of 0.5 caps the floating content at 400dp.
    val screenHeightDp = with(density) { LocalWindowInfo.current.containerSize.height.toDp() }
    val contentCap = screenHeightDp * Theme.layout.worldDossierHalfHeightFraction
    val selectedNodeId = state.selectedNodeId
    // Scroll position resets whenever another node is selected.
    val scrollState = remember(selectedNodeId) { ScrollState(0) }

    // With nothing selected the body stays empty. While floating, the content is capped at
    // contentCap; in Full it takes the column's remaining height.
    val body: @Composable ColumnScope.() -> Unit = {
        if (node != null || edge != null) {
            WorldFloatingDossierContent(state, node, edge, floating, contentCap, scrollState, viewModel, onOpen, edgeColorFor)
        }
    }

    // onSizeChanged sits before the fill modifiers and reports the height in pixels. Keying
    // remember on the callback keeps the same listener across recompositions.
    val sized = modifier
        .testTag("world_dossier_dock")
        .onSizeChanged(remember(onHeightChanged) {
            { full: IntSize ->
                onHeightChanged(full.height)
            }
        })
        .fillMaxWidth()
        .then(
            // Floating detents are content-sized; Full expands.
            when (state.dossierDetent) {
                WorldDossierDetent.Strip -> Modifier
                WorldDossierDetent.Half -> Modifier
                WorldDossierDetent.Full -> Modifier.fillMaxHeight()
            }
        )

    floatingDossierContent(floating, sized, shape, body, sky, skin)
}

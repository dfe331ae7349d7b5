/*
 * Renders the world screen's bottom dossier, showing edge details, node details or a hint strip
 * depending on the selection and detent held in WorldUiState. It works out the shape, a height cap
 * and a scroll state, builds the body, then wraps it in a GlassSheet inside InRoom. The dock's
 * measured height goes back to the caller through onHeightChanged, and user actions reach the view
 * model only through closeDossier and setDossierDetent.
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

    val body: @Composable ColumnScope.() -> Unit = {
        when {
            edge != null -> EdgeDossier(edge = edge, nodesById = state.graph?.nodes?.associateBy { it.ref.id }
                .orEmpty(), edgeColorFor = edgeColorFor, onClose = { viewModel.closeDossier() })
            // While floating, the node view has no close action and its scroll is bounded by
            // contentCap. In Full it gets a close action and no bound.
            node != null -> NodeDossier(node = node, currentChapter = state.currentChapter,
                onClose = if (floating) null else ({ viewModel.closeDossier() }),
                boundScroll = if (floating) contentCap else null,
                scrollState = scrollState,
                onOpen = onOpen, pathToPlayer = null, pathHops = null)
            // With nothing selected, a floating dock shows a hint that opens the Half detent. Full
            // shows nothing.
            floating -> HintStrip(onOpen = { viewModel.setDossierDetent(WorldDossierDetent.Half) })
            else -> Unit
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

    InRoom(skin = skin) {
        // This solid surface applies only in Full; floating sheets pass a null tier.
        val stone = skin.surfaces.stone.solid
        GlassSheet(
            sky = sky,
            shape = shape,
            surfaceTier = if (floating) null else stone,
            modifier = sized,
            content = body,
        )
    }
}

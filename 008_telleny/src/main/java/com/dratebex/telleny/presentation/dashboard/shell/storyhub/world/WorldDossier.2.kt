/*
 * Draws the bottom-docked dossier panel of the world view, with a layout that follows the detent
 * stored in WorldUiState. The selected node is looked up in the graph by id and passed, along with
 * the selected edge, to either a compact strip or a fuller content area. Detent changes go back
 * through WorldViewModel: the grab handle sets or cycles the detent, and in Full a map button
 * drops it to Half. The panel holds no state of its own and redraws from the state it is given.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_map_button
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.systemdesign.component.GhostButtonPill
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationRise
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Dossier panel docked at the bottom of the world view: grab handle, map button
 * (in the full detent) and content that depends on the current detent.
 */
@Composable
internal fun WorldDossierDock(
    twoColumn: Boolean,
    state: WorldUiState,
    viewModel: WorldViewModel,
    onOpen: (storyId: String, sceneId: String) -> Unit,
    edgeColorFor: (EdgeCategory) -> Color,
    modifier: Modifier = Modifier,
) {
    // This is null when there is no graph, no selected id or no matching node; if ids repeat, the
    // first match wins.
    val node = state.graph?.nodes?.firstOrNull { it.ref.id == state.selectedNodeId }
    val edge = state.selectedEdge
    // Only the top corners are rounded because the panel sits at the bottom; the same shape drives
    // the shadow, fill and border so their edges line up.
    val shape = RoundedCornerShape(topStart = Theme.shapes.xxxl, topEnd = Theme.shapes.xxxl)

    Column(
        modifier = modifier
            .testTag("world_dossier_dock")
            .elevationRise(shape)
            .background(Theme.colors.paper, shape)
            .border(1.dp, Theme.colors.border, shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drag handle + cycle/collapse.
        Box {
            DossierGrabHandle(
                detent = state.dossierDetent,
                onSetDetent = viewModel::setDossierDetent,
                onCycle = viewModel::cycleDossierDetent,
            )
            // The map button overlays the handle inside the same Box, aligned to the end, and
            // exists only in the Full detent.
            if (state.dossierDetent == WorldDossierDetent.Full) {
                GhostButtonPill(
                    label = stringResource(Res.string.world_record_map_button),
                    onClick = { viewModel.setDossierDetent(WorldDossierDetent.Half) },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = Theme.spacing.base)
                        .pointerHoverIcon(PointerIcon.Hand),
                )
            }
        }

        when (state.dossierDetent) {
            // The strip receives only the node and edge, with no view model or callbacks.
            WorldDossierDetent.Strip -> DossierStrip(
                node = node,
                edge = edge,
                modifier = Modifier.padding(bottom = Theme.spacing.md),
            )
            // Half and Full share one content area, told apart by the full flag; weight(1f) gives
            // it whatever column height the handle leaves.
            WorldDossierDetent.Half, WorldDossierDetent.Full -> DossierContentArea(
                state = state,
                viewModel = viewModel,
                onOpen = onOpen,
                node = node,
                edge = edge,
                twoColumn = twoColumn,
                showFacets = state.dossierDetent == WorldDossierDetent.Full,
                edgeColorFor = edgeColorFor,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            )
        }
    }
}

/*
 * Draws the body of the world dossier panel for a selected node and edge, plus a small dimmed text
 * note. The body reads the current detent from WorldUiState and sends every size change back
 * through WorldViewModel, so the view model alone decides the panel's size. A header with the grab
 * handle is always shown. Below it, Strip shows a compact summary, while Half and Full show a
 * scrollable content area whose height depends on whether the dossier floats or is docked.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.EdgeCategory
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_map_button
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.systemdesign.component.GhostButtonPill
import com.dratebex.telleny.systemdesign.modifier.scrollEdgeFade
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Dimmed display text with an extra-small top gap. It takes no modifier, so callers cannot change
 * its spacing or layout.
 */
@Composable
fun DossierQuietNote(text: String) {
    Text(
        text = text,
        style = Theme.text.displayNs,
        color = Theme.colors.dim,
        modifier = Modifier.padding(top = Theme.spacing.xs),
    )
}

/**
 * Has a ColumnScope receiver because the docked content area uses weight(1f), which only exists
 * inside a Column; the caller must therefore place it in one.
 */
@Composable
internal fun ColumnScope.WorldFloatingDossierContent(
    state: WorldUiState,
    node: StoryGraphNodeDTO?,
    edge: StoryEdgeDTO?,
    floating: Boolean,
    contentCap: Dp,
    scrollState: ScrollState,
    viewModel: WorldViewModel,
    onOpen: (String, String) -> Unit,
    edgeColorFor: (EdgeCategory) -> Color,
) {
    // Header row: the grab handle, plus a pill back to half height when at full height.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        val dossierDetent  = state.dossierDetent
        // Keying remember on viewModel keeps the same lambda instances across recompositions, so
        // the handle gets stable callbacks; a new view model produces fresh ones.
        val onSetDetent = remember(viewModel) { { d: WorldDossierDetent -> viewModel.setDossierDetent(d) } }
        val onCycle = remember(viewModel) { { viewModel.cycleDossierDetent() } }
        DossierGrabHandle(
            detent = dossierDetent,
            onSetDetent = onSetDetent,
            onCycle = onCycle,
        )
        // The pill appears only at Full, and it steps down to Half rather than to Strip.
        if (state.dossierDetent == WorldDossierDetent.Full) {
            GhostButtonPill(
                label = stringResource(Res.string.world_record_map_button),
                onClick = remember(viewModel) {
                    { viewModel.setDossierDetent(WorldDossierDetent.Half) }
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = Theme.spacing.base)
                    .pointerHoverIcon(PointerIcon.Hand),
            )
        }
    }
    // Half and Full share one content area: facets show only at Full, and a fixed bottom
    // clearance is reserved below the body.
    when (state.dossierDetent) {
        WorldDossierDetent.Strip -> DossierStrip(node, edge, Modifier.padding(bottom = Theme.spacing.md))
        // Floating: capped at contentCap; docked: fills the remaining column height.
        WorldDossierDetent.Half,
        WorldDossierDetent.Full -> DossierContentArea(
            state = state, viewModel = viewModel, onOpen = onOpen, node = node, edge = edge,
            twoColumn = false, showFacets = state.dossierDetent == WorldDossierDetent.Full,
            edgeColorFor = edgeColorFor,
            modifier = Modifier.fillMaxWidth().then(
                if (floating) Modifier.heightIn(max = contentCap)
                else Modifier.weight(1f)
            ),
            nodeScrollState = scrollState,
            contentBottomPadding = WORLD_DOSSIER_CONTENT_BOTTOM_CLEARANCE,
            bodyModifier = Modifier.scrollEdgeFade(scrollState, Theme.colors.paper),
        )
    }
}

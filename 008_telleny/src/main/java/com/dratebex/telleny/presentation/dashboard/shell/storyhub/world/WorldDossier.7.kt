package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.systemdesign.theme.Theme

// Dossier body for a story-graph node: proposal row, summary, connections, history, appearances,
// facets and call-to-action buttons, laid out in one column or two.
@Composable
internal fun NodeDossierContent(
    state: WorldUiState,
    node: StoryGraphNodeDTO,
    viewModel: WorldViewModel,
    onOpen: (kind: String, id: String) -> Unit,
    edgeColorFor: (EdgeCategory) -> Color,
    showFacets: Boolean,
    twoColumn: Boolean,
    // Whether the «open the page» call-to-action is shown (shown by default).
    showRecordCta: Boolean = true,
    onDiscussInChat: (WorldTagRequest) -> Unit = {},
) {
    // Proposal row sits above everything else.
    DossierProposalRow(node, viewModel)
    // The summary always spans the full width and sits above the one- or two-column choice.
    DossierSummary(node.summary)
    // Both layouts show connections, history, appearances and optional facets in the same order.
    // Two columns only move connections to the left and the rest to the right.
    if (twoColumn) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = Theme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.lg),
            verticalAlignment = Alignment.Top,
        ) {
            // Both columns use weight 1f, so each takes half of the row width left after the lg
            // gap.
            Column(Modifier.weight(1f)) {
                DossierConnections(state, node.ref.id, viewModel, edgeColorFor)
            }
            Column(Modifier.weight(1f)) {
                DossierHistory(state)
                DossierAppearsIn(state, node, viewModel)
                // Facets shown inside the dossier start collapsed (alwaysOpen = false) and appear
                // only when showFacets is true.
                if (showFacets) DossierFacets(state, viewModel, alwaysOpen = false)
            }
        }
    } else {
        DossierConnections(state, node.ref.id, viewModel, edgeColorFor)
        DossierHistory(state)
        DossierAppearsIn(state, node, viewModel)
        if (showFacets) DossierFacets(state, viewModel, alwaysOpen = false)
    }

    val graph = state.graph
    // The breakdown covers every container in the graph, so it is remembered against graph and
    // rebuilt only when that object changes. A null graph gives an empty map.
    val contentsBreakdown = remember(graph) {
        graph?.let { containerContentsBreakdown(it) }.orEmpty()
    }
    // A node missing from the map gets a default-constructed breakdown, and its total decides
    // whether the enter-scope button appears.
    val breakdown = contentsBreakdown[node.ref.id] ?: ScopeContentsBreakdown()
    // The open-page button comes before the enter-scope button, so when both show, the page link
    // is first.
    if (showRecordCta) {
        DossierOpenRecordCta(node, onOpen)
    }
    // A node with contents gets a call-to-action to enter its scope.
    if (breakdown.total > 0) {
        DossierEnterScopeCta(node, viewModel, breakdown)
    }
    // Adds xl space after the last section or button.
    Spacer(Modifier.height(Theme.spacing.xl))
}

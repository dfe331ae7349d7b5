/*
 * Renders the world graph's detail panel for whichever selection is active: a node dossier or an
 * edge sheet. Both layouts put a pinned header above a body that fills the remaining height, and
 * both close buttons call viewModel.clearSelection. A node takes precedence over an edge, and
 * nothing is drawn when both are null. The node body scrolls with either a caller-supplied
 * ScrollState or one remembered per node id.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.rememberScrollState
import com.dratebex.telleny.contracts.world.EdgeStatus
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_edge_status_canon
import com.dratebex.telleny.clientstory.generated.resources.world_edge_status_proposed
import com.dratebex.telleny.clientstory.generated.resources.world_edge_status_ended
import com.dratebex.telleny.clientstory.generated.resources.world_edge_status_archived
import com.dratebex.telleny.clientstory.generated.resources.world_edge_panel_intensity_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_make_it_canon_button
import com.dratebex.telleny.clientstory.generated.resources.world_record_let_it_go_button
import com.dratebex.telleny.clientstory.generated.resources.world_record_history_eyebrow
import com.dratebex.telleny.clientstory.generated.resources.world_record_history_empty_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_actions_section
import com.dratebex.telleny.clientstory.generated.resources.world_record_delete_label
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.systemdesign.theme.Theme

// Content area that shows either a selected node's dossier or a selected edge's sheet.
@Composable
fun DossierContentArea(
    state: WorldUiState,
    viewModel: WorldViewModel,
    onOpen: (nodeId: String, panel: String) -> Unit,
    node: StoryGraphNodeDTO?,
    edge: StoryEdgeDTO?,
    twoColumn: Boolean,
    showFacets: Boolean,
    // Whether the node dossier shows its inline Record CTA.
    showRecordCta: Boolean = true,
    edgeColorFor: (EdgeCategory) -> Color,
    modifier: Modifier = Modifier,
    // When null, the node body falls back to a local ScrollState keyed to the node.
    nodeScrollState: ScrollState? = null,
    // Extra room reserved below the node body.
    contentBottomPadding: Dp = 0.dp,
    // Passed through to the node dossier; edge sheets don't use it.
    onDiscussInChat: ((WorldTagRequest) -> Unit)? = {},
    // Applied to the node's scrolling body; has no effect on edge sheets.
    bodyModifier: Modifier = Modifier,
) {
    // The caller's modifier sizes this outer Box, and the when below draws at most one child,
    // anchored to the top-start corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The branch order decides the precedence: if node and edge are both non-null, only the
        // node dossier appears.
        when {
            node != null -> {
                // Keying remember on node.ref.id gives each newly selected node a fresh
                // ScrollState at position 0, so its dossier opens at the top. Recomposing with the
                // same id keeps the current position.
                val localScroll = remember(node.ref.id) { ScrollState(0) }
                // A caller-provided state wins and is not reset when the node changes, so the
                // caller then controls the scroll position. In that case the remembered local
                // state is created but never read.
                val scrollState = nodeScrollState ?: localScroll
                // Identity stays pinned while the body below scrolls.
                Column(modifier = Modifier.fillMaxSize()) {
                    // Identity carries the horizontal gutter.
                    Box(modifier = Modifier.padding(horizontal = Theme.spacing.base)) {
                        // Closing the dossier calls the same clearSelection as the edge header's
                        // close action.
                        DossierIdentity(node = node, onClose = viewModel::clearSelection)
                    }
                    // Body takes the remaining height and scrolls; contentBottomPadding
                    // reserves room below it.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .then(bodyModifier)
                            .verticalScroll(scrollState)
                            .padding(horizontal = Theme.spacing.base)
                            .padding(bottom = contentBottomPadding),
                    ) {
                        // In the chain above, bodyModifier comes before verticalScroll, so it
                        // applies to the visible viewport. Both paddings come after it, so they
                        // sit inside the scrolled content: contentBottomPadding appears as blank
                        // space at the end of the scroll rather than shrinking the viewport.
                        NodeDossierContent(
                            state = state,
                            node = node,
                            viewModel = viewModel,
                            onOpen = onOpen,
                            edgeColorFor = edgeColorFor,
                            showFacets = showFacets,
                            twoColumn = twoColumn,
                            showRecordCta = showRecordCta,
                            onDiscussInChat = onDiscussInChat ?: {},
                        )
                    }
                }
            }
            // Reached only when node is null.
            edge != null -> {
                // Edge sheet: a pinned header above the sheet body.
                Column(modifier = Modifier.fillMaxSize()) {
                    // Header carries the horizontal gutter.
                    Box(modifier = Modifier.padding(horizontal = Theme.spacing.base)) {
                        // The title is built from the whole edge by edgeSentence, while the tag
                        // depends only on its category.
                        EditorialSheetHeader(
                            title = edgeSentence(edge),
                            onClose = viewModel::clearSelection,
                            // Category label shown in lowercase.
                            stamp = worldEdgeCategoryLabel(edge.category).lowercase(),
                        )
                    }
                    // Edge body takes the remaining height.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                    ) {
                        // The edge body receives no scroll state, bottom padding or bodyModifier
                        // from this function, so any scrolling or insets must come from
                        // WorldEdgeSheetContent itself.
                        WorldEdgeSheetContent(state = state, edge = edge, viewModel = viewModel)
                    }
                }
            }
        }
    }
}

/**
 * The body of an edge's sheet: its status and strength, the approve/reject choice while it is a
 * proposal, its history (loaded into state.edgeHistory on selection) and deleting it.
 */
@Composable
internal fun WorldEdgeSheetContent(state: WorldUiState, edge: StoryEdgeDTO, viewModel: WorldViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Theme.spacing.base),
    ) {
        val status = when (edge.status) {
            EdgeStatus.CANON -> stringResource(Res.string.world_edge_status_canon)
            EdgeStatus.PROPOSED -> stringResource(Res.string.world_edge_status_proposed)
            EdgeStatus.ENDED -> stringResource(Res.string.world_edge_status_ended)
            EdgeStatus.ARCHIVED -> stringResource(Res.string.world_edge_status_archived)
        }
        WorldFormRow(
            title = status,
            subtitle = listOfNotNull(
                edge.intensity?.let { stringResource(Res.string.world_edge_panel_intensity_label) + " $it" },
                edge.notes?.takeIf { it.isNotBlank() },
            ).joinToString(" · ").ifBlank { null },
            leading = { WorldMarkTile(edge.category.mark(), Theme.colors.accent) },
        )
        if (edge.status == EdgeStatus.PROPOSED) {
            WorldFormDivider()
            WorldActionRow(
                label = stringResource(Res.string.world_record_make_it_canon_button),
                onClick = { viewModel.decideEdgeProposal(edge.id, approve = true) },
                icon = { WorldMarkTile(WorldMark.Check, Theme.colors.accent) },
            )
            WorldFormDivider()
            WorldActionRow(
                label = stringResource(Res.string.world_record_let_it_go_button),
                onClick = { viewModel.decideEdgeProposal(edge.id, approve = false) },
                icon = { WorldMarkTile(WorldMark.Close, Theme.colors.muted) },
            )
        }
        DossierSectionEyebrow(stringResource(Res.string.world_record_history_eyebrow))
        val changes = state.edgeHistory?.takeIf { it.edgeId == edge.id }?.changes.orEmpty()
        if (changes.isEmpty()) {
            DossierQuietNote(stringResource(Res.string.world_record_history_empty_note))
        } else {
            for (change in changes.asReversed()) StateChangeRow(change)
        }
        WorldFormSection(stringResource(Res.string.world_record_actions_section))
        WorldActionRow(
            label = stringResource(Res.string.world_record_delete_label),
            tone = WorldRowTone.Danger,
            onClick = { viewModel.deleteEdge(edge.id) },
            icon = recordTrashMarkTile,
        )
    }
}

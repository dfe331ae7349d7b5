/*
 * Renders the connections part of a world record dossier. DossierConnections reads connection
 * groups from the UI state and chooses between a loading note, an empty note or the group list.
 * Each group goes to DossierConnectionGroup with a colour from the caller's edgeColorFor. The
 * group then passes every edge, with selfId and viewModel unchanged, to DossierConnectionRow.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_connections_eyebrow
import com.dratebex.telleny.clientstory.generated.resources.world_record_connections_empty_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_connections_loading_note
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryNodeConnectionsGroupDTO
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The **Record connections** block: an eyebrow and, when there are edges, **groups by
 * category**, each group keyed by a **hue dot**: group-anchor row = dot + category label +
 * count, followed by one row per edge.
 * LOADING and EMPTY both render a quiet note. Groups and edges come straight from
 * [WorldUiState.connections].
 */
@Composable
internal fun DossierConnections(
    state: WorldUiState,
    selfId: String,
    viewModel: WorldViewModel,
    edgeColorFor: (EdgeCategory) -> Color,
) {
    // The eyebrow is emitted before the when, so it shows in every state, loading and empty
    // included.
    DossierSectionEyebrow(stringResource(Res.string.world_record_connections_eyebrow))

    // A null connections value counts as zero groups, so it falls through to the empty note unless
    // loading is set.
    val groups = state.connections?.groups ?: emptyList()

    when {
        // Loading is tested first, so any groups already present are hidden while a load runs. For
        // example, null connections with connectionsLoading true show the loading note, not the
        // empty one.
        state.connectionsLoading -> DossierQuietNote(stringResource(Res.string.world_record_connections_loading_note))
        groups.isEmpty() -> DossierQuietNote(stringResource(Res.string.world_record_connections_empty_note))
        else -> groups.forEach { group ->
            DossierConnectionGroup(
                group = group,
                selfId = selfId,
                viewModel = viewModel,
                hue = edgeColorFor(group.category),
            )
        }
    }
}

/**
 * Draws one category block in the hue chosen by the caller. selfId and viewModel are not used
 * here; they are only forwarded to each edge row.
 */
@Composable
private fun DossierConnectionGroup(
    group: StoryNodeConnectionsGroupDTO,
    selfId: String,
    viewModel: WorldViewModel,
    hue: Color,
) {
    // Group-anchor row: hue dot + the category label + how many edges.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(Theme.spacing.sm).background(hue, CircleShape))
        // weight(1f) lets the label take the spare width, which pushes the count to the trailing
        // edge. The label is lowercased whatever case worldEdgeCategoryLabel returns.
        Text(
            worldEdgeCategoryLabel(group.category).lowercase(),
            modifier = Modifier.weight(1f).padding(start = Theme.spacing.xs),
            color = Theme.colors.muted,
            style = Theme.text.monoLabel,
        )
        // Edge count for the group.
        Text(
            group.edges.size.toString(),
            color = Theme.colors.dim,
            style = Theme.text.monoStamp,
        )
    }
    // Edges render in the order the group holds them, with no sorting. A group with no edges still
    // shows its anchor row with a count of 0.
    group.edges.forEach { edge ->
        DossierConnectionRow(edge = edge, selfId = selfId, viewModel = viewModel)
    }
}

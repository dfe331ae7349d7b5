/*
 * Builds the world lens search panel by deriving a result list from the graph held in the UI
 * state, grouping it by node type and drawing it inside the shared panel shell. Typed text goes to
 * viewModel.setSearchQuery and returns through state.searchQuery. A trimmed copy of that text
 * drives the filtering, the subtitle and the empty message. A tapped row passes its node id to
 * pickSearchResult, and both the close button and the dismiss action call setSearchOpen(false). A
 * row composable and a helper that labels a nullable type complete the file.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_search_empty_no_match
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_search_empty_no_query
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_search_field_hint
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_search_result_unnamed
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_search_subtitle_resting
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_search_title
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** Cap on hits shown for a typed query. */
private const val WORLD_SEARCH_LIMIT = 24
/** How many hits the quick browse shows before you start typing. */
private const val WORLD_SEARCH_RESTING = 12
/**
 * Corner radius of the tinted tile that leads each result row. The tile's own size comes from
 * WORLD_ROW_TILE.
 */
private val WORLD_SEARCH_TILE_RADIUS = 9.dp
private val WORLD_SEARCH_ART = 20.dp
/**
 * Alpha applied to the entity hue for the tile background, so the art drawn at full hue stands out
 * against it.
 */
private const val WORLD_SEARCH_TILE_TINT = 0.10f

/**
 * The lens **Search** panel — browse the best-connected entities of the graph or search them by
 * name/summary, grouped by type; tapping a hit hands it to the view model. The slide/scrim shell
 * is shared with the other lens panels via [WorldPanel].
 */
@Composable
internal fun WorldSearchPanel(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
) {
    // Trimming means a query of only spaces counts as blank and shows the resting browse. A query
    // like "  ash " matches as "ash".
    val query = state.searchQuery.trim()

    // Memoised: recompute only when the graph/query change, not on every unrelated
    // recomposition. Resting → the top-degree hubs; a query → case-insensitive substring on
    // name/summary. Capped before grouping; groups are ordered by enum name.
    val results = remember(state.graph, query) {
        // A null graph gives an empty node list, which shows the empty note rather than failing.
        val nodes = state.graph?.nodes.orEmpty()
        if (query.isBlank()) {
            // Ties in degree keep their graph order, because sortedByDescending is a stable sort.
            nodes.sortedByDescending { it.degree }.take(WORLD_SEARCH_RESTING)
        } else {
            // Both checks ignore case, and a null name or summary counts as empty text. The query
            // "ash" would match a node named "Ashen Gate" or one whose summary mentions "a trail
            // of ash".
            nodes.filter { n ->
                n.ref.name.orEmpty().contains(query, true) ||
                    n.summary.orEmpty().contains(query, true)
            }.take(WORLD_SEARCH_LIMIT)
        }
    }
    val grouped = remember(results) {
        // Groups follow the alphabetical order of the enum constant names, not the declaration
        // order of the constants or the shown labels. Inside each group, nodes keep the order they
        // had in results.
        results.groupBy { it.ref.type }.toList().sortedBy { it.first.name }
    }

    WorldPanel(
        visible = state.searchOpen,
        onDismissRequest = remember(viewModel) { { viewModel.setSearchOpen(false) } },
        sky = sky,
        skin = skin,
        modifier = modifier,
        header = {
            // One column: the panel header on its own line with the search field below it.
            Column(modifier = Modifier.fillMaxWidth().testTag("world_search_panel")) {
                // The subtitle shows only while the query is blank. Once there is text, null is
                // passed.
                WorldPanelHeader(
                    title = stringResource(Res.string.world_lens_panel_search_title),
                    subtitle = if (query.isBlank()) {
                        stringResource(Res.string.world_lens_panel_search_subtitle_resting)
                    } else {
                        null
                    },
                    onClose = remember(viewModel) { { viewModel.setSearchOpen(false) } },
                    leading = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                )
                // The field is bound to the raw, untrimmed query so the user's spaces stay as
                // typed. Only the derived results use the trimmed form.
                TellenyTextField(
                    value = state.searchQuery,
                    onValueChange = viewModel::setSearchQuery,
                    label = "",
                    hint = stringResource(Res.string.world_lens_panel_search_field_hint),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Theme.spacing.xs)
                        .testTag("world_search_field"),
                )
            }
        },
        content = {
            when {
                // An empty result list with a blank query means the graph has no nodes. With text,
                // it means nothing matched.
                results.isEmpty() -> WorldFormNote(
                    text = stringResource(
                        if (query.isBlank()) {
                            Res.string.world_lens_panel_search_empty_no_query
                        } else {
                            Res.string.world_lens_panel_search_empty_no_match
                        },
                    ),
                )
                // All hits share one type — a flat list, no section headers.
                grouped.size == 1 -> grouped.first().second.forEachIndexed { i, node ->
                    if (i > 0) WorldFormDivider()
                    // The click lambda is remembered per node, so rows are not given a new
                    // callback on every recomposition.
                    WorldSearchResult(node, remember(viewModel, node) { { viewModel.pickSearchResult(node.ref.id) } })
                }
                else -> grouped.forEach { (type, nodes) ->
                    WorldFormSection(worldTypeLabel(type))
                    nodes.forEachIndexed { index, node ->
                        if (index > 0) WorldFormDivider()
                        // This is the same row and callback as the flat list, drawn under each
                        // group's section header with dividers only between rows.
                        WorldSearchResult(node, remember(viewModel, node) { { viewModel.pickSearchResult(node.ref.id) } })
                    }
                }
            }
        },
    )
}

/**
 * Draws one result as a form row: its title is the node name, or an "unnamed" string when the name
 * is null. The row leads with a tile tinted by the entity kind's hue.
 */
@Composable
internal fun WorldSearchResult(node: StoryGraphNodeDTO, onClick: () -> Unit) {
    val type = node.ref.type
    // The node type is mapped to an entity kind through its enum name. That kind selects both the
    // hue and the placeholder art.
    val kind = entityKindFor(type.name)
    val hue = entityHue(kind)
    // A missing or blank summary falls back to the lowercased type label, so every row has a
    // subtitle.
    WorldFormRow(
        title = node.ref.name ?: stringResource(Res.string.world_lens_panel_search_result_unnamed),
        subtitle = node.summary?.takeIf { it.isNotBlank() } ?: worldTypeLabel(type).lowercase(),
        onClick = onClick,
        leadingTile = {
            // Tinted tile holding the entity kind's placeholder art.
            Box(
                modifier = Modifier
                    .size(WORLD_ROW_TILE)
                    .clip(RoundedCornerShape(WORLD_SEARCH_TILE_RADIUS))
                    .background(hue.copy(alpha = WORLD_SEARCH_TILE_TINT)),
                contentAlignment = Alignment.Center,
            ) {
                // The art is drawn at full hue on the faint tile of the same hue.
                EntityPlaceholder(
                    kind = kind,
                    modifier = Modifier.size(WORLD_SEARCH_ART),
                    ink = hue,
                )
            }
        },
    )
}

/** Label for a graph [StoryNodeType], or null when there is no type. */
@Composable
internal fun worldTypeLabelOrNull(type: StoryNodeType?): String? = type?.let { worldTypeLabel(it) }

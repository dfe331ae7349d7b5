/*
 * Builds the bodies of the world view's toolbar fly-outs in Compose. The timeline and add bodies
 * hand off to other composables. The search body filters the graph's nodes by the query held in
 * WorldUiState and groups the matches by node type. The room body shows map-style swatches and
 * display toggles. Every body only reads the state passed in and sends user actions back through
 * WorldViewModel methods, so what it shows changes only when a new state arrives.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_drafting_grid_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_drafting_grid_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_everything_about_story
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_navigator_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_navigator_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_on_the_paper_section
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_room_section
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_room_swatch_description_format
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_search_empty_blank
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_search_empty_no_match
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_search_hint
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.systemdesign.component.GhostButtonPill
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

@Composable
internal fun WorldTimelineFlyoutBody(
    state: WorldUiState,
    viewModel: WorldViewModel,
) {
    // Passes the state and view model through unchanged; the strip draws the timeline.
    WorldTimelineStrip(state, viewModel)
}

/** Add fly-out: the list of node kinds to pick from. */
@Composable
internal fun WorldAddFlyoutBody(onPick: (StoryNodeType) -> Unit) {
    // The chosen kind goes straight to the caller's onPick.
    WorldAddKindList(onPick)
}
/**
 * Search body: the field edits the query in the view model, and results are recomputed from the
 * new state. Tapping a row calls pickSearchResult with that node's id.
 */
@Composable
internal fun WorldSearchFlyoutBody(
    state: WorldUiState,
    viewModel: WorldViewModel,
) {
    val query = state.searchQuery
    // Recomputed only when the graph or query changes. The needle is trimmed and lowercased, so "
    // Ann " matches a name "Joanna" or a summary containing "ann". A null graph gives an empty
    // list. Matches keep the graph's node order.
    val byQuery = remember(state.graph, query) {
        val needle = query.trim().lowercase()
        val all = state.graph?.nodes.orEmpty()
        // With no query, show the best-connected nodes.
        if (needle.isBlank()) all.sortedByDescending { it.degree }.take(WORLD_SEARCH_FLYOUT_RESTING)
        else all.filter {
            (it.ref.name?.lowercase()?.contains(needle) == true) ||
                (it.summary?.lowercase()?.contains(needle) == true)
        }
    }
    // Sections are ordered by the type's name so they stay stable between recompositions. Each
    // section keeps the order from byQuery: by degree at rest, by graph order when filtering.
    val grouped = remember(byQuery) {
        byQuery.groupBy { it.ref.type }.toList().sortedBy { it.first.name }
    }
    // Empty label; the hint string is shown until the user types.
    TellenyTextField(
        Modifier.fillMaxWidth().padding(bottom = Theme.spacing.xs), query, viewModel::setSearchQuery,
        "", stringResource(Res.string.world_toolbar_search_hint),
    )
    // An empty result with a blank query means the graph has no nodes, so a different note is
    // shown than for a query with no matches. The return skips the list.
    if (byQuery.isEmpty()) {
        WorldFormNote(
            if (query.isBlank()) stringResource(Res.string.world_toolbar_search_empty_blank)
            else stringResource(Res.string.world_toolbar_search_empty_no_match),
        )
        return
    }
    // With only one kind, a header would add nothing, so rows are listed bare, with a divider
    // before every row except the first.
    if (grouped.size == 1) {
        grouped.first().second.forEachIndexed { i, n ->
            if (i > 0) WorldFormDivider()
            WorldSearchResult(n) { viewModel.pickSearchResult(n.ref.id) }
        }
    } else {
        // Several kinds → a section header per kind, then its rows.
        grouped.forEach { (type, list) ->
            WorldFormSection(worldTypeLabel(type))
            // The index restarts in each section, so the first row under a header has no divider.
            list.forEachIndexed { i, n ->
                if (i > 0) WorldFormDivider()
                WorldSearchResult(n) { viewModel.pickSearchResult(n.ref.id) }
            }
        }
    }
}

/** Room fly-out: a map style swatch row, then the drafting-grid and
 *  navigator toggles, then a link to the map appearance settings. */
@Composable
internal fun WorldRoomFlyoutBody(
    viewModel: WorldViewModel,
    state: WorldUiState,
) {
    // Room body: every control reads from state and writes back through a view model setter, so
    // the ticks and selection follow the view model.
    WorldFormSection(stringResource(Res.string.world_toolbar_room_section))
    Row(
        Modifier.fillMaxWidth().padding(vertical = Theme.spacing.xs),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        // One swatch per map style, sharing the row's width equally.
        WorldMapStyle.entries.forEach { style ->
            WorldRoomSwatch(style, selected = state.mapStyleKey == style.key, onClick = { viewModel.setMapStyle(style.key) }, modifier = Modifier.weight(1f))
        }
    }
    // Separates the swatch row from the paper options.
    WorldFormDivider()
    WorldFormSection(stringResource(Res.string.world_toolbar_on_the_paper_section))
    // The tick mirrors showGrid, and a click sends its negation rather than toggling anything
    // locally.
    WorldFormRow(
        label = stringResource(Res.string.world_toolbar_drafting_grid_label),
        gloss = stringResource(Res.string.world_toolbar_drafting_grid_gloss),
        trailing = { WorldFormTick(state.showGrid) },
        onClick = { viewModel.setShowGrid(!state.showGrid) },
    )
    // Separates the grid toggle from the navigator toggle.
    WorldFormDivider()
    // The tick is inverted: it is shown when the navigator is not collapsed, and a click flips
    // navigatorCollapsed.
    WorldFormRow(
        label = stringResource(Res.string.world_toolbar_navigator_label),
        gloss = stringResource(Res.string.world_toolbar_navigator_gloss),
        trailing = { WorldFormTick(!state.navigatorCollapsed) },
        onClick = { viewModel.setNavigatorCollapsed(!state.navigatorCollapsed) },
    )
    // Separates the toggles from the map appearance link.
    WorldFormDivider()
    // Opens the map appearance settings.
    GhostButtonPill(stringResource(Res.string.world_toolbar_everything_about_story), { viewModel.openMapAppearance() }, modifier = Modifier.padding(vertical = Theme.spacing.sm))
}

/** A square tile filled with the style's skin background (cream when the
 *  skin leaves it unspecified), ringed in accent when selected, with the
 *  style key written below. */
@Composable
private fun WorldRoomSwatch(
    style: WorldMapStyle,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A swatch is selected when state.mapStyleKey equals the style key.
    val c = Theme.colors
    val skin = worldSkin(style)
    val description = stringResource(Res.string.world_toolbar_room_swatch_description_format, style.key)
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Falls back to the theme's cream colour when the skin leaves its background
        // Color.Unspecified.
        val bg = if (skin.background != Color.Unspecified) skin.background else c.cream
        // A selected swatch gets a 2.dp accent border instead of 1.dp in the border colour. The
        // click has no ripple. The semantics description gives screen readers the formatted style
        // key.
        Box(
            Modifier
                .size(WORLD_ROOM_SWATCH)
                .clip(RoundedCornerShape(Theme.shapes.md))
                .background(bg)
                .border(
                    width = if (selected) 2.dp else 1.dp,
                    color = if (selected) c.accent else c.border,
                    shape = RoundedCornerShape(Theme.shapes.md),
                )
                .pointerHoverIcon(PointerIcon.Hand)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
                .semantics { contentDescription = description },
        )
        // The key is kept to one ellipsized line because each column gets only an equal weighted
        // share of the row.
        Text(
            style.key, Modifier.padding(top = 4.dp), overflow = TextOverflow.Ellipsis, maxLines = 1,
            style = TextStyle(color = if (selected) c.accent else c.dim, fontSize = 10.sp, fontFamily = monoFontFamily()),
        )
    }
}
/**
 * With a blank query, the search fly-out shows the 8 nodes with the highest degree.
 */
private const val WORLD_SEARCH_FLYOUT_RESTING = 8
/**
 * The tile's side stays fixed at 44.dp even though its column's width comes from the row weight.
 */
private val WORLD_ROOM_SWATCH = 44.dp

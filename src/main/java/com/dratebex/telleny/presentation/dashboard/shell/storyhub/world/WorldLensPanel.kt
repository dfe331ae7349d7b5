/*
 * Builds the world map's lens panel, a settings column that reads a WorldUiState and sends every
 * user choice to the WorldViewModel. Localized labels and short explanations come from the private
 * extension helpers above the panel, and the panel picks them per enum value. The panel first
 * derives, from the current graph, which node types, edge categories, continuities and reading
 * features exist. Each section is then drawn only when the graph has something for it to act on.
 * The panel keeps no state of its own: checked and selected marks always mirror the state passed
 * in, and each click only calls a view model setter.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_lens_adjusted_from_format
import com.dratebex.telleny.clientstory.generated.resources.world_lens_name_chronology
import com.dratebex.telleny.clientstory.generated.resources.world_lens_name_everything
import com.dratebex.telleny.clientstory.generated.resources.world_lens_name_people
import com.dratebex.telleny.clientstory.generated.resources.world_lens_name_places
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_density_gloss_every
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_density_gloss_spine
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_density_gloss_strong
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_density_label_every
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_density_label_spine
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_density_label_strong
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_density_thinned_note
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_edge_reach_note
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_gloss_chronology
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_gloss_everything
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_gloss_people
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_gloss_places
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_hide_veiled_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_hide_veiled_label
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_nothing_picked_links
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_nothing_picked_types
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_reach_gloss_everywhere
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_reach_gloss_within_sections
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_reach_label_everywhere
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_reach_label_within_sections
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_reset
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_section_arrangement
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_section_connections
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_section_how_far
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_section_how_many
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_section_reading
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_section_what_shows
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_section_world_lines
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_unconnected_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_unconnected_label
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_usage_heat_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_usage_heat_label
import com.dratebex.telleny.clientstory.generated.resources.world_lens_panel_world_line_fallback
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.component.MonoLink
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Lens choice cards use a larger icon than the toggle rows below them, which use LENS_ROW_ICON.
 */
private val LENS_CARD_ICON = 24.dp
internal val LENS_ROW_ICON = 20.dp

/**
 * Maps each lens to its one-line explanation for the choice card. The when covers every enum entry
 * with no else branch, so adding a lens fails to compile until it gets a gloss here.
 */
@Composable
private fun WorldLens.gloss(): String = when (this) {
    WorldLens.People -> stringResource(Res.string.world_lens_panel_gloss_people)
    WorldLens.Places -> stringResource(Res.string.world_lens_panel_gloss_places)
    WorldLens.Chronology -> stringResource(Res.string.world_lens_panel_gloss_chronology)
    WorldLens.Everything -> stringResource(Res.string.world_lens_panel_gloss_everything)
}

/**
 * Picks the icon for each lens card; Everything uses the plain WorldMark.Lens rather than a
 * lens-specific mark.
 */
private fun WorldLens.mark(): WorldMark = when (this) {
    WorldLens.People -> WorldMark.LensPeople
    WorldLens.Places -> WorldMark.LensPlaces
    WorldLens.Chronology -> WorldMark.LensChronology
    WorldLens.Everything -> WorldMark.Lens
}

/**
 * Public so other screens can show the same lens name. Here it serves both the choice cards and
 * the customized note.
 */
@Composable
fun worldLensNameLabel(lens: WorldLens): String = when (lens) {
    WorldLens.People -> stringResource(Res.string.world_lens_name_people)
    WorldLens.Places -> stringResource(Res.string.world_lens_name_places)
    WorldLens.Chronology -> stringResource(Res.string.world_lens_name_chronology)
    WorldLens.Everything -> stringResource(Res.string.world_lens_name_everything)
}

/**
 * Public short name of a density option, shown as the choice row label; the matching private gloss
 * gives its description.
 */
@Composable
fun WorldEdgeDensity.label(): String = when (this) {
    WorldEdgeDensity.Every -> stringResource(Res.string.world_lens_panel_density_label_every)
    WorldEdgeDensity.Strong -> stringResource(Res.string.world_lens_panel_density_label_strong)
    WorldEdgeDensity.Spine -> stringResource(Res.string.world_lens_panel_density_label_spine)
}

@Composable
private fun WorldEdgeDensity.gloss(): String = when (this) {
    WorldEdgeDensity.Every -> stringResource(Res.string.world_lens_panel_density_gloss_every)
    WorldEdgeDensity.Strong -> stringResource(Res.string.world_lens_panel_density_gloss_strong)
    WorldEdgeDensity.Spine -> stringResource(Res.string.world_lens_panel_density_gloss_spine)
}

/**
 * Public short name of a reach option; its private gloss supplies the row description.
 */
@Composable
fun WorldEdgeReach.label(): String = when (this) {
    WorldEdgeReach.WithinSections -> stringResource(Res.string.world_lens_panel_reach_label_within_sections)
    WorldEdgeReach.Everywhere -> stringResource(Res.string.world_lens_panel_reach_label_everywhere)
}

@Composable
private fun WorldEdgeReach.gloss(): String = when (this) {
    WorldEdgeReach.WithinSections -> stringResource(Res.string.world_lens_panel_reach_gloss_within_sections)
    WorldEdgeReach.Everywhere -> stringResource(Res.string.world_lens_panel_reach_gloss_everywhere)
}

/**
 * The lens panel: a vertical stack of labeled sections for the arrangement,
 * the visible node types, the connections, the world lines and the reading
 * options. Type, connection and world-line controls only appear for what the
 * graph actually contains.
 */
@Composable
fun WorldLensPanelContent(state: WorldUiState, viewModel: WorldViewModel) {
    // Every derived list below treats a null graph as empty, so with no graph only the arrangement
    // cards appear.
    val graph = state.graph
    // What kinds the map actually contains — checks only appear for what's
    // present. Counted once per graph.
    val presentTypes = remember(graph) {
        // Counts nodes per type and sorts the pairs by enum name, so the row order is stable
        // whatever order the nodes arrive in. For example, nodes of types A, B, A give [(A, 2),
        // (B, 1)], and the count becomes the row's trailing number.
        graph?.nodes?.groupingBy { it.ref.type }?.eachCount()?.toList()
            ?.sortedBy { it.first.name } ?: emptyList()
    }
    // Same counting as for node types, applied to edge categories; an empty result hides the whole
    // connections block, including density and reach.
    val presentCategories = remember(graph) {
        graph?.edges?.groupingBy { it.category }?.eachCount()?.toList()
            ?.sortedBy { it.first.name } ?: emptyList()
    }
    // Keeps the continuity nodes in graph order; each one becomes a world-line row.
    val continuities = remember(graph) {
        graph?.nodes?.filter { it.ref.type == StoryNodeType.CONTINUITY } ?: emptyList()
    }
    // True if any node or any edge is marked secret. The let plus == true turns a null graph into
    // false instead of null.
    val hasSecrets = remember(graph) {
        graph?.let { g -> g.nodes.any { it.secret } || g.edges.any { it.secret } } == true
    }
    // A lookup function from edge category to its color, used for the legend bar in each
    // connection row.
    val edgeColorFor = edgeCategoryColors()
    // Unlike the remembered values above, these two checks scan the nodes again on every
    // recomposition.
    val hasUsage = graph?.nodes?.any { it.usage > 0 } == true
    val hasOrphans = graph?.nodes?.any { it.degree == 0 } == true

    // Sections stack in a fixed order: arrangement, what shows, connections (with how many and how
    // far), world lines, then reading.
    Column(Modifier.fillMaxWidth()) {
        // ARRANGEMENT — one choice card per lens.
        WorldFormSection(stringResource(Res.string.world_lens_panel_section_arrangement))
        // The spacer is added only before the second and later cards, so the first card sits
        // directly under its heading.
        WorldLens.entries.forEachIndexed { i, l ->
            if (i > 0) Spacer(Modifier.height(Theme.spacing.xs))
            WorldChoiceCard(
                label = worldLensNameLabel(l),
                gloss = l.gloss(),
                selected = l == state.lens,
                onClick = { viewModel.setLens(l) },
                leading = {
                    WorldMarkIcon(
                        mark = l.mark(),
                        tint = if (l == state.lens) Theme.colors.accentDark else Theme.colors.offBlack,
                        modifier = Modifier.size(LENS_CARD_ICON),
                    )
                },
            )
        }
        // Customized-from-preset cue: once the fine controls drift off the
        // preset, a note and a "Reset" link appear. Reset re-selects the same
        // arrangement.
        if (isLensCustomized(state.lens, state.activeNodeTypes, state.activeEdgeCategories)) {
            // The lens name is lowercased before it is inserted into the format string, so it
            // reads as part of the sentence.
            Row(
                Modifier.fillMaxWidth().padding(top = Theme.spacing.xs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(
                        Res.string.world_lens_adjusted_from_format,
                        worldLensNameLabel(state.lens).lowercase(),
                    ),
                    style = TextStyle(
                        color = Theme.colors.dim,
                        fontSize = 12.sp,
                        fontFamily = bodyFontFamily(),
                    ),
                )
                // The spacer keeps the reset link from touching the end of the note text.
                Spacer(Modifier.width(Theme.spacing.sm))
                // The click captures state.lens as it was when this row was composed, the lens
                // whose preset is being restored.
                MonoLink(
                    text = stringResource(Res.string.world_lens_panel_reset),
                    onClick = { viewModel.setLens(state.lens) },
                )
            }
        }

        // WHAT SHOWS
        if (presentTypes.isNotEmpty()) {
            // Only types present in the graph get a row, so a type that is active in state but
            // absent from the graph has no checkbox.
            WorldFormSection(stringResource(Res.string.world_lens_panel_section_what_shows))
            // An empty selection is never a silent blank.
            // It filters nothing, and the note above the rows says so.
            if (state.activeNodeTypes.isEmpty()) {
                WorldFormNote(stringResource(Res.string.world_lens_panel_nothing_picked_types))
            }
            // The leading icon's kind comes from the enum's name string; its hue comes from the
            // same kind, so each type looks the same as elsewhere in the design system.
            presentTypes.forEach { (type, n) ->
                val kind = entityKindFor(type.name)
                WorldToggleRow(
                    label = worldTypeLabel(type),
                    checked = type in state.activeNodeTypes,
                    onCheckedChange = { viewModel.toggleNodeType(type) },
                    count = n,
                    leading = { EntityPlaceholder(kind, Modifier.size(LENS_ROW_ICON), ink = entityHue(kind)) },
                )
            }
        }

        // CONNECTIONS — only when the graph has links.
        if (presentCategories.isNotEmpty()) {
            // Heading for the edge-category toggles. It and everything below up to world lines is
            // shown only while the graph has at least one edge.
            WorldFormSection(stringResource(Res.string.world_lens_panel_section_connections))
            // Same guard as for node types: with no active categories every link shows, and a note
            // says so.
            if (state.activeEdgeCategories.isEmpty()) {
                WorldFormNote(stringResource(Res.string.world_lens_panel_nothing_picked_links))
            }
            // Each row shows how many edges of that category the graph holds.
            presentCategories.forEach { (cat, n) ->
                WorldToggleRow(
                    label = worldEdgeCategoryLabel(cat),
                    checked = cat in state.activeEdgeCategories,
                    onCheckedChange = { viewModel.toggleEdgeCategory(cat) },
                    count = n,
                    leading = {
                        // The legend mark — a short category-toned rule.
                        Box(Modifier.size(LENS_ROW_ICON), contentAlignment = Alignment.Center) {
                            // The outer 20 dp box keeps the row as tall as the icon rows, and this
                            // inner bar is 20 × 2 dp. A 1 dp corner radius is half its height, so
                            // the ends are fully rounded.
                            Box(
                                Modifier
                                    .width(LENS_ROW_ICON)
                                    .height(2.dp)
                                    .background(edgeColorFor(cat), RoundedCornerShape(1.dp)),
                            )
                        }
                    },
                )
            }

            // Density is chosen only among edges, so it lives under connections; exactly one row
            // is selected, the one equal to state.edgeDensity.
            WorldFormSection(stringResource(Res.string.world_lens_panel_section_how_many))
            // Every entry is listed in declaration order, each with its label and its gloss as
            // description.
            WorldEdgeDensity.entries.forEach { d ->
                WorldChoiceRow(
                    label = d.label(),
                    selected = d == state.edgeDensity,
                    onClick = { viewModel.setEdgeDensity(d) },
                    description = d.gloss(),
                )
            }
            // The thinning cue sits where the filtering is chosen.
            if (state.edgeDensity != WorldEdgeDensity.Every) {
                // Shown for Strong or Spine, any density other than Every, to warn that some links
                // are hidden.
                WorldFormNote(stringResource(Res.string.world_lens_panel_density_thinned_note))
            }

            // HOW FAR — only when the lens has sections.
            if (worldLensHasSections(state.lens, scoped = state.scopeStack.isNotEmpty())) {
                // Heading for the reach choice, shown only when worldLensHasSections returns true
                // for this lens and drill state.
                WorldFormSection(stringResource(Res.string.world_lens_panel_section_how_far))
                // One choice row per reach option; the row matching state.edgeReach is selected.
                WorldEdgeReach.entries.forEach { r ->
                    WorldChoiceRow(
                        label = r.label(),
                        selected = r == state.edgeReach,
                        onClick = { viewModel.setEdgeReach(r) },
                        description = r.gloss(),
                    )
                }
                // Name the effect only when it's actually live.
                if (state.edgeReach == WorldEdgeReach.WithinSections) {
                    // Everywhere needs no note, so this appears only for WithinSections.
                    WorldFormNote(stringResource(Res.string.world_lens_panel_edge_reach_note))
                }
            }
        }

        // WORLD LINES (continuities) — picking one makes it active, picking
        // the active one clears it.
        if (continuities.isNotEmpty()) {
            // Heading for the world-line toggles, shown only when the graph holds at least one
            // continuity node.
            WorldFormSection(stringResource(Res.string.world_lens_panel_section_world_lines))
            continuities.forEach { c ->
                val on = state.activeContinuityId == c.ref.id
                // The checkbox acts as a radio that can be cleared. Clicking an unchecked row
                // passes its id, and clicking the checked row passes null.
                WorldToggleRow(
                    label = c.ref.name ?: stringResource(Res.string.world_lens_panel_world_line_fallback),
                    checked = on,
                    onCheckedChange = { viewModel.setContinuity(if (!on) c.ref.id else null) },
                    trailing = null,
                    leading = {
                        val kind = entityKindFor(StoryNodeType.CONTINUITY.name)
                        EntityPlaceholder(kind, Modifier.size(LENS_ROW_ICON), ink = entityHue(kind))
                    },
                )
            }
        }

        // READING — reading controls, each shown only when it has something to act on.
        if (hasSecrets || hasUsage || hasOrphans) {
            // Heading for the reading toggles; with none of the three features present, the whole
            // section is left out.
            WorldFormSection(stringResource(Res.string.world_lens_panel_section_reading))
            // Each click sends the negation of the value captured at composition, instead of using
            // the checkbox's new value.
            if (hasSecrets) {
                WorldToggleRow(
                    label = stringResource(Res.string.world_lens_panel_hide_veiled_label),
                    checked = state.hideSecrets,
                    onCheckedChange = { viewModel.setHideSecrets(!state.hideSecrets) },
                    description = stringResource(Res.string.world_lens_panel_hide_veiled_gloss),
                    trailing = null,
                )
            }
            // Usage heat toggle, shown when some node has usage.
            if (hasUsage) {
                // Heat is offered only when some node has usage above zero.
                WorldToggleRow(
                    label = stringResource(Res.string.world_lens_panel_usage_heat_label),
                    checked = state.heatOn,
                    onCheckedChange = { viewModel.setHeatOn(!state.heatOn) },
                    description = stringResource(Res.string.world_lens_panel_usage_heat_gloss),
                    trailing = null,
                )
            }
            // Highlight for unconnected nodes (degree 0), shown when there are any.
            if (hasOrphans) {
                // Orphans here are nodes whose degree is zero, meaning no edges.
                WorldToggleRow(
                    label = stringResource(Res.string.world_lens_panel_unconnected_label),
                    checked = state.highlightOrphans,
                    onCheckedChange = { viewModel.setHighlightOrphans(!state.highlightOrphans) },
                    description = stringResource(Res.string.world_lens_panel_unconnected_gloss),
                    trailing = null,
                )
            }
        }
    }
}

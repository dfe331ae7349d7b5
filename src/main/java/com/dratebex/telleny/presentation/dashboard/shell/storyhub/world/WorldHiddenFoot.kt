/*
 * Renders a collapsible footer that reports how many world nodes and edges the filters currently
 * hide, and lets the user reveal them. WorldSidebarHiddenFoot holds the only state, a local
 * expanded flag, and builds its header text through worldHiddenHint. When expanded, it emits one
 * WorldSidebarHiddenRow per hidden node type and then per hidden edge category, each wired to a
 * toggle method on the view model. All counts come from the WorldHiddenSummary passed in, so the
 * footer only changes when the caller supplies a new summary.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_wide_hidden_foot_hide
import com.dratebex.telleny.clientstory.generated.resources.world_wide_hidden_foot_show
import com.dratebex.telleny.clientstory.generated.resources.world_wide_hidden_hint_combined_format
import com.dratebex.telleny.clientstory.generated.resources.world_wide_hidden_hint_edge_one
import com.dratebex.telleny.clientstory.generated.resources.world_wide_hidden_hint_edge_other_format
import com.dratebex.telleny.clientstory.generated.resources.world_wide_hidden_hint_node_one
import com.dratebex.telleny.clientstory.generated.resources.world_wide_hidden_hint_node_other_format
import com.dratebex.telleny.clientstory.generated.resources.world_wide_hidden_row_format
import com.dratebex.telleny.systemdesign.component.MonoLink
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Hidden-foot affordance of the world sidebar. Collapsed it is a single Display-font line naming how many
 * nodes and edges the filters hide, with a SHOW/HIDE toggle label; clicking the row expands a list that
 * breaks the hidden set down by node type and edge category, each with its own SHOW link.
 *
 * The row is tinted with [WorldSkin.furnitureBg] while hovered and shows a hand cursor.
 */
@Composable
fun WorldSidebarHiddenFoot(
    hidden: WorldHiddenSummary,
    viewModel: WorldViewModel,
    skin: WorldSkin,
) {
    // The flag is remembered, so it survives recomposition but starts collapsed again whenever the
    // footer re-enters the composition.
    var expanded by remember { mutableStateOf(false) }
    // The same interaction source feeds both hoverable and clickable, so the hovered state that
    // drives the tint comes from the row that handles the click.
    val hrInteraction = remember { MutableInteractionSource() }
    val hrHovered by hrInteraction.collectIsHoveredAsState()
    Column(
        modifier = Modifier.fillMaxWidth().testTag("world_sidebar_hidden"),
    ) {
        // The background is applied before padding, so the hover tint covers the padded area too.
        // With indication set to null, the tint is the only press or hover feedback the row gives.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = WORLD_GLASS_MIN_TARGET)
                .background(if (hrHovered) skin.furnitureBg.copy(alpha = 0.4f) else Color.Transparent)
                .hoverable(interactionSource = hrInteraction)
                .pointerHoverIcon(PointerIcon.Hand)
                .clickable(
                    onClick = { expanded = !expanded },
                    interactionSource = hrInteraction,
                    indication = null,
                )
                .padding(horizontal = Theme.spacing.base),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        ) {
            // The hint has weight 1f with fill false, and the Spacer below also has weight 1f. The
            // hint can therefore claim at most half the width left after the toggle label, and it
            // ellipsizes beyond that instead of pushing the label out.
            val foot = worldHiddenHint(hidden)
            // One-line hint in Display 13sp ink; the toggle label rides the trailing edge.
            Text(
                text = foot,
                modifier = Modifier.weight(1f, fill = false),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(color = skin.furnitureInk, fontSize = 13.sp, fontFamily = displayFontFamily()),
            )
            // Takes up the remaining weighted width so the toggle label always sits on the
            // trailing edge.
            Spacer(Modifier.weight(1f))
            // The label follows expanded, so it names the action the next click performs.
            val toggleLabel = if (expanded) stringResource(Res.string.world_wide_hidden_foot_hide)
            else stringResource(Res.string.world_wide_hidden_foot_show)
            Text(
                text = toggleLabel,
                style = TextStyle(color = Theme.colors.accentDark, fontSize = 11.sp, fontFamily = monoFontFamily()),
            )
        }
        // The drill-down list is composed only while expanded, so its rows and their remembered
        // lambdas are dropped when the footer collapses.
        if (expanded) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Theme.spacing.base).padding(bottom = Theme.spacing.sm),
            ) {
                // The map is turned into pairs and sorted by the key's name, so the row order does
                // not depend on map iteration order. For example, keys named B and A render A
                // first. All node rows come before any edge row.
                hidden.hiddenNodeTypes.toList()
                    .sortedBy { it.first.name }
                    .forEach { (type, n) ->
                        val label = stringResource(
                            Res.string.world_wide_hidden_row_format, n, worldTypeLabel(type).lowercase(),
                        )
                        // The remember keyed on viewModel and type reuses one lambda per row
                        // across recompositions. The click calls toggleNodeType, which flips that
                        // type's filter, so a hidden type becomes shown.
                        WorldSidebarHiddenRow(
                            label = label,
                            onShow = remember(viewModel, type) { { viewModel.toggleNodeType(type) } },
                        )
                    }
                // Same pattern for edge categories: sorted by name and lowercased label, with
                // toggleEdgeCategory as the action.
                hidden.hiddenEdgeCategories.toList()
                    .sortedBy { it.first.name }
                    .forEach { (category, n) ->
                        val label = stringResource(
                            Res.string.world_wide_hidden_row_format, n, worldEdgeCategoryLabel(category).lowercase(),
                        )
                        WorldSidebarHiddenRow(
                            label = label,
                            onShow = remember(viewModel, category) { { viewModel.toggleEdgeCategory(category) } },
                        )
                    }
            }
        }
    }
}

/**
 * One hidden-foot drill-down row: the count label on the leading edge and a SHOW mono link on the
 * trailing edge.
 */
@Composable
fun WorldSidebarHiddenRow(label: String, onShow: () -> Unit) {
    // SpaceBetween pins the count label to the leading edge and the SHOW link to the trailing
    // edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Body 12sp in the muted colour.
        Text(
            text = label,
            style = TextStyle(color = Theme.colors.muted, fontSize = 12.sp, fontFamily = bodyFontFamily()),
        )
        // The caller's onShow is passed straight through as the link's click handler.
        MonoLink(
            text = stringResource(Res.string.world_wide_hidden_foot_show),
            onClick = onShow,
        )
    }
}

/**
 * Collapsed-foot hint naming only the hidden counts. Uses the combined form when both nodes and edges are
 * hidden, otherwise the singular or counted form for nodes, falling back to the edge forms.
 */
@Composable
fun worldHiddenHint(hidden: WorldHiddenSummary): String {
    // The branches are checked in order, so the combined form wins whenever both counts are
    // positive. For example, n=1 and e=1 gives the combined text, not the singular node text.
    val n = hidden.hiddenNodeCount
    val e = hidden.hiddenEdgeCount
    return when {
        n > 0 && e > 0 -> stringResource(Res.string.world_wide_hidden_hint_combined_format, n, e)
        // This branch is reached only when e is 0 or less, so a node-only message never hides a
        // positive edge count.
        n == 1 -> stringResource(Res.string.world_wide_hidden_hint_node_one)
        n > 1 -> stringResource(Res.string.world_wide_hidden_hint_node_other_format, n)
        // The edge forms are reached only when n is not positive. For example, n=0 and e=3 formats
        // the counted edge form with 3, and both counts at 0 fall to the else branch with 0.
        e == 1 -> stringResource(Res.string.world_wide_hidden_hint_edge_one)
        else -> stringResource(Res.string.world_wide_hidden_hint_edge_other_format, e)
    }
}

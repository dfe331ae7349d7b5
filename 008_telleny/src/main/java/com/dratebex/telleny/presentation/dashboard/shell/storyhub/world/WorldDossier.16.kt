/*
 * Renders the facets panel for the selected world node from WorldUiState. Opening and closing go
 * through WorldViewModel.setFacetsOpen, and the flags state.nodeDetailLoading and state.nodeDetail
 * decide what appears under the header. Properties are grouped into sections, and each property is
 * shown as a label stacked above its value.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientstory.generated.resources.*
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The collapsible facets drawer: the node detail's descriptor properties, grouped by section.
 * A header row toggles it open and closed. In [alwaysOpen] mode the header is hidden, the panel
 * always shows, and the detail is loaded whenever the selected node changes.
 */
@Composable
fun DossierFacets(state: WorldUiState, viewModel: WorldViewModel, alwaysOpen: Boolean = false) {
    // In always-open mode, load the detail whenever the selected node changes.
    if (alwaysOpen) {
        // Keying on nodeDetailForId as well as selectedNodeId reruns the effect whenever either
        // one changes, not only when the selection does.
        LaunchedEffect(state.selectedNodeId, state.nodeDetailForId) {
            // With no selected node the effect does nothing, so clearing the selection never
            // triggers a call.
            if (state.selectedNodeId != null) viewModel.openFacetsAndLoadDetail()
        }
    }
    // The header's hoverable and clickable share this one source, so hovered and focused both
    // reflect that single header element.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(Theme.shapes.sm)

    if (!alwaysOpen) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Theme.spacing.md)
                .heightIn(min = 44.dp)
                .hoverable(interaction)
                .pointerHoverIcon(PointerIcon.Hand)
                .clip(shape)
                .background(if (hovered) Theme.colors.creamDark else Color.Transparent)
                .then(
                    if (focused) {
                        // Because clickable below passes indication = null, this focus border and
                        // the hover background are the only visual feedback the header gets.
                        Modifier.border(1.dp, Theme.colors.accent, shape)
                    } else {
                        Modifier
                    },
                )
                .clickable(interactionSource = interaction, indication = null) { viewModel.setFacetsOpen(!state.facetsOpen) }
                .padding(vertical = Theme.spacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the label take all spare width, which pushes the show or hide stamp
            // to the right edge.
            Text(
                text = stringResource(Res.string.world_record_facets_label),
                modifier = Modifier.weight(1f),
                color = Theme.colors.dim,
                style = Theme.text.monoLabel,
            )
            // This shows the action the next click will perform: the hide label while the panel is
            // open and the show label while it is closed.
            Text(
                text = if (state.facetsOpen) stringResource(Res.string.world_record_hide_label) else stringResource(Res.string.world_record_show_label),
                color = Theme.colors.accentDark,
                style = Theme.text.monoStamp,
            )
        }
    }

    // In always-open mode facetsOpen is ignored. Otherwise a closed panel renders only the header
    // row above.
    if (!alwaysOpen && !state.facetsOpen) return

    // Loading is checked before null, so a detail that is still null during a load shows the
    // loading note rather than the error note.
    when {
        state.nodeDetailLoading -> DossierQuietNote(stringResource(Res.string.world_record_detail_loading_note))
        state.nodeDetail == null -> DossierQuietNote(stringResource(Res.string.world_record_detail_error_note))
        else -> state.nodeDetail.properties.groupBy { it.section }.forEach { (section, props) ->
            Text(
                text = worldDescriptorSectionLabel(section).lowercase(),
                modifier = Modifier.padding(top = Theme.spacing.sm),
                color = Theme.colors.dim,
                style = Theme.text.monoLabel,
            )
            // groupBy keeps sections in order of first appearance and keeps property order within
            // each one. Sections A, B, A give A with the first and third properties, then B.
            // Section headings are lowercased.
            props.forEach { property ->
                val label = worldDescriptorPropertyLabel(property.key, property.label)
                // A property with a valueRef shows that reference's name instead of the formatted
                // raw value.
                val value = property.valueRef?.name ?: worldDescriptorPropertyValue(property.key, property.value)
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = Theme.spacing.xs)) {
                    Text(
                        text = label,
                        color = Theme.colors.dim,
                        style = Theme.text.monoTag,
                    )
                    Text(
                        text = value,
                        modifier = Modifier.padding(top = 2.dp),
                        color = Theme.colors.offBlack,
                        style = Theme.text.bodyS,
                    )
                }
            }
        }
    }
}

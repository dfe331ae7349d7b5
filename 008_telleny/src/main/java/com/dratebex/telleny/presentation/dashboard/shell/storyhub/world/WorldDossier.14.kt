/*
 * Renders the "appears in" section of a world record dossier: a heading, then either a quiet note
 * when the node has no usage, or a clickable row with the chapter count and a show/hide label.
 * Clicking the row calls WorldViewModel.setUsageOpen with the opposite of state.usageOpen. The
 * composable keeps no open flag of its own and redraws from the WorldUiState it receives. When
 * open, it lists the usage rows from state.nodeUsage, or shows a note for loading, a missing
 * result or an empty list.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_appears_in_empty_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_appears_in_eyebrow
import com.dratebex.telleny.clientstory.generated.resources.world_record_hide_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_show_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_usage_empty_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_usage_error_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_usage_loading_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_used_in_chapter_many_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_used_in_chapter_one
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Appears-in — the collapsed "used in N chapters" toggle plus, expanded, the
 * list of usage rows for the node (or a loading, error or empty note).
 */
@Composable
internal fun DossierAppearsIn(state: WorldUiState, node: StoryGraphNodeDTO, viewModel: WorldViewModel) {
    DossierSectionEyebrow(stringResource(Res.string.world_record_appears_in_eyebrow))
    // A zero or negative count stops here with only the heading and a note, so no toggle is drawn
    // and the list can never open for such a node.
    if (node.usage <= 0) {
        DossierQuietNote(stringResource(Res.string.world_record_appears_in_empty_note))
        return
    }
    // One source is shared by hoverable and clickable, so hover, focus and clicks all report
    // through it. remember keeps the same source across recompositions, which keeps the collected
    // hovered and focused states tied to it.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(Theme.shapes.sm)
    // indication = null turns off the default ripple, so the hover fill and focus border are the
    // only feedback. The clip comes before background so the fill follows the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Theme.spacing.xs)
            .heightIn(min = 44.dp)
            .hoverable(interactionSource)
            .pointerHoverIcon(PointerIcon.Hand)
            .clip(shape)
            .background(if (hovered) Theme.colors.creamDark else Color.Transparent)
            // Focus ring only while the toggle holds keyboard focus.
            .then(if (focused) Modifier.border(1.dp, Theme.colors.accent, shape) else Modifier)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) { viewModel.setUsageOpen(!state.usageOpen) }
            .padding(vertical = Theme.spacing.xs),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the count the leftover width and pushes the show/hide label to the end.
        // A usage of exactly 1 picks the singular string; a usage of 3 is passed as the argument
        // of the many format.
        Text(
            text = if (node.usage == 1) stringResource(Res.string.world_record_used_in_chapter_one)
            else stringResource(Res.string.world_record_used_in_chapter_many_format, node.usage),
            modifier = Modifier.weight(1f),
            style = Theme.text.bodyM,
            color = Theme.colors.offBlack,
        )
        // The label names the action the next click will take, so it shows the hide text while the
        // list is open.
        Text(
            text = if (state.usageOpen) stringResource(Res.string.world_record_hide_label)
            else stringResource(Res.string.world_record_show_label),
            style = Theme.text.monoStamp,
            color = Theme.colors.accentDark,
        )
    }
    // While collapsed, nothing below the row is composed.
    if (!state.usageOpen) return

    // orEmpty turns a null usage list inside a present result into an empty list.
    val usage = state.nodeUsage?.usage.orEmpty()
    // Order matters here. Loading is checked first, so loading with a null result shows the
    // loading note and not the error. When not loading, a null nodeUsage shows the error note.
    // Only a present result with no entries reaches the empty note.
    when {
        state.nodeUsageLoading -> DossierQuietNote(
            stringResource(Res.string.world_record_usage_loading_note))
        state.nodeUsage == null -> DossierQuietNote(
            stringResource(Res.string.world_record_usage_error_note))
        usage.isEmpty() -> DossierQuietNote(
            stringResource(Res.string.world_record_usage_empty_note))
        else -> usage.forEach { DossierUsageRow(it) }
    }
}

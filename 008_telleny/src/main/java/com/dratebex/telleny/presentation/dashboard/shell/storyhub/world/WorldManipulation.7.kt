/*
 * Renders the what-if sheet of the world view: a header naming the node the question is about and
 * the what-if panel, where each submitted counterfactual creates a continuity branch. Visibility
 * and the target node come from the WorldUiState passed in. DivergenceEventRow draws one history
 * entry with its own hover and focus feedback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Holds no local state: whether it is open and what it is about are read from state.
 */
@Composable
fun WhatIfSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    // Node the what-if sheet is about, looked up in the current graph
    val about = state.whatIfAboutNodeId
        ?.let { id -> state.graph?.nodes?.firstOrNull { it.ref.id == id } }
    // Visibility follows state.whatIfOpen. The panel's dismiss and the header's close both set it
    // false through the view model, so both close the sheet the same way.
    WorldPanel(
        visible = state.whatIfOpen,
        onDismissRequest = { viewModel.setWhatIfOpen(false) },
        sky = sky,
        skin = skin,
        header = { whatIfSheetHeader(about, viewModel) },
    ) {
        whatIfPanel(state, about, viewModel)
    }
}

/**
 * Draws one tappable history row at least 48dp tall, with a hover background and a focus border in
 * place of a ripple.
 */
@Composable
private fun DivergenceEventRow(name: String, onClick: () -> Unit) {
    // One interaction source is shared by hoverable and clickable, so the hovered and focused
    // flags read below describe this same row.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // The same rounded shape is used for clipping and for the focus border, so the two outlines
    // line up.
    val shape = RoundedCornerShape(Theme.shapes.sm)
    // clip comes before background, so the hover fill follows the rounded corners. indication =
    // null turns off the default ripple, which leaves the hover fill and focus border as the only
    // visual feedback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .hoverable(interactionSource = interactionSource)
            .pointerHoverIcon(PointerIcon.Hand)
            .clip(shape)
            .background(
                if (hovered) Theme.colors.creamDark
                else Color.Transparent
            )
            .then(
                // Keyboard focus indicator
                if (focused) Modifier.border(1.dp, Theme.colors.accent, shape)
                else Modifier
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Limited to one ellipsized line, so a long name cannot make the row taller.
        Text(
            text = name,
            style = androidx.compose.ui.text.TextStyle(
                fontFamily = displayFontFamily(),
                fontSize = 13.sp,
                color = Theme.colors.offBlack,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

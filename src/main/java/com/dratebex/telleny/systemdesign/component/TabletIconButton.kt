/*
 * Draws a 48dp circular icon button whose description doubles as its tooltip text, shown on hover,
 * shown for a fixed time after a long-press, and held back after a click until the pointer leaves.
 * One remembered interaction source feeds the click handling and the hover and focus states, so
 * the background, the focus ring and the tooltip all follow the same events. The two flags,
 * pressedHint and suppressHover, are set by the click handlers and cleared by effects keyed on the
 * state that ends them.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.modifier.editorialFocusRing
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.coroutines.delay

/**
 * Long-press tooltip lifetime in milliseconds: 1_500L is 1.5 seconds.
 */
private const val TABLET_ICON_BUTTON_PRESS_HINT_MS = 1_500L

@Composable
fun TabletIconButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    active: Boolean = false,
    tint: Color? = null,
    tooltipPlacement: EditorialTooltipPlacement? = EditorialTooltipPlacement.Bottom,
) {
    // Remembered so the source handed to combinedClickable is the same one observed for hover and
    // focus across recompositions.
    val interaction = remember { MutableInteractionSource() }
    val isHovered by interaction.collectIsHoveredAsState()
    val isFocused by interaction.collectIsFocusedAsState()
    // A long-press shows the tooltip for a short while, then hides it again.
    var pressedHint by remember { mutableStateOf(false) }
    // Keyed on the flag: setting it true starts the delay that clears it, and the restart on false
    // does nothing. A second long-press during the delay leaves the key unchanged, so the 1.5 s is
    // not extended.
    LaunchedEffect(pressedHint) {
        if (pressedHint) {
            delay(TABLET_ICON_BUTTON_PRESS_HINT_MS)
            pressedHint = false
        }
    }
    // After a click, suppress the hover tooltip until the pointer leaves.
    var suppressHover by remember { mutableStateOf(false) }
    // Only the pointer leaving clears the flag; while still hovered it stays set.
    LaunchedEffect(isHovered) { if (!isHovered) suppressHover = false }
    EditorialTooltip(
        text = contentDescription,
        placement = tooltipPlacement ?: EditorialTooltipPlacement.Bottom,
        forceVisible = pressedHint && tooltipPlacement != null,
        suppressed = suppressHover || tooltipPlacement == null,
    ) {
        val shape = CircleShape
        // Active is checked first, so a hovered active button keeps the accent tint.
        val bg = when {
            active -> Theme.colors.accentTint
            isHovered -> Theme.colors.creamDark
            else -> Color.Transparent
        }
        // An explicit tint overrides both states; otherwise active icons are offBlack and idle
        // ones muted.
        val resolvedTint = tint ?: if (active) Theme.colors.offBlack else Theme.colors.muted
        Box(
            modifier = modifier
                .size(48.dp)
                .editorialFocusRing(isFocused, 24.dp)
                .clip(shape)
                .background(bg)
                .combinedClickable(
                    interactionSource = interaction,
                    indication = LocalIndication.current,
                    role = Role.Button,
                    onLongClick = { pressedHint = true },
                    // When hovered, suppress the hover tooltip, then perform the action.
                    onClick = { if (isHovered) suppressHover = true; onClick() },
                )
                .semantics {
                    this.contentDescription = contentDescription
                    // Selected is only set for an active button and is left unset otherwise.
                    if (active) this.selected = true
                },
            contentAlignment = Alignment.Center,
        ) {
            // The description lives on the Box semantics, so the icon passes null rather than
            // repeating it.
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = resolvedTint)
        }
    }
}

/*
 * Renders a text-only link whose label, wash and ring colors each animate toward a target chosen
 * from hover, press, focus and enabled. Hover and press reach those targets through one shared
 * interaction source that hoverable and clickable write and the collect calls read, while focus is
 * copied into local state by onFocusChanged.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Subtle mono link with a 48dp minimum hit area and the Telleny ghost-button hover rhythm.
 *
 * At rest it is quiet `accentDark` type. On hover/press it converges toward the brand accent
 * and picks up an `accentTint` wash. Keyboard focus adds a soft accent ring. The wash and
 * ring sit inside the hit area, around the text only, so they never nudge the layout.
 *
 * [color] lets a caller anchor the link to an existing tone instead of the default
 * `accentDark` to `accent` convergence. [trailing] appends a small mark (such as an arrow)
 * that inherits the resolved label color, so it animates in lockstep with the text.
 *
 * @param style Overrides the default text style (the mono tag style in medium weight).
 */
@Composable
fun MonoLink(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle? = null,
    color: Color? = null,
    trailing: (@Composable (Color) -> Unit)? = null,
) {
    val colors = Theme.colors
    val motion = Theme.motion
    val shape = RoundedCornerShape(Theme.shapes.xs)
    // Remembered so the same source outlives recomposition; a fresh instance each time would
    // restart the collected hover and press flags.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    var isFocused by remember { mutableStateOf(false) }
    // One spec serves all three animations, so label, wash and ring shift with the same duration
    // and curve.
    val easing = tween<Color>(motion.durationFast, easing = motion.easingStandard)
    val textColor by animateColorAsState(
        targetValue = when {
            // Branch order sets priority: disabled beats a caller color, which beats hover. A
            // disabled link given red still shows muted, and an enabled link given red stays red
            // while hovered.
            !enabled -> colors.muted
            color != null -> color
            isHovered || isPressed -> colors.accent
            else -> colors.accentDark
        },
        animationSpec = easing,
        label = "monoLinkLabel",
    )
    // The enabled check keeps the wash off even if a hover or press flag is still set.
    val wash by animateColorAsState(
        targetValue = if (enabled && (isHovered || isPressed)) colors.accentTint else Color.Transparent,
        animationSpec = easing,
        label = "monoLinkWash",
    )
    // The ring follows focus alone, with no enabled or hover term.
    val ring by animateColorAsState(
        targetValue = if (isFocused) colors.accentBorder else Color.Transparent,
        animationSpec = easing,
        label = "monoLinkRing",
    )
    // onFocusChanged sits ahead of clickable in the chain, so it reports the focus of the
    // clickable node below it. Indication is null because the wash and ring stand in for a ripple.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
            .onFocusChanged { isFocused = it.isFocused }
            .hoverable(interactionSource = interactionSource, enabled = enabled)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Background is drawn first and the border over it, with padding inside both. The Row
        // wraps only its content within the 48dp box, so the wash hugs the text.
        Row(
            modifier = Modifier
                .background(color = wash, shape = shape)
                .border(width = 1.dp, color = ring, shape = shape)
                .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A caller style replaces the whole default, including the medium weight.
            Text(
                text = text,
                style = style ?: Theme.text.monoTag.copy(fontWeight = FontWeight.Medium),
                color = textColor,
            )
            // Receives the animated value on every frame, so the mark fades with the label; when
            // null, nothing is appended.
            trailing?.invoke(textColor)
        }
    }
}

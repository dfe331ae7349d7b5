/*
 * Draws a clickable pill whose fill, border and focus halo animate between the resting colours of
 * its variant and its hover, press and focus states. Hover and press come from the interaction
 * source. Focus is a local flag set by onFocusChanged. Each target colour starts from the
 * PillDefaults palette, gets a state overlay, is dimmed when disabled, and then goes through one
 * shared tween. The outer Box handles minimum size, focus, clicks and the pointer icon, the middle
 * Box draws the halo ring, and the Row draws the body with dot, label and optional annotation.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Multiplies the ink alpha rather than replacing it, so an enabled annotation shows at 0.78 and a
 * disabled one at 0.45 × 0.78 ≈ 0.35.
 */
private const val ANNOTATION_ALPHA = 0.78f

/**
 * A tappable label pill, optionally followed by a secondary [annotation] stamp in the mono
 * text style. [variant] selects the palette from [PillDefaults].
 *
 * The pill's minimum size is the ``huge`` spacing token and its corners use the ``pill`` shape.
 */
@Composable
fun Pill(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: PillVariant = PillVariant.Plain,
    enabled: Boolean = true,
    annotation: String? = null,
    dotColor: Color? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    // A caller-supplied source lets outside code observe or drive hover and press. Otherwise a
    // remembered source keeps that state across recompositions.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val hovered by source.collectIsHoveredAsState()
    val pressed by source.collectIsPressedAsState()
    // Not derived from the interaction source: only the onFocusChanged modifier on the outer Box
    // writes this flag.
    var focused by remember { mutableStateOf(false) }

    // Positional destructuring, so the returned palette's components must stay in the order fill,
    // border, ink, dot.
    val (restingFill, restingBorder, paletteInk, paletteDot) = PillDefaults.colors(variant)
    // Press wins over hover. A disabled pill gets no overlay even while hovered or pressed.
    val stateOverlay =
        when {
            !enabled -> Color.Transparent
            pressed -> Theme.colors.accentGlow
            hovered -> Theme.colors.accentGlowLight
            else -> Color.Transparent
        }
    // A transparent overlay leaves the resting fill unchanged. A glow overlay is blended on top of
    // it.
    val baseFill = stateOverlay.compositeOver(restingFill)
    // Press and keyboard focus both switch the border to accent. A disabled pill keeps its resting
    // border.
    val targetBorder =
        if (enabled && (pressed || focused)) Theme.colors.accent else restingBorder
    // Applied by multiplying, so a palette colour with alpha 0.6 becomes 0.27 when disabled
    // instead of losing its own translucency.
    val disabledAlpha = if (enabled) 1f else 0.45f

    // All three animations share this spec, so fill, border and halo change in step.
    val colorSpec =
        tween<Color>(Theme.motion.durationFast, easing = Theme.motion.easingStandard)
    // Animating the final dimmed colour means toggling enabled also fades smoothly.
    val fill by animateColorAsState(baseFill.copy(alpha = baseFill.alpha * disabledAlpha), colorSpec, label = "pillFill")
    val border by animateColorAsState(targetBorder.copy(alpha = targetBorder.alpha * disabledAlpha), colorSpec, label = "pillBorder")
    val halo by animateColorAsState(
        targetValue = if (focused && enabled) Theme.colors.accentGlow else Color.Transparent,
        animationSpec = colorSpec,
        label = "pillHalo",
    )

    val shape = RoundedCornerShape(Theme.shapes.pill)
    val ink = paletteInk.copy(alpha = paletteInk.alpha * disabledAlpha)
    // A dotColor argument overrides the palette dot and is dimmed the same way.
    val dot = (dotColor ?: paletteDot).copy(alpha = (dotColor ?: paletteDot).alpha * disabledAlpha)

    // indication is null because feedback comes from the overlay, border and halo above. The
    // caller's modifier is applied first, so its size constraints come before the minimum-size
    // default.
    Box(
        modifier =
            modifier
                .defaultMinSize(minWidth = Theme.spacing.huge, minHeight = Theme.spacing.huge)
                .onFocusChanged { focused = it.isFocused }
                .clickable(
                    interactionSource = source,
                    indication = null,
                    role = Role.Button,
                    enabled = enabled,
                    onClick = onClick,
                )
                .pointerHoverIcon(if (enabled) PointerIcon.Hand else PointerIcon.Default),
        contentAlignment = Alignment.Center,
    ) {
        // The accent focus halo: a ring of focusHalo width drawn around the pill body; the
        // matching padding keeps the body inside the ring.
        Box(
            modifier =
                Modifier
                    .border(PillDefaults.FocusHalo, halo, shape)
                    .padding(PillDefaults.FocusHalo),
            contentAlignment = Alignment.TopStart,
        ) {
            // Clipping to the pill shape before background and border keeps the fill inside the
            // rounded corners.
            Row(
                modifier =
                    Modifier
                        .height(PillDefaults.Height)
                        .clip(shape)
                        .background(fill, shape)
                        .border(BorderStroke(PillDefaults.Hairline, border), shape)
                        .padding(horizontal = PillDefaults.HorizontalPadding, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(PillDefaults.ContentGap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Status dot; an enabled Accent pill adds a glow ring behind it.
                PillDot(color = dot, haloed = variant == PillVariant.Accent && enabled)
                // Truncated to one line with an ellipsis, so a long label never grows the
                // fixed-height pill.
                Text(
                    text = label,
                    style = Theme.text.bodyXs.copy(fontWeight = FontWeight.Medium),
                    color = ink,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // A null annotation omits the second Text entirely, so no extra contentGap is
                // added.
                if (annotation != null) {
                    Text(
                        text = annotation,
                        style = Theme.text.monoStamp,
                        color = ink.copy(alpha = ink.alpha * ANNOTATION_ALPHA),
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/** The status dot; when [haloed], an accent glow ring sits behind it. */
@Composable
private fun PillDot(
    color: Color,
    haloed: Boolean,
) {
    Box(contentAlignment = Alignment.Center) {
        // Size is dotDiameter plus dotHalo on each side. Drawn before the dot so the dot sits on
        // top, with both centred by the enclosing Box.
        if (haloed) {
            Box(
                modifier =
                    Modifier
                        .size(PillDefaults.DotDiameter + PillDefaults.DotHalo * 2)
                        .background(Theme.colors.accentGlow, CircleShape),
            )
        }
        Box(modifier = Modifier.size(PillDefaults.DotDiameter).background(color, CircleShape))
    }
}

/*
 * Renders the design system's buttons in Compose: a filled primary button, a tinted secondary
 * button and an underlined destructive text action. Each public composable owns one
 * MutableInteractionSource, reads hovered and pressed state from it, turns that state into
 * animated colors and builds a visual Modifier. The primary and secondary buttons then pass that
 * Modifier and the same source to EditorialButtonFrame, which feeds hover and click events back
 * into the source. The liquid composition local switches these buttons to a pill shape and to
 * LiquidControlColors. Labels and icons share ink color and sizing through ButtonLabel and
 * labelStyle.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.foundation.elevation.shadowInk
import com.dratebex.telleny.systemdesign.glass.LiquidControlColors
import com.dratebex.telleny.systemdesign.glass.LocalControlsOnGlass
import com.dratebex.telleny.systemdesign.glass.LocalLiquidControls
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Botões editoriais do design system. Cores via tokens do tema. Estados:
 *  - hover/pressed: cor de fundo (e borda) animada;
 *  - disabled: opacidade reduzida no conjunto;
 *  - loading: spinner no lugar do label (não clicável).
 */

@Composable
fun EditorialPrimaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    destructive: Boolean = false,
    size: EditorialButtonSize = EditorialButtonSize.Md,
    fillWidth: Boolean = true,
    leadingIcon: ImageVector? = null,
) {
    val c = Theme.colors
    val liquid = LocalLiquidControls.current
    // RoundedCornerShape with an Int takes a percentage, so 50 turns each end into a full
    // semicircle at any button height; otherwise the corner radius comes from the size.
    val shape = if (liquid) RoundedCornerShape(50) else shape(size)
    // Remembered so the same source survives recomposition; it is read here for hover and press
    // and written by the hoverable and clickable modifiers in EditorialButtonFrame.
    val source = remember { MutableInteractionSource() }
    val hovered by source.collectIsHoveredAsState()
    val pressed by source.collectIsPressedAsState()
    val motion = tween<Color>(
        durationMillis = Theme.motion.durationFast,
        easing = Theme.motion.easingStandard,
    )
    val fill = if (destructive) c.rejected else c.accent
    val edge = if (destructive) c.rejected else c.accentDark
    // Chooses the top gradient stop, with pressed checked before hovered, so pressing makes both
    // stops equal to edge and the gradient flat. When destructive, fill and edge are both rejected
    // and hover is ignored, so the button shows the same solid color in every state.
    val gradientTop by animateColorAsState(
        if (pressed) edge else if (hovered && !destructive) c.accentLight else fill,
        motion,
        label = "primaryGradientTop",
    )
    // Modifier order matters: the shadow is drawn first, under the gradient; in liquid mode the
    // sheen is painted over the gradient, and the border is drawn last on top of both.
    val visual = if (liquid) {
        Modifier
            .shadow(Theme.elevation.float, shape, ambientColor = fill.copy(alpha = 0.45f), spotColor = fill.copy(alpha = 0.45f))
            .background(
                Brush.verticalGradient(listOf(gradientTop, edge)),
                shape = shape,
            )
            .background(LiquidControlColors.prominentSheen, shape)
            .border(1.dp, LiquidControlColors.prominentRim, shape)
    } else {
        Modifier
            .shadow(Theme.elevation.float, shape, ambientColor = fill.copy(alpha = 0.7f), spotColor = fill.copy(alpha = 0.7f))
            .background(
                Brush.verticalGradient(listOf(gradientTop, edge)),
                shape = shape,
            )
            .border(1.dp, edge, shape)
    }
    // Passing enabled && !loading as clickable keeps a loading button at full opacity while it
    // ignores hover and clicks, since only enabled drives the dimming in the frame.
    EditorialButtonFrame(
        modifier = modifier,
        size = size,
        enabled = enabled,
        fillWidth = fillWidth,
        interactionSource = source,
        onClick = onClick,
        visual = visual,
        clickable = enabled && !loading,
    ) {
        // The spinner replaces the label entirely and uses the same ink the text would have.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(ButtonProgressSize),
                color = if (liquid) LiquidControlColors.prominentInk else c.paper,
                strokeWidth = ButtonProgressStroke,
            )
        } else {
            ButtonLabel(
                label,
                size,
                ink = if (liquid) LiquidControlColors.prominentInk else c.paper,
                leadingIcon = leadingIcon,
            )
        }
    }
}

@Composable
fun EditorialSecondaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    destructive: Boolean = false,
    size: EditorialButtonSize = EditorialButtonSize.Md,
    fillWidth: Boolean = true,
    leadingIcon: ImageVector? = null,
) {
    val c = Theme.colors
    val liquid = LocalLiquidControls.current
    val onGlass = LocalControlsOnGlass.current
    val shape = if (liquid) RoundedCornerShape(50) else shape(size)
    val source = remember { MutableInteractionSource() }
    val hovered by source.collectIsHoveredAsState()
    val pressed by source.collectIsPressedAsState()
    val motion = tween<Color>(
        durationMillis = Theme.motion.durationFast,
        easing = Theme.motion.easingStandard,
    )
    val tint = if (destructive) c.rejected else c.accent
    // Background alpha rises with interaction: 0.07 at rest, 0.12 on hover and 0.16 when pressed;
    // pressed is checked first, so a button that is both pressed and hovered uses 0.16.
    val fill by animateColorAsState(
        when {
            pressed -> tint.copy(alpha = 0.16f)
            hovered -> tint.copy(alpha = 0.12f)
            else -> tint.copy(alpha = 0.07f)
        },
        motion,
        label = "secondaryFill",
    )
    // The ring has just two levels: 0.3 at rest and 0.45 as soon as the button is hovered or
    // pressed.
    val ring by animateColorAsState(
        if (!pressed && !hovered) tint.copy(alpha = 0.3f) else tint.copy(alpha = 0.45f),
        motion,
        label = "secondaryRing",
    )
    // In liquid mode the fill and rim come from LiquidControlColors, which take hover, press and
    // the on-glass flag directly; the tint-based fill and ring paint only the non-liquid branch.
    val modifierBase = if (liquid) {
        Modifier
            .then(
                if (onGlass) {
                    Modifier
                } else {
                    // Off glass, a faint shadowInk shadow (0.10 ambient, 0.12 spot alpha) sits
                    // under the fill; on glass no shadow is added.
                    Modifier.shadow(
                        Theme.elevation.float,
                        shape,
                        ambientColor = shadowInk.copy(alpha = 0.10f),
                        spotColor = shadowInk.copy(alpha = 0.12f),
                    )
                },
            )
            .background(LiquidControlColors.clearFill(hovered, pressed, onGlass), shape)
            .border(1.dp, LiquidControlColors.clearRim(), shape)
    } else {
        Modifier
            .background(fill, shape = shape)
            .border(0.6.dp, ring, shape = shape)
    }
    EditorialButtonFrame(
        modifier = modifier,
        size = size,
        enabled = enabled,
        fillWidth = fillWidth,
        interactionSource = source,
        onClick = onClick,
        visual = modifierBase,
    ) {
        // A destructive label always uses the rejected tint; in liquid mode a non-destructive
        // label uses offBlack instead of the accent.
        ButtonLabel(
            label,
            size,
            ink = if (liquid && !destructive) c.offBlack else tint,
            leadingIcon = leadingIcon,
        )
    }
}

/** Ação destrutiva secundária — texto sublinhado com fundo animado em hover/press. */
@Composable
fun EditorialDashedDestructive(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val c = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.sm)
    val source = remember { MutableInteractionSource() }
    val hovered by source.collectIsHoveredAsState()
    val pressed by source.collectIsPressedAsState()
    val motion = tween<Color>(
        durationMillis = Theme.motion.durationFast,
        easing = Theme.motion.easingStandard,
    )
    // Transparent at rest, so only the underlined text shows; the wash appears behind the text at
    // 0.06 on hover and 0.12 when pressed.
    val wash by animateColorAsState(
        when {
            pressed -> c.rejected.copy(alpha = 0.12f)
            hovered -> c.rejected.copy(alpha = 0.06f)
            else -> Color.Transparent
        },
        motion,
        label = "dashedDestructiveWash",
    )
    // This action has no frame: the Box itself takes the minimum touch height, the 0.45 disabled
    // alpha and the hover and click handling, all gated by enabled alone.
    Box(
        modifier = modifier
            .heightIn(min = Theme.spacing.huge)
            .alpha(if (enabled) 1f else 0.45f)
            .hoverable(interactionSource = source, enabled = enabled)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(
                interactionSource = source,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The wash is applied before the padding, so it covers the padded area around the text
        // rather than the whole touch target.
        Text(
            text = label,
            modifier = Modifier
                .background(wash, shape)
                .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
            color = c.rejected,
            style = Theme.text.bodyS.copy(
                fontWeight = FontWeight.SemiBold,
                textDecoration = TextDecoration.Underline,
            ),
        )
    }
}

/**
 * Places the optional leading icon and the label in a row with sm spacing, both in the same ink;
 * without an icon only the label is drawn.
 */
@Composable
private fun ButtonLabel(
    label: String,
    size: EditorialButtonSize,
    ink: Color,
    leadingIcon: ImageVector?,
) {
    if (leadingIcon != null) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so the icon counts as decoration and the label carries
            // the meaning for accessibility.
            Icon(
                leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(ButtonIconSize),
                tint = ink,
            )
            Text(
                text = label,
                color = ink,
                style = labelStyle(size),
            )
        }
    } else {
        Text(
            text = label,
            color = ink,
            style = labelStyle(size),
        )
    }
}

/** Raio por tamanho: xl/lg → `shapes.xl`; demais → `shapes.pill`. */
@Composable
private fun shape(size: EditorialButtonSize): Shape = when (size) {
    // Xl and Lg take the xl radius; Md and Sm fall through to pill.
    EditorialButtonSize.Xl, EditorialButtonSize.Lg -> RoundedCornerShape(Theme.shapes.xl)
    else -> RoundedCornerShape(Theme.shapes.pill)
}

/**
 * Label do botão: W500 em todos os tamanhos. Base por tamanho:
 * xl→bodyM+W600, lg→bodyM, md/sm→bodyS/bodyXs.
 */
@Composable
private fun labelStyle(size: EditorialButtonSize): TextStyle = (when (size) {
    EditorialButtonSize.Xl -> Theme.text.bodyM.copy(fontWeight = FontWeight.SemiBold)
    EditorialButtonSize.Lg -> Theme.text.bodyM
    EditorialButtonSize.Md -> Theme.text.bodyS
    EditorialButtonSize.Sm -> Theme.text.bodyXs
}).copy(fontWeight = FontWeight.Medium)

private val ButtonProgressSize = 15.dp
private val ButtonProgressStroke = 1.8.dp
private val ButtonIconSize = 14.dp
/**
 * Used by the frame for every disabled primary and secondary button; the dashed action writes the
 * same 0.45 as a literal.
 */
private const val DisabledButtonAlpha = 0.45f

/**
 * Moldura compartilhada pelos botões: área de toque com altura mínima,
 * opacidade de disabled, hover/clique; o corpo interno tem a altura do
 * tamanho e recebe o visual (sombra/fundo/borda) e o padding horizontal.
 */
@Composable
private fun EditorialButtonFrame(
    modifier: Modifier,
    size: EditorialButtonSize,
    enabled: Boolean,
    fillWidth: Boolean,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    visual: Modifier,
    clickable: Boolean = enabled,
    content: @Composable () -> Unit,
) {
    // The width modifier is applied to both the outer and the inner box, so with fillWidth the
    // visible body stretches as well as the touch area.
    val width = if (fillWidth) Modifier.fillMaxWidth() else Modifier
    // The outer box is the touch target: at least spacing.huge tall, dimmed as a whole when
    // disabled so the visual and the content fade together, and hoverable and clickable on the
    // caller's source so the caller's colors react.
    Box(
        modifier = modifier
            .then(width)
            .heightIn(min = Theme.spacing.huge)
            .alpha(if (enabled) 1f else DisabledButtonAlpha)
            .hoverable(interactionSource = interactionSource, enabled = clickable)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(
                interactionSource = interactionSource,
                indication = null, // o visual carrega o estado hover/pressed
                enabled = clickable,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The inner box has the exact height for the size, and visual is applied before the
        // padding, so its background and border span the full body while only the content is
        // inset.
        Box(
            modifier = Modifier
                .then(width)
                .height(size.height)
                .then(visual)
                .padding(horizontal = size.horizontalPadding),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

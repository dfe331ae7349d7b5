/*
 * Draws a rounded pill button whose fill, border and text color come from the tone, then switches
 * on the ambient Liquid controls flag between a flat bordered surface and a capsule with a tint,
 * sheen and rim. The tone is resolved twice: into a paper triple of background, border and
 * content, and into an optional prominent tint. The Liquid flag and that tint then pick both the
 * content color and the surface modifier. One interaction source feeds both the clickable and the
 * pressed-state collection, so the Liquid fill can react to presses. The disabled alpha is applied
 * last, multiplied into each color's own alpha.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.glass.LiquidControlColors
import com.dratebex.telleny.systemdesign.glass.LocalLiquidControls
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Full-pill button with hairline border: 32dp tall on paper,
 * 36dp tall inside Liquid controls.
 *
 * Tones:
 * - [GhostButtonPillTone.Default] — neutral hairline + muted text.
 * - [GhostButtonPillTone.Primary] — solid off-black + cream text.
 * - [GhostButtonPillTone.Approve] — approved-green hairline + text.
 * - [GhostButtonPillTone.Reject] — rejected-red hairline + text.
 * - [GhostButtonPillTone.Accent] — accent-tinted hairline + text.
 *
 * When [LocalLiquidControls] is on, the pill goes Liquid Glass
 * (capsule = max radius): the Default tone renders as a clear
 * surface with a clear hairline rim, while the other tones render
 * as a prominent capsule (tinted fill + sheen + rim). Disabled
 * state drops alpha uniformly in both paths.
 */
@Composable
fun GhostButtonPill(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tone: GhostButtonPillTone = GhostButtonPillTone.Default,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
) {
    val colors = Theme.colors
    // 999.dp is far more than half of either height used here (32 or 36), so the corners are
    // clamped to full semicircles and every pill ends up as a capsule at any width.
    val shape = RoundedCornerShape(999.dp)

    // Resolve surface + content colors per-tone BEFORE the disabled alpha.
    val (bg, border, paperContent) = when (tone) {
        GhostButtonPillTone.Default -> Triple(
            Color.Transparent,
            colors.border,
            colors.muted,
        )
        // Primary uses one color for both fill and border, so the hairline merges into the solid
        // fill instead of showing as a separate ring.
        GhostButtonPillTone.Primary -> Triple(
            colors.offBlack,
            colors.offBlack,
            colors.cream,
        )
        // Accent is the only tinted tone whose text differs from its fill hue: it uses accentDark,
        // while Approve and Reject reuse their own tone color for text.
        GhostButtonPillTone.Accent -> Triple(
            colors.accent.copy(alpha = .10f),
            colors.accent.copy(alpha = .32f),
            colors.accentDark,
        )
        GhostButtonPillTone.Approve -> Triple(
            colors.approved.copy(alpha = .10f),
            colors.approved.copy(alpha = .36f),
            colors.approved,
        )
        GhostButtonPillTone.Reject -> Triple(
            colors.rejected.copy(alpha = .10f),
            colors.rejected.copy(alpha = .36f),
            colors.rejected,
        )
    }
    // This factor is multiplied into existing alphas, not substituted for them, so translucent
    // tones keep their relative strength: the Accent fill at 0.10 becomes 0.045 when disabled.
    val disabledAlpha = if (enabled) 1f else 0.45f

    val liquid = LocalLiquidControls.current
    // Shared with `clickable` so the pressed state can drive the
    // Liquid fill.
    val interactionSource = remember { MutableInteractionSource() }
    // The pressed state is read only by the two Liquid surface branches; paper pills show presses
    // through the ambient indication instead.
    val isPressed by interactionSource.collectIsPressedAsState()
    // The tone color used as the Liquid capsule fill, or null for the
    // Default (neutral) tone which stays a clear surface. Tinted tones
    // use their full-strength color rather than the 10% paper tint.
    val liquidProminentTint: Color? = when (tone) {
        GhostButtonPillTone.Default -> null
        GhostButtonPillTone.Primary -> colors.offBlack
        GhostButtonPillTone.Accent -> colors.accent
        GhostButtonPillTone.Approve -> colors.approved
        GhostButtonPillTone.Reject -> colors.rejected
    }
    // Paper text uses the tone color; Liquid glyphs use off-black on
    // the clear surface and the prominent ink on tinted capsules.
    val contentColor = when {
        !liquid -> paperContent
        liquidProminentTint == null -> colors.offBlack
        else -> LiquidControlColors.prominentInk
    }

    // Paper surface: tone fill and hairline border, both faded when disabled.
    val paperSurface = Modifier
        .background(bg.copy(alpha = bg.alpha * disabledAlpha))
        .border(BorderStroke(1.dp, border.copy(alpha = border.alpha * disabledAlpha)), shape)
    // Modifier order matters here: clip comes before the backgrounds so fills are cut to the
    // capsule, and clickable comes before padding so the padded area is also touchable. The min
    // width equals the height, so a very short label still yields at least a circle.
    val pillModifier = modifier
        .height(if (liquid) 36.dp else 32.dp)
        .defaultMinSize(minWidth = if (liquid) 36.dp else 32.dp)
        .clip(shape)
        .then(
            when {
                !liquid -> paperSurface
                // The Default tone under Liquid gets a clear fill that is never active and varies
                // only with the pressed state, plus a one-pixel-wide clear rim.
                liquidProminentTint == null ->
                    LiquidControlColors.clearFill(hovered = false, pressed = isPressed)
                        .let { Modifier.background(it.copy(alpha = it.alpha * disabledAlpha)) }
                        .rim(LiquidControlColors.clearRim(), shape, disabledAlpha)
                else -> {
                    // Pressing raises the tinted fill from 0.9 to full opacity; when disabled the
                    // resting fill drops to 0.9 × 0.45 = 0.405.
                    val fillAlpha = if (isPressed) 1f else 0.9f
                    // Later background modifiers draw over earlier ones, so the sheen sits on top
                    // of the tint and the rim border on top of both.
                    Modifier
                        .background(liquidProminentTint.copy(alpha = fillAlpha * disabledAlpha))
                        .background(LiquidControlColors.prominentSheen, alpha = disabledAlpha)
                        .rim(LiquidControlColors.prominentRim, shape, disabledAlpha)
                }
            },
        )
        .clickable(
            interactionSource = interactionSource,
            // Liquid pills show press feedback through their fill;
            // paper pills use the ambient indication.
            indication = if (liquid) null else LocalIndication.current,
            enabled = enabled,
            onClick = onClick,
        )
        .padding(horizontal = if (liquid) 14.dp else 12.dp)

    // The row centers its children both ways, so when a width wider than the content is passed in
    // through the modifier, the icon and label stay grouped in the middle.
    Row(
        modifier = pillModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icons carry no content description, so the label text is what accessibility services
        // announce. Each 6dp spacer exists only beside an icon, so a label-only pill has no stray
        // gap.
        if (leadingIcon != null) {
            Icon(
                leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = contentColor.copy(alpha = contentColor.alpha * disabledAlpha),
            )
            Spacer(Modifier.width(6.dp))
        }
        // Size, weight and letter spacing are fixed here; only the font family comes from the
        // design system, so the pill text ignores theme typography scales.
        Text(
            text = label,
            color = contentColor.copy(alpha = contentColor.alpha * disabledAlpha),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = bodyFontFamily(),
                letterSpacing = 0.2.sp,
            ),
        )
        if (trailingIcon != null) {
            Spacer(Modifier.width(6.dp))
            Icon(
                trailingIcon,
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = contentColor.copy(alpha = contentColor.alpha * disabledAlpha),
            )
        }
    }
}

/**
 * The 1dp hairline that border(1.dp, brush, shape) draws, faded by [alpha]: a gradient rim has no
 * color alpha to scale, so a disabled Liquid pill fades it here.
 */
private fun Modifier.rim(brush: Brush, shape: Shape, alpha: Float): Modifier = drawWithContent {
    drawContent()
    val stroke = 1.dp.toPx()
    // Inset by half the stroke, as border does, so the whole hairline stays inside the clip.
    translate(stroke / 2, stroke / 2) {
        val outline = shape.createOutline(
            Size(size.width - stroke, size.height - stroke), layoutDirection, this,
        )
        drawOutline(outline, brush, alpha, Stroke(stroke))
    }
}

/*
 * Three site buttons share one pattern: each remembers a MutableInteractionSource, reads hover
 * from it, and picks background, border and label colors from the theme, the enabled flag and
 * hover. The primary and small primary buttons differ only in padding and label size. The
 * secondary button stays transparent until hovered and can switch to error colors for destructive
 * actions. All three clip to the theme's large corner radius.
 */
package com.dratebex.telleny.systemdesign.component.site

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/** Primary CTA: accent bg, paper text, 1px accent-dark border, slight hover darken. */
@Composable
fun SitePrimaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val colors = Theme.colors
    val accent = colors.accent

    // remember keeps one source across recompositions, so hover state is not lost when the button
    // redraws.
    val interactionSource = remember { MutableInteractionSource() }
    // The delegate recomposes the button whenever a pointer enters or leaves, and stays false if
    // no hover events arrive.
    val isHovered by interactionSource.collectIsHoveredAsState()

    // Branch order matters: the disabled check comes first, so hovering a disabled button still
    // shows the 30% accent rather than accentDark.
    val bg = when {
        !enabled -> accent.copy(alpha = 0.3f)
        isHovered -> colors.accentDark
        else -> accent
    }
    val borderColor = if (enabled) colors.accentDark else colors.accentDark.copy(alpha = 0.3f)

    // Modifier order: clip comes first, so the background and the click ripple are cut to the
    // rounded shape. Padding comes last, so the whole padded area responds to clicks. The caller's
    // modifier wraps everything.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(Theme.shapes.lg))
            .hoverable(interactionSource = interactionSource)
            .background(bg)
            .border(1.dp, borderColor, RoundedCornerShape(Theme.shapes.lg))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 13.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label stays paper-colored even when disabled; the faded background alone signals the
        // disabled state.
        Text(
            label,
            color = colors.paper,
            style = Theme.typography.labelLarge.copy(
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = bodyFontFamily(),
                letterSpacing = (-0.1).sp
            )
        )
    }
}

/** Small variant of [SitePrimaryButton] with tighter padding and a 14sp label. */
@Composable
fun SitePrimaryButtonSm(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val colors = Theme.colors
    val accent = colors.accent

    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()

    // This uses the same precedence as the primary button: disabled wins over hover.
    val bg = when {
        !enabled -> accent.copy(alpha = 0.3f)
        isHovered -> colors.accentDark
        else -> accent
    }
    val borderColor = if (enabled) colors.accentDark else colors.accentDark.copy(alpha = 0.3f)

    // This uses the same modifier order as the primary button, with 18×9 dp padding instead of
    // 24×13.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(Theme.shapes.lg))
            .hoverable(interactionSource = interactionSource)
            .background(bg)
            .border(1.dp, borderColor, RoundedCornerShape(Theme.shapes.lg))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            label,
            color = colors.paper,
            style = Theme.typography.labelLarge.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = bodyFontFamily(),
                letterSpacing = (-0.1).sp
            )
        )
    }
}

/**
 * Secondary button: transparent, 1px accent-border, accentDark text + hover accent-tint.
 * Use [destructive] = true for destructive actions (colorScheme.error tinting).
 */
@Composable
fun SiteSecondaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    destructive: Boolean = false
) {
    val colors = Theme.colors

    // The tint is read only for the destructive border; a non-destructive border uses accentBorder
    // instead.
    val tint = if (destructive) Theme.colorScheme.error else colors.accent
    val textColor = if (destructive) Theme.colorScheme.error else colors.accentDark
    // One alpha fades the border and label together. A disabled destructive border gets 0.3 × 0.45
    // = 0.135 alpha.
    val effectiveAlpha = if (enabled) 1f else 0.45f

    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Hover shows accentTint only when enabled, and it is the same tint in destructive mode.
    val bg = if (isHovered && enabled) colors.accentTint else Color.Transparent

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(Theme.shapes.lg))
            .hoverable(interactionSource = interactionSource)
            .background(bg)
            .border(
                1.dp,
                if (destructive) tint.copy(alpha = 0.3f * effectiveAlpha)
                else colors.accentBorder.copy(alpha = effectiveAlpha),
                RoundedCornerShape(Theme.shapes.lg)
            )
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 13.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label's alpha comes from effectiveAlpha, so a disabled label is drawn at 45% of
        // textColor.
        Text(
            label,
            color = textColor.copy(alpha = effectiveAlpha),
            style = Theme.typography.labelLarge.copy(
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = bodyFontFamily(),
                letterSpacing = (-0.1).sp
            )
        )
    }
}

/*
 * Draws a settings-style row: an optional leading icon, a title with an optional description that
 * takes the free width, and a trailing cluster of minus button, value text and plus button. The
 * row keeps no count of its own, so the caller holds the number and must pass a new value after
 * onDecrement or onIncrement fires. The enabled flag drives three things together: the title
 * color, the dimming of the cluster and whether clicks reach the callbacks. The two private
 * helpers form a rounded clickable square that supplies a content color and a text glyph that
 * reads that color.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Stepper row (label · mono value · −/+). Uses the glass circle buttons;
 * while disabled the buttons are dimmed and their clicks are ignored.
 */
@Composable
fun StepperRow(
    title: String,
    value: String,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
) {
    // Read once so every text and icon below takes its color from the same theme palette.
    val colors = Theme.colors
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon slot is drawn only when a composable is given, inside a fixed 28dp box, so
        // icons of any size line up.
        icon?.let { IconBox(modifier = Modifier.size(28.dp)) { it() } }

        // Weight 1f lets the text column take all the width left after the icon and the fixed-size
        // stepper cluster, so long titles wrap rather than push the buttons off.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                title,
                style = TextStyle(
                    color = if (enabled) colors.offBlack else colors.muted,
                    fontSize = 16.sp,
                    fontFamily = bodyFontFamily(),
                    lineHeight = 21.sp,
                ),
            )
            description?.let {
                Text(
                    it,
                    style = TextStyle(
                        color = colors.muted,
                        fontSize = 13.sp,
                        fontFamily = bodyFontFamily(),
                        lineHeight = 17.sp,
                    ),
                )
            }
        }

        // Alpha 0.4 dims the buttons and the value as one unit when disabled, but the buttons
        // still receive taps; the guarded lambdas below are what drop them.
        Row(
            modifier = Modifier.alpha(if (enabled) 1f else 0.4f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keying remember on enabled and the callback rebuilds the guard lambda only when one
            // of them changes, so the button gets the same onClick instance across other
            // recompositions.
            GlassIconCircle(
                remember(enabled, onDecrement) { { if (enabled) onDecrement() } },
                "\u2212",
                size = 34.dp,
            ) { Icon(ChromeIcons.Minus, null, Modifier.size(16.dp), colors.offBlack) }
            // The fixed 36dp width with a monospaced, centered font keeps the buttons from
            // shifting as the value changes, for example from "9" to "10".
            Text(
                value,
                modifier = Modifier.width(36.dp),
                style = TextStyle(
                    color = colors.offBlack,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = monoFontFamily(),
                    textAlign = TextAlign.Center,
                ),
            )
            GlassIconCircle(
                remember(enabled, onIncrement) { { if (enabled) onIncrement() } },
                "+",
                size = 34.dp,
            ) { Icon(ChromeIcons.Plus, null, Modifier.size(16.dp), colors.offBlack) }
        }
    }
}

/**
 * The fixed 28dp square is clipped to the same 7dp rounded shape the shadow uses, so the
 * background and the click ripple stay inside the rounded corners.
 */
@Composable
private fun StepperButton(
    onClick: () -> Unit,
    enabled: Boolean,
    background: Color,
    contentColor: Color,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(28.dp)
            .shadow(elevation = 1.dp, shape = RoundedCornerShape(7.dp))
            .clip(RoundedCornerShape(7.dp))
            .background(background)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { CompositionLocalProvider(LocalContentColor provides contentColor) { content() } }
}

/**
 * The glyph takes its color from LocalContentColor, so it matches whatever color an enclosing
 * provider such as StepperButton sets.
 */
@Composable
private fun Glyph(symbol: String) {
    Text(
        symbol,
        style = TextStyle(
            color = LocalContentColor.current,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = bodyFontFamily(),
        ),
    )
}

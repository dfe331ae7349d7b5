/*
 * Draws a square, clickable box of the given size with its content centered, and takes its fill
 * and outline colors from the theme according to the variant. The box is clipped to a rounded
 * shape before the background and click handling are applied, so both follow the corners.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun TellenyIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: IconButtonVariant = IconButtonVariant.Plain,
    size: Dp = 40.dp,
    cornerRadius: Dp = 10.dp,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(cornerRadius)
    // Plain is fully transparent; Accent tints the accent color to 6% alpha for the fill and 32%
    // for the outline.
    val (bg, border) = when (variant) {
        IconButtonVariant.Plain -> Pair(Color.Transparent, Color.Transparent)
        IconButtonVariant.Outlined -> Pair(colors.cream, colors.border)
        IconButtonVariant.Accent -> Pair(
            colors.accent.copy(alpha = 0.06f),
            colors.accent.copy(alpha = 0.32f),
        )
    }
    // The border is added only for non-Plain variants; when enabled is false, taps are ignored,
    // but the colors stay the same.
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(bg)
            .then(
                if (variant != IconButtonVariant.Plain) Modifier.border(1.dp, border, shape) else Modifier
            )
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/*
 * Wraps the Material 3 horizontal and vertical dividers so that they default to 0.5dp thickness
 * and the theme's border color.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.5.dp,
    color: Color = Theme.colors.border,
) {
    // The full package name calls the Material version rather than recursing into this function of
    // the same name.
    androidx.compose.material3.HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color,
    )
}

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.5.dp,
    color: Color = Theme.colors.border,
) {
    // The full name prevents self-recursion here too.
    androidx.compose.material3.VerticalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color,
    )
}

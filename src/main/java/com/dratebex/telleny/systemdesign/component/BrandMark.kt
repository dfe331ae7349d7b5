/*
 * Draws the brand mark as a rounded square filled with a radial accent gradient, with a
 * glow-coloured shadow and one centred letter. Colours come from Theme.colors, and the corner
 * radius and letter size are both derived from the size parameter, so the mark scales as one
 * piece.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The Telleny brand mark: a rounded square with the accent gradient and
 * a single letter.
 *
 * ```kotlin
 * BrandMark()
 * BrandMark(size = 40.dp, letter = "T")
 * ```
 *
 * @param size Outer edge length of the rounded square.
 * @param letter Single character drawn inside the mark.
 */
@Composable
fun BrandMark(
    modifier: Modifier = Modifier,
    size: Dp = 56.dp,
    letter: String = "T",
) {
    val colors = Theme.colors
    // Holds the plain number of the dp size and is used only to scale the letter.
    val sizeValue = size.value
    val sizePx = with(LocalDensity.current) { size.toPx() }
    val gradient = Brush.radialGradient(
        colors = listOf(colors.accentLight, colors.accent, colors.accentDark),
        center = Offset(sizePx * 0.3f, sizePx * 0.25f),
        radius = Float.POSITIVE_INFINITY,
    )
    // The corner radius is a fixed fraction of the edge; for the default 56.dp it is 16.dp.
    val shape = RoundedCornerShape(size / 3.5f)
    // The shadow comes before the clip so the clip does not cut it off, and the clip comes before
    // the background so the gradient follows the rounded corners.
    Box(
        modifier = modifier
            .size(size)
            .shadow(elevation = 12.dp, shape = shape,
                ambientColor = colors.accentGlow, spotColor = colors.accentGlow)
            .clip(shape)
            .background(gradient),
        contentAlignment = Alignment.Center,
    ) {
        // The font size is 0.46 times the size number, so 56.dp gives 25.76.sp.
        Text(
            text = letter,
            style = TextStyle(
                color = Color(0xFFFFF5EE),
                fontSize = (sizeValue * 0.46f).sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
                letterSpacing = (-0.5).sp,
            ),
        )
    }
}

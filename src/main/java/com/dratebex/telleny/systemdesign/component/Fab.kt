/*
 * Draws a circular action button filled with the theme accent colour, showing one text glyph
 * centred in display type in the paper colour. When disabled it stays visible with a dimmed fill
 * and ignores clicks, and the content description is always attached for accessibility.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFloat
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * size sets both width and height, and the glyph's font size is 45% of its dp value in sp, so the
 * default 40 dp gives 18 sp.
 */
@Composable
fun Fab(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    glyph: String = "+",
    enabled: Boolean = true,
) {
    val colors = Theme.colors
    // Disabled keeps the accent hue at 30% alpha rather than switching colour.
    val bg = if (enabled) colors.accent else colors.accent.copy(alpha = 0.3f)
    // clip precedes background and clickable so the fill and press indication stay inside the
    // circle, and the caller's modifier comes first so its padding lands outside the button.
    Box(
        modifier = modifier
            .size(size)
            .elevationFloat(CircleShape)
            .clip(CircleShape)
            .background(bg)
            .clickable(enabled = enabled, onClick = onClick)
            .semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        // Glyph scales with the button size
        Text(
            text = glyph,
            style = TextStyle(
                fontFamily = displayFontFamily(),
                fontWeight = FontWeight.SemiBold,
                fontSize = (size.value * 0.45f).sp,
            ),
            color = colors.paper,
        )
    }
}

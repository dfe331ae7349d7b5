/*
 * Draws a full-width, 50dp-tall rounded button whose colors come from the style flag: Light gets a
 * paper-to-creamDark vertical gradient with the theme border, Dark gets a flat offBlack fill and
 * border. The modifier chain builds the shape, fill, outline and click area, and a row lays out an
 * optional fixed-size leading slot before the label.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/** A provider button: a bordered paper-to-cream gradient, or a solid dark fill. */
@Composable
fun ProviderButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ProviderButtonStyle = ProviderButtonStyle.Light,
    enabled: Boolean = true,
    leading: (@Composable () -> Unit)? = null,
) {
    val c = Theme.colors
    val dark = style == ProviderButtonStyle.Dark
    val shape = RoundedCornerShape(14.dp)
    // Dark repeats offBlack in a gradient so both styles hand background() the same Brush type,
    // giving a uniform fill.
    val bg = if (dark)
        Brush.verticalGradient(listOf(c.offBlack, c.offBlack))
    else
        Brush.verticalGradient(listOf(c.paper, c.creamDark))
    val border = if (dark) c.offBlack else c.border
    // The dark label color is a fixed literal, not a theme color, so theme changes leave it as is.
    val fg = if (dark) Color(0xFFF3E3D3) else c.offBlack

    // clip precedes background so the fill takes the rounded shape; padding comes last so the
    // whole 50dp area takes clicks, and enabled only gates clicks while colors stay the same.
    Row(
        modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(shape)
            .background(bg)
            .border(1.dp, border, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With no leading content the text starts right at the 18dp padding; otherwise a 22dp box
        // and a 12dp gap come first.
        if (leading != null) {
            Box(Modifier.size(22.dp), contentAlignment = Alignment.Center) { leading() }
        }
        Text(
            text = text,
            style = TextStyle(color = fg, fontSize = 14.5.sp, fontWeight = FontWeight.Medium,
                fontFamily = bodyFontFamily()),
        )
    }
}

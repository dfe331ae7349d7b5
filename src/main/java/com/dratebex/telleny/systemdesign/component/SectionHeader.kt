/*
 * Renders header text in the theme's muted color at 14sp in the body font, stretched to full
 * width. It has 16dp side insets, a 4dp top inset and no bottom inset. The caller's modifier comes
 * first in the chain, so the caller's size or padding sits outside these insets.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Muted section header text.
 */
@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    val colors = Theme.colors
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp, end = 16.dp),
        style = TextStyle(
            color = colors.muted,
            fontSize = 14.sp,
            fontFamily = bodyFontFamily(),
        ),
    )
}

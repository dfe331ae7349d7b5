/*
 * Draws one full-width row of mono microtext, with the label at the start and the optional
 * annotation at the far end. Both texts share one style, so only their colours differ. Those
 * colours default to the theme's dim and accentDark values.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Dense mono eyebrow with optional mono annotation: left-side label and a
 * right-aligned annotation, both in 9sp mono. No panel chrome — used as a
 * metadata strip on surfaces that need microtext without drawing a card.
 */
@Composable
public fun EditorialEyebrow(
    label: String,
    modifier: Modifier = Modifier,
    annotation: String? = null,
    labelColor: Color = Theme.colors.dim,
    annotationColor: Color = Theme.colors.accentDark,
): Unit {
    // The style is rebuilt on each recomposition and used by both Text calls, so the label and
    // annotation always match in font, size and tracking.
    val eyebrowStyle: TextStyle = TextStyle(
        fontFamily = monoFontFamily(),
        fontSize = 9.sp,
        letterSpacing = 1.62.sp,
    )
    // fillMaxWidth with SpaceBetween pushes the annotation to the far edge; without an annotation,
    // the lone label sits at the start.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, color = labelColor, style = eyebrowStyle)
        if (annotation != null) {
            Text(
                text = annotation,
                color = annotationColor,
                style = eyebrowStyle,
            )
        }
    }
}

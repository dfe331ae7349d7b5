/*
 * Draws a full-width column whose fill and border follow the given shape, with content stacked
 * from the top-left inside the padding. Defaults come from EditorialCardDefaults and the theme's
 * colors, and a non-null accent switches border color and width together.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Hairline-bordered surface for editorial content.
 *
 * `accentOutline` overrides the border color and widens the border to 2.dp when an accent is
 * required. When unset, `borderColor` and `borderWidth` are used.
 */
@Composable
fun EditorialCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = EditorialCardDefaults.contentPadding,
    shape: Shape = EditorialCardDefaults.shape,
    background: androidx.compose.ui.graphics.Color = Theme.colors.surfaceElevated,
    borderColor: androidx.compose.ui.graphics.Color = Theme.colors.border,
    borderWidth: androidx.compose.ui.unit.Dp = 1.dp,
    accentOutline: androidx.compose.ui.graphics.Color? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Example: accentOutline red with borderColor grey gives a red border, while a null accent
    // falls back to grey.
    val resolvedBorder = accentOutline ?: borderColor
    // An accent always forces 2.dp and overrides any borderWidth the caller passed.
    val resolvedWidth = if (accentOutline != null) 2.dp else borderWidth
    // The clip comes before the background so the fill stays inside the shape's corners, and the
    // border is drawn over it on the same shape. Padding comes last so it insets only the content,
    // not the fill or the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(background)
            .border(BorderStroke(resolvedWidth, resolvedBorder), shape)
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

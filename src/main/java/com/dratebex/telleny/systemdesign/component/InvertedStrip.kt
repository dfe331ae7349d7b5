/*
 * Provides a dark, rounded strip container whose children inherit a cream content color and text
 * style through composition locals. It also provides two thin vertical dividers that default to
 * that inherited color and draw it at 30% of its alpha, so they show as faint rules on the strip.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Rounded off-black strip that lays out [content] in a Row, with cream
 * content color and medium-weight body text.
 */
@Composable
fun InvertedStrip(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = InvertedStripDefaults.contentPadding,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(InvertedStripDefaults.contentGap),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit,
) {
    val shape = RoundedCornerShape(Theme.shapes.xl)
    val ink = Theme.colors.cream
    // The locals wrap the Row, so every child inherits cream, including the dividers' default
    // color. The text style also carries the color, so a Text with no explicit color renders cream
    // as well.
    CompositionLocalProvider(
        LocalContentColor provides ink,
        LocalTextStyle provides Theme.text.bodyS.copy(color = ink, fontWeight = FontWeight.Medium),
    ) {
        // The caller's modifier comes first, and clip then background use the same shape, so the
        // fill and any overflowing children stay inside the rounded corners. Padding comes last,
        // so the padded area is painted too.
        Row(
            modifier = modifier
                .clip(shape)
                .background(Theme.colors.offBlack, shape)
                .padding(contentPadding),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            content = content,
        )
    }
}

/**
 * Draws a divider with a fixed height from the defaults rather than the strip's height, so it
 * needs no RowScope. Alpha is scaled, not replaced: an alpha of 1.0 becomes 0.3 and 0.5 becomes
 * 0.15.
 */
@Composable
fun InvertedStripDivider(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
) {
    Box(
        modifier
            .height(InvertedStripDefaults.dividerHeight)
            .width(InvertedStripDefaults.hairline)
            .background(color.copy(alpha = color.alpha * 0.3f)),
    )
}

/**
 * Full-height hairline divider for use inside an InvertedStrip Row.
 * Renders a vertical rule spanning the full strip height.
 */
@Composable
fun RowScope.InvertedStripFillDivider(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
) {
    // Uses the same alpha scaling as InvertedStripDivider, but takes its height from
    // fillMaxHeight.
    Box(
        modifier
            .fillMaxHeight()
            .width(InvertedStripDefaults.hairline)
            .background(color.copy(alpha = color.alpha * 0.3f)),
    )
}

/*
 * Draws a compact row in which an optional round dot and a one-line label share one fade factor
 * taken from the enabled flag, with spacing and dot size read from CardEyebrowDefaults.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * A card eyebrow row: an optional small accent dot followed by a single-line label.
 *
 * [showDot] toggles the leading dot. When [enabled] is false, both the dot and the
 * label are drawn at reduced alpha.
 */
@Composable
internal fun CardEyebrow(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Theme.colors.accentDark,
    dotColor: Color = Theme.colors.accent,
    showDot: Boolean = true,
) {
    // This factor multiplies each color's own alpha rather than replacing it, so a color already
    // at 0.5 alpha becomes 0.5 × 0.45 = 0.225 when disabled.
    val alpha = if (enabled) 1f else 0.45f
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(CardEyebrowDefaults.DotGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the dot hidden the row has a single child, so spacedBy adds no gap and the label
        // starts flush with the row's edge.
        if (showDot) {
            Box(
                modifier = Modifier
                    .size(CardEyebrowDefaults.DotDiameter)
                    .background(color = dotColor.copy(alpha = dotColor.alpha * alpha), shape = CircleShape),
            )
        }
        // Long labels are cut to one line with an ellipsis, so the row stays one text line tall.
        Text(
            text = label,
            style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
            color = color.copy(alpha = color.alpha * alpha),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

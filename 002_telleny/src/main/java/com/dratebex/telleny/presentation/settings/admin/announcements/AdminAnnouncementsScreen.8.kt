/*
 * Private composables for the admin announcements screen that render a status pill, a flagged
 * warning row, and body and caption text, all reading colors and typography from Theme.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
internal fun StatusTag(label: String, tone: String) {
    val theme = Theme
    val colors = theme.colors
    // Tone strings are matched exactly, so any unrecognised or differently cased tone falls back
    // to the muted color.
    val color = when (tone) {
        "failed" -> colors.rejected
        "done" -> colors.progressGreen
        "ready" -> colors.accentDark
        "working" -> colors.secondary
        else -> colors.muted
    }
    val shape = RoundedCornerShape(6.dp)
    // Modifier order matters here: clip comes first so the faint background fills only the rounded
    // shape, the border reuses that shape, and padding comes last so it lands inside the border.
    Text(
        text = label,
        style = theme.typography.labelSmall,
        color = color,
        modifier = Modifier
            .clip(shape)
            .background(color.copy(alpha = 0.08f))
            .border(0.5.dp, color.copy(alpha = 0.3f), shape)
            .padding(horizontal = 8.dp, vertical = 3.dp),
    )
}

@Composable
internal fun Warning(text: String) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon is decorative, so it has no content description; with top alignment, its 2dp
        // top padding nudges it down toward the first line of text.
        Icon(
            imageVector = ChromeIcons.flag,
            contentDescription = null,
            tint = Theme.colors.rejected,
            modifier = Modifier
                .size(16.dp)
                .padding(top = 2.dp),
        )
        Text(
            text = text,
            color = Theme.colors.offBlack,
            style = Theme.typography.bodySmall,
        )
    }
}

@Composable
internal fun Body(
    text: String,
    modifier: Modifier = Modifier,
    muted: Boolean = false,
) {
    // Muted switches only the color, and the bodyMedium style stays the same.
    Text(
        text = text,
        modifier = modifier,
        style = Theme.typography.bodyMedium,
        color = if (muted) Theme.colors.muted else Theme.colors.offBlack,
    )
}

@Composable
internal fun Caption(text: String, modifier: Modifier = Modifier) {
    // Unlike Body, a caption is always muted and uses the smaller bodySmall style.
    Text(
        text = text,
        modifier = modifier,
        style = Theme.typography.bodySmall,
        color = Theme.colors.muted,
    )
}

/*
 * Draws a rounded, bordered, clickable settings tile: an accent-tinted icon badge beside a
 * semibold title, with a muted value line underneath. QuickTile is private, so only code in this
 * file can place it, and the caller supplies sizing through modifier and the tap action through
 * onClick.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
internal fun QuickTile(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    valueText: String,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(18.dp)
    // The caller's modifier comes first, so its size or weight sets the outer bounds. Clip
    // precedes background so the fill follows the 18dp corners. Clickable precedes padding so the
    // whole tile, padding included, takes taps and the ripple stays inside the shape.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 18.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The 32dp circle uses the accent colour at 8% alpha for its fill and 15% for its
            // border, which keeps the badge faint behind the 16dp icon.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Theme.colors.accent.copy(alpha = 0.08f))
                    .border(0.5.dp, Theme.colors.accent.copy(alpha = 0.15f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // With a null contentDescription, screen readers skip the icon and the title text
                // carries the meaning.
                Icon(imageVector = icon, contentDescription = null, tint = Theme.colors.accent.copy(alpha = 0.75f), modifier = Modifier.size(16.dp))
            }
            Text(
                text = title,
                style = Theme.typography.titleSmall.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = displayFontFamily()
                ),
                color = Theme.colors.offBlack
            )
        }
        // Sits 12dp below the icon-and-title row because of the column's spacedBy.
        Text(
            text = valueText,
            style = Theme.typography.bodyMedium,
            color = Theme.colors.muted
        )
    }
}

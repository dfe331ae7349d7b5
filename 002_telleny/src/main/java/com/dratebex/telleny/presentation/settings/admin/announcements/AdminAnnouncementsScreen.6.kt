/*
 * Draws a static card showing how an admin announcement would look as a lock-screen notification.
 * The caller passes the labels object l, which supplies the app name and time text, plus the title
 * and body. Nothing here holds state, so the card redraws from those arguments alone.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// Preview of how an announcement looks on a lock screen: a card with the app name,
// the time label, the title and the text.
@Composable
internal fun LockScreenPreview(l: AnnouncementsLabels, title: String, text: String) {
    // One shape value serves both clip and border, so the outline follows the same 22dp corners
    // that the fill is cut to.
    val shape = RoundedCornerShape(22.dp)
    // Order matters: clip comes before background so the fill stays inside the rounded shape, and
    // padding comes last so the 16dp inset sits inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper)
            .border(0.5.dp, Theme.colors.border, shape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 20dp rounded dark square with one centred letter stands in as the app icon.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(Theme.colors.offBlack),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "T",
                    style = Theme.typography.labelSmall,
                    color = Theme.colors.cream,
                )
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the app name all the leftover width and pushes the time label to
            // the right edge, so a long name shrinks before the time does.
            Text(
                text = l.appName,
                style = Theme.typography.labelMedium,
                color = Theme.colors.muted,
                modifier = Modifier.weight(1f),
            )
            Text(
                text = l.now,
                style = Theme.typography.labelMedium,
                color = Theme.colors.muted,
            )
        }
        // A blank title still takes up a line so the card keeps its height.
        Text(
            text = title.ifBlank { " " },
            style = Theme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            color = Theme.colors.offBlack,
        )
        // The body is shown as given, so an empty string takes no height, unlike the title.
        Text(
            text = text,
            style = Theme.typography.bodyMedium,
            color = Theme.colors.offBlack,
        )
    }
}

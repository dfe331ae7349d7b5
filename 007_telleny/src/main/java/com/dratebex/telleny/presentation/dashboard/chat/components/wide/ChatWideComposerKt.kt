/*
 * Two private composables draw small bordered controls for a chat composer from Theme colors: a
 * square clickable icon button and a pill-shaped text chip. Both clip before painting the
 * background, so the fill follows the same shape the border is drawn with.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
internal fun ComposerIconButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    accentActive: Boolean = false,
) {
    val c = Theme.colors
    // All three colors switch on accentActive together; by default the button uses cream fill, the
    // plain border and a muted icon.
    val bg = if (accentActive) c.accentTint else c.cream
    val border = if (accentActive) c.accentBorder else c.border
    val fg = if (accentActive) c.accentDark else c.muted
    Box(
        modifier =
            Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(bg)
                .border(1.dp, border, RoundedCornerShape(10.dp))
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = contentDescription, modifier = Modifier.size(18.dp), tint = fg)
    }
}

@Composable
internal fun HintChip(label: String) {
    Box(
        modifier =
            Modifier
                .clip(CircleShape)
                .background(Theme.colors.cream)
                .border(1.dp, Theme.colors.border, CircleShape)
                .padding(horizontal = 10.dp, vertical = 6.dp),
    ) {
        // The chip has no click handler and only shows the label.
        Text(label, color = Theme.colors.dim, style = Theme.text.monoStamp)
    }
}

/*
 * Builds one chat-mode row for a dropdown menu: a bold label, a "Soon" badge when the mode is
 * disabled, a one-line description underneath, and a leading icon whose tint reflects the mode's
 * state.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.DropdownMenuItem
import com.dratebex.telleny.systemdesign.theme.TelleAccent
import com.dratebex.telleny.systemdesign.theme.TelleOnSurface
import com.dratebex.telleny.systemdesign.theme.TelleOnSurfaceVariant
import com.dratebex.telleny.systemdesign.theme.TelleSurfaceElevated2

// One dropdown row for a chat mode; the selected state is exposed to accessibility services.
@Composable
private fun ModeMenuItem(
    label: String,
    description: String,
    icon: ImageVector,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Click handling is passed straight through, and the enabled flag gates it. The icon tint
    // checks selected before enabled, so a selected mode shows the accent colour even when
    // disabled; an unselected disabled mode gets the variant colour at half alpha.
    DropdownMenuItem(
        text = {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The label switches to the variant colour when the mode is disabled, matching
                    // the dimmed icon.
                    Text(label, fontWeight = FontWeight.SemiBold, color = if (enabled) TelleOnSurface else TelleOnSurfaceVariant)
                    // Every disabled mode gets the badge, placed 8 dp after the label.
                    if (!enabled) {
                        Spacer(Modifier.width(8.dp))
                        // Clip comes before background so the fill follows the 4 dp rounded
                        // corners, and padding comes after background so the fill surrounds the
                        // text.
                        Box(Modifier.clip(RoundedCornerShape(4.dp)).background(TelleSurfaceElevated2).padding(horizontal = 6.dp, vertical = 2.dp)) {
                            Text("Soon", style = MaterialTheme.typography.labelSmall, color = TelleOnSurfaceVariant)
                        }
                    }
                }
                // The description is capped at one line, so long text is cut off rather than
                // making the row taller.
                Text(description, style = MaterialTheme.typography.labelSmall, color = TelleOnSurfaceVariant, maxLines = 1)
            }
        },
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.widthIn(min = 280.dp).semantics { this.selected = selected },
        leadingIcon = { Icon(imageVector = icon, contentDescription = null, tint = if (selected) TelleAccent else if (enabled) TelleOnSurfaceVariant else TelleOnSurfaceVariant.copy(alpha = 0.5f)) },
    )
}

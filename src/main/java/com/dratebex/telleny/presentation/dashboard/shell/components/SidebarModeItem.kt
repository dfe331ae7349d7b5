/*
 * One row of the sidebar's mode list: the mode's icon and label, tinted and filled when it is the
 * active mode, reporting taps through onClick.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Renders a clickable row with the Tab role; selection changes only colors, so selected and
 * unselected rows keep the same size and layout.
 */
@Composable
internal fun SidebarModeItem(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One ink color serves both icon and label, so they switch together between accentDark when
    // selected and offBlack otherwise.
    val ink = if (selected) Theme.colors.accentDark else Theme.colors.offBlack
    // Clip comes before background and clickable so the tint and the press indication follow the
    // rounded corners; padding comes last so the whole padded area, not just the content, takes
    // taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(RailMetrics.Pointer.modeRadius))
            .background(if (selected) Theme.colors.accentTint else Color.Transparent)
            .clickable(role = Role.Tab, onClick = onClick)
            .padding(horizontal = RailMetrics.Pointer.modeInset, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description; the label text beside it carries the mode's name.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = ink)
        Text(text = label, style = Theme.text.bodyM, color = ink)
    }
}

/*
 * Two small pill-shaped labels: a tinted chip with a fixed book icon, and a badge outlined in a
 * colour the caller passes in. Both lay out an icon, a spacer and monospace text in a vertically
 * centred row, and take their shape, colours and spacing from Theme.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/** Pill-shaped chip with a book icon and a monospace label. */
@Composable
private fun ScopeChip(text: String, modifier: Modifier = Modifier) {
    // Background comes before padding, so the tint fills the padded area as well.
    Row(
        modifier = modifier
            .background(Theme.colors.accentTint, RoundedCornerShape(Theme.shapes.pill))
            .padding(horizontal = Theme.spacing.sm, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description makes screen readers skip the icon and read only the text.
        Icon(
            imageVector = LibraryMark.book,
            contentDescription = null,
            modifier = Modifier.size(11.dp),
            tint = Theme.colors.offBlack,
        )
        Spacer(Modifier.width(Theme.spacing.xs))
        Text(text = text, color = Theme.colors.offBlack, style = Theme.text.monoStamp)
    }
}

/**
 * One tone colours the border, icon and text, and the border is drawn at half opacity.
 */
@Composable
internal fun StateBadge(
    text: String,
    icon: ImageVector,
    tone: Color,
) {
    Row(
        modifier = Modifier
            .border(1.dp, tone.copy(alpha = 0.5f), RoundedCornerShape(Theme.shapes.pill))
            .padding(horizontal = Theme.spacing.xs + 2.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = tone,
        )
        // This gap is a fixed 3dp, whereas ScopeChip uses Theme.spacing.xs.
        Spacer(Modifier.width(3.dp))
        Text(text = text, color = tone, style = Theme.text.monoStamp)
    }
}

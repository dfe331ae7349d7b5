/*
 * Renders small pill-shaped text buttons, one with plain text and one with a leading icon, both
 * tinted by a single tone colour that defaults to the theme's muted colour. Each marks itself with
 * the Button role and shows a hand cursor on hover.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun TextAction(
    label: String,
    tone: Color = Theme.colors.muted,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clip comes before clickable so the default press ripple stays inside the pill. Padding comes
    // after clickable, so the padded area is part of the touch target.
    Text(
        text = label,
        modifier = modifier
            .clip(RoundedCornerShape(Theme.shapes.pill))
            .clickable(role = Role.Button, onClick = onClick)
            .pointerHoverIcon(PointerIcon.Hand)
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.sm),
        color = tone,
        style = Theme.text.bodyS,
    )
}

@Composable
fun IconTextAction(
    label: String,
    icon: ImageVector,
    tone: Color = Theme.colors.muted,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Remembered so the clickable and the hover collector share one source across recompositions.
    // A fresh source on each recomposition would drop the hover state.
    val interactionSource = remember { MutableInteractionSource() }
    // Switching this value recomposes the row, which swaps its background fill.
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Clip precedes background so the hover fill is rounded. With indication set to null there is
    // no ripple, so the hover fill is the only pointer feedback. The row is at least 36dp tall.
    Row(
        modifier = modifier
            .heightIn(min = 36.dp)
            .clip(RoundedCornerShape(Theme.shapes.pill))
            .background(if (isHovered) Theme.colors.creamDark else Color.Transparent)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            )
            .pointerHoverIcon(PointerIcon.Hand)
            .padding(horizontal = Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description, since the adjacent label already names the action.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(13.dp),
            tint = tone,
        )
        // The gap is the theme's xs spacing plus 2dp.
        Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
        Text(
            text = label,
            color = tone,
            style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
        )
    }
}

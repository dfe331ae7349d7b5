/*
 * Renders the toolbar shown during multi-select mode. It holds no state of its own: the caller
 * supplies the selected count and the two callbacks, and must recompose with a new count for the
 * pill to update. The close icon forwards taps to onClose and the delete button forwards taps to
 * onDelete. countLabel turns the count into the pill's text.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Bulk-select toolbar for multi-select mode.
 *
 * Layout: an editorial `×` (exit mode) · an accent count pill · flex spacer ·
 * a `Sm` destructive secondary button on the right. Items are spaced via
 * `spacedBy(spacing.md)` and centred vertically.
 *
 * The container is a paper card with a border line, drawn with the theme's
 * `xl` rounded shape.
 *
 * [deleteLabel] defaults to `"delete"`.
 */
@Composable
fun MultiSelectBar(
    count: Int,
    onClose: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    deleteLabel: String = "delete",
) {
    val colors = Theme.colors
    // Both the border stroke and the clipped background share this exact
    // shape, so the rounded edge is identical for the fill and the line.
    val shape = RoundedCornerShape(Theme.shapes.xl)
    // The caller's modifier comes first, so its own sizing and offsets wrap the whole bar.
    // Background and border come before the padding, so they cover the padded area and the content
    // sits inset from the line.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.paper, shape)
            .border(1.dp, colors.border, shape)
            .clip(shape)
            .padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A Huge-sized tap target holding a frameless editorial `×`.
        TellenyIconButton(
            onClick = onClose,
            variant = IconButtonVariant.Plain,
            size = Theme.spacing.huge,
        ) {
            // The × is plain text in a display style, so its size follows the theme typography
            // rather than an icon size.
            Text(
                text = "×",
                style = Theme.text.displayM,
                color = colors.offBlack,
            )
        }

        // CircleShape rounds the corners by half the height, so this wider-than-tall box gets
        // rounded pill ends around the count text.
        Box(
            modifier = Modifier
                .background(colors.accentTint, CircleShape)
                .border(1.dp, colors.accentBorder, CircleShape)
                .padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.xs)
        ) {
            Text(
                text = countLabel(count),
                style = Theme.text.monoTag.copy(fontWeight = FontWeight.SemiBold),
                color = colors.accentDark,
            )
        }

        // A weight of 1f takes all width left after the fixed children, pushing the delete button
        // to the far end. spacedBy still adds an md gap on both sides of the spacer.
        Spacer(Modifier.weight(1f))

        // Destructive, unfilled secondary button at small size.
        EditorialSecondaryButton(
            label = deleteLabel,
            onClick = onDelete,
            destructive = true,
            size = EditorialButtonSize.Sm,
            fillWidth = false,
        )
    }
}

/**
 * Any Int is printed as given, with no range check, so 3 gives "3 selected" and 0 gives "0
 * selected".
 */
private fun countLabel(count: Int): String =
    if (count == 1) "1 selected" else "$count selected"

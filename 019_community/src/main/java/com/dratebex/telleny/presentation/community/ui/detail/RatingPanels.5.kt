/*
 * Renders the body of one human rating panel inside a caller's Column, so it can sit among other
 * column children. A head row with the source mark, name and caption is always drawn first. Below
 * it, the code takes one of two exclusive branches: an empty nudge when no usable score exists, or
 * a score row followed by the histogram. The early return in the empty branch is what lets the
 * score branch treat mean as non-null.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_empty
import com.dratebex.telleny.contracts.publishing.RatingPanelDTO
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MarkDisc
import com.dratebex.telleny.presentation.community.ui.oneDecimal
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Human rating panel content: a head with the source icon, name and caption, then
 * either the mean with its stars, count and histogram, or an empty nudge when the
 * panel has no ratings yet.
 */
@Composable
private fun ColumnScope.HumanPanelContent(
    mean: Double?,
    panel: RatingPanelDTO,
    summaryA11y: String,
    icon: ImageVector,
    name: String,
    caption: StringResource,
    countText: String,
) {
    // Panel head — a per-source icon mark on a muted disc, then the name + a caption
    // of at most two lines.
    Row(verticalAlignment = Alignment.CenterVertically) {
        MarkDisc(icon = icon, tint = Theme.colors.muted)
        // The same sm + 2.dp step reappears below the head, so the horizontal gap after the disc
        // and the vertical gap under the head stay equal.
        Spacer(Modifier.width(Theme.spacing.sm + 2.dp))
        Column {
            Text(
                name,
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
                color = Theme.colors.offBlack,
            )
            Text(
                stringResource(caption),
                style = Theme.text.bodyXs,
                color = Theme.colors.dim,
                maxLines = 2,
            )
        }
    }
    Spacer(Modifier.height(Theme.spacing.sm + 2.dp))
    // Either condition alone picks the nudge; for example, mean 4.2 with count 0 still shows the
    // empty state, so a score never appears for a panel with no ratings.
    if (mean == null || panel.count == 0L) {
        // Empty nudge instead of a score.
        Row(
            Modifier.padding(vertical = Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null description leaves the star decorative; the nudge text carries the meaning
            // for screen readers.
            Icon(LibraryMark.star, null, modifier = Modifier.size(14.dp), tint = Theme.colors.border)
            Spacer(Modifier.width(Theme.spacing.sm))
            Text(
                stringResource(Res.string.community_panel_empty),
                style = Theme.text.displayN,
                color = Theme.colors.dim,
            )
        }
        // Returning here skips the score row and Histogram entirely, so neither is ever composed
        // for an empty panel.
        return
    }
    // One merged group for TalkBack, labelled by the summary; the numeral and the
    // star/count column are silenced so nothing is read twice.
    Row(
        Modifier.semantics(mergeDescendants = true) { contentDescription = summaryA11y },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Past the guard, mean is smart-cast to non-null, so oneDecimal always gets a real value
        // here.
        Text(
            oneDecimal(mean),
            modifier = Modifier.clearAndSetSemantics {},
            style = Theme.text.displayL,
            color = Theme.colors.offBlack,
        )
        Spacer(Modifier.width(Theme.spacing.sm))
        Column(
            modifier = Modifier.clearAndSetSemantics {},
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // StarRow and the numeral both take the same mean, so the stars and the printed figure
            // cannot disagree.
            StarRow(mean)
            // countText is formatted by the caller; this composable only styles it.
            Text(countText, style = Theme.text.monoTag, color = Theme.colors.dim)
        }
    }
    Spacer(Modifier.height(Theme.spacing.sm))
    // Histogram receives the whole panel and is reached only when the count is non-zero and a mean
    // exists.
    Histogram(panel)
}

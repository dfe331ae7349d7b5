/*
 * Renders a rating histogram for one RatingPanelDTO as a column of rows. Each row shows a star
 * label, a star icon, a bar scaled against the sum of all counts, and the grouped count. The row's
 * accessibility text is built from two plural resources and set on the merged row.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_bar_a11y
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_count
import com.dratebex.telleny.contracts.publishing.RatingPanelDTO
import com.dratebex.telleny.presentation.community.ui.groupedCount
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource

// Draws one row per star level, from five stars down to one, with its bar and count.
@Composable
internal fun Histogram(panel: RatingPanelDTO) {
    // The sum is floored at 1 so the division below never divides by zero. When every count is
    // zero, no bar is drawn anyway because of the count > 0 check.
    val total = panel.histogram.sum().coerceAtLeast(1L)
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (stars in 5 downTo 1) {
            // Index stars - 1 maps one star to index 0. A histogram shorter than five entries
            // reads the missing levels as 0 instead of throwing.
            val count = panel.histogram.getOrElse(stars - 1) { 0L }
            // The inner plural (keyed on count as an Int) formats the grouped count, and the
            // result is passed as an argument to the outer plural, which is keyed on stars.
            val a11y = pluralStringResource(Res.plurals.community_panel_bar_a11y, stars, stars,
                pluralStringResource(Res.plurals.community_panel_count, count.toInt(),
                    groupedCount(count)))
            // The row merges its descendants' semantics and gets its description from
            // a11y. The children replace their own semantics below, so the row's text is
            // what gets announced.
            Row(
                Modifier.fillMaxWidth().semantics(mergeDescendants = true) {
                    contentDescription = a11y
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "$stars",
                    Modifier.width(10.dp).clearAndSetSemantics { },
                    color = Theme.colors.muted,
                    style = Theme.text.monoStamp,
                )
                Icon(ChromeIcons.star, null, Modifier.size(8.dp), tint = Theme.colors.dim)
                Spacer(Modifier.width(Theme.spacing.sm))
                // The track always fills the width left between the two spacers.
                Box(
                    Modifier.weight(1f).height(6.dp)
                        .clip(RoundedCornerShape(Theme.shapes.pill))
                        .background(Theme.colors.creamDark),
                ) {
                    if (count > 0) {
                        // The fill width is count / total. For example, with a histogram of [1, 0,
                        // 2, 3, 4] the total is 10, so the five-star bar fills 0.4 of the track. A
                        // minimum of 4 dp keeps very small nonzero counts visible.
                        Box(
                            Modifier.fillMaxWidth(count.toFloat() / total.toFloat())
                                .widthIn(min = 4.dp).height(6.dp)
                                .clip(RoundedCornerShape(Theme.shapes.pill))
                                .background(Theme.colors.accent),
                        )
                    }
                }
                Spacer(Modifier.width(Theme.spacing.sm))
                // A minimum width of 18 dp keeps short counts from shrinking the trailing column.
                Text(
                    groupedCount(count),
                    Modifier.widthIn(min = 18.dp).clearAndSetSemantics { },
                    color = Theme.colors.dim,
                    style = Theme.text.monoStamp,
                )
            }
        }
    }
}

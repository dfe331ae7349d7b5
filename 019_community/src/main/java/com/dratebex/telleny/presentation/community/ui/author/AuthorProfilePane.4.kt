/*
 * Renders titled sections and a stat-card grid for the author profile. Section stacks a header row
 * (icon, title, muted caption) above its content in a test-tagged, spaced column. StatsLayout uses
 * the cards' intrinsic widths to pick one row or two columns, then gives every cell the same width
 * and stacks the rows with a fixed gap.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.ui.LibrarySectionTitle
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
internal fun Section(
    icon: ImageVector,
    title: String,
    trailing: String?,
    tag: String,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        modifier = Modifier.testTag(tag),
    ) {
        LibrarySectionTitle(
            icon = icon,
            text = title,
            trailing = { sectionTrailing(trailing) },
        )
        // The content sits below the header, separated by the same medium spacing used between all
        // children.
        content()
    }
}

/** Lays the stat cards out in equal-width cells: all [count] in a single row
 *  when [count] cells of the widest card's intrinsic width fit in `maxWidth`,
 *  otherwise two per row. */
@Composable
internal fun StatsLayout(
    count: Int,
    content: @Composable () -> Unit,
) {
    // Keyed on count, so the policy is rebuilt only when the number of cards changes.
    val policy = remember(count) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
                // Widest natural width of any card, used to decide whether one row fits.
                val maxIntrinsicPerCard = measurables.maxOfOrNull { it.maxIntrinsicWidth(constraints.maxHeight) } ?: 0
                // Example: four cards whose widest is 80px need 320px, so at 360px they share one
                // row at 90px each, while at 300px they wrap two per row at 150px each.
                val expanded = maxIntrinsicPerCard * count <= constraints.maxWidth
                // With zero cards the check passes (0 ≤ maxWidth), and the coercion keeps the
                // column count at one, avoiding division by zero.
                val cols = if (expanded) count.coerceAtLeast(1) else 2
                val colWidth = constraints.maxWidth / cols
                val placeables = measurables.map { measurable ->
                    measurable.measure(
                        constraints.copy(
                            minWidth = colWidth,
                            maxWidth = colWidth,
                        ),
                    )
                }
                // An odd card count in two-column mode leaves the last row with one card and an
                // empty right cell.
                val rows = placeables.chunked(cols)
                val gap = 14.dp.roundToPx()
                // Each row is as tall as its tallest card, and the cards are top-aligned within
                // it.
                val rowHeights = rows.map { rowPlaceables -> rowPlaceables.maxOf { it.height } }
                // Gaps go only between rows, so three rows get two gaps and an empty layout has
                // height 0.
                val totalHeight = rowHeights.sum() + gap * (rows.size - 1).coerceAtLeast(0)
                return layout(constraints.maxWidth, totalHeight) {
                    var y = 0
                    rows.forEachIndexed { rowIndex, rowPlaceables ->
                        rowPlaceables.forEachIndexed { colIndex, placeable ->
                            placeable.placeRelative(colIndex * colWidth, y)
                        }
                        y += rowHeights[rowIndex] + gap
                    }
                }
            }
        }
    }
    // Filling the width makes constraints.maxWidth the parent's width, which the column math
    // divides.
    Layout(
        content = content,
        modifier = Modifier.fillMaxWidth(),
        measurePolicy = policy,
    )
}

/*
 * Wraps count/label chips into rows within the incoming max width, stops after a set number of
 * lines and shows a badge when chips are left out. The measure pass subcomposes each chip and the
 * badge, measures them at natural size, then walks the chips in order with a shared cursor of row,
 * x, y and row height. Chips accepted before the first rejected one are placed, and the badge
 * takes the cursor position after them.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.systemdesign.component.CountChip
import kotlin.math.max

// Chip-flow layout helpers for the library workspace: the content of a single
// count chip, the overflow badge, and the measuring pass that wraps chips into
// rows, limits them to a number of lines and places the chips that were measured.
@Composable
private fun ChipFlowRowChip(
    value: Int,
    label: String,
) {
    CountChip(value = value, label = label)
}

@Composable
private fun ChipFlowRowOverflow(
    chips: List<Pair<Int, String>>,
) {
    CountChip(value = chips.size, label = "+")
}

internal fun androidx.compose.ui.layout.SubcomposeMeasureScope.ChipFlowRowMeasure(
    gap: Dp,
    chips: List<Pair<Int, String>>,
    maxLines: Int,
    constraints: Constraints,
): androidx.compose.ui.layout.MeasureResult {
    data class PlacedChip(val placeable: Placeable, val x: Int, val y: Int)

    val gapPx = gap.roundToPx()
    val maxWidth = constraints.maxWidth
    // Default Constraints are unbounded, so every chip and the badge report their natural size
    // instead of being squeezed.
    val unboundedConstraints = Constraints()
    val chipMeasurables = chips.mapIndexed { index, (count, label) ->
        subcompose("chip_$index") {
            ChipFlowRowChip(value = count, label = label)
        }.first()
    }
    val chipPlaceables = chipMeasurables.map { it.measure(unboundedConstraints) }
    val overflowPlaceable = subcompose("overflow") {
        ChipFlowRowOverflow(chips = chips)
    }.first().measure(unboundedConstraints)

    val placed = mutableListOf<PlacedChip>()
    var currentRow = 0
    var currentX = 0
    var currentY = 0
    var rowHeight = 0
    var firstHiddenIndex = chips.size

    for (index in chipPlaceables.indices) {
        val placeable = chipPlaceables[index]
        // A chip that is first in its row never wraps, so a chip wider than maxWidth still sits
        // alone at x 0.
        val needsNewRow = currentX > 0 && currentX + gapPx + placeable.width > maxWidth
        if (needsNewRow) {
            currentRow += 1
            currentX = 0
            currentY += rowHeight + gapPx
            rowHeight = 0
        }

        // With maxLines 0 the first chip already fails here, which hides every chip.
        if (currentRow >= maxLines) {
            firstHiddenIndex = index
            break
        }

        // On the last allowed line, keep room for the overflow badge when more chips follow.
        val reserveOverflow = currentRow == maxLines - 1 && index < chipPlaceables.lastIndex
        if (reserveOverflow) {
            val widthWithOverflow = if (currentX == 0) {
                placeable.width + gapPx + overflowPlaceable.width
            } else {
                currentX + gapPx + placeable.width + gapPx + overflowPlaceable.width
            }
            // Example: maxWidth 100, gap 8, currentX 40, chip 30 and badge 20 give 40+8+30+8+20 =
            // 106, so this chip and all later ones are hidden.
            if (widthWithOverflow > maxWidth) {
                firstHiddenIndex = index
                break
            }
        }

        val x = if (currentX == 0) 0 else currentX + gapPx
        placed.add(PlacedChip(placeable, x, currentY))
        currentX = x + placeable.width
        rowHeight = max(rowHeight, placeable.height)
    }

    // When the loop finishes, firstHiddenIndex stays at chips.size, which gives zero hidden chips
    // and no badge.
    val hiddenCount = chips.size - firstHiddenIndex
    val showOverflow = hiddenCount > 0
    var overflowX = 0
    var overflowY = 0
    if (showOverflow) {
        overflowX = if (currentX == 0) 0 else currentX + gapPx
        overflowY = currentY
    }

    val totalHeight = if (placed.isEmpty() && !showOverflow) {
        0
    } else {
        // The last row's height includes the badge height only when the badge is shown.
        val finalHeight = rowHeight.takeIf { showOverflow }
            ?.let { max(it, overflowPlaceable.height) }
            ?: rowHeight
        currentY + finalHeight
    }

    return layout(maxWidth, totalHeight) {
        placed.forEach { (placeable, x, y) ->
            placeable.placeRelative(x, y)
        }
        if (showOverflow) {
            overflowPlaceable.placeRelative(overflowX, overflowY)
        }
    }
}

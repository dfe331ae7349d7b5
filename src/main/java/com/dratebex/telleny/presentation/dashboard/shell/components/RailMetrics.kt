/*
 * Groups the sizes and on/off layout switches that rail rows, blocks and the CTA read, so one
 * preset value can configure the whole rail. As a data class, a preset can be varied through copy,
 * and equality compares every field. The @Immutable mark lets Compose treat an equal instance as
 * unchanged and skip recomposition.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes and layout switches of the rail's rows, blocks and CTA, gathered into one carrier.
 *
 * Two instances: [Pointer] for pointer input, [Touch] for coarse touch.
 */
@Immutable
data class RailMetrics(
    /** Side-plate corner radius. */
    val plateRadius: Dp,
    /** Mode/history row height. */
    val rowHeight: Dp,
    val modeInset: Dp,
    val modeRadius: Dp,
    val historyInset: Dp,
    val historyRadius: Dp,
    /** Block side inset. */
    val blockInset: Dp,
    /** Enter CTA side inset, corner radius, and height. */
    val ctaInset: Dp,
    val ctaRadius: Dp,
    val ctaHeight: Dp,
    val iconButton: Dp,
    /** Narrow-strip entry tile. */
    val collapsedTile: Dp,
    /** Collapsed-strip width. */
    val collapsedWidth: Dp,
    /** True on the touch metrics. */
    val enforcesTargetFloor: Boolean,
    val showCollapsedLabels: Boolean,
    val scrollsHistoryHeader: Boolean,
    val showsKeyboardHints: Boolean,
    val ctaCollapsedTile: Dp,
    val ctaCollapsedIsFilled: Boolean,
) {
    /**
     * Both presets are built once with the companion and shared by every reader.
     */
    companion object {
        /**
         * Pointer preset uses smaller insets and radii, a 28dp icon button, and a 48dp collapsed
         * strip around a 40dp tile. It shows keyboard hints, hides collapsed labels and leaves the
         * collapsed CTA unfilled.
         */
        val Pointer = RailMetrics(
            plateRadius = 14.dp,
            rowHeight = 46.dp,
            modeInset = 10.dp,
            modeRadius = 11.dp,
            historyInset = 8.dp,
            historyRadius = 10.dp,
            blockInset = 12.dp,
            ctaInset = 10.dp,
            ctaRadius = 12.dp,
            ctaHeight = 40.dp,
            iconButton = 28.dp,
            collapsedTile = 40.dp,
            collapsedWidth = 48.dp,
            enforcesTargetFloor = false,
            showCollapsedLabels = false,
            scrollsHistoryHeader = false,
            showsKeyboardHints = true,
            ctaCollapsedTile = 32.dp,
            ctaCollapsedIsFilled = false,
        )

        /**
         * Touch preset keeps every interactive size at 44dp or more, consistent with
         * enforcesTargetFloor being true: icon button 44, row and CTA heights 48, and tiles 48 and
         * 56. Its collapsed strip doubles to 96dp alongside shown collapsed labels.
         */
        val Touch = RailMetrics(
            plateRadius = 22.dp,
            rowHeight = 48.dp,
            modeInset = 8.dp,
            modeRadius = 14.dp,
            historyInset = 8.dp,
            historyRadius = 14.dp,
            blockInset = 8.dp,
            ctaInset = 8.dp,
            ctaRadius = 14.dp,
            ctaHeight = 48.dp,
            iconButton = 44.dp,
            collapsedTile = 56.dp,
            collapsedWidth = 96.dp,
            enforcesTargetFloor = true,
            showCollapsedLabels = true,
            scrollsHistoryHeader = true,
            showsKeyboardHints = false,
            ctaCollapsedTile = 48.dp,
            ctaCollapsedIsFilled = true,
        )
    }
}

/*
 * Holds every tool card size in one object: Dp geometry for tiles, icons, trace rows, connectors
 * and chip padding, sp type sizes, and Int counts for collapsed chips, summary lines and group
 * rows. Renderers read these at the point of use. `GroupRowCap` is also the default cap in
 * `capToolGroupRows`, so changing it changes how many group rows appear before the overflow count.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The tool card dimensions. Named here so a spacing or size lives once; colour is
 * read from the kind/semantic paired roles at the point of use, never held as a value.
 */
object ToolCardDensity {
    // The entity tile + icon geometry.
    val EntityTile: Dp = 32.dp
    /**
     * The icon is half the 32dp tile, which leaves an 8dp margin on each side.
     */
    val EntityIcon: Dp = 16.dp

    // The group row + relation pair-of-tiles geometry.
    val GroupRowTile: Dp = 24.dp
    /**
     * A group row tile is smaller than the entity tile, and its icon keeps 5dp each side within
     * the 24dp tile.
     */
    val GroupRowIcon: Dp = 14.dp

    /** The reference-sigil size in a value chip / relation tile / location line — one value. */
    val ReferenceChipIcon: Dp = 12.dp

    /** The activity line's leading dot. */
    val ActivityDot: Dp = 6.dp

    /** The entity card's expand chevron. */
    val Chevron: Dp = 16.dp

    /** The thin rules — the tile border and the section separators. */
    val Hairline: Dp = 1.dp

    // The result-trace.
    val TraceGlyph: Dp = 14.dp
    val TraceMark: Dp = 13.dp
    val TraceIndent: Dp = 22.dp
    val TraceRowHeight: Dp = 28.dp
    val TraceKeyColumn: Dp = 52.dp
    /**
     * Together with DashOff this sets the dashed stroke: 3.5dp drawn, then 3dp gap.
     */
    val DashOn: Dp = 3.5f.dp
    val DashOff: Dp = 3.dp

    // Curated chip padding.
    val ChipPaddingHorizontal: Dp = 8.dp
    val ChipPaddingVertical: Dp = 3.dp

    // Type sizes — the monospace chip/location/info content and the gloss label.
    val ActivityTextSize = 13.sp
    // The thin display title next to the pale icon on every entity card (16 / 20 lh).
    val EntityTitleSize = 16.sp
    /**
     * The 20sp line height leaves 4sp of leading over the 16sp title.
     */
    val EntityTitleLineHeight = 20.sp
    val GlossLabelSize = 11.sp

    // The origin connector spanning the tile→card gap: a thin, dim hairline with a small
    // arrowhead into the card.
    val ConnectorLength: Dp = 28.dp
    /**
     * The arrowhead is sized against the 28dp connector and the 18dp inline connector.
     */
    val ArrowHead: Dp = 6.dp
    val InlineConnectorLength: Dp = 18.dp

    // The relation pair-of-tiles stacks vertically below this available width.
    val RelationStackBelow: Dp = 360.dp

    // The folded chip count on the entity card — the identifying few; the variable remainder expands.
    const val CollapsedFactChips: Int = 2

    // The summary line cap.
    const val SummaryMaxLines: Int = 2

    // The group/trace row cap; a group shows this many rows, then the overflow count.
    const val GroupRowCap: Int = 8
}

/*
 * Lists the widths a preview row is drawn at, each with a label and a note; every entry but FILL
 * carries a fixed Dp.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The column-width axis: the same row previewed in every width it may be shown at.
 */
enum class ColumnWidth(val label: String, val width: Dp?, val detail: String) {
    NARROW("320", 320.dp, "A small phone — below the relation stack threshold"),
    PHONE("360", 360.dp, "The threshold itself; the relation row stacks at or under it"),
    LARGE_PHONE("420", 420.dp, "A large phone"),
    TABLET("560", 560.dp, "A tablet's transcript"),
    CANVAS("720", 720.dp, "The wide stream with the canvas pane open"),
    DESKTOP("780", 780.dp, "The wide stream, canvas closed — the widest real column"),
    /**
     * FILL is the only null width, so code reading width must treat null as no cap.
     */
    FILL("Fill", null, "No cap — one column, as wide as the pane allows"),
}

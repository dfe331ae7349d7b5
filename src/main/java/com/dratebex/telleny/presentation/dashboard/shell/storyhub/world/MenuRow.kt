package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** One menu row; [shortLabel] is its compact label. */
data class MenuRow(
    val label: String,
    val shortLabel: String = label,
    /** An optional hint beside the label. */
    val gloss: String? = null,
    /** The mark shown for this row. */
    val mark: WorldMark = WorldMark.Note,
    val danger: Boolean = false,
    val onClick: () -> Unit,
)

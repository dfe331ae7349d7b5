package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Immutable

/**
 * A canvas mode: a named momentary state that owns the surface.
 */
@Immutable
data class WorldCanvasMode(
    val kind: WorldModeKind,
    /** the node the mode acts on; null when there is none */
    val subject: String?,
    /** the instruction shown for the mode */
    val instruction: String,
    /** the way out of the mode */
    val leave: WorldModeAction,
    /** further actions beside leaving */
    val extra: List<WorldModeAction> = emptyList(),
    /** the armed node, if any */
    val armedNodeId: String? = null,
)

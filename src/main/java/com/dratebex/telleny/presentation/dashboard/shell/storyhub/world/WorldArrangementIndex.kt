package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Rect

/**
 * The containment index: region rects and member ids, both keyed by id,
 * plus the drag gap.
 */
internal data class WorldArrangementIndex(
    val regions: Map<String, Rect> = emptyMap(),
    val members: Map<String, List<String>> = emptyMap(),
    val dragGap: Float = 0f,
)

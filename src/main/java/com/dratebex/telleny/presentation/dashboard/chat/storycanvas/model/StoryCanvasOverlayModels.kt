/*
 * Keeps bubble offsets inside BubbleBounds by clamping each axis on its own.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import androidx.compose.ui.geometry.Offset

/**
 * Needs minX ≤ maxX and minY ≤ maxY, or coerceIn throws.
 */
internal fun BubbleBounds.clamp(offset: Offset): Offset =
    Offset(offset.x.coerceIn(minX, maxX), offset.y.coerceIn(minY, maxY))

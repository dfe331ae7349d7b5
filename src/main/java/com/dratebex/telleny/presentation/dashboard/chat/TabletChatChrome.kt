package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Tablet **wide-screen** chrome that a hosted chat surface pushes up to the shared
 * [TabletChatHost]: the surface's per-entity leading block and its canvas toggle.
 */
@Immutable
data class TabletChatChrome(
    /** Per-entity identity rendered in the shared header's leading slot. */
    val headerLeading: @Composable () -> Unit,
    /** Show the canvas for the active thread; `null` ⇒ no canvas button. */
    val onCanvasButton: (() -> Unit)?,
    val canvasButtonActive: Boolean,
    /** Surface prose max width. */
    val maxContentWidth: Dp,
)

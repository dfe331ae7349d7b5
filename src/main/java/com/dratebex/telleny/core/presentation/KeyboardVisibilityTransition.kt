/*
 * Holds the current keyboard visibility and whether it just opened or closed.
 */
package com.dratebex.telleny.core.presentation

data class KeyboardVisibilityTransition(
    val isVisible: Boolean = false,
    val isOpening: Boolean = false,
    val isClosing: Boolean = false
)

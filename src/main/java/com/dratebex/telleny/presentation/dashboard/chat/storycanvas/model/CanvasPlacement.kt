/*
 * Lists where the canvas sits: floating, or docked at the top or bottom.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

enum class CanvasPlacement {
    FLOATING,
    DOCKED_TOP,
    DOCKED_BOTTOM,
}

/*
 * Names the two edges, top and bottom, that can serve as dock targets.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

enum class DockTarget {
    TOP,
    BOTTOM,
}

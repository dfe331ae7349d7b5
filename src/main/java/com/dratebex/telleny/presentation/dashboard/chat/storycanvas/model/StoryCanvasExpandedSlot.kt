/*
 * Names where the expanded canvas sits; Top and Bottom count as split, and every slot but None
 * counts as expanded.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

enum class StoryCanvasExpandedSlot {
    None,
    Top,
    Bottom,
    Full;

    val isSplit: Boolean
        get() = this == Top || this == Bottom

    val isExpanded: Boolean
        get() = this != None
}

/*
 * Turns an expand mode and a placement into an expanded slot and holds the split weight constant.
 */
@file:JvmName("StoryCanvasExpandedSlotKt")

package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode

const val STORY_CANVAS_SPLIT_WEIGHT = 1.0f

fun storyCanvasExpandedSlotFor(
    expandMode: CanvasExpandMode,
    placement: CanvasPlacement,
): StoryCanvasExpandedSlot {
    // Both whens are exhaustive over enums, so a new mode or placement won't compile until it is
    // mapped.
    return when (expandMode) {
        CanvasExpandMode.COLLAPSED -> StoryCanvasExpandedSlot.None
        CanvasExpandMode.FULL -> StoryCanvasExpandedSlot.Full
        // Split mode picks Bottom only for bottom docking; SPLIT with FLOATING yields Top.
        CanvasExpandMode.SPLIT -> when (placement) {
            CanvasPlacement.DOCKED_BOTTOM -> StoryCanvasExpandedSlot.Bottom
            CanvasPlacement.DOCKED_TOP,
            CanvasPlacement.FLOATING -> StoryCanvasExpandedSlot.Top
        }
    }
}

/*
 * Describes what opening the story canvas should do: either an Open carrying the mode switch,
 * selection, placement and expand flag, or TargetMissing.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

sealed interface StoryCanvasOpenPlan {
    data class Open(
        val switchToStoryMode: Boolean,
        val selectVolumeId: String?,
        val selectChapterId: String?,
        val placement: CanvasPlacement,
        val expand: Boolean,
    ) : StoryCanvasOpenPlan

    data object TargetMissing : StoryCanvasOpenPlan
}

/*
 * Reads the canvas state, current chat mode and a requested volume and chapter, and returns a
 * StoryCanvasOpenPlan for the caller to apply; it changes no state itself.
 */
@file:JvmName("StoryCanvasOpenPlanKt")

package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState

/**
 * Plans how a selection targets the canvas. Returns [StoryCanvasOpenPlan.TargetMissing] when
 * neither the chapter nor the volume exists on the canvas. Otherwise a known volume that is not
 * already selected is selected; failing that, a known chapter that is not already selected is.
 */
fun planStoryCanvasOpen(
    canvas: StoryCanvasState,
    currentMode: ChatMode,
    volumeId: String?,
    chapterId: String,
    expand: Boolean,
): StoryCanvasOpenPlan {
    val chapterKnown = canvas.chapters.any { it.chapterId == chapterId }
    // A null volumeId never counts as known, so in that case only the chapter can make the target
    // exist.
    val volumeKnown = volumeId != null && canvas.volumes.any { it.volumeId == volumeId }
    if (!chapterKnown && !volumeKnown) return StoryCanvasOpenPlan.TargetMissing
    // Volume selection takes priority over chapter selection: with volume V2 known while V1 is
    // selected, the plan selects V2 and leaves selectChapterId null.
    val volumeTarget = volumeKnown && volumeId != canvas.selectedVolumeId
    return StoryCanvasOpenPlan.Open(
        switchToStoryMode = currentMode != ChatMode.STORY,
        selectVolumeId = if (volumeTarget) volumeId else null,
        selectChapterId = if (!volumeTarget && chapterKnown && canvas.selectedChapterId != chapterId) {
            chapterId
        } else {
            null
        },
        placement = CanvasPlacement.DOCKED_TOP,
        expand = expand,
    )
}

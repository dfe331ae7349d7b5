/*
 * Cross-fades the story canvas content when its view mode changes: it fades out, swaps the
 * displayed mode, then fades back in.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasViewMode

internal suspend fun animateStoryCanvasContent(
    contentAlpha: Animatable<Float, AnimationVector1D>,
    state: StoryCanvasState,
    displayedViewMode: MutableState<StoryCanvasViewMode>,
) {
    contentAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 160),
    )
    // The swap happens only after alpha reaches 0, so the change is hidden. If the coroutine is
    // cancelled during the 160 ms fade-out, animateTo throws and the mode is never swapped.
    displayedViewMode.value = state.viewMode
    contentAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 220),
    )
}

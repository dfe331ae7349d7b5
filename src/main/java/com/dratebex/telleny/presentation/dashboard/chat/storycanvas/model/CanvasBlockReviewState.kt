/*
 * Pairs a story canvas range state with its list of review spans, both taken from the writing
 * contracts types.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import com.dratebex.telleny.contracts.writing.StoryCanvasRangeStateDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasReviewSpanDTO

data class CanvasBlockReviewState(
    val state: StoryCanvasRangeStateDTO,
    val spans: List<StoryCanvasReviewSpanDTO>,
)

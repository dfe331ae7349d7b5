/*
 * Display modes for the story canvas, either plain reading or review.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

enum class StoryCanvasViewMode {
    READ,
    REVIEW,
}

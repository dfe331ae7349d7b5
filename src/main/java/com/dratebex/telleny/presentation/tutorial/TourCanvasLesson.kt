package com.dratebex.telleny.presentation.tutorial

/**
 * The little the follow-along lessons need to know about the Canvas while the user has it open.
 */
data class TourCanvasLesson(
    val docked: Boolean = false,
    val opened: Boolean = false,
    val draftRead: Boolean = false,
    val modesSeen: Boolean = false,
    val folded: Boolean = false,
)

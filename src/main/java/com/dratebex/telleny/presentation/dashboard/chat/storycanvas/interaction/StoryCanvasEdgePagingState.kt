/*
 * Snapshot of one edge paging session; the default instance is the reset state.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction

internal data class StoryCanvasEdgePagingState(
	val edgeDirection: SelectionEdgeDirection? = null,
	val edgeEnteredAtMs: Long? = null,
	val lastTurnCompletedAtMs: Long? = null,
	val isTurning: Boolean = false,
)

/*
 * Millisecond timings for edge paging; canTurn reads the dwell and repeat interval.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction

internal data class StoryCanvasEdgePagingConfig(
	val edgeEnterDwellMs: Long = 360,
	val edgeRepeatIntervalMs: Long = 700,
	val edgeCooldownMs: Long = 100,
)

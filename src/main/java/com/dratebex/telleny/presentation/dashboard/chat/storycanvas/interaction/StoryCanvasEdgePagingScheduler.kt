/*
 * Pure transitions over StoryCanvasEdgePagingState. The caller reports edge changes, polls
 * canTurn, then calls markTurning before a page turn and markTurnCompleted after it.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction

internal object StoryCanvasEdgePagingScheduler {
	fun resetSession(): StoryCanvasEdgePagingState = StoryCanvasEdgePagingState()

	fun onEdgeDirectionChanged(
		state: StoryCanvasEdgePagingState,
		direction: SelectionEdgeDirection?,
		nowMs: Long,
	): StoryCanvasEdgePagingState {
		// Leaving the edge keeps lastTurnCompletedAtMs, so the repeat interval still applies after
		// re-entry.
		if (direction == null) {
			return state.copy(edgeDirection = null, edgeEnteredAtMs = null, isTurning = false)
		}
		// Staying on the same edge keeps the entry time, so the dwell keeps counting.
		if (state.edgeDirection == direction) {
			return state
		}
		return state.copy(edgeDirection = direction, edgeEnteredAtMs = nowMs)
	}

	// A turn needs the dwell time at the edge and, after an earlier turn, the repeat interval.
	fun canTurn(
		state: StoryCanvasEdgePagingState,
		config: StoryCanvasEdgePagingConfig,
		nowMs: Long,
	): Boolean {
		if (state.isTurning) {
			return false
		}
		val enteredAt = state.edgeEnteredAtMs ?: return false
		if (nowMs - enteredAt < config.edgeEnterDwellMs) {
			return false
		}
		// With defaults, entering at 1000 allows a turn from 1360; after a turn completes at 1500,
		// the next is allowed at 2200.
		val completedAt = state.lastTurnCompletedAtMs ?: return true
		return nowMs - completedAt >= config.edgeRepeatIntervalMs
	}

	fun markTurning(state: StoryCanvasEdgePagingState): StoryCanvasEdgePagingState {
		return state.copy(isTurning = true)
	}

	fun markTurnCompleted(
		state: StoryCanvasEdgePagingState,
		nowMs: Long,
	): StoryCanvasEdgePagingState {
		return state.copy(
			lastTurnCompletedAtMs = nowMs,
			isTurning = false,
		)
	}
}

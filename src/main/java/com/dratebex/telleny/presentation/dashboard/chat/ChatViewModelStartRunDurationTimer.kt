/*
 * Updates the run-duration display by recomputing elapsed time from the wall clock on every
 * iteration instead of counting ticks, so delay drift never accumulates.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Writes the run's elapsed seconds, measured from [startedAt] and never negative, into the state
 * once per second until cancelled.
 */
internal suspend fun ChatViewModel.runDurationTimer(startedAt: Long) {
	while (true) {
		// For example, now 1005 and startedAt 1010 give 0, not -5.
		val elapsed = (Clock.System.now().epochSeconds - startedAt).coerceAtLeast(0L)
		_state.update { it.withClientRunElapsedSeconds(elapsed) }
		delay(1000L.toDuration(DurationUnit.MILLISECONDS))
	}
}

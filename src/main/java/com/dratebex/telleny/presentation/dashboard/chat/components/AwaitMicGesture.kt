/*
 * Tracks one mic press from first down to release and splits it by how long it lasts. Two timer
 * coroutines run while the loop watches the pointer: one moves the stage to HOLDING, and the
 * other, at the threshold, sets the picker flag, moves to HANDOFF and calls onMicTap. On release
 * both timers stop, and a press released earlier ends IDLE and calls onMicHoldStart.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.awaitMicGesture(
    coroutineScope: CoroutineScope,
    onMicHoldStart: () -> Unit,
    micPressStage: MutableState<MicPressStage>,
    micHoldNeedsReset: MutableState<Boolean>,
    holdVisualDelayMs: Long,
    longPressThreshold: Long,
    onMicTap: () -> Unit,
    isAwaitingMicPicker: MutableState<Boolean>,
) {
    // requireUnconsumed = false lets the gesture start even when another handler already consumed
    // the down.
    val down = awaitFirstDown(requireUnconsumed = false)
    down.consume()
    micPressStage.value = MicPressStage.IDLE
    micHoldNeedsReset.value = true

    var longPressTriggered = false

    // With holdVisualDelayMs 150 and longPressThreshold 500, a release at 300 ms has already shown
    // HOLDING, then resets to IDLE and calls onMicHoldStart.
    val holdVisualJob = coroutineScope.launch {
        delay(holdVisualDelayMs)
        micPressStage.value = MicPressStage.HOLDING
    }
    // Once the threshold passes, the press is handed off to the mic picker.
    val longPressJob: Job = coroutineScope.launch {
        delay(longPressThreshold)
        longPressTriggered = true
        isAwaitingMicPicker.value = true
        holdVisualJob.cancel()
        micPressStage.value = MicPressStage.HANDOFF
        onMicTap()
    }

    try {
        while (true) {
            val event = awaitPointerEvent()
            // A lost pointer id is treated like a release.
            val pointerChange = event.changes.firstOrNull { it.id == down.id } ?: break
            pointerChange.consume()
            if (!pointerChange.pressed) {
                break
            }
        }
    } finally {
        // finally also runs if the gesture coroutine is cancelled, so the timers stop with the
        // press and the picker flag is cleared unless the press was handed off.
        longPressJob.cancel()
        holdVisualJob.cancel()
        if (longPressTriggered) {
            micPressStage.value = MicPressStage.HANDOFF
        } else {
            micPressStage.value = MicPressStage.IDLE
            isAwaitingMicPicker.value = false
        }
    }
    // Skipped on cancellation, since control reaches here only when the loop ends normally.
    if (!longPressTriggered) {
        micPressStage.value = MicPressStage.IDLE
        onMicHoldStart()
    }
}

/*
 * Turns pointer input on the mic button into either a tap or a hold, using Compose state that is
 * also read and written outside this file. The handler's invoke runs MicGestureBlock once per
 * gesture. Each run marks the press Down, starts a delayed job that may promote it to
 * HoldConfirmed, then races the finger's release against the long-press timeout. micPressStage,
 * micHoldNeedsReset and isAwaitingMicPicker decide which callback, if any, fires.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MicPressGestureHandler(
    private val viewConfiguration: ViewConfiguration,
    private val onMicHoldStart: () -> Unit,
    private val micPressStage: MutableState<MicPressStage>,
    private val micHoldNeedsReset: MutableState<Boolean>,
    private val onMicTap: () -> Unit,
    private val isAwaitingMicPicker: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val longPressThreshold = viewConfiguration.longPressTimeoutMillis
        // Delay before the hold visual is shown.
        val holdVisualDelayMs = 130L
        // AwaitPointerEventScope is a restricted suspension scope that cannot launch coroutines,
        // so the surrounding coroutineScope is passed in to host the delayed hold job;
        // awaitEachGesture restarts the block after every gesture ends.
        coroutineScope { awaitEachGesture { MicGestureBlock(
                                this@coroutineScope,
                                onMicHoldStart,
                                micPressStage,
                                micHoldNeedsReset,
                                holdVisualDelayMs,
                                longPressThreshold,
                                onMicTap,
                                isAwaitingMicPicker,
                            ) } }
    }
}

private suspend fun AwaitPointerEventScope.MicGestureBlock(
    composerScope: CoroutineScope,
    onMicHoldStart: () -> Unit,
    micPressStage: MutableState<MicPressStage>,
    micHoldNeedsReset: MutableState<Boolean>,
    holdVisualDelayMs: Long,
    longPressThreshold: Long,
    onMicTap: () -> Unit,
    isAwaitingMicPicker: MutableState<Boolean>,
) {
    // requireUnconsumed = false tracks the press even if another handler already consumed the down
    // event.
    val down = awaitFirstDown(requireUnconsumed = false)
    // Runs in parallel with the pointer waits below; after 130 ms it sets HoldConfirmed and calls
    // onMicHoldStart only if the stage is Idle, no reset is pending and the down was not consumed.
    val immediateVisualHandle = composerScope.launch {
        delay(holdVisualDelayMs)
        if (micPressStage.value != MicPressStage.Idle) return@launch
        if (micHoldNeedsReset.value) return@launch
        if (down.isConsumed) return@launch
        micPressStage.value = MicPressStage.HoldConfirmed
        micHoldNeedsReset.value = true
        onMicHoldStart()
    }
    // Captured before the stage becomes Down, so it is true only when this press began from Idle
    // with no pending reset; only then do the branches below undo a HoldConfirmed stage.
    val immediateHoldCleanupOnEarlyExit =
        micPressStage.value == MicPressStage.Idle &&
            !micHoldNeedsReset.value

    micPressStage.value = MicPressStage.Down
    // Null covers both the timeout and a cancelled gesture, because waitForUpOrCancellation also
    // returns null; any non-null change reaches the second branch, which always matches itself.
    when (
        val upImmediately = withTimeoutOrNull(longPressThreshold) {
            waitForUpOrCancellation()
        }
    ) {
        null -> {
            if (immediateVisualHandle.isActive) {
                immediateVisualHandle.cancel()
            }
            if (
                immediateHoldCleanupOnEarlyExit &&
                micPressStage.value == MicPressStage.HoldConfirmed
            ) {
                micPressStage.value = MicPressStage.Idle
                micHoldNeedsReset.value = false
            }
            awaitLongHoldRelease(micPressStage, micHoldNeedsReset)
        }
        upImmediately -> {
            if (immediateVisualHandle.isActive) {
                immediateVisualHandle.cancel()
            }
            if (
                immediateHoldCleanupOnEarlyExit &&
                micPressStage.value == MicPressStage.HoldConfirmed
            ) {
                micPressStage.value = MicPressStage.Idle
                micHoldNeedsReset.value = false
            }
            // Example: if the finger lifts at 80 ms, the job is cancelled before its 130 ms delay
            // and the stage is still Down, so onMicTap fires unless a reset is pending or the
            // picker is awaited.
            if (!micHoldNeedsReset.value &&
                !isAwaitingMicPicker.value &&
                micPressStage.value == MicPressStage.Down
            ) {
                onMicTap()
            }
            if (!isAwaitingMicPicker.value && !micHoldNeedsReset.value) {
                micPressStage.value = MicPressStage.Idle
            }
        }
    }
}

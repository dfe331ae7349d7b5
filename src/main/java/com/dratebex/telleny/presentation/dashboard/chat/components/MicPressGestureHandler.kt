/*
 * Turns pointer input on the mic button into either a tap or a hold, using Compose state that is
 * also read and written outside this file. The handler's invoke runs awaitMicGesture once per
 * gesture; micPressStage, micHoldNeedsReset and isAwaitingMicPicker decide which callback, if
 * any, fires.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.coroutineScope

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
        coroutineScope { awaitEachGesture { awaitMicGesture(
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

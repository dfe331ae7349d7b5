/*
 * Runs trySubmitMessage and consumes the key event only when shouldSubmitFromKeyEvent accepts it
 * for the stored streaming and can-send flags.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.ui.input.key.KeyEvent

internal class KeyEventSubmitHandler(
    private val isStreaming: Boolean,
    private val canSendMessage: Boolean,
    private val trySubmitMessage: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        return if (shouldSubmitFromKeyEvent(keyEvent, isStreaming, canSendMessage)) {
            trySubmitMessage()
            true
        } else {
            // False leaves the event unhandled.
            false
        }
    }
}

/** Enter (without Shift) submits only while no reply streams and the draft may be sent. */
internal fun shouldSubmitFromKeyEvent(keyEvent: KeyEvent, isStreaming: Boolean, canSendMessage: Boolean): Boolean =
    keyEvent.isSubmitEnter() && !isStreaming && canSendMessage

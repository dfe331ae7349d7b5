/*
 * Decides whether a key event in the composer should submit. Only a key-down of Enter or numpad
 * Enter without Shift submits, so Shift+Enter and key-up events fall through.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

fun KeyEvent.isSubmitEnter(): Boolean =
    shouldSubmitOnEnter(
        isKeyDown = type == KeyEventType.KeyDown,
        isEnterKey = key == Key.Enter || key == Key.NumPadEnter,
        isShiftPressed = isShiftPressed,
    )

fun shouldSubmitOnEnter(
    isKeyDown: Boolean,
    isEnterKey: Boolean,
    isShiftPressed: Boolean,
): Boolean = isKeyDown && isEnterKey && !isShiftPressed

/**
 * Returns true only when onSubmit ran, so a key handler can report the event as consumed and let
 * every other event pass on.
 */
fun KeyEvent.submitOnEnter(onSubmit: () -> Unit): Boolean {
    val shouldSubmit = isSubmitEnter()
    if (shouldSubmit) {
        onSubmit()
    }
    return shouldSubmit
}

/*
 * Keeps the two popup flags of the chat header in Compose mutable state, reading through the
 * read-only State view and writing the value directly, so composables that read a flag recompose
 * when it changes.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import com.dratebex.telleny.feature.chat.domain.models.ChatMode

// Top-level helpers: read and write functions for the open state of the mode
// title menu and the memory button, a no-op mode change callback, and
// semantics callbacks that set accessibility descriptions for the header.
private fun modeTitleMenuOpen(openDelegate: MutableState<Boolean>): Boolean {
    // Widening to State leaves only the read path, and reading value during composition subscribes
    // the caller to later writes.
    val state: State<Boolean> = openDelegate
    return state.value
}

private fun setModeTitleMenuOpen(openDelegate: MutableState<Boolean>, open: Boolean) {
    // Assigning the same value again does not trigger recomposition, because MutableState compares
    // equal values by default.
    openDelegate.value = open
}

private fun memoryButtonOpen(openDelegate: MutableState<Boolean>): Boolean {
    val state: State<Boolean> = openDelegate
    return state.value
}

private fun setMemoryButtonOpen(openDelegate: MutableState<Boolean>, open: Boolean) {
    openDelegate.value = open
}

// Default mode change callback that does nothing.
private fun ignoreModeChange(mode: ChatMode) = Unit

private fun startersSemantics(startersLabel: String, receiver: SemanticsPropertyReceiver) {
    // The node is announced with startersLabel.
    receiver.contentDescription = startersLabel
}

// Marks the canvas button as selected only while the canvas is active.
private fun canvasSemantics(canvasLabel: String, canvasActive: Boolean, receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = canvasLabel
    // When canvasActive is false, selected stays unset rather than false, so the button reports no
    // selection state.
    if (canvasActive) {
        receiver.selected = true
    }
}

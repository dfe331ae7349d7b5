/*
 * Private enum of three states: caption, hidden and hint.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

private enum class BottomMicHintState {
    CAPTION,
    HIDDEN,
    HINT,
}

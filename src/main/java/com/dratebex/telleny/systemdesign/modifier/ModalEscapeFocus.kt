/*
 * Builds a ModalEscapeFocusAnchor that holds a requester only in touch mode, so in other input
 * modes it carries no anchor.
 */
package com.dratebex.telleny.systemdesign.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

/**
 * Creates the modal escape-focus anchor for the current input mode; touch mode
 * only. Recreated when the input mode changes.
 */
@Composable
fun rememberModalEscapeFocusAnchor(): ModalEscapeFocusAnchor {
    val inTouchMode = LocalInputModeManager.current.inputMode == InputMode.Touch
    // Keying remember on the mode flag gives a fresh requester on entering touch mode and drops it
    // on leaving.
    return remember(inTouchMode) { ModalEscapeFocusAnchor(if (inTouchMode) FocusRequester() else null) }
}

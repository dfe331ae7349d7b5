/*
 * Hides the software keyboard whenever the modified element is tapped.
 */
package com.dratebex.telleny.util.extensions

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * The controller defaults to the composition's current one; when it is null, taps do nothing.
 */
@Composable
fun Modifier.onHideKeyboard(
    softKeyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
) : Modifier{
    // Keep the latest controller so the tap handler always hides the current keyboard
    val currentSoftwareKeyboard = rememberUpdatedState(softKeyboardController)
    // Keying on Unit means the tap detector never restarts, so a new controller reaches it only
    // through the updated state.
    return this
        .pointerInput(Unit) {
            detectTapGestures(
                onTap = {
                    currentSoftwareKeyboard.value?.hide()
                }
            )
    }
}

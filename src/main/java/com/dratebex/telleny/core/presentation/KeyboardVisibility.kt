/*
 * Reads the IME bottom inset each composition and compares it with a pixel threshold to get a
 * visibility flag. It then pairs that flag with the last seen value to mark when the keyboard
 * opens or closes.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity

@Composable
fun isKeyboardVisibleAsState(
    minVisibleImeBottomPx: Int = 1
): State<Boolean> {
    val density = LocalDensity.current
    val imeBottom = WindowInsets.ime.getBottom(density)
    // With the default threshold of 1, any inset of one pixel or more counts as visible.
    return androidx.compose.runtime.rememberUpdatedState(imeBottom >= minVisibleImeBottomPx)
}

@Composable
fun keyboardVisibilityTransitionAsState(
    minVisibleImeBottomPx: Int = 1
): State<KeyboardVisibilityTransition> {
    val isVisible by isKeyboardVisibleAsState(minVisibleImeBottomPx = minVisibleImeBottomPx)
    // Visibility seen before the latest change; updated after each change is composed.
    var previousVisible by remember { mutableStateOf(isVisible) }

    val transition = KeyboardVisibilityTransition(
        isVisible = isVisible,
        isOpening = !previousVisible && isVisible,
        isClosing = previousVisible && !isVisible
    )

    // Runs only after visibility changes; setting previousVisible recomposes, which clears
    // isOpening or isClosing on the next pass.
    LaunchedEffect(isVisible) {
        previousVisible = isVisible
    }

    return androidx.compose.runtime.rememberUpdatedState(transition)
}

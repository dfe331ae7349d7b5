/*
 * Scrolls a focused field into view when the keyboard is showing, asking its requester for the
 * field's own bounds plus extra space below.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.delay

private suspend fun bringFocusedFieldIntoView(
    imeBottom: Int,
    bringIntoViewRequester: BringIntoViewRequester,
    extraScrollPx: Float,
    isFocused: MutableState<Boolean>,
    componentSize: MutableState<IntSize>
) {
    // Zero imeBottom means no keyboard inset, and IntSize.Zero means the field has no measured
    // size, so there is nothing to reveal.
    if (!isFocused.value || imeBottom == 0 || componentSize.value == IntSize.Zero) {
        return
    }
    // The size is read after this wait, so it reflects any change made during it.
    delay(90)

    // Request the field's bounds extended by extraScrollPx below it
    val size = componentSize.value
    val rect = Rect(
        left = 0f,
        top = 0f,
        right = size.width.toFloat(),
        bottom = size.height.toFloat() + extraScrollPx
    )
    bringIntoViewRequester.bringIntoView(rect)
}

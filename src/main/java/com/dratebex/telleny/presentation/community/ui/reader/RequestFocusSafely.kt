/*
 * Requests focus and swallows any Throwable so that the caller carries on.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.ui.focus.FocusRequester

private suspend fun requestFocusSafely(focus: FocusRequester) {
    try {
        focus.requestFocus()
    } catch (_: Throwable) {
        // A failed focus request is ignored.
    }
}

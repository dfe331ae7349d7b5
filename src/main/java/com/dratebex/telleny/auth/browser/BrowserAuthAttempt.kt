/*
 * Compose-observable flag allowing at most one browser sign-in at a time.
 */
package com.dratebex.telleny.auth.browser

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal object BrowserAuthAttempt {
    var active by mutableStateOf(false)
        private set

    /**
     * False means another attempt is running; callers must call finish afterwards.
     */
    fun begin(): Boolean =
        if (active) {
            false
        } else {
            active = true
            true
        }

    fun finish() {
        active = false
    }
}

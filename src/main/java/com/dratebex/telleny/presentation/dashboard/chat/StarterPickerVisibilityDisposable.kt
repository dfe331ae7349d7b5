/*
 * Reports the starter picker as hidden whenever its Compose disposable effect leaves composition.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.DisposableEffectResult

private class StarterPickerVisibilityDisposable(
    private val onStarterPickerVisibilityChanged: (Boolean) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onStarterPickerVisibilityChanged(false)
    }
}

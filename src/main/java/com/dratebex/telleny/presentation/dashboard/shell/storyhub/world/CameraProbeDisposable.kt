/*
 * Clears the view model's camera probe by setting it to null when the enclosing disposable effect
 * ends.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.DisposableEffectResult

class CameraProbeDisposable(
    private val viewModel: WorldViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.setCameraProbe(null)
    }
}

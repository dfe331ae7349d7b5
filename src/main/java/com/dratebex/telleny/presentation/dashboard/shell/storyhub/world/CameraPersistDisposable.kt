/*
 * Runs when the enclosing disposable effect leaves composition and hands the canvas's final
 * viewport to the view model.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.DisposableEffectResult
import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.snapshot

class CameraPersistDisposable(
    private val canvasState: SpatialCanvasState,
    private val viewModel: WorldViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        // On leaving the canvas: keep the live camera in memory, then persist scale and offset.
        val persist = canvasState.viewport
        // The snapshot keeps the whole viewport as one value for in-memory reuse, while the call
        // below stores only scale and offset as separate numbers.
        viewModel.rememberLiveCamera(persist.snapshot())

        viewModel.persistCamera(
            persist.scale,
            persist.offset.x,
            persist.offset.y,
        )
    }
}

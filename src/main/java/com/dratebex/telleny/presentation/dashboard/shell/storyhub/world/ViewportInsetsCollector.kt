/*
 * Forwards every emitted Rect to the canvas viewport as its insets, so collecting a flow of rects
 * keeps them current.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Rect

import io.github.darkryh.spatial.SpatialCanvasState

import kotlinx.coroutines.flow.FlowCollector

internal class ViewportInsetsCollector(
    private val canvasState: SpatialCanvasState,
) : FlowCollector<Rect> {
    override suspend fun emit(value: Rect) {
        canvasState.viewport.setInsets(value)
    }
}

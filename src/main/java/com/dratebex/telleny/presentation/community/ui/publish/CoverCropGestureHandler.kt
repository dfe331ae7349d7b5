/*
 * Turns drag and pinch gestures into changes of a shared cover crop state. Each gesture step
 * writes a new state back, so observers see every step.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.dratebex.telleny.presentation.community.ui.cover.CoverCropState

/** Drag to reposition and pinch to zoom via multi-touch. */
internal class CoverCropGestureHandler(
    private val crop: MutableState<CoverCropState>,
    private val frameWidth: MutableState<Float>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Centroid and rotation are ignored. Zoom is applied before pan, so the pan works on the
        // already-zoomed state. The frame width is read on every event.
        detectTransformGestures(panZoomLock = false) { _, pan, zoom, _ ->
            crop.value = crop.value.zoomBy(zoom).pan(pan.x, pan.y, frameWidth.value)
        }
    }
}

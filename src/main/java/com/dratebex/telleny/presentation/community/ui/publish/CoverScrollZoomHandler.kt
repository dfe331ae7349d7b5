/*
 * Zooms a shared cover crop state in fixed steps on mouse wheel or trackpad scroll. Other pointer
 * events pass through untouched.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.dratebex.telleny.presentation.community.ui.cover.CoverCropState

/** Wheel/trackpad zoom (wheel up = zoom in, down = zoom out). */
internal class CoverScrollZoomHandler(
    private val crop: MutableState<CoverCropState>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // Loops until the pointer-input coroutine is cancelled.
            while (true) {
                val event = awaitPointerEvent()
                if (event.type == PointerEventType.Scroll) {
                    // Only the first change's vertical delta counts; with no changes it is 0 and
                    // nothing zooms.
                    val dy = event.changes.firstOrNull()?.scrollDelta?.y ?: 0f
                    if (dy != 0f) {
                        // The factors are reciprocal, so one step up then one down multiplies by
                        // 1.08 × (1/1.08) = 1.
                        crop.value = crop.value.zoomBy(if (dy < 0f) 1.08f else 1f / 1.08f)
                    }
                    // Consumes the whole scroll event, even a zero-delta one, so no other handler
                    // acts on it.
                    event.changes.forEach { it.consume() }
                }
            }
        }
    }
}

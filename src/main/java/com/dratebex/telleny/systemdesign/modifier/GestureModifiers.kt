/*
 * Adds a double-click detector to the modifier chain only when a callback is supplied, otherwise
 * returning the chain unchanged; the gesture handler is remembered per callback, so recomposing
 * with the same lambda keeps it.
 */
package com.dratebex.telleny.systemdesign.modifier

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** Invokes [onDoubleClick] when this title-bar area is double-clicked, if a callback is supplied. */
fun Modifier.titleBarDoubleClick(onDoubleClick: (() -> Unit)?) =
    composed {
        if (onDoubleClick == null) {
            this
        } else {
            val handler =
                remember(onDoubleClick) {
                    PointerInputEventHandler {
                        detectTapGestures(onDoubleTap = { onDoubleClick() })
                    }
                }
            // Keying pointerInput on the callback restarts gesture detection whenever a different
            // lambda is passed.
            pointerInput(onDoubleClick, handler)
        }
    }

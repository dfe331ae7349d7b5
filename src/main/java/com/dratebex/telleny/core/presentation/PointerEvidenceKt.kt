/*
 * Provides the modifier that watches raw pointer events and feeds PointerEvidence, so that any
 * element carrying it can report the first mouse seen.
 */
@file:JvmName("PointerEvidenceKt")

package com.dratebex.telleny.core.presentation

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Watches pointer events on [PointerEventPass.Initial], without consuming
 * them, and calls [PointerEvidence.recordMouseInput] whenever an event
 * carries a mouse change.
 */
internal fun Modifier.observePointerEvidence(): Modifier = pointerInput(Unit) {
    awaitPointerEventScope {
        // The loop never exits by itself. It ends only when the pointerInput coroutine is
        // cancelled, and the Unit key means that coroutine is never restarted on recomposition.
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // Touch- or stylus-only events leave the flag unchanged. A single mouse change in an
            // event is enough.
            if (event.changes.any { it.type == PointerType.Mouse }) {
                PointerEvidence.recordMouseInput()
            }
        }
    }
}

/*
 * Calls the dismiss callback only when the overlay flag differs from the recorded value, then
 * records the new value.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.runtime.MutableState

internal suspend fun dismissOverlayIfChanged(
    overlays: Boolean,
    dismissOverlay: () -> Unit,
    lastOverlays: MutableState<Boolean>,
) {
    // Last false and overlays true dismisses and stores true; a repeated true does nothing.
    if (lastOverlays.value != overlays) {
        dismissOverlay()
        lastOverlays.value = overlays
    }
}

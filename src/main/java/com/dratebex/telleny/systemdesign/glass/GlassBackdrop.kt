package com.dratebex.telleny.systemdesign.glass

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.layer.GraphicsLayer

/**
 * Holds the [GraphicsLayer] that backdrop content is recorded into, and the position of that
 * content, so that a glass surface can read what is painted behind it.
 */
@Stable
class GlassBackdrop(internal val layer: GraphicsLayer) {
    // Observable, so readers redraw when the backdrop moves.
    internal var origin: Offset by mutableStateOf(Offset.Zero)
}

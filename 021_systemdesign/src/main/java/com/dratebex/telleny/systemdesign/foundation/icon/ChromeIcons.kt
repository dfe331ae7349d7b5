/*
 * Adds a rounded-rectangle primitive to Compose's vector PathBuilder.
 */
package com.dratebex.telleny.systemdesign.foundation.icon

import androidx.compose.ui.graphics.vector.PathBuilder

/** Appends a closed rectangle with rounded corners of the given radius to the path. */
public fun PathBuilder.roundRect(left: Float, top: Float, right: Float, bottom: Float, radius: Float) {
    // Traces clockwise from just past the top-left corner, so (0,0,10,6,2) starts at (2,0).
    moveTo(left + radius, top)
    lineTo(right - radius, top)
    // Each arc is a clockwise quarter-turn of the given radius, so the radius must not exceed half
    // the width or the height.
    arcTo(radius, radius, 0f, false, true, right, top + radius)
    lineTo(right, bottom - radius)
    arcTo(radius, radius, 0f, false, true, right - radius, bottom)
    lineTo(left + radius, bottom)
    arcTo(radius, radius, 0f, false, true, left, bottom - radius)
    lineTo(left, top + radius)
    arcTo(radius, radius, 0f, false, true, left + radius, top)
    close()
}

/*
 * Declares the check that rememberMeasureCap uses to decide whether a style's requested font
 * family really rendered.
 */
package com.dratebex.telleny.systemdesign.foundation.measure

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

public fun interface FaceResolutionProbe {
    fun isFaceResolved(
        measurer: TextMeasurer,
        style: TextStyle,
    ): Boolean
}

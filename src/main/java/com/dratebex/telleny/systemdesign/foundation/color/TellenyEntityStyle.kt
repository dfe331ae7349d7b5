/*
 * Holds one entity kind's accent color and its translucent container color.
 */
package com.dratebex.telleny.systemdesign.foundation.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class TellenyEntityStyle(
    val accent: Color,
    val container: Color,
)

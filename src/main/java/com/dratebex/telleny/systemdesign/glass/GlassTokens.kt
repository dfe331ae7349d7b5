/*
 * Fixed colours of controls drawn on glass.
 */
package com.dratebex.telleny.systemdesign.glass

import androidx.compose.ui.graphics.Color

/** Fixed colours of glass controls. */
object GlassTokens {
    /** A pill resting on glass: a thin ink wash with ink content. */
    object Pill {
        val container = Color(0xFF141413).copy(alpha = GlassTint.THIN_REST / 2f)
        val onGlass = Color(0xFF141413)
    }
}

/*
 * Clamps any requested editor font size to 12..24, then derives body and heading line heights from
 * the clamped size.
 */
package com.dratebex.telleny.presentation.dashboard.chat.style

import kotlin.math.max
import kotlin.math.roundToInt

object EditorTypography {
    fun clampFontSize(fontSize: Int): Int = fontSize.coerceIn(12, 24)

    fun bodyLineHeight(fontSize: Int): Int {
        val safeSize = clampFontSize(fontSize)
        // At 12, 12*1.45 = 17.4 rounds to 17, which beats 12+4 = 16.
        return max(safeSize + 4, (safeSize * 1.45f).roundToInt())
    }

    fun headingLineHeight(fontSize: Int): Int {
        val safeSize = clampFontSize(fontSize)
        // A heading is never shorter than body text; at 20, body is 29 and 20*1.6 gives 32.
        return max(bodyLineHeight(safeSize), (safeSize * 1.6f).roundToInt())
    }
}

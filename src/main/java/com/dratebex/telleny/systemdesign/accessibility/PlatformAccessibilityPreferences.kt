/*
 * Immutable value of three system accessibility flags; NONE is the all-false default for platforms
 * with no source.
 */
package com.dratebex.telleny.systemdesign.accessibility

import androidx.compose.runtime.Immutable

/**
 * Preferências de acessibilidade do SISTEMA.
 */
@Immutable
data class PlatformAccessibilityPreferences(
    val reduceTransparency: Boolean,
    val increaseContrast: Boolean,
    val reduceMotion: Boolean,
) {
    companion object {
        /**
         * All false means transparency, normal contrast and animations stay enabled.
         */
        val NONE: PlatformAccessibilityPreferences =
            PlatformAccessibilityPreferences(
                reduceTransparency = false,
                increaseContrast = false,
                reduceMotion = false,
            )
    }
}

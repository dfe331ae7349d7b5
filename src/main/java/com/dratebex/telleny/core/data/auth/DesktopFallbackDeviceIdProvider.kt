/*
 * Contract for obtaining a persisted fallback device id, or null when none is available.
 */
package com.dratebex.telleny.core.data.auth

internal interface DesktopFallbackDeviceIdProvider {
    fun getOrCreate(): String?
}

/*
 * Abstracts the per-platform age source. Callers can check isSupported before suspending on
 * request(), whose sealed result explains a missing signal.
 */
package com.dratebex.telleny.feature.profile.data.age

/**
 * Provides a platform-mediated age signal. The result is sealed so callers
 * can tell why a source is unavailable. A platform with no supported source
 * returns [PlatformAgeSignal.Unavailable] or `false` from [isSupported].
 */
interface PlatformAgeSignalProvider {
    /** Whether this platform offers any supported age source. */
    val isSupported: Boolean

    suspend fun request(): PlatformAgeSignal
}

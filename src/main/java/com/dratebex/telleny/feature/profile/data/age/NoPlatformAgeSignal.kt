/*
 * A fallback provider that reports no age source and always answers request() with Unavailable.
 */
package com.dratebex.telleny.feature.profile.data.age

/** Default provider for platforms without a supported age source. */
object NoPlatformAgeSignal : PlatformAgeSignalProvider {
    override val isSupported: Boolean = false

    override suspend fun request(): PlatformAgeSignal = PlatformAgeSignal.Unavailable
}

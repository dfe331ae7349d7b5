/*
 * Models the three outcomes of asking the platform for an age signal, so callers can tell a shared
 * band from a user refusal or an unsupported platform.
 */
package com.dratebex.telleny.feature.profile.data.age

import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.contracts.user.AgeSignalSource

/**
 * Result of a platform-provided age signal. [band] is a coarse age band,
 * never a birthday.
 */
sealed interface PlatformAgeSignal {
    /**
     * Records which source supplied the band.
     */
    data class Shared(val source: AgeSignalSource, val band: AgeBand) : PlatformAgeSignal

    /** The user declined to share a signal. */
    data object Declined : PlatformAgeSignal

    /** This platform offers no supported age source. */
    data object Unavailable : PlatformAgeSignal
}

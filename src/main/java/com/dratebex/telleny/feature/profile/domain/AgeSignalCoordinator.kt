/*
 * Runs a one-time platform age check per user. settle runs under a mutex, records the user, and
 * asks the platform only when the current profile lacks age data. It then publishes the user id on
 * settledFor. reset clears the attempted set and settledFor together.
 */
package com.dratebex.telleny.feature.profile.domain

import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.profile.data.age.PlatformAgeSignal
import com.dratebex.telleny.feature.profile.data.age.PlatformAgeSignalProvider
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Asks the platform age API at most once per signed-in user, and only while the profile has
 * neither a birth date nor a known age band. A shared signal is submitted and the updated profile
 * published; anything else writes nothing and only marks the user settled.
 */
class AgeSignalCoordinator(
    private val repository: ProfileRepository,
    private val store: CurrentProfileStore,
    private val platform: PlatformAgeSignalProvider,
) {
    private val mutex = Mutex()
    /**
     * User ids already handled. An id is added before the platform call, so a timeout, refusal or
     * failed submit is not retried for that user until reset.
     */
    private val attempted = mutableSetOf<String>()
    private var generation = 0
    private var settlingGeneration = -1
    private val _settledFor = MutableStateFlow<String?>(null)
    val settledFor: StateFlow<String?> = _settledFor.asStateFlow()

    suspend fun settle(userId: String) = mutex.withLock {
        settlingGeneration = synchronized(attempted) {
            if (userId in attempted) return@withLock
            attempted += userId
            generation
        }
        if (needsSignal()) {
            askPlatform()
        }
        // This is set even when no signal was requested or the request failed, so it marks
        // completion, not success.
        synchronized(attempted) {
            if (settlingGeneration == generation) _settledFor.value = userId
        }
    }

    fun reset() {
        synchronized(attempted) {
            generation++
            attempted.clear()
            _settledFor.value = null
        }
    }

    private suspend fun askPlatform() {
        if (!platform.isSupported) return
        // A null covers both a timeout and a provider returning null; either way nothing is
        // submitted.
        val signal = withTimeoutOrNull(PLATFORM_TIMEOUT_MILLIS) { platform.request() } ?: return
        if (signal !is PlatformAgeSignal.Shared) return
        val result = repository.submitAgeSignal(signal.source, signal.band)
        if (result is Result.OnSuccess &&
            synchronized(attempted) { settlingGeneration == generation }
        ) {
            store.publish(result.data)
        }
    }

    private fun needsSignal(): Boolean {
        // With no loaded profile this returns false, so the user is still marked attempted without
        // the platform being asked.
        val profile = store.profile.value ?: return false
        return profile.birthDate == null && profile.ageBand == AgeBand.UNKNOWN
    }

    companion object {
        const val PLATFORM_TIMEOUT_MILLIS = 45_000L
    }
}

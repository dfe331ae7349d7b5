/*
 * Holds the signed-in Member's own profile in a StateFlow that observers read. The value is filled
 * by refresh from the repository or by publish, and is emptied whenever bind switches identity.
 * boundUserId is the only record of identity, so bind has to run before refresh for the
 * late-response check to compare anything meaningful. profileGateFor reduces a profile to a banner
 * gate.
 */
package com.dratebex.telleny.feature.profile.domain

import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.contracts.user.UserProfileResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Cache of the signed-in Member's own profile.
 *
 * Cleared when bound to a different user (or null), so Member B never inherits Member A's
 * cached profile.
 */
class CurrentProfileStore(
    private val repository: ProfileRepository,
) {
    private val _profile = MutableStateFlow<UserProfileResponse?>(null)
    val profile: StateFlow<UserProfileResponse?> = _profile.asStateFlow()

    private var boundUserId: String? = null

    /**
     * (Re)binds the store to an identity. A change of identity clears the cached profile; binding
     * the same identity again is a no-op.
     */
    fun bind(userId: String?) {
        // Returning early keeps a repeated bind for the same user from wiping a profile that is
        // already cached.
        if (userId == boundUserId) return
        boundUserId = userId
        _profile.value = null
    }

    /**
     * Re-fetches the profile and caches it. Returns the [Result] so a caller can route on success or
     * failure. Late-response guarded: a result fetched for a user who has since been re-bound is
     * not cached under the new identity.
     */
    suspend fun refresh(): Result<UserProfileResponse, DataError.Remote> {
        // Captures the identity before suspending. If bind runs during getProfile, the comparison
        // below fails, and the result is still returned but is not cached.
        val requestedFor = boundUserId
        val result = repository.getProfile()
        if (result is Result.OnSuccess && requestedFor == boundUserId) {
            _profile.value = result.data
        }
        return result
    }

    /** Publishes a known-good profile without a re-fetch. */
    fun publish(profile: UserProfileResponse) {
        _profile.value = profile
    }

    /** Unbinds the store and clears the cached profile. */
    fun clear() = bind(null)
}

/**
 * Maps the cached profile to a [ProfileGate]. A Member whose band is [AgeBand.UNDER_16] gets
 * [ProfileGate.UNDERAGE]; every other band, and a null profile, gets [ProfileGate.NONE].
 */
fun profileGateFor(profile: UserProfileResponse?): ProfileGate =
    when (profile?.ageBand) {
        AgeBand.UNDER_16 -> ProfileGate.UNDERAGE
        // Listing every band and null with no else branch keeps the when exhaustive, so a new
        // AgeBand value will not compile until it is mapped here.
        AgeBand.UNKNOWN, AgeBand.AGE_16_17, AgeBand.ADULT, null -> ProfileGate.NONE
    }

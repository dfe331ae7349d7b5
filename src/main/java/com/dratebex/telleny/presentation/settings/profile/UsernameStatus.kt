package com.dratebex.telleny.presentation.settings.profile

import com.dratebex.telleny.contracts.user.UsernameUnavailableReason

/** Debounced live-availability state for the username field. */
sealed interface UsernameStatus {
    /** Untouched, or back to the saved handle — nothing to check. */
    data object Unchanged : UsernameStatus

    /** Debounce window open / request in flight. */
    data object Checking : UsernameStatus

    /** Backend confirmed the candidate is free. */
    data object Available : UsernameStatus

    /** The candidate can't be claimed; [reason] says why. */
    data class Unavailable(
        val reason: UsernameUnavailableReason,
        val availableAt: String? = null,
    ) : UsernameStatus

    /** The availability request failed. */
    data object CheckFailed : UsernameStatus
}

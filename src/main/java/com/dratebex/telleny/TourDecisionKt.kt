/*
 * Compares the cached tutorial value from before the refresh with the refreshed remote one and
 * returns the matching TourDecision.
 */
@file:JvmName("TourDecisionKt")

package com.dratebex.telleny

import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.user.domain.models.UserSettings

/**
 * Decides the tutorial invitation after a settings refresh: a decided cached
 * value paired with a still-undecided remote value is re-sent verbatim.
 */
fun decideTour(
    cachedBeforeRefresh: String?,
    refreshed: Result<UserSettings, out DataError.Remote>,
): TourDecision {
    // A failed refresh or a missing remote value ends early as Settled.
    val remote = (refreshed as? Result.OnSuccess)?.data?.onboardingTutorial ?: return TourDecision.Settled
    // A decided remote value wins, whatever the cache held.
    if (!UserSettingsContract.OnboardingTutorial.isUndecided(remote)) {
        return TourDecision.Settled
    }
    return if (UserSettingsContract.OnboardingTutorial.isUndecided(cachedBeforeRefresh)) {
        TourDecision.Offer
    } else {
        // Here the cache counts as decided, so it is expected to be non-null; requireNotNull
        // throws otherwise.
        TourDecision.Resend(requireNotNull(cachedBeforeRefresh))
    }
}

/*
 * The three outcomes of the tutorial-invitation check made by decideTour. Because the interface is
 * sealed, a when over them needs no else branch.
 */
package com.dratebex.telleny

/**
 * Whether the tutorial invitation must be offered or (re)sent at a settings
 * refresh.
 *
 *  - [Offer]  — undecided both in the cache before the refresh and remotely.
 *  - [Resend] — undecided remotely while the cache held a decided value:
 *               resend that value.
 *  - [Settled] — nothing to do (the remote value is decided, or the refresh
 *                brought no value).
 */
sealed interface TourDecision {
    data object Offer : TourDecision

    data object Settled : TourDecision

    /**
     * Carries the cached decision to send back unchanged.
     */
    data class Resend(
        val value: String,
    ) : TourDecision
}

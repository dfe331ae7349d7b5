/*
 * Declares the gate's actions as data objects; none of them carries a payload.
 */
package com.dratebex.telleny.presentation.settings.profile

/** Actions available on the profile gate. */
sealed interface ProfileGateIntent {
    data object SignOut : ProfileGateIntent

    data object DeleteAccount : ProfileGateIntent

    data object DismissError : ProfileGateIntent
}

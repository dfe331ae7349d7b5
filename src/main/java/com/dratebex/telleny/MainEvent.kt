/*
 * A closed set of main events whose only member signals an expired session.
 */
package com.dratebex.telleny

sealed interface MainEvent {
    data object OnSessionExpired : MainEvent
}

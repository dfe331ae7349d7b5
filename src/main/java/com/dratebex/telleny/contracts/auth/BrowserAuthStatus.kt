/*
 * Serializable set of states a browser sign-in attempt can report.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
enum class BrowserAuthStatus {
    WAITING,
    SUCCESS,
    CANCELLED,
    EXPIRED,
    ERROR,
    UNAVAILABLE,
    BLOCKED
}

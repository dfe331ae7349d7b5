/*
 * Serializable reply that starts a browser sign-in attempt.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class BrowserAuthStartResponse(
    val authorizationUrl: String,
    val attemptToken: String,
    val state: String,
    val expiresInSeconds: Long = 300
)

/*
 * Serializable request body carrying an attempt token, state and a Google authorization code.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class BrowserAuthGoogleCodeRequest(
    val attemptToken: String,
    val state: String,
    val code: String,
)

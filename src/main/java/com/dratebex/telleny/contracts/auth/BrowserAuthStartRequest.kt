/*
 * Serializable request to start browser sign-in with a provider; locale defaults to "en" when
 * omitted.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class BrowserAuthStartRequest(
    val provider: BrowserAuthProvider,
    val web: Boolean,
    val locale: String = "en",
)

/*
 * Serializable request naming, by attempt token, the browser auth attempt to cancel.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class BrowserAuthCancelRequest(
    val attemptToken: String,
)

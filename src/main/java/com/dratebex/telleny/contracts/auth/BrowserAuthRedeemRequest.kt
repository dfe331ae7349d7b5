/*
 * Serializable request body pairing an attempt token and state with a session context.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class BrowserAuthRedeemRequest(
    val attemptToken: String,
    val state: String,
    val sessionContext: SessionContextContract,
)

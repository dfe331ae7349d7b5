/*
 * Serializable request body that pairs a refresh token with the caller's session context.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class RefreshRequest(
    val refreshToken: String,
    val sessionContext: SessionContextContract,
)

/*
 * Serializable payload holding an authorization URL and its lifetime in seconds.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class AppleServicesAuthStartResponse(
    val authorizationUrl: String,
    val expiresInSeconds: Long,
)

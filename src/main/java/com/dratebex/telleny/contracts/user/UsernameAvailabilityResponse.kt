/*
 * Serializable result of a handle availability check, where reason and availableAt default to null
 * when they are omitted.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UsernameAvailabilityResponse(
    val handle: String,
    val available: Boolean,
    val reason: UsernameUnavailableReason? = null,
    val availableAt: String? = null,
)

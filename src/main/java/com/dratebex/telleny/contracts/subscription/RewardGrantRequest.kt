package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

/**
 * Request to grant a number of reward units for the given reason.
 */
@Serializable
data class RewardGrantRequest(
    val units: Long,
    val reason: String,
)

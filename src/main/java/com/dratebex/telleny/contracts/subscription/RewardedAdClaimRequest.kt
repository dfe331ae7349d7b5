package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

/**
 * Rewarded ad claim reported by the given provider under its claim id.
 */
@Serializable
data class RewardedAdClaimRequest(
    val provider: String,
    val providerClaimId: String,
    val countryCode: String? = null,
    val metadata: Map<String, String> = emptyMap(),
)

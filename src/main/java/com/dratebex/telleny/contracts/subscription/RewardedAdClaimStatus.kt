/*
 * Serializable status of a rewarded ad claim, whose only value is OK.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

@Serializable
enum class RewardedAdClaimStatus {
    OK,
}

/*
 * Serializable result of a rewarded ad claim: status, units granted, and daily and weekly used,
 * limit and remaining counts.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

@Serializable
data class RewardedAdClaimResponse(
    val status: RewardedAdClaimStatus,
    val unitsGranted: Long,
    val dailyUsed: Int,
    val dailyLimit: Int,
    val weeklyUsed: Int,
    val weeklyLimit: Int,
    val remainingToday: Int,
    val remainingWeek: Int,
)

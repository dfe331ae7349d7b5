/*
 * Serializable capacity limits for one plan: a weekly unit allowance and a separate burst
 * allowance.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

@Serializable
data class PlanPolicy(
    val planKey: SubscriptionPlanKey,
    val weeklyCapacityUnits: Long,
    val burstCapacityUnits: Long,
)

package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

/**
 * Manual admin grant of a plan.
 */
@Serializable
data class AdminSubscriptionGrantRequest(
    val planKey: SubscriptionPlanKey,
    val expiresAt: String? = null,
    val unlimited: Boolean = false,
    val reason: String? = null,
)

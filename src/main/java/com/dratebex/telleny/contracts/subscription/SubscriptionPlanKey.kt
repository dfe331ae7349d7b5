/*
 * Lists the plan tiers as a serializable enum, encoded by constant name.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

/**
 * Canonical mobile subscription plan keys.
 */
@Serializable
enum class SubscriptionPlanKey {
    FREE,
    SPARK,
    PLUS,
    PRO,
    MAX,
}

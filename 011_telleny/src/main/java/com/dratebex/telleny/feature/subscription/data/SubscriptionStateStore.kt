/*
 * Gives each subscription plan an integer tier, so plans compare by number; for example, PLUS (2)
 * ranks above SPARK (1).
 */
package com.dratebex.telleny.feature.subscription.data

import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey

// Ordering of plans from lowest to highest tier.
internal val SubscriptionPlanKey.rank: Int
    get() = when (this) {
        // With no else branch, a new plan key fails to compile until it is given a rank here.
        SubscriptionPlanKey.FREE -> 0
        SubscriptionPlanKey.SPARK -> 1
        SubscriptionPlanKey.PLUS -> 2
        SubscriptionPlanKey.PRO -> 3
        SubscriptionPlanKey.MAX -> 4
    }

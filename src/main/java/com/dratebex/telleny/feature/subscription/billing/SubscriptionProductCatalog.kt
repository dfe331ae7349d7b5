/*
 * Resolves a plan and billing period to the product id for this platform's billing store through
 * the shared catalog.
 */
package com.dratebex.telleny.feature.subscription.billing

import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionCatalog
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey

/**
 * Runtime mapping from Telleny plan identifiers to store product identifiers.
 */
object SubscriptionProductCatalog {

    fun productIdForPlan(
        planKey: SubscriptionPlanKey,
        period: SubscriptionBillingPeriod = SubscriptionBillingPeriod.MONTH,
    ): String? {
        // With no platform store, as in this build, every lookup returns null before the catalog
        // is consulted.
        val store = platformBillingStore ?: return null
        return SubscriptionCatalog.find(store, planKey, period)?.productId
    }
}

/*
 * Maps each plan key to its monthly product id and omits plans without one, so the map is empty
 * when no platform store exists.
 */
@file:JvmName("SubscriptionProductCatalogKt")

package com.dratebex.telleny.feature.subscription.billing

import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey

fun getPlatformProductIdsByPlan(): Map<SubscriptionPlanKey, String> =
    SubscriptionPlanKey.entries.mapNotNull { planKey ->
        SubscriptionProductCatalog.productIdForPlan(planKey)
            ?.let { planKey to it }
    }.toMap()

/** The billing store of this platform, or null when it sells no subscriptions in-app. */
fun getPlatformBillingStore() = platformBillingStore

/** Where this platform's store lets a user manage the subscription, or null when it has none. */
fun getPlatformSubscriptionManagementUrl(): String? = platformSubscriptionManagementUrl

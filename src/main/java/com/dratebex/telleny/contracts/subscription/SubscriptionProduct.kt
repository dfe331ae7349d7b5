/*
 * Maps one store product and billing period to a plan key and entitlement.
 */
package com.dratebex.telleny.contracts.subscription

/**
 * Not serializable; store-specific identifiers default to null, offeringId to a fixed value.
 */
data class SubscriptionProduct(
    val mappingId: String,
    val store: SubscriptionBillingStore,
    val productId: String,
    val planKey: SubscriptionPlanKey,
    val billingPeriod: SubscriptionBillingPeriod,
    val entitlementId: String,
    val packageId: String?,
    val subscriptionId: String? = null,
    val basePlanId: String? = null,
    val offeringId: String = "telleny",
)

/*
 * Holds one serializable picture of a subscription: plan, entitlement status and timing, billing
 * store, usage buckets and any pending change. Only planKey, hasActiveEntitlement, weekly and
 * burst have no defaults.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from decoded input: monthly then becomes BucketView(0L,
 * 0L, 0L, null), and bindingBuckets becomes WEEKLY plus BURST_WINDOW.
 */
@Serializable
data class SubscriptionSnapshot(
    val planKey: SubscriptionPlanKey,
    val hasActiveEntitlement: Boolean,
    val entitlementStartedAt: String? = null,
    val entitlementEndsAt: String? = null,
    val entitlementRemainingSeconds: Long? = null,
    val billingStore: SubscriptionBillingStore = SubscriptionBillingStore.NONE,
    val weekly: BucketView,
    val burst: BucketView,
    val monthly: BucketView = BucketView(0L, 0L, 0L, null),
    val bindingBuckets: Set<QuotaBucketKind> =
        setOf(QuotaBucketKind.WEEKLY, QuotaBucketKind.BURST_WINDOW),
    val requiresSubscription: Boolean = false,
    val stateRevision: String? = null,
    val activeProductId: String? = null,
    val billingPeriod: SubscriptionBillingPeriod? = null,
    val coverageEnd: String? = null,
    val pendingChange: SubscriptionPendingChange? = null
)

package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

/**
 * Canonical, platform-neutral representation of a scheduled (pending) plan
 * change on a subscription — for example a downgrade that takes effect at the
 * end of the current billing period.
 */
@Serializable
data class SubscriptionPendingChange(
    val targetProductId: String,
    val billingPeriod: SubscriptionBillingPeriod,
    val store: SubscriptionBillingStore,
    val effectiveAt: String? = null,
)

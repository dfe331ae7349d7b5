package com.dratebex.telleny.presentation.settings.subscription.v2

import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.feature.subscription.billing.models.TimeUnit

/** The user's currently held plan. */
data class HeldPlan(
    val planKey: SubscriptionPlanKey,
    val period: SubscriptionBillingPeriod?,
    /** Locale-formatted recurring price, or null. */
    val priceText: String?,
    /** Store billing cadence, or null. */
    val storeUnit: TimeUnit?,
    /** ISO next-renewal time, or null. */
    val renewsAt: String?,
    /** A queued deferred change awaiting the next renewal, or null. */
    val pending: PendingPlan?,
    /** The plan to offer as the "other period" option, or null. */
    val otherPeriod: PeriodChoice?,
)

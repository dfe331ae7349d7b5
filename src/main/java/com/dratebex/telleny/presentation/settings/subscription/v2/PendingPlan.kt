/*
 * A queued plan change: the target plan and billing period, with an optional time when it takes
 * effect.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey

data class PendingPlan(
    val planKey: SubscriptionPlanKey,
    val period: SubscriptionBillingPeriod,
    val effectiveAt: String?,
)

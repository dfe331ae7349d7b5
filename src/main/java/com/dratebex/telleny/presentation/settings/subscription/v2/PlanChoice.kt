/*
 * Groups a tier's period choices and derives display facts from them: whether to offer a period
 * picker, which periods are priced, the default period, and whether every period is already held.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey

/**
 * One tier: its periods, and whether THIS is the tier the account is on.
 */
data class PlanChoice(
    val planKey: SubscriptionPlanKey,
    val periods: List<PeriodChoice>,
    val isCurrentTier: Boolean,
) {
    /**
     * Only more than one period needs a picker; zero or one period yields false.
     */
    val offersPeriodChoice: Boolean
        get() = periods.size > 1

    /** Periods that have a non-blank store price. */
    val pricedPeriods: List<PeriodChoice>
        get() = periods.filter { !it.priceText.isNullOrBlank() }

    /** The period shown by default: the one the caller prefers, falling back to whatever exists. */
    fun periodFor(preferred: SubscriptionBillingPeriod): PeriodChoice? =
        periods.firstOrNull { it.period == preferred } ?: periods.firstOrNull()

    /** True when every period of the tier is already current or scheduled. */
    val isFullyHeld: Boolean
        get() = periods.isNotEmpty() && periods.all {
            // An empty period list counts as not held, because all() alone would return true for
            // it.
            it.change == PlanChange.CURRENT || it.change == PlanChange.SCHEDULED
        }
}

/*
 * Sorts plan choices so that Free comes last. compareValues on booleans puts false before true, so
 * comparing Free (true) with a paid plan (false) gives a positive result, and two non-Free plans
 * tie at 0. Both arguments must be PlanChoice.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import kotlin.comparisons.compareValues

/** Orders the Free plan after every other plan. */
internal class PlanChoiceFreeLast<T> : Comparator<T> {
    override fun compare(
        a: T,
        b: T,
    ): Int {
        val first = (a as PlanChoice)
        val comparable = (first.planKey == SubscriptionPlanKey.FREE)
        return compareValues(comparable, ((b as PlanChoice).planKey == SubscriptionPlanKey.FREE))
    }
}

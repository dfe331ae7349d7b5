/*
 * Gives each region of the V2 subscription screen a stable string tag under the subscription.v2
 * prefix, so that UI tests and the screen agree on one name.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey

/**
 * Test tags for the V2 Subscription screen. Plan-, tier-, and period-scoped
 * tags are built from the enum constant's name.
 */
object SubscriptionV2Tags {
    const val PAGE: String = "subscription.v2.page"

    const val HERO: String = "subscription.v2.hero"
    /**
     * The hero sub-tags extend HERO with a dot, so a prefix match on HERO also finds them.
     */
    const val HERO_PERIOD: String = "subscription.v2.hero.period"
    const val HERO_PENDING: String = "subscription.v2.hero.pending"
    const val HERO_SWITCH: String = "subscription.v2.hero.switch"

    const val CHOOSER: String = "subscription.v2.chooser"

    /**
     * Option tags from periodOption extend this tag with a dot and the constant's name.
     */
    const val PERIOD_PICKER: String = "subscription.v2.period"

    const val PRICES: String = "subscription.v2.prices"
    const val MONTHLY_ONLY: String = "subscription.v2.monthlyOnly"
    const val SAME_LIMITS: String = "subscription.v2.sameLimits"

    const val ACTION: String = "subscription.v2.action"
    const val ACTION_NOTE: String = "subscription.v2.actionNote"

    /**
     * Renaming an enum constant changes its tag, which breaks any test that matches the old
     * literal string.
     */
    fun planCard(plan: SubscriptionPlanKey): String = "subscription.v2.plan.${plan.name}"

    fun tierRow(plan: SubscriptionPlanKey): String = "subscription.v2.tier.${plan.name}"

    fun periodOption(period: SubscriptionBillingPeriod): String =
        "subscription.v2.period.${period.name}"

    /**
     * A separate periodValue segment keeps these tags distinct from the option tags for the same
     * period.
     */
    fun periodValue(period: SubscriptionBillingPeriod): String =
        "subscription.v2.periodValue.${period.name}"
}

/*
 * Holds one buyable billing period of a tier with its store product, price, the change buying it
 * would make and any reason it is blocked, and derives from these whether it can be bought.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.feature.subscription.billing.models.TimeUnit

/** One buyable period of a tier, plus how it relates to what the account holds. */
data class PeriodChoice(
    val planKey: SubscriptionPlanKey,
    val period: SubscriptionBillingPeriod,
    /** Store product ID for this period, if known. */
    val productId: String?,
    /** Store-formatted price, or null when there is no display price. */
    val priceText: String?,
    val storeUnit: TimeUnit?,
    /** What buying this would do. */
    val change: PlanChange,
    /** When the change lands, if it has a timing. */
    val timing: ChangeTiming?,
    /** Non-null when the period cannot be bought. */
    val unavailable: PeriodUnavailableReason?,
    /** Listed price in micros and its currency, when known. */
    val priceMicros: Long? = null,
    val currencyCode: String? = null,
) {
    /**
     * True only when there is no unavailable reason and the change actually moves the account; a
     * period marked CURRENT, SCHEDULED or CANCEL_TO_FREE still yields false.
     */
    val canBuy: Boolean
        get() = unavailable == null &&
            change != PlanChange.CURRENT &&
            change != PlanChange.SCHEDULED &&
            change != PlanChange.CANCEL_TO_FREE
}

/*
 * Turns the subscription UI state and the static catalog into what a plan picker shows: one choice
 * per tier and billing period, plus a summary of the held and pending plans. Each paid choice is
 * classified by comparing it with the held tier and period and any pending change. That
 * classification then decides when the change takes effect and whether it is unavailable. Prices
 * come from the offers in the state, matched by product id from the catalog for the device's
 * store. All functions are stateless and may be called in any order; held() calls build() itself
 * to find the other period.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.runtime.internal.StabilityInferred
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingStore
import com.dratebex.telleny.contracts.subscription.SubscriptionCatalog
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.feature.subscription.billing.SubscriptionReplacementMode
import com.dratebex.telleny.feature.subscription.billing.SubscriptionReplacementPolicy
import com.dratebex.telleny.feature.subscription.billing.models.Offer
import com.dratebex.telleny.presentation.settings.subscription.billingUnit
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState

@StabilityInferred(parameters = 1)
object SubscriptionPlanChoices {

    /** The distinct billing periods the catalog lists for a tier, monthly first. */
    fun periodsOf(plan: SubscriptionPlanKey): List<SubscriptionBillingPeriod> =
        SubscriptionCatalog.products
            .filter { it.planKey == plan }
            .map { it.billingPeriod }
            .distinct()
            .sortedBy { if (it == SubscriptionBillingPeriod.MONTH) 0 else 1 }

    /** The default-selected period of the plan picker: the held period, else monthly. */
    fun defaultPeriod(state: SubscriptionUiState): SubscriptionBillingPeriod =
        heldPeriod(state) ?: SubscriptionBillingPeriod.MONTH

    /**
     * Yields one PlanChoice per SubscriptionPlanKey entry, in enum order, so tiers appear cheapest
     * first if the enum is declared that way. FREE always gets exactly one period choice, and paid
     * tiers get one per catalog period.
     */
    fun build(
        state: SubscriptionUiState,
        deviceStore: SubscriptionBillingStore?,
    ): List<PlanChoice> = SubscriptionPlanKey.entries.map { plan ->
        val periods = if (plan == SubscriptionPlanKey.FREE) {
            listOf(freeChoice(state))
        } else {
            periodsOf(plan).map { period -> paidChoice(state, deviceStore, plan, period) }
        }
        // The flag is true for exactly one tier: the held tier, which is FREE whenever no
        // entitlement is active.
        PlanChoice(plan, periods, plan == heldTier(state))
    }

    /**
     * The held plan. Its price comes from the offer of the active product when it resolves,
     * else from the catalog product of the held tier and period.
     */
    fun held(state: SubscriptionUiState, deviceStore: SubscriptionBillingStore?): HeldPlan {
        val tier = heldTier(state)
        val period = heldPeriod(state)
        // An active product id whose offer is missing falls through to the catalog lookup. A null
        // deviceStore falls back to the store the subscription is billed by.
        val offer = state.activeProductId?.let { offerFor(state, it) }
            ?: period?.let { p ->
                productId(deviceStore ?: state.billingStore, tier, p)?.let { offerFor(state, it) }
            }
        // The other period of the held tier, unless it is already scheduled.
        val other = period?.let { p ->
            build(state, deviceStore)
                .first { it.planKey == tier }
                .periods.firstOrNull { it.period != p }
                ?.takeIf { it.change != PlanChange.SCHEDULED }
        }
        // Price text and unit are both null when neither lookup found an offer.
        return HeldPlan(
            tier,
            period,
            offer?.priceText,
            offer?.let { billingUnit(it.period) },
            renewsAt(state),
            pending(state),
            other,
        )
    }

    /** The end of the active paid entitlement, when one is known and not blank. */
    fun renewsAt(state: SubscriptionUiState): String? {
        // A free or lapsed holder has nothing to renew.
        if (!state.hasActiveEntitlement || heldTier(state) == SubscriptionPlanKey.FREE) return null
        // coverageEnd wins whenever it is non-null. If it is blank the result is null, without
        // trying entitlementEndsAt.
        return (state.coverageEnd ?: state.entitlementEndsAt)?.takeIf(String::isNotBlank)
    }

    fun pending(state: SubscriptionUiState): PendingPlan? {
        val pending = state.pendingChange ?: return null
        // A pending change whose target product the catalog does not know for that store is
        // treated as no pending change.
        val product = SubscriptionCatalog.find(pending.store, pending.targetProductId) ?: return null
        return PendingPlan(
            product.planKey,
            pending.billingPeriod,
            pending.effectiveAt?.takeIf(String::isNotBlank),
        )
    }

    /**
     * The default selection: the first tier above the held one, else the first paid choice
     * not fully held, else any choice not fully held, else `null`.
     */
    fun initialSelection(choices: List<PlanChoice>, state: SubscriptionUiState): PlanChoice? {
        val held = heldTier(state)
        // The ordinal comparison treats enum order as tier rank. When the top tier is held,
        // nothing is above it and the later fallbacks decide.
        return choices.firstOrNull { it.planKey.ordinal > held.ordinal }
            ?: choices.firstOrNull { !it.isFullyHeld && it.planKey != SubscriptionPlanKey.FREE }
            ?: choices.firstOrNull { !it.isFullyHeld }
    }

    /**
     * A per-period headline value — shown only when both the weekly and the monthly price
     * are positive and share one non-blank currency.
     */
    fun periodValue(
        choice: PlanChoice,
        option: PeriodChoice,
    ): PeriodValue? {
        if (!choice.offersPeriodChoice) return null
        val weekly = choice.periods.firstOrNull { it.period == SubscriptionBillingPeriod.WEEK } ?: return null
        val monthly = choice.periods.firstOrNull { it.period == SubscriptionBillingPeriod.MONTH } ?: return null
        // Zero, negative or missing prices suppress the headline, so it never rests on an unknown
        // price.
        val weeklyMicros = weekly.priceMicros?.takeIf { it > 0 } ?: return null
        val monthlyMicros = monthly.priceMicros?.takeIf { it > 0 } ?: return null
        if (weekly.currencyCode.isNullOrBlank() || weekly.currencyCode != monthly.currencyCode) return null
        // Integer cross-multiplication only: a year of monthly payments against a year of weekly ones.
        return when (option.period) {
            // For example, weekly 2,000,000 micros against monthly 6,000,000 means the first
            // payment is lower on weekly.
            SubscriptionBillingPeriod.WEEK ->
                PeriodValue.LOWER_FIRST_PAYMENT.takeIf { weeklyMicros < monthlyMicros }
            // With the same prices, 6,000,000 × 12 = 72,000,000 is below 2,000,000 × 52 =
            // 104,000,000, so monthly is cheaper over a year.
            SubscriptionBillingPeriod.MONTH ->
                PeriodValue.LOWER_ONGOING_COST.takeIf { monthlyMicros * 12 < weeklyMicros * 52 }
        }
    }

    private fun heldTier(state: SubscriptionUiState): SubscriptionPlanKey =
        if (state.hasActiveEntitlement) state.currentPlan else SubscriptionPlanKey.FREE

    /**
     * A paid entitlement with no recorded period is assumed monthly.
     */
    private fun heldPeriod(state: SubscriptionUiState): SubscriptionBillingPeriod? =
        if (heldTier(state) == SubscriptionPlanKey.FREE) null
        else state.billingPeriod ?: SubscriptionBillingPeriod.MONTH

    private fun freeChoice(state: SubscriptionUiState): PeriodChoice {
        val held = heldTier(state)
        val change = when {
            held == SubscriptionPlanKey.FREE -> PlanChange.CURRENT
            // With a paid tier held but downgrading disallowed, Free is still marked CURRENT
            // instead of offering cancellation.
            state.canDowngrade -> PlanChange.CANCEL_TO_FREE
            else -> PlanChange.CURRENT
        }
        return PeriodChoice(
            SubscriptionPlanKey.FREE,
            SubscriptionBillingPeriod.MONTH,
            null,
            null,
            null,
            change,
            if (change == PlanChange.CANCEL_TO_FREE) ChangeTiming.NEXT_RENEWAL else null,
            null,
        )
    }

    private fun paidChoice(
        state: SubscriptionUiState,
        deviceStore: SubscriptionBillingStore?,
        plan: SubscriptionPlanKey,
        period: SubscriptionBillingPeriod,
    ): PeriodChoice {
        // Without a store on the device no product id, offer or price can be resolved.
        val productId = deviceStore?.let { productId(it, plan, period) }
        val offer = productId?.let { offerFor(state, it) }
        val change = change(state, plan, period, productId)
        // heldStore is null unless a paid entitlement is active, so none of the store rules below
        // apply to free users.
        val heldStore = state.billingStore.takeIf {
            state.hasActiveEntitlement && heldTier(state) != SubscriptionPlanKey.FREE
        }
        // Branch order matters: a missing device store outranks everything, and the current or
        // scheduled choice is never marked unavailable. Billing by another store, by grant or
        // elsewhere blocks changes before the offer lookup, and loading is reported only while no
        // offer has resolved.
        val unavailable = when {
            deviceStore == null -> PeriodUnavailableReason.NO_STORE_ON_DEVICE
            change == PlanChange.CURRENT || change == PlanChange.SCHEDULED -> null
            heldStore == SubscriptionBillingStore.APP_STORE && deviceStore != heldStore ->
                PeriodUnavailableReason.BILLED_BY_APP_STORE
            heldStore == SubscriptionBillingStore.PLAY_STORE && deviceStore != heldStore ->
                PeriodUnavailableReason.BILLED_BY_PLAY_STORE
            heldStore == SubscriptionBillingStore.ADMIN -> PeriodUnavailableReason.GRANTED
            heldStore == SubscriptionBillingStore.NONE -> PeriodUnavailableReason.BILLED_ELSEWHERE
            // This applies only when the device store matches Play, since the cross-store case was
            // handled above.
            heldStore == SubscriptionBillingStore.PLAY_STORE && state.activeProductId == null ->
                PeriodUnavailableReason.HELD_PRODUCT_UNKNOWN
            offer == null && state.isLoading -> PeriodUnavailableReason.LOADING
            offer == null -> PeriodUnavailableReason.NOT_IN_STORE
            else -> null
        }
        return PeriodChoice(
            plan,
            period,
            productId,
            // Price fields stay null when no offer resolved.
            offer?.priceText,
            offer?.let { billingUnit(it.period) },
            change,
            timing(state, deviceStore, change, plan, productId),
            unavailable,
            offer?.priceAmountMicros?.takeIf { it > 0 },
            offer?.currencyCode?.takeIf(String::isNotBlank),
        )
    }

    private fun change(
        state: SubscriptionUiState,
        plan: SubscriptionPlanKey,
        period: SubscriptionBillingPeriod,
        productId: String?,
    ): PlanChange {
        val held = heldTier(state)
        val pending = pending(state)
        // A matching pending change counts as scheduled only if the choice has no product id or
        // its id equals the pending target. A different product for the same tier and period is
        // classified normally.
        if (pending != null && pending.planKey == plan && pending.period == period) {
            val pendingProduct = state.pendingChange?.targetProductId
            if (productId == null || productId == pendingProduct) return PlanChange.SCHEDULED
        }
        // Any paid choice for a free holder is a new subscription, whatever its period.
        if (held == SubscriptionPlanKey.FREE) return PlanChange.SUBSCRIBE
        return when {
            plan.ordinal > held.ordinal -> PlanChange.UPGRADE
            plan.ordinal < held.ordinal -> PlanChange.DOWNGRADE
            // Same tier: the held period is current, and the other period is a switch named after
            // the target.
            period == heldPeriod(state) -> PlanChange.CURRENT
            period == SubscriptionBillingPeriod.WEEK -> PlanChange.SWITCH_TO_WEEKLY
            else -> PlanChange.SWITCH_TO_MONTHLY
        }
    }

    private fun timing(
        state: SubscriptionUiState,
        deviceStore: SubscriptionBillingStore?,
        change: PlanChange,
        plan: SubscriptionPlanKey,
        productId: String?,
    ): ChangeTiming? = when (change) {
        // Nothing takes effect for the current or already scheduled choice, so there is no timing.
        PlanChange.CURRENT, PlanChange.SCHEDULED -> null
        PlanChange.SUBSCRIBE, PlanChange.UPGRADE -> ChangeTiming.NOW
        PlanChange.DOWNGRADE, PlanChange.CANCEL_TO_FREE -> ChangeTiming.NEXT_RENEWAL
        PlanChange.SWITCH_TO_WEEKLY, PlanChange.SWITCH_TO_MONTHLY ->
            when (deviceStore) {
                // On Play the replacement policy decides the switch timing; when it gives none,
                // the switch is treated as immediate. Every other store defers switches to
                // renewal.
                SubscriptionBillingStore.PLAY_STORE ->
                    playTiming(state.activeProductId, productId) ?: ChangeTiming.NOW
                else -> ChangeTiming.NEXT_RENEWAL
            }
    }

    /**
     * The Play timing the replacement policy selects for the active and target products.
     * A pair the policy cannot classify, or an active product unknown to the Play catalog,
     * resolves to no Play timing at all.
     */
    private fun playTiming(
        activeProductId: String?,
        targetProductId: String?,
    ): ChangeTiming? {
        // Both ids are needed, and the active one must exist in the Play catalog before the policy
        // is consulted.
        activeProductId ?: return null
        targetProductId ?: return null
        SubscriptionCatalog.find(SubscriptionBillingStore.PLAY_STORE, activeProductId) ?: return null
        // Any exception thrown by the policy is turned into null instead of propagating to the
        // picker.
        val replacement = runCatching {
            SubscriptionReplacementPolicy.select(activeProductId, targetProductId)
        }.getOrNull() ?: return null
        return when (replacement.mode) {
            SubscriptionReplacementMode.CHARGE_FULL_PRICE -> ChangeTiming.NOW
            SubscriptionReplacementMode.DEFERRED -> ChangeTiming.NEXT_RENEWAL
        }
    }

    /**
     * Null when the catalog has no product for that store, tier and period.
     */
    private fun productId(
        store: SubscriptionBillingStore,
        plan: SubscriptionPlanKey,
        period: SubscriptionBillingPeriod,
    ): String? = SubscriptionCatalog.find(store, plan, period)?.productId

    /** The offer keyed by the product id, else the first offer that carries that product id. */
    fun offerFor(state: SubscriptionUiState, productId: String): Offer? =
        state.offersByProductId[productId]
            ?: state.offersByProductId.values.firstOrNull { it.productId == productId }
}

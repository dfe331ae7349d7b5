/*
 * Holds everything the subscription settings screen draws: loading and purchase flags, entitlement
 * details, three quota buckets (weekly, burst and monthly, each with available and capacity units,
 * window length, refill ETA and remaining percent), and the plans with offers keyed by product id.
 * Being an immutable data class, it changes through copies. Its getters combine raw flags and
 * buckets into values the UI can use directly.
 */
package com.dratebex.telleny.presentation.settings.subscription.state

import com.dratebex.telleny.contracts.subscription.PlanPolicy
import com.dratebex.telleny.contracts.subscription.QuotaBucketKind
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingStore
import com.dratebex.telleny.contracts.subscription.SubscriptionPendingChange
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.feature.subscription.billing.models.Offer

/**
 * Render-ready subscription state for the subscription settings screen.
 */
data class SubscriptionUiState(
    val isLoading: Boolean = false,
    val hasLoadedSnapshot: Boolean = false,
    val isPurchasing: Boolean = false,
    val isConfirmingPurchase: Boolean = false,
    // An active paid entitlement billed by a store (not granted by an admin) also locks purchases.
    val hasStoreEntitlement: Boolean = false,
    val billingStore: SubscriptionBillingStore = SubscriptionBillingStore.NONE,
    val canDowngrade: Boolean = false,
    val isRefilling: Boolean = false,
    val canViewUsagePoints: Boolean = false,
    val canViewUsagePointDetails: Boolean = false,
    val isTestingAccount: Boolean = false,
    val canRefillCredits: Boolean = false,
    val currentPlan: SubscriptionPlanKey = SubscriptionPlanKey.FREE,
    val hasActiveEntitlement: Boolean = false,
    val entitlementStartedAt: String? = null,
    val entitlementEndsAt: String? = null,
    val entitlementRemainingSeconds: Long? = null,
    val activeProductId: String? = null,
    val billingPeriod: SubscriptionBillingPeriod? = null,
    val coverageEnd: String? = null,
    val pendingChange: SubscriptionPendingChange? = null,
    val weeklyAvailableUnits: Long = 0L,
    val weeklyCapacityUnits: Long = 0L,
    val weeklyWindowSeconds: Long = 0L,
    val weeklyRefillEtaSeconds: Long? = null,
    val weeklyRemainingPercent: Int = 0,
    val burstAvailableUnits: Long = 0L,
    val burstCapacityUnits: Long = 0L,
    val burstWindowSeconds: Long = 0L,
    val burstRefillEtaSeconds: Long? = null,
    val burstRemainingPercent: Int = 0,
    val monthlyAvailableUnits: Long = 0L,
    val monthlyCapacityUnits: Long = 0L,
    val monthlyWindowSeconds: Long = 0L,
    val monthlyRefillEtaSeconds: Long? = null,
    val monthlyRemainingPercent: Int = 0,
    val bindingBuckets: Set<QuotaBucketKind> = setOf(
        QuotaBucketKind.WEEKLY,
        QuotaBucketKind.BURST_WINDOW,
    ),
    val requiresSubscription: Boolean = false,
    val plans: List<PlanPolicy> = emptyList(),
    val offersByProductId: Map<String, Offer> = emptyMap(),
    val billingSupported: Boolean = true,
    val billingMessage: String? = null,
    val noticeMessage: String? = null,
) {
    // True while a purchase is in flight or awaiting confirmation, so a second purchase cannot
    // start; for example, isPurchasing false with isConfirmingPurchase true still locks.
    val purchaseActionsLocked: Boolean
        get() = isPurchasing || isConfirmingPurchase || hasStoreEntitlement

    // Pairs isLoading with confirmation rather than isPurchasing, so an in-flight purchase alone
    // leaves plan cards idle.
    val planCardBusy: Boolean
        get() = isLoading || isConfirmingPurchase

    // Derives which quota buckets to show from the binding set, hiding the monthly bucket whenever
    // the weekly one is binding.
    val visibleUsageBuckets: Set<QuotaBucketKind>
        get() = if (bindingBuckets.contains(QuotaBucketKind.WEEKLY)) {
            // For example, {WEEKLY, MONTHLY_30D} becomes {WEEKLY}, and the default {WEEKLY,
            // BURST_WINDOW} is unchanged because MONTHLY_30D is absent.
            bindingBuckets - QuotaBucketKind.MONTHLY_30D
        } else {
            // Without WEEKLY the set passes through as-is, so {MONTHLY_30D, BURST_WINDOW} shows
            // both and an empty set shows nothing.
            bindingBuckets
        }
}

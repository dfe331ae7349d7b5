/*
 * Backs the subscription settings screen by keeping one SubscriptionUiState in a StateFlow that
 * several sources write into. Three collectors started at construction feed it from session auth
 * info, the shared subscription snapshot and the purchase confirmation state. User actions
 * (refresh, purchase, restore, manage, testing refill) run in viewModelScope and report through
 * isLoading, isPurchasing, isRefilling and noticeMessage. Snapshot data never comes back from
 * those actions directly: they ask SubscriptionStateStore to refresh or confirm, and the snapshot
 * collector then applies the result.
 */
package com.dratebex.telleny.presentation.settings.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_manage_on_android
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_manage_on_iphone
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_manage_on_phone
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_notice_purchase_completed_syncing
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_notice_refill_completed
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_notice_restore_completed_syncing
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_notice_snapshot_fetch_failed
import com.dratebex.telleny.contracts.subscription.PlanPolicy
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingStore
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import com.dratebex.telleny.data.logging.KermitLogger
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.subscription.billing.BillingClient
import com.dratebex.telleny.feature.subscription.billing.SubscriptionProductCatalog
import com.dratebex.telleny.feature.subscription.billing.getPlatformBillingStore
import com.dratebex.telleny.feature.subscription.billing.getPlatformSubscriptionManagementUrl
import com.dratebex.telleny.feature.subscription.data.SubscriptionStateStore
import com.dratebex.telleny.feature.subscription.domain.repository.SubscriptionRepository
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.presentation.util.toUiText
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.jetbrains.compose.resources.getString

/**
 * productLookup maps a plan and billing period to a store product id; a null or blank result makes
 * purchase post a notice instead of starting billing.
 */
class SubscriptionViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val sessionStorage: SessionStorage,
    private val billingClient: BillingClient,
    private val subscriptionState: SubscriptionStateStore,
    private val productLookup: (SubscriptionPlanKey, SubscriptionBillingPeriod) -> String? =
        { plan, period -> SubscriptionProductCatalog.productIdForPlan(plan, period) },
) : ViewModel() {

    internal val testingRefillDraft = TestingCreditRefillDraft()
    // billingSupported is read from billingClient once, at construction, and is not updated later.
    internal val _state = MutableStateFlow(SubscriptionUiState(billingSupported = billingClient.supported))
    val state: StateFlow<SubscriptionUiState> = _state.asStateFlow()
    // Holds the exact notice text posted after a successful purchase or restore, so an Idle
    // confirmation can clear that notice without removing a newer, unrelated message.
    private var syncingNotice: String? = null
    // With no replay, a link emitted while nothing is collecting is lost; the one-slot extra
    // buffer lets tryEmit hand a link to a slow collector without suspending.
    private val _storeLinks = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val storeLinks: SharedFlow<String> = _storeLinks.asSharedFlow()

    init {
        // Until the first snapshot arrives, every local plan is offered, FREE included;
        // applySnapshot later narrows the list to the current plan's upgrades.
        _state.update { it.copy(plans = localPlans()) }
        sessionStorage.observeAuthInfo()
            .onEach { authInfo ->
                _state.update { it.copy(canRefillCredits = authInfo?.user?.canRefillCredits == true) }
            }
            .launchIn(viewModelScope)
        // A null snapshot is ignored, so the screen keeps the last applied values rather than
        // blanking them.
        subscriptionState.snapshot
            .onEach { snapshot -> if (snapshot != null) applySnapshot(snapshot) }
            .launchIn(viewModelScope)
        subscriptionState.confirmation
            .onEach(::applyConfirmation)
            .launchIn(viewModelScope)
    }

    fun refresh() {
        // This guard runs before the coroutine starts, but isLoading only becomes true inside it.
        if (_state.value.isLoading) return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isLoading = true,
                    billingMessage = null,
                    noticeMessage = null,
                )
            }

            // Waits for a signed-in session; a null here means no auth info arrived within
            // AUTH_WAIT_TIMEOUT_MS, which is treated as unauthorized.
            val authInfo = awaitAuthInfo()
            val authUser = authInfo?.user
            val userId = authUser?.id
            val canUseTestingTools = authUser?.canUseTestingTools ?: false
            if (authInfo == null) {
                val errorMessage = DataError.Remote.UNAUTHORIZED.toUiText().asStringAsync()
                _state.update {
                    it.copy(
                        isLoading = false,
                        hasLoadedSnapshot = false,
                        canViewUsagePoints = false,
                        canViewUsagePointDetails = false,
                        noticeMessage = errorMessage,
                    )
                }
                return@launch
            }

            _state.update {
                it.copy(
                    canViewUsagePointDetails = canUseTestingTools,
                )
            }

            // A configure failure does not stop the refresh; its message is kept and takes
            // priority in billingMessage at the end.
            val billingConfig = billingClient.configure(appUserId = userId)
            val billingConfigMessage = when (billingConfig) {
                is Result.OnFailure -> billingConfig.error.toUiText().asStringAsync()
                is Result.OnSuccess -> null
            }
            // On success nothing is applied here; the new snapshot reaches the state through the
            // snapshot collector started in init. On failure, testers can still see usage points
            // even though there is no snapshot.
            val accountSnapshotResult = subscriptionState.refresh()
            if (accountSnapshotResult is Result.OnFailure) {
                val errorMessage = getString(Res.string.settings_subscription_notice_snapshot_fetch_failed)
                _state.update {
                    it.copy(
                        hasLoadedSnapshot = false,
                        canViewUsagePoints = canUseTestingTools,
                        noticeMessage = errorMessage,
                    )
                }
            }
            // Eligibility only widens canViewUsagePoints, never narrows it. It alone decides
            // isTestingAccount, and a failed check hides the refill section.
            when (val result = subscriptionRepository.getTestingEligibility()) {
                is Result.OnSuccess -> {
                    val isTestingEligible = result.data
                    _state.update {
                        it.copy(
                            canViewUsagePoints = it.canViewUsagePoints || isTestingEligible,
                            isTestingAccount = isTestingEligible,
                        )
                    }
                }
                is Result.OnFailure -> _state.update {
                    it.copy(
                        isTestingAccount = false,
                    )
                }
            }

            when (val offeringsResult = billingClient.getOfferings()) {
                is Result.OnSuccess -> {
                    KermitLogger.debug("Billing offerings success: $offeringsResult")
                    _state.update {
                        it.copy(
                            offersByProductId = offeringsResult.data.associateBy { product -> product.productId },
                        )
                    }
                }

                is Result.OnFailure -> {
                    KermitLogger.debug("Billing offerings error: $offeringsResult")
                    // If configure already failed, its message is shown in preference to the
                    // offerings error.
                    val offeringsMessage = billingConfigMessage
                        ?: offeringsResult.error.toUiText().asStringAsync()
                    _state.update {
                        it.copy(
                            billingMessage = offeringsMessage,
                        )
                    }
                }
            }

            // Example: configure fails with message A and offerings fail with message B. Both this
            // line and the failure branch above pick A, so B never shows. When configure succeeds,
            // the offerings message, or null, is kept.
            _state.update {
                it.copy(
                    isLoading = false,
                    billingMessage = billingConfigMessage ?: it.billingMessage,
                )
            }
        }
    }

    // Pending shows the confirming indicator, Delayed only hides it, and Idle hides it and also
    // drops the syncing notice.
    internal fun applyConfirmation(confirmation: SubscriptionStateStore.Confirmation) {
        _state.update { current ->
            when (confirmation) {
                is SubscriptionStateStore.Confirmation.Pending ->
                    current.copy(isConfirmingPurchase = true)
                is SubscriptionStateStore.Confirmation.Delayed ->
                    current.copy(isConfirmingPurchase = false)
                SubscriptionStateStore.Confirmation.Idle -> {
                    val previous = current.noticeMessage
                    // Only the syncing notice posted by this view model is cleared.
                    val retained = previous?.takeUnless { it == syncingNotice }
                    current.copy(isConfirmingPurchase = false, noticeMessage = retained)
                }
            }
        }
        // The reset runs after the state update so the comparison above still sees the posted
        // notice; it also stops a later Idle from matching a stale text.
        if (confirmation == SubscriptionStateStore.Confirmation.Idle) syncingNotice = null
    }

    private suspend fun awaitAuthInfo(): AuthInfo? {
        // The first non-null AuthInfo ends the wait. Null values emitted before it are skipped
        // rather than counted as signed out.
        return withTimeoutOrNull(AUTH_WAIT_TIMEOUT_MS) {
            sessionStorage.observeAuthInfo().filterNotNull().first()
        }
    }

    // Copies the snapshot into the UI state and recomputes the derived fields. Purchases are
    // locked only for an active paid entitlement not granted through the ADMIN store. A snapshot
    // always makes usage points visible, and the plan list is rebuilt from the snapshot's plan.
    private fun applySnapshot(snapshot: SubscriptionSnapshot) {
        _state.update {
            it.copy(
                hasLoadedSnapshot = true,
                billingStore = snapshot.billingStore,
                hasStoreEntitlement = snapshot.hasActiveEntitlement &&
                    snapshot.planKey != SubscriptionPlanKey.FREE &&
                    snapshot.billingStore != SubscriptionBillingStore.ADMIN,

                currentPlan = snapshot.planKey,
                hasActiveEntitlement = snapshot.hasActiveEntitlement,
                entitlementStartedAt = snapshot.entitlementStartedAt,
                entitlementEndsAt = snapshot.entitlementEndsAt,
                entitlementRemainingSeconds = snapshot.entitlementRemainingSeconds,
                activeProductId = snapshot.activeProductId,
                billingPeriod = snapshot.billingPeriod,
                coverageEnd = snapshot.coverageEnd,
                pendingChange = snapshot.pendingChange,
                weeklyAvailableUnits = snapshot.weekly.availableUnits,
                weeklyCapacityUnits = snapshot.weekly.capacityUnits,
                weeklyWindowSeconds = snapshot.weekly.windowSeconds,
                weeklyRefillEtaSeconds = snapshot.weekly.refillEtaSeconds,
                weeklyRemainingPercent = snapshot.weekly.availableUnits.toRemainingPercent(snapshot.weekly.capacityUnits),
                burstAvailableUnits = snapshot.burst.availableUnits,
                burstCapacityUnits = snapshot.burst.capacityUnits,
                burstWindowSeconds = snapshot.burst.windowSeconds,
                burstRefillEtaSeconds = snapshot.burst.refillEtaSeconds,
                burstRemainingPercent = snapshot.burst.availableUnits.toRemainingPercent(snapshot.burst.capacityUnits),
                monthlyAvailableUnits = snapshot.monthly.availableUnits,
                monthlyCapacityUnits = snapshot.monthly.capacityUnits,
                monthlyWindowSeconds = snapshot.monthly.windowSeconds,
                monthlyRefillEtaSeconds = snapshot.monthly.refillEtaSeconds,
                monthlyRemainingPercent = snapshot.monthly.availableUnits.toRemainingPercent(snapshot.monthly.capacityUnits),
                bindingBuckets = snapshot.bindingBuckets,
                requiresSubscription = snapshot.requiresSubscription,
                canViewUsagePoints = true,
                plans = availablePlans(snapshot.planKey),
            )
        }
    }

    // FREE is never purchased and returns silently; any other plan needs a product id from
    // productLookup for the given period.
    fun purchase(planKey: SubscriptionPlanKey, period: SubscriptionBillingPeriod = SubscriptionBillingPeriod.MONTH) {
        val plan = planKey
        if (plan == SubscriptionPlanKey.FREE) return
        val productId = productLookup(plan, period)
        if (productId.isNullOrBlank()) {
            // The notice is set from a coroutine, unlike the early return for FREE, which leaves
            // the state untouched.
            viewModelScope.launch {
                _state.update { it.copy(noticeMessage = "Plan ${plan.name} is not available for purchase") }
            }
            return
        }

        viewModelScope.launch {
            _state.update { it.copy(isPurchasing = true, noticeMessage = null) }
            // isPurchasing goes back to false before confirmation starts; the confirmation
            // collector then drives isConfirmingPurchase.
            when (val purchaseResult = billingClient.purchase(productId)) {
                is Result.OnSuccess -> {
                    val notice = getString(Res.string.settings_subscription_notice_purchase_completed_syncing)
                    // Recorded before the notice is posted, so the Idle branch of
                    // applyConfirmation can recognise and clear exactly this text.
                    syncingNotice = notice
                    _state.update {
                        it.copy(isPurchasing = false, noticeMessage = notice)
                    }
                    // Called only after a successful billing purchase, with the same product id
                    // that was bought.
                    subscriptionState.confirmPurchase(productId)
                }
                is Result.OnFailure -> {
                    val errorMessage = purchaseResult.error.toUiText().asStringAsync()
                    _state.update {
                        it.copy(isPurchasing = false, noticeMessage = errorMessage)
                    }
                }
            }
        }
    }

    // Follows the same sequence as purchase: a syncing notice on success, then confirmation
    // through the state store. It uses isPurchasing as its busy flag and has no early guard.
    fun restorePurchases() {
        viewModelScope.launch {
            _state.update { it.copy(isPurchasing = true, noticeMessage = null) }
            when (val restoreResult = billingClient.restorePurchases()) {
                is Result.OnSuccess -> {
                    val notice = getString(Res.string.settings_subscription_notice_restore_completed_syncing)
                    syncingNotice = notice
                    _state.update {
                        it.copy(isPurchasing = false, noticeMessage = notice)
                    }
                    subscriptionState.confirmRestore()
                }
                is Result.OnFailure -> {
                    val errorMessage = restoreResult.error.toUiText().asStringAsync()
                    _state.update {
                        it.copy(isPurchasing = false, noticeMessage = errorMessage)
                    }
                }
            }
        }
    }

    // Opening the store emits a link and posts no notice; NothingToCancel does nothing; the other
    // routes post a localized notice about which device to use.
    fun manageSubscription() {
        val message = when (val route = downgradeRoute(_state.value)) {
            is DowngradeRoute.OpenStore -> {
                _storeLinks.tryEmit(route.url)
                return
            }
            DowngradeRoute.UseIphone -> Res.string.settings_subscription_manage_on_iphone
            DowngradeRoute.UseAndroid -> Res.string.settings_subscription_manage_on_android
            DowngradeRoute.UsePhone -> Res.string.settings_subscription_manage_on_phone
            DowngradeRoute.NothingToCancel -> return
        }
        viewModelScope.launch {
            val notice = getString(message)
            _state.update { it.copy(noticeMessage = notice) }
        }
    }

    // The refresh result is ignored here; any change arrives through the snapshot collector.
    fun onStoreManagementClosed() {
        viewModelScope.launch { subscriptionState.refresh() }
    }

    // Paid access uses the same test as the purchase lock in applySnapshot, minus the ADMIN store
    // exclusion; the platform store and management URL come from the running platform.
    private fun downgradeRoute(state: SubscriptionUiState): DowngradeRoute = DowngradeRoute.resolve(
        hasPaidPlan = state.hasActiveEntitlement && state.currentPlan != SubscriptionPlanKey.FREE,
        billedBy = state.billingStore,
        deviceStore = getPlatformBillingStore(),
        deviceStorePage = getPlatformSubscriptionManagementUrl(),
    )

    fun refillTestingCredits(units: Long, reason: String = "TESTING_REFILL") {
        val currentState = _state.value
        // Rejects the call without any notice while another refill, a refresh or a purchase lock
        // is active, or when the caller lacks refill permission or passes zero or negative units.
        if (!currentState.canRefillCredits || currentState.isRefilling || currentState.isLoading ||
            currentState.purchaseActionsLocked || units <= 0) {
            return
        }

        // Set synchronously before launching, so a second call made right away is rejected by the
        // guard above.
        _state.update { it.copy(isRefilling = true, noticeMessage = null) }

        viewModelScope.launch {
            when (val result = subscriptionRepository.refillTesting(units = units, reason = reason)) {
                is Result.OnSuccess -> {
                    // A refill counts as complete only after the snapshot refresh succeeds. If the
                    // refresh fails, the refill may still have gone through on the server, but
                    // only the fetch-failed notice is shown.
                    val snapshotRefresh = subscriptionState.refresh()
                    if (snapshotRefresh is Result.OnFailure) {
                        val errorMessage = getString(Res.string.settings_subscription_notice_snapshot_fetch_failed)
                        _state.update {
                            it.copy(
                                isRefilling = false,
                                noticeMessage = errorMessage,
                            )
                        }
                    } else {
                        val successMessage = getString(Res.string.settings_subscription_notice_refill_completed)
                        _state.update {
                            it.copy(
                                isRefilling = false,
                                noticeMessage = successMessage,
                            )
                        }
                    }
                }
                is Result.OnFailure -> {
                    val errorMessage = result.error.toUiText().asStringAsync()
                    _state.update {
                        it.copy(isRefilling = false, noticeMessage = errorMessage)
                    }
                }
            }
        }
    }

    // Ranks order the plans from lowest to highest. availablePlans and localPlans both depend on
    // them. Because the when has no else branch, every plan key must be listed here.
    private fun planRank(plan: SubscriptionPlanKey): Int = when (plan) {
        SubscriptionPlanKey.FREE -> 0
        SubscriptionPlanKey.SPARK -> 1
        SubscriptionPlanKey.PLUS -> 2
        SubscriptionPlanKey.PRO -> 3
        SubscriptionPlanKey.MAX -> 4
    }

    // Keeps FREE plus the strictly higher plans. Example: current PLUS, rank 2, yields FREE, PRO
    // and MAX; current MAX yields only FREE.
    private fun availablePlans(currentPlan: SubscriptionPlanKey): List<PlanPolicy> {
        val currentRank = planRank(currentPlan)
        return localPlans()
            .filter { it.planKey == SubscriptionPlanKey.FREE || planRank(it.planKey) > currentRank }
    }

    // The paid tiers are multiples of SPARK, while FREE has its own fixed capacities. Example:
    // PLUS is 2 × 120,000 = 240,000 weekly and 2 × 8,000 = 16,000 burst units; MAX is 1,440,000
    // weekly and 96,000 burst.
    private fun localPlans(): List<PlanPolicy> {
        val spark = PlanPolicy(
            planKey = SubscriptionPlanKey.SPARK,
            weeklyCapacityUnits = 120_000,
            burstCapacityUnits = 8_000,
        )
        val free = PlanPolicy(
            planKey = SubscriptionPlanKey.FREE,
            weeklyCapacityUnits = 30_000,
            burstCapacityUnits = 2_000,
        )
        // Sorting by rank fixes the display order from FREE to MAX, whatever order the list is
        // built in.
        return listOf(
            free,
            spark,
            spark.scaledPlan(SubscriptionPlanKey.PLUS, 2),
            spark.scaledPlan(SubscriptionPlanKey.PRO, 5),
            spark.scaledPlan(SubscriptionPlanKey.MAX, 12),
        ).sortedBy { planRank(it.planKey) }
    }

    // Truncates toward zero and clamps to 0..100. Example: 30,000 of 120,000 gives 25, and 999 of
    // 1,000 gives 99. A balance above capacity gives 100, a negative balance gives 0, and a zero
    // or negative capacity returns 0 and avoids dividing by it.
    private fun Long.toRemainingPercent(capacity: Long): Int {
        if (capacity <= 0L) return 0
        return ((toDouble() / capacity.toDouble()) * 100.0).toInt().coerceIn(0, 100)
    }

    // Builds a new policy with the given key and only the weekly and burst capacities set, each
    // multiplied by the same factor.
    private fun PlanPolicy.scaledPlan(planKey: SubscriptionPlanKey, multiplier: Int): PlanPolicy = PlanPolicy(
        planKey = planKey,
        weeklyCapacityUnits = weeklyCapacityUnits * multiplier,
        burstCapacityUnits = burstCapacityUnits * multiplier,
    )

    private companion object {
        // Bounds how long refresh waits for a signed-in session before reporting the user as
        // unauthorized.
        const val AUTH_WAIT_TIMEOUT_MS = 1_500L
    }
}

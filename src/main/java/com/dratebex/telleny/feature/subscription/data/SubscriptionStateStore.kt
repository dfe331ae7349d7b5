/*
 * Gives each subscription plan an integer tier, so plans compare by number; for example, PLUS (2)
 * ranks above SPARK (1).
 */
package com.dratebex.telleny.feature.subscription.data

import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.subscription.domain.repository.SubscriptionRepository
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

// Ordering of plans from lowest to highest tier.
private val SubscriptionPlanKey.rank: Int
    get() = when (this) {
        // With no else branch, a new plan key fails to compile until it is given a rank here.
        SubscriptionPlanKey.FREE -> 0
        SubscriptionPlanKey.SPARK -> 1
        SubscriptionPlanKey.PLUS -> 2
        SubscriptionPlanKey.PRO -> 3
        SubscriptionPlanKey.MAX -> 4
    }

/*
 * Keeps the signed-in user's latest backend subscription snapshot and runs bounded background
 * waits that confirm a purchase or restore on the server. Every fetched snapshot goes through
 * publish, which checks that the fetching user is still signed in, stores the snapshot with that
 * user's id in owned, and then copies it into the public snapshot flow. An auth observer started
 * in init drops a snapshot that belongs to another account and cancels the running wait. A
 * confirmation wait polls the repository in a loop and records its outcome in the confirmation
 * flow, and starting a new wait always cancels the previous one.
 */

/**
 * The in-process subscription snapshot.
 *
 * Refreshes and purchase and restore confirmations publish the backend snapshot
 * here, exposed through [snapshot]. The value is user-scoped: it is stamped with
 * the signed-in user id, a snapshot fetched for another account is never
 * published, and an authentication change drops the held value immediately.
 *
 * Purchase and restore confirmations poll [repository] on [timeSource] until
 * their expectation is met or their window passes. They run on the store's own
 * scope, so the caller does not need to stay alive.
 */
class SubscriptionStateStore(
    private val repository: SubscriptionRepository,
    private val sessionStorage: SessionStorage,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    private val purchaseWindow: Duration = 2.minutes,
    private val restoreWindow: Duration = 30.seconds,
    private val retryDelay: Duration = 2.seconds,
    private val timeSource: TimeSource = TimeSource.Monotonic,
) {

    /**
     * A backend snapshot together with the identity of the user it was fetched
     * for, so a value from a superseded session can never be handed to another.
     */
    private data class Owned(val userId: String, val snapshot: SubscriptionSnapshot)

    /** What a live wait is still waiting to see on the server. */
    sealed interface Expectation {

        /**
         * The test a confirmation loop applies to each snapshot it holds or reads, both before and
         * after polling.
         */
        fun isMetBy(snapshot: SubscriptionSnapshot): Boolean

        /** A purchase of [plan], confirmed by an active entitlement ranking at least as high. */
        data class Plan(val plan: SubscriptionPlanKey) : Expectation {

            /**
             * For example, if the plan asked for has rank 2, an active entitlement whose plan has
             * rank 3 satisfies it, and one with rank 1 does not.
             */
            override fun isMetBy(snapshot: SubscriptionSnapshot): Boolean =
                snapshot.hasActiveEntitlement && snapshot.planKey.rank >= plan.rank
        }

        /**
         * A purchase of exactly [productId], confirmed when it is the active
         * product or the target of a pending change.
         */
        data class Product(val productId: String) : Expectation {

            /**
             * A pending change that targets the product counts even when there is no active
             * entitlement, so a change that is scheduled but not yet applied still confirms.
             */
            override fun isMetBy(snapshot: SubscriptionSnapshot): Boolean =
                (snapshot.hasActiveEntitlement && snapshot.activeProductId == productId) ||
                    snapshot.pendingChange?.targetProductId == productId
        }

        /**
         * A restore, confirmed by an active entitlement or by a revision other
         * than [fromRevision].
         */
        data class AnyChange(val fromRevision: String?) : Expectation {

            /**
             * When fromRevision is null, because no snapshot was held when the restore began, only
             * an active entitlement can satisfy this.
             */
            override fun isMetBy(snapshot: SubscriptionSnapshot): Boolean =
                snapshot.hasActiveEntitlement ||
                    (fromRevision != null && snapshot.stateRevision != fromRevision)
        }
    }

    /**
     * What the UI may say about an operation's outcome without ever asserting
     * failure.
     */
    sealed interface Confirmation {

        /**
         * No wait is running, or the last one ended without reporting lateness.
         */
        data object Idle : Confirmation

        /**
         * Set as soon as a wait starts and held until the loop meets the expectation or reaches
         * its deadline.
         */
        data class Pending(val expectation: Expectation) : Confirmation

        /**
         * Only a purchase wait that runs out of window reports this state.
         */
        data class Delayed(val expectation: Expectation) : Confirmation
    }

    /**
     * The user-stamped value that publish writes and the auth observer clears, which snapshot
     * mirrors through syncSnapshot.
     */
    private val owned = MutableStateFlow<Owned?>(null)

    private val _snapshot = MutableStateFlow<SubscriptionSnapshot?>(null)

    /**
     * The reconciled backend snapshot for the signed-in user, or null when
     * nobody is signed in, the account has none yet, or the account changed.
     */
    val snapshot: StateFlow<SubscriptionSnapshot?> = _snapshot.asStateFlow()

    private val _confirmation = MutableStateFlow<Confirmation>(Confirmation.Idle)

    /** The latest confirmation status. */
    val confirmation: StateFlow<Confirmation> = _confirmation.asStateFlow()

    /**
     * Holds the single live wait, and getAndUpdate swaps in a new job and hands back the old one
     * in one step so it can be cancelled.
     */
    private val confirmationJob = MutableStateFlow<Job?>(null)

    init {
        // A snapshot belongs to whoever fetched it, so an account change clears
        // it and cancels any running confirmation.
        scope.launch {
            // distinctUntilChanged means that several auth emissions for the same user id do not
            // clear anything; only a change of id, including to or from null, does.
            sessionStorage.observeAuthInfo()
                .map { it?.user?.id }
                .distinctUntilChanged()
                .collect { userId ->
                    owned.update { current ->
                        current?.takeIf { it.userId == userId }
                    }
                    // Keeps the public flow in line with owned, which may just have been cleared.
                    syncSnapshot()
                    if (owned.value == null) {
                        // Runs whenever no snapshot is held after an id change, so a wait that
                        // belongs to the previous account stops and the status goes back to Idle.
                        confirmationJob.getAndUpdate { null }?.cancel()
                        _confirmation.value = Confirmation.Idle
                    }
                }
        }
    }

    /** Fetches the current snapshot and publishes it so every listener updates. */
    suspend fun refresh(): Result<SubscriptionSnapshot, DataError.Remote> {
        // Taken before the fetch, so publish can drop the result if the account changes while the
        // request is in flight.
        val userId = signedInUserId()
        val result = repository.getCurrentSnapshot()
        // A failure, or a success with nobody signed in, is returned to the caller without
        // touching the held snapshot.
        if (result is Result.OnSuccess && userId != null) {
            publish(userId, result.data)
        }
        return result
    }

    /**
     * Watches until the backend reports an active entitlement ranking at least
     * as high as [plan], publishing each snapshot it reads.
     */
    fun confirmPurchase(plan: SubscriptionPlanKey) {
        startConfirmation(Expectation.Plan(plan), purchaseWindow, reportLateness = true)
    }

    /**
     * Watches for the subscription [productId] to become the active product, or
     * the target of a pending change.
     */
    fun confirmPurchase(productId: String) {
        startConfirmation(Expectation.Product(productId), purchaseWindow, reportLateness = true)
    }

    /**
     * Watches until the backend reports an active entitlement or a new revision
     * after a restore. Running out of time is not reported as late.
     */
    fun confirmRestore() {
        // Takes the baseline revision from the held snapshot, whatever account owns it, and the
        // wait compares later snapshots against it.
        val fromRevision = owned.value?.snapshot?.stateRevision
        startConfirmation(Expectation.AnyChange(fromRevision), restoreWindow, reportLateness = false)
    }

    /**
     * Runs on the store's own scope rather than the caller's, so the bounded wait
     * survives the screen that started it. Relaunching cancels the previous
     * wait, so only the latest operation's outcome is ever reported.
     */
    private fun startConfirmation(
        expectation: Expectation,
        window: Duration,
        reportLateness: Boolean,
    ) {
        // Created lazily, so it can be stored in confirmationJob, and the previous wait cancelled,
        // before its body runs.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            val userId = signedInUserId()
            if (userId == null) {
                report(coroutineContext[Job], Confirmation.Idle)
                return@launch
            }
            val deadline = timeSource.markNow() + window
            // Uses the held snapshot only if it belongs to this user, so an expectation that is
            // already met ends on the first pass without a request.
            var current = owned.value?.takeIf { it.userId == userId }?.snapshot
            while (true) {
                // A sign-out while a purchase confirms must not publish into
                // whoever signs in next.
                if (signedInUserId() != userId) return@launch
                // Checked before the deadline, so a snapshot that meets the expectation still
                // yields Idle when the window has already passed.
                if (current != null && expectation.isMetBy(current)) {
                    report(coroutineContext[Job], Confirmation.Idle)
                    return@launch
                }
                // With the default purchaseWindow, the deadline falls two minutes after the loop
                // began on timeSource.
                if (deadline.hasPassedNow()) {
                    report(
                        coroutineContext[Job],
                        if (reportLateness) {
                            Confirmation.Delayed(expectation)
                        } else {
                            Confirmation.Idle
                        },
                    )
                    return@launch
                }
                // Without a revision the loop makes a plain fetch, and once it has one it asks the
                // repository to wait for a change from that revision.
                val revision = current?.stateRevision
                when (val result = if (revision == null) {
                    repository.getCurrentSnapshot()
                } else {
                    repository.awaitSnapshotChange(revision)
                }) {
                    is Result.OnSuccess -> {
                        publish(userId, result.data)
                        current = result.data
                        // For example, if revision "r5" is followed by a snapshot with "r6", the
                        // loop polls again at once, while another "r5" that does not meet the
                        // expectation leads to a retryDelay pause.
                        val advanced = revision != null &&
                            result.data.stateRevision != revision
                        if (!advanced && !expectation.isMetBy(result.data)) {
                            // A server that answers without stalling (or without
                            // advancing) must not turn the wait into a spin.
                            delay(retryDelay)
                        }
                    }

                    is Result.OnFailure -> delay(retryDelay)
                }
            }
        }
        // The previous wait is cancelled only after the new job is registered, so confirmationJob
        // always points at the newest wait.
        confirmationJob.getAndUpdate { job }?.cancel()
        // Set on the caller's thread once the job is registered and before it starts, so
        // observers see Pending at once.
        _confirmation.value = Confirmation.Pending(expectation)
        job.start()
    }

    private fun report(owner: Job?, value: Confirmation) {
        _confirmation.update { if (confirmationJob.value === owner) value else it }
    }

    /**
     * Both refresh and the confirmation loop publish through here.
     */
    private suspend fun publish(userId: String, snapshot: SubscriptionSnapshot) {
        // Drop the snapshot if the signed-in user changed while it was in flight.
        if (signedInUserId() == userId) {
            owned.value = Owned(userId, snapshot)
            syncSnapshot()
        }
    }

    private fun syncSnapshot() {
        _snapshot.value = owned.value?.snapshot
    }

    /**
     * Reads only the current auth value (the first emission) and returns null when nobody is
     * signed in or the flow ends without emitting.
     */
    private suspend fun signedInUserId(): String? =
        sessionStorage.observeAuthInfo().firstOrNull()?.user?.id
}

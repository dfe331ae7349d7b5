/*
 * Backend stand-in, subscriptions group: the snapshot each account's plan and usage give. Every
 * account is on FREE unless an admin grant gives it another plan; nothing is ever bought here, so
 * no store entitlement exists. Usage units that AI runs spend fill a weekly, a five-hour burst and
 * a 30-day bucket sized by the plan; testers with the refill capability can give units back. The
 * snapshot carries a revision that changes with each change, and GET me?waitForChange=<rev> waits
 * (long-poll) until it differs or waitSeconds pass.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.subscription.BucketView
import com.dratebex.telleny.contracts.subscription.QuotaBucketKind
import com.dratebex.telleny.contracts.subscription.RewardGrantRequest
import com.dratebex.telleny.contracts.subscription.SubscriptionActionResponse
import com.dratebex.telleny.contracts.subscription.SubscriptionActionStatus
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingStore
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import com.dratebex.telleny.contracts.subscription.TestingEligibilityResponse
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import kotlinx.coroutines.delay
import java.time.Instant

private const val WEEK_SECONDS = 7L * 86_400
private const val BURST_SECONDS = 5L * 3_600
private const val MONTH_SECONDS = 30L * 86_400

class SubscriptionGrant(
    val planKey: SubscriptionPlanKey,
    val startsAt: Instant,
    val endsAt: Instant?,
    val reason: String?,
    val grantedBy: String,
    val updatedAt: Instant,
) {
    fun activeAt(now: Instant) = endsAt == null || endsAt.isAfter(now)
}

/** One spend (positive) or refill (negative) of usage units. */
class UsageEntry(val at: Instant, val units: Long)

class SubscriptionStore {
    val grants = hashMapOf<String, SubscriptionGrant>()
    val usage = hashMapOf<String, MutableList<UsageEntry>>()
    val revisions = hashMapOf<String, Long>()
}

fun StandInState.subscriptions() = group("subscriptions") { SubscriptionStore() }

fun StandInState.bumpSubscriptionRevision(userId: String) {
    val store = subscriptions()
    store.revisions[userId] = (store.revisions[userId] ?: 0L) + 1
}

fun StandInState.activeGrant(userId: String): SubscriptionGrant? = subscriptions().grants[userId]?.takeIf { it.activeAt(now()) }

fun StandInState.planOf(userId: String): SubscriptionPlanKey = activeGrant(userId)?.planKey ?: SubscriptionPlanKey.FREE

/** Weekly and burst capacity of a plan: FREE from the settings, each paid tier a multiple of it. */
private fun StandInState.capacities(plan: SubscriptionPlanKey): Pair<Long, Long> {
    val factor = when (plan) {
        SubscriptionPlanKey.FREE -> 1L
        SubscriptionPlanKey.SPARK -> 4L
        SubscriptionPlanKey.PLUS -> 10L
        SubscriptionPlanKey.PRO -> 25L
        SubscriptionPlanKey.MAX -> 60L
    }
    return settings.freeWeeklyUnits * factor to settings.freeBurstUnits * factor
}

private fun StandInState.bucket(userId: String, capacity: Long, windowSeconds: Long): BucketView {
    val now = now()
    val since = now.minusSeconds(windowSeconds)
    val inWindow = subscriptions().usage[userId].orEmpty().filter { it.at.isAfter(since) }
    val used = inWindow.sumOf { it.units }.coerceAtLeast(0)
    val available = (capacity - used).coerceIn(0, capacity)
    // Units come back when the oldest spend in the window leaves it.
    val eta = inWindow.filter { it.units > 0 }.minOfOrNull { it.at }
        ?.let { (it.plusSeconds(windowSeconds).epochSecond - now.epochSecond).coerceAtLeast(0) }
    return BucketView(available, capacity, windowSeconds, if (used > 0) eta else null)
}

fun StandInState.snapshotOf(userId: String): SubscriptionSnapshot {
    val now = now()
    val grant = activeGrant(userId)
    val plan = grant?.planKey ?: SubscriptionPlanKey.FREE
    val (weekly, burst) = capacities(plan)
    return SubscriptionSnapshot(
        planKey = plan,
        hasActiveEntitlement = grant != null && plan != SubscriptionPlanKey.FREE,
        entitlementStartedAt = grant?.startsAt?.toString(),
        entitlementEndsAt = grant?.endsAt?.toString(),
        entitlementRemainingSeconds = grant?.endsAt?.let { (it.epochSecond - now.epochSecond).coerceAtLeast(0) },
        billingStore = if (grant != null) SubscriptionBillingStore.ADMIN else SubscriptionBillingStore.NONE,
        weekly = bucket(userId, weekly, WEEK_SECONDS),
        burst = bucket(userId, burst, BURST_SECONDS),
        monthly = bucket(userId, weekly * 4, MONTH_SECONDS),
        bindingBuckets = setOf(QuotaBucketKind.WEEKLY, QuotaBucketKind.BURST_WINDOW),
        requiresSubscription = false,
        stateRevision = (subscriptions().revisions[userId] ?: 0L).toString(),
        coverageEnd = grant?.endsAt?.toString(),
    )
}

/** The exhausted bucket that refuses a spend of [units], as the code the client maps; null when it fits. */
fun StandInState.exhaustedBucket(userId: String, units: Long): String? = tx {
    val snapshot = snapshotOf(userId)
    when {
        snapshot.burst.availableUnits < units -> "BURST_EXHAUSTED"
        snapshot.weekly.availableUnits < units -> "WEEKLY_EXHAUSTED"
        snapshot.monthly.availableUnits < units -> "MONTHLY_EXHAUSTED"
        else -> null
    }
}

fun StandInState.spendUnits(userId: String, units: Long) = tx {
    subscriptions().usage.getOrPut(userId) { mutableListOf() } += UsageEntry(now(), units)
    bumpSubscriptionRevision(userId)
}

fun Route.subscriptionRoutes(state: StandInState) = route("/subscriptions") {
    state.accountDeletedListeners += { userId ->
        state.subscriptions().apply { grants.remove(userId); usage.remove(userId); revisions.remove(userId) }
    }

    get("me") {
        val caller = state.caller(call)
        val userId = caller.account.id
        val waitFor = call.request.queryParameters["waitForChange"]
        if (waitFor != null) {
            val waitMillis = (call.request.queryParameters["waitSeconds"]?.toLongOrNull() ?: 25L).coerceIn(0, 30) * 1_000
            val until = System.currentTimeMillis() + waitMillis
            while (System.currentTimeMillis() < until && state.tx { state.snapshotOf(userId).stateRevision } == waitFor) delay(250)
        }
        call.respond(state.tx { state.snapshotOf(userId) })
    }

    get("testing/eligibility") {
        val caller = state.caller(call)
        call.respond(TestingEligibilityResponse(state.tx { state.activeTestingAccess(caller.account.id)?.canRefillCredits == true }))
    }

    post("testing/refill") {
        val caller = state.caller(call)
        val request = call.receive<RewardGrantRequest>()
        state.tx {
            if (state.activeTestingAccess(caller.account.id)?.canRefillCredits != true) fail(HttpStatusCode.Forbidden, "TESTING_ACCESS_REQUIRED", "Credit refills are for testers.")
            if (request.units <= 0 || request.units > 100_000) badRequest("INVALID_UNITS", "Refill between 1 and 100000 units.")
            state.subscriptions().usage.getOrPut(caller.account.id) { mutableListOf() } += UsageEntry(state.now(), -request.units)
            state.bumpSubscriptionRevision(caller.account.id)
            state.log("refill ${request.units} units for ${caller.account.email}: ${request.reason}")
        }
        call.respond(SubscriptionActionResponse(SubscriptionActionStatus.OK))
    }

    post("rewarded-ads/claim") {
        state.caller(call)
        // No ad network stands behind the stand-in, so no ad was watched and nothing is granted.
        fail(HttpStatusCode.Forbidden, "REWARDED_ADS_UNAVAILABLE", "Rewarded ads are not available.")
    }
}

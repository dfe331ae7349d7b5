/*
 * Answers when a quota bucket resets by refreshing subscription state through the store, then
 * passing the fresh snapshot and the clock's current time to the snapshot's resetsAt mapping.
 * Every call triggers a refresh.
 */
package com.dratebex.telleny.presentation.dashboard.chat.usage

import com.dratebex.telleny.contracts.subscription.QuotaBucketKind
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.subscription.data.SubscriptionStateStore
import kotlin.time.Clock
import kotlin.time.Instant

/**
 * Derives the next-reset moment for a quota bucket from a freshly refreshed
 * [SubscriptionSnapshot].
 *
 * Returns null when the refresh does not succeed with a snapshot, or when the
 * bucket's refill ETA is missing or non-positive.
 */
class SubscriptionUsageResetLookup(
    private val store: SubscriptionStateStore,
    private val clock: Clock = Clock.System,
) : UsageResetLookup {
    override suspend fun resetsAt(bucket: QuotaBucketKind): Instant? {
        // A Result other than OnSuccess, or a null data, ends the lookup with null instead of an
        // error.
        val snapshot = (store.refresh() as? Result.OnSuccess)?.data ?: return null
        // The clock is read only after the refresh finishes, and a fixed clock can be injected for
        // tests.
        return snapshot.resetsAt(bucket, now = clock.now())
    }
}

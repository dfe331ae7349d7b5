/*
 * Maps a subscription snapshot's bucket to an absolute reset time: it selects the matching bucket
 * view, then adds that view's refill ETA in seconds to a time the caller supplies.
 */
@file:JvmName("SubscriptionUsageResetLookupKt")

package com.dratebex.telleny.presentation.dashboard.chat.usage

import com.dratebex.telleny.contracts.subscription.BucketView
import com.dratebex.telleny.contracts.subscription.QuotaBucketKind
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

/**
 * Pure mapping from a [SubscriptionSnapshot] bucket to a reset Instant: [now]
 * plus the bucket's `refillEtaSeconds`, taken as is. Returns null when the ETA
 * is missing or non-positive.
 */
internal fun SubscriptionSnapshot.resetsAt(
    bucket: QuotaBucketKind,
    now: Instant,
): Instant? {
    // Exhaustive when, so a new bucket kind will not compile until it selects a view.
    val view: BucketView = when (bucket) {
        QuotaBucketKind.BURST_WINDOW -> burst
        QuotaBucketKind.WEEKLY -> weekly
        QuotaBucketKind.MONTHLY_30D -> monthly
    }
    // A null, zero or negative ETA returns null; an ETA of 3600 with now at 10:00 gives 11:00.
    val refillSeconds = view.refillEtaSeconds?.takeIf { it > 0L } ?: return null
    return now + refillSeconds.seconds
}

/*
 * Gives the notice row its reset time by looking up when a quota bucket resets. Because it is a
 * suspend fun interface, callers can supply a lambda.
 */
package com.dratebex.telleny.presentation.dashboard.chat.usage

import com.dratebex.telleny.contracts.subscription.QuotaBucketKind
import kotlin.time.Instant

/**
 * Resolves the reset time for a quota bucket, used to enrich a typed quota error of
 * [com.dratebex.telleny.feature.chat.backend.AiRunError] with when the limit lifts.
 * [None] is a no-op lookup that never knows a reset time.
 */
fun interface UsageResetLookup {
    /** The reset time for [bucket], or `null` when unknown. */
    suspend fun resetsAt(bucket: QuotaBucketKind): Instant?

    companion object {
        // This fallback always returns null, so notices built with it use the "unknown" message.
        val None: UsageResetLookup = UsageResetLookup { null }
    }
}

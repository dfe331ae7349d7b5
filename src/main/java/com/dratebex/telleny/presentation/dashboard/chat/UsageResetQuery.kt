/*
 * Queries the view model's usageResetLookup for one quota bucket, fixed at construction, through a
 * single invoke call.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.subscription.QuotaBucketKind
import java.util.concurrent.CancellationException
import kotlin.time.Instant

internal class UsageResetQuery(
    private val viewModel: ChatViewModel,
    private val bucket: QuotaBucketKind,
) {
    /**
     * Queries the reset time for the given quota bucket. Returns null when
     * the lookup fails; cancellation is rethrown.
     */
    suspend operator fun invoke(): Instant? {
        return try {
            viewModel.usageResetLookup.resetsAt(bucket)
        } catch (cause: CancellationException) {
            throw cause
        } catch (failure: Throwable) {
            null
        }
    }
}

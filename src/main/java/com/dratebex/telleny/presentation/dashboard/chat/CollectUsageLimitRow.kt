/*
 * Turns one usage limit into a stream of notice rows. It emits the notice, waits until the reset
 * time, then clears the view model's shared usageLimit and emits null.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.usage.UsageLimit
import com.dratebex.telleny.presentation.dashboard.chat.usage.usageLimitNoticeRow
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the usage-limit notice row and clears it again once the limit resets.
 */
@OptIn(ExperimentalTime::class)
internal suspend fun FlowCollector<MessageUiModel?>.collectUsageLimitRow(
    limit: UsageLimit,
    viewModel: ChatViewModel,
) {
    // The time is read once, so the expiry check, the row's content and the wait length all use
    // the same instant.
    val now = Clock.System.now()
    val resetsAt = limit.resetsAt
    // A limit whose reset time has already passed is cleared right away.
    if (resetsAt != null && now >= resetsAt) {
        // compareAndSet clears only this exact limit, so a newer one is never overwritten.
        viewModel.usageLimit.compareAndSet(limit, null)
        emit(null)
        return
    }
    emit(usageLimitNoticeRow(limit, now))
    // Limit without a reset time: the notice stays up.
    if (resetsAt == null) return
    // For example, a reset 90 seconds after now gives a 90-second wait; cancelling the collector
    // ends the wait before anything is cleared.
    delay(resetsAt - now)
    // Another limit may have replaced this one while waiting.
    viewModel.usageLimit.compareAndSet(limit, null)
    emit(null)
}

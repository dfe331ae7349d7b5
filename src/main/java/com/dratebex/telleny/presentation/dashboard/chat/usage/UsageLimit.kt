/*
 * Pairs an optional chat id with an optional reset time, and either may be null.
 */

package com.dratebex.telleny.presentation.dashboard.chat.usage

import kotlin.time.Instant
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_usage_limit_later
import com.dratebex.telleny.clientchat.generated.resources.chat_usage_limit_today
import com.dratebex.telleny.clientchat.generated.resources.chat_usage_limit_unknown
import com.dratebex.telleny.contracts.subscription.QuotaBucketKind
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.FormatStyle
import com.dratebex.telleny.feature.chat.backend.AiRunError
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel

data class UsageLimit(val chatId: String?, val resetsAt: Instant?)

/*
 * Picks the text and reset time for the notice row shown when an AI run fails on a quota limit.
 * `usageLimitBucket` finds which quota bucket a run error exhausted. `usageLimitNoticeRow` turns a
 * limit's reset time into one of three localized messages: unknown, later today, or on a later
 * day. The row always uses the same fixed id, so the timeline shows a single notice.
 */

/**
 * Maps the typed quota errors of [AiRunError] to their exhausted bucket and builds the
 * usage-limit notice row shown in the chat timeline.
 */

/** Stable id for the single in-place usage-limit notice row in the local timeline. */
const val USAGE_LIMIT_ROW_ID: String = "local-usage-limit"

/** Locale-safe skeleton for a later local calendar day (e.g. "Sat, July 4"). */
const val LATER_DAY_SKELETON: String = "MMMEEEd"

/** The exhausted quota bucket, or `null` when [this] is not a usage-limit error. */
fun AiRunError.usageLimitBucket(): QuotaBucketKind? = when (this) {
    is AiRunError.QuotaBurstExhausted -> QuotaBucketKind.BURST_WINDOW
    is AiRunError.QuotaWeeklyExhausted -> QuotaBucketKind.WEEKLY
    is AiRunError.QuotaMonthlyExhausted -> QuotaBucketKind.MONTHLY_30D
    else -> null
}

/**
 * Builds the notice row for a usage limit. When the limit's reset time is absent or not after
 * [now], the notice still renders (with `resetsAt` = null).
 */
fun usageLimitNoticeRow(
    limit: UsageLimit,
    now: Instant,
    localeTag: String? = null,
): MessageUiModel.UsageLimitNotice {
    // The reset must be strictly after now. A reset equal to or before now is treated as unknown,
    // so the notice shows the argument-free text and carries no reset time.
    val future = limit.resetsAt?.takeIf { it > now }
    val text = if (future == null) {
        // No known upcoming reset: use the literal that needs no arguments.
        UiText.Resource(Res.string.chat_usage_limit_unknown)
    } else {
        // The time is formatted once, because both the same-day and later-day messages include it.
        val timePortion = DateFormats.ofLocalizedTime(style = FormatStyle.SHORT).format(future, localeTag)
        // For example, a 23:30 reset seen at 22:00 on the same day uses the "today" text with the
        // time only. A reset after midnight also gets the weekday and date.
        if (sameLocalDay(future, now, localeTag)) {
            UiText.Resource(Res.string.chat_usage_limit_today, timePortion)
        } else {
            val dayPortion = DateFormats.ofSkeleton(LATER_DAY_SKELETON).format(future, localeTag)
            UiText.Resource(Res.string.chat_usage_limit_later, dayPortion, timePortion)
        }
    }
    // `resetsAt` holds only the future instant, so it is null exactly when the text is the unknown
    // message.
    return MessageUiModel.UsageLimitNotice(text = text, resetsAt = future)
}

/**
 * Both instants are formatted to a fixed year-month-day string with the same locale tag. Equal
 * strings mean the same calendar day. For example, 23:59 and 00:01 on the next day differ.
 */
private fun sameLocalDay(a: Instant, b: Instant, localeTag: String?): Boolean {
    val dateOnly = DateFormats.ofPattern("yyyy-MM-dd")
    return dateOnly.format(a, localeTag) == dateOnly.format(b, localeTag)
}

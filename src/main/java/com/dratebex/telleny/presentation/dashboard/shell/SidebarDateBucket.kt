package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.datetime.DateFormats
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Date-grouping bucket the sidebar uses for its section headers.
 * The [labelKey] is resolved with [labelParams] as its arguments.
 */
internal data class SidebarDateBucket(
    val key: String,
    val labelKey: String,
    val labelParams: Map<String, String> = emptyMap(),
)

/*
 * Groups sidebar chats into Today, Yesterday or dated sections by the local calendar day of their
 * last activity, and decides where section headers go. chatSidebarDateBucket computes one chat's
 * bucket. sidebarDateSeparator calls it for two neighbouring rows and emits a header only where
 * the bucket key changes.
 */

/** Translation keys for the sidebar's date-group headers. */
internal const val SIDEBAR_SECTION_TODAY_KEY = "chat.sidebar.section.today"
internal const val SIDEBAR_SECTION_YESTERDAY_KEY = "chat.sidebar.section.yesterday"
internal const val SIDEBAR_SECTION_DATE_KEY = "chat.sidebar.section.date"

/**
 * Buckets a sidebar chat by the **local calendar day** of its ISO-8601
 * timestamp [iso] in [zone] (defaulting to the device zone), compared with
 * [now]'s day in that same zone: same day \u2192 Today; one day before \u2192
 * Yesterday; any other day \u2192 that date, formatted in the long localized
 * style for [localeTag]. A missing or unparseable timestamp falls into the
 * neutral `unknown` bucket with an empty date label rather than throwing.
 */
internal fun chatSidebarDateBucket(
    iso: String?,
    now: Instant = Clock.System.now(),
    zone: kotlinx.datetime.TimeZone = TimeZone.currentSystemDefault(),
    localeTag: String? = null,
): SidebarDateBucket {
    // A null or unparseable iso returns early, so every such chat gets the key "unknown" and
    // consecutive ones stay under one header.
    val activity = DateFormats.parseInstant(iso)
        ?: return SidebarDateBucket(
            key = "unknown",
            labelKey = SIDEBAR_SECTION_DATE_KEY,
            labelParams = mapOf("value" to ""),
        )
    val activityDay = activity.toLocalDateTime(zone).date
    val today = now.toLocalDateTime(zone).date
    // This counts calendar days, not elapsed hours. With today at epoch day 19800, activity on day
    // 19799 gives 1 (Yesterday), even when it happened just before midnight. A future timestamp
    // gives a negative value and falls to the dated branch.
    val daysAgo = today.toEpochDays() - activityDay.toEpochDays()
    return when {
        daysAgo == 0L ->
            SidebarDateBucket(key = "today", labelKey = SIDEBAR_SECTION_TODAY_KEY)
        daysAgo == 1L ->
            SidebarDateBucket(key = "yesterday", labelKey = SIDEBAR_SECTION_YESTERDAY_KEY)
        else -> {
            // The label is formatted from the original iso string, and activityDay's ISO date text
            // is passed as the fallback label.
            val formatted = DateFormats.ofLocalizedDate(com.dratebex.telleny.datetime.FormatStyle.LONG).formatIso(
                iso,
                localeTag = localeTag,
                fallback = activityDay.toString(),
            )
            // The key is ISO date text, which never equals "today", "yesterday" or "unknown", so
            // dated sections never merge with those.
            SidebarDateBucket(
                key = activityDay.toString(),
                labelKey = SIDEBAR_SECTION_DATE_KEY,
                labelParams = mapOf("value" to formatted),
            )
        }
    }
}

/**
 * Returns the date-group header that must be rendered **immediately before**
 * the chat row [after] when the previous row [before] is not a chat in the
 * same bucket, or null when no header belongs there (including when [after]
 * is not a chat row).
 */
fun sidebarDateSeparator(
    before: com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow?,
    after: com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow?,
    now: Instant = Clock.System.now(),
    zone: TimeZone = TimeZone.currentSystemDefault(),
): com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow.DateHeader? {
    if (after !is com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow.Chat) {
        return null
    }
    val afterItem = after.item ?: return null
    // Both buckets use the caller's single now and zone, so neighbours are compared against the
    // same day. No locale is passed, so localeTag stays null.
    val afterBucket = chatSidebarDateBucket(afterItem.lastActivityAt, now, zone)
    val beforeChat = before as? com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow.Chat
    val beforeBucket = beforeChat?.item?.let { bucket ->
        chatSidebarDateBucket(bucket.lastActivityAt, now, zone)
    }
    val previousKey = beforeBucket?.key
    // A header is emitted when there is no previous chat with an item (top of the list or after a
    // non-chat row), or when the bucket key differs.
    return if (beforeChat?.item == null || previousKey != afterBucket.key) {
        com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow.DateHeader(
            bucketKey = afterBucket.key,
            labelKey = afterBucket.labelKey,
            labelParams = afterBucket.labelParams,
        )
    } else {
        null
    }
}

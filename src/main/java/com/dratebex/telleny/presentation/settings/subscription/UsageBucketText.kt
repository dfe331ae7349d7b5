/*
 * Bundles three display strings: a period, a right-side label and a points detail.
 */

package com.dratebex.telleny.presentation.settings.subscription

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_custom_window
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_duration_days_short
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_duration_hours_short
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_duration_minutes
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_not_included
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_used_up
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_fully_available
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_resets_at_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_resets_tomorrow_at_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_period_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_left_percent_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_usage_points_detail_format
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.FormatStyle
import kotlin.time.Clock
import kotlin.time.Instant
import org.jetbrains.compose.resources.StringResource

internal data class UsageBucketText(
    val period: String,
    val rightLabel: String,
    val pointsDetail: String,
)

/*
 * Turns one usage window's raw numbers into three localized strings: a headline, a
 * remaining-percent label and an available-of-capacity detail. Every string goes through the
 * caller's text lambda, which takes a resource and its format arguments. The window length picks a
 * duration label, and the refill ETA picks the reset wording; the headline joins the two. Reset
 * times are counted from the system clock, so the result depends on when it is called.
 */

/**
 * Localized display strings for a usage window.
 *
 * @param shortTermResetLabel when true, a reset falling on today's or tomorrow's date is shown
 *   with just its time of day (tomorrow using its own wording); when false the full
 *   date-and-time form is always used.
 */
internal inline fun usageBucketText(
    windowSeconds: Long,
    percentRemaining: Int,
    available: Long,
    capacity: Long,
    refillEtaSeconds: Long?,
    localeTag: String?,
    shortTermResetLabel: Boolean,
    text: (StringResource, List<Any>) -> String,
): UsageBucketText {
    // Each unit is rounded up from the one before it. For example, 3601 s gives 61 minutes, then 2
    // hours, then 1 day.
    val minutes = (windowSeconds + 59) / 60
    val hours = (minutes + 59) / 60
    val days = (hours + 23) / 24
    val windowLabel = when {
        // Zero or negative windows get the custom label, and none of the rounded units is shown.
        windowSeconds <= 0L -> text(Res.string.settings_usage_custom_window, emptyList())
        // Whole days are checked first, so 172800 s shows as 2 days, not 48 hours. A value of
        // 90000 s (25 hours) is not a whole day and falls to the hours branch.
        windowSeconds % 86_400L == 0L -> text(Res.string.settings_usage_duration_days_short, listOf(days))
        windowSeconds % 3_600L == 0L -> text(Res.string.settings_usage_duration_hours_short, listOf(windowSeconds / 3_600L))
        // A window over an hour that is not a whole number of hours is rounded up, so 5400 s (90
        // minutes) shows as 2 hours.
        minutes >= 60L -> text(Res.string.settings_usage_duration_hours_short, listOf(hours))
        else -> text(Res.string.settings_usage_duration_minutes, listOf(minutes))
    }
    // A zero or negative ETA is handled the same as no ETA.
    val eta = refillEtaSeconds?.takeIf { it > 0 }
    val refillText = when {
        eta == null -> when {
            // Capacity is checked before the percent, so a bucket with no capacity reads as not
            // included even when its percent is 0.
            capacity <= 0L -> text(Res.string.settings_usage_not_included, emptyList())
            percentRemaining <= 0 -> text(Res.string.settings_usage_used_up, emptyList())
            else -> text(Res.string.settings_usage_fully_available, emptyList())
        }
        else -> {
            // The reset moment is now plus the ETA converted to milliseconds; an ETA of 3600 lands
            // one hour ahead. It is passed to the formatters as an ISO string.
            val now = Clock.System.now()
            val resetAtIso = Instant.fromEpochMilliseconds(
                now.toEpochMilliseconds() + eta * 1_000L,
            ).toString()
            if (!shortTermResetLabel) {
                // Always the full "at {date} {time}" form.
                val resetAtLabel = DateFormats.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
                    .formatIso(resetAtIso, localeTag, fallback = resetAtIso)
                text(Res.string.settings_usage_resets_at_format, listOf(resetAtLabel))
            } else {
                // Today and tomorrow show only the time; other dates go through localizedShortTime.
                val resetTimeOnly = DateFormats.ofLocalizedTime(FormatStyle.SHORT)
                    .formatIso(resetAtIso, localeTag, fallback = resetAtIso)
                val resetDate = DateFormats.shortDate(resetAtIso, localeTag, fallback = resetAtIso)
                // Today and tomorrow (now plus 24 hours) are compared as formatted short-date
                // strings. Their fallback "-" never equals the reset's ISO fallback, so a failed
                // format falls to the last branch.
                val todayDate = DateFormats.shortDate(now.toString(), localeTag, fallback = "-")
                val tomorrowDate = DateFormats.shortDate(
                    Instant.fromEpochMilliseconds(now.toEpochMilliseconds() + 86_400_000L).toString(),
                    localeTag,
                    fallback = "-",
                )
                when {
                    resetDate == todayDate -> text(Res.string.settings_usage_resets_at_format, listOf(resetTimeOnly))
                    resetDate == tomorrowDate -> text(Res.string.settings_usage_resets_tomorrow_at_format, listOf(resetTimeOnly))
                    else -> text(
                        Res.string.settings_usage_resets_at_format,
                        listOf(localizedShortTime(resetAtIso, localeTag, resetAtIso)),
                    )
                }
            }
        }
    }
    // The points line passes both available and capacity through formatUnits.
    return UsageBucketText(
        period = "${text(Res.string.settings_usage_period_format, listOf(windowLabel))} · $refillText",
        rightLabel = text(Res.string.settings_usage_left_percent_format, listOf(percentRemaining)),
        pointsDetail = text(
            Res.string.settings_usage_points_detail_format,
            listOf(formatUnits(available), formatUnits(capacity)),
        ),
    )
}

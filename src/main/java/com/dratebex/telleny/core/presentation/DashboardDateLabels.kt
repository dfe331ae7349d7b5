/*
 * Turns ISO timestamps into dashboard labels, either as absolute localized dates through
 * DateFormats or as relative "time ago" text. The relative functions parse the instant, take the
 * elapsed whole seconds from the system clock and pass them to relativeTimeText, which picks a
 * UiText string resource and a count. Composable callers resolve that text with asString, and
 * coroutines resolve it with asStringAsync. Null or unparseable input returns the fallback, or an
 * empty string for the day-header stamp.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientui.generated.resources.Res
import com.dratebex.telleny.clientui.generated.resources.common_time_day_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_days_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_hours_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_just_now
import com.dratebex.telleny.clientui.generated.resources.common_time_minutes_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_month_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_months_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_year_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_years_ago
import com.dratebex.telleny.datetime.DateFormats
import kotlin.math.abs
import kotlin.time.Clock

/** التاريخ بصيغة طويلة محلية، أو [fallback] إن تعذّر التحليل. */
fun dashboardReadableDate(
  iso: String?,
  fallback: String = "",
  localeTag: String? = null,
): String =
  com.dratebex.telleny.datetime.DateFormats.ofLocalizedDate(
    com.dratebex.telleny.datetime.FormatStyle.LONG
  ).formatIso(
    iso,
    localeTag,
    fallback = fallback,
  )

/** التاريخ بصيغة طويلة والوقت بصيغة قصيرة، أو [fallback] إن تعذّر التحليل. */
fun dashboardReadableDateTime(
  iso: String?,
  fallback: String = "",
  localeTag: String? = null,
): String =
  com.dratebex.telleny.datetime.DateFormats.ofLocalizedDateTime(
    com.dratebex.telleny.datetime.FormatStyle.LONG,
    com.dratebex.telleny.datetime.FormatStyle.SHORT,
  ).formatIso(
    iso,
    localeTag,
    fallback = fallback,
  )

/** الوقت النسبي ("منذ 3 أيام"/"3 days ago")، أو [fallback] إن تعذّر التحليل. */
@Composable
fun dashboardReadableRelativeDate(iso: String?, fallback: String = ""): String {
  // Now minus the instant is positive for past moments and negative for future ones.
  // relativeTimeText takes the absolute value, so both give the same label.
  val at = DateFormats.parseInstant(iso) ?: return fallback
  return formatRelativeTime(Clock.System.now().minus(at).inWholeSeconds)
}

/**
 * الختم النسبي تحت رأس اليوم: يظهر ما دام فارق اللحظة عن الآن أقل من يوم، وإلا فنص فارغ
 * (وكذلك إن تعذّر التحليل).
 */
@Composable
fun dashboardStampUnderDayHeader(iso: String?): String {
  val at = DateFormats.parseInstant(iso) ?: return ""
  // 86400 seconds is one day, and abs hides stamps that far in the past or the future. Example:
  // 90,000 seconds ago gives "", while 7,200 seconds ago goes on to the hours label.
  if (abs(Clock.System.now().minus(at).inWholeSeconds) >= 86400) return ""
  // Parses iso a second time, and clock time moves on between the two reads. The first parse
  // already succeeded, so the default fallback does not apply here.
  return dashboardReadableRelativeDate(iso)
}

/** نسخة معلّقة من [dashboardReadableRelativeDate] تعمل خارج التركيب. */
suspend fun dashboardReadableRelativeDateAsync(iso: String?, fallback: String = ""): String {
  val at = DateFormats.parseInstant(iso) ?: return fallback
  // Uses the same thresholds as the composable path; only how the string is resolved differs.
  return relativeTimeText(Clock.System.now().minus(at).inWholeSeconds).asStringAsync()
}

@Composable
fun formatRelativeTime(seconds: Long): String = relativeTimeText(seconds).asString()

/**
 * A month is counted as 30 days (2,592,000 s) and a year as 365 days (31,536,000 s). Integer
 * division drops the remainder, so 5,000,000 s gives mo = 1.
 */
private fun relativeTimeText(seconds: Long): com.dratebex.telleny.core.presentation.UiText {
  val s = abs(seconds)
  return when {
    s < 60 -> com.dratebex.telleny.core.presentation.UiText.Resource(Res.string.common_time_just_now)
    s < 3_600 ->
      com.dratebex.telleny.core.presentation.UiText.Resource(
        Res.string.common_time_minutes_ago,
        s / 60,
      )
    // Example: 7,199 s gives 7199 / 3600 = 1 hour. Minutes and hours have no separate singular
    // resource, unlike days, months and years.
    s < 86_400 ->
      com.dratebex.telleny.core.presentation.UiText.Resource(
        Res.string.common_time_hours_ago,
        s / 3_600,
      )
    s < 2_592_000 -> {
      val d = s / 86_400
      // The singular resources take no argument, and the plural ones receive the count.
      if (d == 1L) com.dratebex.telleny.core.presentation.UiText.Resource(Res.string.common_time_day_ago)
      else
        com.dratebex.telleny.core.presentation.UiText.Resource(Res.string.common_time_days_ago, d)
    }
    s < 31_536_000 -> {
      val mo = s / 2_592_000
      if (mo == 1L)
        com.dratebex.telleny.core.presentation.UiText.Resource(Res.string.common_time_month_ago)
      else
        com.dratebex.telleny.core.presentation.UiText.Resource(Res.string.common_time_months_ago, mo)
    }
    else -> {
      // Example: 63,072,000 s divided by 31,536,000 gives y = 2, which selects the plural years
      // label.
      val y = s / 31_536_000
      if (y == 1L)
        com.dratebex.telleny.core.presentation.UiText.Resource(Res.string.common_time_year_ago)
      else
        com.dratebex.telleny.core.presentation.UiText.Resource(Res.string.common_time_years_ago, y)
    }
  }
}

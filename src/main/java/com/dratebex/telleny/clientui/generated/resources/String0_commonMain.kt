/*
 * String accessors of clientui (part 0 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientui.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * This prefix is the same one Res.readBytes and Res.getUri put before their paths. Each item path
 * below is therefore the full resource path those functions would build from
 * "values/strings.commonMain.cvr".
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientui.generated.resources/"

/**
 * The first entry starts at byte 10, not 0, so no accessor here reads bytes 0 to 9. This entry
 * spans bytes 10 to 48.
 */
@delegate:ResourceContentHash(1799602873)
internal val Res.string.common_time_day_ago: StringResource by lazy {
      // The id "string:common_time_day_ago" and the key "common_time_day_ago" differ only in the
      // prefix. The key is the one the collector files the accessor under.
      StringResource("string:common_time_day_ago", "common_time_day_ago", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 39),
      ))
    }

/**
 * Spacing check: 10 + 39 = 49 is the one byte between entries, so this entry starts at 50. Every
 * later offset is the previous offset plus its size plus one.
 */
@delegate:ResourceContentHash(-1023888708)
internal val Res.string.common_time_days_ago: StringResource by lazy {
      StringResource("string:common_time_days_ago", "common_time_days_ago", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50, 48),
      ))
    }

/**
 * The rule gives 50 + 48 + 1 = 99 for this offset. Editing the size of any earlier entry would
 * break this and every offset that follows.
 */
@delegate:ResourceContentHash(-1142537089)
internal val Res.string.common_time_hours_ago: StringResource by lazy {
      StringResource("string:common_time_hours_ago", "common_time_hours_ago", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 99, 49),
      ))
    }

/**
 * The first read of the property builds the StringResource through lazy, and later reads return
 * that same instance. The hash annotation sits on the delegate field, not on the getter.
 */
@delegate:ResourceContentHash(-1595535412)
internal val Res.string.common_time_just_now: StringResource by lazy {
      StringResource("string:common_time_just_now", "common_time_just_now", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 149, 40),
      ))
    }

@delegate:ResourceContentHash(1424189243)
internal val Res.string.common_time_minutes_ago: StringResource by lazy {
      StringResource("string:common_time_minutes_ago", "common_time_minutes_ago", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 190, 55),
      ))
    }

@delegate:ResourceContentHash(1861758947)
internal val Res.string.common_time_month_ago: StringResource by lazy {
      StringResource("string:common_time_month_ago", "common_time_month_ago", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 246, 45),
      ))
    }

@delegate:ResourceContentHash(877147805)
internal val Res.string.common_time_months_ago: StringResource by lazy {
      StringResource("string:common_time_months_ago", "common_time_months_ago", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 292, 50),
      ))
    }

@delegate:ResourceContentHash(-1796259440)
internal val Res.string.common_time_year_ago: StringResource by lazy {
      StringResource("string:common_time_year_ago", "common_time_year_ago", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 343, 44),
      ))
    }

@delegate:ResourceContentHash(-1103128934)
internal val Res.string.common_time_years_ago: StringResource by lazy {
      StringResource("string:common_time_years_ago", "common_time_years_ago", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 388, 49),
      ))
    }

/**
 * Keys run alphabetically and offsets rise with them. So the common_time_ keys fill bytes 10 to
 * 436, and the error_ keys follow from byte 438.
 */
@delegate:ResourceContentHash(-882356088)
internal val Res.string.error_bad_request: StringResource by lazy {
      StringResource("string:error_bad_request", "error_bad_request", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 438, 61),
      ))
    }

@delegate:ResourceContentHash(1801703904)
internal val Res.string.error_conflict: StringResource by lazy {
      StringResource("string:error_conflict", "error_conflict", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 500, 70),
      ))
    }

@delegate:ResourceContentHash(-451554771)
internal val Res.string.error_disk_full: StringResource by lazy {
      StringResource("string:error_disk_full", "error_disk_full", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 571, 47),
      ))
    }

@delegate:ResourceContentHash(853692468)
internal val Res.string.error_email_not_verified: StringResource by lazy {
      StringResource("string:error_email_not_verified", "error_email_not_verified", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 619, 76),
      ))
    }

@delegate:ResourceContentHash(-977892115)
internal val Res.string.error_forbidden: StringResource by lazy {
      StringResource("string:error_forbidden", "error_forbidden", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 696, 63),
      ))
    }

@delegate:ResourceContentHash(1865642758)
internal val Res.string.error_no_internet: StringResource by lazy {
      StringResource("string:error_no_internet", "error_no_internet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 760, 57),
      ))
    }

@delegate:ResourceContentHash(1059959350)
internal val Res.string.error_not_found: StringResource by lazy {
      StringResource("string:error_not_found", "error_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 818, 39),
      ))
    }

@delegate:ResourceContentHash(-1630196430)
internal val Res.string.error_payload_too_large: StringResource by lazy {
      StringResource("string:error_payload_too_large", "error_payload_too_large", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 858, 63),
      ))
    }

@delegate:ResourceContentHash(2088333912)
internal val Res.string.error_request_timeout: StringResource by lazy {
      StringResource("string:error_request_timeout", "error_request_timeout", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 922, 61),
      ))
    }

@delegate:ResourceContentHash(1312530154)
internal val Res.string.error_serialization: StringResource by lazy {
      StringResource("string:error_serialization", "error_serialization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 984, 75),
      ))
    }

@delegate:ResourceContentHash(1846134847)
internal val Res.string.error_server: StringResource by lazy {
      StringResource("string:error_server", "error_server", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1060, 68),
      ))
    }

/**
 * This is the longest entry here at 101 bytes, from 1129 to 1229. Sizes count the stored encoded
 * line, not the characters shown to the user.
 */
@delegate:ResourceContentHash(1266971358)
internal val Res.string.error_service_unavailable: StringResource by lazy {
      StringResource("string:error_service_unavailable", "error_service_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1129, 101),
      ))
    }

@delegate:ResourceContentHash(-1651040691)
internal val Res.string.error_too_many_requests: StringResource by lazy {
      StringResource("string:error_too_many_requests", "error_too_many_requests", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1231, 87),
      ))
    }

@delegate:ResourceContentHash(937824183)
internal val Res.string.error_unauthorized: StringResource by lazy {
      StringResource("string:error_unauthorized", "error_unauthorized", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1319, 54),
      ))
    }

@delegate:ResourceContentHash(1989626283)
internal val Res.string.error_unexpected_redirection: StringResource by lazy {
      StringResource("string:error_unexpected_redirection", "error_unexpected_redirection", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1374, 68),
      ))
    }

/**
 * This is the last entry: 1443 + 49 = 1492, so byte 1491 is the last byte any accessor in this
 * file reads.
 */
@delegate:ResourceContentHash(2126860055)
internal val Res.string.error_unknown: StringResource by lazy {
      StringResource("string:error_unknown", "error_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1443, 49),
      ))
    }

/**
 * Each put reads its accessor, so one call builds all 25 lazy StringResources in this file. The 25
 * keys are distinct, so none of these puts replaces another, but put does overwrite a key the map
 * already held.
 */
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("common_time_day_ago", Res.string.common_time_day_ago)
  map.put("common_time_days_ago", Res.string.common_time_days_ago)
  map.put("common_time_hours_ago", Res.string.common_time_hours_ago)
  map.put("common_time_just_now", Res.string.common_time_just_now)
  map.put("common_time_minutes_ago", Res.string.common_time_minutes_ago)
  map.put("common_time_month_ago", Res.string.common_time_month_ago)
  map.put("common_time_months_ago", Res.string.common_time_months_ago)
  map.put("common_time_year_ago", Res.string.common_time_year_ago)
  map.put("common_time_years_ago", Res.string.common_time_years_ago)
  // The error_ puts follow the time keys in the same alphabetical order as the accessors above. A
  // new accessor needs its own put here to appear in the map.
  map.put("error_bad_request", Res.string.error_bad_request)
  map.put("error_conflict", Res.string.error_conflict)
  map.put("error_disk_full", Res.string.error_disk_full)
  map.put("error_email_not_verified", Res.string.error_email_not_verified)
  map.put("error_forbidden", Res.string.error_forbidden)
  map.put("error_no_internet", Res.string.error_no_internet)
  map.put("error_not_found", Res.string.error_not_found)
  map.put("error_payload_too_large", Res.string.error_payload_too_large)
  map.put("error_request_timeout", Res.string.error_request_timeout)
  map.put("error_serialization", Res.string.error_serialization)
  map.put("error_server", Res.string.error_server)
  map.put("error_service_unavailable", Res.string.error_service_unavailable)
  map.put("error_too_many_requests", Res.string.error_too_many_requests)
  map.put("error_unauthorized", Res.string.error_unauthorized)
  map.put("error_unexpected_redirection", Res.string.error_unexpected_redirection)
  map.put("error_unknown", Res.string.error_unknown)
}

/*
 * String accessors of clientsettings (part 5 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientsettings.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Declares seventy-three string accessors on Res.string and one function that registers them all
 * in a caller's map. Each accessor, on its first read, builds a StringResource whose id is
 * "string:" plus its key, holding one ResourceItem with an empty qualifier set that points into
 * the same values/strings.commonMain.cvr under the MD prefix. Keys are declared in alphabetical
 * order, and byte offsets rise with them: each range starts exactly one byte past the end of the
 * one before, from 26376 up to the last byte at 31906. Nothing here reads the file itself; the
 * collector is the one place that forces every accessor to be built.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientsettings.generated.resources/"

@delegate:ResourceContentHash(324710719)
internal val Res.string.settings_subscription_current_short: StringResource by lazy {
      // The arguments go in this order: the id with its "string:" prefix, the bare key, then the
      // item set. The collector's map key matches the bare key, not the id, so renaming an entry
      // means editing the property name, both strings and the collector line together. With a
      // single item in the set, it is the only candidate whatever the locale or theme. The default
      // lazy is synchronized, so concurrent first reads still yield a single shared instance.
      StringResource("string:settings_subscription_current_short", "settings_subscription_current_short", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26376, 55),
      ))
    }

/**
 * Offset 26432 is 26376 + 55 + 1, the previous range plus the one separator byte. Changing any
 * size without shifting every later offset by the same amount would make later items start in the
 * middle of a neighbouring line.
 */
@delegate:ResourceContentHash(-306842376)
internal val Res.string.settings_subscription_downgrade_cta: StringResource by lazy {
      // The path string is interpolated from MD only when this lazy block runs, which happens
      // once; later reads return the cached StringResource without rebuilding the path.
      StringResource("string:settings_subscription_downgrade_cta", "settings_subscription_downgrade_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26432, 63),
      ))
    }

/**
 * This entry has the same 63-byte size as the one above but its own range: 26496 = 26432 + 63 + 1.
 * Equal sizes do not mean equal text, because only the offset tells two items apart.
 */
@delegate:ResourceContentHash(1317564665)
internal val Res.string.settings_subscription_expiring_label_format: StringResource by lazy {
      StringResource("string:settings_subscription_expiring_label_format", "settings_subscription_expiring_label_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26496, 63),
      ))
    }

/**
 * The monthly and weekly hero entries are separate resources with separate ranges, 26560 for 73
 * bytes and 26634 for 72. No code here chooses between them, so the caller must pick the key it
 * wants.
 */
@delegate:ResourceContentHash(1232292898)
internal val Res.string.settings_subscription_hero_switch_monthly: StringResource by lazy {
      StringResource("string:settings_subscription_hero_switch_monthly", "settings_subscription_hero_switch_monthly", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26560, 73),
      ))
    }

/**
 * 26634 = 26560 + 73 + 1. Because this range is one byte shorter, 72, the entry after it starts at
 * 26634 + 72 + 1 = 26707.
 */
@delegate:ResourceContentHash(695418055)
internal val Res.string.settings_subscription_hero_switch_weekly: StringResource by lazy {
      StringResource("string:settings_subscription_hero_switch_weekly", "settings_subscription_hero_switch_weekly", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26634, 72),
      ))
    }

/**
 * 82 bytes from 26707 end at byte 26788. Byte 26789 is the separator, and include_free_1 starts at
 * 26790.
 */
@delegate:ResourceContentHash(718263531)
internal val Res.string.settings_subscription_include_everything_in_format: StringResource by lazy {
      StringResource("string:settings_subscription_include_everything_in_format", "settings_subscription_include_everything_in_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26707, 82),
      ))
    }

/**
 * include_free_1 and include_free_2 are independent entries, covering 26790..26861 and
 * 26863..26950. The numeric suffix is part of the key, so a lookup by name in the collected map
 * must use the full key, suffix included.
 */
@delegate:ResourceContentHash(2047818145)
internal val Res.string.settings_subscription_include_free_1: StringResource by lazy {
      StringResource("string:settings_subscription_include_free_1", "settings_subscription_include_free_1", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26790, 72),
      ))
    }

/**
 * At 88 bytes this range is sixteen bytes longer than free_1's 72, so the gap to the next offset,
 * 26952, is the size plus one rather than any fixed stride.
 */
@delegate:ResourceContentHash(9761980)
internal val Res.string.settings_subscription_include_free_2: StringResource by lazy {
      StringResource("string:settings_subscription_include_free_2", "settings_subscription_include_free_2", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26863, 88),
      ))
    }

/**
 * The _2 entries for max, plus, pro and spark appear in alphabetical key order, and their offsets
 * climb strictly in that same order: 26952, 27032, 27121, 27197.
 */
@delegate:ResourceContentHash(-2107941435)
internal val Res.string.settings_subscription_include_max_2: StringResource by lazy {
      StringResource("string:settings_subscription_include_max_2", "settings_subscription_include_max_2", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26952, 79),
      ))
    }

@delegate:ResourceContentHash(-66311262)
internal val Res.string.settings_subscription_include_plus_2: StringResource by lazy {
      StringResource("string:settings_subscription_include_plus_2", "settings_subscription_include_plus_2", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27032, 88),
      ))
    }

@delegate:ResourceContentHash(1163301689)
internal val Res.string.settings_subscription_include_pro_2: StringResource by lazy {
      StringResource("string:settings_subscription_include_pro_2", "settings_subscription_include_pro_2", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27121, 75),
      ))
    }

/**
 * 27197 + 77 + 1 = 27275, where the manage_on_android range begins.
 */
@delegate:ResourceContentHash(1437149152)
internal val Res.string.settings_subscription_include_spark_2: StringResource by lazy {
      StringResource("string:settings_subscription_include_spark_2", "settings_subscription_include_spark_2", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27197, 77),
      ))
    }

/**
 * At 147 bytes this is the largest range in the file. It runs from 27275 to 27421, and the next
 * entry starts at 27423.
 */
@delegate:ResourceContentHash(1604867679)
internal val Res.string.settings_subscription_manage_on_android: StringResource by lazy {
      StringResource("string:settings_subscription_manage_on_android", "settings_subscription_manage_on_android", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27275, 147),
      ))
    }

/**
 * The android, iphone and phone entries are each lazy on their own, so reading one of them never
 * builds the other two. Their ranges are 27275, 27423 and 27562, each followed by one separator
 * byte.
 */
@delegate:ResourceContentHash(-627759308)
internal val Res.string.settings_subscription_manage_on_iphone: StringResource by lazy {
      StringResource("string:settings_subscription_manage_on_iphone", "settings_subscription_manage_on_iphone", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27423, 138),
      ))
    }

/**
 * 27562 + 113 - 1 = 27674 is the last byte here. The next range starts at 27676, keeping the
 * one-byte gap.
 */
@delegate:ResourceContentHash(-1877191190)
internal val Res.string.settings_subscription_manage_on_phone: StringResource by lazy {
      StringResource("string:settings_subscription_manage_on_phone", "settings_subscription_manage_on_phone", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27562, 113),
      ))
    }

/**
 * This entry and the next both have size 119. The next offset, 27676 + 119 + 1 = 27796, shows they
 * are adjacent lines and not the same line listed twice.
 */
@delegate:ResourceContentHash(-2118207311)
internal val Res.string.settings_subscription_notice_missing_product_mapping_format: StringResource by lazy {
      StringResource("string:settings_subscription_notice_missing_product_mapping_format", "settings_subscription_notice_missing_product_mapping_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27676, 119),
      ))
    }

@delegate:ResourceContentHash(172224199)
internal val Res.string.settings_subscription_notice_purchase_completed_syncing: StringResource by lazy {
      StringResource("string:settings_subscription_notice_purchase_completed_syncing", "settings_subscription_notice_purchase_completed_syncing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27796, 119),
      ))
    }

/**
 * 27916 + 73 = 27989 is the separator byte, so this range's last byte is 27988 and the restore
 * entry starts at 27990.
 */
@delegate:ResourceContentHash(-671396822)
internal val Res.string.settings_subscription_notice_refill_completed: StringResource by lazy {
      StringResource("string:settings_subscription_notice_refill_completed", "settings_subscription_notice_refill_completed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27916, 73),
      ))
    }

/**
 * The purchase and restore syncing notices sit two entries apart, with refill_completed between
 * them. Their ranges, 27796..27914 and 27990..28107, do not overlap.
 */
@delegate:ResourceContentHash(-738326815)
internal val Res.string.settings_subscription_notice_restore_completed_syncing: StringResource by lazy {
      StringResource("string:settings_subscription_notice_restore_completed_syncing", "settings_subscription_notice_restore_completed_syncing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27990, 118),
      ))
    }

/**
 * 102 bytes from 28109 end at 28210, leaving 28211 as the separator before option_scheduled at
 * 28212.
 */
@delegate:ResourceContentHash(1737240324)
internal val Res.string.settings_subscription_notice_snapshot_fetch_failed: StringResource by lazy {
      StringResource("string:settings_subscription_notice_snapshot_fetch_failed", "settings_subscription_notice_snapshot_fetch_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28109, 102),
      ))
    }

@delegate:ResourceContentHash(932587787)
internal val Res.string.settings_subscription_option_scheduled: StringResource by lazy {
      StringResource("string:settings_subscription_option_scheduled", "settings_subscription_option_scheduled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28212, 58),
      ))
    }

/**
 * Four pending_* entries run contiguously apart from the separator bytes: 28271 + 101 + 1 = 28373,
 * 28373 + 75 + 1 = 28449, and 28449 + 105 + 1 = 28555.
 */
@delegate:ResourceContentHash(389444672)
internal val Res.string.settings_subscription_pending_change_effective_format: StringResource by lazy {
      StringResource("string:settings_subscription_pending_change_effective_format", "settings_subscription_pending_change_effective_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28271, 101),
      ))
    }

@delegate:ResourceContentHash(-1502729679)
internal val Res.string.settings_subscription_pending_change_format: StringResource by lazy {
      StringResource("string:settings_subscription_pending_change_format", "settings_subscription_pending_change_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28373, 75),
      ))
    }

@delegate:ResourceContentHash(81851995)
internal val Res.string.settings_subscription_pending_next_renewal_format: StringResource by lazy {
      StringResource("string:settings_subscription_pending_next_renewal_format", "settings_subscription_pending_next_renewal_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28449, 105),
      ))
    }

/**
 * The last pending range, 28555 for 79 bytes, ends at 28633. period_label then starts at 28635.
 */
@delegate:ResourceContentHash(769857678)
internal val Res.string.settings_subscription_pending_on_format: StringResource by lazy {
      StringResource("string:settings_subscription_pending_on_format", "settings_subscription_pending_on_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28555, 79),
      ))
    }

@delegate:ResourceContentHash(1589981499)
internal val Res.string.settings_subscription_period_label: StringResource by lazy {
      StringResource("string:settings_subscription_period_label", "settings_subscription_period_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28635, 62),
      ))
    }

@delegate:ResourceContentHash(40802685)
internal val Res.string.settings_subscription_period_monthly: StringResource by lazy {
      StringResource("string:settings_subscription_period_monthly", "settings_subscription_period_monthly", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28698, 56),
      ))
    }

/**
 * period_monthly_only sits between period_monthly and period_weekly because of alphabetical key
 * order. Its range, 28755..28851, also lies between theirs.
 */
@delegate:ResourceContentHash(-1282301226)
internal val Res.string.settings_subscription_period_monthly_only: StringResource by lazy {
      StringResource("string:settings_subscription_period_monthly_only", "settings_subscription_period_monthly_only", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28755, 97),
      ))
    }

/**
 * At 51 bytes, 28853 + 51 + 1 = 28905 is where plan_blurb_free begins.
 */
@delegate:ResourceContentHash(-2142794662)
internal val Res.string.settings_subscription_period_weekly: StringResource by lazy {
      StringResource("string:settings_subscription_period_weekly", "settings_subscription_period_weekly", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28853, 51),
      ))
    }

@delegate:ResourceContentHash(-185469295)
internal val Res.string.settings_subscription_plan_blurb_free: StringResource by lazy {
      StringResource("string:settings_subscription_plan_blurb_free", "settings_subscription_plan_blurb_free", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28905, 85),
      ))
    }

/**
 * The five plan_detail_* entries take sizes 74, 73, 74, 69 and 75, starting at 28991 and ending at
 * byte 29359 (29285 + 75 - 1).
 */
@delegate:ResourceContentHash(1780409277)
internal val Res.string.settings_subscription_plan_detail_free: StringResource by lazy {
      StringResource("string:settings_subscription_plan_detail_free", "settings_subscription_plan_detail_free", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28991, 74),
      ))
    }

@delegate:ResourceContentHash(907832966)
internal val Res.string.settings_subscription_plan_detail_max: StringResource by lazy {
      StringResource("string:settings_subscription_plan_detail_max", "settings_subscription_plan_detail_max", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29066, 73),
      ))
    }

@delegate:ResourceContentHash(546298913)
internal val Res.string.settings_subscription_plan_detail_plus: StringResource by lazy {
      StringResource("string:settings_subscription_plan_detail_plus", "settings_subscription_plan_detail_plus", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29140, 74),
      ))
    }

@delegate:ResourceContentHash(-16181417)
internal val Res.string.settings_subscription_plan_detail_pro: StringResource by lazy {
      StringResource("string:settings_subscription_plan_detail_pro", "settings_subscription_plan_detail_pro", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29215, 69),
      ))
    }

@delegate:ResourceContentHash(-1516141205)
internal val Res.string.settings_subscription_plan_detail_spark: StringResource by lazy {
      StringResource("string:settings_subscription_plan_detail_spark", "settings_subscription_plan_detail_spark", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29285, 75),
      ))
    }

/**
 * The plan name entries are separate resources from the plan_detail_* entries above. Looking up
 * one never builds the other.
 */
@delegate:ResourceContentHash(1299152288)
internal val Res.string.settings_subscription_plan_free: StringResource by lazy {
      StringResource("string:settings_subscription_plan_free", "settings_subscription_plan_free", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29361, 47),
      ))
    }

/**
 * plan_max and plan_pro have the smallest ranges in the file, 42 bytes each: 29409..29450 here and
 * 29565..29606 below.
 */
@delegate:ResourceContentHash(1936148974)
internal val Res.string.settings_subscription_plan_max: StringResource by lazy {
      StringResource("string:settings_subscription_plan_max", "settings_subscription_plan_max", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29409, 42),
      ))
    }

/**
 * plan_period_format falls between plan_max and plan_plus alphabetically, so its range,
 * 29452..29515, also sits between theirs.
 */
@delegate:ResourceContentHash(1372972642)
internal val Res.string.settings_subscription_plan_period_format: StringResource by lazy {
      StringResource("string:settings_subscription_plan_period_format", "settings_subscription_plan_period_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29452, 64),
      ))
    }

@delegate:ResourceContentHash(-1903697476)
internal val Res.string.settings_subscription_plan_plus: StringResource by lazy {
      StringResource("string:settings_subscription_plan_plus", "settings_subscription_plan_plus", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29517, 47),
      ))
    }

@delegate:ResourceContentHash(519659283)
internal val Res.string.settings_subscription_plan_pro: StringResource by lazy {
      StringResource("string:settings_subscription_plan_pro", "settings_subscription_plan_pro", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29565, 42),
      ))
    }

@delegate:ResourceContentHash(1516473308)
internal val Res.string.settings_subscription_plan_spark: StringResource by lazy {
      StringResource("string:settings_subscription_plan_spark", "settings_subscription_plan_spark", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29608, 48),
      ))
    }

/**
 * The four price_per_* entries cover day, month, week and year in key order, with sizes 66, 68, 67
 * and 67. They run from 29657 to 29927.
 */
@delegate:ResourceContentHash(1818800932)
internal val Res.string.settings_subscription_price_per_day_format: StringResource by lazy {
      StringResource("string:settings_subscription_price_per_day_format", "settings_subscription_price_per_day_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29657, 66),
      ))
    }

@delegate:ResourceContentHash(-1806491308)
internal val Res.string.settings_subscription_price_per_month_format: StringResource by lazy {
      StringResource("string:settings_subscription_price_per_month_format", "settings_subscription_price_per_month_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29724, 68),
      ))
    }

@delegate:ResourceContentHash(-791350308)
internal val Res.string.settings_subscription_price_per_week_format: StringResource by lazy {
      StringResource("string:settings_subscription_price_per_week_format", "settings_subscription_price_per_week_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29793, 67),
      ))
    }

@delegate:ResourceContentHash(223892457)
internal val Res.string.settings_subscription_price_per_year_format: StringResource by lazy {
      StringResource("string:settings_subscription_price_per_year_format", "settings_subscription_price_per_year_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29861, 67),
      ))
    }

/**
 * privacy_link here and terms_link further down are unrelated ranges, 29929..29990 and
 * 31474..31537. Nothing in this file pairs them.
 */
@delegate:ResourceContentHash(2097563442)
internal val Res.string.settings_subscription_privacy_link: StringResource by lazy {
      StringResource("string:settings_subscription_privacy_link", "settings_subscription_privacy_link", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29929, 62),
      ))
    }

@delegate:ResourceContentHash(-608820833)
internal val Res.string.settings_subscription_refresh_cta: StringResource by lazy {
      StringResource("string:settings_subscription_refresh_cta", "settings_subscription_refresh_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29992, 69),
      ))
    }

/**
 * remaining_day and remaining_days are two plain StringResource entries, not one plural resource.
 * Nothing in this file picks the singular or plural form by count; whoever reads them chooses the
 * key. The same holds for the hour, minute, month and year pairs.
 */
@delegate:ResourceContentHash(133352998)
internal val Res.string.settings_subscription_remaining_day: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_day", "settings_subscription_remaining_day", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30062, 59),
      ))
    }

@delegate:ResourceContentHash(-1862900340)
internal val Res.string.settings_subscription_remaining_days: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_days", "settings_subscription_remaining_days", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30122, 64),
      ))
    }

@delegate:ResourceContentHash(1237660222)
internal val Res.string.settings_subscription_remaining_hour: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_hour", "settings_subscription_remaining_hour", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30187, 60),
      ))
    }

@delegate:ResourceContentHash(1401551835)
internal val Res.string.settings_subscription_remaining_hours: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_hours", "settings_subscription_remaining_hours", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30248, 65),
      ))
    }

/**
 * remaining_left_format sorts between remaining_hours and remaining_less_than_minute. 30248 + 65 +
 * 1 = 30314 confirms it directly follows the hours entry.
 */
@delegate:ResourceContentHash(493223972)
internal val Res.string.settings_subscription_remaining_left_format: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_left_format", "settings_subscription_remaining_left_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30314, 59),
      ))
    }

/**
 * 88 bytes from 30374 end at 30461, and remaining_minute starts at 30463.
 */
@delegate:ResourceContentHash(1941303319)
internal val Res.string.settings_subscription_remaining_less_than_minute: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_less_than_minute", "settings_subscription_remaining_less_than_minute", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30374, 88),
      ))
    }

@delegate:ResourceContentHash(-1216604844)
internal val Res.string.settings_subscription_remaining_minute: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_minute", "settings_subscription_remaining_minute", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30463, 66),
      ))
    }

@delegate:ResourceContentHash(1161735437)
internal val Res.string.settings_subscription_remaining_minutes: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_minutes", "settings_subscription_remaining_minutes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30530, 71),
      ))
    }

@delegate:ResourceContentHash(151977550)
internal val Res.string.settings_subscription_remaining_month: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_month", "settings_subscription_remaining_month", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30602, 61),
      ))
    }

@delegate:ResourceContentHash(-336302273)
internal val Res.string.settings_subscription_remaining_months: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_months", "settings_subscription_remaining_months", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30664, 70),
      ))
    }

@delegate:ResourceContentHash(-1473088477)
internal val Res.string.settings_subscription_remaining_year: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_year", "settings_subscription_remaining_year", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30735, 60),
      ))
    }

/**
 * The remaining_* block ends here at byte 30860 (30796 + 65 - 1). The renews entries then follow
 * from 30862.
 */
@delegate:ResourceContentHash(-45366666)
internal val Res.string.settings_subscription_remaining_years: StringResource by lazy {
      StringResource("string:settings_subscription_remaining_years", "settings_subscription_remaining_years", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30796, 65),
      ))
    }

@delegate:ResourceContentHash(1474477053)
internal val Res.string.settings_subscription_renews_on_format: StringResource by lazy {
      StringResource("string:settings_subscription_renews_on_format", "settings_subscription_renews_on_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30862, 66),
      ))
    }

/**
 * 81 bytes from 30929 end at 31009, and restore_cta starts at 31011.
 */
@delegate:ResourceContentHash(1370684916)
internal val Res.string.settings_subscription_renews_remaining_format: StringResource by lazy {
      StringResource("string:settings_subscription_renews_remaining_format", "settings_subscription_renews_remaining_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30929, 81),
      ))
    }

@delegate:ResourceContentHash(-460891273)
internal val Res.string.settings_subscription_restore_cta: StringResource by lazy {
      StringResource("string:settings_subscription_restore_cta", "settings_subscription_restore_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31011, 65),
      ))
    }

/**
 * The monthly and weekly same_limits texts are separate entries, 31077 for 89 bytes and 31167 for
 * 84. As with the hero switch pair, the caller chooses between them.
 */
@delegate:ResourceContentHash(774706145)
internal val Res.string.settings_subscription_same_limits_monthly: StringResource by lazy {
      StringResource("string:settings_subscription_same_limits_monthly", "settings_subscription_same_limits_monthly", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31077, 89),
      ))
    }

@delegate:ResourceContentHash(1561559798)
internal val Res.string.settings_subscription_same_limits_weekly: StringResource by lazy {
      StringResource("string:settings_subscription_same_limits_weekly", "settings_subscription_same_limits_weekly", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31167, 84),
      ))
    }

@delegate:ResourceContentHash(1232882081)
internal val Res.string.settings_subscription_status_inactive: StringResource by lazy {
      StringResource("string:settings_subscription_status_inactive", "settings_subscription_status_inactive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31252, 57),
      ))
    }

/**
 * store_only takes 92 bytes, 31310..31401. store_refresh_action follows at 31403.
 */
@delegate:ResourceContentHash(-185113895)
internal val Res.string.settings_subscription_store_only: StringResource by lazy {
      StringResource("string:settings_subscription_store_only", "settings_subscription_store_only", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31310, 92),
      ))
    }

@delegate:ResourceContentHash(-1612750208)
internal val Res.string.settings_subscription_store_refresh_action: StringResource by lazy {
      StringResource("string:settings_subscription_store_refresh_action", "settings_subscription_store_refresh_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31403, 70),
      ))
    }

@delegate:ResourceContentHash(-16693279)
internal val Res.string.settings_subscription_terms_link: StringResource by lazy {
      StringResource("string:settings_subscription_terms_link", "settings_subscription_terms_link", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31474, 64),
      ))
    }

/**
 * timing_next_renewal and timing_next_renewal_on_format are distinct keys with adjacent ranges,
 * 31539..31607 and 31609..31679.
 */
@delegate:ResourceContentHash(1072459532)
internal val Res.string.settings_subscription_timing_next_renewal: StringResource by lazy {
      StringResource("string:settings_subscription_timing_next_renewal", "settings_subscription_timing_next_renewal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31539, 69),
      ))
    }

@delegate:ResourceContentHash(-377093810)
internal val Res.string.settings_subscription_timing_next_renewal_on_format: StringResource by lazy {
      StringResource("string:settings_subscription_timing_next_renewal_on_format", "settings_subscription_timing_next_renewal_on_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31609, 71),
      ))
    }

@delegate:ResourceContentHash(-240634908)
internal val Res.string.settings_subscription_timing_now: StringResource by lazy {
      StringResource("string:settings_subscription_timing_now", "settings_subscription_timing_now", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31681, 56),
      ))
    }

/**
 * 31738 + 51 + 1 = 31790 is where the final entry begins.
 */
@delegate:ResourceContentHash(962647319)
internal val Res.string.settings_subscription_title: StringResource by lazy {
      StringResource("string:settings_subscription_title", "settings_subscription_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31738, 51),
      ))
    }

/**
 * The last range runs from 31790 to 31906 (31790 + 117 - 1). No item in this file points past that
 * byte.
 */
@delegate:ResourceContentHash(2014539531)
internal val Res.string.settings_subscription_unavailable_granted: StringResource by lazy {
      StringResource("string:settings_subscription_unavailable_granted", "settings_subscription_unavailable_granted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31790, 117),
      ))
    }

/**
 * Fills the caller's map with all 73 accessors from this file, one put per accessor, in
 * declaration order. Reading each Res.string property here runs its lazy initializer, so after one
 * call every StringResource in this file has been built, and later reads return those cached
 * instances. MutableMap.put replaces any value already stored under the same key, so whichever put
 * runs last for a key decides the entry. The map is changed in place and nothing is returned.
 */
internal fun _collectCommonMainString5Resources(map: MutableMap<String, StringResource>) {
  // Each map key is the bare key, the second constructor argument, not the "string:" id. A key
  // edited in one place but not the other would make the map and the accessor disagree.
  map.put("settings_subscription_current_short", Res.string.settings_subscription_current_short)
  map.put("settings_subscription_downgrade_cta", Res.string.settings_subscription_downgrade_cta)
  map.put("settings_subscription_expiring_label_format", Res.string.settings_subscription_expiring_label_format)
  map.put("settings_subscription_hero_switch_monthly", Res.string.settings_subscription_hero_switch_monthly)
  map.put("settings_subscription_hero_switch_weekly", Res.string.settings_subscription_hero_switch_weekly)
  map.put("settings_subscription_include_everything_in_format", Res.string.settings_subscription_include_everything_in_format)
  map.put("settings_subscription_include_free_1", Res.string.settings_subscription_include_free_1)
  map.put("settings_subscription_include_free_2", Res.string.settings_subscription_include_free_2)
  map.put("settings_subscription_include_max_2", Res.string.settings_subscription_include_max_2)
  map.put("settings_subscription_include_plus_2", Res.string.settings_subscription_include_plus_2)
  map.put("settings_subscription_include_pro_2", Res.string.settings_subscription_include_pro_2)
  map.put("settings_subscription_include_spark_2", Res.string.settings_subscription_include_spark_2)
  // The three manage_on_* puts each read their own accessor, so this is where all three get built,
  // even if no screen has used them yet.
  map.put("settings_subscription_manage_on_android", Res.string.settings_subscription_manage_on_android)
  map.put("settings_subscription_manage_on_iphone", Res.string.settings_subscription_manage_on_iphone)
  map.put("settings_subscription_manage_on_phone", Res.string.settings_subscription_manage_on_phone)
  map.put("settings_subscription_notice_missing_product_mapping_format", Res.string.settings_subscription_notice_missing_product_mapping_format)
  map.put("settings_subscription_notice_purchase_completed_syncing", Res.string.settings_subscription_notice_purchase_completed_syncing)
  map.put("settings_subscription_notice_refill_completed", Res.string.settings_subscription_notice_refill_completed)
  map.put("settings_subscription_notice_restore_completed_syncing", Res.string.settings_subscription_notice_restore_completed_syncing)
  map.put("settings_subscription_notice_snapshot_fetch_failed", Res.string.settings_subscription_notice_snapshot_fetch_failed)
  map.put("settings_subscription_option_scheduled", Res.string.settings_subscription_option_scheduled)
  map.put("settings_subscription_pending_change_effective_format", Res.string.settings_subscription_pending_change_effective_format)
  map.put("settings_subscription_pending_change_format", Res.string.settings_subscription_pending_change_format)
  map.put("settings_subscription_pending_next_renewal_format", Res.string.settings_subscription_pending_next_renewal_format)
  map.put("settings_subscription_pending_on_format", Res.string.settings_subscription_pending_on_format)
  map.put("settings_subscription_period_label", Res.string.settings_subscription_period_label)
  map.put("settings_subscription_period_monthly", Res.string.settings_subscription_period_monthly)
  map.put("settings_subscription_period_monthly_only", Res.string.settings_subscription_period_monthly_only)
  map.put("settings_subscription_period_weekly", Res.string.settings_subscription_period_weekly)
  map.put("settings_subscription_plan_blurb_free", Res.string.settings_subscription_plan_blurb_free)
  map.put("settings_subscription_plan_detail_free", Res.string.settings_subscription_plan_detail_free)
  map.put("settings_subscription_plan_detail_max", Res.string.settings_subscription_plan_detail_max)
  map.put("settings_subscription_plan_detail_plus", Res.string.settings_subscription_plan_detail_plus)
  map.put("settings_subscription_plan_detail_pro", Res.string.settings_subscription_plan_detail_pro)
  map.put("settings_subscription_plan_detail_spark", Res.string.settings_subscription_plan_detail_spark)
  map.put("settings_subscription_plan_free", Res.string.settings_subscription_plan_free)
  map.put("settings_subscription_plan_max", Res.string.settings_subscription_plan_max)
  map.put("settings_subscription_plan_period_format", Res.string.settings_subscription_plan_period_format)
  map.put("settings_subscription_plan_plus", Res.string.settings_subscription_plan_plus)
  map.put("settings_subscription_plan_pro", Res.string.settings_subscription_plan_pro)
  map.put("settings_subscription_plan_spark", Res.string.settings_subscription_plan_spark)
  map.put("settings_subscription_price_per_day_format", Res.string.settings_subscription_price_per_day_format)
  map.put("settings_subscription_price_per_month_format", Res.string.settings_subscription_price_per_month_format)
  map.put("settings_subscription_price_per_week_format", Res.string.settings_subscription_price_per_week_format)
  map.put("settings_subscription_price_per_year_format", Res.string.settings_subscription_price_per_year_format)
  map.put("settings_subscription_privacy_link", Res.string.settings_subscription_privacy_link)
  map.put("settings_subscription_refresh_cta", Res.string.settings_subscription_refresh_cta)
  // The singular and plural remaining keys are registered separately, so the map holds one entry
  // for each form.
  map.put("settings_subscription_remaining_day", Res.string.settings_subscription_remaining_day)
  map.put("settings_subscription_remaining_days", Res.string.settings_subscription_remaining_days)
  map.put("settings_subscription_remaining_hour", Res.string.settings_subscription_remaining_hour)
  map.put("settings_subscription_remaining_hours", Res.string.settings_subscription_remaining_hours)
  map.put("settings_subscription_remaining_left_format", Res.string.settings_subscription_remaining_left_format)
  map.put("settings_subscription_remaining_less_than_minute", Res.string.settings_subscription_remaining_less_than_minute)
  map.put("settings_subscription_remaining_minute", Res.string.settings_subscription_remaining_minute)
  map.put("settings_subscription_remaining_minutes", Res.string.settings_subscription_remaining_minutes)
  map.put("settings_subscription_remaining_month", Res.string.settings_subscription_remaining_month)
  map.put("settings_subscription_remaining_months", Res.string.settings_subscription_remaining_months)
  map.put("settings_subscription_remaining_year", Res.string.settings_subscription_remaining_year)
  map.put("settings_subscription_remaining_years", Res.string.settings_subscription_remaining_years)
  map.put("settings_subscription_renews_on_format", Res.string.settings_subscription_renews_on_format)
  map.put("settings_subscription_renews_remaining_format", Res.string.settings_subscription_renews_remaining_format)
  map.put("settings_subscription_restore_cta", Res.string.settings_subscription_restore_cta)
  map.put("settings_subscription_same_limits_monthly", Res.string.settings_subscription_same_limits_monthly)
  map.put("settings_subscription_same_limits_weekly", Res.string.settings_subscription_same_limits_weekly)
  map.put("settings_subscription_status_inactive", Res.string.settings_subscription_status_inactive)
  map.put("settings_subscription_store_only", Res.string.settings_subscription_store_only)
  map.put("settings_subscription_store_refresh_action", Res.string.settings_subscription_store_refresh_action)
  map.put("settings_subscription_terms_link", Res.string.settings_subscription_terms_link)
  map.put("settings_subscription_timing_next_renewal", Res.string.settings_subscription_timing_next_renewal)
  map.put("settings_subscription_timing_next_renewal_on_format", Res.string.settings_subscription_timing_next_renewal_on_format)
  map.put("settings_subscription_timing_now", Res.string.settings_subscription_timing_now)
  map.put("settings_subscription_title", Res.string.settings_subscription_title)
  // This is the last put. The map grows by 73 entries here only when none of these keys was
  // already present; otherwise existing values are replaced and the size grows by less.
  map.put("settings_subscription_unavailable_granted", Res.string.settings_subscription_unavailable_granted)
}

/*
 * String accessors of clientsettings (part 6 of the commonMain set).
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
 * Joined in front of every ResourceItem path through the "${MD}" template, so each path here is
 * composeResources/com.dratebex.telleny.clientsettings.generated.resources/values/strings.commonMain.cvr.
 * Being private, it is visible only in this file, and changing it moves all 67 items at once.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientsettings.generated.resources/"

@delegate:ResourceContentHash(1463893995)
internal val Res.string.settings_subscription_unavailable_held_unknown: StringResource by lazy {
      // Arguments in order: the id, which is the key with a "string:" prefix, then the bare key,
      // then a set with one ResourceItem. That item's first argument is an empty set, so it
      // carries no qualifiers. Offset 31908 and size 146 cover bytes 31908 through 32053. The next
      // item starts at 32055, so one byte lies between them.
      StringResource("string:settings_subscription_unavailable_held_unknown", "settings_subscription_unavailable_held_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31908, 146),
      ))
    }

/**
 * Neighbouring items follow one packing rule: the next offset is the previous offset plus its size
 * plus one. Here that gives 31908 + 146 + 1 = 32055. Every adjacent pair in this file keeps the
 * rule, so changing one size means every later offset must shift by the same amount.
 */
@delegate:ResourceContentHash(-787580089)
internal val Res.string.settings_subscription_unavailable_store: StringResource by lazy {
      // The 91 bytes from 32055 end at 32145. Byte 32146 is the gap, and that puts the next start
      // at 32147.
      StringResource("string:settings_subscription_unavailable_store", "settings_subscription_unavailable_store", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32055, 91),
      ))
    }

/**
 * The same key text appears in four places: the property name, the constructor's key, the id after
 * "string:", and the map key in the collector at the bottom. They must stay in step. Otherwise a
 * lookup by key and a direct property read reach different entries, or a lookup finds nothing.
 */
@delegate:ResourceContentHash(115295560)
internal val Res.string.settings_subscription_unlimited_access: StringResource by lazy {
      // 32147 + 70 + 1 = 32218, the offset the next accessor uses.
      StringResource("string:settings_subscription_unlimited_access", "settings_subscription_unlimited_access", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32147, 70),
      ))
    }

@delegate:ResourceContentHash(-1967374792)
internal val Res.string.settings_subscription_upgrade_caption: StringResource by lazy {
      // The item spans bytes 32218 through 32314, which is 97 bytes. Adding the gap byte gives the
      // next start, 32316.
      StringResource("string:settings_subscription_upgrade_caption", "settings_subscription_upgrade_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32218, 97),
      ))
    }

@delegate:ResourceContentHash(643190145)
internal val Res.string.settings_subscription_upgrade_prompt_free: StringResource by lazy {
      // The 109 bytes from offset 32316 end at 32424. The following item starts at 32426.
      StringResource("string:settings_subscription_upgrade_prompt_free", "settings_subscription_upgrade_prompt_free", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32316, 109),
      ))
    }

@delegate:ResourceContentHash(559199810)
internal val Res.string.settings_subscription_upgrade_prompt_want_more_format: StringResource by lazy {
      // The offset equals 32316 + 109 + 1. The 89 bytes from here run to 32514.
      StringResource("string:settings_subscription_upgrade_prompt_want_more_format", "settings_subscription_upgrade_prompt_want_more_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32426, 89),
      ))
    }

@delegate:ResourceContentHash(1162154160)
internal val Res.string.settings_subscription_value_lower_first_payment: StringResource by lazy {
      // 32426 + 89 + 1 = 32516. The 83 bytes run through 32598, and the next item starts at 32600.
      StringResource("string:settings_subscription_value_lower_first_payment", "settings_subscription_value_lower_first_payment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32516, 83),
      ))
    }

@delegate:ResourceContentHash(1508531694)
internal val Res.string.settings_subscription_value_lower_ongoing_cost: StringResource by lazy {
      // 32516 + 83 + 1 = 32600. This item's 82 bytes end at 32681.
      StringResource("string:settings_subscription_value_lower_ongoing_cost", "settings_subscription_value_lower_ongoing_cost", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32600, 82),
      ))
    }

@delegate:ResourceContentHash(-2008568353)
internal val Res.string.settings_subscription_your_plan: StringResource by lazy {
      // A 51-byte item at 32683, which is 32600 + 82 + 1. It ends at 32733, and the gap byte leads
      // to 32735 below.
      StringResource("string:settings_subscription_your_plan", "settings_subscription_your_plan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32683, 51),
      ))
    }

@delegate:ResourceContentHash(-107013689)
internal val Res.string.settings_tablet_detail_placeholder: StringResource by lazy {
      // 32683 + 51 + 1 = 32735. The 86 bytes end at 32820.
      StringResource("string:settings_tablet_detail_placeholder", "settings_tablet_detail_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32735, 86),
      ))
    }

/**
 * Building this StringResource only records the path, offset and size. Nothing in this file opens
 * the file or reads those bytes.
 */
@delegate:ResourceContentHash(-2122358787)
internal val Res.string.settings_theme_dark: StringResource by lazy {
      // At 35 bytes, this is the smallest size among the items in this file. It covers 32822
      // through 32856, where 32822 is 32735 + 86 + 1.
      StringResource("string:settings_theme_dark", "settings_theme_dark", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32822, 35),
      ))
    }

@delegate:ResourceContentHash(887454293)
internal val Res.string.settings_theme_light: StringResource by lazy {
      // 32822 + 35 + 1 = 32858. The 36 bytes end at 32893.
      StringResource("string:settings_theme_light", "settings_theme_light", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32858, 36),
      ))
    }

@delegate:ResourceContentHash(-1960045581)
internal val Res.string.settings_theme_system: StringResource by lazy {
      // 32858 + 36 + 1 = 32895. The 37 bytes end at 32931, which puts the next start at 32933.
      StringResource("string:settings_theme_system", "settings_theme_system", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32895, 37),
      ))
    }

@delegate:ResourceContentHash(-1316752587)
internal val Res.string.settings_usage_add_credits_cta: StringResource by lazy {
      // 32895 + 37 + 1 = 32933. The 54 bytes end at 32986.
      StringResource("string:settings_usage_add_credits_cta", "settings_usage_add_credits_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32933, 54),
      ))
    }

@delegate:ResourceContentHash(-1570088105)
internal val Res.string.settings_usage_adding_credits: StringResource by lazy {
      // 32933 + 54 + 1 = 32988. The next item starts at 32988 + 61 + 1 = 33050.
      StringResource("string:settings_usage_adding_credits", "settings_usage_adding_credits", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32988, 61),
      ))
    }

@delegate:ResourceContentHash(-1070577683)
internal val Res.string.settings_usage_credits_unit: StringResource by lazy {
      // 32988 + 61 + 1 = 33050. The 47 bytes run to 33096.
      StringResource("string:settings_usage_credits_unit", "settings_usage_credits_unit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33050, 47),
      ))
    }

@delegate:ResourceContentHash(1410427582)
internal val Res.string.settings_usage_custom_window: StringResource by lazy {
      // 33050 + 47 + 1 = 33098. The 56 bytes end at 33153.
      StringResource("string:settings_usage_custom_window", "settings_usage_custom_window", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33098, 56),
      ))
    }

@delegate:ResourceContentHash(-245558149)
internal val Res.string.settings_usage_duration_days_hours: StringResource by lazy {
      // 33098 + 56 + 1 = 33155. The 58 bytes end at 33212.
      StringResource("string:settings_usage_duration_days_hours", "settings_usage_duration_days_hours", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33155, 58),
      ))
    }

@delegate:ResourceContentHash(-778982699)
internal val Res.string.settings_usage_duration_days_short: StringResource by lazy {
      // 33155 + 58 + 1 = 33214. The next item is at 33214 + 50 + 1 = 33265.
      StringResource("string:settings_usage_duration_days_short", "settings_usage_duration_days_short", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33214, 50),
      ))
    }

@delegate:ResourceContentHash(-1323856724)
internal val Res.string.settings_usage_duration_hours_minutes: StringResource by lazy {
      // 33214 + 50 + 1 = 33265. The 61 bytes end at 33325.
      StringResource("string:settings_usage_duration_hours_minutes", "settings_usage_duration_hours_minutes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33265, 61),
      ))
    }

@delegate:ResourceContentHash(-2117864833)
internal val Res.string.settings_usage_duration_hours_short: StringResource by lazy {
      // 33265 + 61 + 1 = 33327. The 51 bytes end at 33377.
      StringResource("string:settings_usage_duration_hours_short", "settings_usage_duration_hours_short", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33327, 51),
      ))
    }

@delegate:ResourceContentHash(-1641645661)
internal val Res.string.settings_usage_duration_minutes: StringResource by lazy {
      // 33327 + 51 + 1 = 33379. The next item is at 33379 + 47 + 1 = 33427.
      StringResource("string:settings_usage_duration_minutes", "settings_usage_duration_minutes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33379, 47),
      ))
    }

@delegate:ResourceContentHash(-1086924275)
internal val Res.string.settings_usage_fully_available: StringResource by lazy {
      // 33379 + 47 + 1 = 33427. The 58 bytes end at 33484.
      StringResource("string:settings_usage_fully_available", "settings_usage_fully_available", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33427, 58),
      ))
    }

@delegate:ResourceContentHash(-820634394)
internal val Res.string.settings_usage_left_percent_format: StringResource by lazy {
      // 33427 + 58 + 1 = 33486. The size, 58, is the same as the item above, but the two ranges do
      // not overlap: 33427 to 33484, then 33486 to 33543.
      StringResource("string:settings_usage_left_percent_format", "settings_usage_left_percent_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33486, 58),
      ))
    }

@delegate:ResourceContentHash(2105340855)
internal val Res.string.settings_usage_limits_section: StringResource by lazy {
      // 33486 + 58 + 1 = 33545. The 45 bytes end at 33589.
      StringResource("string:settings_usage_limits_section", "settings_usage_limits_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33545, 45),
      ))
    }

@delegate:ResourceContentHash(994886153)
internal val Res.string.settings_usage_monthly_messages_limit: StringResource by lazy {
      // 33545 + 45 + 1 = 33591. The 69 bytes end at 33659.
      StringResource("string:settings_usage_monthly_messages_limit", "settings_usage_monthly_messages_limit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33591, 69),
      ))
    }

@delegate:ResourceContentHash(-212343952)
internal val Res.string.settings_usage_not_included: StringResource by lazy {
      StringResource("string:settings_usage_not_included", "settings_usage_not_included", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33661, 51),
      ))
    }

@delegate:ResourceContentHash(-146169218)
internal val Res.string.settings_usage_period_format: StringResource by lazy {
      // 33661 + 51 + 1 = 33713. The 52 bytes end at 33764.
      StringResource("string:settings_usage_period_format", "settings_usage_period_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33713, 52),
      ))
    }

@delegate:ResourceContentHash(1773614802)
internal val Res.string.settings_usage_points_detail_format: StringResource by lazy {
      StringResource("string:settings_usage_points_detail_format", "settings_usage_points_detail_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33766, 67),
      ))
    }

@delegate:ResourceContentHash(-1012016774)
internal val Res.string.settings_usage_resets_at_format: StringResource by lazy {
      // 33766 + 67 + 1 = 33834. The 59 bytes end at 33892.
      StringResource("string:settings_usage_resets_at_format", "settings_usage_resets_at_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33834, 59),
      ))
    }

@delegate:ResourceContentHash(727704248)
internal val Res.string.settings_usage_resets_tomorrow_at_format: StringResource by lazy {
      // 33834 + 59 + 1 = 33894. The 80 bytes end at 33973.
      StringResource("string:settings_usage_resets_tomorrow_at_format", "settings_usage_resets_tomorrow_at_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33894, 80),
      ))
    }

@delegate:ResourceContentHash(1958355752)
internal val Res.string.settings_usage_short_term_limit: StringResource by lazy {
      StringResource("string:settings_usage_short_term_limit", "settings_usage_short_term_limit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33975, 63),
      ))
    }

@delegate:ResourceContentHash(444521094)
internal val Res.string.settings_usage_testing_add_credits_default_hint: StringResource by lazy {
      // 33975 + 63 + 1 = 34039. The 67 bytes end at 34105.
      StringResource("string:settings_usage_testing_add_credits_default_hint", "settings_usage_testing_add_credits_default_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34039, 67),
      ))
    }

@delegate:ResourceContentHash(999775519)
internal val Res.string.settings_usage_testing_add_credits_desc: StringResource by lazy {
      StringResource("string:settings_usage_testing_add_credits_desc", "settings_usage_testing_add_credits_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34107, 91),
      ))
    }

@delegate:ResourceContentHash(214635375)
internal val Res.string.settings_usage_testing_add_credits_title: StringResource by lazy {
      // 34107 + 91 + 1 = 34199. The 72 bytes end at 34270.
      StringResource("string:settings_usage_testing_add_credits_title", "settings_usage_testing_add_credits_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34199, 72),
      ))
    }

@delegate:ResourceContentHash(61472062)
internal val Res.string.settings_usage_testing_section: StringResource by lazy {
      StringResource("string:settings_usage_testing_section", "settings_usage_testing_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34272, 50),
      ))
    }

@delegate:ResourceContentHash(-1840087761)
internal val Res.string.settings_usage_title: StringResource by lazy {
      // 34272 + 50 + 1 = 34323. The 36 bytes end at 34358.
      StringResource("string:settings_usage_title", "settings_usage_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34323, 36),
      ))
    }

@delegate:ResourceContentHash(-1667641372)
internal val Res.string.settings_usage_used_up: StringResource by lazy {
      StringResource("string:settings_usage_used_up", "settings_usage_used_up", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34360, 42),
      ))
    }

@delegate:ResourceContentHash(-732925133)
internal val Res.string.settings_usage_weekly_messages_limit: StringResource by lazy {
      // 34360 + 42 + 1 = 34403. The 64 bytes end at 34466.
      StringResource("string:settings_usage_weekly_messages_limit", "settings_usage_weekly_messages_limit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34403, 64),
      ))
    }

@delegate:ResourceContentHash(-1514229600)
internal val Res.string.settings_usage_zero_minutes: StringResource by lazy {
      StringResource("string:settings_usage_zero_minutes", "settings_usage_zero_minutes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34468, 39),
      ))
    }

@delegate:ResourceContentHash(-1686986418)
internal val Res.string.settings_wide_admin_badge: StringResource by lazy {
      // 34468 + 39 + 1 = 34508. The 41 bytes end at 34548.
      StringResource("string:settings_wide_admin_badge", "settings_wide_admin_badge", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34508, 41),
      ))
    }

@delegate:ResourceContentHash(-1191255104)
internal val Res.string.settings_wide_admin_section_active_subscription: StringResource by lazy {
      StringResource("string:settings_wide_admin_section_active_subscription", "settings_wide_admin_section_active_subscription", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34550, 83),
      ))
    }

@delegate:ResourceContentHash(732238961)
internal val Res.string.settings_wide_admin_section_active_testing: StringResource by lazy {
      StringResource("string:settings_wide_admin_section_active_testing", "settings_wide_admin_section_active_testing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34634, 78),
      ))
    }

@delegate:ResourceContentHash(-1120466512)
internal val Res.string.settings_wide_caption_admin_subscription_list: StringResource by lazy {
      // 34634 + 78 + 1 = 34713. The 101 bytes end at 34813, and the next start is 34815.
      StringResource("string:settings_wide_caption_admin_subscription_list", "settings_wide_caption_admin_subscription_list", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34713, 101),
      ))
    }

@delegate:ResourceContentHash(-1021844391)
internal val Res.string.settings_wide_caption_admin_testing_list: StringResource by lazy {
      StringResource("string:settings_wide_caption_admin_testing_list", "settings_wide_caption_admin_testing_list", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34815, 84),
      ))
    }

@delegate:ResourceContentHash(-761168795)
internal val Res.string.settings_wide_caption_appearance_accessibility: StringResource by lazy {
      StringResource("string:settings_wide_caption_appearance_accessibility", "settings_wide_caption_appearance_accessibility", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34900, 90),
      ))
    }

@delegate:ResourceContentHash(-184049745)
internal val Res.string.settings_wide_caption_appearance_theme: StringResource by lazy {
      // 34900 + 90 + 1 = 34991. The 102 bytes end at 35092.
      StringResource("string:settings_wide_caption_appearance_theme", "settings_wide_caption_appearance_theme", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34991, 102),
      ))
    }

@delegate:ResourceContentHash(1242023742)
internal val Res.string.settings_wide_caption_editor_experience: StringResource by lazy {
      StringResource("string:settings_wide_caption_editor_experience", "settings_wide_caption_editor_experience", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35094, 99),
      ))
    }

@delegate:ResourceContentHash(-1253979573)
internal val Res.string.settings_wide_caption_editor_typography: StringResource by lazy {
      StringResource("string:settings_wide_caption_editor_typography", "settings_wide_caption_editor_typography", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35194, 87),
      ))
    }

@delegate:ResourceContentHash(-2036107155)
internal val Res.string.settings_wide_caption_features: StringResource by lazy {
      StringResource("string:settings_wide_caption_features", "settings_wide_caption_features", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35282, 86),
      ))
    }

@delegate:ResourceContentHash(-1061976857)
internal val Res.string.settings_wide_caption_general_memory: StringResource by lazy {
      // 35282 + 86 + 1 = 35369. The 104 bytes end at 35472.
      StringResource("string:settings_wide_caption_general_memory", "settings_wide_caption_general_memory", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35369, 104),
      ))
    }

@delegate:ResourceContentHash(-1102235184)
internal val Res.string.settings_wide_caption_language: StringResource by lazy {
      StringResource("string:settings_wide_caption_language", "settings_wide_caption_language", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35474, 74),
      ))
    }

@delegate:ResourceContentHash(-882789581)
internal val Res.string.settings_wide_caption_notifications: StringResource by lazy {
      StringResource("string:settings_wide_caption_notifications", "settings_wide_caption_notifications", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35549, 75),
      ))
    }

@delegate:ResourceContentHash(1883200773)
internal val Res.string.settings_wide_caption_subscription_plan: StringResource by lazy {
      StringResource("string:settings_wide_caption_subscription_plan", "settings_wide_caption_subscription_plan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35625, 87),
      ))
    }

@delegate:ResourceContentHash(-1755328965)
internal val Res.string.settings_wide_caption_subscription_upgrade: StringResource by lazy {
      // 35625 + 87 + 1 = 35713. This item and the next both have size 94, covering 35713 to 35806
      // and 35808 to 35901.
      StringResource("string:settings_wide_caption_subscription_upgrade", "settings_wide_caption_subscription_upgrade", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35713, 94),
      ))
    }

@delegate:ResourceContentHash(-1589037647)
internal val Res.string.settings_wide_caption_usage_limits: StringResource by lazy {
      StringResource("string:settings_wide_caption_usage_limits", "settings_wide_caption_usage_limits", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35808, 94),
      ))
    }

@delegate:ResourceContentHash(-2114402944)
internal val Res.string.settings_wide_caption_usage_testing: StringResource by lazy {
      StringResource("string:settings_wide_caption_usage_testing", "settings_wide_caption_usage_testing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35903, 67),
      ))
    }

@delegate:ResourceContentHash(1146198397)
internal val Res.string.settings_wide_general_memory_title: StringResource by lazy {
      // 35903 + 67 + 1 = 35971. The 50 bytes end at 36020.
      StringResource("string:settings_wide_general_memory_title", "settings_wide_general_memory_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35971, 50),
      ))
    }

@delegate:ResourceContentHash(604566085)
internal val Res.string.settings_wide_owner_badge: StringResource by lazy {
      StringResource("string:settings_wide_owner_badge", "settings_wide_owner_badge", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36022, 41),
      ))
    }

@delegate:ResourceContentHash(1478943694)
internal val Res.string.settings_wide_pending_body_format: StringResource by lazy {
      StringResource("string:settings_wide_pending_body_format", "settings_wide_pending_body_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36064, 69),
      ))
    }

@delegate:ResourceContentHash(1082011868)
internal val Res.string.settings_wide_preview_sample: StringResource by lazy {
      // 36064 + 69 + 1 = 36134. The 136 bytes end at 36269, so the next item starts at 36271.
      StringResource("string:settings_wide_preview_sample", "settings_wide_preview_sample", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36134, 136),
      ))
    }

@delegate:ResourceContentHash(-746975067)
internal val Res.string.settings_wide_subscription_section_plan: StringResource by lazy {
      StringResource("string:settings_wide_subscription_section_plan", "settings_wide_subscription_section_plan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36271, 59),
      ))
    }

@delegate:ResourceContentHash(-1268347295)
internal val Res.string.settings_wide_subscription_section_upgrade: StringResource by lazy {
      StringResource("string:settings_wide_subscription_section_upgrade", "settings_wide_subscription_section_upgrade", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36331, 62),
      ))
    }

@delegate:ResourceContentHash(-206088984)
internal val Res.string.settings_wide_usage_section_limits: StringResource by lazy {
      // 36331 + 62 + 1 = 36394. The 50 bytes end at 36443.
      StringResource("string:settings_wide_usage_section_limits", "settings_wide_usage_section_limits", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36394, 50),
      ))
    }

@delegate:ResourceContentHash(1126099737)
internal val Res.string.settings_wide_usage_section_testing: StringResource by lazy {
      StringResource("string:settings_wide_usage_section_testing", "settings_wide_usage_section_testing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36445, 55),
      ))
    }

@delegate:ResourceContentHash(592181586)
internal val Res.string.settings_wide_welcome_caption: StringResource by lazy {
      StringResource("string:settings_wide_welcome_caption", "settings_wide_welcome_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36501, 81),
      ))
    }

@delegate:ResourceContentHash(418688263)
internal val Res.string.settings_wide_welcome_hero: StringResource by lazy {
      // 36501 + 81 + 1 = 36583. The 50 bytes here end at 36632, the highest byte any item in this
      // file reaches.
      StringResource("string:settings_wide_welcome_hero", "settings_wide_welcome_hero", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36583, 50),
      ))
    }

/**
 * Fills a map the caller supplies, so the map must be mutable. Reading each Res.string property on
 * the right-hand side runs that accessor's lazy block if it has not run yet, so one call builds
 * all 67 StringResource objects. The keys match each accessor's second constructor argument, and
 * all 67 keys here are distinct. MutableMap.put replaces any entry already stored under the same
 * key and returns the old value, which is dropped. So if the caller's map already holds one of
 * these keys, the entry from this call replaces it.
 */
internal fun _collectCommonMainString6Resources(map: MutableMap<String, StringResource>) {
  // This is the first put, reading the accessor whose item starts at offset 31908. The puts follow
  // the same order as the declarations above, but the order matters only if a key repeats.
  map.put("settings_subscription_unavailable_held_unknown", Res.string.settings_subscription_unavailable_held_unknown)
  map.put("settings_subscription_unavailable_store", Res.string.settings_subscription_unavailable_store)
  map.put("settings_subscription_unlimited_access", Res.string.settings_subscription_unlimited_access)
  map.put("settings_subscription_upgrade_caption", Res.string.settings_subscription_upgrade_caption)
  map.put("settings_subscription_upgrade_prompt_free", Res.string.settings_subscription_upgrade_prompt_free)
  map.put("settings_subscription_upgrade_prompt_want_more_format", Res.string.settings_subscription_upgrade_prompt_want_more_format)
  map.put("settings_subscription_value_lower_first_payment", Res.string.settings_subscription_value_lower_first_payment)
  map.put("settings_subscription_value_lower_ongoing_cost", Res.string.settings_subscription_value_lower_ongoing_cost)
  map.put("settings_subscription_your_plan", Res.string.settings_subscription_your_plan)
  map.put("settings_tablet_detail_placeholder", Res.string.settings_tablet_detail_placeholder)
  // From here the three theme keys are stored one after another. Their items sit at 32822, 32858
  // and 32895.
  map.put("settings_theme_dark", Res.string.settings_theme_dark)
  map.put("settings_theme_light", Res.string.settings_theme_light)
  map.put("settings_theme_system", Res.string.settings_theme_system)
  map.put("settings_usage_add_credits_cta", Res.string.settings_usage_add_credits_cta)
  map.put("settings_usage_adding_credits", Res.string.settings_usage_adding_credits)
  map.put("settings_usage_credits_unit", Res.string.settings_usage_credits_unit)
  map.put("settings_usage_custom_window", Res.string.settings_usage_custom_window)
  map.put("settings_usage_duration_days_hours", Res.string.settings_usage_duration_days_hours)
  map.put("settings_usage_duration_days_short", Res.string.settings_usage_duration_days_short)
  map.put("settings_usage_duration_hours_minutes", Res.string.settings_usage_duration_hours_minutes)
  map.put("settings_usage_duration_hours_short", Res.string.settings_usage_duration_hours_short)
  map.put("settings_usage_duration_minutes", Res.string.settings_usage_duration_minutes)
  map.put("settings_usage_fully_available", Res.string.settings_usage_fully_available)
  map.put("settings_usage_left_percent_format", Res.string.settings_usage_left_percent_format)
  map.put("settings_usage_limits_section", Res.string.settings_usage_limits_section)
  // The accessor read here has its item at offset 33591, which is 33545 + 45 + 1.
  map.put("settings_usage_monthly_messages_limit", Res.string.settings_usage_monthly_messages_limit)
  map.put("settings_usage_not_included", Res.string.settings_usage_not_included)
  map.put("settings_usage_period_format", Res.string.settings_usage_period_format)
  map.put("settings_usage_points_detail_format", Res.string.settings_usage_points_detail_format)
  map.put("settings_usage_resets_at_format", Res.string.settings_usage_resets_at_format)
  map.put("settings_usage_resets_tomorrow_at_format", Res.string.settings_usage_resets_tomorrow_at_format)
  map.put("settings_usage_short_term_limit", Res.string.settings_usage_short_term_limit)
  map.put("settings_usage_testing_add_credits_default_hint", Res.string.settings_usage_testing_add_credits_default_hint)
  map.put("settings_usage_testing_add_credits_desc", Res.string.settings_usage_testing_add_credits_desc)
  map.put("settings_usage_testing_add_credits_title", Res.string.settings_usage_testing_add_credits_title)
  map.put("settings_usage_testing_section", Res.string.settings_usage_testing_section)
  map.put("settings_usage_title", Res.string.settings_usage_title)
  map.put("settings_usage_used_up", Res.string.settings_usage_used_up)
  map.put("settings_usage_weekly_messages_limit", Res.string.settings_usage_weekly_messages_limit)
  map.put("settings_usage_zero_minutes", Res.string.settings_usage_zero_minutes)
  // The settings_wide_ keys start here, beginning with the item at offset 34508.
  map.put("settings_wide_admin_badge", Res.string.settings_wide_admin_badge)
  map.put("settings_wide_admin_section_active_subscription", Res.string.settings_wide_admin_section_active_subscription)
  map.put("settings_wide_admin_section_active_testing", Res.string.settings_wide_admin_section_active_testing)
  map.put("settings_wide_caption_admin_subscription_list", Res.string.settings_wide_caption_admin_subscription_list)
  map.put("settings_wide_caption_admin_testing_list", Res.string.settings_wide_caption_admin_testing_list)
  map.put("settings_wide_caption_appearance_accessibility", Res.string.settings_wide_caption_appearance_accessibility)
  map.put("settings_wide_caption_appearance_theme", Res.string.settings_wide_caption_appearance_theme)
  map.put("settings_wide_caption_editor_experience", Res.string.settings_wide_caption_editor_experience)
  map.put("settings_wide_caption_editor_typography", Res.string.settings_wide_caption_editor_typography)
  map.put("settings_wide_caption_features", Res.string.settings_wide_caption_features)
  map.put("settings_wide_caption_general_memory", Res.string.settings_wide_caption_general_memory)
  map.put("settings_wide_caption_language", Res.string.settings_wide_caption_language)
  map.put("settings_wide_caption_notifications", Res.string.settings_wide_caption_notifications)
  map.put("settings_wide_caption_subscription_plan", Res.string.settings_wide_caption_subscription_plan)
  map.put("settings_wide_caption_subscription_upgrade", Res.string.settings_wide_caption_subscription_upgrade)
  map.put("settings_wide_caption_usage_limits", Res.string.settings_wide_caption_usage_limits)
  map.put("settings_wide_caption_usage_testing", Res.string.settings_wide_caption_usage_testing)
  map.put("settings_wide_general_memory_title", Res.string.settings_wide_general_memory_title)
  map.put("settings_wide_owner_badge", Res.string.settings_wide_owner_badge)
  map.put("settings_wide_pending_body_format", Res.string.settings_wide_pending_body_format)
  // The accessor read here holds 136 bytes at offset 36134, the second-largest size in this file
  // after the first accessor's 146.
  map.put("settings_wide_preview_sample", Res.string.settings_wide_preview_sample)
  map.put("settings_wide_subscription_section_plan", Res.string.settings_wide_subscription_section_plan)
  map.put("settings_wide_subscription_section_upgrade", Res.string.settings_wide_subscription_section_upgrade)
  map.put("settings_wide_usage_section_limits", Res.string.settings_wide_usage_section_limits)
  map.put("settings_wide_usage_section_testing", Res.string.settings_wide_usage_section_testing)
  map.put("settings_wide_welcome_caption", Res.string.settings_wide_welcome_caption)
  // The last put. Its accessor holds the 50-byte item at 36583, which ends at 36632. Once it
  // returns, all 67 lazies in this file have been initialized.
  map.put("settings_wide_welcome_hero", Res.string.settings_wide_welcome_hero)
}

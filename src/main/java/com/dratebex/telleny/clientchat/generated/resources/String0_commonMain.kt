/*
 * String accessors of clientchat (part 0 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientchat.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is a private copy of the folder prefix that Res hard-codes and the plural accessors repeat.
 * Joined with "values/strings.commonMain.cvr", it yields the one path every item below reads,
 * which is the same file the plural items address, so all copies must change together.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

/**
 * The delegate: use-site target attaches the hash to the lazy delegate's field instead of the
 * getter. The first region starts at byte 10, not 0, so bytes 0 through 9 belong to no item here.
 * Its end, 10 + 75, falls just before byte 85.
 */
@delegate:ResourceContentHash(-1409212978)
internal val Res.string.chat_access_gate_ad_placeholder: StringResource by lazy {
      // Only the path, offset and size are recorded; no file is opened in this initializer.
      // Kotlin's default lazy is synchronized, so concurrent first reads build one StringResource,
      // and later reads return that cached instance.
      StringResource("string:chat_access_gate_ad_placeholder", "chat_access_gate_ad_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 75),
      ))
    }

/**
 * Offset 86 equals 10 + 75 + 1. Each region begins one byte after its predecessor ends, and that
 * single-byte step holds for every consecutive pair through the last item at 5820.
 */
@delegate:ResourceContentHash(62257673)
internal val Res.string.chat_access_gate_stamp: StringResource by lazy {
      // The id carries a "string:" prefix where plural ids use "plurals:", so a string and a
      // plural with the same bare key would still get distinct ids. The collector files this entry
      // under the bare key only.
      StringResource("string:chat_access_gate_stamp", "chat_access_gate_stamp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 86, 58),
      ))
    }

/**
 * Offsets climb in the same alphabetical order as the keys. If the size here were 55 instead of
 * 53, the region would run into byte 199, where the next item's line starts.
 */
@delegate:ResourceContentHash(814480500)
internal val Res.string.chat_access_gate_subscribe_action: StringResource by lazy {
      StringResource("string:chat_access_gate_subscribe_action", "chat_access_gate_subscribe_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 145, 53),
      ))
    }

@delegate:ResourceContentHash(1987135213)
internal val Res.string.chat_access_gate_watch_ad_action: StringResource by lazy {
      // With one item and an empty qualifier set, resolution has no alternative to weigh. So the
      // region at 199 serves every locale and configuration alike.
      StringResource("string:chat_access_gate_watch_ad_action", "chat_access_gate_watch_ad_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 199, 56),
      ))
    }

/**
 * Regions here range from 38 to 154 bytes, so there is no fixed record width. Each lookup depends
 * on its own offset and size pair, such as 256 and 72, which ends just before byte 328.
 */
@delegate:ResourceContentHash(-1948303145)
internal val Res.string.chat_ai_error_chat_not_found: StringResource by lazy {
      StringResource("string:chat_ai_error_chat_not_found", "chat_ai_error_chat_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 256, 72),
      ))
    }

@delegate:ResourceContentHash(1462910810)
internal val Res.string.chat_ai_error_forbidden: StringResource by lazy {
      StringResource("string:chat_ai_error_forbidden", "chat_ai_error_forbidden", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 329, 83),
      ))
    }

/**
 * Key length and region size are independent: this long key gets 91 bytes at 413, while the
 * shorter chat_ai_error_forbidden key takes 83 bytes at 329.
 */
@delegate:ResourceContentHash(-441311580)
internal val Res.string.chat_ai_error_model_image_input_unsupported: StringResource by lazy {
      StringResource("string:chat_ai_error_model_image_input_unsupported", "chat_ai_error_model_image_input_unsupported", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 413, 91),
      ))
    }

/**
 * Here 505 = 413 + 91 + 1. Because the regions sit back to back, lengthening any stored line
 * shifts every later offset, so offsets cannot be edited one at a time.
 */
@delegate:ResourceContentHash(304227632)
internal val Res.string.chat_ai_error_model_requires_subscription: StringResource by lazy {
      StringResource("string:chat_ai_error_model_requires_subscription", "chat_ai_error_model_requires_subscription", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 505, 93),
      ))
    }

@delegate:ResourceContentHash(-1063015022)
internal val Res.string.chat_ai_error_model_unsupported: StringResource by lazy {
      StringResource("string:chat_ai_error_model_unsupported", "chat_ai_error_model_unsupported", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 599, 75),
      ))
    }

@delegate:ResourceContentHash(-1389394173)
internal val Res.string.chat_ai_error_no_entitlement: StringResource by lazy {
      StringResource("string:chat_ai_error_no_entitlement", "chat_ai_error_no_entitlement", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 675, 80),
      ))
    }

/**
 * Neighbouring error entries need not share a length: this one is 81 bytes at 756 and the next is
 * 68 bytes at 838. The sum 756 + 81 + 1 = 838 confirms the one-byte step.
 */
@delegate:ResourceContentHash(665995398)
internal val Res.string.chat_ai_error_prompt_conflict: StringResource by lazy {
      StringResource("string:chat_ai_error_prompt_conflict", "chat_ai_error_prompt_conflict", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 756, 81),
      ))
    }

@delegate:ResourceContentHash(-1588439728)
internal val Res.string.chat_ai_error_prompt_invalid: StringResource by lazy {
      StringResource("string:chat_ai_error_prompt_invalid", "chat_ai_error_prompt_invalid", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 838, 68),
      ))
    }

@delegate:ResourceContentHash(1701733906)
internal val Res.string.chat_ai_error_prompt_not_found: StringResource by lazy {
      StringResource("string:chat_ai_error_prompt_not_found", "chat_ai_error_prompt_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 907, 78),
      ))
    }

@delegate:ResourceContentHash(-1322067705)
internal val Res.string.chat_ai_error_provider_not_configured: StringResource by lazy {
      StringResource("string:chat_ai_error_provider_not_configured", "chat_ai_error_provider_not_configured", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 986, 85),
      ))
    }

@delegate:ResourceContentHash(-1306448185)
internal val Res.string.chat_ai_error_provider_unsupported: StringResource by lazy {
      StringResource("string:chat_ai_error_provider_unsupported", "chat_ai_error_provider_unsupported", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1072, 86),
      ))
    }

/**
 * At 115 bytes this is the largest error region, ending before 1274. The monthly and weekly quota
 * entries that follow are 93 and 92 bytes.
 */
@delegate:ResourceContentHash(-1705913071)
internal val Res.string.chat_ai_error_quota_burst_exhausted: StringResource by lazy {
      StringResource("string:chat_ai_error_quota_burst_exhausted", "chat_ai_error_quota_burst_exhausted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1159, 115),
      ))
    }

@delegate:ResourceContentHash(750675998)
internal val Res.string.chat_ai_error_quota_monthly_exhausted: StringResource by lazy {
      StringResource("string:chat_ai_error_quota_monthly_exhausted", "chat_ai_error_quota_monthly_exhausted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1275, 93),
      ))
    }

@delegate:ResourceContentHash(1020862160)
internal val Res.string.chat_ai_error_quota_weekly_exhausted: StringResource by lazy {
      StringResource("string:chat_ai_error_quota_weekly_exhausted", "chat_ai_error_quota_weekly_exhausted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1369, 92),
      ))
    }

/**
 * This 114-byte region at 1462 ends before 1576, and chat_ai_error_run_not_found starts at 1577,
 * again one byte past the end.
 */
@delegate:ResourceContentHash(-1983707147)
internal val Res.string.chat_ai_error_reasoning_effort_unsupported: StringResource by lazy {
      StringResource("string:chat_ai_error_reasoning_effort_unsupported", "chat_ai_error_reasoning_effort_unsupported", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1462, 114),
      ))
    }

@delegate:ResourceContentHash(443940708)
internal val Res.string.chat_ai_error_run_not_found: StringResource by lazy {
      StringResource("string:chat_ai_error_run_not_found", "chat_ai_error_run_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1577, 75),
      ))
    }

/**
 * Here 1653 + 99 = 1752 is the skipped byte, and chat_ai_error_unauthorized begins at 1753.
 */
@delegate:ResourceContentHash(-2137410865)
internal val Res.string.chat_ai_error_tool_call_protocol_failed: StringResource by lazy {
      StringResource("string:chat_ai_error_tool_call_protocol_failed", "chat_ai_error_tool_call_protocol_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1653, 99),
      ))
    }

@delegate:ResourceContentHash(-1693455750)
internal val Res.string.chat_ai_error_unauthorized: StringResource by lazy {
      StringResource("string:chat_ai_error_unauthorized", "chat_ai_error_unauthorized", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1753, 90),
      ))
    }

/**
 * This is the last error entry: 1844 + 73 ends before 1917. The chat_attachment keys continue the
 * same run at 1918, with no wider gap between key groups.
 */
@delegate:ResourceContentHash(-456582413)
internal val Res.string.chat_ai_error_unknown: StringResource by lazy {
      StringResource("string:chat_ai_error_unknown", "chat_ai_error_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1844, 73),
      ))
    }

@delegate:ResourceContentHash(-866949064)
internal val Res.string.chat_attachment_clean_chat_description: StringResource by lazy {
      StringResource("string:chat_attachment_clean_chat_description", "chat_attachment_clean_chat_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1918, 110),
      ))
    }

@delegate:ResourceContentHash(323372693)
internal val Res.string.chat_attachment_clean_chat_label: StringResource by lazy {
      StringResource("string:chat_attachment_clean_chat_label", "chat_attachment_clean_chat_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2029, 56),
      ))
    }

/**
 * This is the largest region in the set at 154 bytes, spanning 2086 through 2239. The next item
 * starts at 2241, skipping only byte 2240.
 */
@delegate:ResourceContentHash(754001935)
internal val Res.string.chat_attachment_clean_confirm_body: StringResource by lazy {
      StringResource("string:chat_attachment_clean_confirm_body", "chat_attachment_clean_confirm_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2086, 154),
      ))
    }

@delegate:ResourceContentHash(-1449774927)
internal val Res.string.chat_attachment_clean_confirm_button: StringResource by lazy {
      StringResource("string:chat_attachment_clean_confirm_button", "chat_attachment_clean_confirm_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2241, 52),
      ))
    }

@delegate:ResourceContentHash(-56386233)
internal val Res.string.chat_attachment_clean_confirm_title: StringResource by lazy {
      StringResource("string:chat_attachment_clean_confirm_title", "chat_attachment_clean_confirm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2294, 67),
      ))
    }

@delegate:ResourceContentHash(-1890503903)
internal val Res.string.chat_attachment_compact_chat_description: StringResource by lazy {
      StringResource("string:chat_attachment_compact_chat_description", "chat_attachment_compact_chat_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2362, 108),
      ))
    }

@delegate:ResourceContentHash(687902702)
internal val Res.string.chat_attachment_compact_chat_label: StringResource by lazy {
      StringResource("string:chat_attachment_compact_chat_label", "chat_attachment_compact_chat_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2471, 58),
      ))
    }

/**
 * At 140 bytes this is the second largest region. Here 2530 + 140 = 2670 is the skipped byte, and
 * chat_attachment_compact_confirm_button begins at 2671.
 */
@delegate:ResourceContentHash(-1528041971)
internal val Res.string.chat_attachment_compact_confirm_body: StringResource by lazy {
      StringResource("string:chat_attachment_compact_confirm_body", "chat_attachment_compact_confirm_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2530, 140),
      ))
    }

@delegate:ResourceContentHash(-1745521232)
internal val Res.string.chat_attachment_compact_confirm_button: StringResource by lazy {
      StringResource("string:chat_attachment_compact_confirm_button", "chat_attachment_compact_confirm_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2671, 58),
      ))
    }

@delegate:ResourceContentHash(669860872)
internal val Res.string.chat_attachment_compact_confirm_title: StringResource by lazy {
      StringResource("string:chat_attachment_compact_confirm_title", "chat_attachment_compact_confirm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2730, 69),
      ))
    }

@delegate:ResourceContentHash(2068852767)
internal val Res.string.chat_attachment_compacting_description: StringResource by lazy {
      StringResource("string:chat_attachment_compacting_description", "chat_attachment_compacting_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2800, 114),
      ))
    }

@delegate:ResourceContentHash(-1096283220)
internal val Res.string.chat_attachment_compacting_label: StringResource by lazy {
      StringResource("string:chat_attachment_compacting_label", "chat_attachment_compacting_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2915, 60),
      ))
    }

/**
 * The body, button and title keys each exist once for clean and once for compact. This cancel key,
 * by contrast, has a single entry with no group prefix.
 */
@delegate:ResourceContentHash(-1227958199)
internal val Res.string.chat_attachment_confirm_cancel: StringResource by lazy {
      StringResource("string:chat_attachment_confirm_cancel", "chat_attachment_confirm_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2976, 46),
      ))
    }

/**
 * Alphabetical key order places the effort levels as high, low, max, medium, none. Nothing here
 * encodes a ranking among them.
 */
@delegate:ResourceContentHash(-1277965942)
internal val Res.string.chat_attachment_effort_high: StringResource by lazy {
      StringResource("string:chat_attachment_effort_high", "chat_attachment_effort_high", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3023, 43),
      ))
    }

/**
 * Each effort level has a label and a separate _description key with its own region, for example
 * 43 bytes at 3023 and 95 bytes at 3067. Neither entry refers to the other.
 */
@delegate:ResourceContentHash(-743280475)
internal val Res.string.chat_attachment_effort_high_description: StringResource by lazy {
      StringResource("string:chat_attachment_effort_high_description", "chat_attachment_effort_high_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3067, 95),
      ))
    }

/**
 * This is the smallest region in the set at 38 bytes, a size shared with
 * chat_attachment_effort_max at 3297. Here 3163 + 38 ends before 3201, and the low description
 * starts at 3202.
 */
@delegate:ResourceContentHash(-1757177927)
internal val Res.string.chat_attachment_effort_low: StringResource by lazy {
      StringResource("string:chat_attachment_effort_low", "chat_attachment_effort_low", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3163, 38),
      ))
    }

@delegate:ResourceContentHash(923174663)
internal val Res.string.chat_attachment_effort_low_description: StringResource by lazy {
      StringResource("string:chat_attachment_effort_low_description", "chat_attachment_effort_low_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3202, 94),
      ))
    }

@delegate:ResourceContentHash(-1976024021)
internal val Res.string.chat_attachment_effort_max: StringResource by lazy {
      StringResource("string:chat_attachment_effort_max", "chat_attachment_effort_max", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3297, 38),
      ))
    }

@delegate:ResourceContentHash(557501305)
internal val Res.string.chat_attachment_effort_max_description: StringResource by lazy {
      StringResource("string:chat_attachment_effort_max_description", "chat_attachment_effort_max_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3336, 82),
      ))
    }

@delegate:ResourceContentHash(697767197)
internal val Res.string.chat_attachment_effort_medium: StringResource by lazy {
      StringResource("string:chat_attachment_effort_medium", "chat_attachment_effort_medium", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3419, 45),
      ))
    }

@delegate:ResourceContentHash(-473838229)
internal val Res.string.chat_attachment_effort_medium_description: StringResource by lazy {
      StringResource("string:chat_attachment_effort_medium_description", "chat_attachment_effort_medium_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3465, 89),
      ))
    }

@delegate:ResourceContentHash(1752791634)
internal val Res.string.chat_attachment_effort_none: StringResource by lazy {
      StringResource("string:chat_attachment_effort_none", "chat_attachment_effort_none", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3555, 43),
      ))
    }

@delegate:ResourceContentHash(831238765)
internal val Res.string.chat_attachment_effort_none_description: StringResource by lazy {
      StringResource("string:chat_attachment_effort_none_description", "chat_attachment_effort_none_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3599, 95),
      ))
    }

/**
 * Here 3695 + 75 ends before 3770. The select title is a standalone key, linked to the five effort
 * entries by nothing beyond its shared prefix.
 */
@delegate:ResourceContentHash(-626062955)
internal val Res.string.chat_attachment_effort_select_title: StringResource by lazy {
      StringResource("string:chat_attachment_effort_select_title", "chat_attachment_effort_select_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3695, 75),
      ))
    }

@delegate:ResourceContentHash(-1075771646)
internal val Res.string.chat_attachment_memory_badge_chat: StringResource by lazy {
      StringResource("string:chat_attachment_memory_badge_chat", "chat_attachment_memory_badge_chat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3771, 57),
      ))
    }

/**
 * The chat and story badges differ by one byte in size, 57 and 58. They lie back to back at 3771
 * and 3829, since 3771 + 57 + 1 = 3829.
 */
@delegate:ResourceContentHash(-573179124)
internal val Res.string.chat_attachment_memory_badge_story: StringResource by lazy {
      StringResource("string:chat_attachment_memory_badge_story", "chat_attachment_memory_badge_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3829, 58),
      ))
    }

@delegate:ResourceContentHash(2067786412)
internal val Res.string.chat_attachment_model_flash: StringResource by lazy {
      StringResource("string:chat_attachment_model_flash", "chat_attachment_model_flash", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3888, 43),
      ))
    }

/**
 * chat_attachment_model_flash and its description are the only model entries in this set. The
 * section headings that follow start at 4032, which is 3932 + 99 + 1.
 */
@delegate:ResourceContentHash(1805246791)
internal val Res.string.chat_attachment_model_flash_description: StringResource by lazy {
      StringResource("string:chat_attachment_model_flash_description", "chat_attachment_model_flash_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3932, 99),
      ))
    }

@delegate:ResourceContentHash(-838412597)
internal val Res.string.chat_attachment_section_effort: StringResource by lazy {
      StringResource("string:chat_attachment_section_effort", "chat_attachment_section_effort", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4032, 58),
      ))
    }

@delegate:ResourceContentHash(-1187872915)
internal val Res.string.chat_attachment_section_model: StringResource by lazy {
      StringResource("string:chat_attachment_section_model", "chat_attachment_section_model", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4091, 45),
      ))
    }

@delegate:ResourceContentHash(-1348508724)
internal val Res.string.chat_attachment_warning_dont_show_again: StringResource by lazy {
      StringResource("string:chat_attachment_warning_dont_show_again", "chat_attachment_warning_dont_show_again", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4137, 71),
      ))
    }

/**
 * The prefix differs but the run continues: this entry follows
 * chat_attachment_warning_dont_show_again at 4209 = 4137 + 71 + 1, because ordering is by the
 * whole key.
 */
@delegate:ResourceContentHash(-2120489679)
internal val Res.string.chat_compaction_summary_collapsed: StringResource by lazy {
      StringResource("string:chat_compaction_summary_collapsed", "chat_compaction_summary_collapsed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4209, 77),
      ))
    }

@delegate:ResourceContentHash(1709971543)
internal val Res.string.chat_composer_a11y_attach: StringResource by lazy {
      StringResource("string:chat_composer_a11y_attach", "chat_composer_a11y_attach", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4287, 41),
      ))
    }

@delegate:ResourceContentHash(265978430)
internal val Res.string.chat_composer_a11y_camera: StringResource by lazy {
      StringResource("string:chat_composer_a11y_camera", "chat_composer_a11y_camera", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4329, 41),
      ))
    }

/**
 * This key shares the a11y_dictate suffix with chat_interaction_a11y_dictate, yet the two are
 * separate keys with separate regions: 46 bytes at 4371 and 49 bytes at 4861. Changing one text
 * leaves the other as it is.
 */
@delegate:ResourceContentHash(349264315)
internal val Res.string.chat_composer_a11y_dictate: StringResource by lazy {
      StringResource("string:chat_composer_a11y_dictate", "chat_composer_a11y_dictate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4371, 46),
      ))
    }

/**
 * At 39 bytes this region is one above the set's minimum of 38. The voice mic picker entry starts
 * at 4418 + 39 + 1 = 4458.
 */
@delegate:ResourceContentHash(-618446979)
internal val Res.string.chat_composer_a11y_more: StringResource by lazy {
      StringResource("string:chat_composer_a11y_more", "chat_composer_a11y_more", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4418, 39),
      ))
    }

@delegate:ResourceContentHash(197415539)
internal val Res.string.chat_composer_a11y_voice_mic_picker: StringResource by lazy {
      StringResource("string:chat_composer_a11y_voice_mic_picker", "chat_composer_a11y_voice_mic_picker", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4458, 67),
      ))
    }

@delegate:ResourceContentHash(-449771346)
internal val Res.string.chat_composer_send_hint: StringResource by lazy {
      StringResource("string:chat_composer_send_hint", "chat_composer_send_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4526, 51),
      ))
    }

/**
 * Here 4578 + 40 + 1 = 4619, the start of chat_continue_writing. This label and
 * chat_input_stop_message_a11y are distinct keys, each with its own region.
 */
@delegate:ResourceContentHash(862176721)
internal val Res.string.chat_composer_stop_label: StringResource by lazy {
      StringResource("string:chat_composer_stop_label", "chat_composer_stop_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4578, 40),
      ))
    }

@delegate:ResourceContentHash(-1537048728)
internal val Res.string.chat_continue_writing: StringResource by lazy {
      StringResource("string:chat_continue_writing", "chat_continue_writing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4619, 53),
      ))
    }

@delegate:ResourceContentHash(-403407402)
internal val Res.string.chat_header_default_title: StringResource by lazy {
      StringResource("string:chat_header_default_title", "chat_header_default_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4673, 45),
      ))
    }

/**
 * The send and stop a11y entries have equal 44-byte regions, at 4719 and 4764. Equal sizes do not
 * make them interchangeable, because lookup goes by offset as well as length.
 */
@delegate:ResourceContentHash(1472815126)
internal val Res.string.chat_input_send_message_a11y: StringResource by lazy {
      StringResource("string:chat_input_send_message_a11y", "chat_input_send_message_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4719, 44),
      ))
    }

@delegate:ResourceContentHash(1756106413)
internal val Res.string.chat_input_stop_message_a11y: StringResource by lazy {
      StringResource("string:chat_input_stop_message_a11y", "chat_input_stop_message_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4764, 44),
      ))
    }

/**
 * Here 4809 + 51 ends before 4860. The interaction keys begin at 4861 without any extra spacing.
 */
@delegate:ResourceContentHash(1896435133)
internal val Res.string.chat_input_story_mode_badge: StringResource by lazy {
      StringResource("string:chat_input_story_mode_badge", "chat_input_story_mode_badge", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4809, 51),
      ))
    }

@delegate:ResourceContentHash(-607849483)
internal val Res.string.chat_interaction_a11y_dictate: StringResource by lazy {
      StringResource("string:chat_interaction_a11y_dictate", "chat_interaction_a11y_dictate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4861, 49),
      ))
    }

@delegate:ResourceContentHash(-634508214)
internal val Res.string.chat_interaction_choose_exact_format: StringResource by lazy {
      StringResource("string:chat_interaction_choose_exact_format", "chat_interaction_choose_exact_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4911, 60),
      ))
    }

/**
 * The exact and range format keys are separate entries: 60 bytes at 4911 and 72 bytes at 4972. The
 * second offset is 4911 + 60 + 1.
 */
@delegate:ResourceContentHash(-884227689)
internal val Res.string.chat_interaction_choose_range_format: StringResource by lazy {
      StringResource("string:chat_interaction_choose_range_format", "chat_interaction_choose_range_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4972, 72),
      ))
    }

@delegate:ResourceContentHash(150382431)
internal val Res.string.chat_interaction_custom_option_label: StringResource by lazy {
      StringResource("string:chat_interaction_custom_option_label", "chat_interaction_custom_option_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5045, 64),
      ))
    }

/**
 * This 95-byte region at 5110 ends before 5205, and chat_interaction_pick_one begins at 5206.
 */
@delegate:ResourceContentHash(1024890834)
internal val Res.string.chat_interaction_max_selection_hint: StringResource by lazy {
      StringResource("string:chat_interaction_max_selection_hint", "chat_interaction_max_selection_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5110, 95),
      ))
    }

@delegate:ResourceContentHash(-685777094)
internal val Res.string.chat_interaction_pick_one: StringResource by lazy {
      StringResource("string:chat_interaction_pick_one", "chat_interaction_pick_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5206, 45),
      ))
    }

@delegate:ResourceContentHash(-936372654)
internal val Res.string.chat_interaction_plan_approve: StringResource by lazy {
      StringResource("string:chat_interaction_plan_approve", "chat_interaction_plan_approve", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5252, 49),
      ))
    }

/**
 * The five plan keys sit together only because they sort together. Their order, approve through
 * heading, is alphabetical, with offsets 5252, 5302, 5379, 5438 and 5488.
 */
@delegate:ResourceContentHash(2024348100)
internal val Res.string.chat_interaction_plan_change_placeholder: StringResource by lazy {
      StringResource("string:chat_interaction_plan_change_placeholder", "chat_interaction_plan_change_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5302, 76),
      ))
    }

@delegate:ResourceContentHash(1038305496)
internal val Res.string.chat_interaction_plan_count_format: StringResource by lazy {
      StringResource("string:chat_interaction_plan_count_format", "chat_interaction_plan_count_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5379, 58),
      ))
    }

@delegate:ResourceContentHash(2089255201)
internal val Res.string.chat_interaction_plan_decline: StringResource by lazy {
      StringResource("string:chat_interaction_plan_decline", "chat_interaction_plan_decline", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5438, 49),
      ))
    }

@delegate:ResourceContentHash(-972797226)
internal val Res.string.chat_interaction_plan_heading: StringResource by lazy {
      StringResource("string:chat_interaction_plan_heading", "chat_interaction_plan_heading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5488, 53),
      ))
    }

/**
 * Here 5542 + 64 + 1 = 5607, the start of chat_interaction_up_to_format.
 */
@delegate:ResourceContentHash(-903807934)
internal val Res.string.chat_interaction_send_selection_a11y: StringResource by lazy {
      StringResource("string:chat_interaction_send_selection_a11y", "chat_interaction_send_selection_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5542, 64),
      ))
    }

@delegate:ResourceContentHash(-1002365587)
internal val Res.string.chat_interaction_up_to_format: StringResource by lazy {
      StringResource("string:chat_interaction_up_to_format", "chat_interaction_up_to_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5607, 53),
      ))
    }

@delegate:ResourceContentHash(1248601250)
internal val Res.string.chat_interaction_write_in_placeholder: StringResource by lazy {
      StringResource("string:chat_interaction_write_in_placeholder", "chat_interaction_write_in_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5661, 69),
      ))
    }

/**
 * The l10n keys sort after the interaction keys and continue the run at 5731 = 5661 + 69 + 1.
 */
@delegate:ResourceContentHash(1984894658)
internal val Res.string.chat_l10n_attachment_error_too_large: StringResource by lazy {
      StringResource("string:chat_l10n_attachment_error_too_large", "chat_l10n_attachment_error_too_large", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5731, 88),
      ))
    }

/**
 * This is the last and highest region: 5820 + 95 = 5915. That is far below the first plural region
 * at 84131, so string and plural items in the shared file never overlap.
 */
@delegate:ResourceContentHash(-1786401837)
internal val Res.string.chat_l10n_attachment_error_unsupported_type: StringResource by lazy {
      StringResource("string:chat_l10n_attachment_error_unsupported_type", "chat_l10n_attachment_error_unsupported_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5820, 95),
      ))
    }

/**
 * The function visits all 83 accessors in key order, so one call initializes every lazy
 * StringResource. Entries already in the map under these keys are replaced, and keys this function
 * does not list are left untouched.
 */
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each literal here equals its accessor's bare key, though nothing in the code checks this. A
  // rename must update the property, its constructor's key argument and this literal together.
  map.put("chat_access_gate_ad_placeholder", Res.string.chat_access_gate_ad_placeholder)
  map.put("chat_access_gate_stamp", Res.string.chat_access_gate_stamp)
  map.put("chat_access_gate_subscribe_action", Res.string.chat_access_gate_subscribe_action)
  map.put("chat_access_gate_watch_ad_action", Res.string.chat_access_gate_watch_ad_action)
  map.put("chat_ai_error_chat_not_found", Res.string.chat_ai_error_chat_not_found)
  map.put("chat_ai_error_forbidden", Res.string.chat_ai_error_forbidden)
  map.put("chat_ai_error_model_image_input_unsupported", Res.string.chat_ai_error_model_image_input_unsupported)
  map.put("chat_ai_error_model_requires_subscription", Res.string.chat_ai_error_model_requires_subscription)
  map.put("chat_ai_error_model_unsupported", Res.string.chat_ai_error_model_unsupported)
  map.put("chat_ai_error_no_entitlement", Res.string.chat_ai_error_no_entitlement)
  map.put("chat_ai_error_prompt_conflict", Res.string.chat_ai_error_prompt_conflict)
  map.put("chat_ai_error_prompt_invalid", Res.string.chat_ai_error_prompt_invalid)
  map.put("chat_ai_error_prompt_not_found", Res.string.chat_ai_error_prompt_not_found)
  map.put("chat_ai_error_provider_not_configured", Res.string.chat_ai_error_provider_not_configured)
  map.put("chat_ai_error_provider_unsupported", Res.string.chat_ai_error_provider_unsupported)
  // A lookup by key returns the same cached instance the property yields, because put stores the
  // lazy's value rather than building a new StringResource.
  map.put("chat_ai_error_quota_burst_exhausted", Res.string.chat_ai_error_quota_burst_exhausted)
  map.put("chat_ai_error_quota_monthly_exhausted", Res.string.chat_ai_error_quota_monthly_exhausted)
  map.put("chat_ai_error_quota_weekly_exhausted", Res.string.chat_ai_error_quota_weekly_exhausted)
  map.put("chat_ai_error_reasoning_effort_unsupported", Res.string.chat_ai_error_reasoning_effort_unsupported)
  map.put("chat_ai_error_run_not_found", Res.string.chat_ai_error_run_not_found)
  map.put("chat_ai_error_tool_call_protocol_failed", Res.string.chat_ai_error_tool_call_protocol_failed)
  map.put("chat_ai_error_unauthorized", Res.string.chat_ai_error_unauthorized)
  map.put("chat_ai_error_unknown", Res.string.chat_ai_error_unknown)
  map.put("chat_attachment_clean_chat_description", Res.string.chat_attachment_clean_chat_description)
  map.put("chat_attachment_clean_chat_label", Res.string.chat_attachment_clean_chat_label)
  map.put("chat_attachment_clean_confirm_body", Res.string.chat_attachment_clean_confirm_body)
  map.put("chat_attachment_clean_confirm_button", Res.string.chat_attachment_clean_confirm_button)
  map.put("chat_attachment_clean_confirm_title", Res.string.chat_attachment_clean_confirm_title)
  map.put("chat_attachment_compact_chat_description", Res.string.chat_attachment_compact_chat_description)
  map.put("chat_attachment_compact_chat_label", Res.string.chat_attachment_compact_chat_label)
  map.put("chat_attachment_compact_confirm_body", Res.string.chat_attachment_compact_confirm_body)
  map.put("chat_attachment_compact_confirm_button", Res.string.chat_attachment_compact_confirm_button)
  map.put("chat_attachment_compact_confirm_title", Res.string.chat_attachment_compact_confirm_title)
  map.put("chat_attachment_compacting_description", Res.string.chat_attachment_compacting_description)
  map.put("chat_attachment_compacting_label", Res.string.chat_attachment_compacting_label)
  map.put("chat_attachment_confirm_cancel", Res.string.chat_attachment_confirm_cancel)
  map.put("chat_attachment_effort_high", Res.string.chat_attachment_effort_high)
  map.put("chat_attachment_effort_high_description", Res.string.chat_attachment_effort_high_description)
  map.put("chat_attachment_effort_low", Res.string.chat_attachment_effort_low)
  map.put("chat_attachment_effort_low_description", Res.string.chat_attachment_effort_low_description)
  map.put("chat_attachment_effort_max", Res.string.chat_attachment_effort_max)
  map.put("chat_attachment_effort_max_description", Res.string.chat_attachment_effort_max_description)
  map.put("chat_attachment_effort_medium", Res.string.chat_attachment_effort_medium)
  map.put("chat_attachment_effort_medium_description", Res.string.chat_attachment_effort_medium_description)
  map.put("chat_attachment_effort_none", Res.string.chat_attachment_effort_none)
  // The return value of map.put, which is the previous entry for the key, is ignored, so a
  // replaced entry goes unnoticed.
  map.put("chat_attachment_effort_none_description", Res.string.chat_attachment_effort_none_description)
  map.put("chat_attachment_effort_select_title", Res.string.chat_attachment_effort_select_title)
  map.put("chat_attachment_memory_badge_chat", Res.string.chat_attachment_memory_badge_chat)
  map.put("chat_attachment_memory_badge_story", Res.string.chat_attachment_memory_badge_story)
  map.put("chat_attachment_model_flash", Res.string.chat_attachment_model_flash)
  map.put("chat_attachment_model_flash_description", Res.string.chat_attachment_model_flash_description)
  map.put("chat_attachment_section_effort", Res.string.chat_attachment_section_effort)
  map.put("chat_attachment_section_model", Res.string.chat_attachment_section_model)
  map.put("chat_attachment_warning_dont_show_again", Res.string.chat_attachment_warning_dont_show_again)
  map.put("chat_compaction_summary_collapsed", Res.string.chat_compaction_summary_collapsed)
  map.put("chat_composer_a11y_attach", Res.string.chat_composer_a11y_attach)
  map.put("chat_composer_a11y_camera", Res.string.chat_composer_a11y_camera)
  map.put("chat_composer_a11y_dictate", Res.string.chat_composer_a11y_dictate)
  map.put("chat_composer_a11y_more", Res.string.chat_composer_a11y_more)
  map.put("chat_composer_a11y_voice_mic_picker", Res.string.chat_composer_a11y_voice_mic_picker)
  map.put("chat_composer_send_hint", Res.string.chat_composer_send_hint)
  map.put("chat_composer_stop_label", Res.string.chat_composer_stop_label)
  map.put("chat_continue_writing", Res.string.chat_continue_writing)
  map.put("chat_header_default_title", Res.string.chat_header_default_title)
  map.put("chat_input_send_message_a11y", Res.string.chat_input_send_message_a11y)
  map.put("chat_input_stop_message_a11y", Res.string.chat_input_stop_message_a11y)
  map.put("chat_input_story_mode_badge", Res.string.chat_input_story_mode_badge)
  map.put("chat_interaction_a11y_dictate", Res.string.chat_interaction_a11y_dictate)
  map.put("chat_interaction_choose_exact_format", Res.string.chat_interaction_choose_exact_format)
  map.put("chat_interaction_choose_range_format", Res.string.chat_interaction_choose_range_format)
  map.put("chat_interaction_custom_option_label", Res.string.chat_interaction_custom_option_label)
  map.put("chat_interaction_max_selection_hint", Res.string.chat_interaction_max_selection_hint)
  map.put("chat_interaction_pick_one", Res.string.chat_interaction_pick_one)
  map.put("chat_interaction_plan_approve", Res.string.chat_interaction_plan_approve)
  map.put("chat_interaction_plan_change_placeholder", Res.string.chat_interaction_plan_change_placeholder)
  map.put("chat_interaction_plan_count_format", Res.string.chat_interaction_plan_count_format)
  map.put("chat_interaction_plan_decline", Res.string.chat_interaction_plan_decline)
  map.put("chat_interaction_plan_heading", Res.string.chat_interaction_plan_heading)
  map.put("chat_interaction_send_selection_a11y", Res.string.chat_interaction_send_selection_a11y)
  map.put("chat_interaction_up_to_format", Res.string.chat_interaction_up_to_format)
  map.put("chat_interaction_write_in_placeholder", Res.string.chat_interaction_write_in_placeholder)
  map.put("chat_l10n_attachment_error_too_large", Res.string.chat_l10n_attachment_error_too_large)
  // This is the last put. An accessor added above needs its own line here, because nothing derives
  // this list from the properties. An accessor left out stays reachable by property but is absent
  // from the map.
  map.put("chat_l10n_attachment_error_unsupported_type", Res.string.chat_l10n_attachment_error_unsupported_type)
}

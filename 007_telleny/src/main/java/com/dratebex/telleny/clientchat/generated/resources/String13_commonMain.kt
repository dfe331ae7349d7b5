/*
 * String accessors of clientchat (part 13 of the commonMain set).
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

private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-1135947700)
internal val Res.string.sample_so_eyebrow: StringResource by lazy {
      StringResource("string:sample_so_eyebrow", "sample_so_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80283, 41),
      ))
    }

@delegate:ResourceContentHash(242855663)
internal val Res.string.sample_so_p1_blurb: StringResource by lazy {
      StringResource("string:sample_so_p1_blurb", "sample_so_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80325, 70),
      ))
    }

@delegate:ResourceContentHash(-1528430127)
internal val Res.string.sample_so_p1_prompt: StringResource by lazy {
      StringResource("string:sample_so_p1_prompt", "sample_so_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80396, 103),
      ))
    }

@delegate:ResourceContentHash(442207072)
internal val Res.string.sample_so_p1_title: StringResource by lazy {
      StringResource("string:sample_so_p1_title", "sample_so_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80500, 50),
      ))
    }

@delegate:ResourceContentHash(1341791439)
internal val Res.string.sample_so_p2_blurb: StringResource by lazy {
      StringResource("string:sample_so_p2_blurb", "sample_so_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80551, 70),
      ))
    }

@delegate:ResourceContentHash(1557316072)
internal val Res.string.sample_so_p2_prompt: StringResource by lazy {
      StringResource("string:sample_so_p2_prompt", "sample_so_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80622, 103),
      ))
    }

@delegate:ResourceContentHash(-1567896768)
internal val Res.string.sample_so_p2_title: StringResource by lazy {
      StringResource("string:sample_so_p2_title", "sample_so_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80726, 50),
      ))
    }

@delegate:ResourceContentHash(-1854240081)
internal val Res.string.sample_so_p3_blurb: StringResource by lazy {
      StringResource("string:sample_so_p3_blurb", "sample_so_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80777, 70),
      ))
    }

@delegate:ResourceContentHash(348089209)
internal val Res.string.sample_so_p3_prompt: StringResource by lazy {
      StringResource("string:sample_so_p3_prompt", "sample_so_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80848, 103),
      ))
    }

@delegate:ResourceContentHash(716966688)
internal val Res.string.sample_so_p3_title: StringResource by lazy {
      StringResource("string:sample_so_p3_title", "sample_so_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80952, 50),
      ))
    }

@delegate:ResourceContentHash(282067396)
internal val Res.string.sample_so_p4_blurb: StringResource by lazy {
      StringResource("string:sample_so_p4_blurb", "sample_so_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81003, 70),
      ))
    }

@delegate:ResourceContentHash(-861175133)
internal val Res.string.sample_so_p4_prompt: StringResource by lazy {
      StringResource("string:sample_so_p4_prompt", "sample_so_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81074, 103),
      ))
    }

@delegate:ResourceContentHash(-1293137227)
internal val Res.string.sample_so_p4_title: StringResource by lazy {
      StringResource("string:sample_so_p4_title", "sample_so_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81178, 50),
      ))
    }

@delegate:ResourceContentHash(1381003172)
internal val Res.string.sample_so_p5_blurb: StringResource by lazy {
      StringResource("string:sample_so_p5_blurb", "sample_so_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81229, 70),
      ))
    }

@delegate:ResourceContentHash(-2070401996)
internal val Res.string.sample_so_p5_prompt: StringResource by lazy {
      StringResource("string:sample_so_p5_prompt", "sample_so_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81300, 103),
      ))
    }

@delegate:ResourceContentHash(991726229)
internal val Res.string.sample_so_p5_title: StringResource by lazy {
      StringResource("string:sample_so_p5_title", "sample_so_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81404, 50),
      ))
    }

@delegate:ResourceContentHash(-906222167)
internal val Res.string.sample_so_title: StringResource by lazy {
      StringResource("string:sample_so_title", "sample_so_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81455, 39),
      ))
    }

@delegate:ResourceContentHash(-788122838)
internal val Res.string.stt_advanced_override_note: StringResource by lazy {
      StringResource("string:stt_advanced_override_note", "stt_advanced_override_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81495, 58),
      ))
    }

@delegate:ResourceContentHash(1475781848)
internal val Res.string.stt_badge_blocked: StringResource by lazy {
      StringResource("string:stt_badge_blocked", "stt_badge_blocked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81554, 45),
      ))
    }

@delegate:ResourceContentHash(-992833556)
internal val Res.string.stt_badge_risky: StringResource by lazy {
      StringResource("string:stt_badge_risky", "stt_badge_risky", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81600, 39),
      ))
    }

@delegate:ResourceContentHash(-1762338184)
internal val Res.string.stt_badge_unavailable: StringResource by lazy {
      StringResource("string:stt_badge_unavailable", "stt_badge_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81640, 53),
      ))
    }

@delegate:ResourceContentHash(-113313571)
internal val Res.string.stt_lang_english: StringResource by lazy {
      StringResource("string:stt_lang_english", "stt_lang_english", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81694, 40),
      ))
    }

@delegate:ResourceContentHash(-1569209055)
internal val Res.string.stt_lang_locale_set: StringResource by lazy {
      StringResource("string:stt_lang_locale_set", "stt_lang_locale_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81735, 47),
      ))
    }

@delegate:ResourceContentHash(2101263833)
internal val Res.string.stt_lang_multilingual: StringResource by lazy {
      StringResource("string:stt_lang_multilingual", "stt_lang_multilingual", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81783, 53),
      ))
    }

@delegate:ResourceContentHash(-1371488170)
internal val Res.string.stt_live_listening: StringResource by lazy {
      StringResource("string:stt_live_listening", "stt_live_listening", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81837, 46),
      ))
    }

@delegate:ResourceContentHash(1373862749)
internal val Res.string.stt_mode_batch_body: StringResource by lazy {
      StringResource("string:stt_mode_batch_body", "stt_mode_batch_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81884, 35),
      ))
    }

@delegate:ResourceContentHash(-348086653)
internal val Res.string.stt_mode_batch_title: StringResource by lazy {
      StringResource("string:stt_mode_batch_title", "stt_mode_batch_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81920, 36),
      ))
    }

@delegate:ResourceContentHash(-1568463449)
internal val Res.string.stt_mode_live_body: StringResource by lazy {
      StringResource("string:stt_mode_live_body", "stt_mode_live_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81957, 34),
      ))
    }

@delegate:ResourceContentHash(502186082)
internal val Res.string.stt_mode_live_title: StringResource by lazy {
      StringResource("string:stt_mode_live_title", "stt_mode_live_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81992, 35),
      ))
    }

@delegate:ResourceContentHash(629394372)
internal val Res.string.stt_mode_live_unavailable_device: StringResource by lazy {
      StringResource("string:stt_mode_live_unavailable_device", "stt_mode_live_unavailable_device", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82028, 72),
      ))
    }

@delegate:ResourceContentHash(-2081348834)
internal val Res.string.stt_mode_live_unavailable_language: StringResource by lazy {
      StringResource("string:stt_mode_live_unavailable_language", "stt_mode_live_unavailable_language", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82101, 78),
      ))
    }

@delegate:ResourceContentHash(-1279068518)
internal val Res.string.stt_picker_advanced_tab: StringResource by lazy {
      StringResource("string:stt_picker_advanced_tab", "stt_picker_advanced_tab", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82180, 59),
      ))
    }

@delegate:ResourceContentHash(1196913456)
internal val Res.string.stt_picker_empty: StringResource by lazy {
      StringResource("string:stt_picker_empty", "stt_picker_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82240, 48),
      ))
    }

@delegate:ResourceContentHash(1078157972)
internal val Res.string.stt_picker_ready_toast_format: StringResource by lazy {
      StringResource("string:stt_picker_ready_toast_format", "stt_picker_ready_toast_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82289, 69),
      ))
    }

@delegate:ResourceContentHash(1759636004)
internal val Res.string.stt_picker_ready_toast_steps: StringResource by lazy {
      StringResource("string:stt_picker_ready_toast_steps", "stt_picker_ready_toast_steps", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82359, 68),
      ))
    }

@delegate:ResourceContentHash(-1533928150)
internal val Res.string.stt_picker_section_blocked: StringResource by lazy {
      StringResource("string:stt_picker_section_blocked", "stt_picker_section_blocked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82428, 66),
      ))
    }

@delegate:ResourceContentHash(-878008568)
internal val Res.string.stt_picker_section_compatible: StringResource by lazy {
      StringResource("string:stt_picker_section_compatible", "stt_picker_section_compatible", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82495, 73),
      ))
    }

@delegate:ResourceContentHash(-1353769083)
internal val Res.string.stt_picker_section_count_format: StringResource by lazy {
      StringResource("string:stt_picker_section_count_format", "stt_picker_section_count_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82569, 75),
      ))
    }

@delegate:ResourceContentHash(-251219010)
internal val Res.string.stt_picker_section_recommended: StringResource by lazy {
      StringResource("string:stt_picker_section_recommended", "stt_picker_section_recommended", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82645, 74),
      ))
    }

@delegate:ResourceContentHash(1531271806)
internal val Res.string.stt_picker_section_risky: StringResource by lazy {
      StringResource("string:stt_picker_section_risky", "stt_picker_section_risky", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82720, 60),
      ))
    }

@delegate:ResourceContentHash(1703102282)
internal val Res.string.stt_picker_section_unavailable: StringResource by lazy {
      StringResource("string:stt_picker_section_unavailable", "stt_picker_section_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82781, 74),
      ))
    }

@delegate:ResourceContentHash(1704322559)
internal val Res.string.stt_picker_simple_tab: StringResource by lazy {
      StringResource("string:stt_picker_simple_tab", "stt_picker_simple_tab", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82856, 53),
      ))
    }

@delegate:ResourceContentHash(-906758564)
internal val Res.string.stt_picker_stamp: StringResource by lazy {
      StringResource("string:stt_picker_stamp", "stt_picker_stamp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82910, 40),
      ))
    }

@delegate:ResourceContentHash(1327646356)
internal val Res.string.stt_picker_success: StringResource by lazy {
      StringResource("string:stt_picker_success", "stt_picker_success", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82951, 54),
      ))
    }

@delegate:ResourceContentHash(2049513343)
internal val Res.string.stt_picker_title: StringResource by lazy {
      StringResource("string:stt_picker_title", "stt_picker_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83006, 40),
      ))
    }

@delegate:ResourceContentHash(-630899207)
internal val Res.string.stt_reason_abi_unsupported: StringResource by lazy {
      StringResource("string:stt_reason_abi_unsupported", "stt_reason_abi_unsupported", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83047, 54),
      ))
    }

@delegate:ResourceContentHash(-965562092)
internal val Res.string.stt_reason_activation_failed: StringResource by lazy {
      StringResource("string:stt_reason_activation_failed", "stt_reason_activation_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83102, 60),
      ))
    }

@delegate:ResourceContentHash(1318663994)
internal val Res.string.stt_reason_engine_disabled: StringResource by lazy {
      StringResource("string:stt_reason_engine_disabled", "stt_reason_engine_disabled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83163, 54),
      ))
    }

@delegate:ResourceContentHash(1889699643)
internal val Res.string.stt_reason_engine_experimental: StringResource by lazy {
      StringResource("string:stt_reason_engine_experimental", "stt_reason_engine_experimental", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83218, 66),
      ))
    }

@delegate:ResourceContentHash(1564050530)
internal val Res.string.stt_reason_engine_not_implemented: StringResource by lazy {
      StringResource("string:stt_reason_engine_not_implemented", "stt_reason_engine_not_implemented", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83285, 73),
      ))
    }

@delegate:ResourceContentHash(1951970401)
internal val Res.string.stt_reason_insufficient_ram: StringResource by lazy {
      StringResource("string:stt_reason_insufficient_ram", "stt_reason_insufficient_ram", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83359, 59),
      ))
    }

@delegate:ResourceContentHash(392432552)
internal val Res.string.stt_reason_insufficient_storage: StringResource by lazy {
      StringResource("string:stt_reason_insufficient_storage", "stt_reason_insufficient_storage", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83419, 67),
      ))
    }

@delegate:ResourceContentHash(1989243914)
internal val Res.string.stt_reason_low_ram_risk: StringResource by lazy {
      StringResource("string:stt_reason_low_ram_risk", "stt_reason_low_ram_risk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83487, 47),
      ))
    }

@delegate:ResourceContentHash(-1404716877)
internal val Res.string.stt_reason_unknown_profile: StringResource by lazy {
      StringResource("string:stt_reason_unknown_profile", "stt_reason_unknown_profile", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83535, 54),
      ))
    }

@delegate:ResourceContentHash(-1479306466)
internal val Res.string.stt_recommendation_english: StringResource by lazy {
      StringResource("string:stt_recommendation_english", "stt_recommendation_english", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83590, 66),
      ))
    }

@delegate:ResourceContentHash(2051682682)
internal val Res.string.stt_recommendation_multilingual: StringResource by lazy {
      StringResource("string:stt_recommendation_multilingual", "stt_recommendation_multilingual", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83657, 75),
      ))
    }

@delegate:ResourceContentHash(578910114)
internal val Res.string.stt_simple_language_label: StringResource by lazy {
      StringResource("string:stt_simple_language_label", "stt_simple_language_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83733, 53),
      ))
    }

@delegate:ResourceContentHash(-1993163444)
internal val Res.string.stt_simple_microphone_label: StringResource by lazy {
      StringResource("string:stt_simple_microphone_label", "stt_simple_microphone_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83787, 59),
      ))
    }

@delegate:ResourceContentHash(1252112739)
internal val Res.string.stt_simple_mode_label: StringResource by lazy {
      StringResource("string:stt_simple_mode_label", "stt_simple_mode_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83847, 45),
      ))
    }

@delegate:ResourceContentHash(-1585383356)
internal val Res.string.stt_simple_no_model: StringResource by lazy {
      StringResource("string:stt_simple_no_model", "stt_simple_no_model", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83893, 47),
      ))
    }

@delegate:ResourceContentHash(1712012302)
internal val Res.string.stt_simple_privacy: StringResource by lazy {
      StringResource("string:stt_simple_privacy", "stt_simple_privacy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83941, 46),
      ))
    }

@delegate:ResourceContentHash(-2079050529)
internal val Res.string.stt_simple_status_downloading_format: StringResource by lazy {
      StringResource("string:stt_simple_status_downloading_format", "stt_simple_status_downloading_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83988, 88),
      ))
    }

@delegate:ResourceContentHash(376190311)
internal val Res.string.stt_simple_status_ready: StringResource by lazy {
      StringResource("string:stt_simple_status_ready", "stt_simple_status_ready", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84077, 59),
      ))
    }

@delegate:ResourceContentHash(-1466688098)
internal val Res.string.stt_state_activating: StringResource by lazy {
      StringResource("string:stt_state_activating", "stt_state_activating", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84137, 52),
      ))
    }

@delegate:ResourceContentHash(1815319011)
internal val Res.string.stt_state_active: StringResource by lazy {
      StringResource("string:stt_state_active", "stt_state_active", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84190, 40),
      ))
    }

@delegate:ResourceContentHash(1465986209)
internal val Res.string.stt_state_downloading: StringResource by lazy {
      StringResource("string:stt_state_downloading", "stt_state_downloading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84231, 53),
      ))
    }

@delegate:ResourceContentHash(2065319258)
internal val Res.string.stt_state_failed: StringResource by lazy {
      StringResource("string:stt_state_failed", "stt_state_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84285, 40),
      ))
    }

@delegate:ResourceContentHash(1778892844)
internal val Res.string.stt_state_not_yet: StringResource by lazy {
      StringResource("string:stt_state_not_yet", "stt_state_not_yet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84326, 45),
      ))
    }

@delegate:ResourceContentHash(-1308997260)
internal val Res.string.stt_state_on_device: StringResource by lazy {
      StringResource("string:stt_state_on_device", "stt_state_on_device", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84372, 47),
      ))
    }

@delegate:ResourceContentHash(2009529549)
internal val Res.string.stt_state_verifying: StringResource by lazy {
      StringResource("string:stt_state_verifying", "stt_state_verifying", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84420, 47),
      ))
    }

internal fun _collectCommonMainString13Resources(map: MutableMap<String, StringResource>) {
  map.put("sample_so_eyebrow", Res.string.sample_so_eyebrow)
  map.put("sample_so_p1_blurb", Res.string.sample_so_p1_blurb)
  map.put("sample_so_p1_prompt", Res.string.sample_so_p1_prompt)
  map.put("sample_so_p1_title", Res.string.sample_so_p1_title)
  map.put("sample_so_p2_blurb", Res.string.sample_so_p2_blurb)
  map.put("sample_so_p2_prompt", Res.string.sample_so_p2_prompt)
  map.put("sample_so_p2_title", Res.string.sample_so_p2_title)
  map.put("sample_so_p3_blurb", Res.string.sample_so_p3_blurb)
  map.put("sample_so_p3_prompt", Res.string.sample_so_p3_prompt)
  map.put("sample_so_p3_title", Res.string.sample_so_p3_title)
  map.put("sample_so_p4_blurb", Res.string.sample_so_p4_blurb)
  map.put("sample_so_p4_prompt", Res.string.sample_so_p4_prompt)
  map.put("sample_so_p4_title", Res.string.sample_so_p4_title)
  map.put("sample_so_p5_blurb", Res.string.sample_so_p5_blurb)
  map.put("sample_so_p5_prompt", Res.string.sample_so_p5_prompt)
  map.put("sample_so_p5_title", Res.string.sample_so_p5_title)
  map.put("sample_so_title", Res.string.sample_so_title)
  map.put("stt_advanced_override_note", Res.string.stt_advanced_override_note)
  map.put("stt_badge_blocked", Res.string.stt_badge_blocked)
  map.put("stt_badge_risky", Res.string.stt_badge_risky)
  map.put("stt_badge_unavailable", Res.string.stt_badge_unavailable)
  map.put("stt_lang_english", Res.string.stt_lang_english)
  map.put("stt_lang_locale_set", Res.string.stt_lang_locale_set)
  map.put("stt_lang_multilingual", Res.string.stt_lang_multilingual)
  map.put("stt_live_listening", Res.string.stt_live_listening)
  map.put("stt_mode_batch_body", Res.string.stt_mode_batch_body)
  map.put("stt_mode_batch_title", Res.string.stt_mode_batch_title)
  map.put("stt_mode_live_body", Res.string.stt_mode_live_body)
  map.put("stt_mode_live_title", Res.string.stt_mode_live_title)
  map.put("stt_mode_live_unavailable_device", Res.string.stt_mode_live_unavailable_device)
  map.put("stt_mode_live_unavailable_language", Res.string.stt_mode_live_unavailable_language)
  map.put("stt_picker_advanced_tab", Res.string.stt_picker_advanced_tab)
  map.put("stt_picker_empty", Res.string.stt_picker_empty)
  map.put("stt_picker_ready_toast_format", Res.string.stt_picker_ready_toast_format)
  map.put("stt_picker_ready_toast_steps", Res.string.stt_picker_ready_toast_steps)
  map.put("stt_picker_section_blocked", Res.string.stt_picker_section_blocked)
  map.put("stt_picker_section_compatible", Res.string.stt_picker_section_compatible)
  map.put("stt_picker_section_count_format", Res.string.stt_picker_section_count_format)
  map.put("stt_picker_section_recommended", Res.string.stt_picker_section_recommended)
  map.put("stt_picker_section_risky", Res.string.stt_picker_section_risky)
  map.put("stt_picker_section_unavailable", Res.string.stt_picker_section_unavailable)
  map.put("stt_picker_simple_tab", Res.string.stt_picker_simple_tab)
  map.put("stt_picker_stamp", Res.string.stt_picker_stamp)
  map.put("stt_picker_success", Res.string.stt_picker_success)
  map.put("stt_picker_title", Res.string.stt_picker_title)
  map.put("stt_reason_abi_unsupported", Res.string.stt_reason_abi_unsupported)
  map.put("stt_reason_activation_failed", Res.string.stt_reason_activation_failed)
  map.put("stt_reason_engine_disabled", Res.string.stt_reason_engine_disabled)
  map.put("stt_reason_engine_experimental", Res.string.stt_reason_engine_experimental)
  map.put("stt_reason_engine_not_implemented", Res.string.stt_reason_engine_not_implemented)
  map.put("stt_reason_insufficient_ram", Res.string.stt_reason_insufficient_ram)
  map.put("stt_reason_insufficient_storage", Res.string.stt_reason_insufficient_storage)
  map.put("stt_reason_low_ram_risk", Res.string.stt_reason_low_ram_risk)
  map.put("stt_reason_unknown_profile", Res.string.stt_reason_unknown_profile)
  map.put("stt_recommendation_english", Res.string.stt_recommendation_english)
  map.put("stt_recommendation_multilingual", Res.string.stt_recommendation_multilingual)
  map.put("stt_simple_language_label", Res.string.stt_simple_language_label)
  map.put("stt_simple_microphone_label", Res.string.stt_simple_microphone_label)
  map.put("stt_simple_mode_label", Res.string.stt_simple_mode_label)
  map.put("stt_simple_no_model", Res.string.stt_simple_no_model)
  map.put("stt_simple_privacy", Res.string.stt_simple_privacy)
  map.put("stt_simple_status_downloading_format", Res.string.stt_simple_status_downloading_format)
  map.put("stt_simple_status_ready", Res.string.stt_simple_status_ready)
  map.put("stt_state_activating", Res.string.stt_state_activating)
  map.put("stt_state_active", Res.string.stt_state_active)
  map.put("stt_state_downloading", Res.string.stt_state_downloading)
  map.put("stt_state_failed", Res.string.stt_state_failed)
  map.put("stt_state_not_yet", Res.string.stt_state_not_yet)
  map.put("stt_state_on_device", Res.string.stt_state_on_device)
  map.put("stt_state_verifying", Res.string.stt_state_verifying)
}

/*
 * String accessors of clientstory (part 8 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientstory.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(1444635645)
internal val Res.string.world_record_show_label: StringResource by lazy {
      StringResource("string:world_record_show_label", "world_record_show_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41847, 39),
      ))
    }

@delegate:ResourceContentHash(-491279521)
internal val Res.string.world_record_something_new_subtitle: StringResource by lazy {
      StringResource("string:world_record_something_new_subtitle", "world_record_something_new_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41887, 63),
      ))
    }

@delegate:ResourceContentHash(-1058262702)
internal val Res.string.world_record_status_veiled: StringResource by lazy {
      StringResource("string:world_record_status_veiled", "world_record_status_veiled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41951, 42),
      ))
    }

@delegate:ResourceContentHash(1952327433)
internal val Res.string.world_record_status_world_line: StringResource by lazy {
      StringResource("string:world_record_status_world_line", "world_record_status_world_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41994, 54),
      ))
    }

@delegate:ResourceContentHash(1232314621)
internal val Res.string.world_record_tablet_unfilled_many_format: StringResource by lazy {
      StringResource("string:world_record_tablet_unfilled_many_format", "world_record_tablet_unfilled_many_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42049, 80),
      ))
    }

@delegate:ResourceContentHash(-903616243)
internal val Res.string.world_record_tablet_unfilled_one: StringResource by lazy {
      StringResource("string:world_record_tablet_unfilled_one", "world_record_tablet_unfilled_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42130, 68),
      ))
    }

@delegate:ResourceContentHash(-280642660)
internal val Res.string.world_record_tag_in_chat_gloss: StringResource by lazy {
      StringResource("string:world_record_tag_in_chat_gloss", "world_record_tag_in_chat_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42199, 86),
      ))
    }

@delegate:ResourceContentHash(-1563858502)
internal val Res.string.world_record_tag_in_chat_label: StringResource by lazy {
      StringResource("string:world_record_tag_in_chat_label", "world_record_tag_in_chat_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42286, 58),
      ))
    }

@delegate:ResourceContentHash(1115281840)
internal val Res.string.world_record_this_fallback: StringResource by lazy {
      StringResource("string:world_record_this_fallback", "world_record_this_fallback", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42345, 42),
      ))
    }

@delegate:ResourceContentHash(-1482512829)
internal val Res.string.world_record_thread_count_many_format: StringResource by lazy {
      StringResource("string:world_record_thread_count_many_format", "world_record_thread_count_many_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42388, 69),
      ))
    }

@delegate:ResourceContentHash(293837454)
internal val Res.string.world_record_thread_count_one: StringResource by lazy {
      StringResource("string:world_record_thread_count_one", "world_record_thread_count_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42458, 53),
      ))
    }

@delegate:ResourceContentHash(1982911248)
internal val Res.string.world_record_unnamed: StringResource by lazy {
      StringResource("string:world_record_unnamed", "world_record_unnamed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42512, 40),
      ))
    }

@delegate:ResourceContentHash(241729805)
internal val Res.string.world_record_updated_format: StringResource by lazy {
      StringResource("string:world_record_updated_format", "world_record_updated_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42553, 51),
      ))
    }

@delegate:ResourceContentHash(-971982890)
internal val Res.string.world_record_usage_empty_note: StringResource by lazy {
      StringResource("string:world_record_usage_empty_note", "world_record_usage_empty_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42605, 77),
      ))
    }

@delegate:ResourceContentHash(5975759)
internal val Res.string.world_record_usage_error_note: StringResource by lazy {
      StringResource("string:world_record_usage_error_note", "world_record_usage_error_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42683, 81),
      ))
    }

@delegate:ResourceContentHash(1129608777)
internal val Res.string.world_record_usage_loading_note: StringResource by lazy {
      StringResource("string:world_record_usage_loading_note", "world_record_usage_loading_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42765, 55),
      ))
    }

@delegate:ResourceContentHash(-1669140385)
internal val Res.string.world_record_used_in_chapter_many_format: StringResource by lazy {
      StringResource("string:world_record_used_in_chapter_many_format", "world_record_used_in_chapter_many_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42821, 76),
      ))
    }

@delegate:ResourceContentHash(597963050)
internal val Res.string.world_record_used_in_chapter_one: StringResource by lazy {
      StringResource("string:world_record_used_in_chapter_one", "world_record_used_in_chapter_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42898, 64),
      ))
    }

@delegate:ResourceContentHash(-1537855698)
internal val Res.string.world_record_your_own_section: StringResource by lazy {
      StringResource("string:world_record_your_own_section", "world_record_your_own_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42963, 49),
      ))
    }

@delegate:ResourceContentHash(-601254961)
internal val Res.string.world_state_anchor_kind_chapter: StringResource by lazy {
      StringResource("string:world_state_anchor_kind_chapter", "world_state_anchor_kind_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43013, 51),
      ))
    }

@delegate:ResourceContentHash(585661230)
internal val Res.string.world_state_anchor_kind_event: StringResource by lazy {
      StringResource("string:world_state_anchor_kind_event", "world_state_anchor_kind_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43065, 45),
      ))
    }

@delegate:ResourceContentHash(-1957918007)
internal val Res.string.world_state_anchor_kind_volume: StringResource by lazy {
      StringResource("string:world_state_anchor_kind_volume", "world_state_anchor_kind_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43111, 46),
      ))
    }

@delegate:ResourceContentHash(108096620)
internal val Res.string.world_story_bible_genre_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_genre_gloss", "world_story_bible_genre_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43158, 69),
      ))
    }

@delegate:ResourceContentHash(-1468596490)
internal val Res.string.world_story_bible_genre_hint: StringResource by lazy {
      StringResource("string:world_story_bible_genre_hint", "world_story_bible_genre_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43228, 68),
      ))
    }

@delegate:ResourceContentHash(-1175119222)
internal val Res.string.world_story_bible_genre_label: StringResource by lazy {
      StringResource("string:world_story_bible_genre_label", "world_story_bible_genre_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43297, 45),
      ))
    }

@delegate:ResourceContentHash(-1658377357)
internal val Res.string.world_story_bible_language_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_language_gloss", "world_story_bible_language_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43343, 92),
      ))
    }

@delegate:ResourceContentHash(47021371)
internal val Res.string.world_story_bible_language_hint: StringResource by lazy {
      StringResource("string:world_story_bible_language_hint", "world_story_bible_language_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43436, 59),
      ))
    }

@delegate:ResourceContentHash(1876934289)
internal val Res.string.world_story_bible_language_label: StringResource by lazy {
      StringResource("string:world_story_bible_language_label", "world_story_bible_language_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43496, 52),
      ))
    }

@delegate:ResourceContentHash(144389856)
internal val Res.string.world_story_bible_logline_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_logline_gloss", "world_story_bible_logline_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43549, 83),
      ))
    }

@delegate:ResourceContentHash(-615267381)
internal val Res.string.world_story_bible_logline_label: StringResource by lazy {
      StringResource("string:world_story_bible_logline_label", "world_story_bible_logline_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43633, 51),
      ))
    }

@delegate:ResourceContentHash(-158247626)
internal val Res.string.world_story_bible_pacing_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_pacing_gloss", "world_story_bible_pacing_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43685, 74),
      ))
    }

@delegate:ResourceContentHash(-326750113)
internal val Res.string.world_story_bible_pacing_hint: StringResource by lazy {
      StringResource("string:world_story_bible_pacing_hint", "world_story_bible_pacing_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43760, 81),
      ))
    }

@delegate:ResourceContentHash(1857782417)
internal val Res.string.world_story_bible_pacing_label: StringResource by lazy {
      StringResource("string:world_story_bible_pacing_label", "world_story_bible_pacing_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43842, 46),
      ))
    }

@delegate:ResourceContentHash(-1074186718)
internal val Res.string.world_story_bible_plot_outline_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_plot_outline_gloss", "world_story_bible_plot_outline_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43889, 96),
      ))
    }

@delegate:ResourceContentHash(-1335893005)
internal val Res.string.world_story_bible_plot_outline_hint: StringResource by lazy {
      StringResource("string:world_story_bible_plot_outline_hint", "world_story_bible_plot_outline_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43986, 103),
      ))
    }

@delegate:ResourceContentHash(1411384189)
internal val Res.string.world_story_bible_plot_outline_label: StringResource by lazy {
      StringResource("string:world_story_bible_plot_outline_label", "world_story_bible_plot_outline_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44090, 60),
      ))
    }

@delegate:ResourceContentHash(182698112)
internal val Res.string.world_story_bible_pov_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_pov_gloss", "world_story_bible_pov_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44151, 87),
      ))
    }

@delegate:ResourceContentHash(1958468515)
internal val Res.string.world_story_bible_pov_hint: StringResource by lazy {
      StringResource("string:world_story_bible_pov_hint", "world_story_bible_pov_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44239, 78),
      ))
    }

@delegate:ResourceContentHash(-262423077)
internal val Res.string.world_story_bible_pov_label: StringResource by lazy {
      StringResource("string:world_story_bible_pov_label", "world_story_bible_pov_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44318, 55),
      ))
    }

@delegate:ResourceContentHash(-1579639557)
internal val Res.string.world_story_bible_setting_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_setting_gloss", "world_story_bible_setting_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44374, 91),
      ))
    }

@delegate:ResourceContentHash(1592870972)
internal val Res.string.world_story_bible_setting_hint: StringResource by lazy {
      StringResource("string:world_story_bible_setting_hint", "world_story_bible_setting_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44466, 90),
      ))
    }

@delegate:ResourceContentHash(1955670502)
internal val Res.string.world_story_bible_setting_label: StringResource by lazy {
      StringResource("string:world_story_bible_setting_label", "world_story_bible_setting_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44557, 51),
      ))
    }

@delegate:ResourceContentHash(1978616817)
internal val Res.string.world_story_bible_stakes_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_stakes_gloss", "world_story_bible_stakes_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44609, 82),
      ))
    }

@delegate:ResourceContentHash(-657148980)
internal val Res.string.world_story_bible_stakes_hint: StringResource by lazy {
      StringResource("string:world_story_bible_stakes_hint", "world_story_bible_stakes_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44692, 105),
      ))
    }

@delegate:ResourceContentHash(2013269708)
internal val Res.string.world_story_bible_stakes_label: StringResource by lazy {
      StringResource("string:world_story_bible_stakes_label", "world_story_bible_stakes_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44798, 46),
      ))
    }

@delegate:ResourceContentHash(-731104565)
internal val Res.string.world_story_bible_status_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_status_gloss", "world_story_bible_status_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44845, 74),
      ))
    }

@delegate:ResourceContentHash(488689784)
internal val Res.string.world_story_bible_status_hint: StringResource by lazy {
      StringResource("string:world_story_bible_status_hint", "world_story_bible_status_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44920, 65),
      ))
    }

@delegate:ResourceContentHash(-878019930)
internal val Res.string.world_story_bible_status_label: StringResource by lazy {
      StringResource("string:world_story_bible_status_label", "world_story_bible_status_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44986, 46),
      ))
    }

@delegate:ResourceContentHash(-156817804)
internal val Res.string.world_story_bible_summary_full: StringResource by lazy {
      StringResource("string:world_story_bible_summary_full", "world_story_bible_summary_full", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45033, 50),
      ))
    }

@delegate:ResourceContentHash(1522849500)
internal val Res.string.world_story_bible_summary_partial: StringResource by lazy {
      StringResource("string:world_story_bible_summary_partial", "world_story_bible_summary_partial", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45084, 73),
      ))
    }

@delegate:ResourceContentHash(-1502994786)
internal val Res.string.world_story_bible_target_audience_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_target_audience_gloss", "world_story_bible_target_audience_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45158, 87),
      ))
    }

@delegate:ResourceContentHash(357097495)
internal val Res.string.world_story_bible_target_audience_hint: StringResource by lazy {
      StringResource("string:world_story_bible_target_audience_hint", "world_story_bible_target_audience_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45246, 74),
      ))
    }

@delegate:ResourceContentHash(-571445511)
internal val Res.string.world_story_bible_target_audience_label: StringResource by lazy {
      StringResource("string:world_story_bible_target_audience_label", "world_story_bible_target_audience_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45321, 59),
      ))
    }

@delegate:ResourceContentHash(720165072)
internal val Res.string.world_story_bible_tense_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_tense_gloss", "world_story_bible_tense_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45381, 69),
      ))
    }

@delegate:ResourceContentHash(-71456462)
internal val Res.string.world_story_bible_tense_hint: StringResource by lazy {
      StringResource("string:world_story_bible_tense_hint", "world_story_bible_tense_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45451, 52),
      ))
    }

@delegate:ResourceContentHash(-563050770)
internal val Res.string.world_story_bible_tense_label: StringResource by lazy {
      StringResource("string:world_story_bible_tense_label", "world_story_bible_tense_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45504, 45),
      ))
    }

@delegate:ResourceContentHash(-883765471)
internal val Res.string.world_story_bible_theme_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_theme_gloss", "world_story_bible_theme_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45550, 77),
      ))
    }

@delegate:ResourceContentHash(422963191)
internal val Res.string.world_story_bible_theme_hint: StringResource by lazy {
      StringResource("string:world_story_bible_theme_hint", "world_story_bible_theme_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45628, 92),
      ))
    }

@delegate:ResourceContentHash(2127985983)
internal val Res.string.world_story_bible_theme_label: StringResource by lazy {
      StringResource("string:world_story_bible_theme_label", "world_story_bible_theme_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45721, 45),
      ))
    }

@delegate:ResourceContentHash(-165159741)
internal val Res.string.world_story_bible_tone_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_tone_gloss", "world_story_bible_tone_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45767, 72),
      ))
    }

@delegate:ResourceContentHash(-1272664292)
internal val Res.string.world_story_bible_tone_hint: StringResource by lazy {
      StringResource("string:world_story_bible_tone_hint", "world_story_bible_tone_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45840, 79),
      ))
    }

@delegate:ResourceContentHash(-1448377170)
internal val Res.string.world_story_bible_tone_label: StringResource by lazy {
      StringResource("string:world_story_bible_tone_label", "world_story_bible_tone_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45920, 44),
      ))
    }

@delegate:ResourceContentHash(-1737052482)
internal val Res.string.world_story_example_ledger_synopsis: StringResource by lazy {
      StringResource("string:world_story_example_ledger_synopsis", "world_story_example_ledger_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45965, 143),
      ))
    }

@delegate:ResourceContentHash(1245232231)
internal val Res.string.world_story_identity_synopsis_gloss: StringResource by lazy {
      StringResource("string:world_story_identity_synopsis_gloss", "world_story_identity_synopsis_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46109, 107),
      ))
    }

@delegate:ResourceContentHash(489403525)
internal val Res.string.world_story_identity_synopsis_label: StringResource by lazy {
      StringResource("string:world_story_identity_synopsis_label", "world_story_identity_synopsis_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46217, 55),
      ))
    }

@delegate:ResourceContentHash(-31989367)
internal val Res.string.world_story_identity_title_gloss: StringResource by lazy {
      StringResource("string:world_story_identity_title_gloss", "world_story_identity_title_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46273, 76),
      ))
    }

@delegate:ResourceContentHash(-791645017)
internal val Res.string.world_story_identity_title_label: StringResource by lazy {
      StringResource("string:world_story_identity_title_label", "world_story_identity_title_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46350, 48),
      ))
    }

@delegate:ResourceContentHash(1985940953)
internal val Res.string.world_story_identity_title_placeholder: StringResource by lazy {
      StringResource("string:world_story_identity_title_placeholder", "world_story_identity_title_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46399, 70),
      ))
    }

@delegate:ResourceContentHash(367549739)
internal val Res.string.world_story_notes_add_button: StringResource by lazy {
      StringResource("string:world_story_notes_add_button", "world_story_notes_add_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46470, 48),
      ))
    }

@delegate:ResourceContentHash(-1538241269)
internal val Res.string.world_story_notes_gloss_empty: StringResource by lazy {
      StringResource("string:world_story_notes_gloss_empty", "world_story_notes_gloss_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46519, 53),
      ))
    }

@delegate:ResourceContentHash(600462834)
internal val Res.string.world_story_notes_gloss_many: StringResource by lazy {
      StringResource("string:world_story_notes_gloss_many", "world_story_notes_gloss_many", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46573, 52),
      ))
    }

@delegate:ResourceContentHash(-329727270)
internal val Res.string.world_story_notes_gloss_one: StringResource by lazy {
      StringResource("string:world_story_notes_gloss_one", "world_story_notes_gloss_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46626, 43),
      ))
    }

@delegate:ResourceContentHash(278700984)
internal val Res.string.world_story_notes_intro: StringResource by lazy {
      StringResource("string:world_story_notes_intro", "world_story_notes_intro", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46670, 119),
      ))
    }

@delegate:ResourceContentHash(1890056933)
internal val Res.string.world_story_notes_key_gloss: StringResource by lazy {
      StringResource("string:world_story_notes_key_gloss", "world_story_notes_key_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46790, 71),
      ))
    }

@delegate:ResourceContentHash(373224128)
internal val Res.string.world_story_notes_key_label: StringResource by lazy {
      StringResource("string:world_story_notes_key_label", "world_story_notes_key_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46862, 43),
      ))
    }

@delegate:ResourceContentHash(-1550965082)
internal val Res.string.world_story_notes_key_placeholder: StringResource by lazy {
      StringResource("string:world_story_notes_key_placeholder", "world_story_notes_key_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46906, 65),
      ))
    }

@delegate:ResourceContentHash(1071132147)
internal val Res.string.world_story_notes_section_add: StringResource by lazy {
      StringResource("string:world_story_notes_section_add", "world_story_notes_section_add", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46972, 53),
      ))
    }

@delegate:ResourceContentHash(975286852)
internal val Res.string.world_story_notes_section_filled: StringResource by lazy {
      StringResource("string:world_story_notes_section_filled", "world_story_notes_section_filled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47026, 56),
      ))
    }

internal fun _collectCommonMainString8Resources(map: MutableMap<String, StringResource>) {
  map.put("world_record_show_label", Res.string.world_record_show_label)
  map.put("world_record_something_new_subtitle", Res.string.world_record_something_new_subtitle)
  map.put("world_record_status_veiled", Res.string.world_record_status_veiled)
  map.put("world_record_status_world_line", Res.string.world_record_status_world_line)
  map.put("world_record_tablet_unfilled_many_format", Res.string.world_record_tablet_unfilled_many_format)
  map.put("world_record_tablet_unfilled_one", Res.string.world_record_tablet_unfilled_one)
  map.put("world_record_tag_in_chat_gloss", Res.string.world_record_tag_in_chat_gloss)
  map.put("world_record_tag_in_chat_label", Res.string.world_record_tag_in_chat_label)
  map.put("world_record_this_fallback", Res.string.world_record_this_fallback)
  map.put("world_record_thread_count_many_format", Res.string.world_record_thread_count_many_format)
  map.put("world_record_thread_count_one", Res.string.world_record_thread_count_one)
  map.put("world_record_unnamed", Res.string.world_record_unnamed)
  map.put("world_record_updated_format", Res.string.world_record_updated_format)
  map.put("world_record_usage_empty_note", Res.string.world_record_usage_empty_note)
  map.put("world_record_usage_error_note", Res.string.world_record_usage_error_note)
  map.put("world_record_usage_loading_note", Res.string.world_record_usage_loading_note)
  map.put("world_record_used_in_chapter_many_format", Res.string.world_record_used_in_chapter_many_format)
  map.put("world_record_used_in_chapter_one", Res.string.world_record_used_in_chapter_one)
  map.put("world_record_your_own_section", Res.string.world_record_your_own_section)
  map.put("world_state_anchor_kind_chapter", Res.string.world_state_anchor_kind_chapter)
  map.put("world_state_anchor_kind_event", Res.string.world_state_anchor_kind_event)
  map.put("world_state_anchor_kind_volume", Res.string.world_state_anchor_kind_volume)
  map.put("world_story_bible_genre_gloss", Res.string.world_story_bible_genre_gloss)
  map.put("world_story_bible_genre_hint", Res.string.world_story_bible_genre_hint)
  map.put("world_story_bible_genre_label", Res.string.world_story_bible_genre_label)
  map.put("world_story_bible_language_gloss", Res.string.world_story_bible_language_gloss)
  map.put("world_story_bible_language_hint", Res.string.world_story_bible_language_hint)
  map.put("world_story_bible_language_label", Res.string.world_story_bible_language_label)
  map.put("world_story_bible_logline_gloss", Res.string.world_story_bible_logline_gloss)
  map.put("world_story_bible_logline_label", Res.string.world_story_bible_logline_label)
  map.put("world_story_bible_pacing_gloss", Res.string.world_story_bible_pacing_gloss)
  map.put("world_story_bible_pacing_hint", Res.string.world_story_bible_pacing_hint)
  map.put("world_story_bible_pacing_label", Res.string.world_story_bible_pacing_label)
  map.put("world_story_bible_plot_outline_gloss", Res.string.world_story_bible_plot_outline_gloss)
  map.put("world_story_bible_plot_outline_hint", Res.string.world_story_bible_plot_outline_hint)
  map.put("world_story_bible_plot_outline_label", Res.string.world_story_bible_plot_outline_label)
  map.put("world_story_bible_pov_gloss", Res.string.world_story_bible_pov_gloss)
  map.put("world_story_bible_pov_hint", Res.string.world_story_bible_pov_hint)
  map.put("world_story_bible_pov_label", Res.string.world_story_bible_pov_label)
  map.put("world_story_bible_setting_gloss", Res.string.world_story_bible_setting_gloss)
  map.put("world_story_bible_setting_hint", Res.string.world_story_bible_setting_hint)
  map.put("world_story_bible_setting_label", Res.string.world_story_bible_setting_label)
  map.put("world_story_bible_stakes_gloss", Res.string.world_story_bible_stakes_gloss)
  map.put("world_story_bible_stakes_hint", Res.string.world_story_bible_stakes_hint)
  map.put("world_story_bible_stakes_label", Res.string.world_story_bible_stakes_label)
  map.put("world_story_bible_status_gloss", Res.string.world_story_bible_status_gloss)
  map.put("world_story_bible_status_hint", Res.string.world_story_bible_status_hint)
  map.put("world_story_bible_status_label", Res.string.world_story_bible_status_label)
  map.put("world_story_bible_summary_full", Res.string.world_story_bible_summary_full)
  map.put("world_story_bible_summary_partial", Res.string.world_story_bible_summary_partial)
  map.put("world_story_bible_target_audience_gloss", Res.string.world_story_bible_target_audience_gloss)
  map.put("world_story_bible_target_audience_hint", Res.string.world_story_bible_target_audience_hint)
  map.put("world_story_bible_target_audience_label", Res.string.world_story_bible_target_audience_label)
  map.put("world_story_bible_tense_gloss", Res.string.world_story_bible_tense_gloss)
  map.put("world_story_bible_tense_hint", Res.string.world_story_bible_tense_hint)
  map.put("world_story_bible_tense_label", Res.string.world_story_bible_tense_label)
  map.put("world_story_bible_theme_gloss", Res.string.world_story_bible_theme_gloss)
  map.put("world_story_bible_theme_hint", Res.string.world_story_bible_theme_hint)
  map.put("world_story_bible_theme_label", Res.string.world_story_bible_theme_label)
  map.put("world_story_bible_tone_gloss", Res.string.world_story_bible_tone_gloss)
  map.put("world_story_bible_tone_hint", Res.string.world_story_bible_tone_hint)
  map.put("world_story_bible_tone_label", Res.string.world_story_bible_tone_label)
  map.put("world_story_example_ledger_synopsis", Res.string.world_story_example_ledger_synopsis)
  map.put("world_story_identity_synopsis_gloss", Res.string.world_story_identity_synopsis_gloss)
  map.put("world_story_identity_synopsis_label", Res.string.world_story_identity_synopsis_label)
  map.put("world_story_identity_title_gloss", Res.string.world_story_identity_title_gloss)
  map.put("world_story_identity_title_label", Res.string.world_story_identity_title_label)
  map.put("world_story_identity_title_placeholder", Res.string.world_story_identity_title_placeholder)
  map.put("world_story_notes_add_button", Res.string.world_story_notes_add_button)
  map.put("world_story_notes_gloss_empty", Res.string.world_story_notes_gloss_empty)
  map.put("world_story_notes_gloss_many", Res.string.world_story_notes_gloss_many)
  map.put("world_story_notes_gloss_one", Res.string.world_story_notes_gloss_one)
  map.put("world_story_notes_intro", Res.string.world_story_notes_intro)
  map.put("world_story_notes_key_gloss", Res.string.world_story_notes_key_gloss)
  map.put("world_story_notes_key_label", Res.string.world_story_notes_key_label)
  map.put("world_story_notes_key_placeholder", Res.string.world_story_notes_key_placeholder)
  map.put("world_story_notes_section_add", Res.string.world_story_notes_section_add)
  map.put("world_story_notes_section_filled", Res.string.world_story_notes_section_filled)
}

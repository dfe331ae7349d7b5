/*
 * String accessors of clientchat (part 2 of the commonMain set).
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
 * Directory prefix for every item path below. Each path is built as
 * "${MD}values/strings.commonMain.cvr", so all 83 accessors in this file resolve to the same file,
 * and moving that directory means editing only this constant. It is private, so other files do not
 * share it and must spell the prefix themselves.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(1577337543)
internal val Res.string.chat_starter_empty_chat: StringResource by lazy {
      // The first argument is the bare key with a "string:" prefix, and the second is the bare key
      // alone. Nothing in this file ties either literal to the property name, so renaming the
      // property leaves both strings and the collector's key unchanged. The single item covers
      // bytes 10965 through 11031 of the file, since 10965 + 67 − 1 = 11031.
      StringResource("string:chat_starter_empty_chat", "chat_starter_empty_chat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10965, 67),
      ))
    }

/**
 * Offsets form a chain in which each entry starts one byte past the end of the previous one. The
 * entry above ends at 10965 + 67 = 11032, exclusive, and this one starts at 11033, leaving exactly
 * one separator byte. A changed byte length in any line therefore shifts every later offset in
 * this file.
 */
@delegate:ResourceContentHash(1921372801)
internal val Res.string.chat_starter_empty_story: StringResource by lazy {
      // lazy with no mode argument uses synchronized initialization. Concurrent first reads build
      // a single StringResource, and every later read returns that same cached instance. Reading
      // the property twice therefore yields identical objects, so comparing them by reference or
      // by equality gives the same answer.
      StringResource("string:chat_starter_empty_story", "chat_starter_empty_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11033, 60),
      ))
    }

/**
 * The chain holds again here. The entry above starts at 11033 and is 60 bytes long, so 11033 + 60
 * + 1 = 11094, which is exactly where this entry begins.
 */
@delegate:ResourceContentHash(-923839605)
internal val Res.string.chat_starter_expand_more: StringResource by lazy {
      StringResource("string:chat_starter_expand_more", "chat_starter_expand_more", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11094, 44),
      ))
    }

/**
 * setOf() passes an empty qualifier set, so this item is not limited to any language, region or
 * theme. With only one item in the outer set, the library has no alternative to choose from, and
 * every configuration reads the same bytes from the file.
 */
@delegate:ResourceContentHash(-109871567)
internal val Res.string.chat_starter_footer_hint: StringResource by lazy {
      StringResource("string:chat_starter_footer_hint", "chat_starter_footer_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11139, 56),
      ))
    }

@delegate:ResourceContentHash(-397625051)
internal val Res.string.chat_starter_help_link: StringResource by lazy {
      // Lookups by identifier see "string:chat_starter_help_link", while the collector at the end
      // files this object under the bare "chat_starter_help_link". Keep the two forms distinct
      // when searching for a resource by name.
      StringResource("string:chat_starter_help_link", "chat_starter_help_link", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11196, 46),
      ))
    }

/**
 * This entry spans bytes 11243 through 11310, because it is 68 bytes long. The next entry begins
 * at 11312, so byte 11311 is the one-byte separator that the chain relies on.
 */
@delegate:ResourceContentHash(-1608768916)
internal val Res.string.chat_starter_help_link_story: StringResource by lazy {
      StringResource("string:chat_starter_help_link_story", "chat_starter_help_link_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11243, 68),
      ))
    }

@delegate:ResourceContentHash(1633853655)
internal val Res.string.chat_starter_section_all: StringResource by lazy {
      // At 36 bytes this is one of the two shortest lines referenced in this file. The other is
      // chat_tool_action_get, also 36 bytes. The longest is chat_timeline_error_description at 99
      // bytes.
      StringResource("string:chat_starter_section_all", "chat_starter_section_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11312, 36),
      ))
    }

@delegate:ResourceContentHash(298294236)
internal val Res.string.chat_starter_section_featured: StringResource by lazy {
      StringResource("string:chat_starter_section_featured", "chat_starter_section_featured", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11349, 49),
      ))
    }

/**
 * The chat_story_canvas accessors start here and run in alphabetical key order through
 * chat_story_canvas_word_count_suffix. Their offsets ascend in the same order: this one starts at
 * 11399, which is 11349 + 49 + 1 from chat_starter_section_featured above.
 */
@delegate:ResourceContentHash(1633033359)
internal val Res.string.chat_story_canvas_approve_all: StringResource by lazy {
      StringResource("string:chat_story_canvas_approve_all", "chat_story_canvas_approve_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11399, 53),
      ))
    }

@delegate:ResourceContentHash(141298040)
internal val Res.string.chat_story_canvas_bubble_a11y: StringResource by lazy {
      // Like every other item in this file, this one reads a single span of the shared file, here
      // 53 bytes starting at 11453. Swapping its offset with a neighbour's would silently show
      // that neighbour's text under this key.
      StringResource("string:chat_story_canvas_bubble_a11y", "chat_story_canvas_bubble_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11453, 53),
      ))
    }

@delegate:ResourceContentHash(1925946843)
internal val Res.string.chat_story_canvas_close: StringResource by lazy {
      StringResource("string:chat_story_canvas_close", "chat_story_canvas_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11507, 39),
      ))
    }

@delegate:ResourceContentHash(-1147645377)
internal val Res.string.chat_story_canvas_count_selected: StringResource by lazy {
      StringResource("string:chat_story_canvas_count_selected", "chat_story_canvas_count_selected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11547, 52),
      ))
    }

@delegate:ResourceContentHash(1006524981)
internal val Res.string.chat_story_canvas_discard: StringResource by lazy {
      StringResource("string:chat_story_canvas_discard", "chat_story_canvas_discard", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11600, 45),
      ))
    }

@delegate:ResourceContentHash(-50311577)
internal val Res.string.chat_story_canvas_divider: StringResource by lazy {
      StringResource("string:chat_story_canvas_divider", "chat_story_canvas_divider", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11646, 53),
      ))
    }

/**
 * The divider keys sort as divider, divider_narrower, divider_reset, divider_wider, because a key
 * sorts before any longer key that extends it. Their offsets follow that order: 11646, 11700,
 * 11755 and 11811.
 */
@delegate:ResourceContentHash(-1663442482)
internal val Res.string.chat_story_canvas_divider_narrower: StringResource by lazy {
      StringResource("string:chat_story_canvas_divider_narrower", "chat_story_canvas_divider_narrower", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11700, 54),
      ))
    }

@delegate:ResourceContentHash(1139854553)
internal val Res.string.chat_story_canvas_divider_reset: StringResource by lazy {
      StringResource("string:chat_story_canvas_divider_reset", "chat_story_canvas_divider_reset", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11755, 55),
      ))
    }

@delegate:ResourceContentHash(-867549904)
internal val Res.string.chat_story_canvas_divider_wider: StringResource by lazy {
      StringResource("string:chat_story_canvas_divider_wider", "chat_story_canvas_divider_wider", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11811, 47),
      ))
    }

/**
 * This entry starts at 11859, which is 11811 + 47 + 1 after chat_story_canvas_divider_wider. The
 * one-byte gap holds across the whole group.
 */
@delegate:ResourceContentHash(-1153312073)
internal val Res.string.chat_story_canvas_empty: StringResource by lazy {
      StringResource("string:chat_story_canvas_empty", "chat_story_canvas_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11859, 51),
      ))
    }

@delegate:ResourceContentHash(1511263441)
internal val Res.string.chat_story_canvas_export: StringResource by lazy {
      StringResource("string:chat_story_canvas_export", "chat_story_canvas_export", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11911, 40),
      ))
    }

/**
 * Worked check: 11952 + 56 + 1 = 12009, the start of chat_story_canvas_export_word below. Export,
 * export_pdf and export_word sit back to back because of the same prefix ordering used for the
 * divider keys.
 */
@delegate:ResourceContentHash(618883622)
internal val Res.string.chat_story_canvas_export_pdf: StringResource by lazy {
      StringResource("string:chat_story_canvas_export_pdf", "chat_story_canvas_export_pdf", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11952, 56),
      ))
    }

@delegate:ResourceContentHash(2111538583)
internal val Res.string.chat_story_canvas_export_word: StringResource by lazy {
      StringResource("string:chat_story_canvas_export_word", "chat_story_canvas_export_word", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12009, 57),
      ))
    }

@delegate:ResourceContentHash(1212021655)
internal val Res.string.chat_story_canvas_loading: StringResource by lazy {
      StringResource("string:chat_story_canvas_loading", "chat_story_canvas_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12067, 49),
      ))
    }

/**
 * The four multi_ accessors, approve, clear, reject and select_all, occupy 12117 through 12319,
 * since the last one starts at 12262 and is 58 bytes long. The next entry begins at 12321,
 * consistent with the one-byte gap.
 */
@delegate:ResourceContentHash(404328118)
internal val Res.string.chat_story_canvas_multi_approve: StringResource by lazy {
      StringResource("string:chat_story_canvas_multi_approve", "chat_story_canvas_multi_approve", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12117, 51),
      ))
    }

@delegate:ResourceContentHash(-1022881128)
internal val Res.string.chat_story_canvas_multi_clear: StringResource by lazy {
      StringResource("string:chat_story_canvas_multi_clear", "chat_story_canvas_multi_clear", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12169, 45),
      ))
    }

@delegate:ResourceContentHash(-58594013)
internal val Res.string.chat_story_canvas_multi_reject: StringResource by lazy {
      StringResource("string:chat_story_canvas_multi_reject", "chat_story_canvas_multi_reject", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12215, 46),
      ))
    }

@delegate:ResourceContentHash(1598412)
internal val Res.string.chat_story_canvas_multi_select_all: StringResource by lazy {
      StringResource("string:chat_story_canvas_multi_select_all", "chat_story_canvas_multi_select_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12262, 58),
      ))
    }

@delegate:ResourceContentHash(-839504882)
internal val Res.string.chat_story_canvas_no_volume_title: StringResource by lazy {
      StringResource("string:chat_story_canvas_no_volume_title", "chat_story_canvas_no_volume_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12321, 61),
      ))
    }

@delegate:ResourceContentHash(1067345568)
internal val Res.string.chat_story_canvas_open: StringResource by lazy {
      StringResource("string:chat_story_canvas_open", "chat_story_canvas_open", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12383, 46),
      ))
    }

@delegate:ResourceContentHash(127884888)
internal val Res.string.chat_story_canvas_reject_all: StringResource by lazy {
      StringResource("string:chat_story_canvas_reject_all", "chat_story_canvas_reject_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12430, 52),
      ))
    }

/**
 * This is the longest key in the file. Each of its three literals, the id here, the key here and
 * the collector's map key, must carry the same spelling by hand, because no shared constant links
 * them.
 */
@delegate:ResourceContentHash(-1801930973)
internal val Res.string.chat_story_canvas_subtitle_chapter_short_format: StringResource by lazy {
      StringResource("string:chat_story_canvas_subtitle_chapter_short_format", "chat_story_canvas_subtitle_chapter_short_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12483, 63),
      ))
    }

@delegate:ResourceContentHash(-1413582450)
internal val Res.string.chat_story_canvas_subtitle_volume_short_format: StringResource by lazy {
      StringResource("string:chat_story_canvas_subtitle_volume_short_format", "chat_story_canvas_subtitle_volume_short_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12547, 62),
      ))
    }

@delegate:ResourceContentHash(1097961271)
internal val Res.string.chat_story_canvas_word_count_suffix: StringResource by lazy {
      StringResource("string:chat_story_canvas_word_count_suffix", "chat_story_canvas_word_count_suffix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12610, 59),
      ))
    }

/**
 * The chat_task accessors begin at 12670, which is 12610 + 59 + 1 after
 * chat_story_canvas_word_count_suffix. The five task keys run through
 * chat_task_duration_under_second, which ends at 12984.
 */
@delegate:ResourceContentHash(1125644292)
internal val Res.string.chat_task_completed_duration_format: StringResource by lazy {
      StringResource("string:chat_task_completed_duration_format", "chat_task_completed_duration_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12670, 59),
      ))
    }

@delegate:ResourceContentHash(-87217637)
internal val Res.string.chat_task_duration_hours_minutes_seconds_format: StringResource by lazy {
      // At 79 bytes this is the second longest line in the file. It spans 12730 through 12808, and
      // the next entry starts at 12810.
      StringResource("string:chat_task_duration_hours_minutes_seconds_format", "chat_task_duration_hours_minutes_seconds_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12730, 79),
      ))
    }

@delegate:ResourceContentHash(7255606)
internal val Res.string.chat_task_duration_minutes_seconds_format: StringResource by lazy {
      StringResource("string:chat_task_duration_minutes_seconds_format", "chat_task_duration_minutes_seconds_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12810, 65),
      ))
    }

@delegate:ResourceContentHash(676385894)
internal val Res.string.chat_task_duration_seconds_format: StringResource by lazy {
      StringResource("string:chat_task_duration_seconds_format", "chat_task_duration_seconds_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12876, 49),
      ))
    }

@delegate:ResourceContentHash(-378408345)
internal val Res.string.chat_task_duration_under_second: StringResource by lazy {
      StringResource("string:chat_task_duration_under_second", "chat_task_duration_under_second", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12926, 59),
      ))
    }

@delegate:ResourceContentHash(824633774)
internal val Res.string.chat_timeline_error_description: StringResource by lazy {
      // This is the longest line referenced here, at 99 bytes, covering 12986 through 13084. The
      // chain continues at 13086, because 12986 + 99 + 1 = 13086.
      StringResource("string:chat_timeline_error_description", "chat_timeline_error_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12986, 99),
      ))
    }

@delegate:ResourceContentHash(78232410)
internal val Res.string.chat_timeline_error_title: StringResource by lazy {
      StringResource("string:chat_timeline_error_title", "chat_timeline_error_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13086, 65),
      ))
    }

@delegate:ResourceContentHash(609787416)
internal val Res.string.chat_timeline_loading: StringResource by lazy {
      StringResource("string:chat_timeline_loading", "chat_timeline_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13152, 45),
      ))
    }

/**
 * Seven chat_tool_action_ accessors follow: create, delete, get, list, unknown, update and upsert.
 * They are 36 to 44 bytes each and cover 13198 through 13476.
 */
@delegate:ResourceContentHash(-1314998721)
internal val Res.string.chat_tool_action_create: StringResource by lazy {
      StringResource("string:chat_tool_action_create", "chat_tool_action_create", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13198, 39),
      ))
    }

@delegate:ResourceContentHash(-699550531)
internal val Res.string.chat_tool_action_delete: StringResource by lazy {
      StringResource("string:chat_tool_action_delete", "chat_tool_action_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13238, 39),
      ))
    }

@delegate:ResourceContentHash(1339503422)
internal val Res.string.chat_tool_action_get: StringResource by lazy {
      StringResource("string:chat_tool_action_get", "chat_tool_action_get", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13278, 36),
      ))
    }

@delegate:ResourceContentHash(1922021950)
internal val Res.string.chat_tool_action_list: StringResource by lazy {
      StringResource("string:chat_tool_action_list", "chat_tool_action_list", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13315, 37),
      ))
    }

@delegate:ResourceContentHash(-273382600)
internal val Res.string.chat_tool_action_unknown: StringResource by lazy {
      StringResource("string:chat_tool_action_unknown", "chat_tool_action_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13353, 44),
      ))
    }

@delegate:ResourceContentHash(-272291495)
internal val Res.string.chat_tool_action_update: StringResource by lazy {
      StringResource("string:chat_tool_action_update", "chat_tool_action_update", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13398, 39),
      ))
    }

@delegate:ResourceContentHash(798044013)
internal val Res.string.chat_tool_action_upsert: StringResource by lazy {
      StringResource("string:chat_tool_action_upsert", "chat_tool_action_upsert", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13438, 39),
      ))
    }

/**
 * The six chat_tool_activity_ accessors begin at 13478, which is 13438 + 39 + 1 after
 * chat_tool_action_upsert. They run through chat_tool_activity_subject_format, which ends at
 * 13823.
 */
@delegate:ResourceContentHash(-1914685430)
internal val Res.string.chat_tool_activity_asked: StringResource by lazy {
      StringResource("string:chat_tool_activity_asked", "chat_tool_activity_asked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13478, 60),
      ))
    }

@delegate:ResourceContentHash(2113627573)
internal val Res.string.chat_tool_activity_chronology: StringResource by lazy {
      StringResource("string:chat_tool_activity_chronology", "chat_tool_activity_chronology", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13539, 65),
      ))
    }

@delegate:ResourceContentHash(-34175827)
internal val Res.string.chat_tool_activity_read_format: StringResource by lazy {
      StringResource("string:chat_tool_activity_read_format", "chat_tool_activity_read_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13605, 50),
      ))
    }

@delegate:ResourceContentHash(-2069747483)
internal val Res.string.chat_tool_activity_reading_format: StringResource by lazy {
      StringResource("string:chat_tool_activity_reading_format", "chat_tool_activity_reading_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13656, 57),
      ))
    }

@delegate:ResourceContentHash(1634800050)
internal val Res.string.chat_tool_activity_story: StringResource by lazy {
      StringResource("string:chat_tool_activity_story", "chat_tool_activity_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13714, 56),
      ))
    }

@delegate:ResourceContentHash(-1695380575)
internal val Res.string.chat_tool_activity_subject_format: StringResource by lazy {
      StringResource("string:chat_tool_activity_subject_format", "chat_tool_activity_subject_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13771, 53),
      ))
    }

/**
 * Nine chat_tool_arc_role_ accessors follow, from ally to supporting, in alphabetical order. They
 * cover bytes 13825 through 14278, since the last one starts at 14226 and is 53 bytes long.
 */
@delegate:ResourceContentHash(-900717663)
internal val Res.string.chat_tool_arc_role_ally: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_ally", "chat_tool_arc_role_ally", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13825, 39),
      ))
    }

@delegate:ResourceContentHash(498792437)
internal val Res.string.chat_tool_arc_role_antagonist: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_antagonist", "chat_tool_arc_role_antagonist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13865, 53),
      ))
    }

@delegate:ResourceContentHash(-1866014030)
internal val Res.string.chat_tool_arc_role_deuteragonist: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_deuteragonist", "chat_tool_arc_role_deuteragonist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13919, 60),
      ))
    }

@delegate:ResourceContentHash(669262097)
internal val Res.string.chat_tool_arc_role_foil: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_foil", "chat_tool_arc_role_foil", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13980, 39),
      ))
    }

@delegate:ResourceContentHash(-2030069643)
internal val Res.string.chat_tool_arc_role_love_interest: StringResource by lazy {
      // Worked check within the role group: this entry starts at 14020, and 13980 + 39 + 1 = 14020
      // comes from chat_tool_arc_role_foil above. The entry after it starts at 14020 + 60 + 1 =
      // 14081.
      StringResource("string:chat_tool_arc_role_love_interest", "chat_tool_arc_role_love_interest", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14020, 60),
      ))
    }

@delegate:ResourceContentHash(-342297014)
internal val Res.string.chat_tool_arc_role_mentor: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_mentor", "chat_tool_arc_role_mentor", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14081, 41),
      ))
    }

@delegate:ResourceContentHash(182717787)
internal val Res.string.chat_tool_arc_role_protagonist: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_protagonist", "chat_tool_arc_role_protagonist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14123, 54),
      ))
    }

@delegate:ResourceContentHash(-899215839)
internal val Res.string.chat_tool_arc_role_sidekick: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_sidekick", "chat_tool_arc_role_sidekick", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14178, 47),
      ))
    }

@delegate:ResourceContentHash(24386127)
internal val Res.string.chat_tool_arc_role_supporting: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_supporting", "chat_tool_arc_role_supporting", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14226, 53),
      ))
    }

/**
 * Four chat_tool_badge_ accessors follow: created, kind_format, revised and saved. They start at
 * 14280, which is 14226 + 53 + 1 after the last role entry.
 */
@delegate:ResourceContentHash(388523746)
internal val Res.string.chat_tool_badge_created: StringResource by lazy {
      StringResource("string:chat_tool_badge_created", "chat_tool_badge_created", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14280, 43),
      ))
    }

@delegate:ResourceContentHash(1994047646)
internal val Res.string.chat_tool_badge_kind_format: StringResource by lazy {
      StringResource("string:chat_tool_badge_kind_format", "chat_tool_badge_kind_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14324, 47),
      ))
    }

@delegate:ResourceContentHash(-1407157500)
internal val Res.string.chat_tool_badge_revised: StringResource by lazy {
      StringResource("string:chat_tool_badge_revised", "chat_tool_badge_revised", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14372, 43),
      ))
    }

@delegate:ResourceContentHash(-819638421)
internal val Res.string.chat_tool_badge_saved: StringResource by lazy {
      StringResource("string:chat_tool_badge_saved", "chat_tool_badge_saved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14416, 37),
      ))
    }

/**
 * This entry sits between the badge group and chat_tool_call_retrying. It spans 14454 through
 * 14518, and the retrying entry starts at 14520.
 */
@delegate:ResourceContentHash(-211266203)
internal val Res.string.chat_tool_batch_header_uniform_format: StringResource by lazy {
      StringResource("string:chat_tool_batch_header_uniform_format", "chat_tool_batch_header_uniform_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14454, 65),
      ))
    }

@delegate:ResourceContentHash(-381608817)
internal val Res.string.chat_tool_call_retrying: StringResource by lazy {
      StringResource("string:chat_tool_call_retrying", "chat_tool_call_retrying", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14520, 47),
      ))
    }

@delegate:ResourceContentHash(1589163202)
internal val Res.string.chat_tool_chapter_append_label: StringResource by lazy {
      // The chat_tool_chapter_ accessors start here at 14568 and run to
      // chat_tool_chapter_text_range_format, which ends at 15335. Their keys sort as append_label,
      // the edit_ entries, number_format, replace_label, then the text_ entries.
      StringResource("string:chat_tool_chapter_append_label", "chat_tool_chapter_append_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14568, 62),
      ))
    }

@delegate:ResourceContentHash(1862793854)
internal val Res.string.chat_tool_chapter_edit_removed_clipped: StringResource by lazy {
      // The two edit_removed keys sit side by side because "clipped" sorts before "format". The
      // offsets confirm it: 14631 + 78 + 1 = 14710, the start of the format entry.
      StringResource("string:chat_tool_chapter_edit_removed_clipped", "chat_tool_chapter_edit_removed_clipped", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14631, 78),
      ))
    }

@delegate:ResourceContentHash(1590039051)
internal val Res.string.chat_tool_chapter_edit_removed_format: StringResource by lazy {
      StringResource("string:chat_tool_chapter_edit_removed_format", "chat_tool_chapter_edit_removed_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14710, 77),
      ))
    }

@delegate:ResourceContentHash(-1544527318)
internal val Res.string.chat_tool_chapter_edit_review: StringResource by lazy {
      StringResource("string:chat_tool_chapter_edit_review", "chat_tool_chapter_edit_review", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14788, 53),
      ))
    }

@delegate:ResourceContentHash(309629214)
internal val Res.string.chat_tool_chapter_edit_span_format: StringResource by lazy {
      StringResource("string:chat_tool_chapter_edit_span_format", "chat_tool_chapter_edit_span_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14842, 74),
      ))
    }

@delegate:ResourceContentHash(1714468377)
internal val Res.string.chat_tool_chapter_edit_total_format: StringResource by lazy {
      StringResource("string:chat_tool_chapter_edit_total_format", "chat_tool_chapter_edit_total_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14917, 71),
      ))
    }

@delegate:ResourceContentHash(850076715)
internal val Res.string.chat_tool_chapter_number_format: StringResource by lazy {
      StringResource("string:chat_tool_chapter_number_format", "chat_tool_chapter_number_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14989, 55),
      ))
    }

@delegate:ResourceContentHash(197267192)
internal val Res.string.chat_tool_chapter_replace_label: StringResource by lazy {
      StringResource("string:chat_tool_chapter_replace_label", "chat_tool_chapter_replace_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15045, 63),
      ))
    }

@delegate:ResourceContentHash(500711211)
internal val Res.string.chat_tool_chapter_text_empty: StringResource by lazy {
      StringResource("string:chat_tool_chapter_text_empty", "chat_tool_chapter_text_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15109, 76),
      ))
    }

@delegate:ResourceContentHash(1955811178)
internal val Res.string.chat_tool_chapter_text_page_format: StringResource by lazy {
      StringResource("string:chat_tool_chapter_text_page_format", "chat_tool_chapter_text_page_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15186, 66),
      ))
    }

@delegate:ResourceContentHash(-870851880)
internal val Res.string.chat_tool_chapter_text_range_format: StringResource by lazy {
      // At 83 bytes this is the third longest line here. It ends at 15335, and chat_tool_collapse
      // starts at 15337.
      StringResource("string:chat_tool_chapter_text_range_format", "chat_tool_chapter_text_range_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15253, 83),
      ))
    }

@delegate:ResourceContentHash(781450188)
internal val Res.string.chat_tool_collapse: StringResource by lazy {
      StringResource("string:chat_tool_collapse", "chat_tool_collapse", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15337, 38),
      ))
    }

/**
 * Three chat_tool_constraint_type_ accessors close the file: conditional, hard and soft. They are
 * 61, 46 and 46 bytes long, starting at 15376, 15438 and 15485.
 */
@delegate:ResourceContentHash(733983901)
internal val Res.string.chat_tool_constraint_type_conditional: StringResource by lazy {
      StringResource("string:chat_tool_constraint_type_conditional", "chat_tool_constraint_type_conditional", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15376, 61),
      ))
    }

@delegate:ResourceContentHash(2141583676)
internal val Res.string.chat_tool_constraint_type_hard: StringResource by lazy {
      StringResource("string:chat_tool_constraint_type_hard", "chat_tool_constraint_type_hard", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15438, 46),
      ))
    }

@delegate:ResourceContentHash(1941525232)
internal val Res.string.chat_tool_constraint_type_soft: StringResource by lazy {
      // This is the last item in this file. It spans 15485 through 15530, so the highest byte read
      // by any accessor here is 15530.
      StringResource("string:chat_tool_constraint_type_soft", "chat_tool_constraint_type_soft", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15485, 46),
      ))
    }

/**
 * The collector reads each of the 83 properties, so one call forces every lazy block above and
 * builds all of their StringResource objects at once. It only adds entries and returns nothing.
 * Because put replaces the value of an existing key, any entry the caller's map already holds
 * under one of these keys is overwritten.
 */
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Puts run in the same alphabetical order as the declarations. A map that keeps insertion order,
  // such as a LinkedHashMap, therefore iterates these keys in that order. A hash-ordered map gives
  // no such guarantee.
  map.put("chat_starter_empty_chat", Res.string.chat_starter_empty_chat)
  map.put("chat_starter_empty_story", Res.string.chat_starter_empty_story)
  map.put("chat_starter_expand_more", Res.string.chat_starter_expand_more)
  map.put("chat_starter_footer_hint", Res.string.chat_starter_footer_hint)
  map.put("chat_starter_help_link", Res.string.chat_starter_help_link)
  map.put("chat_starter_help_link_story", Res.string.chat_starter_help_link_story)
  map.put("chat_starter_section_all", Res.string.chat_starter_section_all)
  map.put("chat_starter_section_featured", Res.string.chat_starter_section_featured)
  // Each map key is a separate literal from the property's own key string. A typo here would file
  // the resource under the wrong name, even though code that uses the property directly would
  // still get the right text.
  map.put("chat_story_canvas_approve_all", Res.string.chat_story_canvas_approve_all)
  map.put("chat_story_canvas_bubble_a11y", Res.string.chat_story_canvas_bubble_a11y)
  map.put("chat_story_canvas_close", Res.string.chat_story_canvas_close)
  map.put("chat_story_canvas_count_selected", Res.string.chat_story_canvas_count_selected)
  map.put("chat_story_canvas_discard", Res.string.chat_story_canvas_discard)
  map.put("chat_story_canvas_divider", Res.string.chat_story_canvas_divider)
  map.put("chat_story_canvas_divider_narrower", Res.string.chat_story_canvas_divider_narrower)
  map.put("chat_story_canvas_divider_reset", Res.string.chat_story_canvas_divider_reset)
  map.put("chat_story_canvas_divider_wider", Res.string.chat_story_canvas_divider_wider)
  map.put("chat_story_canvas_empty", Res.string.chat_story_canvas_empty)
  map.put("chat_story_canvas_export", Res.string.chat_story_canvas_export)
  map.put("chat_story_canvas_export_pdf", Res.string.chat_story_canvas_export_pdf)
  map.put("chat_story_canvas_export_word", Res.string.chat_story_canvas_export_word)
  map.put("chat_story_canvas_loading", Res.string.chat_story_canvas_loading)
  map.put("chat_story_canvas_multi_approve", Res.string.chat_story_canvas_multi_approve)
  map.put("chat_story_canvas_multi_clear", Res.string.chat_story_canvas_multi_clear)
  map.put("chat_story_canvas_multi_reject", Res.string.chat_story_canvas_multi_reject)
  map.put("chat_story_canvas_multi_select_all", Res.string.chat_story_canvas_multi_select_all)
  map.put("chat_story_canvas_no_volume_title", Res.string.chat_story_canvas_no_volume_title)
  map.put("chat_story_canvas_open", Res.string.chat_story_canvas_open)
  map.put("chat_story_canvas_reject_all", Res.string.chat_story_canvas_reject_all)
  map.put("chat_story_canvas_subtitle_chapter_short_format", Res.string.chat_story_canvas_subtitle_chapter_short_format)
  map.put("chat_story_canvas_subtitle_volume_short_format", Res.string.chat_story_canvas_subtitle_volume_short_format)
  map.put("chat_story_canvas_word_count_suffix", Res.string.chat_story_canvas_word_count_suffix)
  // Dropping a line from this list leaves the property usable in code but removes its key from any
  // map this function fills. Adding an accessor above without a matching put here has the same
  // effect.
  map.put("chat_task_completed_duration_format", Res.string.chat_task_completed_duration_format)
  map.put("chat_task_duration_hours_minutes_seconds_format", Res.string.chat_task_duration_hours_minutes_seconds_format)
  map.put("chat_task_duration_minutes_seconds_format", Res.string.chat_task_duration_minutes_seconds_format)
  map.put("chat_task_duration_seconds_format", Res.string.chat_task_duration_seconds_format)
  map.put("chat_task_duration_under_second", Res.string.chat_task_duration_under_second)
  map.put("chat_timeline_error_description", Res.string.chat_timeline_error_description)
  map.put("chat_timeline_error_title", Res.string.chat_timeline_error_title)
  map.put("chat_timeline_loading", Res.string.chat_timeline_loading)
  // These puts read properties declared earlier in the same file. Since each property is lazy, the
  // order of these calls does not change which bytes each resource points at. It only changes the
  // order in which the objects are first built.
  map.put("chat_tool_action_create", Res.string.chat_tool_action_create)
  map.put("chat_tool_action_delete", Res.string.chat_tool_action_delete)
  map.put("chat_tool_action_get", Res.string.chat_tool_action_get)
  map.put("chat_tool_action_list", Res.string.chat_tool_action_list)
  map.put("chat_tool_action_unknown", Res.string.chat_tool_action_unknown)
  map.put("chat_tool_action_update", Res.string.chat_tool_action_update)
  map.put("chat_tool_action_upsert", Res.string.chat_tool_action_upsert)
  map.put("chat_tool_activity_asked", Res.string.chat_tool_activity_asked)
  map.put("chat_tool_activity_chronology", Res.string.chat_tool_activity_chronology)
  map.put("chat_tool_activity_read_format", Res.string.chat_tool_activity_read_format)
  map.put("chat_tool_activity_reading_format", Res.string.chat_tool_activity_reading_format)
  map.put("chat_tool_activity_story", Res.string.chat_tool_activity_story)
  map.put("chat_tool_activity_subject_format", Res.string.chat_tool_activity_subject_format)
  // Each of the nine role keys is put under its bare name, matching the second constructor
  // argument in its accessor rather than the "string:"-prefixed identifier.
  map.put("chat_tool_arc_role_ally", Res.string.chat_tool_arc_role_ally)
  map.put("chat_tool_arc_role_antagonist", Res.string.chat_tool_arc_role_antagonist)
  map.put("chat_tool_arc_role_deuteragonist", Res.string.chat_tool_arc_role_deuteragonist)
  map.put("chat_tool_arc_role_foil", Res.string.chat_tool_arc_role_foil)
  map.put("chat_tool_arc_role_love_interest", Res.string.chat_tool_arc_role_love_interest)
  map.put("chat_tool_arc_role_mentor", Res.string.chat_tool_arc_role_mentor)
  map.put("chat_tool_arc_role_protagonist", Res.string.chat_tool_arc_role_protagonist)
  map.put("chat_tool_arc_role_sidekick", Res.string.chat_tool_arc_role_sidekick)
  map.put("chat_tool_arc_role_supporting", Res.string.chat_tool_arc_role_supporting)
  map.put("chat_tool_badge_created", Res.string.chat_tool_badge_created)
  map.put("chat_tool_badge_kind_format", Res.string.chat_tool_badge_kind_format)
  map.put("chat_tool_badge_revised", Res.string.chat_tool_badge_revised)
  map.put("chat_tool_badge_saved", Res.string.chat_tool_badge_saved)
  map.put("chat_tool_batch_header_uniform_format", Res.string.chat_tool_batch_header_uniform_format)
  map.put("chat_tool_call_retrying", Res.string.chat_tool_call_retrying)
  // The chapter entries are filed here in the same sequence as their ascending offsets, 14568
  // through 15253, so the map insertion order and the file byte order agree.
  map.put("chat_tool_chapter_append_label", Res.string.chat_tool_chapter_append_label)
  map.put("chat_tool_chapter_edit_removed_clipped", Res.string.chat_tool_chapter_edit_removed_clipped)
  map.put("chat_tool_chapter_edit_removed_format", Res.string.chat_tool_chapter_edit_removed_format)
  map.put("chat_tool_chapter_edit_review", Res.string.chat_tool_chapter_edit_review)
  map.put("chat_tool_chapter_edit_span_format", Res.string.chat_tool_chapter_edit_span_format)
  map.put("chat_tool_chapter_edit_total_format", Res.string.chat_tool_chapter_edit_total_format)
  map.put("chat_tool_chapter_number_format", Res.string.chat_tool_chapter_number_format)
  map.put("chat_tool_chapter_replace_label", Res.string.chat_tool_chapter_replace_label)
  map.put("chat_tool_chapter_text_empty", Res.string.chat_tool_chapter_text_empty)
  map.put("chat_tool_chapter_text_page_format", Res.string.chat_tool_chapter_text_page_format)
  map.put("chat_tool_chapter_text_range_format", Res.string.chat_tool_chapter_text_range_format)
  map.put("chat_tool_collapse", Res.string.chat_tool_collapse)
  map.put("chat_tool_constraint_type_conditional", Res.string.chat_tool_constraint_type_conditional)
  map.put("chat_tool_constraint_type_hard", Res.string.chat_tool_constraint_type_hard)
  // This is the final put, making 83 in all, one for each accessor declared above. Calling this
  // function twice on the same map leaves it unchanged the second time, because every key is
  // simply replaced by the same cached instance.
  map.put("chat_tool_constraint_type_soft", Res.string.chat_tool_constraint_type_soft)
}

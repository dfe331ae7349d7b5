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

private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-1511460862)
internal val Res.string.chat_slash_cmd_flash_command: StringResource by lazy {
      StringResource("string:chat_slash_cmd_flash_command", "chat_slash_cmd_flash_command", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10062, 44),
      ))
    }

@delegate:ResourceContentHash(-998764838)
internal val Res.string.chat_slash_cmd_flash_description: StringResource by lazy {
      StringResource("string:chat_slash_cmd_flash_description", "chat_slash_cmd_flash_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10107, 48),
      ))
    }

@delegate:ResourceContentHash(2029824042)
internal val Res.string.chat_slash_cmd_flash_label: StringResource by lazy {
      StringResource("string:chat_slash_cmd_flash_label", "chat_slash_cmd_flash_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10156, 42),
      ))
    }

@delegate:ResourceContentHash(-1768085259)
internal val Res.string.chat_starter_a11y_close: StringResource by lazy {
      StringResource("string:chat_starter_a11y_close", "chat_starter_a11y_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10199, 39),
      ))
    }

@delegate:ResourceContentHash(1090869609)
internal val Res.string.chat_starter_action_use_premise: StringResource by lazy {
      StringResource("string:chat_starter_action_use_premise", "chat_starter_action_use_premise", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10239, 55),
      ))
    }

@delegate:ResourceContentHash(95441701)
internal val Res.string.chat_starter_action_write_scene: StringResource by lazy {
      StringResource("string:chat_starter_action_write_scene", "chat_starter_action_write_scene", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10295, 55),
      ))
    }

@delegate:ResourceContentHash(1540797798)
internal val Res.string.chat_starter_dialog_subtitle: StringResource by lazy {
      StringResource("string:chat_starter_dialog_subtitle", "chat_starter_dialog_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10351, 56),
      ))
    }

@delegate:ResourceContentHash(-1505188777)
internal val Res.string.chat_starter_dialog_subtitle_story: StringResource by lazy {
      StringResource("string:chat_starter_dialog_subtitle_story", "chat_starter_dialog_subtitle_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10408, 70),
      ))
    }

@delegate:ResourceContentHash(282601572)
internal val Res.string.chat_starter_dialog_title: StringResource by lazy {
      StringResource("string:chat_starter_dialog_title", "chat_starter_dialog_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10479, 53),
      ))
    }

@delegate:ResourceContentHash(-1952396171)
internal val Res.string.chat_starter_dialog_title_story: StringResource by lazy {
      StringResource("string:chat_starter_dialog_title_story", "chat_starter_dialog_title_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10533, 63),
      ))
    }

@delegate:ResourceContentHash(1577337543)
internal val Res.string.chat_starter_empty_chat: StringResource by lazy {
      StringResource("string:chat_starter_empty_chat", "chat_starter_empty_chat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10597, 47),
      ))
    }

@delegate:ResourceContentHash(1921372801)
internal val Res.string.chat_starter_empty_story: StringResource by lazy {
      StringResource("string:chat_starter_empty_story", "chat_starter_empty_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10645, 48),
      ))
    }

@delegate:ResourceContentHash(-923839605)
internal val Res.string.chat_starter_expand_more: StringResource by lazy {
      StringResource("string:chat_starter_expand_more", "chat_starter_expand_more", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10694, 56),
      ))
    }

@delegate:ResourceContentHash(-109871567)
internal val Res.string.chat_starter_footer_hint: StringResource by lazy {
      StringResource("string:chat_starter_footer_hint", "chat_starter_footer_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10751, 56),
      ))
    }

@delegate:ResourceContentHash(-397625051)
internal val Res.string.chat_starter_help_link: StringResource by lazy {
      StringResource("string:chat_starter_help_link", "chat_starter_help_link", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10808, 42),
      ))
    }

@delegate:ResourceContentHash(-1608768916)
internal val Res.string.chat_starter_help_link_story: StringResource by lazy {
      StringResource("string:chat_starter_help_link_story", "chat_starter_help_link_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10851, 56),
      ))
    }

@delegate:ResourceContentHash(1633853655)
internal val Res.string.chat_starter_section_all: StringResource by lazy {
      StringResource("string:chat_starter_section_all", "chat_starter_section_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10908, 48),
      ))
    }

@delegate:ResourceContentHash(298294236)
internal val Res.string.chat_starter_section_featured: StringResource by lazy {
      StringResource("string:chat_starter_section_featured", "chat_starter_section_featured", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10957, 61),
      ))
    }

@delegate:ResourceContentHash(1633033359)
internal val Res.string.chat_story_canvas_approve_all: StringResource by lazy {
      StringResource("string:chat_story_canvas_approve_all", "chat_story_canvas_approve_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11019, 61),
      ))
    }

@delegate:ResourceContentHash(141298040)
internal val Res.string.chat_story_canvas_bubble_a11y: StringResource by lazy {
      StringResource("string:chat_story_canvas_bubble_a11y", "chat_story_canvas_bubble_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11081, 57),
      ))
    }

@delegate:ResourceContentHash(1925946843)
internal val Res.string.chat_story_canvas_close: StringResource by lazy {
      StringResource("string:chat_story_canvas_close", "chat_story_canvas_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11139, 39),
      ))
    }

@delegate:ResourceContentHash(-1147645377)
internal val Res.string.chat_story_canvas_count_selected: StringResource by lazy {
      StringResource("string:chat_story_canvas_count_selected", "chat_story_canvas_count_selected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11179, 68),
      ))
    }

@delegate:ResourceContentHash(-50311577)
internal val Res.string.chat_story_canvas_divider: StringResource by lazy {
      StringResource("string:chat_story_canvas_divider", "chat_story_canvas_divider", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11248, 53),
      ))
    }

@delegate:ResourceContentHash(-1663442482)
internal val Res.string.chat_story_canvas_divider_narrower: StringResource by lazy {
      StringResource("string:chat_story_canvas_divider_narrower", "chat_story_canvas_divider_narrower", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11302, 74),
      ))
    }

@delegate:ResourceContentHash(1139854553)
internal val Res.string.chat_story_canvas_divider_reset: StringResource by lazy {
      StringResource("string:chat_story_canvas_divider_reset", "chat_story_canvas_divider_reset", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11377, 67),
      ))
    }

@delegate:ResourceContentHash(-867549904)
internal val Res.string.chat_story_canvas_divider_wider: StringResource by lazy {
      StringResource("string:chat_story_canvas_divider_wider", "chat_story_canvas_divider_wider", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11445, 67),
      ))
    }

@delegate:ResourceContentHash(-1153312073)
internal val Res.string.chat_story_canvas_empty: StringResource by lazy {
      StringResource("string:chat_story_canvas_empty", "chat_story_canvas_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11513, 55),
      ))
    }

@delegate:ResourceContentHash(1511263441)
internal val Res.string.chat_story_canvas_export: StringResource by lazy {
      StringResource("string:chat_story_canvas_export", "chat_story_canvas_export", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11569, 52),
      ))
    }

@delegate:ResourceContentHash(618883622)
internal val Res.string.chat_story_canvas_export_pdf: StringResource by lazy {
      StringResource("string:chat_story_canvas_export_pdf", "chat_story_canvas_export_pdf", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11622, 60),
      ))
    }

@delegate:ResourceContentHash(2111538583)
internal val Res.string.chat_story_canvas_export_word: StringResource by lazy {
      StringResource("string:chat_story_canvas_export_word", "chat_story_canvas_export_word", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11683, 61),
      ))
    }

@delegate:ResourceContentHash(1212021655)
internal val Res.string.chat_story_canvas_loading: StringResource by lazy {
      StringResource("string:chat_story_canvas_loading", "chat_story_canvas_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11745, 49),
      ))
    }

@delegate:ResourceContentHash(404328118)
internal val Res.string.chat_story_canvas_multi_approve: StringResource by lazy {
      StringResource("string:chat_story_canvas_multi_approve", "chat_story_canvas_multi_approve", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11795, 67),
      ))
    }

@delegate:ResourceContentHash(-1022881128)
internal val Res.string.chat_story_canvas_multi_clear: StringResource by lazy {
      StringResource("string:chat_story_canvas_multi_clear", "chat_story_canvas_multi_clear", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11863, 61),
      ))
    }

@delegate:ResourceContentHash(-58594013)
internal val Res.string.chat_story_canvas_multi_reject: StringResource by lazy {
      StringResource("string:chat_story_canvas_multi_reject", "chat_story_canvas_multi_reject", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11925, 66),
      ))
    }

@delegate:ResourceContentHash(1598412)
internal val Res.string.chat_story_canvas_multi_select_all: StringResource by lazy {
      StringResource("string:chat_story_canvas_multi_select_all", "chat_story_canvas_multi_select_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11992, 74),
      ))
    }

@delegate:ResourceContentHash(-839504882)
internal val Res.string.chat_story_canvas_no_volume_title: StringResource by lazy {
      StringResource("string:chat_story_canvas_no_volume_title", "chat_story_canvas_no_volume_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12067, 65),
      ))
    }

@delegate:ResourceContentHash(1067345568)
internal val Res.string.chat_story_canvas_open: StringResource by lazy {
      StringResource("string:chat_story_canvas_open", "chat_story_canvas_open", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12133, 46),
      ))
    }

@delegate:ResourceContentHash(127884888)
internal val Res.string.chat_story_canvas_reject_all: StringResource by lazy {
      StringResource("string:chat_story_canvas_reject_all", "chat_story_canvas_reject_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12180, 60),
      ))
    }

@delegate:ResourceContentHash(-1801930973)
internal val Res.string.chat_story_canvas_subtitle_chapter_short_format: StringResource by lazy {
      StringResource("string:chat_story_canvas_subtitle_chapter_short_format", "chat_story_canvas_subtitle_chapter_short_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12241, 103),
      ))
    }

@delegate:ResourceContentHash(-1413582450)
internal val Res.string.chat_story_canvas_subtitle_volume_short_format: StringResource by lazy {
      StringResource("string:chat_story_canvas_subtitle_volume_short_format", "chat_story_canvas_subtitle_volume_short_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12345, 102),
      ))
    }

@delegate:ResourceContentHash(1097961271)
internal val Res.string.chat_story_canvas_word_count_suffix: StringResource by lazy {
      StringResource("string:chat_story_canvas_word_count_suffix", "chat_story_canvas_word_count_suffix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12448, 59),
      ))
    }

@delegate:ResourceContentHash(1125644292)
internal val Res.string.chat_task_completed_duration_format: StringResource by lazy {
      StringResource("string:chat_task_completed_duration_format", "chat_task_completed_duration_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12508, 83),
      ))
    }

@delegate:ResourceContentHash(-87217637)
internal val Res.string.chat_task_duration_hours_minutes_seconds_format: StringResource by lazy {
      StringResource("string:chat_task_duration_hours_minutes_seconds_format", "chat_task_duration_hours_minutes_seconds_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12592, 79),
      ))
    }

@delegate:ResourceContentHash(7255606)
internal val Res.string.chat_task_duration_minutes_seconds_format: StringResource by lazy {
      StringResource("string:chat_task_duration_minutes_seconds_format", "chat_task_duration_minutes_seconds_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12672, 65),
      ))
    }

@delegate:ResourceContentHash(676385894)
internal val Res.string.chat_task_duration_seconds_format: StringResource by lazy {
      StringResource("string:chat_task_duration_seconds_format", "chat_task_duration_seconds_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12738, 49),
      ))
    }

@delegate:ResourceContentHash(-378408345)
internal val Res.string.chat_task_duration_under_second: StringResource by lazy {
      StringResource("string:chat_task_duration_under_second", "chat_task_duration_under_second", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12788, 59),
      ))
    }

@delegate:ResourceContentHash(824633774)
internal val Res.string.chat_timeline_error_description: StringResource by lazy {
      StringResource("string:chat_timeline_error_description", "chat_timeline_error_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12848, 59),
      ))
    }

@delegate:ResourceContentHash(78232410)
internal val Res.string.chat_timeline_error_title: StringResource by lazy {
      StringResource("string:chat_timeline_error_title", "chat_timeline_error_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12908, 53),
      ))
    }

@delegate:ResourceContentHash(609787416)
internal val Res.string.chat_timeline_loading: StringResource by lazy {
      StringResource("string:chat_timeline_loading", "chat_timeline_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12962, 45),
      ))
    }

@delegate:ResourceContentHash(-1314998721)
internal val Res.string.chat_tool_action_create: StringResource by lazy {
      StringResource("string:chat_tool_action_create", "chat_tool_action_create", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13008, 39),
      ))
    }

@delegate:ResourceContentHash(-699550531)
internal val Res.string.chat_tool_action_delete: StringResource by lazy {
      StringResource("string:chat_tool_action_delete", "chat_tool_action_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13048, 39),
      ))
    }

@delegate:ResourceContentHash(1339503422)
internal val Res.string.chat_tool_action_get: StringResource by lazy {
      StringResource("string:chat_tool_action_get", "chat_tool_action_get", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13088, 32),
      ))
    }

@delegate:ResourceContentHash(1922021950)
internal val Res.string.chat_tool_action_list: StringResource by lazy {
      StringResource("string:chat_tool_action_list", "chat_tool_action_list", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13121, 37),
      ))
    }

@delegate:ResourceContentHash(-273382600)
internal val Res.string.chat_tool_action_unknown: StringResource by lazy {
      StringResource("string:chat_tool_action_unknown", "chat_tool_action_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13159, 44),
      ))
    }

@delegate:ResourceContentHash(-272291495)
internal val Res.string.chat_tool_action_update: StringResource by lazy {
      StringResource("string:chat_tool_action_update", "chat_tool_action_update", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13204, 39),
      ))
    }

@delegate:ResourceContentHash(798044013)
internal val Res.string.chat_tool_action_upsert: StringResource by lazy {
      StringResource("string:chat_tool_action_upsert", "chat_tool_action_upsert", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13244, 39),
      ))
    }

@delegate:ResourceContentHash(-1914685430)
internal val Res.string.chat_tool_activity_asked: StringResource by lazy {
      StringResource("string:chat_tool_activity_asked", "chat_tool_activity_asked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13284, 52),
      ))
    }

@delegate:ResourceContentHash(2113627573)
internal val Res.string.chat_tool_activity_chronology: StringResource by lazy {
      StringResource("string:chat_tool_activity_chronology", "chat_tool_activity_chronology", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13337, 65),
      ))
    }

@delegate:ResourceContentHash(-34175827)
internal val Res.string.chat_tool_activity_read_format: StringResource by lazy {
      StringResource("string:chat_tool_activity_read_format", "chat_tool_activity_read_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13403, 50),
      ))
    }

@delegate:ResourceContentHash(-2069747483)
internal val Res.string.chat_tool_activity_reading_format: StringResource by lazy {
      StringResource("string:chat_tool_activity_reading_format", "chat_tool_activity_reading_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13454, 57),
      ))
    }

@delegate:ResourceContentHash(1634800050)
internal val Res.string.chat_tool_activity_story: StringResource by lazy {
      StringResource("string:chat_tool_activity_story", "chat_tool_activity_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13512, 52),
      ))
    }

@delegate:ResourceContentHash(-1695380575)
internal val Res.string.chat_tool_activity_subject_format: StringResource by lazy {
      StringResource("string:chat_tool_activity_subject_format", "chat_tool_activity_subject_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13565, 73),
      ))
    }

@delegate:ResourceContentHash(-900717663)
internal val Res.string.chat_tool_arc_role_ally: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_ally", "chat_tool_arc_role_ally", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13639, 51),
      ))
    }

@delegate:ResourceContentHash(498792437)
internal val Res.string.chat_tool_arc_role_antagonist: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_antagonist", "chat_tool_arc_role_antagonist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13691, 65),
      ))
    }

@delegate:ResourceContentHash(-1866014030)
internal val Res.string.chat_tool_arc_role_deuteragonist: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_deuteragonist", "chat_tool_arc_role_deuteragonist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13757, 72),
      ))
    }

@delegate:ResourceContentHash(669262097)
internal val Res.string.chat_tool_arc_role_foil: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_foil", "chat_tool_arc_role_foil", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13830, 51),
      ))
    }

@delegate:ResourceContentHash(-2030069643)
internal val Res.string.chat_tool_arc_role_love_interest: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_love_interest", "chat_tool_arc_role_love_interest", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13882, 72),
      ))
    }

@delegate:ResourceContentHash(-342297014)
internal val Res.string.chat_tool_arc_role_mentor: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_mentor", "chat_tool_arc_role_mentor", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13955, 53),
      ))
    }

@delegate:ResourceContentHash(182717787)
internal val Res.string.chat_tool_arc_role_protagonist: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_protagonist", "chat_tool_arc_role_protagonist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14009, 66),
      ))
    }

@delegate:ResourceContentHash(-899215839)
internal val Res.string.chat_tool_arc_role_sidekick: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_sidekick", "chat_tool_arc_role_sidekick", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14076, 59),
      ))
    }

@delegate:ResourceContentHash(24386127)
internal val Res.string.chat_tool_arc_role_supporting: StringResource by lazy {
      StringResource("string:chat_tool_arc_role_supporting", "chat_tool_arc_role_supporting", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14136, 49),
      ))
    }

@delegate:ResourceContentHash(388523746)
internal val Res.string.chat_tool_badge_created: StringResource by lazy {
      StringResource("string:chat_tool_badge_created", "chat_tool_badge_created", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14186, 51),
      ))
    }

@delegate:ResourceContentHash(1994047646)
internal val Res.string.chat_tool_badge_kind_format: StringResource by lazy {
      StringResource("string:chat_tool_badge_kind_format", "chat_tool_badge_kind_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14238, 67),
      ))
    }

@delegate:ResourceContentHash(-1407157500)
internal val Res.string.chat_tool_badge_revised: StringResource by lazy {
      StringResource("string:chat_tool_badge_revised", "chat_tool_badge_revised", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14306, 51),
      ))
    }

@delegate:ResourceContentHash(-819638421)
internal val Res.string.chat_tool_badge_saved: StringResource by lazy {
      StringResource("string:chat_tool_badge_saved", "chat_tool_badge_saved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14358, 45),
      ))
    }

@delegate:ResourceContentHash(-211266203)
internal val Res.string.chat_tool_batch_header_uniform_format: StringResource by lazy {
      StringResource("string:chat_tool_batch_header_uniform_format", "chat_tool_batch_header_uniform_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14404, 97),
      ))
    }

@delegate:ResourceContentHash(-381608817)
internal val Res.string.chat_tool_call_retrying: StringResource by lazy {
      StringResource("string:chat_tool_call_retrying", "chat_tool_call_retrying", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14502, 51),
      ))
    }

@delegate:ResourceContentHash(1589163202)
internal val Res.string.chat_tool_chapter_append_label: StringResource by lazy {
      StringResource("string:chat_tool_chapter_append_label", "chat_tool_chapter_append_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14554, 58),
      ))
    }

@delegate:ResourceContentHash(1862793854)
internal val Res.string.chat_tool_chapter_edit_removed_clipped: StringResource by lazy {
      StringResource("string:chat_tool_chapter_edit_removed_clipped", "chat_tool_chapter_edit_removed_clipped", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14613, 86),
      ))
    }

@delegate:ResourceContentHash(1590039051)
internal val Res.string.chat_tool_chapter_edit_removed_format: StringResource by lazy {
      StringResource("string:chat_tool_chapter_edit_removed_format", "chat_tool_chapter_edit_removed_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14700, 81),
      ))
    }

@delegate:ResourceContentHash(-1544527318)
internal val Res.string.chat_tool_chapter_edit_review: StringResource by lazy {
      StringResource("string:chat_tool_chapter_edit_review", "chat_tool_chapter_edit_review", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14782, 65),
      ))
    }

@delegate:ResourceContentHash(309629214)
internal val Res.string.chat_tool_chapter_edit_span_format: StringResource by lazy {
      StringResource("string:chat_tool_chapter_edit_span_format", "chat_tool_chapter_edit_span_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14848, 82),
      ))
    }

@delegate:ResourceContentHash(1714468377)
internal val Res.string.chat_tool_chapter_edit_total_format: StringResource by lazy {
      StringResource("string:chat_tool_chapter_edit_total_format", "chat_tool_chapter_edit_total_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14931, 75),
      ))
    }

internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  map.put("chat_slash_cmd_flash_command", Res.string.chat_slash_cmd_flash_command)
  map.put("chat_slash_cmd_flash_description", Res.string.chat_slash_cmd_flash_description)
  map.put("chat_slash_cmd_flash_label", Res.string.chat_slash_cmd_flash_label)
  map.put("chat_starter_a11y_close", Res.string.chat_starter_a11y_close)
  map.put("chat_starter_action_use_premise", Res.string.chat_starter_action_use_premise)
  map.put("chat_starter_action_write_scene", Res.string.chat_starter_action_write_scene)
  map.put("chat_starter_dialog_subtitle", Res.string.chat_starter_dialog_subtitle)
  map.put("chat_starter_dialog_subtitle_story", Res.string.chat_starter_dialog_subtitle_story)
  map.put("chat_starter_dialog_title", Res.string.chat_starter_dialog_title)
  map.put("chat_starter_dialog_title_story", Res.string.chat_starter_dialog_title_story)
  map.put("chat_starter_empty_chat", Res.string.chat_starter_empty_chat)
  map.put("chat_starter_empty_story", Res.string.chat_starter_empty_story)
  map.put("chat_starter_expand_more", Res.string.chat_starter_expand_more)
  map.put("chat_starter_footer_hint", Res.string.chat_starter_footer_hint)
  map.put("chat_starter_help_link", Res.string.chat_starter_help_link)
  map.put("chat_starter_help_link_story", Res.string.chat_starter_help_link_story)
  map.put("chat_starter_section_all", Res.string.chat_starter_section_all)
  map.put("chat_starter_section_featured", Res.string.chat_starter_section_featured)
  map.put("chat_story_canvas_approve_all", Res.string.chat_story_canvas_approve_all)
  map.put("chat_story_canvas_bubble_a11y", Res.string.chat_story_canvas_bubble_a11y)
  map.put("chat_story_canvas_close", Res.string.chat_story_canvas_close)
  map.put("chat_story_canvas_count_selected", Res.string.chat_story_canvas_count_selected)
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
  map.put("chat_task_completed_duration_format", Res.string.chat_task_completed_duration_format)
  map.put("chat_task_duration_hours_minutes_seconds_format", Res.string.chat_task_duration_hours_minutes_seconds_format)
  map.put("chat_task_duration_minutes_seconds_format", Res.string.chat_task_duration_minutes_seconds_format)
  map.put("chat_task_duration_seconds_format", Res.string.chat_task_duration_seconds_format)
  map.put("chat_task_duration_under_second", Res.string.chat_task_duration_under_second)
  map.put("chat_timeline_error_description", Res.string.chat_timeline_error_description)
  map.put("chat_timeline_error_title", Res.string.chat_timeline_error_title)
  map.put("chat_timeline_loading", Res.string.chat_timeline_loading)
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
  map.put("chat_tool_chapter_append_label", Res.string.chat_tool_chapter_append_label)
  map.put("chat_tool_chapter_edit_removed_clipped", Res.string.chat_tool_chapter_edit_removed_clipped)
  map.put("chat_tool_chapter_edit_removed_format", Res.string.chat_tool_chapter_edit_removed_format)
  map.put("chat_tool_chapter_edit_review", Res.string.chat_tool_chapter_edit_review)
  map.put("chat_tool_chapter_edit_span_format", Res.string.chat_tool_chapter_edit_span_format)
  map.put("chat_tool_chapter_edit_total_format", Res.string.chat_tool_chapter_edit_total_format)
}

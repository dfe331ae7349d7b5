/*
 * String accessors of clientchat (part 6 of the commonMain set).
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
 * Folder prefix for every ResourceItem path in this file. It ends in a slash, so
 * "${MD}values/strings.commonMain.cvr" joins into one path with a single separator between the
 * folder and "values". Being private and const, it is visible only inside this file and is inlined
 * at each use, so changing it here moves every accessor below to the new folder at once.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-1310981938)
internal val Res.string.chat_tool_trace_none_yet: StringResource by lazy {
      // The first argument is the id with a "string:" prefix and the second is the bare key; in
      // every entry here both repeat the property name. The lazy block runs only on first read.
      // Kotlin's default lazy mode is synchronized, so concurrent first reads still share one
      // instance. The single ResourceItem has an empty qualifier set, so no locale or theme
      // qualifier narrows it. Offset 27590 and size 44 cover bytes 27590 through 27633 of the
      // file.
      StringResource("string:chat_tool_trace_none_yet", "chat_tool_trace_none_yet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27590, 44),
      ))
    }

/**
 * The receiver Res.string is never used inside the lazy block. This is a top-level delegated
 * extension property, so every access, whatever the receiver, goes through one shared delegate.
 */
@delegate:ResourceContentHash(725997297)
internal val Res.string.chat_tool_trace_search_failed: StringResource by lazy {
      // 27635 = 27590 + 44 + 1. Each entry starts one byte past the end of the one before it,
      // which leaves a single separator byte between lines of the .cvr file. If an earlier line
      // grows, every later offset must shift with it. Otherwise this read and the ones after it
      // would cut across line boundaries.
      StringResource("string:chat_tool_trace_search_failed", "chat_tool_trace_search_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27635, 61),
      ))
    }

@delegate:ResourceContentHash(3948776)
internal val Res.string.chat_tool_trace_searched_format: StringResource by lazy {
      // Covers bytes 27697 through 27771, 75 bytes. The next entry starts at 27773 = 27697 + 75 +
      // 1, the same one-byte gap.
      StringResource("string:chat_tool_trace_searched_format", "chat_tool_trace_searched_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27697, 75),
      ))
    }

@delegate:ResourceContentHash(-974594354)
internal val Res.string.chat_tool_trace_searched_plain_format: StringResource by lazy {
      // 65 bytes from 27773, so the last byte read is 27837. 27838 is the separator before the
      // next entry at 27839.
      StringResource("string:chat_tool_trace_searched_plain_format", "chat_tool_trace_searched_plain_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27773, 65),
      ))
    }

@delegate:ResourceContentHash(922399133)
internal val Res.string.chat_tool_trace_searching: StringResource by lazy {
      // 27839 + 49 + 1 = 27889, where the next accessor begins. Size is the byte length of the
      // stored line, so an edit to this text changes both this size and every later offset.
      StringResource("string:chat_tool_trace_searching", "chat_tool_trace_searching", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27839, 49),
      ))
    }

@delegate:ResourceContentHash(2133036388)
internal val Res.string.chat_tool_trace_searching_format: StringResource by lazy {
      // 68 bytes at 27889 end at 27956, leaving 27957 as the separator before 27958.
      StringResource("string:chat_tool_trace_searching_format", "chat_tool_trace_searching_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27889, 68),
      ))
    }

@delegate:ResourceContentHash(1578853645)
internal val Res.string.chat_tool_working_creating_format: StringResource by lazy {
      // This and the next four working entries each have size 65 or 60. Equal sizes here mean only
      // equal stored lengths, not equal text.
      StringResource("string:chat_tool_working_creating_format", "chat_tool_working_creating_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27958, 65),
      ))
    }

@delegate:ResourceContentHash(427901457)
internal val Res.string.chat_tool_working_fetching_format: StringResource by lazy {
      // 28024 = 27958 + 65 + 1; the read covers 28024 through 28088.
      StringResource("string:chat_tool_working_fetching_format", "chat_tool_working_fetching_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28024, 65),
      ))
    }

@delegate:ResourceContentHash(1512233787)
internal val Res.string.chat_tool_working_generic: StringResource by lazy {
      // 49 bytes at 28090, ending at 28138; the next entry starts at 28140.
      StringResource("string:chat_tool_working_generic", "chat_tool_working_generic", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28090, 49),
      ))
    }

@delegate:ResourceContentHash(-1379591210)
internal val Res.string.chat_tool_working_reading_format: StringResource by lazy {
      // 60 bytes at 28140, so 28140 + 60 + 1 = 28201 for the accessor below.
      StringResource("string:chat_tool_working_reading_format", "chat_tool_working_reading_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28140, 60),
      ))
    }

@delegate:ResourceContentHash(1275048881)
internal val Res.string.chat_tool_working_removing_format: StringResource by lazy {
      StringResource("string:chat_tool_working_removing_format", "chat_tool_working_removing_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28201, 65),
      ))
    }

@delegate:ResourceContentHash(1089666293)
internal val Res.string.chat_tool_working_revising_format: StringResource by lazy {
      // 28267 = 28201 + 65 + 1. The revising entry follows removing in the file as well as in this
      // source, so byte order and declaration order agree.
      StringResource("string:chat_tool_working_revising_format", "chat_tool_working_revising_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28267, 65),
      ))
    }

@delegate:ResourceContentHash(-1822065555)
internal val Res.string.chat_tool_working_saving_format: StringResource by lazy {
      // 59 bytes from 28333 end at 28391; 28392 is the gap byte.
      StringResource("string:chat_tool_working_saving_format", "chat_tool_working_saving_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28333, 59),
      ))
    }

@delegate:ResourceContentHash(530127422)
internal val Res.string.chat_tool_write_held: StringResource by lazy {
      // 72 bytes at 28393, so the next entry starts at 28393 + 72 + 1 = 28466.
      StringResource("string:chat_tool_write_held", "chat_tool_write_held", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28393, 72),
      ))
    }

@delegate:ResourceContentHash(-2098363435)
internal val Res.string.chat_touch_model_sheet_title: StringResource by lazy {
      // 44 bytes, the same size as chat_tool_trace_none_yet at the top; sizes recur across
      // unrelated keys.
      StringResource("string:chat_touch_model_sheet_title", "chat_touch_model_sheet_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28466, 44),
      ))
    }

@delegate:ResourceContentHash(1254514943)
internal val Res.string.chat_touch_more_sheet_title: StringResource by lazy {
      StringResource("string:chat_touch_more_sheet_title", "chat_touch_more_sheet_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28511, 43),
      ))
    }

@delegate:ResourceContentHash(702483690)
internal val Res.string.chat_touch_more_voice_model_description: StringResource by lazy {
      // 107 bytes, the longest chat entry in this part, covering 28555 through 28661. The next
      // offset is 28555 + 107 + 1 = 28663.
      StringResource("string:chat_touch_more_voice_model_description", "chat_touch_more_voice_model_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28555, 107),
      ))
    }

@delegate:ResourceContentHash(2094687047)
internal val Res.string.chat_touch_more_voice_model_label: StringResource by lazy {
      StringResource("string:chat_touch_more_voice_model_label", "chat_touch_more_voice_model_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28663, 57),
      ))
    }

@delegate:ResourceContentHash(-1415703843)
internal val Res.string.chat_untitled_story: StringResource by lazy {
      // 28721 = 28663 + 57 + 1, and 47 bytes run to 28767.
      StringResource("string:chat_untitled_story", "chat_untitled_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28721, 47),
      ))
    }

@delegate:ResourceContentHash(-1175658141)
internal val Res.string.chat_usage_limit_later: StringResource by lazy {
      // This and the next entry both take 98 bytes, at 28769 through 28866 and 28868 through
      // 28965. Equal sizes do not imply equal text.
      StringResource("string:chat_usage_limit_later", "chat_usage_limit_later", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28769, 98),
      ))
    }

@delegate:ResourceContentHash(1266410531)
internal val Res.string.chat_usage_limit_today: StringResource by lazy {
      StringResource("string:chat_usage_limit_today", "chat_usage_limit_today", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28868, 98),
      ))
    }

@delegate:ResourceContentHash(1497975786)
internal val Res.string.chat_usage_limit_unknown: StringResource by lazy {
      // 28967 = 28868 + 98 + 1, and 92 bytes end at 29058.
      StringResource("string:chat_usage_limit_unknown", "chat_usage_limit_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28967, 92),
      ))
    }

@delegate:ResourceContentHash(-1343698205)
internal val Res.string.chat_workspace_default_title: StringResource by lazy {
      // 48 bytes at 29060; the two dock entries follow at 29109 and 29177.
      StringResource("string:chat_workspace_default_title", "chat_workspace_default_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29060, 48),
      ))
    }

@delegate:ResourceContentHash(399306169)
internal val Res.string.chat_workspace_dock_above_input: StringResource by lazy {
      StringResource("string:chat_workspace_dock_above_input", "chat_workspace_dock_above_input", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29109, 67),
      ))
    }

@delegate:ResourceContentHash(948728109)
internal val Res.string.chat_workspace_dock_above_messages: StringResource by lazy {
      // 74 bytes from 29177 end at 29250. The dashboard group then starts at 29252 = 29177 + 74 +
      // 1.
      StringResource("string:chat_workspace_dock_above_messages", "chat_workspace_dock_above_messages", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29177, 74),
      ))
    }

@delegate:ResourceContentHash(117248159)
internal val Res.string.dashboard_chats_empty_cta: StringResource by lazy {
      // First dashboard entry. The single-byte stride continues across the change of prefix, so
      // the .cvr file is one run of lines whichever key group they belong to.
      StringResource("string:dashboard_chats_empty_cta", "dashboard_chats_empty_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29252, 49),
      ))
    }

@delegate:ResourceContentHash(1615583310)
internal val Res.string.dashboard_chats_empty_line: StringResource by lazy {
      StringResource("string:dashboard_chats_empty_line", "dashboard_chats_empty_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29302, 54),
      ))
    }

@delegate:ResourceContentHash(1174574435)
internal val Res.string.dashboard_chats_load_error: StringResource by lazy {
      // 70 bytes at 29357 end at 29426; 29428 = 29357 + 70 + 1.
      StringResource("string:dashboard_chats_load_error", "dashboard_chats_load_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29357, 70),
      ))
    }

@delegate:ResourceContentHash(1255271152)
internal val Res.string.dashboard_chats_loading: StringResource by lazy {
      StringResource("string:dashboard_chats_loading", "dashboard_chats_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29428, 47),
      ))
    }

@delegate:ResourceContentHash(1409924732)
internal val Res.string.dashboard_chats_masthead_eyebrow: StringResource by lazy {
      StringResource("string:dashboard_chats_masthead_eyebrow", "dashboard_chats_masthead_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29476, 56),
      ))
    }

@delegate:ResourceContentHash(241459904)
internal val Res.string.dashboard_chats_masthead_eyebrow_archive: StringResource by lazy {
      // Each archive variant sits right after its plain counterpart here. Eyebrow is at 29476 (56
      // bytes), then archive at 29533 = 29476 + 56 + 1.
      StringResource("string:dashboard_chats_masthead_eyebrow_archive", "dashboard_chats_masthead_eyebrow_archive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29533, 60),
      ))
    }

@delegate:ResourceContentHash(134470099)
internal val Res.string.dashboard_chats_masthead_synopsis: StringResource by lazy {
      // 101 bytes at 29594 run to 29694. The archive synopsis is 81 bytes at 29696, so the two
      // variants differ by 20 stored bytes.
      StringResource("string:dashboard_chats_masthead_synopsis", "dashboard_chats_masthead_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29594, 101),
      ))
    }

@delegate:ResourceContentHash(549449084)
internal val Res.string.dashboard_chats_masthead_synopsis_archive: StringResource by lazy {
      StringResource("string:dashboard_chats_masthead_synopsis_archive", "dashboard_chats_masthead_synopsis_archive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29696, 81),
      ))
    }

@delegate:ResourceContentHash(-43395306)
internal val Res.string.dashboard_chats_search_placeholder: StringResource by lazy {
      StringResource("string:dashboard_chats_search_placeholder", "dashboard_chats_search_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29778, 62),
      ))
    }

@delegate:ResourceContentHash(-230500740)
internal val Res.string.dashboard_chats_search_placeholder_archive: StringResource by lazy {
      // 82 bytes at 29841 end at 29922, and the title follows at 29924.
      StringResource("string:dashboard_chats_search_placeholder_archive", "dashboard_chats_search_placeholder_archive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29841, 82),
      ))
    }

@delegate:ResourceContentHash(-239086829)
internal val Res.string.dashboard_chats_title: StringResource by lazy {
      // 37 bytes, the shortest entry in this part, covering 29924 through 29960.
      StringResource("string:dashboard_chats_title", "dashboard_chats_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29924, 37),
      ))
    }

@delegate:ResourceContentHash(820734825)
internal val Res.string.dashboard_sidebar_chip_chapter_format: StringResource by lazy {
      StringResource("string:dashboard_sidebar_chip_chapter_format", "dashboard_sidebar_chip_chapter_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29962, 61),
      ))
    }

@delegate:ResourceContentHash(-1189069505)
internal val Res.string.dashboard_sidebar_chip_volume_format: StringResource by lazy {
      // 30024 = 29962 + 61 + 1, and 60 bytes end at 30083.
      StringResource("string:dashboard_sidebar_chip_volume_format", "dashboard_sidebar_chip_volume_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30024, 60),
      ))
    }

@delegate:ResourceContentHash(35707220)
internal val Res.string.dashboard_sidebar_new_chat: StringResource by lazy {
      StringResource("string:dashboard_sidebar_new_chat", "dashboard_sidebar_new_chat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30085, 46),
      ))
    }

@delegate:ResourceContentHash(-1353507235)
internal val Res.string.dashboard_sidebar_new_chat_a11y: StringResource by lazy {
      // 63 bytes at 30132 end at 30194. The sample_cm group begins at 30196 = 30132 + 63 + 1.
      StringResource("string:dashboard_sidebar_new_chat_a11y", "dashboard_sidebar_new_chat_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30132, 63),
      ))
    }

@delegate:ResourceContentHash(1055640749)
internal val Res.string.sample_cm_blurb: StringResource by lazy {
      // The sample_cm group spans 30196 through 31585, which is 1390 bytes including separators.
      // Its sample_df twin below spans exactly the same length.
      StringResource("string:sample_cm_blurb", "sample_cm_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30196, 71),
      ))
    }

@delegate:ResourceContentHash(-625547911)
internal val Res.string.sample_cm_chat_prompt: StringResource by lazy {
      StringResource("string:sample_cm_chat_prompt", "sample_cm_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30268, 85),
      ))
    }

@delegate:ResourceContentHash(596057598)
internal val Res.string.sample_cm_eyebrow: StringResource by lazy {
      // 41 bytes at 30354. The pN blocks then start at 30396 = 30354 + 41 + 1.
      StringResource("string:sample_cm_eyebrow", "sample_cm_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30354, 41),
      ))
    }

@delegate:ResourceContentHash(-1994436770)
internal val Res.string.sample_cm_p1_blurb: StringResource by lazy {
      // Each pN block of blurb, prompt and title has sizes 70, 103 and 54, so it spans 70 + 103 +
      // 54 + 3 = 230 bytes with separators. For example, p2_blurb at 30626 is 30396 + 230. The
      // same stride puts p3, p4 and p5 at 30856, 31086 and 31316.
      StringResource("string:sample_cm_p1_blurb", "sample_cm_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30396, 70),
      ))
    }

@delegate:ResourceContentHash(-1106243230)
internal val Res.string.sample_cm_p1_prompt: StringResource by lazy {
      // 103 bytes from 30467 end at 30569, and the title follows at 30467 + 103 + 1 = 30571.
      StringResource("string:sample_cm_p1_prompt", "sample_cm_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30467, 103),
      ))
    }

@delegate:ResourceContentHash(43429427)
internal val Res.string.sample_cm_p1_title: StringResource by lazy {
      StringResource("string:sample_cm_p1_title", "sample_cm_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30571, 54),
      ))
    }

@delegate:ResourceContentHash(-895500994)
internal val Res.string.sample_cm_p2_blurb: StringResource by lazy {
      StringResource("string:sample_cm_p2_blurb", "sample_cm_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30626, 70),
      ))
    }

@delegate:ResourceContentHash(1979481951)
internal val Res.string.sample_cm_p2_prompt: StringResource by lazy {
      StringResource("string:sample_cm_p2_prompt", "sample_cm_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30697, 103),
      ))
    }

@delegate:ResourceContentHash(1993750824)
internal val Res.string.sample_cm_p2_title: StringResource by lazy {
      // 30801 = 30697 + 103 + 1, as in every pN block. A length change in any prompt line would
      // break this stride for all later blocks.
      StringResource("string:sample_cm_p2_title", "sample_cm_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30801, 54),
      ))
    }

@delegate:ResourceContentHash(203434782)
internal val Res.string.sample_cm_p3_blurb: StringResource by lazy {
      StringResource("string:sample_cm_p3_blurb", "sample_cm_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30856, 70),
      ))
    }

@delegate:ResourceContentHash(770239836)
internal val Res.string.sample_cm_p3_prompt: StringResource by lazy {
      StringResource("string:sample_cm_p3_prompt", "sample_cm_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30927, 103),
      ))
    }

@delegate:ResourceContentHash(-350900841)
internal val Res.string.sample_cm_p3_title: StringResource by lazy {
      StringResource("string:sample_cm_p3_title", "sample_cm_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31031, 54),
      ))
    }

@delegate:ResourceContentHash(-1955225037)
internal val Res.string.sample_cm_p4_blurb: StringResource by lazy {
      StringResource("string:sample_cm_p4_blurb", "sample_cm_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31086, 70),
      ))
    }

@delegate:ResourceContentHash(-439002279)
internal val Res.string.sample_cm_p4_prompt: StringResource by lazy {
      StringResource("string:sample_cm_p4_prompt", "sample_cm_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31157, 103),
      ))
    }

@delegate:ResourceContentHash(1599377311)
internal val Res.string.sample_cm_p4_title: StringResource by lazy {
      // 31261 = 31157 + 103 + 1, the fourth repetition of the 230-byte block layout.
      StringResource("string:sample_cm_p4_title", "sample_cm_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31261, 54),
      ))
    }

@delegate:ResourceContentHash(-856289261)
internal val Res.string.sample_cm_p5_blurb: StringResource by lazy {
      StringResource("string:sample_cm_p5_blurb", "sample_cm_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31316, 70),
      ))
    }

@delegate:ResourceContentHash(-1648244394)
internal val Res.string.sample_cm_p5_prompt: StringResource by lazy {
      StringResource("string:sample_cm_p5_prompt", "sample_cm_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31387, 103),
      ))
    }

@delegate:ResourceContentHash(-745274354)
internal val Res.string.sample_cm_p5_title: StringResource by lazy {
      StringResource("string:sample_cm_p5_title", "sample_cm_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31491, 54),
      ))
    }

@delegate:ResourceContentHash(173365771)
internal val Res.string.sample_cm_title: StringResource by lazy {
      // 39 bytes at 31546 run to 31584, closing the cm group. The df group starts at 31586.
      StringResource("string:sample_cm_title", "sample_cm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31546, 39),
      ))
    }

@delegate:ResourceContentHash(-1622665074)
internal val Res.string.sample_df_blurb: StringResource by lazy {
      // The df sizes match the cm sizes one for one, so each df entry sits exactly 1390 bytes
      // after its cm counterpart. For example, sample_df_p1_blurb at 31786 is 30396 + 1390.
      StringResource("string:sample_df_blurb", "sample_df_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31586, 71),
      ))
    }

@delegate:ResourceContentHash(1702069338)
internal val Res.string.sample_df_chat_prompt: StringResource by lazy {
      StringResource("string:sample_df_chat_prompt", "sample_df_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31658, 85),
      ))
    }

@delegate:ResourceContentHash(1340532966)
internal val Res.string.sample_df_eyebrow: StringResource by lazy {
      StringResource("string:sample_df_eyebrow", "sample_df_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31744, 41),
      ))
    }

@delegate:ResourceContentHash(-648390228)
internal val Res.string.sample_df_p1_blurb: StringResource by lazy {
      StringResource("string:sample_df_p1_blurb", "sample_df_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31786, 70),
      ))
    }

@delegate:ResourceContentHash(-235047552)
internal val Res.string.sample_df_p1_prompt: StringResource by lazy {
      // 31857 = 30467 + 1390, the cm prompt offset shifted by the length of the cm group.
      StringResource("string:sample_df_p1_prompt", "sample_df_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31857, 103),
      ))
    }

@delegate:ResourceContentHash(-1251985831)
internal val Res.string.sample_df_p1_title: StringResource by lazy {
      StringResource("string:sample_df_p1_title", "sample_df_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31961, 54),
      ))
    }

@delegate:ResourceContentHash(450545548)
internal val Res.string.sample_df_p2_blurb: StringResource by lazy {
      StringResource("string:sample_df_p2_blurb", "sample_df_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32016, 70),
      ))
    }

@delegate:ResourceContentHash(-1444289667)
internal val Res.string.sample_df_p2_prompt: StringResource by lazy {
      StringResource("string:sample_df_p2_prompt", "sample_df_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32087, 103),
      ))
    }

@delegate:ResourceContentHash(698335566)
internal val Res.string.sample_df_p2_title: StringResource by lazy {
      StringResource("string:sample_df_p2_title", "sample_df_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32191, 54),
      ))
    }

@delegate:ResourceContentHash(1549481324)
internal val Res.string.sample_df_p3_blurb: StringResource by lazy {
      StringResource("string:sample_df_p3_blurb", "sample_df_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32246, 70),
      ))
    }

@delegate:ResourceContentHash(1641435514)
internal val Res.string.sample_df_p3_prompt: StringResource by lazy {
      StringResource("string:sample_df_p3_prompt", "sample_df_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32317, 103),
      ))
    }

@delegate:ResourceContentHash(-1646316099)
internal val Res.string.sample_df_p3_title: StringResource by lazy {
      // 32421 = 31031 + 1390, and 54 bytes end at 32474.
      StringResource("string:sample_df_p3_title", "sample_df_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32421, 54),
      ))
    }

@delegate:ResourceContentHash(-609178495)
internal val Res.string.sample_df_p4_blurb: StringResource by lazy {
      StringResource("string:sample_df_p4_blurb", "sample_df_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32476, 70),
      ))
    }

@delegate:ResourceContentHash(432193399)
internal val Res.string.sample_df_p4_prompt: StringResource by lazy {
      StringResource("string:sample_df_p4_prompt", "sample_df_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32547, 103),
      ))
    }

@delegate:ResourceContentHash(303962053)
internal val Res.string.sample_df_p4_title: StringResource by lazy {
      StringResource("string:sample_df_p4_title", "sample_df_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32651, 54),
      ))
    }

@delegate:ResourceContentHash(489757281)
internal val Res.string.sample_df_p5_blurb: StringResource by lazy {
      StringResource("string:sample_df_p5_blurb", "sample_df_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32706, 70),
      ))
    }

@delegate:ResourceContentHash(-777048716)
internal val Res.string.sample_df_p5_prompt: StringResource by lazy {
      // 32777 = 32706 + 70 + 1, and 103 bytes end at 32879.
      StringResource("string:sample_df_p5_prompt", "sample_df_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32777, 103),
      ))
    }

@delegate:ResourceContentHash(-2040689612)
internal val Res.string.sample_df_p5_title: StringResource by lazy {
      StringResource("string:sample_df_p5_title", "sample_df_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32881, 54),
      ))
    }

@delegate:ResourceContentHash(2127117825)
internal val Res.string.sample_df_title: StringResource by lazy {
      // 39 bytes at 32936 end at 32974. The extra group starts at 32976, which closes the df group
      // at 1390 bytes as well.
      StringResource("string:sample_df_title", "sample_df_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32936, 39),
      ))
    }

@delegate:ResourceContentHash(-167667224)
internal val Res.string.sample_extra_coming_of_age_blurb: StringResource by lazy {
      // The extra group uses its own sizes, 88, 106, 58, 87 and 124, so the cm and df stride does
      // not carry over to it.
      StringResource("string:sample_extra_coming_of_age_blurb", "sample_extra_coming_of_age_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32976, 88),
      ))
    }

@delegate:ResourceContentHash(66512328)
internal val Res.string.sample_extra_coming_of_age_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_chat_prompt", "sample_extra_coming_of_age_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33065, 106),
      ))
    }

@delegate:ResourceContentHash(-189857962)
internal val Res.string.sample_extra_coming_of_age_eyebrow: StringResource by lazy {
      // 33172 = 33065 + 106 + 1, and 58 bytes end at 33229.
      StringResource("string:sample_extra_coming_of_age_eyebrow", "sample_extra_coming_of_age_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33172, 58),
      ))
    }

@delegate:ResourceContentHash(-1248725808)
internal val Res.string.sample_extra_coming_of_age_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p1_blurb", "sample_extra_coming_of_age_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33231, 87),
      ))
    }

@delegate:ResourceContentHash(1495656649)
internal val Res.string.sample_extra_coming_of_age_p1_prompt: StringResource by lazy {
      // 124 bytes, the longest entry in this part. It starts at 33319 = 33231 + 87 + 1 and ends at
      // byte 33442. It is the last accessor declared here.
      StringResource("string:sample_extra_coming_of_age_p1_prompt", "sample_extra_coming_of_age_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33319, 124),
      ))
    }

/**
 * Files the 83 accessors declared above into the caller's map under their bare keys and returns
 * nothing. Each put reads its accessor, which runs the lazy block if it has not run yet. So one
 * call builds every StringResource here, and later direct reads return those same instances.
 * MutableMap.put replaces any existing value for a key, so a key already in the map is overwritten
 * by this call. The keys within this function are all distinct.
 */
internal fun _collectCommonMainString6Resources(map: MutableMap<String, StringResource>) {
  // The key is a plain string, so the compiler does not check it against the property name. A typo
  // would file the resource under the wrong name for lookups in the map while direct property
  // access kept working.
  map.put("chat_tool_trace_none_yet", Res.string.chat_tool_trace_none_yet)
  map.put("chat_tool_trace_search_failed", Res.string.chat_tool_trace_search_failed)
  // Puts follow the declaration order. That order shows in the result only if the caller's map
  // keeps insertion order, as LinkedHashMap does.
  map.put("chat_tool_trace_searched_format", Res.string.chat_tool_trace_searched_format)
  map.put("chat_tool_trace_searched_plain_format", Res.string.chat_tool_trace_searched_plain_format)
  map.put("chat_tool_trace_searching", Res.string.chat_tool_trace_searching)
  map.put("chat_tool_trace_searching_format", Res.string.chat_tool_trace_searching_format)
  map.put("chat_tool_working_creating_format", Res.string.chat_tool_working_creating_format)
  map.put("chat_tool_working_fetching_format", Res.string.chat_tool_working_fetching_format)
  map.put("chat_tool_working_generic", Res.string.chat_tool_working_generic)
  map.put("chat_tool_working_reading_format", Res.string.chat_tool_working_reading_format)
  map.put("chat_tool_working_removing_format", Res.string.chat_tool_working_removing_format)
  map.put("chat_tool_working_revising_format", Res.string.chat_tool_working_revising_format)
  map.put("chat_tool_working_saving_format", Res.string.chat_tool_working_saving_format)
  // The value expression reads the extension property on Res.string, the same delegate the rest of
  // the code uses, so no separate copy is created for the map.
  map.put("chat_tool_write_held", Res.string.chat_tool_write_held)
  map.put("chat_touch_model_sheet_title", Res.string.chat_touch_model_sheet_title)
  map.put("chat_touch_more_sheet_title", Res.string.chat_touch_more_sheet_title)
  map.put("chat_touch_more_voice_model_description", Res.string.chat_touch_more_voice_model_description)
  map.put("chat_touch_more_voice_model_label", Res.string.chat_touch_more_voice_model_label)
  map.put("chat_untitled_story", Res.string.chat_untitled_story)
  map.put("chat_usage_limit_later", Res.string.chat_usage_limit_later)
  map.put("chat_usage_limit_today", Res.string.chat_usage_limit_today)
  map.put("chat_usage_limit_unknown", Res.string.chat_usage_limit_unknown)
  map.put("chat_workspace_default_title", Res.string.chat_workspace_default_title)
  map.put("chat_workspace_dock_above_input", Res.string.chat_workspace_dock_above_input)
  map.put("chat_workspace_dock_above_messages", Res.string.chat_workspace_dock_above_messages)
  // The dashboard keys start here, in the same order as their accessors. Adding an accessor above
  // without a matching put leaves it out of the map, though direct property reads still work.
  map.put("dashboard_chats_empty_cta", Res.string.dashboard_chats_empty_cta)
  map.put("dashboard_chats_empty_line", Res.string.dashboard_chats_empty_line)
  map.put("dashboard_chats_load_error", Res.string.dashboard_chats_load_error)
  map.put("dashboard_chats_loading", Res.string.dashboard_chats_loading)
  map.put("dashboard_chats_masthead_eyebrow", Res.string.dashboard_chats_masthead_eyebrow)
  map.put("dashboard_chats_masthead_eyebrow_archive", Res.string.dashboard_chats_masthead_eyebrow_archive)
  map.put("dashboard_chats_masthead_synopsis", Res.string.dashboard_chats_masthead_synopsis)
  map.put("dashboard_chats_masthead_synopsis_archive", Res.string.dashboard_chats_masthead_synopsis_archive)
  map.put("dashboard_chats_search_placeholder", Res.string.dashboard_chats_search_placeholder)
  map.put("dashboard_chats_search_placeholder_archive", Res.string.dashboard_chats_search_placeholder_archive)
  map.put("dashboard_chats_title", Res.string.dashboard_chats_title)
  map.put("dashboard_sidebar_chip_chapter_format", Res.string.dashboard_sidebar_chip_chapter_format)
  map.put("dashboard_sidebar_chip_volume_format", Res.string.dashboard_sidebar_chip_volume_format)
  map.put("dashboard_sidebar_new_chat", Res.string.dashboard_sidebar_new_chat)
  map.put("dashboard_sidebar_new_chat_a11y", Res.string.dashboard_sidebar_new_chat_a11y)
  map.put("sample_cm_blurb", Res.string.sample_cm_blurb)
  map.put("sample_cm_chat_prompt", Res.string.sample_cm_chat_prompt)
  map.put("sample_cm_eyebrow", Res.string.sample_cm_eyebrow)
  map.put("sample_cm_p1_blurb", Res.string.sample_cm_p1_blurb)
  map.put("sample_cm_p1_prompt", Res.string.sample_cm_p1_prompt)
  map.put("sample_cm_p1_title", Res.string.sample_cm_p1_title)
  map.put("sample_cm_p2_blurb", Res.string.sample_cm_p2_blurb)
  map.put("sample_cm_p2_prompt", Res.string.sample_cm_p2_prompt)
  map.put("sample_cm_p2_title", Res.string.sample_cm_p2_title)
  map.put("sample_cm_p3_blurb", Res.string.sample_cm_p3_blurb)
  map.put("sample_cm_p3_prompt", Res.string.sample_cm_p3_prompt)
  map.put("sample_cm_p3_title", Res.string.sample_cm_p3_title)
  map.put("sample_cm_p4_blurb", Res.string.sample_cm_p4_blurb)
  map.put("sample_cm_p4_prompt", Res.string.sample_cm_p4_prompt)
  map.put("sample_cm_p4_title", Res.string.sample_cm_p4_title)
  map.put("sample_cm_p5_blurb", Res.string.sample_cm_p5_blurb)
  map.put("sample_cm_p5_prompt", Res.string.sample_cm_p5_prompt)
  map.put("sample_cm_p5_title", Res.string.sample_cm_p5_title)
  map.put("sample_cm_title", Res.string.sample_cm_title)
  // The sample_df keys mirror the sample_cm keys above one for one, differing only in the group
  // prefix.
  map.put("sample_df_blurb", Res.string.sample_df_blurb)
  map.put("sample_df_chat_prompt", Res.string.sample_df_chat_prompt)
  map.put("sample_df_eyebrow", Res.string.sample_df_eyebrow)
  map.put("sample_df_p1_blurb", Res.string.sample_df_p1_blurb)
  map.put("sample_df_p1_prompt", Res.string.sample_df_p1_prompt)
  map.put("sample_df_p1_title", Res.string.sample_df_p1_title)
  map.put("sample_df_p2_blurb", Res.string.sample_df_p2_blurb)
  map.put("sample_df_p2_prompt", Res.string.sample_df_p2_prompt)
  map.put("sample_df_p2_title", Res.string.sample_df_p2_title)
  map.put("sample_df_p3_blurb", Res.string.sample_df_p3_blurb)
  map.put("sample_df_p3_prompt", Res.string.sample_df_p3_prompt)
  map.put("sample_df_p3_title", Res.string.sample_df_p3_title)
  map.put("sample_df_p4_blurb", Res.string.sample_df_p4_blurb)
  map.put("sample_df_p4_prompt", Res.string.sample_df_p4_prompt)
  map.put("sample_df_p4_title", Res.string.sample_df_p4_title)
  map.put("sample_df_p5_blurb", Res.string.sample_df_p5_blurb)
  map.put("sample_df_p5_prompt", Res.string.sample_df_p5_prompt)
  map.put("sample_df_p5_title", Res.string.sample_df_p5_title)
  map.put("sample_df_title", Res.string.sample_df_title)
  // The extra group has five keys here, ending with the p1 prompt.
  map.put("sample_extra_coming_of_age_blurb", Res.string.sample_extra_coming_of_age_blurb)
  map.put("sample_extra_coming_of_age_chat_prompt", Res.string.sample_extra_coming_of_age_chat_prompt)
  map.put("sample_extra_coming_of_age_eyebrow", Res.string.sample_extra_coming_of_age_eyebrow)
  map.put("sample_extra_coming_of_age_p1_blurb", Res.string.sample_extra_coming_of_age_p1_blurb)
  // Last put. After it returns, all 83 keys of this part are present in the map, each mapped to
  // the instance its accessor returns.
  map.put("sample_extra_coming_of_age_p1_prompt", Res.string.sample_extra_coming_of_age_p1_prompt)
}

/*
 * String accessors of clientchat (part 1 of the commonMain set).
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
 * Shared path prefix for every ResourceItem below. As a const val, it is inlined into each
 * "${MD}values/strings.commonMain.cvr" template, so all accessors here resolve to the same
 * composeResources/<package>/values/strings.commonMain.cvr path. If this string is edited without
 * moving the file, every accessor in this file reads the wrong path.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

/**
 * The annotation targets the delegate, so it sits on the Lazy object that `by lazy` creates, not
 * on the getter. The first read runs the block once and caches the StringResource, and later reads
 * return that same instance. The default lazy mode is synchronized, so concurrent first reads
 * still build only one object.
 */
@delegate:ResourceContentHash(2081768900)
internal val Res.string.chat_l10n_composer_tag_detail_close: StringResource by lazy {
      // The first argument is the id, "string:" followed by the key. The second is the bare key,
      // which must match the literal used in _collectCommonMainString1Resources. The one
      // ResourceItem has an empty qualifier set, making it the default variant. It covers 51 bytes
      // from offset 5916, which is bytes 5916 through 5966. Byte 5967 is left as the separator,
      // and the next record starts at 5968.
      StringResource("string:chat_l10n_composer_tag_detail_close", "chat_l10n_composer_tag_detail_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5916, 51),
      ))
    }

/**
 * The offsets form a chain: 5916 + 51 + 1 = 5968, so this record begins right after the previous
 * record and its separator. With a size of 68 it ends at 6035, and 6037 is the next start.
 * Changing the stored text of one string moves every later offset, so offsets and sizes must be
 * regenerated together rather than patched one by one.
 */
@delegate:ResourceContentHash(-1943897023)
internal val Res.string.chat_l10n_composer_tag_detail_from_world: StringResource by lazy {
      // This accessor has the same shape as all the others: the id with the "string:" prefix, the
      // key without it, and one default-variant item covering bytes 5968 through 6035.
      StringResource("string:chat_l10n_composer_tag_detail_from_world", "chat_l10n_composer_tag_detail_from_world", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5968, 68),
      ))
    }

/**
 * This record is 117 bytes from 6037, and 6037 + 117 + 1 = 6155 is where
 * chat_l10n_composer_tag_detail_your_ask starts. Size counts bytes of the stored line in the cvr
 * file, not characters of the text shown to the user.
 */
@delegate:ResourceContentHash(2009076960)
internal val Res.string.chat_l10n_composer_tag_detail_live_reference_note: StringResource by lazy {
      StringResource("string:chat_l10n_composer_tag_detail_live_reference_note", "chat_l10n_composer_tag_detail_live_reference_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6037, 117),
      ))
    }

/**
 * 6155 + 62 = 6217 is this record's separator position, and 6218 opens
 * chat_l10n_export_download_cancelled.
 */
@delegate:ResourceContentHash(1576156642)
internal val Res.string.chat_l10n_composer_tag_detail_your_ask: StringResource by lazy {
      StringResource("string:chat_l10n_composer_tag_detail_your_ask", "chat_l10n_composer_tag_detail_your_ask", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6155, 62),
      ))
    }

/**
 * The accessors run in alphabetical order of key, and the offsets rise in that same order, so the
 * records sit in the cvr file in that order too. Inserting a new key in the middle therefore
 * shifts the offset of every entry after it.
 */
@delegate:ResourceContentHash(1627867559)
internal val Res.string.chat_l10n_export_download_cancelled: StringResource by lazy {
      StringResource("string:chat_l10n_export_download_cancelled", "chat_l10n_export_download_cancelled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6218, 71),
      ))
    }

/**
 * This record covers bytes 6290 through 6364. The accessor performs no formatting; it only locates
 * the stored text, whatever its name suggests.
 */
@delegate:ResourceContentHash(-2000599270)
internal val Res.string.chat_l10n_export_download_failed_format: StringResource by lazy {
      // There is only one item and it has no qualifiers, so the same record at 6290 serves every
      // locale and configuration.
      StringResource("string:chat_l10n_export_download_failed_format", "chat_l10n_export_download_failed_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6290, 75),
      ))
    }

/**
 * This is a 102-byte record from 6366 through 6467, and 6366 + 102 + 1 = 6469 matches the next
 * accessor's offset.
 */
@delegate:ResourceContentHash(484031577)
internal val Res.string.chat_l10n_export_downloads_unavailable: StringResource by lazy {
      StringResource("string:chat_l10n_export_downloads_unavailable", "chat_l10n_export_downloads_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6366, 102),
      ))
    }

/**
 * The record starts at 6469 and ends at 6550, with the separator at 6551.
 */
@delegate:ResourceContentHash(203687635)
internal val Res.string.chat_l10n_export_queue_rejected_format: StringResource by lazy {
      StringResource("string:chat_l10n_export_queue_rejected_format", "chat_l10n_export_queue_rejected_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6469, 82),
      ))
    }

/**
 * This record is 48 bytes from 6552. chat_l10n_run_paused_format below is a separate key with its
 * own record, even though its name extends this one; lookups by key never fall from one to the
 * other.
 */
@delegate:ResourceContentHash(-1449938640)
internal val Res.string.chat_l10n_run_paused: StringResource by lazy {
      StringResource("string:chat_l10n_run_paused", "chat_l10n_run_paused", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6552, 48),
      ))
    }

/**
 * 6552 + 48 + 1 = 6601, the offset used here, and 59 bytes carry it to 6659.
 */
@delegate:ResourceContentHash(19734973)
internal val Res.string.chat_l10n_run_paused_format: StringResource by lazy {
      StringResource("string:chat_l10n_run_paused_format", "chat_l10n_run_paused_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6601, 59),
      ))
    }

/**
 * The record is 68 bytes, covering 6661 through 6728.
 */
@delegate:ResourceContentHash(1437608954)
internal val Res.string.chat_l10n_wide_composer_attachment_attaching: StringResource by lazy {
      StringResource("string:chat_l10n_wide_composer_attachment_attaching", "chat_l10n_wide_composer_attachment_attaching", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6661, 68),
      ))
    }

/**
 * This record is 69 bytes from 6730. The next accessor's 6800 equals 6730 + 69 + 1, which confirms
 * there is no gap beyond the single separator.
 */
@delegate:ResourceContentHash(134403771)
internal val Res.string.chat_l10n_wide_composer_attachment_failed: StringResource by lazy {
      StringResource("string:chat_l10n_wide_composer_attachment_failed", "chat_l10n_wide_composer_attachment_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6730, 69),
      ))
    }

/**
 * 6800 + 49 = 6849 is the separator position after this record.
 */
@delegate:ResourceContentHash(-1635014465)
internal val Res.string.chat_mapper_system_prefix: StringResource by lazy {
      StringResource("string:chat_mapper_system_prefix", "chat_mapper_system_prefix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6800, 49),
      ))
    }

/**
 * At 130 bytes this is the largest record in this file, spanning 6850 through 6979.
 */
@delegate:ResourceContentHash(-62642031)
internal val Res.string.chat_memory_gauge_help: StringResource by lazy {
      StringResource("string:chat_memory_gauge_help", "chat_memory_gauge_help", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6850, 130),
      ))
    }

/**
 * 6850 + 130 + 1 = 6981 gives this offset, and 39 bytes end the record at 7019.
 */
@delegate:ResourceContentHash(1395309610)
internal val Res.string.chat_memory_gauge_label: StringResource by lazy {
      StringResource("string:chat_memory_gauge_label", "chat_memory_gauge_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6981, 39),
      ))
    }

/**
 * At 30 bytes this is the smallest record in this file, covering 7021 through 7050.
 */
@delegate:ResourceContentHash(2010275554)
internal val Res.string.chat_mode_chat: StringResource by lazy {
      // The key "chat_mode_chat" appears three times in this file: in the id, as the key here, and
      // in the collector's put. All three must change together.
      StringResource("string:chat_mode_chat", "chat_mode_chat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7021, 30),
      ))
    }

/**
 * This record is 70 bytes from 7052, and 7052 + 70 + 1 = 7123 starts chat_mode_story.
 */
@delegate:ResourceContentHash(-1671504976)
internal val Res.string.chat_mode_chat_description: StringResource by lazy {
      StringResource("string:chat_mode_chat_description", "chat_mode_chat_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7052, 70),
      ))
    }

/**
 * This record is 31 bytes at 7123 and ends at 7153, so the next one opens at 7155.
 */
@delegate:ResourceContentHash(917272230)
internal val Res.string.chat_mode_story: StringResource by lazy {
      StringResource("string:chat_mode_story", "chat_mode_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7123, 31),
      ))
    }

/**
 * This record covers bytes 7155 through 7229, which is 75 in all.
 */
@delegate:ResourceContentHash(-2064072511)
internal val Res.string.chat_mode_story_description: StringResource by lazy {
      StringResource("string:chat_mode_story_description", "chat_mode_story_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7155, 75),
      ))
    }

/**
 * 7231 + 81 = 7312 is the separator, and chat_preview_interaction_event follows at 7313.
 */
@delegate:ResourceContentHash(-481867828)
internal val Res.string.chat_mode_switch_wait_current_run: StringResource by lazy {
      StringResource("string:chat_mode_switch_wait_current_run", "chat_mode_switch_wait_current_run", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7231, 81),
      ))
    }

/**
 * This record is 50 bytes from 7313, ending at 7362.
 */
@delegate:ResourceContentHash(-621583936)
internal val Res.string.chat_preview_interaction_event: StringResource by lazy {
      StringResource("string:chat_preview_interaction_event", "chat_preview_interaction_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7313, 50),
      ))
    }

/**
 * 7313 + 50 + 1 = 7364, and 64 bytes bring it to 7427.
 */
@delegate:ResourceContentHash(-301246429)
internal val Res.string.chat_preview_interaction_request: StringResource by lazy {
      StringResource("string:chat_preview_interaction_request", "chat_preview_interaction_request", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7364, 64),
      ))
    }

/**
 * This record covers 7429 through 7485, which is 57 bytes.
 */
@delegate:ResourceContentHash(1092215670)
internal val Res.string.chat_preview_interaction_response: StringResource by lazy {
      StringResource("string:chat_preview_interaction_response", "chat_preview_interaction_response", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7429, 57),
      ))
    }

/**
 * This record is 50 bytes from 7487. The accessor only carries location data; nothing is read from
 * the file while the lazy block runs.
 */
@delegate:ResourceContentHash(-454785128)
internal val Res.string.chat_preview_message_reasoning: StringResource by lazy {
      StringResource("string:chat_preview_message_reasoning", "chat_preview_message_reasoning", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7487, 50),
      ))
    }

/**
 * 7487 + 50 + 1 = 7538, and the record runs 55 bytes to 7592.
 */
@delegate:ResourceContentHash(1082749840)
internal val Res.string.chat_preview_message_system: StringResource by lazy {
      StringResource("string:chat_preview_message_system", "chat_preview_message_system", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7538, 55),
      ))
    }

/**
 * This record is 55 bytes from 7594, the same size as the one before it. Equal sizes are
 * coincidence; each record still has its own offset.
 */
@delegate:ResourceContentHash(1069917684)
internal val Res.string.chat_preview_tool_action_format: StringResource by lazy {
      StringResource("string:chat_preview_tool_action_format", "chat_preview_tool_action_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7594, 55),
      ))
    }

/**
 * 7594 + 55 + 1 = 7650, and 41 bytes end this record at 7690.
 */
@delegate:ResourceContentHash(690934672)
internal val Res.string.chat_preview_tool_generic: StringResource by lazy {
      StringResource("string:chat_preview_tool_generic", "chat_preview_tool_generic", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7650, 41),
      ))
    }

/**
 * This record is 54 bytes from 7692, and 7692 + 54 + 1 = 7747 is the next start.
 */
@delegate:ResourceContentHash(-1789465734)
internal val Res.string.chat_preview_untitled_chat: StringResource by lazy {
      StringResource("string:chat_preview_untitled_chat", "chat_preview_untitled_chat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7692, 54),
      ))
    }

/**
 * This record covers 105 bytes, 7747 through 7851.
 */
@delegate:ResourceContentHash(212799499)
internal val Res.string.chat_privacy_lede_off: StringResource by lazy {
      StringResource("string:chat_privacy_lede_off", "chat_privacy_lede_off", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7747, 105),
      ))
    }

/**
 * 7747 + 105 + 1 = 7853, and 102 bytes reach 7954.
 */
@delegate:ResourceContentHash(1923765644)
internal val Res.string.chat_privacy_lede_required: StringResource by lazy {
      StringResource("string:chat_privacy_lede_required", "chat_privacy_lede_required", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7853, 102),
      ))
    }

/**
 * This record covers 7956 through 8040, which is 85 bytes.
 */
@delegate:ResourceContentHash(-506035480)
internal val Res.string.chat_privacy_lede_unavailable: StringResource by lazy {
      StringResource("string:chat_privacy_lede_unavailable", "chat_privacy_lede_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7956, 85),
      ))
    }

/**
 * This record is 113 bytes from 8042 and ends at 8154, leaving 8155 as the separator.
 */
@delegate:ResourceContentHash(1857569864)
internal val Res.string.chat_privacy_lede_updated: StringResource by lazy {
      StringResource("string:chat_privacy_lede_updated", "chat_privacy_lede_updated", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8042, 113),
      ))
    }

/**
 * 8156 + 53 = 8209 is the separator, so the next record starts at 8210.
 */
@delegate:ResourceContentHash(-1116468060)
internal val Res.string.chat_privacy_link_privacy: StringResource by lazy {
      StringResource("string:chat_privacy_link_privacy", "chat_privacy_link_privacy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8156, 53),
      ))
    }

/**
 * This record is 55 bytes from 8210, ending at 8264.
 */
@delegate:ResourceContentHash(1338934149)
internal val Res.string.chat_privacy_link_terms: StringResource by lazy {
      StringResource("string:chat_privacy_link_terms", "chat_privacy_link_terms", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8210, 55),
      ))
    }

/**
 * This record is 34 bytes from 8266, and 8266 + 34 + 1 = 8301 begins chat_privacy_review.
 */
@delegate:ResourceContentHash(1048971510)
internal val Res.string.chat_privacy_retry: StringResource by lazy {
      StringResource("string:chat_privacy_retry", "chat_privacy_retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8266, 34),
      ))
    }

/**
 * This record is 35 bytes, covering 8301 through 8335.
 */
@delegate:ResourceContentHash(310999688)
internal val Res.string.chat_privacy_review: StringResource by lazy {
      StringResource("string:chat_privacy_review", "chat_privacy_review", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8301, 35),
      ))
    }

/**
 * This record is 49 bytes from 8337, and the next start is 8337 + 49 + 1 = 8387.
 */
@delegate:ResourceContentHash(2034925907)
internal val Res.string.chat_privacy_turn_back_on: StringResource by lazy {
      StringResource("string:chat_privacy_turn_back_on", "chat_privacy_turn_back_on", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8337, 49),
      ))
    }

/**
 * This record is 110 bytes, covering 8387 through 8496.
 */
@delegate:ResourceContentHash(-2111850622)
internal val Res.string.chat_profile_todo_body: StringResource by lazy {
      StringResource("string:chat_profile_todo_body", "chat_profile_todo_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8387, 110),
      ))
    }

/**
 * This key and chat_profile_todo_dismiss_cd below differ only in suffix, yet each has its own
 * record: 50 bytes at 8498 here and 48 bytes at 8549 there. Nothing in this file links the two.
 */
@delegate:ResourceContentHash(619289666)
internal val Res.string.chat_profile_todo_dismiss_a11y: StringResource by lazy {
      StringResource("string:chat_profile_todo_dismiss_a11y", "chat_profile_todo_dismiss_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8498, 50),
      ))
    }

@delegate:ResourceContentHash(-1143648807)
internal val Res.string.chat_profile_todo_dismiss_cd: StringResource by lazy {
      StringResource("string:chat_profile_todo_dismiss_cd", "chat_profile_todo_dismiss_cd", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8549, 48),
      ))
    }

/**
 * This record is 41 bytes from 8598, and 8598 + 41 + 1 = 8640.
 */
@delegate:ResourceContentHash(756443534)
internal val Res.string.chat_profile_todo_eyebrow: StringResource by lazy {
      StringResource("string:chat_profile_todo_eyebrow", "chat_profile_todo_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8598, 41),
      ))
    }

/**
 * This record covers 8640 through 8685, which is 46 bytes.
 */
@delegate:ResourceContentHash(-1324592676)
internal val Res.string.chat_profile_todo_open: StringResource by lazy {
      StringResource("string:chat_profile_todo_open", "chat_profile_todo_open", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8640, 46),
      ))
    }

/**
 * This record is 59 bytes from 8687, ending at 8745.
 */
@delegate:ResourceContentHash(78737599)
internal val Res.string.chat_profile_todo_title: StringResource by lazy {
      StringResource("string:chat_profile_todo_title", "chat_profile_todo_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8687, 59),
      ))
    }

/**
 * 8687 + 59 + 1 = 8747, and 43 bytes end this record at 8789.
 */
@delegate:ResourceContentHash(959905690)
internal val Res.string.chat_reasoning_collapse: StringResource by lazy {
      StringResource("string:chat_reasoning_collapse", "chat_reasoning_collapse", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8747, 43),
      ))
    }

@delegate:ResourceContentHash(467760366)
internal val Res.string.chat_reasoning_expand: StringResource by lazy {
      StringResource("string:chat_reasoning_expand", "chat_reasoning_expand", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8791, 37),
      ))
    }

/**
 * This record is 47 bytes from 8829. Its neighbours, chat_reasoning_expand before and
 * chat_reasoning_thought after, are located the same way.
 */
@delegate:ResourceContentHash(-2027209103)
internal val Res.string.chat_reasoning_thinking: StringResource by lazy {
      StringResource("string:chat_reasoning_thinking", "chat_reasoning_thinking", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8829, 47),
      ))
    }

@delegate:ResourceContentHash(1183591516)
internal val Res.string.chat_reasoning_thought: StringResource by lazy {
      StringResource("string:chat_reasoning_thought", "chat_reasoning_thought", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8877, 42),
      ))
    }

/**
 * This record is 70 bytes from 8920, and 8920 + 70 + 1 = 8991 is where chat_run_activity_paused
 * starts.
 */
@delegate:ResourceContentHash(1536369129)
internal val Res.string.chat_reasoning_thought_duration_format: StringResource by lazy {
      StringResource("string:chat_reasoning_thought_duration_format", "chat_reasoning_thought_duration_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8920, 70),
      ))
    }

/**
 * This record is 40 bytes from 8991. The following accessor also has 40 bytes, at 8991 + 40 + 1 =
 * 9032.
 */
@delegate:ResourceContentHash(-488666167)
internal val Res.string.chat_run_activity_paused: StringResource by lazy {
      StringResource("string:chat_run_activity_paused", "chat_run_activity_paused", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8991, 40),
      ))
    }

@delegate:ResourceContentHash(946162987)
internal val Res.string.chat_run_activity_queued: StringResource by lazy {
      StringResource("string:chat_run_activity_queued", "chat_run_activity_queued", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9032, 40),
      ))
    }

/**
 * This record is 49 bytes from 9073, ending at 9121.
 */
@delegate:ResourceContentHash(621868459)
internal val Res.string.chat_run_activity_running: StringResource by lazy {
      StringResource("string:chat_run_activity_running", "chat_run_activity_running", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9073, 49),
      ))
    }

/**
 * This record covers 9123 through 9191, which is 69 bytes.
 */
@delegate:ResourceContentHash(1000239306)
internal val Res.string.chat_run_status_failed_format: StringResource by lazy {
      StringResource("string:chat_run_status_failed_format", "chat_run_status_failed_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9123, 69),
      ))
    }

@delegate:ResourceContentHash(478533838)
internal val Res.string.chat_sidebar_action_archive: StringResource by lazy {
      StringResource("string:chat_sidebar_action_archive", "chat_sidebar_action_archive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9193, 47),
      ))
    }

/**
 * This record is 42 bytes from 9241, and 9241 + 42 + 1 = 9284 opens chat_sidebar_action_unarchive.
 */
@delegate:ResourceContentHash(1638485937)
internal val Res.string.chat_sidebar_action_delete: StringResource by lazy {
      StringResource("string:chat_sidebar_action_delete", "chat_sidebar_action_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9241, 42),
      ))
    }

@delegate:ResourceContentHash(419678725)
internal val Res.string.chat_sidebar_action_unarchive: StringResource by lazy {
      StringResource("string:chat_sidebar_action_unarchive", "chat_sidebar_action_unarchive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9284, 49),
      ))
    }

/**
 * At 120 bytes this is the second largest record here, covering 9334 through 9453.
 */
@delegate:ResourceContentHash(1086741400)
internal val Res.string.chat_sidebar_delete_confirm_body: StringResource by lazy {
      StringResource("string:chat_sidebar_delete_confirm_body", "chat_sidebar_delete_confirm_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9334, 120),
      ))
    }

/**
 * 9334 + 120 + 1 = 9455, and this record runs 50 bytes to 9504.
 */
@delegate:ResourceContentHash(-405096428)
internal val Res.string.chat_sidebar_delete_confirm_cancel: StringResource by lazy {
      StringResource("string:chat_sidebar_delete_confirm_cancel", "chat_sidebar_delete_confirm_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9455, 50),
      ))
    }

/**
 * This record is 51 bytes from 9506, ending at 9556.
 */
@delegate:ResourceContentHash(-100718182)
internal val Res.string.chat_sidebar_delete_confirm_confirm: StringResource by lazy {
      StringResource("string:chat_sidebar_delete_confirm_confirm", "chat_sidebar_delete_confirm_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9506, 51),
      ))
    }

/**
 * This record covers 9558 through 9614, which is 57 bytes.
 */
@delegate:ResourceContentHash(2001271049)
internal val Res.string.chat_sidebar_delete_confirm_title: StringResource by lazy {
      StringResource("string:chat_sidebar_delete_confirm_title", "chat_sidebar_delete_confirm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9558, 57),
      ))
    }

@delegate:ResourceContentHash(-596205130)
internal val Res.string.chat_sidebar_list_archive: StringResource by lazy {
      StringResource("string:chat_sidebar_list_archive", "chat_sidebar_list_archive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9616, 45),
      ))
    }

/**
 * This record is 38 bytes from 9662. It is separate from chat_mode_chat at 7021, though both names
 * end in mode_chat.
 */
@delegate:ResourceContentHash(1006505549)
internal val Res.string.chat_sidebar_mode_chat: StringResource by lazy {
      StringResource("string:chat_sidebar_mode_chat", "chat_sidebar_mode_chat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9662, 38),
      ))
    }

@delegate:ResourceContentHash(1780524729)
internal val Res.string.chat_sidebar_mode_story: StringResource by lazy {
      StringResource("string:chat_sidebar_mode_story", "chat_sidebar_mode_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9701, 39),
      ))
    }

/**
 * This record is 48 bytes from 9741, and 9741 + 48 + 1 = 9790.
 */
@delegate:ResourceContentHash(769057461)
internal val Res.string.chat_sidebar_section_recents: StringResource by lazy {
      StringResource("string:chat_sidebar_section_recents", "chat_sidebar_section_recents", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9741, 48),
      ))
    }

@delegate:ResourceContentHash(109550440)
internal val Res.string.chat_sidebar_section_today: StringResource by lazy {
      StringResource("string:chat_sidebar_section_today", "chat_sidebar_section_today", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9790, 42),
      ))
    }

/**
 * This record is 50 bytes from 9833, ending at 9882.
 */
@delegate:ResourceContentHash(-183369383)
internal val Res.string.chat_sidebar_section_yesterday: StringResource by lazy {
      StringResource("string:chat_sidebar_section_yesterday", "chat_sidebar_section_yesterday", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9833, 50),
      ))
    }

/**
 * This record covers 9884 through 9949, which is 66 bytes.
 */
@delegate:ResourceContentHash(-1557813954)
internal val Res.string.chat_sidebar_show_archive_a11y: StringResource by lazy {
      StringResource("string:chat_sidebar_show_archive_a11y", "chat_sidebar_show_archive_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9884, 66),
      ))
    }

/**
 * This record is 62 bytes from 9951, so the next record starts at 10014.
 */
@delegate:ResourceContentHash(1922920608)
internal val Res.string.chat_sidebar_show_recents_a11y: StringResource by lazy {
      StringResource("string:chat_sidebar_show_recents_a11y", "chat_sidebar_show_recents_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9951, 62),
      ))
    }

/**
 * This record is 44 bytes at 10014, and 10014 + 44 + 1 = 10059.
 */
@delegate:ResourceContentHash(-1042952447)
internal val Res.string.chat_slash_cmd_clean_command: StringResource by lazy {
      StringResource("string:chat_slash_cmd_clean_command", "chat_slash_cmd_clean_command", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10014, 44),
      ))
    }

/**
 * This record covers 10059 through 10138, which is 80 bytes.
 */
@delegate:ResourceContentHash(98266189)
internal val Res.string.chat_slash_cmd_clean_description: StringResource by lazy {
      StringResource("string:chat_slash_cmd_clean_description", "chat_slash_cmd_clean_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10059, 80),
      ))
    }

@delegate:ResourceContentHash(-652491043)
internal val Res.string.chat_slash_cmd_clean_label: StringResource by lazy {
      StringResource("string:chat_slash_cmd_clean_label", "chat_slash_cmd_clean_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10140, 42),
      ))
    }

/**
 * This record is 50 bytes from 10183, continuing from 10140 + 42 + 1.
 */
@delegate:ResourceContentHash(638718688)
internal val Res.string.chat_slash_cmd_compact_command: StringResource by lazy {
      StringResource("string:chat_slash_cmd_compact_command", "chat_slash_cmd_compact_command", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10183, 50),
      ))
    }

/**
 * This record is 90 bytes, covering 10234 through 10323.
 */
@delegate:ResourceContentHash(1331833675)
internal val Res.string.chat_slash_cmd_compact_description: StringResource by lazy {
      StringResource("string:chat_slash_cmd_compact_description", "chat_slash_cmd_compact_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10234, 90),
      ))
    }

@delegate:ResourceContentHash(581832744)
internal val Res.string.chat_slash_cmd_compact_label: StringResource by lazy {
      StringResource("string:chat_slash_cmd_compact_label", "chat_slash_cmd_compact_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10325, 48),
      ))
    }

/**
 * This record is 44 bytes from 10374, and 10374 + 44 + 1 = 10419.
 */
@delegate:ResourceContentHash(-1511460862)
internal val Res.string.chat_slash_cmd_flash_command: StringResource by lazy {
      StringResource("string:chat_slash_cmd_flash_command", "chat_slash_cmd_flash_command", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10374, 44),
      ))
    }

/**
 * This record covers 10419 through 10494, which is 76 bytes.
 */
@delegate:ResourceContentHash(-998764838)
internal val Res.string.chat_slash_cmd_flash_description: StringResource by lazy {
      StringResource("string:chat_slash_cmd_flash_description", "chat_slash_cmd_flash_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10419, 76),
      ))
    }

@delegate:ResourceContentHash(2029824042)
internal val Res.string.chat_slash_cmd_flash_label: StringResource by lazy {
      StringResource("string:chat_slash_cmd_flash_label", "chat_slash_cmd_flash_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10496, 42),
      ))
    }

/**
 * This record is 39 bytes from 10539, ending at 10577.
 */
@delegate:ResourceContentHash(-1768085259)
internal val Res.string.chat_starter_a11y_close: StringResource by lazy {
      StringResource("string:chat_starter_a11y_close", "chat_starter_a11y_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10539, 39),
      ))
    }

/**
 * This record is 55 bytes from 10579, and 10579 + 55 + 1 = 10635 is where the next record, also 55
 * bytes, begins.
 */
@delegate:ResourceContentHash(1090869609)
internal val Res.string.chat_starter_action_use_premise: StringResource by lazy {
      StringResource("string:chat_starter_action_use_premise", "chat_starter_action_use_premise", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10579, 55),
      ))
    }

@delegate:ResourceContentHash(95441701)
internal val Res.string.chat_starter_action_write_scene: StringResource by lazy {
      StringResource("string:chat_starter_action_write_scene", "chat_starter_action_write_scene", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10635, 55),
      ))
    }

/**
 * This record covers 10691 through 10766, which is 76 bytes.
 */
@delegate:ResourceContentHash(1540797798)
internal val Res.string.chat_starter_dialog_subtitle: StringResource by lazy {
      StringResource("string:chat_starter_dialog_subtitle", "chat_starter_dialog_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10691, 76),
      ))
    }

/**
 * This record is 82 bytes from 10768, and 10768 + 82 + 1 = 10851.
 */
@delegate:ResourceContentHash(-1505188777)
internal val Res.string.chat_starter_dialog_subtitle_story: StringResource by lazy {
      StringResource("string:chat_starter_dialog_subtitle_story", "chat_starter_dialog_subtitle_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10768, 82),
      ))
    }

/**
 * This record is 53 bytes from 10851, ending at 10903.
 */
@delegate:ResourceContentHash(282601572)
internal val Res.string.chat_starter_dialog_title: StringResource by lazy {
      StringResource("string:chat_starter_dialog_title", "chat_starter_dialog_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10851, 53),
      ))
    }

/**
 * This is the last record here: 59 bytes from 10905 through 10963. No accessor in this file reads
 * beyond that byte, and none reads before 5916.
 */
@delegate:ResourceContentHash(-1952396171)
internal val Res.string.chat_starter_dialog_title_story: StringResource by lazy {
      StringResource("string:chat_starter_dialog_title_story", "chat_starter_dialog_title_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10905, 59),
      ))
    }

/**
 * The function adds every accessor to the caller's map under its bare key. It never clears or
 * reads the map, so entries placed by other collectors stay, and a put with a key already present
 * replaces the old value. Each right-hand side calls a lazy getter, so one call builds all 83
 * StringResource objects at once.
 */
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each string literal must equal the accessor's second constructor argument. They are written
  // separately here, so renaming a key means editing the id, the key and this literal together.
  map.put("chat_l10n_composer_tag_detail_close", Res.string.chat_l10n_composer_tag_detail_close)
  map.put("chat_l10n_composer_tag_detail_from_world", Res.string.chat_l10n_composer_tag_detail_from_world)
  map.put("chat_l10n_composer_tag_detail_live_reference_note", Res.string.chat_l10n_composer_tag_detail_live_reference_note)
  map.put("chat_l10n_composer_tag_detail_your_ask", Res.string.chat_l10n_composer_tag_detail_your_ask)
  map.put("chat_l10n_export_download_cancelled", Res.string.chat_l10n_export_download_cancelled)
  map.put("chat_l10n_export_download_failed_format", Res.string.chat_l10n_export_download_failed_format)
  map.put("chat_l10n_export_downloads_unavailable", Res.string.chat_l10n_export_downloads_unavailable)
  map.put("chat_l10n_export_queue_rejected_format", Res.string.chat_l10n_export_queue_rejected_format)
  map.put("chat_l10n_run_paused", Res.string.chat_l10n_run_paused)
  map.put("chat_l10n_run_paused_format", Res.string.chat_l10n_run_paused_format)
  map.put("chat_l10n_wide_composer_attachment_attaching", Res.string.chat_l10n_wide_composer_attachment_attaching)
  map.put("chat_l10n_wide_composer_attachment_failed", Res.string.chat_l10n_wide_composer_attachment_failed)
  map.put("chat_mapper_system_prefix", Res.string.chat_mapper_system_prefix)
  map.put("chat_memory_gauge_help", Res.string.chat_memory_gauge_help)
  map.put("chat_memory_gauge_label", Res.string.chat_memory_gauge_label)
  // The literal "chat_mode_chat" and the key "chat_sidebar_mode_chat" below are distinct, so both
  // land in the map without either replacing the other.
  map.put("chat_mode_chat", Res.string.chat_mode_chat)
  map.put("chat_mode_chat_description", Res.string.chat_mode_chat_description)
  map.put("chat_mode_story", Res.string.chat_mode_story)
  map.put("chat_mode_story_description", Res.string.chat_mode_story_description)
  map.put("chat_mode_switch_wait_current_run", Res.string.chat_mode_switch_wait_current_run)
  map.put("chat_preview_interaction_event", Res.string.chat_preview_interaction_event)
  map.put("chat_preview_interaction_request", Res.string.chat_preview_interaction_request)
  map.put("chat_preview_interaction_response", Res.string.chat_preview_interaction_response)
  map.put("chat_preview_message_reasoning", Res.string.chat_preview_message_reasoning)
  map.put("chat_preview_message_system", Res.string.chat_preview_message_system)
  map.put("chat_preview_tool_action_format", Res.string.chat_preview_tool_action_format)
  map.put("chat_preview_tool_generic", Res.string.chat_preview_tool_generic)
  map.put("chat_preview_untitled_chat", Res.string.chat_preview_untitled_chat)
  map.put("chat_privacy_lede_off", Res.string.chat_privacy_lede_off)
  map.put("chat_privacy_lede_required", Res.string.chat_privacy_lede_required)
  map.put("chat_privacy_lede_unavailable", Res.string.chat_privacy_lede_unavailable)
  map.put("chat_privacy_lede_updated", Res.string.chat_privacy_lede_updated)
  map.put("chat_privacy_link_privacy", Res.string.chat_privacy_link_privacy)
  map.put("chat_privacy_link_terms", Res.string.chat_privacy_link_terms)
  map.put("chat_privacy_retry", Res.string.chat_privacy_retry)
  // The value put's return would give for a prior entry is discarded, so an existing value under
  // the same key is silently overwritten.
  map.put("chat_privacy_review", Res.string.chat_privacy_review)
  map.put("chat_privacy_turn_back_on", Res.string.chat_privacy_turn_back_on)
  map.put("chat_profile_todo_body", Res.string.chat_profile_todo_body)
  map.put("chat_profile_todo_dismiss_a11y", Res.string.chat_profile_todo_dismiss_a11y)
  map.put("chat_profile_todo_dismiss_cd", Res.string.chat_profile_todo_dismiss_cd)
  map.put("chat_profile_todo_eyebrow", Res.string.chat_profile_todo_eyebrow)
  map.put("chat_profile_todo_open", Res.string.chat_profile_todo_open)
  map.put("chat_profile_todo_title", Res.string.chat_profile_todo_title)
  map.put("chat_reasoning_collapse", Res.string.chat_reasoning_collapse)
  map.put("chat_reasoning_expand", Res.string.chat_reasoning_expand)
  map.put("chat_reasoning_thinking", Res.string.chat_reasoning_thinking)
  map.put("chat_reasoning_thought", Res.string.chat_reasoning_thought)
  map.put("chat_reasoning_thought_duration_format", Res.string.chat_reasoning_thought_duration_format)
  map.put("chat_run_activity_paused", Res.string.chat_run_activity_paused)
  map.put("chat_run_activity_queued", Res.string.chat_run_activity_queued)
  map.put("chat_run_activity_running", Res.string.chat_run_activity_running)
  map.put("chat_run_status_failed_format", Res.string.chat_run_status_failed_format)
  map.put("chat_sidebar_action_archive", Res.string.chat_sidebar_action_archive)
  map.put("chat_sidebar_action_delete", Res.string.chat_sidebar_action_delete)
  map.put("chat_sidebar_action_unarchive", Res.string.chat_sidebar_action_unarchive)
  // Reading Res.string.chat_sidebar_delete_confirm_body here triggers its lazy block if no earlier
  // code has read it. Otherwise the cached instance is stored.
  map.put("chat_sidebar_delete_confirm_body", Res.string.chat_sidebar_delete_confirm_body)
  map.put("chat_sidebar_delete_confirm_cancel", Res.string.chat_sidebar_delete_confirm_cancel)
  map.put("chat_sidebar_delete_confirm_confirm", Res.string.chat_sidebar_delete_confirm_confirm)
  map.put("chat_sidebar_delete_confirm_title", Res.string.chat_sidebar_delete_confirm_title)
  map.put("chat_sidebar_list_archive", Res.string.chat_sidebar_list_archive)
  map.put("chat_sidebar_mode_chat", Res.string.chat_sidebar_mode_chat)
  map.put("chat_sidebar_mode_story", Res.string.chat_sidebar_mode_story)
  map.put("chat_sidebar_section_recents", Res.string.chat_sidebar_section_recents)
  map.put("chat_sidebar_section_today", Res.string.chat_sidebar_section_today)
  map.put("chat_sidebar_section_yesterday", Res.string.chat_sidebar_section_yesterday)
  map.put("chat_sidebar_show_archive_a11y", Res.string.chat_sidebar_show_archive_a11y)
  map.put("chat_sidebar_show_recents_a11y", Res.string.chat_sidebar_show_recents_a11y)
  map.put("chat_slash_cmd_clean_command", Res.string.chat_slash_cmd_clean_command)
  map.put("chat_slash_cmd_clean_description", Res.string.chat_slash_cmd_clean_description)
  map.put("chat_slash_cmd_clean_label", Res.string.chat_slash_cmd_clean_label)
  map.put("chat_slash_cmd_compact_command", Res.string.chat_slash_cmd_compact_command)
  map.put("chat_slash_cmd_compact_description", Res.string.chat_slash_cmd_compact_description)
  map.put("chat_slash_cmd_compact_label", Res.string.chat_slash_cmd_compact_label)
  map.put("chat_slash_cmd_flash_command", Res.string.chat_slash_cmd_flash_command)
  map.put("chat_slash_cmd_flash_description", Res.string.chat_slash_cmd_flash_description)
  map.put("chat_slash_cmd_flash_label", Res.string.chat_slash_cmd_flash_label)
  map.put("chat_starter_a11y_close", Res.string.chat_starter_a11y_close)
  map.put("chat_starter_action_use_premise", Res.string.chat_starter_action_use_premise)
  map.put("chat_starter_action_write_scene", Res.string.chat_starter_action_write_scene)
  map.put("chat_starter_dialog_subtitle", Res.string.chat_starter_dialog_subtitle)
  map.put("chat_starter_dialog_subtitle_story", Res.string.chat_starter_dialog_subtitle_story)
  map.put("chat_starter_dialog_title", Res.string.chat_starter_dialog_title)
  // This is the last of 83 puts, made in alphabetical order of key. That order only shows if the
  // caller's map keeps insertion order.
  map.put("chat_starter_dialog_title_story", Res.string.chat_starter_dialog_title_story)
}

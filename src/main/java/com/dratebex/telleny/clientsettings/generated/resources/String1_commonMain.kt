/*
 * String accessors of clientsettings (part 1 of the commonMain set).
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
 * Declares 79 string resource handles whose text sits in one shared file, and registers them in a
 * map the caller supplies. The byte windows are laid end to end in the same alphabetical key order
 * the collector follows: each starts exactly one byte after the previous one ends, running from
 * offset 5658 to just before 11541. MD is private to this file, and every path here is built by
 * appending a relative path to it; its trailing slash keeps the folder and the file name apart. No
 * bytes are read here: each handle is only built, either on its first access or all at once when
 * the collector runs.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientsettings.generated.resources/"

@delegate:ResourceContentHash(-2062148501)
internal val Res.string.settings_admin_info_subscription_granted: StringResource by lazy {
      // The first argument is "string:" followed by the bare key, and the bare key itself comes
      // second. Every accessor here keeps both in step with the property name and with the key
      // used in the collector, so renaming one entry means changing all of those places together.
      StringResource("string:settings_admin_info_subscription_granted", "settings_admin_info_subscription_granted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5658, 76),
      ))
    }

/**
 * This entry has the same 76-byte size as the one above but starts at 5735. Because the windows
 * are contiguous, editing a size on its own would make a window overlap its neighbour or leave a
 * hole, so every later offset has to move by the same amount.
 */
@delegate:ResourceContentHash(1525426073)
internal val Res.string.settings_admin_info_subscription_revoked: StringResource by lazy {
      // by lazy with no mode argument is synchronized, so concurrent first reads still build a
      // single StringResource, and every later read returns that same instance.
      StringResource("string:settings_admin_info_subscription_revoked", "settings_admin_info_subscription_revoked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5735, 76),
      ))
    }

/**
 * Window 5812 to 5893: 5812 + 82 = 5894, and the next entry starts at 5895, one byte on, the same
 * spacing used throughout.
 */
@delegate:ResourceContentHash(1802759670)
internal val Res.string.settings_admin_info_testing_access_revoked: StringResource by lazy {
      // The empty first set gives the item no qualifiers. With only one item in the set, lookup
      // has no locale- or theme-specific alternative to choose, so this is the only window this
      // key can resolve to.
      StringResource("string:settings_admin_info_testing_access_revoked", "settings_admin_info_testing_access_revoked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5812, 82),
      ))
    }

/**
 * Equal sizes in neighbouring entries do not change the stepping rule: each offset is the previous
 * offset plus its size plus one, here 5812 + 82 + 1 = 5895.
 */
@delegate:ResourceContentHash(-902997981)
internal val Res.string.settings_admin_info_testing_access_updated: StringResource by lazy {
      StringResource("string:settings_admin_info_testing_access_updated", "settings_admin_info_testing_access_updated", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5895, 82),
      ))
    }

/**
 * At 55 bytes this window runs from 5978 to 6032 (5978 + 55 = 6033), where the last of the five
 * info keys ends; the moderation keys begin at 6034.
 */
@delegate:ResourceContentHash(-1798906366)
internal val Res.string.settings_admin_info_user_loaded: StringResource by lazy {
      StringResource("string:settings_admin_info_user_loaded", "settings_admin_info_user_loaded", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5978, 55),
      ))
    }

/**
 * The 48 moderation keys make up the longest run in this file, from 6034 up to 9651, where the
 * last of them ends (9597 + 55 = 9652).
 */
@delegate:ResourceContentHash(-1932502806)
internal val Res.string.settings_admin_moderation_action_approve: StringResource by lazy {
      StringResource("string:settings_admin_moderation_action_approve", "settings_admin_moderation_action_approve", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6034, 60),
      ))
    }

/**
 * Accessors are ordered by key in plain character order, not grouped by meaning: "dismiss" follows
 * "approve" because d sorts after a, and the offsets rise in the same order, from 6034 to 6095.
 * Lookups go by key, so nothing here depends on that order to work.
 */
@delegate:ResourceContentHash(-183868291)
internal val Res.string.settings_admin_moderation_action_dismiss: StringResource by lazy {
      StringResource("string:settings_admin_moderation_action_dismiss", "settings_admin_moderation_action_dismiss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6095, 60),
      ))
    }

/**
 * "remove" at 6156 sorts before "suspend" at 6212, and its window ends at 6156 + 55 - 1 = 6210,
 * one byte before the next start once the gap byte at 6211 is counted.
 */
@delegate:ResourceContentHash(-1087043658)
internal val Res.string.settings_admin_moderation_action_remove: StringResource by lazy {
      StringResource("string:settings_admin_moderation_action_remove", "settings_admin_moderation_action_remove", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6156, 55),
      ))
    }

@delegate:ResourceContentHash(990535166)
internal val Res.string.settings_admin_moderation_action_suspend: StringResource by lazy {
      StringResource("string:settings_admin_moderation_action_suspend", "settings_admin_moderation_action_suspend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6212, 60),
      ))
    }

/**
 * 6273 + 62 = 6335; the confirm keys that follow begin at 6336.
 */
@delegate:ResourceContentHash(-1729189419)
internal val Res.string.settings_admin_moderation_action_take_down: StringResource by lazy {
      StringResource("string:settings_admin_moderation_action_take_down", "settings_admin_moderation_action_take_down", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6273, 62),
      ))
    }

/**
 * At 122 bytes this window ties with the dismiss body at 6540 for the second-largest size in this
 * file; only the 136-byte entry at 7126 is larger.
 */
@delegate:ResourceContentHash(1081904048)
internal val Res.string.settings_admin_moderation_confirm_approve_body: StringResource by lazy {
      StringResource("string:settings_admin_moderation_confirm_approve_body", "settings_admin_moderation_confirm_approve_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6336, 122),
      ))
    }

/**
 * 6459 + 80 = 6539, so this window closes just before the dismiss body, which starts at 6540.
 */
@delegate:ResourceContentHash(-1328618365)
internal val Res.string.settings_admin_moderation_confirm_approve_format: StringResource by lazy {
      StringResource("string:settings_admin_moderation_confirm_approve_format", "settings_admin_moderation_confirm_approve_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6459, 80),
      ))
    }

/**
 * This window is the same 122 bytes as the approve body; the two differ only in offset (6336
 * versus 6540), so entries are told apart by where they start, not by their length.
 */
@delegate:ResourceContentHash(-295651533)
internal val Res.string.settings_admin_moderation_confirm_dismiss_body: StringResource by lazy {
      StringResource("string:settings_admin_moderation_confirm_dismiss_body", "settings_admin_moderation_confirm_dismiss_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6540, 122),
      ))
    }

@delegate:ResourceContentHash(-260624493)
internal val Res.string.settings_admin_moderation_confirm_dismiss_format: StringResource by lazy {
      StringResource("string:settings_admin_moderation_confirm_dismiss_format", "settings_admin_moderation_confirm_dismiss_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6663, 84),
      ))
    }

/**
 * Window 6748 through 6852; 6748 + 105 = 6853, and the following format entry starts at 6854.
 */
@delegate:ResourceContentHash(311250365)
internal val Res.string.settings_admin_moderation_confirm_remove_body: StringResource by lazy {
      StringResource("string:settings_admin_moderation_confirm_remove_body", "settings_admin_moderation_confirm_remove_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6748, 105),
      ))
    }

@delegate:ResourceContentHash(2082677533)
internal val Res.string.settings_admin_moderation_confirm_remove_format: StringResource by lazy {
      StringResource("string:settings_admin_moderation_confirm_remove_format", "settings_admin_moderation_confirm_remove_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6854, 79),
      ))
    }

/**
 * This window covers 6934 through 7039. Byte 7040 falls between windows, and the next one starts
 * at 7041.
 */
@delegate:ResourceContentHash(-2028734015)
internal val Res.string.settings_admin_moderation_confirm_suspend_body: StringResource by lazy {
      StringResource("string:settings_admin_moderation_confirm_suspend_body", "settings_admin_moderation_confirm_suspend_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6934, 106),
      ))
    }

@delegate:ResourceContentHash(-30506284)
internal val Res.string.settings_admin_moderation_confirm_suspend_format: StringResource by lazy {
      StringResource("string:settings_admin_moderation_confirm_suspend_format", "settings_admin_moderation_confirm_suspend_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7041, 84),
      ))
    }

/**
 * This is the largest window in this file: 136 bytes from 7126, so it covers 7126 through 7261,
 * and the next entry starts at 7263.
 */
@delegate:ResourceContentHash(1738909923)
internal val Res.string.settings_admin_moderation_confirm_take_down_body: StringResource by lazy {
      StringResource("string:settings_admin_moderation_confirm_take_down_body", "settings_admin_moderation_confirm_take_down_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7126, 136),
      ))
    }

/**
 * 7263 + 78 = 7341; the error keys that follow start at 7342.
 */
@delegate:ResourceContentHash(-1468698941)
internal val Res.string.settings_admin_moderation_confirm_take_down_format: StringResource by lazy {
      StringResource("string:settings_admin_moderation_confirm_take_down_format", "settings_admin_moderation_confirm_take_down_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7263, 78),
      ))
    }

/**
 * This window covers exactly 100 bytes, 7342 through 7441, so the next entry starts at 7443.
 */
@delegate:ResourceContentHash(184252663)
internal val Res.string.settings_admin_moderation_error_conflict: StringResource by lazy {
      StringResource("string:settings_admin_moderation_error_conflict", "settings_admin_moderation_error_conflict", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7342, 100),
      ))
    }

@delegate:ResourceContentHash(1626222856)
internal val Res.string.settings_admin_moderation_error_generic: StringResource by lazy {
      StringResource("string:settings_admin_moderation_error_generic", "settings_admin_moderation_error_generic", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7443, 87),
      ))
    }

@delegate:ResourceContentHash(85172605)
internal val Res.string.settings_admin_moderation_error_not_found: StringResource by lazy {
      StringResource("string:settings_admin_moderation_error_not_found", "settings_admin_moderation_error_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7531, 85),
      ))
    }

/**
 * Only the windows of 41 and 44 bytes are smaller; this 48-byte window ties with the one at 9847
 * for the next-smallest size.
 */
@delegate:ResourceContentHash(-724897315)
internal val Res.string.settings_admin_moderation_filter_all: StringResource by lazy {
      StringResource("string:settings_admin_moderation_filter_all", "settings_admin_moderation_filter_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7617, 48),
      ))
    }

@delegate:ResourceContentHash(1840466394)
internal val Res.string.settings_admin_moderation_filter_held_comments: StringResource by lazy {
      StringResource("string:settings_admin_moderation_filter_held_comments", "settings_admin_moderation_filter_held_comments", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7666, 74),
      ))
    }

@delegate:ResourceContentHash(1559854698)
internal val Res.string.settings_admin_moderation_filter_held_publications: StringResource by lazy {
      StringResource("string:settings_admin_moderation_filter_held_publications", "settings_admin_moderation_filter_held_publications", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7741, 82),
      ))
    }

/**
 * 7824 + 60 = 7884, which places the first kind key at 7885.
 */
@delegate:ResourceContentHash(1250126012)
internal val Res.string.settings_admin_moderation_filter_reports: StringResource by lazy {
      StringResource("string:settings_admin_moderation_filter_reports", "settings_admin_moderation_filter_reports", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7824, 60),
      ))
    }

@delegate:ResourceContentHash(83574199)
internal val Res.string.settings_admin_moderation_kind_held_comment: StringResource by lazy {
      StringResource("string:settings_admin_moderation_kind_held_comment", "settings_admin_moderation_kind_held_comment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7885, 67),
      ))
    }

@delegate:ResourceContentHash(-636008714)
internal val Res.string.settings_admin_moderation_kind_held_publication: StringResource by lazy {
      StringResource("string:settings_admin_moderation_kind_held_publication", "settings_admin_moderation_kind_held_publication", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7953, 79),
      ))
    }

/**
 * This entry and the next are both 77 bytes, so their starts differ by 78: 8033 and 8111.
 */
@delegate:ResourceContentHash(1492561261)
internal val Res.string.settings_admin_moderation_kind_report_comment: StringResource by lazy {
      StringResource("string:settings_admin_moderation_kind_report_comment", "settings_admin_moderation_kind_report_comment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8033, 77),
      ))
    }

@delegate:ResourceContentHash(-517235539)
internal val Res.string.settings_admin_moderation_kind_report_profile: StringResource by lazy {
      StringResource("string:settings_admin_moderation_kind_report_profile", "settings_admin_moderation_kind_report_profile", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8111, 77),
      ))
    }

@delegate:ResourceContentHash(-765415776)
internal val Res.string.settings_admin_moderation_kind_report_publication: StringResource by lazy {
      StringResource("string:settings_admin_moderation_kind_report_publication", "settings_admin_moderation_kind_report_publication", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8189, 85),
      ))
    }

/**
 * "load_more" sits between the kind keys and the reason keys because l sorts between k and r. Its
 * window covers 8275 through 8329.
 */
@delegate:ResourceContentHash(2097578230)
internal val Res.string.settings_admin_moderation_load_more: StringResource by lazy {
      StringResource("string:settings_admin_moderation_load_more", "settings_admin_moderation_load_more", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8275, 55),
      ))
    }

@delegate:ResourceContentHash(1895816167)
internal val Res.string.settings_admin_moderation_reason_child_safety: StringResource by lazy {
      StringResource("string:settings_admin_moderation_reason_child_safety", "settings_admin_moderation_reason_child_safety", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8331, 69),
      ))
    }

@delegate:ResourceContentHash(-218110984)
internal val Res.string.settings_admin_moderation_reason_copyright: StringResource by lazy {
      StringResource("string:settings_admin_moderation_reason_copyright", "settings_admin_moderation_reason_copyright", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8401, 62),
      ))
    }

@delegate:ResourceContentHash(-1019765448)
internal val Res.string.settings_admin_moderation_reason_harassment: StringResource by lazy {
      StringResource("string:settings_admin_moderation_reason_harassment", "settings_admin_moderation_reason_harassment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8464, 67),
      ))
    }

@delegate:ResourceContentHash(-340620442)
internal val Res.string.settings_admin_moderation_reason_hate: StringResource by lazy {
      StringResource("string:settings_admin_moderation_reason_hate", "settings_admin_moderation_reason_hate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8532, 53),
      ))
    }

/**
 * 8586 + 54 = 8640, so the next reason entry begins at 8641.
 */
@delegate:ResourceContentHash(1490518943)
internal val Res.string.settings_admin_moderation_reason_other: StringResource by lazy {
      StringResource("string:settings_admin_moderation_reason_other", "settings_admin_moderation_reason_other", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8586, 54),
      ))
    }

@delegate:ResourceContentHash(-682199418)
internal val Res.string.settings_admin_moderation_reason_sexual_content: StringResource by lazy {
      StringResource("string:settings_admin_moderation_reason_sexual_content", "settings_admin_moderation_reason_sexual_content", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8641, 75),
      ))
    }

@delegate:ResourceContentHash(-2070941051)
internal val Res.string.settings_admin_moderation_reason_spam: StringResource by lazy {
      StringResource("string:settings_admin_moderation_reason_spam", "settings_admin_moderation_reason_spam", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8717, 53),
      ))
    }

/**
 * This window covers 8771 through 8831; 8832 falls between windows, and the refresh entry starts
 * at 8833.
 */
@delegate:ResourceContentHash(-440419802)
internal val Res.string.settings_admin_moderation_reason_violence: StringResource by lazy {
      StringResource("string:settings_admin_moderation_reason_violence", "settings_admin_moderation_reason_violence", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8771, 61),
      ))
    }

/**
 * "refresh" falls between the "reason_" and "resolved_" keys because its third letter, f, sorts
 * after a and before s.
 */
@delegate:ResourceContentHash(-1396008432)
internal val Res.string.settings_admin_moderation_refresh: StringResource by lazy {
      StringResource("string:settings_admin_moderation_refresh", "settings_admin_moderation_refresh", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8833, 53),
      ))
    }

@delegate:ResourceContentHash(889824102)
internal val Res.string.settings_admin_moderation_resolved_approve: StringResource by lazy {
      StringResource("string:settings_admin_moderation_resolved_approve", "settings_admin_moderation_resolved_approve", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8887, 62),
      ))
    }

@delegate:ResourceContentHash(-1959280133)
internal val Res.string.settings_admin_moderation_resolved_dismiss: StringResource by lazy {
      StringResource("string:settings_admin_moderation_resolved_dismiss", "settings_admin_moderation_resolved_dismiss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8950, 74),
      ))
    }

/**
 * 9025 + 61 = 9086, so the next resolved entry starts at 9087.
 */
@delegate:ResourceContentHash(971727094)
internal val Res.string.settings_admin_moderation_resolved_remove: StringResource by lazy {
      StringResource("string:settings_admin_moderation_resolved_remove", "settings_admin_moderation_resolved_remove", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9025, 61),
      ))
    }

@delegate:ResourceContentHash(-2016852230)
internal val Res.string.settings_admin_moderation_resolved_suspend: StringResource by lazy {
      StringResource("string:settings_admin_moderation_resolved_suspend", "settings_admin_moderation_resolved_suspend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9087, 74),
      ))
    }

@delegate:ResourceContentHash(1797229137)
internal val Res.string.settings_admin_moderation_resolved_take_down: StringResource by lazy {
      StringResource("string:settings_admin_moderation_resolved_take_down", "settings_admin_moderation_resolved_take_down", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9162, 68),
      ))
    }

/**
 * Window 9231 through 9309; the row description that follows starts at 9311.
 */
@delegate:ResourceContentHash(-1805413239)
internal val Res.string.settings_admin_moderation_review_reason_placeholder: StringResource by lazy {
      StringResource("string:settings_admin_moderation_review_reason_placeholder", "settings_admin_moderation_review_reason_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9231, 79),
      ))
    }

@delegate:ResourceContentHash(-504467635)
internal val Res.string.settings_admin_moderation_row_desc: StringResource by lazy {
      StringResource("string:settings_admin_moderation_row_desc", "settings_admin_moderation_row_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9311, 86),
      ))
    }

/**
 * 9398 + 64 = 9462; the comment target entry starts at 9463.
 */
@delegate:ResourceContentHash(803943126)
internal val Res.string.settings_admin_moderation_target_account: StringResource by lazy {
      StringResource("string:settings_admin_moderation_target_account", "settings_admin_moderation_target_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9398, 64),
      ))
    }

@delegate:ResourceContentHash(-543001694)
internal val Res.string.settings_admin_moderation_target_comment: StringResource by lazy {
      StringResource("string:settings_admin_moderation_target_comment", "settings_admin_moderation_target_comment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9463, 60),
      ))
    }

@delegate:ResourceContentHash(170772833)
internal val Res.string.settings_admin_moderation_target_publication: StringResource by lazy {
      StringResource("string:settings_admin_moderation_target_publication", "settings_admin_moderation_target_publication", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9524, 72),
      ))
    }

/**
 * This is the last moderation key. Its window ends at 9651, and the professional keys start at
 * 9653.
 */
@delegate:ResourceContentHash(-1215882142)
internal val Res.string.settings_admin_moderation_title: StringResource by lazy {
      StringResource("string:settings_admin_moderation_title", "settings_admin_moderation_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9597, 55),
      ))
    }

/**
 * This is the first of the 18 professional keys, which run from 9653 up to 11028, where the title
 * entry ends.
 */
@delegate:ResourceContentHash(1351806231)
internal val Res.string.settings_admin_professional_caption: StringResource by lazy {
      StringResource("string:settings_admin_professional_caption", "settings_admin_professional_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9653, 103),
      ))
    }

@delegate:ResourceContentHash(634477245)
internal val Res.string.settings_admin_professional_error: StringResource by lazy {
      StringResource("string:settings_admin_professional_error", "settings_admin_professional_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9757, 89),
      ))
    }

@delegate:ResourceContentHash(-421203234)
internal val Res.string.settings_admin_professional_find: StringResource by lazy {
      StringResource("string:settings_admin_professional_find", "settings_admin_professional_find", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9847, 48),
      ))
    }

/**
 * 9896 + 49 = 9945, so "granted", which sorts after its prefix "grant", starts at 9946.
 */
@delegate:ResourceContentHash(193577930)
internal val Res.string.settings_admin_professional_grant: StringResource by lazy {
      StringResource("string:settings_admin_professional_grant", "settings_admin_professional_grant", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9896, 49),
      ))
    }

@delegate:ResourceContentHash(-1668197932)
internal val Res.string.settings_admin_professional_granted: StringResource by lazy {
      StringResource("string:settings_admin_professional_granted", "settings_admin_professional_granted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9946, 83),
      ))
    }

@delegate:ResourceContentHash(1454358647)
internal val Res.string.settings_admin_professional_lookup_error: StringResource by lazy {
      StringResource("string:settings_admin_professional_lookup_error", "settings_admin_professional_lookup_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10030, 84),
      ))
    }

/**
 * Window 10115 through 10196; the next entry starts at 10198.
 */
@delegate:ResourceContentHash(342544672)
internal val Res.string.settings_admin_professional_lookup_placeholder: StringResource by lazy {
      StringResource("string:settings_admin_professional_lookup_placeholder", "settings_admin_professional_lookup_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10115, 82),
      ))
    }

@delegate:ResourceContentHash(-382327452)
internal val Res.string.settings_admin_professional_not_found: StringResource by lazy {
      StringResource("string:settings_admin_professional_not_found", "settings_admin_professional_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10198, 65),
      ))
    }

@delegate:ResourceContentHash(1199378172)
internal val Res.string.settings_admin_professional_reason_placeholder: StringResource by lazy {
      StringResource("string:settings_admin_professional_reason_placeholder", "settings_admin_professional_reason_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10264, 66),
      ))
    }

@delegate:ResourceContentHash(1178143328)
internal val Res.string.settings_admin_professional_revoke: StringResource by lazy {
      StringResource("string:settings_admin_professional_revoke", "settings_admin_professional_revoke", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10331, 50),
      ))
    }

@delegate:ResourceContentHash(-493439932)
internal val Res.string.settings_admin_professional_revoke_body: StringResource by lazy {
      StringResource("string:settings_admin_professional_revoke_body", "settings_admin_professional_revoke_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10382, 103),
      ))
    }

/**
 * 10486 + 107 = 10593. The next entry, at 10594, is "revoked".
 */
@delegate:ResourceContentHash(-336122020)
internal val Res.string.settings_admin_professional_revoke_title_format: StringResource by lazy {
      StringResource("string:settings_admin_professional_revoke_title_format", "settings_admin_professional_revoke_title_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10486, 107),
      ))
    }

/**
 * "revoked" comes after "revoke_title_format" because the underscore (0x5F) sorts before d (0x64)
 * in character order, so both "revoke_" keys come before it.
 */
@delegate:ResourceContentHash(1692966472)
internal val Res.string.settings_admin_professional_revoked: StringResource by lazy {
      StringResource("string:settings_admin_professional_revoked", "settings_admin_professional_revoked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10594, 83),
      ))
    }

@delegate:ResourceContentHash(-1078804097)
internal val Res.string.settings_admin_professional_row_desc: StringResource by lazy {
      StringResource("string:settings_admin_professional_row_desc", "settings_admin_professional_row_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10678, 84),
      ))
    }

/**
 * The three status keys are ordered no, unknown, yes by their first differing letter; this one
 * covers 10763 through 10831.
 */
@delegate:ResourceContentHash(-861384663)
internal val Res.string.settings_admin_professional_status_no: StringResource by lazy {
      StringResource("string:settings_admin_professional_status_no", "settings_admin_professional_status_no", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10763, 69),
      ))
    }

@delegate:ResourceContentHash(901107169)
internal val Res.string.settings_admin_professional_status_unknown: StringResource by lazy {
      StringResource("string:settings_admin_professional_status_unknown", "settings_admin_professional_status_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10833, 62),
      ))
    }

/**
 * 10896 + 62 = 10958; the professional title starts at 10959.
 */
@delegate:ResourceContentHash(986193992)
internal val Res.string.settings_admin_professional_status_yes: StringResource by lazy {
      StringResource("string:settings_admin_professional_status_yes", "settings_admin_professional_status_yes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10896, 62),
      ))
    }

@delegate:ResourceContentHash(404456101)
internal val Res.string.settings_admin_professional_title: StringResource by lazy {
      StringResource("string:settings_admin_professional_title", "settings_admin_professional_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10959, 69),
      ))
    }

/**
 * At 41 bytes this is the smallest window in this file: 11029 through 11069, with the next entry
 * at 11071.
 */
@delegate:ResourceContentHash(-999763293)
internal val Res.string.settings_admin_revoke_cta: StringResource by lazy {
      StringResource("string:settings_admin_revoke_cta", "settings_admin_revoke_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11029, 41),
      ))
    }

@delegate:ResourceContentHash(346564282)
internal val Res.string.settings_admin_roles_section: StringResource by lazy {
      StringResource("string:settings_admin_roles_section", "settings_admin_roles_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11071, 44),
      ))
    }

@delegate:ResourceContentHash(952148622)
internal val Res.string.settings_admin_sessions_section: StringResource by lazy {
      StringResource("string:settings_admin_sessions_section", "settings_admin_sessions_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11116, 51),
      ))
    }

/**
 * Window 11168 through 11235; the next entry starts at 11237.
 */
@delegate:ResourceContentHash(-349267785)
internal val Res.string.settings_admin_subscription_grant_cta_format: StringResource by lazy {
      StringResource("string:settings_admin_subscription_grant_cta_format", "settings_admin_subscription_grant_cta_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11168, 68),
      ))
    }

@delegate:ResourceContentHash(961974100)
internal val Res.string.settings_admin_subscription_list_no_records: StringResource by lazy {
      StringResource("string:settings_admin_subscription_list_no_records", "settings_admin_subscription_list_no_records", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11237, 83),
      ))
    }

@delegate:ResourceContentHash(1380737901)
internal val Res.string.settings_admin_subscription_plan_format: StringResource by lazy {
      StringResource("string:settings_admin_subscription_plan_format", "settings_admin_subscription_plan_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11321, 63),
      ))
    }

@delegate:ResourceContentHash(-719775456)
internal val Res.string.settings_admin_subscription_revoke_cta: StringResource by lazy {
      StringResource("string:settings_admin_subscription_revoke_cta", "settings_admin_subscription_revoke_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11385, 54),
      ))
    }

/**
 * This is the last window: 11440 + 101 = 11541, so bytes 5658 up to 11540 are all this file refers
 * to.
 */
@delegate:ResourceContentHash(-1005418368)
internal val Res.string.settings_admin_subscription_revoke_reason_placeholder: StringResource by lazy {
      StringResource("string:settings_admin_subscription_revoke_reason_placeholder", "settings_admin_subscription_revoke_reason_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11440, 101),
      ))
    }

/**
 * Each map.put line reads a Res.string property, which triggers that property's lazy initialiser,
 * so one call builds every StringResource declared above. The function only adds entries and never
 * clears the map, which the caller owns. The 79 keys here are all distinct, so within one call no
 * put replaces another.
 */
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // The string key equals both the property name and the StringResource's second argument; this
  // key maps to the instance built for bytes 5658 to 5733.
  map.put("settings_admin_info_subscription_granted", Res.string.settings_admin_info_subscription_granted)
  map.put("settings_admin_info_subscription_revoked", Res.string.settings_admin_info_subscription_revoked)
  map.put("settings_admin_info_testing_access_revoked", Res.string.settings_admin_info_testing_access_revoked)
  map.put("settings_admin_info_testing_access_updated", Res.string.settings_admin_info_testing_access_updated)
  map.put("settings_admin_info_user_loaded", Res.string.settings_admin_info_user_loaded)
  // The moderation keys start here in the same order as their declarations, so an entry's position
  // matches its rising offset.
  map.put("settings_admin_moderation_action_approve", Res.string.settings_admin_moderation_action_approve)
  map.put("settings_admin_moderation_action_dismiss", Res.string.settings_admin_moderation_action_dismiss)
  map.put("settings_admin_moderation_action_remove", Res.string.settings_admin_moderation_action_remove)
  map.put("settings_admin_moderation_action_suspend", Res.string.settings_admin_moderation_action_suspend)
  map.put("settings_admin_moderation_action_take_down", Res.string.settings_admin_moderation_action_take_down)
  map.put("settings_admin_moderation_confirm_approve_body", Res.string.settings_admin_moderation_confirm_approve_body)
  map.put("settings_admin_moderation_confirm_approve_format", Res.string.settings_admin_moderation_confirm_approve_format)
  map.put("settings_admin_moderation_confirm_dismiss_body", Res.string.settings_admin_moderation_confirm_dismiss_body)
  map.put("settings_admin_moderation_confirm_dismiss_format", Res.string.settings_admin_moderation_confirm_dismiss_format)
  map.put("settings_admin_moderation_confirm_remove_body", Res.string.settings_admin_moderation_confirm_remove_body)
  map.put("settings_admin_moderation_confirm_remove_format", Res.string.settings_admin_moderation_confirm_remove_format)
  map.put("settings_admin_moderation_confirm_suspend_body", Res.string.settings_admin_moderation_confirm_suspend_body)
  map.put("settings_admin_moderation_confirm_suspend_format", Res.string.settings_admin_moderation_confirm_suspend_format)
  map.put("settings_admin_moderation_confirm_take_down_body", Res.string.settings_admin_moderation_confirm_take_down_body)
  map.put("settings_admin_moderation_confirm_take_down_format", Res.string.settings_admin_moderation_confirm_take_down_format)
  map.put("settings_admin_moderation_error_conflict", Res.string.settings_admin_moderation_error_conflict)
  map.put("settings_admin_moderation_error_generic", Res.string.settings_admin_moderation_error_generic)
  map.put("settings_admin_moderation_error_not_found", Res.string.settings_admin_moderation_error_not_found)
  // put returns any value it displaced, and that result is ignored on every line, so a key already
  // present in the map is overwritten silently by the instance from this call.
  map.put("settings_admin_moderation_filter_all", Res.string.settings_admin_moderation_filter_all)
  map.put("settings_admin_moderation_filter_held_comments", Res.string.settings_admin_moderation_filter_held_comments)
  map.put("settings_admin_moderation_filter_held_publications", Res.string.settings_admin_moderation_filter_held_publications)
  map.put("settings_admin_moderation_filter_reports", Res.string.settings_admin_moderation_filter_reports)
  map.put("settings_admin_moderation_kind_held_comment", Res.string.settings_admin_moderation_kind_held_comment)
  map.put("settings_admin_moderation_kind_held_publication", Res.string.settings_admin_moderation_kind_held_publication)
  map.put("settings_admin_moderation_kind_report_comment", Res.string.settings_admin_moderation_kind_report_comment)
  map.put("settings_admin_moderation_kind_report_profile", Res.string.settings_admin_moderation_kind_report_profile)
  map.put("settings_admin_moderation_kind_report_publication", Res.string.settings_admin_moderation_kind_report_publication)
  map.put("settings_admin_moderation_load_more", Res.string.settings_admin_moderation_load_more)
  map.put("settings_admin_moderation_reason_child_safety", Res.string.settings_admin_moderation_reason_child_safety)
  map.put("settings_admin_moderation_reason_copyright", Res.string.settings_admin_moderation_reason_copyright)
  map.put("settings_admin_moderation_reason_harassment", Res.string.settings_admin_moderation_reason_harassment)
  map.put("settings_admin_moderation_reason_hate", Res.string.settings_admin_moderation_reason_hate)
  map.put("settings_admin_moderation_reason_other", Res.string.settings_admin_moderation_reason_other)
  map.put("settings_admin_moderation_reason_sexual_content", Res.string.settings_admin_moderation_reason_sexual_content)
  map.put("settings_admin_moderation_reason_spam", Res.string.settings_admin_moderation_reason_spam)
  map.put("settings_admin_moderation_reason_violence", Res.string.settings_admin_moderation_reason_violence)
  map.put("settings_admin_moderation_refresh", Res.string.settings_admin_moderation_refresh)
  map.put("settings_admin_moderation_resolved_approve", Res.string.settings_admin_moderation_resolved_approve)
  map.put("settings_admin_moderation_resolved_dismiss", Res.string.settings_admin_moderation_resolved_dismiss)
  map.put("settings_admin_moderation_resolved_remove", Res.string.settings_admin_moderation_resolved_remove)
  map.put("settings_admin_moderation_resolved_suspend", Res.string.settings_admin_moderation_resolved_suspend)
  map.put("settings_admin_moderation_resolved_take_down", Res.string.settings_admin_moderation_resolved_take_down)
  map.put("settings_admin_moderation_review_reason_placeholder", Res.string.settings_admin_moderation_review_reason_placeholder)
  map.put("settings_admin_moderation_row_desc", Res.string.settings_admin_moderation_row_desc)
  map.put("settings_admin_moderation_target_account", Res.string.settings_admin_moderation_target_account)
  map.put("settings_admin_moderation_target_comment", Res.string.settings_admin_moderation_target_comment)
  map.put("settings_admin_moderation_target_publication", Res.string.settings_admin_moderation_target_publication)
  map.put("settings_admin_moderation_title", Res.string.settings_admin_moderation_title)
  // The professional keys start here; the property reference on the right is the same cached
  // instance any other caller of this accessor gets.
  map.put("settings_admin_professional_caption", Res.string.settings_admin_professional_caption)
  map.put("settings_admin_professional_error", Res.string.settings_admin_professional_error)
  map.put("settings_admin_professional_find", Res.string.settings_admin_professional_find)
  map.put("settings_admin_professional_grant", Res.string.settings_admin_professional_grant)
  map.put("settings_admin_professional_granted", Res.string.settings_admin_professional_granted)
  map.put("settings_admin_professional_lookup_error", Res.string.settings_admin_professional_lookup_error)
  map.put("settings_admin_professional_lookup_placeholder", Res.string.settings_admin_professional_lookup_placeholder)
  map.put("settings_admin_professional_not_found", Res.string.settings_admin_professional_not_found)
  map.put("settings_admin_professional_reason_placeholder", Res.string.settings_admin_professional_reason_placeholder)
  map.put("settings_admin_professional_revoke", Res.string.settings_admin_professional_revoke)
  map.put("settings_admin_professional_revoke_body", Res.string.settings_admin_professional_revoke_body)
  map.put("settings_admin_professional_revoke_title_format", Res.string.settings_admin_professional_revoke_title_format)
  map.put("settings_admin_professional_revoked", Res.string.settings_admin_professional_revoked)
  map.put("settings_admin_professional_row_desc", Res.string.settings_admin_professional_row_desc)
  map.put("settings_admin_professional_status_no", Res.string.settings_admin_professional_status_no)
  map.put("settings_admin_professional_status_unknown", Res.string.settings_admin_professional_status_unknown)
  map.put("settings_admin_professional_status_yes", Res.string.settings_admin_professional_status_yes)
  map.put("settings_admin_professional_title", Res.string.settings_admin_professional_title)
  // The remaining eight keys sit outside the three larger groups and follow in character order.
  map.put("settings_admin_revoke_cta", Res.string.settings_admin_revoke_cta)
  map.put("settings_admin_roles_section", Res.string.settings_admin_roles_section)
  map.put("settings_admin_sessions_section", Res.string.settings_admin_sessions_section)
  map.put("settings_admin_subscription_grant_cta_format", Res.string.settings_admin_subscription_grant_cta_format)
  map.put("settings_admin_subscription_list_no_records", Res.string.settings_admin_subscription_list_no_records)
  map.put("settings_admin_subscription_plan_format", Res.string.settings_admin_subscription_plan_format)
  map.put("settings_admin_subscription_revoke_cta", Res.string.settings_admin_subscription_revoke_cta)
  // After this line the map holds all 79 keys from this function. Its size grows by fewer than 79
  // if some of these keys were already present.
  map.put("settings_admin_subscription_revoke_reason_placeholder", Res.string.settings_admin_subscription_revoke_reason_placeholder)
}

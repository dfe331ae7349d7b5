/*
 * String accessors of clientstory (part 9 of the commonMain set).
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

/**
 * Directory prefix that every ResourceItem below joins with "values/strings.commonMain.cvr". All
 * 78 accessors therefore read the same file, so changing this constant moves every one of them at
 * once.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(1399968113)
internal val Res.string.world_story_notes_value_gloss: StringResource by lazy {
      // The first argument is the key with "string:" in front and the second is the bare key. The
      // collector at the end files the accessor under that bare key, so a rename has to change all
      // three spellings together.
      StringResource("string:world_story_notes_value_gloss", "world_story_notes_value_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47087, 73),
      ))
    }

/**
 * Offset 47161 equals 47087 + 73 + 1. Every offset in this file is the prior offset plus the prior
 * size plus one, so resizing one entry shifts every later offset.
 */
@delegate:ResourceContentHash(116752271)
internal val Res.string.world_story_notes_value_label: StringResource by lazy {
      StringResource("string:world_story_notes_value_label", "world_story_notes_value_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47161, 45),
      ))
    }

/**
 * 67 bytes from 47207 cover bytes 47207 through 47273, and the following entry begins at 47275.
 */
@delegate:ResourceContentHash(960618305)
internal val Res.string.world_story_notes_value_placeholder: StringResource by lazy {
      StringResource("string:world_story_notes_value_placeholder", "world_story_notes_value_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47207, 67),
      ))
    }

/**
 * The lazy block runs only on the first read. Kotlin's default lazy is synchronized, so concurrent
 * first reads still build a single StringResource and later reads return that same object.
 */
@delegate:ResourceContentHash(-1595711755)
internal val Res.string.world_story_nothing_set_down_yet: StringResource by lazy {
      StringResource("string:world_story_nothing_set_down_yet", "world_story_nothing_set_down_yet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47275, 68),
      ))
    }

/**
 * This span runs from 47344 to 47394, 51 bytes. Keys in this file appear in ascending alphabetical
 * order and the offsets climb with them, so a new key belongs at its sorted place with offsets
 * renumbered from there.
 */
@delegate:ResourceContentHash(-885541992)
internal val Res.string.world_story_row_bible_label: StringResource by lazy {
      // Sort check: "row_bible" < "row_notes" < "row_this", and the offsets 47344, 47396 and 47440
      // rise in that same order.
      StringResource("string:world_story_row_bible_label", "world_story_row_bible_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47344, 51),
      ))
    }

/**
 * At 43 bytes from 47396 this entry ends at 47438, and the next one starts at 47440.
 */
@delegate:ResourceContentHash(-49720123)
internal val Res.string.world_story_row_notes_label: StringResource by lazy {
      StringResource("string:world_story_row_notes_label", "world_story_row_notes_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47396, 43),
      ))
    }

/**
 * 47440 + 56 = 47496, and adding the one-byte gap gives the next start, 47497.
 */
@delegate:ResourceContentHash(1418006876)
internal val Res.string.world_story_row_this_story_label: StringResource by lazy {
      StringResource("string:world_story_row_this_story_label", "world_story_row_this_story_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47440, 56),
      ))
    }

/**
 * The key is spelled three times: in the id, in the bare key and in the collector's put. A slip in
 * any one of them leaves the map lookup and this accessor disagreeing.
 */
@delegate:ResourceContentHash(-1594381972)
internal val Res.string.world_story_save_button_idle: StringResource by lazy {
      StringResource("string:world_story_save_button_idle", "world_story_save_button_idle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47497, 44),
      ))
    }

/**
 * 50 bytes from 47542 run to byte 47591, with 47593 as the next start.
 */
@delegate:ResourceContentHash(-1486938647)
internal val Res.string.world_story_save_button_saving: StringResource by lazy {
      StringResource("string:world_story_save_button_saving", "world_story_save_button_saving", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47542, 50),
      ))
    }

/**
 * A size of 65 starting at 47593 ends at 47657, and the section entries that follow begin at
 * 47659.
 */
@delegate:ResourceContentHash(-1451399852)
internal val Res.string.world_story_save_error_format: StringResource by lazy {
      StringResource("string:world_story_save_error_format", "world_story_save_error_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47593, 65),
      ))
    }

/**
 * The span covers 47659 to 47705, 47 bytes.
 */
@delegate:ResourceContentHash(1779427798)
internal val Res.string.world_story_section_premise: StringResource by lazy {
      StringResource("string:world_story_section_premise", "world_story_section_premise", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47659, 47),
      ))
    }

/**
 * At 41 bytes from 47707 this is one of the shorter spans here, and it stops at 47747.
 */
@delegate:ResourceContentHash(-868511232)
internal val Res.string.world_story_section_shape: StringResource by lazy {
      StringResource("string:world_story_section_shape", "world_story_section_shape", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47707, 41),
      ))
    }

/**
 * 47749 + 47 + 1 = 47797, which is the start of the entry after this one.
 */
@delegate:ResourceContentHash(1311361920)
internal val Res.string.world_story_section_telling: StringResource by lazy {
      StringResource("string:world_story_section_telling", "world_story_section_telling", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47749, 47),
      ))
    }

/**
 * 49 bytes, from 47797 to 47845.
 */
@delegate:ResourceContentHash(527706275)
internal val Res.string.world_story_section_the_story: StringResource by lazy {
      StringResource("string:world_story_section_the_story", "world_story_section_the_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47797, 49),
      ))
    }

/**
 * "settings" sorts after "section" because "sec" < "set", which is why this entry and its offset
 * 47847 follow the section group.
 */
@delegate:ResourceContentHash(55917393)
internal val Res.string.world_story_settings_saved_format: StringResource by lazy {
      StringResource("string:world_story_settings_saved_format", "world_story_settings_saved_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47847, 65),
      ))
    }

/**
 * 54 bytes from 47913, ending at 47966. "untitled" is the last world_story key before
 * "world_timeline", since 's' < 't'.
 */
@delegate:ResourceContentHash(-32598822)
internal val Res.string.world_story_untitled_gloss: StringResource by lazy {
      StringResource("string:world_story_untitled_gloss", "world_story_untitled_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47913, 54),
      ))
    }

/**
 * The shortest span in this file, 35 bytes from 47968 to 48002. It is also the only key here that
 * is neither world_story nor world_toolbar.
 */
@delegate:ResourceContentHash(534367409)
internal val Res.string.world_timeline_now_chip: StringResource by lazy {
      StringResource("string:world_timeline_now_chip", "world_timeline_now_chip", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47968, 35),
      ))
    }

/**
 * 88 bytes from 48004 through 48091. The add_kind entries that follow alternate between _gloss and
 * _label because "gloss" sorts before "label" for each kind.
 */
@delegate:ResourceContentHash(790155172)
internal val Res.string.world_toolbar_add_kind_arc_gloss: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_arc_gloss", "world_toolbar_add_kind_arc_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48004, 88),
      ))
    }

/**
 * 44 bytes, from 48093 to 48136.
 */
@delegate:ResourceContentHash(-821206017)
internal val Res.string.world_toolbar_add_kind_arc_label: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_arc_label", "world_toolbar_add_kind_arc_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48093, 44),
      ))
    }

/**
 * 77 bytes starting at 48138 end at 48214, and the next entry is at 48216.
 */
@delegate:ResourceContentHash(162614415)
internal val Res.string.world_toolbar_add_kind_artifact_gloss: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_artifact_gloss", "world_toolbar_add_kind_artifact_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48138, 77),
      ))
    }

/**
 * 48216 + 57 = 48273, so the next item begins at 48274.
 */
@delegate:ResourceContentHash(-593214291)
internal val Res.string.world_toolbar_add_kind_artifact_label: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_artifact_label", "world_toolbar_add_kind_artifact_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48216, 57),
      ))
    }

/**
 * 78 bytes, from 48274 to 48351.
 */
@delegate:ResourceContentHash(626968571)
internal val Res.string.world_toolbar_add_kind_character_gloss: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_character_gloss", "world_toolbar_add_kind_character_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48274, 78),
      ))
    }

/**
 * 58 bytes from 48353 end at 48410.
 */
@delegate:ResourceContentHash(-129865258)
internal val Res.string.world_toolbar_add_kind_character_label: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_character_label", "world_toolbar_add_kind_character_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48353, 58),
      ))
    }

/**
 * 76 bytes from 48412, ending at 48487.
 */
@delegate:ResourceContentHash(-1579286994)
internal val Res.string.world_toolbar_add_kind_culture_gloss: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_culture_gloss", "world_toolbar_add_kind_culture_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48412, 76),
      ))
    }

/**
 * From 48489 to 48544; the next start is 48546.
 */
@delegate:ResourceContentHash(1959850009)
internal val Res.string.world_toolbar_add_kind_culture_label: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_culture_label", "world_toolbar_add_kind_culture_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48489, 56),
      ))
    }

/**
 * 74 bytes from 48546; the next start is 48621.
 */
@delegate:ResourceContentHash(278469890)
internal val Res.string.world_toolbar_add_kind_event_gloss: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_event_gloss", "world_toolbar_add_kind_event_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48546, 74),
      ))
    }

/**
 * 50 bytes from 48621 end at 48670.
 */
@delegate:ResourceContentHash(-481185760)
internal val Res.string.world_toolbar_add_kind_event_label: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_event_label", "world_toolbar_add_kind_event_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48621, 50),
      ))
    }

/**
 * 81 bytes from 48672 through 48752.
 */
@delegate:ResourceContentHash(1100563796)
internal val Res.string.world_toolbar_add_kind_organization_gloss: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_organization_gloss", "world_toolbar_add_kind_organization_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48672, 81),
      ))
    }

/**
 * 65 bytes from 48754, ending at 48818.
 */
@delegate:ResourceContentHash(1073438895)
internal val Res.string.world_toolbar_add_kind_organization_label: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_organization_label", "world_toolbar_add_kind_organization_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48754, 65),
      ))
    }

/**
 * 78 bytes from 48820 end at 48897.
 */
@delegate:ResourceContentHash(-1966617726)
internal val Res.string.world_toolbar_add_kind_place_gloss: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_place_gloss", "world_toolbar_add_kind_place_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48820, 78),
      ))
    }

/**
 * From 48899 to 48948, 50 bytes.
 */
@delegate:ResourceContentHash(1568693920)
internal val Res.string.world_toolbar_add_kind_place_label: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_place_label", "world_toolbar_add_kind_place_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48899, 50),
      ))
    }

/**
 * 79 bytes from 48950 end at 49028.
 */
@delegate:ResourceContentHash(-242102556)
internal val Res.string.world_toolbar_add_kind_world_rule_gloss: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_world_rule_gloss", "world_toolbar_add_kind_world_rule_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48950, 79),
      ))
    }

/**
 * 63 bytes ending at 49092. This closes the add_kind group; the "add_long" and "add_sheet" keys
 * sort after "add_kind".
 */
@delegate:ResourceContentHash(-1492867633)
internal val Res.string.world_toolbar_add_kind_world_rule_label: StringResource by lazy {
      StringResource("string:world_toolbar_add_kind_world_rule_label", "world_toolbar_add_kind_world_rule_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49030, 63),
      ))
    }

/**
 * The largest span in this file, 133 bytes from 49094 to 49226. Size is set per entry, so long
 * texts need no special handling beyond a correct size.
 */
@delegate:ResourceContentHash(-1517110894)
internal val Res.string.world_toolbar_add_long_press_hint: StringResource by lazy {
      StringResource("string:world_toolbar_add_long_press_hint", "world_toolbar_add_long_press_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49094, 133),
      ))
    }

/**
 * 84 bytes, from 49228 to 49311.
 */
@delegate:ResourceContentHash(-673030373)
internal val Res.string.world_toolbar_add_sheet_subtitle: StringResource by lazy {
      StringResource("string:world_toolbar_add_sheet_subtitle", "world_toolbar_add_sheet_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49228, 84),
      ))
    }

/**
 * 61 bytes from 49313 end at 49373.
 */
@delegate:ResourceContentHash(1885163860)
internal val Res.string.world_toolbar_add_sheet_title: StringResource by lazy {
      StringResource("string:world_toolbar_add_sheet_title", "world_toolbar_add_sheet_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49313, 61),
      ))
    }

/**
 * 42 bytes from 49375, ending at 49416. "dial" sorts before "drafting", which fixes this position.
 */
@delegate:ResourceContentHash(237337335)
internal val Res.string.world_toolbar_dial_actions: StringResource by lazy {
      StringResource("string:world_toolbar_dial_actions", "world_toolbar_dial_actions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49375, 42),
      ))
    }

/**
 * 56 bytes from 49418 end at 49473.
 */
@delegate:ResourceContentHash(-1753610299)
internal val Res.string.world_toolbar_dial_close_actions: StringResource by lazy {
      StringResource("string:world_toolbar_dial_close_actions", "world_toolbar_dial_close_actions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49418, 56),
      ))
    }

/**
 * 85 bytes, from 49475 to 49559.
 */
@delegate:ResourceContentHash(386257455)
internal val Res.string.world_toolbar_drafting_grid_gloss: StringResource by lazy {
      StringResource("string:world_toolbar_drafting_grid_gloss", "world_toolbar_drafting_grid_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49475, 85),
      ))
    }

/**
 * 61 bytes from 49561 end at 49621.
 */
@delegate:ResourceContentHash(-373399782)
internal val Res.string.world_toolbar_drafting_grid_label: StringResource by lazy {
      StringResource("string:world_toolbar_drafting_grid_label", "world_toolbar_drafting_grid_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49561, 61),
      ))
    }

/**
 * 80 bytes from 49623, ending at 49702.
 */
@delegate:ResourceContentHash(2058790582)
internal val Res.string.world_toolbar_everything_about_story: StringResource by lazy {
      StringResource("string:world_toolbar_everything_about_story", "world_toolbar_everything_about_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49623, 80),
      ))
    }

/**
 * 57 bytes from 49704 end at 49760. The three flyout keys follow in the sorted order "close",
 * "keep_open", "unpin".
 */
@delegate:ResourceContentHash(-1979866160)
internal val Res.string.world_toolbar_flyout_close_format: StringResource by lazy {
      StringResource("string:world_toolbar_flyout_close_format", "world_toolbar_flyout_close_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49704, 57),
      ))
    }

/**
 * 65 bytes from 49762; the next start is 49828.
 */
@delegate:ResourceContentHash(-1337941858)
internal val Res.string.world_toolbar_flyout_keep_open_format: StringResource by lazy {
      StringResource("string:world_toolbar_flyout_keep_open_format", "world_toolbar_flyout_keep_open_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49762, 65),
      ))
    }

/**
 * 57 bytes from 49828 end at 49884.
 */
@delegate:ResourceContentHash(-405461381)
internal val Res.string.world_toolbar_flyout_unpin_format: StringResource by lazy {
      StringResource("string:world_toolbar_flyout_unpin_format", "world_toolbar_flyout_unpin_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49828, 57),
      ))
    }

/**
 * 77 bytes from 49886 end at 49962. "lens" sorts before "mode", so the mode group starts after
 * this entry.
 */
@delegate:ResourceContentHash(-2110448029)
internal val Res.string.world_toolbar_lens_sheet_subtitle: StringResource by lazy {
      StringResource("string:world_toolbar_lens_sheet_subtitle", "world_toolbar_lens_sheet_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49886, 77),
      ))
    }

/**
 * 90 bytes, from 49964 to 50053.
 */
@delegate:ResourceContentHash(-328990677)
internal val Res.string.world_toolbar_mode_connect_instruction: StringResource by lazy {
      StringResource("string:world_toolbar_mode_connect_instruction", "world_toolbar_mode_connect_instruction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49964, 90),
      ))
    }

/**
 * 41 bytes from 50055 end at 50095.
 */
@delegate:ResourceContentHash(186418459)
internal val Res.string.world_toolbar_mode_delete: StringResource by lazy {
      StringResource("string:world_toolbar_mode_delete", "world_toolbar_mode_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50055, 41),
      ))
    }

/**
 * 39 bytes from 50097 end at 50135, one of the shortest spans here.
 */
@delegate:ResourceContentHash(-1926541022)
internal val Res.string.world_toolbar_mode_done: StringResource by lazy {
      StringResource("string:world_toolbar_mode_done", "world_toolbar_mode_done", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50097, 39),
      ))
    }

/**
 * 48 bytes, from 50137 to 50184.
 */
@delegate:ResourceContentHash(756118044)
internal val Res.string.world_toolbar_mode_fallback_name: StringResource by lazy {
      StringResource("string:world_toolbar_mode_fallback_name", "world_toolbar_mode_fallback_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50137, 48),
      ))
    }

/**
 * 96 bytes from 50186 end at 50281.
 */
@delegate:ResourceContentHash(-938077242)
internal val Res.string.world_toolbar_mode_focus_instruction: StringResource by lazy {
      StringResource("string:world_toolbar_mode_focus_instruction", "world_toolbar_mode_focus_instruction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50186, 96),
      ))
    }

/**
 * 73 bytes from 50283 end at 50355.
 */
@delegate:ResourceContentHash(2110244167)
internal val Res.string.world_toolbar_mode_hidden_instruction: StringResource by lazy {
      StringResource("string:world_toolbar_mode_hidden_instruction", "world_toolbar_mode_hidden_instruction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50283, 73),
      ))
    }

/**
 * 49 bytes from 50357. Its sibling with the _other_format suffix follows directly, at 50407.
 */
@delegate:ResourceContentHash(-1846318725)
internal val Res.string.world_toolbar_mode_hidden_one: StringResource by lazy {
      StringResource("string:world_toolbar_mode_hidden_one", "world_toolbar_mode_hidden_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50357, 49),
      ))
    }

/**
 * 62 bytes from 50407 end at 50468. "hidden" sorts before "hide_" because 'd' < 'e' at their
 * fourth letter.
 */
@delegate:ResourceContentHash(-475797790)
internal val Res.string.world_toolbar_mode_hidden_other_format: StringResource by lazy {
      StringResource("string:world_toolbar_mode_hidden_other_format", "world_toolbar_mode_hidden_other_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50407, 62),
      ))
    }

/**
 * 53 bytes from 50470, ending at 50522.
 */
@delegate:ResourceContentHash(1052294897)
internal val Res.string.world_toolbar_mode_hide_these: StringResource by lazy {
      StringResource("string:world_toolbar_mode_hide_these", "world_toolbar_mode_hide_these", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50470, 53),
      ))
    }

/**
 * 96 bytes, from 50524 to 50619.
 */
@delegate:ResourceContentHash(1788250044)
internal val Res.string.world_toolbar_mode_merge_instruction: StringResource by lazy {
      StringResource("string:world_toolbar_mode_merge_instruction", "world_toolbar_mode_merge_instruction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50524, 96),
      ))
    }

/**
 * 79 bytes from 50621 end at 50699.
 */
@delegate:ResourceContentHash(437886814)
internal val Res.string.world_toolbar_mode_move_instruction: StringResource by lazy {
      StringResource("string:world_toolbar_mode_move_instruction", "world_toolbar_mode_move_instruction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50621, 79),
      ))
    }

/**
 * 53 bytes from 50701 end at 50753.
 */
@delegate:ResourceContentHash(1754383597)
internal val Res.string.world_toolbar_mode_never_mind: StringResource by lazy {
      StringResource("string:world_toolbar_mode_never_mind", "world_toolbar_mode_never_mind", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50701, 53),
      ))
    }

/**
 * 39 bytes from 50755 end at 50793.
 */
@delegate:ResourceContentHash(285277798)
internal val Res.string.world_toolbar_mode_okay: StringResource by lazy {
      StringResource("string:world_toolbar_mode_okay", "world_toolbar_mode_okay", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50755, 39),
      ))
    }

/**
 * 77 bytes, from 50795 to 50871.
 */
@delegate:ResourceContentHash(1902809978)
internal val Res.string.world_toolbar_mode_path_not_found: StringResource by lazy {
      StringResource("string:world_toolbar_mode_path_not_found", "world_toolbar_mode_path_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50795, 77),
      ))
    }

/**
 * 109 bytes from 50873 end at 50981. "select_" sorts before "selected" because '_' has a lower
 * code than 'e'.
 */
@delegate:ResourceContentHash(1536760783)
internal val Res.string.world_toolbar_mode_select_instruction: StringResource by lazy {
      StringResource("string:world_toolbar_mode_select_instruction", "world_toolbar_mode_select_instruction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50873, 109),
      ))
    }

/**
 * 55 bytes from 50983 end at 51037.
 */
@delegate:ResourceContentHash(-1876392883)
internal val Res.string.world_toolbar_mode_selected_one: StringResource by lazy {
      StringResource("string:world_toolbar_mode_selected_one", "world_toolbar_mode_selected_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50983, 55),
      ))
    }

/**
 * 68 bytes from 51039 end at 51106.
 */
@delegate:ResourceContentHash(242536669)
internal val Res.string.world_toolbar_mode_selected_other_format: StringResource by lazy {
      StringResource("string:world_toolbar_mode_selected_other_format", "world_toolbar_mode_selected_other_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51039, 68),
      ))
    }

/**
 * 47 bytes, from 51108 to 51154.
 */
@delegate:ResourceContentHash(274126222)
internal val Res.string.world_toolbar_mode_show_all: StringResource by lazy {
      StringResource("string:world_toolbar_mode_show_all", "world_toolbar_mode_show_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51108, 47),
      ))
    }

/**
 * 48 bytes from 51156 end at 51203.
 */
@delegate:ResourceContentHash(1612126416)
internal val Res.string.world_toolbar_mode_show_them: StringResource by lazy {
      StringResource("string:world_toolbar_mode_show_them", "world_toolbar_mode_show_them", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51156, 48),
      ))
    }

/**
 * 63 bytes from 51205; the _other_format sibling starts at 51269.
 */
@delegate:ResourceContentHash(787786316)
internal val Res.string.world_toolbar_mode_tag_chat_one: StringResource by lazy {
      StringResource("string:world_toolbar_mode_tag_chat_one", "world_toolbar_mode_tag_chat_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51205, 63),
      ))
    }

/**
 * 80 bytes, from 51269 to 51348.
 */
@delegate:ResourceContentHash(-1150565856)
internal val Res.string.world_toolbar_mode_tag_chat_other_format: StringResource by lazy {
      StringResource("string:world_toolbar_mode_tag_chat_other_format", "world_toolbar_mode_tag_chat_other_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51269, 80),
      ))
    }

/**
 * 92 bytes from 51350 end at 51441.
 */
@delegate:ResourceContentHash(1753779802)
internal val Res.string.world_toolbar_mode_trace_instruction: StringResource by lazy {
      StringResource("string:world_toolbar_mode_trace_instruction", "world_toolbar_mode_trace_instruction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51350, 92),
      ))
    }

/**
 * 57 bytes from 51443 end at 51499. The navigator keys follow in the order empty, fold, gloss,
 * label, show.
 */
@delegate:ResourceContentHash(-1906759398)
internal val Res.string.world_toolbar_navigator_empty: StringResource by lazy {
      StringResource("string:world_toolbar_navigator_empty", "world_toolbar_navigator_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51443, 57),
      ))
    }

/**
 * 60 bytes, from 51501 to 51560.
 */
@delegate:ResourceContentHash(1884143140)
internal val Res.string.world_toolbar_navigator_fold: StringResource by lazy {
      StringResource("string:world_toolbar_navigator_fold", "world_toolbar_navigator_fold", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51501, 60),
      ))
    }

/**
 * 93 bytes from 51562 end at 51654.
 */
@delegate:ResourceContentHash(-692375884)
internal val Res.string.world_toolbar_navigator_gloss: StringResource by lazy {
      StringResource("string:world_toolbar_navigator_gloss", "world_toolbar_navigator_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51562, 93),
      ))
    }

/**
 * 49 bytes from 51656 end at 51704.
 */
@delegate:ResourceContentHash(-1448204590)
internal val Res.string.world_toolbar_navigator_label: StringResource by lazy {
      StringResource("string:world_toolbar_navigator_label", "world_toolbar_navigator_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51656, 49),
      ))
    }

/**
 * 60 bytes, from 51706 to 51765.
 */
@delegate:ResourceContentHash(1027705608)
internal val Res.string.world_toolbar_navigator_show: StringResource by lazy {
      StringResource("string:world_toolbar_navigator_show", "world_toolbar_navigator_show", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51706, 60),
      ))
    }

/**
 * 58 bytes from 51767 end at 51824. "on_the_paper" sorts before "pane", so the pane headers come
 * next.
 */
@delegate:ResourceContentHash(-704986578)
internal val Res.string.world_toolbar_on_the_paper_section: StringResource by lazy {
      StringResource("string:world_toolbar_on_the_paper_section", "world_toolbar_on_the_paper_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51767, 58),
      ))
    }

/**
 * 63 bytes from 51826 end at 51888.
 */
@delegate:ResourceContentHash(-1219482044)
internal val Res.string.world_toolbar_pane_header_folded_format: StringResource by lazy {
      StringResource("string:world_toolbar_pane_header_folded_format", "world_toolbar_pane_header_folded_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51826, 63),
      ))
    }

/**
 * 68 bytes, from 51890 to 51957.
 */
@delegate:ResourceContentHash(835904841)
internal val Res.string.world_toolbar_pane_header_showing_format: StringResource by lazy {
      StringResource("string:world_toolbar_pane_header_showing_format", "world_toolbar_pane_header_showing_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51890, 68),
      ))
    }

/**
 * 80 bytes from 51959 end at 52038. "region" sorts before "room" because 'e' < 'o'.
 */
@delegate:ResourceContentHash(754293726)
internal val Res.string.world_toolbar_region_cell_description_format: StringResource by lazy {
      StringResource("string:world_toolbar_region_cell_description_format", "world_toolbar_region_cell_description_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51959, 80),
      ))
    }

/**
 * 42 bytes from 52040 end at 52081.
 */
@delegate:ResourceContentHash(456039182)
internal val Res.string.world_toolbar_room_section: StringResource by lazy {
      StringResource("string:world_toolbar_room_section", "world_toolbar_room_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52040, 42),
      ))
    }

/**
 * The last accessor, 72 bytes from 52083 to 52154, which is the highest byte this set reads from
 * the file.
 */
@delegate:ResourceContentHash(-974580624)
internal val Res.string.world_toolbar_room_swatch_description_format: StringResource by lazy {
      StringResource("string:world_toolbar_room_swatch_description_format", "world_toolbar_room_swatch_description_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52083, 72),
      ))
    }

/**
 * Adds all 78 accessors to the caller's map and returns nothing. Each put reads the property, so
 * one call forces every lazy in this file to build its StringResource. MutableMap.put replaces any
 * earlier value under the same key, so if another collector used one of these keys, whichever ran
 * last would win.
 */
internal fun _collectCommonMainString9Resources(map: MutableMap<String, StringResource>) {
  // Put order follows the declarations. The 78 keys here are distinct, so the order does not
  // change the resulting map.
  map.put("world_story_notes_value_gloss", Res.string.world_story_notes_value_gloss)
  map.put("world_story_notes_value_label", Res.string.world_story_notes_value_label)
  map.put("world_story_notes_value_placeholder", Res.string.world_story_notes_value_placeholder)
  map.put("world_story_nothing_set_down_yet", Res.string.world_story_nothing_set_down_yet)
  map.put("world_story_row_bible_label", Res.string.world_story_row_bible_label)
  map.put("world_story_row_notes_label", Res.string.world_story_row_notes_label)
  map.put("world_story_row_this_story_label", Res.string.world_story_row_this_story_label)
  map.put("world_story_save_button_idle", Res.string.world_story_save_button_idle)
  map.put("world_story_save_button_saving", Res.string.world_story_save_button_saving)
  map.put("world_story_save_error_format", Res.string.world_story_save_error_format)
  map.put("world_story_section_premise", Res.string.world_story_section_premise)
  map.put("world_story_section_shape", Res.string.world_story_section_shape)
  map.put("world_story_section_telling", Res.string.world_story_section_telling)
  map.put("world_story_section_the_story", Res.string.world_story_section_the_story)
  map.put("world_story_settings_saved_format", Res.string.world_story_settings_saved_format)
  map.put("world_story_untitled_gloss", Res.string.world_story_untitled_gloss)
  // Leaving out any put makes that key absent from the map, even though its accessor still works
  // when read directly.
  map.put("world_timeline_now_chip", Res.string.world_timeline_now_chip)
  map.put("world_toolbar_add_kind_arc_gloss", Res.string.world_toolbar_add_kind_arc_gloss)
  map.put("world_toolbar_add_kind_arc_label", Res.string.world_toolbar_add_kind_arc_label)
  map.put("world_toolbar_add_kind_artifact_gloss", Res.string.world_toolbar_add_kind_artifact_gloss)
  map.put("world_toolbar_add_kind_artifact_label", Res.string.world_toolbar_add_kind_artifact_label)
  map.put("world_toolbar_add_kind_character_gloss", Res.string.world_toolbar_add_kind_character_gloss)
  map.put("world_toolbar_add_kind_character_label", Res.string.world_toolbar_add_kind_character_label)
  map.put("world_toolbar_add_kind_culture_gloss", Res.string.world_toolbar_add_kind_culture_gloss)
  map.put("world_toolbar_add_kind_culture_label", Res.string.world_toolbar_add_kind_culture_label)
  map.put("world_toolbar_add_kind_event_gloss", Res.string.world_toolbar_add_kind_event_gloss)
  map.put("world_toolbar_add_kind_event_label", Res.string.world_toolbar_add_kind_event_label)
  map.put("world_toolbar_add_kind_organization_gloss", Res.string.world_toolbar_add_kind_organization_gloss)
  map.put("world_toolbar_add_kind_organization_label", Res.string.world_toolbar_add_kind_organization_label)
  map.put("world_toolbar_add_kind_place_gloss", Res.string.world_toolbar_add_kind_place_gloss)
  map.put("world_toolbar_add_kind_place_label", Res.string.world_toolbar_add_kind_place_label)
  map.put("world_toolbar_add_kind_world_rule_gloss", Res.string.world_toolbar_add_kind_world_rule_gloss)
  map.put("world_toolbar_add_kind_world_rule_label", Res.string.world_toolbar_add_kind_world_rule_label)
  map.put("world_toolbar_add_long_press_hint", Res.string.world_toolbar_add_long_press_hint)
  map.put("world_toolbar_add_sheet_subtitle", Res.string.world_toolbar_add_sheet_subtitle)
  map.put("world_toolbar_add_sheet_title", Res.string.world_toolbar_add_sheet_title)
  map.put("world_toolbar_dial_actions", Res.string.world_toolbar_dial_actions)
  map.put("world_toolbar_dial_close_actions", Res.string.world_toolbar_dial_close_actions)
  map.put("world_toolbar_drafting_grid_gloss", Res.string.world_toolbar_drafting_grid_gloss)
  map.put("world_toolbar_drafting_grid_label", Res.string.world_toolbar_drafting_grid_label)
  map.put("world_toolbar_everything_about_story", Res.string.world_toolbar_everything_about_story)
  map.put("world_toolbar_flyout_close_format", Res.string.world_toolbar_flyout_close_format)
  map.put("world_toolbar_flyout_keep_open_format", Res.string.world_toolbar_flyout_keep_open_format)
  map.put("world_toolbar_flyout_unpin_format", Res.string.world_toolbar_flyout_unpin_format)
  map.put("world_toolbar_lens_sheet_subtitle", Res.string.world_toolbar_lens_sheet_subtitle)
  map.put("world_toolbar_mode_connect_instruction", Res.string.world_toolbar_mode_connect_instruction)
  map.put("world_toolbar_mode_delete", Res.string.world_toolbar_mode_delete)
  map.put("world_toolbar_mode_done", Res.string.world_toolbar_mode_done)
  map.put("world_toolbar_mode_fallback_name", Res.string.world_toolbar_mode_fallback_name)
  map.put("world_toolbar_mode_focus_instruction", Res.string.world_toolbar_mode_focus_instruction)
  map.put("world_toolbar_mode_hidden_instruction", Res.string.world_toolbar_mode_hidden_instruction)
  map.put("world_toolbar_mode_hidden_one", Res.string.world_toolbar_mode_hidden_one)
  map.put("world_toolbar_mode_hidden_other_format", Res.string.world_toolbar_mode_hidden_other_format)
  map.put("world_toolbar_mode_hide_these", Res.string.world_toolbar_mode_hide_these)
  map.put("world_toolbar_mode_merge_instruction", Res.string.world_toolbar_mode_merge_instruction)
  map.put("world_toolbar_mode_move_instruction", Res.string.world_toolbar_mode_move_instruction)
  map.put("world_toolbar_mode_never_mind", Res.string.world_toolbar_mode_never_mind)
  map.put("world_toolbar_mode_okay", Res.string.world_toolbar_mode_okay)
  map.put("world_toolbar_mode_path_not_found", Res.string.world_toolbar_mode_path_not_found)
  map.put("world_toolbar_mode_select_instruction", Res.string.world_toolbar_mode_select_instruction)
  map.put("world_toolbar_mode_selected_one", Res.string.world_toolbar_mode_selected_one)
  map.put("world_toolbar_mode_selected_other_format", Res.string.world_toolbar_mode_selected_other_format)
  map.put("world_toolbar_mode_show_all", Res.string.world_toolbar_mode_show_all)
  map.put("world_toolbar_mode_show_them", Res.string.world_toolbar_mode_show_them)
  map.put("world_toolbar_mode_tag_chat_one", Res.string.world_toolbar_mode_tag_chat_one)
  map.put("world_toolbar_mode_tag_chat_other_format", Res.string.world_toolbar_mode_tag_chat_other_format)
  map.put("world_toolbar_mode_trace_instruction", Res.string.world_toolbar_mode_trace_instruction)
  map.put("world_toolbar_navigator_empty", Res.string.world_toolbar_navigator_empty)
  map.put("world_toolbar_navigator_fold", Res.string.world_toolbar_navigator_fold)
  map.put("world_toolbar_navigator_gloss", Res.string.world_toolbar_navigator_gloss)
  map.put("world_toolbar_navigator_label", Res.string.world_toolbar_navigator_label)
  map.put("world_toolbar_navigator_show", Res.string.world_toolbar_navigator_show)
  map.put("world_toolbar_on_the_paper_section", Res.string.world_toolbar_on_the_paper_section)
  map.put("world_toolbar_pane_header_folded_format", Res.string.world_toolbar_pane_header_folded_format)
  map.put("world_toolbar_pane_header_showing_format", Res.string.world_toolbar_pane_header_showing_format)
  map.put("world_toolbar_region_cell_description_format", Res.string.world_toolbar_region_cell_description_format)
  map.put("world_toolbar_room_section", Res.string.world_toolbar_room_section)
  // The final put matches the final accessor. A new accessor has no map entry until a put is added
  // here too.
  map.put("world_toolbar_room_swatch_description_format", Res.string.world_toolbar_room_swatch_description_format)
}

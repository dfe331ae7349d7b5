/*
 * String accessors of clientstory (part 6 of the commonMain set).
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
 * Path prefix shared by every ResourceItem below. Joined with "values/strings.commonMain.cvr", it
 * gives one full path, so all 78 accessors here read the same file. It is private and const, so it
 * is inlined at each use and cannot be seen outside this file. If the resource directory moves,
 * this is the one place in the file that needs the new prefix.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(991367494)
internal val Res.string.world_lens_panel_scope_holding_other: StringResource by lazy {
      // The first argument is the key with a "string:" prefix and the second is the bare key, here
      // "string:world_lens_panel_scope_holding_other" and "world_lens_panel_scope_holding_other".
      // Both must agree with the property name and with the map key for this entry in the
      // collector, because the compiler checks none of these strings against the others.
      StringResource("string:world_lens_panel_scope_holding_other", "world_lens_panel_scope_holding_other", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32473, 64),
      ))
    }

/**
 * Kotlin's lazy runs this block on the first read of the property and caches the result, so later
 * reads return the same StringResource instance. Its default mode synchronizes that first read, so
 * two threads reading at the same moment still get one shared object.
 */
@delegate:ResourceContentHash(763487778)
internal val Res.string.world_lens_panel_scope_member_one: StringResource by lazy {
      // Entries are packed back to back with one byte between them. The previous item starts at
      // 32473 and spans 64 bytes, covering 32473 through 32536. Byte 32537 is the gap, and this
      // item begins at 32538. Growing or shrinking any line in the cvr therefore shifts every
      // later offset in this file.
      StringResource("string:world_lens_panel_scope_member_one", "world_lens_panel_scope_member_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32538, 53),
      ))
    }

@delegate:ResourceContentHash(-787106875)
internal val Res.string.world_lens_panel_scope_member_other: StringResource by lazy {
      // The same gap rule traced once more: the previous entry covers 32538 through 32590, byte
      // 32591 is the gap, and this entry's 55 bytes run from 32592 to 32646.
      StringResource("string:world_lens_panel_scope_member_other", "world_lens_panel_scope_member_other", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32592, 55),
      ))
    }

@delegate:ResourceContentHash(98989926)
internal val Res.string.world_lens_panel_search_empty_no_match: StringResource by lazy {
      // Offsets rise in the same order as the keys sort alphabetically. So "search_empty_no_match"
      // at 32648 comes before "search_empty_no_query" at 32735, and the byte order of the file
      // follows the declaration order here.
      StringResource("string:world_lens_panel_search_empty_no_match", "world_lens_panel_search_empty_no_match", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32648, 86),
      ))
    }

@delegate:ResourceContentHash(-1736895171)
internal val Res.string.world_lens_panel_search_empty_no_query: StringResource by lazy {
      // The item set holds exactly one ResourceItem, and its qualifier set is empty. There is no
      // second variant for a locale, theme or density qualifier to choose, so every environment
      // reads the same 90 bytes starting at 32735.
      StringResource("string:world_lens_panel_search_empty_no_query", "world_lens_panel_search_empty_no_query", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32735, 90),
      ))
    }

@delegate:ResourceContentHash(-1009915680)
internal val Res.string.world_lens_panel_search_field_hint: StringResource by lazy {
      // Here 32826 plus 66 bytes covers 32826 through 32891. Byte 32892 is the gap, which is why
      // the next entry starts at 32893.
      StringResource("string:world_lens_panel_search_field_hint", "world_lens_panel_search_field_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32826, 66),
      ))
    }

@delegate:ResourceContentHash(-216872695)
internal val Res.string.world_lens_panel_search_result_unnamed: StringResource by lazy {
      // Building the StringResource only stores the id, the key and the item. No code here opens
      // or checks the file, so a wrong offset, size or path is not detected in this file.
      StringResource("string:world_lens_panel_search_result_unnamed", "world_lens_panel_search_result_unnamed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32893, 58),
      ))
    }

@delegate:ResourceContentHash(-565248420)
internal val Res.string.world_lens_panel_search_subtitle_resting: StringResource by lazy {
      // The size counts bytes of the stored line, and that line holds encoded text. So 84 here is
      // not the number of characters a user sees, and two entries with similar visible text can
      // differ in size.
      StringResource("string:world_lens_panel_search_subtitle_resting", "world_lens_panel_search_subtitle_resting", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32952, 84),
      ))
    }

@delegate:ResourceContentHash(-410096367)
internal val Res.string.world_lens_panel_search_title: StringResource by lazy {
      // 33037 plus 45 is 33082, the gap byte, so the next entry starts at 33083. A size that is
      // off by one would either cut the last byte of this line or take in the separator.
      StringResource("string:world_lens_panel_search_title", "world_lens_panel_search_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33037, 45),
      ))
    }

@delegate:ResourceContentHash(330803720)
internal val Res.string.world_lens_panel_section_arrangement: StringResource by lazy {
      // Equal sizes still give distinct offsets. This entry and the next both span 60 bytes, at
      // 33083 and 33144, which are 61 apart because of the one-byte gap.
      StringResource("string:world_lens_panel_section_arrangement", "world_lens_panel_section_arrangement", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33083, 60),
      ))
    }

@delegate:ResourceContentHash(-755364089)
internal val Res.string.world_lens_panel_section_connections: StringResource by lazy {
      StringResource("string:world_lens_panel_section_connections", "world_lens_panel_section_connections", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33144, 60),
      ))
    }

@delegate:ResourceContentHash(-914603457)
internal val Res.string.world_lens_panel_section_how_far: StringResource by lazy {
      // This entry starts at 33205 and spans 52 bytes. The next key sorts right after it and
      // starts at 33205 + 52 + 1 = 33258.
      StringResource("string:world_lens_panel_section_how_far", "world_lens_panel_section_how_far", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33205, 52),
      ))
    }

@delegate:ResourceContentHash(1696318855)
internal val Res.string.world_lens_panel_section_how_many: StringResource by lazy {
      StringResource("string:world_lens_panel_section_how_many", "world_lens_panel_section_how_many", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33258, 53),
      ))
    }

@delegate:ResourceContentHash(-273529093)
internal val Res.string.world_lens_panel_section_reading: StringResource by lazy {
      // Renaming the property alone changes neither the "string:" id nor the bare key passed here,
      // nor the literal in the collector. A rename needs matching edits to all three strings, or
      // lookups by key will stop finding this entry.
      StringResource("string:world_lens_panel_section_reading", "world_lens_panel_section_reading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33312, 52),
      ))
    }

@delegate:ResourceContentHash(-335441392)
internal val Res.string.world_lens_panel_section_what_shows: StringResource by lazy {
      // Like every accessor in this file, this one is internal, so it is visible only inside this
      // module. The getter hangs off Res.string as an extension and adds no state to that object
      // beyond the lazy field.
      StringResource("string:world_lens_panel_section_what_shows", "world_lens_panel_section_what_shows", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33365, 59),
      ))
    }

@delegate:ResourceContentHash(1828240947)
internal val Res.string.world_lens_panel_section_world_lines: StringResource by lazy {
      StringResource("string:world_lens_panel_section_world_lines", "world_lens_panel_section_world_lines", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33425, 60),
      ))
    }

@delegate:ResourceContentHash(-1462898613)
internal val Res.string.world_lens_panel_unconnected_gloss: StringResource by lazy {
      // At 102 bytes this line runs from 33486 to 33587. Byte 33588 is the gap, and the label that
      // follows starts at 33589.
      StringResource("string:world_lens_panel_unconnected_gloss", "world_lens_panel_unconnected_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33486, 102),
      ))
    }

@delegate:ResourceContentHash(2076239977)
internal val Res.string.world_lens_panel_unconnected_label: StringResource by lazy {
      StringResource("string:world_lens_panel_unconnected_label", "world_lens_panel_unconnected_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33589, 58),
      ))
    }

@delegate:ResourceContentHash(1078204357)
internal val Res.string.world_lens_panel_usage_heat_gloss: StringResource by lazy {
      // At 109 bytes this is the longest line in this file; the shortest is
      // world_menu_create_button at 40. Sizes vary entry by entry, so no offset here can be
      // computed from a fixed width. Each one depends on the running sum of every earlier size
      // plus one byte per gap.
      StringResource("string:world_lens_panel_usage_heat_gloss", "world_lens_panel_usage_heat_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33648, 109),
      ))
    }

@delegate:ResourceContentHash(322374064)
internal val Res.string.world_lens_panel_usage_heat_label: StringResource by lazy {
      StringResource("string:world_lens_panel_usage_heat_label", "world_lens_panel_usage_heat_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33758, 57),
      ))
    }

@delegate:ResourceContentHash(46421360)
internal val Res.string.world_lens_panel_world_line_fallback: StringResource by lazy {
      // 33816 plus 68 covers 33816 through 33883, leaving 33884 as the gap before the next entry
      // at 33885.
      StringResource("string:world_lens_panel_world_line_fallback", "world_lens_panel_world_line_fallback", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33816, 68),
      ))
    }

@delegate:ResourceContentHash(-758283153)
internal val Res.string.world_menu_create_button: StringResource by lazy {
      // This is the smallest entry in the file, 40 bytes from 33885 to 33924. It begins where the
      // previous entry leaves off, so the world_lens_panel_ and world_menu_ keys share one
      // unbroken span from 32473 to 37370.
      StringResource("string:world_menu_create_button", "world_menu_create_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33885, 40),
      ))
    }

@delegate:ResourceContentHash(902431899)
internal val Res.string.world_menu_create_kind_location: StringResource by lazy {
      StringResource("string:world_menu_create_kind_location", "world_menu_create_kind_location", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33926, 47),
      ))
    }

@delegate:ResourceContentHash(1357639233)
internal val Res.string.world_menu_create_margin_note_gloss: StringResource by lazy {
      // At 107 bytes this line covers 33974 through 34080. The label after it at 34082 confirms
      // the single gap byte at 34081.
      StringResource("string:world_menu_create_margin_note_gloss", "world_menu_create_margin_note_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33974, 107),
      ))
    }

@delegate:ResourceContentHash(597983639)
internal val Res.string.world_menu_create_margin_note_label: StringResource by lazy {
      StringResource("string:world_menu_create_margin_note_label", "world_menu_create_margin_note_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34082, 59),
      ))
    }

@delegate:ResourceContentHash(29665247)
internal val Res.string.world_menu_create_name_field_label: StringResource by lazy {
      StringResource("string:world_menu_create_name_field_label", "world_menu_create_name_field_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34142, 50),
      ))
    }

@delegate:ResourceContentHash(976315493)
internal val Res.string.world_menu_create_name_section_label: StringResource by lazy {
      // Keys in this group differ only in their middle words, so a copy-paste slip between
      // field_label, section_label and hint would still compile. Checking that the id, key and map
      // literal all carry the same middle word catches it.
      StringResource("string:world_menu_create_name_section_label", "world_menu_create_name_section_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34193, 56),
      ))
    }

@delegate:ResourceContentHash(280039572)
internal val Res.string.world_menu_create_note_field_label: StringResource by lazy {
      StringResource("string:world_menu_create_note_field_label", "world_menu_create_note_field_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34250, 50),
      ))
    }

@delegate:ResourceContentHash(-805173292)
internal val Res.string.world_menu_create_note_hint: StringResource by lazy {
      StringResource("string:world_menu_create_note_hint", "world_menu_create_note_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34301, 55),
      ))
    }

@delegate:ResourceContentHash(668446810)
internal val Res.string.world_menu_create_note_section_label: StringResource by lazy {
      StringResource("string:world_menu_create_note_section_label", "world_menu_create_note_section_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34357, 56),
      ))
    }

@delegate:ResourceContentHash(1793258274)
internal val Res.string.world_menu_create_pin_note_button: StringResource by lazy {
      StringResource("string:world_menu_create_pin_note_button", "world_menu_create_pin_note_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34414, 53),
      ))
    }

@delegate:ResourceContentHash(-1457623774)
internal val Res.string.world_menu_create_start_from_label: StringResource by lazy {
      StringResource("string:world_menu_create_start_from_label", "world_menu_create_start_from_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34468, 58),
      ))
    }

@delegate:ResourceContentHash(112634050)
internal val Res.string.world_menu_create_start_from_note: StringResource by lazy {
      // This 105-byte line spans 34527 to 34631. The next entry at 34633 keeps the one-byte gap
      // even after one of the longer lines.
      StringResource("string:world_menu_create_start_from_note", "world_menu_create_start_from_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34527, 105),
      ))
    }

@delegate:ResourceContentHash(-1388493388)
internal val Res.string.world_menu_create_summary_label: StringResource by lazy {
      StringResource("string:world_menu_create_summary_label", "world_menu_create_summary_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34633, 63),
      ))
    }

@delegate:ResourceContentHash(-1179131529)
internal val Res.string.world_menu_create_what_is_it_label: StringResource by lazy {
      StringResource("string:world_menu_create_what_is_it_label", "world_menu_create_what_is_it_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34697, 58),
      ))
    }

@delegate:ResourceContentHash(1301594961)
internal val Res.string.world_menu_enter_world_fallback_this: StringResource by lazy {
      // Like the others, this accessor reads a single fixed slice with no qualifiers. Nothing in
      // this file declares arguments or alternatives for it, so which text is shown depends only
      // on the bytes at 34756.
      StringResource("string:world_menu_enter_world_fallback_this", "world_menu_enter_world_fallback_this", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34756, 52),
      ))
    }

@delegate:ResourceContentHash(831251176)
internal val Res.string.world_menu_enter_world_format: StringResource by lazy {
      StringResource("string:world_menu_enter_world_format", "world_menu_enter_world_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34809, 53),
      ))
    }

@delegate:ResourceContentHash(-1244794239)
internal val Res.string.world_menu_enter_world_gloss: StringResource by lazy {
      StringResource("string:world_menu_enter_world_gloss", "world_menu_enter_world_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34863, 64),
      ))
    }

@delegate:ResourceContentHash(438266588)
internal val Res.string.world_menu_fallback_unnamed: StringResource by lazy {
      StringResource("string:world_menu_fallback_unnamed", "world_menu_fallback_unnamed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34928, 47),
      ))
    }

@delegate:ResourceContentHash(1035088561)
internal val Res.string.world_menu_group_agent_gloss: StringResource by lazy {
      StringResource("string:world_menu_group_agent_gloss", "world_menu_group_agent_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34976, 64),
      ))
    }

@delegate:ResourceContentHash(-248127281)
internal val Res.string.world_menu_group_agent_label: StringResource by lazy {
      // Group entries come in gloss/label pairs whose sizes differ: here 64 bytes at 34976 and 52
      // bytes at 35041. The gloss key sorts first, so its offset is the lower of the two.
      StringResource("string:world_menu_group_agent_label", "world_menu_group_agent_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35041, 52),
      ))
    }

@delegate:ResourceContentHash(-76003182)
internal val Res.string.world_menu_group_connect_gloss: StringResource by lazy {
      StringResource("string:world_menu_group_connect_gloss", "world_menu_group_connect_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35094, 74),
      ))
    }

@delegate:ResourceContentHash(-835660419)
internal val Res.string.world_menu_group_connect_label: StringResource by lazy {
      StringResource("string:world_menu_group_connect_label", "world_menu_group_connect_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35169, 50),
      ))
    }

@delegate:ResourceContentHash(-1078944823)
internal val Res.string.world_menu_group_edit_gloss: StringResource by lazy {
      StringResource("string:world_menu_group_edit_gloss", "world_menu_group_edit_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35220, 63),
      ))
    }

@delegate:ResourceContentHash(1932805044)
internal val Res.string.world_menu_group_edit_label: StringResource by lazy {
      StringResource("string:world_menu_group_edit_label", "world_menu_group_edit_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35284, 43),
      ))
    }

@delegate:ResourceContentHash(1095767538)
internal val Res.string.world_menu_group_view_gloss: StringResource by lazy {
      StringResource("string:world_menu_group_view_gloss", "world_menu_group_view_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35328, 79),
      ))
    }

@delegate:ResourceContentHash(-187449891)
internal val Res.string.world_menu_group_view_label: StringResource by lazy {
      // This entry and world_menu_group_edit_label both span 43 bytes, at 35408 and 35284, so size
      // alone cannot tell entries apart. Only the offset identifies which line is read.
      StringResource("string:world_menu_group_view_label", "world_menu_group_view_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35408, 43),
      ))
    }

@delegate:ResourceContentHash(1748877005)
internal val Res.string.world_menu_open_record_gloss: StringResource by lazy {
      StringResource("string:world_menu_open_record_gloss", "world_menu_open_record_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35452, 80),
      ))
    }

@delegate:ResourceContentHash(1605812908)
internal val Res.string.world_menu_row_connect_gloss: StringResource by lazy {
      // This 84-byte line covers 35533 through 35616, and 35617 is the gap before the label at
      // 35618.
      StringResource("string:world_menu_row_connect_gloss", "world_menu_row_connect_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35533, 84),
      ))
    }

@delegate:ResourceContentHash(322597066)
internal val Res.string.world_menu_row_connect_label: StringResource by lazy {
      StringResource("string:world_menu_row_connect_label", "world_menu_row_connect_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35618, 56),
      ))
    }

@delegate:ResourceContentHash(1346140747)
internal val Res.string.world_menu_row_connect_short_label: StringResource by lazy {
      // Each row action in this file has up to three keys, gloss, label and short_label, declared
      // in that sorted order. Their offsets rise the same way, here 35533, 35618 and 35675.
      StringResource("string:world_menu_row_connect_short_label", "world_menu_row_connect_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35675, 54),
      ))
    }

@delegate:ResourceContentHash(1302886884)
internal val Res.string.world_menu_row_delete_gloss: StringResource by lazy {
      StringResource("string:world_menu_row_delete_gloss", "world_menu_row_delete_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35730, 71),
      ))
    }

@delegate:ResourceContentHash(19669455)
internal val Res.string.world_menu_row_delete_label: StringResource by lazy {
      StringResource("string:world_menu_row_delete_label", "world_menu_row_delete_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35802, 43),
      ))
    }

@delegate:ResourceContentHash(-438084689)
internal val Res.string.world_menu_row_delete_short_label: StringResource by lazy {
      StringResource("string:world_menu_row_delete_short_label", "world_menu_row_delete_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35846, 49),
      ))
    }

@delegate:ResourceContentHash(-322475839)
internal val Res.string.world_menu_row_enrich_gloss: StringResource by lazy {
      StringResource("string:world_menu_row_enrich_gloss", "world_menu_row_enrich_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35896, 95),
      ))
    }

@delegate:ResourceContentHash(-1605693268)
internal val Res.string.world_menu_row_enrich_label: StringResource by lazy {
      StringResource("string:world_menu_row_enrich_label", "world_menu_row_enrich_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35992, 51),
      ))
    }

@delegate:ResourceContentHash(1580044703)
internal val Res.string.world_menu_row_enrich_note: StringResource by lazy {
      // At 102 bytes this is one of the few lines over 100. It spans 36044 through 36145, and the
      // short label follows at 36147.
      StringResource("string:world_menu_row_enrich_note", "world_menu_row_enrich_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36044, 102),
      ))
    }

@delegate:ResourceContentHash(-75040500)
internal val Res.string.world_menu_row_enrich_short_label: StringResource by lazy {
      StringResource("string:world_menu_row_enrich_short_label", "world_menu_row_enrich_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36147, 49),
      ))
    }

@delegate:ResourceContentHash(104903787)
internal val Res.string.world_menu_row_focus_gloss: StringResource by lazy {
      StringResource("string:world_menu_row_focus_gloss", "world_menu_row_focus_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36197, 78),
      ))
    }

@delegate:ResourceContentHash(160259910)
internal val Res.string.world_menu_row_focus_label: StringResource by lazy {
      StringResource("string:world_menu_row_focus_label", "world_menu_row_focus_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36276, 50),
      ))
    }

@delegate:ResourceContentHash(-636642272)
internal val Res.string.world_menu_row_focus_short_label: StringResource by lazy {
      StringResource("string:world_menu_row_focus_short_label", "world_menu_row_focus_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36327, 48),
      ))
    }

@delegate:ResourceContentHash(-1985698285)
internal val Res.string.world_menu_row_fold_away_gloss: StringResource by lazy {
      StringResource("string:world_menu_row_fold_away_gloss", "world_menu_row_fold_away_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36376, 74),
      ))
    }

@delegate:ResourceContentHash(1549611774)
internal val Res.string.world_menu_row_fold_away_label: StringResource by lazy {
      StringResource("string:world_menu_row_fold_away_label", "world_menu_row_fold_away_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36451, 50),
      ))
    }

@delegate:ResourceContentHash(1809866759)
internal val Res.string.world_menu_row_hide_gloss: StringResource by lazy {
      StringResource("string:world_menu_row_hide_gloss", "world_menu_row_hide_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36502, 73),
      ))
    }

@delegate:ResourceContentHash(1072998693)
internal val Res.string.world_menu_row_hide_label: StringResource by lazy {
      // At 41 bytes this is the second smallest line here, from 36576 to 36616. The gap at 36617
      // puts the next entry at 36618.
      StringResource("string:world_menu_row_hide_label", "world_menu_row_hide_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36576, 41),
      ))
    }

@delegate:ResourceContentHash(753039014)
internal val Res.string.world_menu_row_hide_short_label: StringResource by lazy {
      StringResource("string:world_menu_row_hide_short_label", "world_menu_row_hide_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36618, 47),
      ))
    }

@delegate:ResourceContentHash(-808704443)
internal val Res.string.world_menu_row_look_gloss: StringResource by lazy {
      StringResource("string:world_menu_row_look_gloss", "world_menu_row_look_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36666, 73),
      ))
    }

@delegate:ResourceContentHash(-1545572509)
internal val Res.string.world_menu_row_look_label: StringResource by lazy {
      StringResource("string:world_menu_row_look_label", "world_menu_row_look_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36740, 49),
      ))
    }

@delegate:ResourceContentHash(1801482404)
internal val Res.string.world_menu_row_look_short_label: StringResource by lazy {
      StringResource("string:world_menu_row_look_short_label", "world_menu_row_look_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36790, 47),
      ))
    }

@delegate:ResourceContentHash(-1351392738)
internal val Res.string.world_menu_row_merge_gloss: StringResource by lazy {
      StringResource("string:world_menu_row_merge_gloss", "world_menu_row_merge_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36838, 78),
      ))
    }

@delegate:ResourceContentHash(1204346489)
internal val Res.string.world_menu_row_merge_label: StringResource by lazy {
      StringResource("string:world_menu_row_merge_label", "world_menu_row_merge_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36917, 54),
      ))
    }

@delegate:ResourceContentHash(1648509011)
internal val Res.string.world_menu_row_merge_short_label: StringResource by lazy {
      // 36972 plus 48 covers through 37019. Byte 37020 is the gap, and the select gloss starts at
      // 37021.
      StringResource("string:world_menu_row_merge_short_label", "world_menu_row_merge_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36972, 48),
      ))
    }

@delegate:ResourceContentHash(2100146328)
internal val Res.string.world_menu_row_select_gloss: StringResource by lazy {
      StringResource("string:world_menu_row_select_gloss", "world_menu_row_select_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37021, 79),
      ))
    }

@delegate:ResourceContentHash(816928899)
internal val Res.string.world_menu_row_select_label: StringResource by lazy {
      StringResource("string:world_menu_row_select_label", "world_menu_row_select_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37101, 51),
      ))
    }

@delegate:ResourceContentHash(1932998435)
internal val Res.string.world_menu_row_select_short_label: StringResource by lazy {
      StringResource("string:world_menu_row_select_short_label", "world_menu_row_select_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37153, 49),
      ))
    }

@delegate:ResourceContentHash(985264947)
internal val Res.string.world_menu_row_tag_gloss: StringResource by lazy {
      StringResource("string:world_menu_row_tag_gloss", "world_menu_row_tag_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37203, 64),
      ))
    }

@delegate:ResourceContentHash(248395294)
internal val Res.string.world_menu_row_tag_label: StringResource by lazy {
      StringResource("string:world_menu_row_tag_label", "world_menu_row_tag_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37268, 52),
      ))
    }

@delegate:ResourceContentHash(-418546114)
internal val Res.string.world_menu_row_tag_short_label: StringResource by lazy {
      // This is the last entry in the file. Its 50 bytes run from 37321 to 37370, so the whole
      // span handled here is 37371 - 32473 = 4898 bytes, including 77 gap bytes between the 78
      // lines.
      StringResource("string:world_menu_row_tag_short_label", "world_menu_row_tag_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37321, 50),
      ))
    }

/**
 * Fills a map that the caller owns, in place, and returns nothing. For each of the 78 entries it
 * adds the bare key mapped to the accessor's value. Because MutableMap.put replaces any earlier
 * value for the same key and its return value is ignored here, a key already present is
 * overwritten without notice. Nothing is removed from the map.
 */
internal fun _collectCommonMainString6Resources(map: MutableMap<String, StringResource>) {
  // Reading the property on the right forces its lazy block. So once this function returns, all 78
  // StringResource objects in this file have been built, even those never shown.
  map.put("world_lens_panel_scope_holding_other", Res.string.world_lens_panel_scope_holding_other)
  map.put("world_lens_panel_scope_member_one", Res.string.world_lens_panel_scope_member_one)
  map.put("world_lens_panel_scope_member_other", Res.string.world_lens_panel_scope_member_other)
  map.put("world_lens_panel_search_empty_no_match", Res.string.world_lens_panel_search_empty_no_match)
  map.put("world_lens_panel_search_empty_no_query", Res.string.world_lens_panel_search_empty_no_query)
  map.put("world_lens_panel_search_field_hint", Res.string.world_lens_panel_search_field_hint)
  map.put("world_lens_panel_search_result_unnamed", Res.string.world_lens_panel_search_result_unnamed)
  map.put("world_lens_panel_search_subtitle_resting", Res.string.world_lens_panel_search_subtitle_resting)
  map.put("world_lens_panel_search_title", Res.string.world_lens_panel_search_title)
  map.put("world_lens_panel_section_arrangement", Res.string.world_lens_panel_section_arrangement)
  map.put("world_lens_panel_section_connections", Res.string.world_lens_panel_section_connections)
  map.put("world_lens_panel_section_how_far", Res.string.world_lens_panel_section_how_far)
  map.put("world_lens_panel_section_how_many", Res.string.world_lens_panel_section_how_many)
  map.put("world_lens_panel_section_reading", Res.string.world_lens_panel_section_reading)
  map.put("world_lens_panel_section_what_shows", Res.string.world_lens_panel_section_what_shows)
  map.put("world_lens_panel_section_world_lines", Res.string.world_lens_panel_section_world_lines)
  map.put("world_lens_panel_unconnected_gloss", Res.string.world_lens_panel_unconnected_gloss)
  map.put("world_lens_panel_unconnected_label", Res.string.world_lens_panel_unconnected_label)
  map.put("world_lens_panel_usage_heat_gloss", Res.string.world_lens_panel_usage_heat_gloss)
  map.put("world_lens_panel_usage_heat_label", Res.string.world_lens_panel_usage_heat_label)
  map.put("world_lens_panel_world_line_fallback", Res.string.world_lens_panel_world_line_fallback)
  // Puts follow declaration order. That order matters only for iteration over an insertion-ordered
  // map, not for lookups by key.
  map.put("world_menu_create_button", Res.string.world_menu_create_button)
  map.put("world_menu_create_kind_location", Res.string.world_menu_create_kind_location)
  map.put("world_menu_create_margin_note_gloss", Res.string.world_menu_create_margin_note_gloss)
  map.put("world_menu_create_margin_note_label", Res.string.world_menu_create_margin_note_label)
  map.put("world_menu_create_name_field_label", Res.string.world_menu_create_name_field_label)
  map.put("world_menu_create_name_section_label", Res.string.world_menu_create_name_section_label)
  map.put("world_menu_create_note_field_label", Res.string.world_menu_create_note_field_label)
  map.put("world_menu_create_note_hint", Res.string.world_menu_create_note_hint)
  map.put("world_menu_create_note_section_label", Res.string.world_menu_create_note_section_label)
  map.put("world_menu_create_pin_note_button", Res.string.world_menu_create_pin_note_button)
  map.put("world_menu_create_start_from_label", Res.string.world_menu_create_start_from_label)
  map.put("world_menu_create_start_from_note", Res.string.world_menu_create_start_from_note)
  map.put("world_menu_create_summary_label", Res.string.world_menu_create_summary_label)
  map.put("world_menu_create_what_is_it_label", Res.string.world_menu_create_what_is_it_label)
  map.put("world_menu_enter_world_fallback_this", Res.string.world_menu_enter_world_fallback_this)
  map.put("world_menu_enter_world_format", Res.string.world_menu_enter_world_format)
  map.put("world_menu_enter_world_gloss", Res.string.world_menu_enter_world_gloss)
  map.put("world_menu_fallback_unnamed", Res.string.world_menu_fallback_unnamed)
  map.put("world_menu_group_agent_gloss", Res.string.world_menu_group_agent_gloss)
  map.put("world_menu_group_agent_label", Res.string.world_menu_group_agent_label)
  map.put("world_menu_group_connect_gloss", Res.string.world_menu_group_connect_gloss)
  map.put("world_menu_group_connect_label", Res.string.world_menu_group_connect_label)
  map.put("world_menu_group_edit_gloss", Res.string.world_menu_group_edit_gloss)
  map.put("world_menu_group_edit_label", Res.string.world_menu_group_edit_label)
  map.put("world_menu_group_view_gloss", Res.string.world_menu_group_view_gloss)
  map.put("world_menu_group_view_label", Res.string.world_menu_group_view_label)
  // The literal here must match the property name exactly. A typo in the string still compiles and
  // files the right object under a wrong key, so a lookup by the correct key would not find it.
  map.put("world_menu_open_record_gloss", Res.string.world_menu_open_record_gloss)
  map.put("world_menu_row_connect_gloss", Res.string.world_menu_row_connect_gloss)
  map.put("world_menu_row_connect_label", Res.string.world_menu_row_connect_label)
  map.put("world_menu_row_connect_short_label", Res.string.world_menu_row_connect_short_label)
  map.put("world_menu_row_delete_gloss", Res.string.world_menu_row_delete_gloss)
  map.put("world_menu_row_delete_label", Res.string.world_menu_row_delete_label)
  map.put("world_menu_row_delete_short_label", Res.string.world_menu_row_delete_short_label)
  map.put("world_menu_row_enrich_gloss", Res.string.world_menu_row_enrich_gloss)
  map.put("world_menu_row_enrich_label", Res.string.world_menu_row_enrich_label)
  map.put("world_menu_row_enrich_note", Res.string.world_menu_row_enrich_note)
  map.put("world_menu_row_enrich_short_label", Res.string.world_menu_row_enrich_short_label)
  map.put("world_menu_row_focus_gloss", Res.string.world_menu_row_focus_gloss)
  map.put("world_menu_row_focus_label", Res.string.world_menu_row_focus_label)
  map.put("world_menu_row_focus_short_label", Res.string.world_menu_row_focus_short_label)
  map.put("world_menu_row_fold_away_gloss", Res.string.world_menu_row_fold_away_gloss)
  map.put("world_menu_row_fold_away_label", Res.string.world_menu_row_fold_away_label)
  map.put("world_menu_row_hide_gloss", Res.string.world_menu_row_hide_gloss)
  map.put("world_menu_row_hide_label", Res.string.world_menu_row_hide_label)
  map.put("world_menu_row_hide_short_label", Res.string.world_menu_row_hide_short_label)
  map.put("world_menu_row_look_gloss", Res.string.world_menu_row_look_gloss)
  map.put("world_menu_row_look_label", Res.string.world_menu_row_look_label)
  map.put("world_menu_row_look_short_label", Res.string.world_menu_row_look_short_label)
  map.put("world_menu_row_merge_gloss", Res.string.world_menu_row_merge_gloss)
  map.put("world_menu_row_merge_label", Res.string.world_menu_row_merge_label)
  map.put("world_menu_row_merge_short_label", Res.string.world_menu_row_merge_short_label)
  map.put("world_menu_row_select_gloss", Res.string.world_menu_row_select_gloss)
  map.put("world_menu_row_select_label", Res.string.world_menu_row_select_label)
  map.put("world_menu_row_select_short_label", Res.string.world_menu_row_select_short_label)
  map.put("world_menu_row_tag_gloss", Res.string.world_menu_row_tag_gloss)
  map.put("world_menu_row_tag_label", Res.string.world_menu_row_tag_label)
  // This is the last put. The 78 literals in this function are all distinct, so one call adds at
  // most 78 new keys, and repeated calls only replace the same keys with the same cached
  // instances.
  map.put("world_menu_row_tag_short_label", Res.string.world_menu_row_tag_short_label)
}

/*
 * String accessors of clientstory (part 7 of the commonMain set).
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
 * Directory prefix joined to every ResourceItem path in this file, so all 78 accessors read one
 * file, values/strings.commonMain.cvr, below it. The trailing slash is required because each path
 * appends "values/..." with no separator of its own. The constant is private, so editing it
 * affects only this file, but it moves every lookup here at once.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(-674288824)
internal val Res.string.world_menu_row_trace_gloss: StringResource by lazy {
      // The lambda runs on the first read of the property and its result is cached after that.
      // Kotlin's default lazy mode is synchronized, so two threads that read the property first
      // still share one instance. The first argument is the key with a "string:" prefix and the
      // second is the bare key. The item covers bytes 37372 through 37453 (37372 + 82 - 1).
      StringResource("string:world_menu_row_trace_gloss", "world_menu_row_trace_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37372, 82),
      ))
    }

@delegate:ResourceContentHash(1023134883)
internal val Res.string.world_menu_row_trace_label: StringResource by lazy {
      // Offsets chain from one entry to the next: 37372 + 82 + 1 = 37455, which is this entry's
      // offset. The rule (previous offset plus previous size plus one) holds for every consecutive
      // pair in this file. If one stored line grows, its size and every later offset must rise by
      // the same amount, or a read would cross into the neighbouring line.
      StringResource("string:world_menu_row_trace_label", "world_menu_row_trace_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37455, 50),
      ))
    }

@delegate:ResourceContentHash(883341885)
internal val Res.string.world_menu_row_trace_short_label: StringResource by lazy {
      // Size 48 means the reader takes bytes 37506 to 37553. The size counts stored bytes of the
      // line, not characters of the text the user sees, so counting the letters of the displayed
      // string does not check it.
      StringResource("string:world_menu_row_trace_short_label", "world_menu_row_trace_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37506, 48),
      ))
    }

@delegate:ResourceContentHash(707522617)
internal val Res.string.world_menu_row_unfold_gloss: StringResource by lazy {
      // The empty qualifier set is the first ResourceItem argument, so this is the variant with no
      // qualifiers. Each StringResource in this file holds exactly one item, so qualifier matching
      // has nothing to choose between.
      StringResource("string:world_menu_row_unfold_gloss", "world_menu_row_unfold_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37555, 71),
      ))
    }

@delegate:ResourceContentHash(-575694812)
internal val Res.string.world_menu_row_unfold_label: StringResource by lazy {
      // A short entry: 43 bytes at 37627, ending at 37669. Then 37627 + 43 + 1 = 37671, where the
      // next accessor's item begins.
      StringResource("string:world_menu_row_unfold_label", "world_menu_row_unfold_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37627, 43),
      ))
    }

@delegate:ResourceContentHash(1716475017)
internal val Res.string.world_menu_row_what_if_gloss: StringResource by lazy {
      // At 100 bytes this is the second longest item here; only world_record_fill_in_subtitle, at
      // 105, is longer. Length changes only the size field and the offsets after it, not how the
      // accessor is built.
      StringResource("string:world_menu_row_what_if_gloss", "world_menu_row_what_if_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37671, 100),
      ))
    }

@delegate:ResourceContentHash(433259175)
internal val Res.string.world_menu_row_what_if_label: StringResource by lazy {
      StringResource("string:world_menu_row_what_if_label", "world_menu_row_what_if_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37772, 52),
      ))
    }

@delegate:ResourceContentHash(-1770483288)
internal val Res.string.world_menu_row_what_if_short_label: StringResource by lazy {
      // The property name, the key and the part of the id after the colon must stay in step.
      // Callers use the property name; the collector files the resource under the key. Renaming
      // one without the others still compiles but splits them apart.
      StringResource("string:world_menu_row_what_if_short_label", "world_menu_row_what_if_short_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37825, 54),
      ))
    }

@delegate:ResourceContentHash(1202531201)
internal val Res.string.world_merge_confirm: StringResource by lazy {
      // 35 bytes at 37880, ending at 37914. The setOf call holds a single item; Kotlin allows the
      // trailing comma after it, and the comma adds no element.
      StringResource("string:world_merge_confirm", "world_merge_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37880, 35),
      ))
    }

@delegate:ResourceContentHash(545531311)
internal val Res.string.world_merge_title: StringResource by lazy {
      // Whether this lambda runs depends on whether the property is ever read. An accessor that
      // nobody touches and the collector never reaches never builds its StringResource.
      StringResource("string:world_merge_title", "world_merge_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37916, 53),
      ))
    }

@delegate:ResourceContentHash(1184332221)
internal val Res.string.world_node_status_archived: StringResource by lazy {
      // Bytes 37970 to 38015 inclusive, 46 bytes. Offsets are absolute positions within
      // strings.commonMain.cvr, which is why the first entry in this file starts at 37372 and not
      // at zero.
      StringResource("string:world_node_status_archived", "world_node_status_archived", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37970, 46),
      ))
    }

@delegate:ResourceContentHash(-1047643571)
internal val Res.string.world_node_status_canon: StringResource by lazy {
      // 39 bytes: 38017 + 39 + 1 = 38057, which is the offset of world_node_status_planned.
      StringResource("string:world_node_status_canon", "world_node_status_canon", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38017, 39),
      ))
    }

@delegate:ResourceContentHash(1483444404)
internal val Res.string.world_node_status_planned: StringResource by lazy {
      StringResource("string:world_node_status_planned", "world_node_status_planned", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38057, 45),
      ))
    }

@delegate:ResourceContentHash(-241307452)
internal val Res.string.world_node_status_proposed: StringResource by lazy {
      // Each property has its own lazy delegate. Reading one of these four status accessors builds
      // only its own StringResource; the other three stay unbuilt until they are read.
      StringResource("string:world_node_status_proposed", "world_node_status_proposed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38103, 46),
      ))
    }

@delegate:ResourceContentHash(-1628204721)
internal val Res.string.world_note_close: StringResource by lazy {
      // world_note_close is 32 bytes at 38150. The line is located only by its offset and size, so
      // reordering these declarations in the source changes nothing at run time, as long as each
      // item keeps its own pair.
      StringResource("string:world_note_close", "world_note_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38150, 32),
      ))
    }

@delegate:ResourceContentHash(398824874)
internal val Res.string.world_note_delete: StringResource by lazy {
      StringResource("string:world_note_delete", "world_note_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38183, 33),
      ))
    }

@delegate:ResourceContentHash(-1524740735)
internal val Res.string.world_note_edit: StringResource by lazy {
      // The smallest item in the file: 31 bytes at 38217, ending at 38247. Then 38217 + 31 + 1 =
      // 38249 for world_note_title.
      StringResource("string:world_note_edit", "world_note_edit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38217, 31),
      ))
    }

@delegate:ResourceContentHash(-525335232)
internal val Res.string.world_note_title: StringResource by lazy {
      // Internal visibility keeps these extension properties on Res.string inside this module;
      // code in other modules cannot reach them by name.
      StringResource("string:world_note_title", "world_note_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38249, 32),
      ))
    }

@delegate:ResourceContentHash(181249608)
internal val Res.string.world_record_actions_section: StringResource by lazy {
      StringResource("string:world_record_actions_section", "world_record_actions_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38282, 48),
      ))
    }

@delegate:ResourceContentHash(647322535)
internal val Res.string.world_record_appears_in_empty_note: StringResource by lazy {
      // 94 bytes at 38331. Then 38331 + 94 + 1 = 38426, which hands off to
      // world_record_appears_in_eyebrow.
      StringResource("string:world_record_appears_in_empty_note", "world_record_appears_in_empty_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38331, 94),
      ))
    }

@delegate:ResourceContentHash(352517259)
internal val Res.string.world_record_appears_in_eyebrow: StringResource by lazy {
      StringResource("string:world_record_appears_in_eyebrow", "world_record_appears_in_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38426, 55),
      ))
    }

@delegate:ResourceContentHash(1232245706)
internal val Res.string.world_record_chapter_fallback: StringResource by lazy {
      // Every accessor here shares the same path string, so only the offset and size set one item
      // apart from its neighbours. Two items with an equal pair would read the same line.
      StringResource("string:world_record_chapter_fallback", "world_record_chapter_fallback", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38482, 61),
      ))
    }

@delegate:ResourceContentHash(1736252468)
internal val Res.string.world_record_connect_to_gloss: StringResource by lazy {
      StringResource("string:world_record_connect_to_gloss", "world_record_connect_to_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38544, 73),
      ))
    }

@delegate:ResourceContentHash(453035039)
internal val Res.string.world_record_connect_to_label: StringResource by lazy {
      StringResource("string:world_record_connect_to_label", "world_record_connect_to_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38618, 53),
      ))
    }

@delegate:ResourceContentHash(-1421117942)
internal val Res.string.world_record_connections_empty_note: StringResource by lazy {
      // Building the StringResource does no file I/O. The lambda only records the path, offset and
      // size in a ResourceItem, and whatever later resolves the resource reads the bytes.
      StringResource("string:world_record_connections_empty_note", "world_record_connections_empty_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38672, 71),
      ))
    }

@delegate:ResourceContentHash(-622069594)
internal val Res.string.world_record_connections_eyebrow: StringResource by lazy {
      StringResource("string:world_record_connections_eyebrow", "world_record_connections_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38744, 56),
      ))
    }

@delegate:ResourceContentHash(1647766397)
internal val Res.string.world_record_connections_loading_note: StringResource by lazy {
      StringResource("string:world_record_connections_loading_note", "world_record_connections_loading_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38801, 61),
      ))
    }

@delegate:ResourceContentHash(2025379835)
internal val Res.string.world_record_connections_section: StringResource by lazy {
      // 56 bytes at 38863. The next offset is 38863 + 56 + 1 = 38920.
      StringResource("string:world_record_connections_section", "world_record_connections_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38863, 56),
      ))
    }

@delegate:ResourceContentHash(-670418413)
internal val Res.string.world_record_created_format: StringResource by lazy {
      StringResource("string:world_record_created_format", "world_record_created_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38920, 51),
      ))
    }

@delegate:ResourceContentHash(729861095)
internal val Res.string.world_record_delete_gloss: StringResource by lazy {
      StringResource("string:world_record_delete_gloss", "world_record_delete_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38972, 69),
      ))
    }

@delegate:ResourceContentHash(-29796142)
internal val Res.string.world_record_delete_label: StringResource by lazy {
      StringResource("string:world_record_delete_label", "world_record_delete_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39042, 41),
      ))
    }

@delegate:ResourceContentHash(348717365)
internal val Res.string.world_record_detail_error_note: StringResource by lazy {
      // 82 bytes, the same size as world_menu_row_trace_gloss. Equal sizes cause no conflict,
      // because the offset alone decides which line is read: here 39084 through 39165.
      StringResource("string:world_record_detail_error_note", "world_record_detail_error_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39084, 82),
      ))
    }

@delegate:ResourceContentHash(1102845285)
internal val Res.string.world_record_detail_loading_note: StringResource by lazy {
      StringResource("string:world_record_detail_loading_note", "world_record_detail_loading_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39167, 56),
      ))
    }

@delegate:ResourceContentHash(1322158552)
internal val Res.string.world_record_duplicate_gloss: StringResource by lazy {
      StringResource("string:world_record_duplicate_gloss", "world_record_duplicate_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39224, 68),
      ))
    }

@delegate:ResourceContentHash(566328259)
internal val Res.string.world_record_duplicate_label: StringResource by lazy {
      // 48 bytes at 39293, ending at 39340, so the next entry starts at 39342.
      StringResource("string:world_record_duplicate_label", "world_record_duplicate_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39293, 48),
      ))
    }

@delegate:ResourceContentHash(1143292989)
internal val Res.string.world_record_edit_gloss: StringResource by lazy {
      StringResource("string:world_record_edit_gloss", "world_record_edit_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39342, 55),
      ))
    }

@delegate:ResourceContentHash(-139922853)
internal val Res.string.world_record_edit_label: StringResource by lazy {
      StringResource("string:world_record_edit_label", "world_record_edit_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39398, 39),
      ))
    }

@delegate:ResourceContentHash(1953638828)
internal val Res.string.world_record_editing_title: StringResource by lazy {
      // 46 bytes at 39438. Then 39438 + 46 + 1 = 39485 for world_record_enter_world_format.
      StringResource("string:world_record_editing_title", "world_record_editing_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39438, 46),
      ))
    }

@delegate:ResourceContentHash(-2036457254)
internal val Res.string.world_record_enter_world_format: StringResource by lazy {
      StringResource("string:world_record_enter_world_format", "world_record_enter_world_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39485, 55),
      ))
    }

@delegate:ResourceContentHash(-1182515534)
internal val Res.string.world_record_entity_fallback: StringResource by lazy {
      StringResource("string:world_record_entity_fallback", "world_record_entity_fallback", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39541, 44),
      ))
    }

@delegate:ResourceContentHash(-1405880440)
internal val Res.string.world_record_extras_gloss_many_format: StringResource by lazy {
      // This entry and world_record_extras_gloss_one are two separate StringResource values with
      // separate lines, not one plural resource. Nothing in this file chooses between them, so
      // that choice falls to whoever reads them.
      StringResource("string:world_record_extras_gloss_many_format", "world_record_extras_gloss_many_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39586, 77),
      ))
    }

@delegate:ResourceContentHash(-1870936808)
internal val Res.string.world_record_extras_gloss_one: StringResource by lazy {
      StringResource("string:world_record_extras_gloss_one", "world_record_extras_gloss_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39664, 65),
      ))
    }

@delegate:ResourceContentHash(1193046015)
internal val Res.string.world_record_extras_note: StringResource by lazy {
      StringResource("string:world_record_extras_note", "world_record_extras_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39730, 68),
      ))
    }

@delegate:ResourceContentHash(-1680330490)
internal val Res.string.world_record_facets_label: StringResource by lazy {
      StringResource("string:world_record_facets_label", "world_record_facets_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39799, 41),
      ))
    }

@delegate:ResourceContentHash(1311185962)
internal val Res.string.world_record_field_not_json_object: StringResource by lazy {
      // 86 bytes at 39841, covering bytes 39841 to 39926. The next entry starts at 39928.
      StringResource("string:world_record_field_not_json_object", "world_record_field_not_json_object", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39841, 86),
      ))
    }

@delegate:ResourceContentHash(-1186858321)
internal val Res.string.world_record_field_required_format: StringResource by lazy {
      StringResource("string:world_record_field_required_format", "world_record_field_required_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39928, 66),
      ))
    }

@delegate:ResourceContentHash(1634183153)
internal val Res.string.world_record_fill_in_subtitle: StringResource by lazy {
      // The largest item in the file: 105 bytes from 39995 through 40099. Then 39995 + 105 + 1 =
      // 40101 starts world_record_first_seen_format.
      StringResource("string:world_record_fill_in_subtitle", "world_record_fill_in_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39995, 105),
      ))
    }

@delegate:ResourceContentHash(-2012345040)
internal val Res.string.world_record_first_seen_format: StringResource by lazy {
      StringResource("string:world_record_first_seen_format", "world_record_first_seen_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40101, 58),
      ))
    }

@delegate:ResourceContentHash(-833008801)
internal val Res.string.world_record_group_all_answered_format: StringResource by lazy {
      StringResource("string:world_record_group_all_answered_format", "world_record_group_all_answered_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40160, 70),
      ))
    }

@delegate:ResourceContentHash(-489818138)
internal val Res.string.world_record_group_index_note: StringResource by lazy {
      StringResource("string:world_record_group_index_note", "world_record_group_index_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40231, 73),
      ))
    }

@delegate:ResourceContentHash(-1561413871)
internal val Res.string.world_record_group_partial_format: StringResource by lazy {
      // 69 bytes at 40305. Then 40305 + 69 + 1 = 40375 for world_record_hide_label.
      StringResource("string:world_record_group_partial_format", "world_record_group_partial_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40305, 69),
      ))
    }

@delegate:ResourceContentHash(1925981928)
internal val Res.string.world_record_hide_label: StringResource by lazy {
      StringResource("string:world_record_hide_label", "world_record_hide_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40375, 39),
      ))
    }

@delegate:ResourceContentHash(-317206839)
internal val Res.string.world_record_history_empty_note: StringResource by lazy {
      StringResource("string:world_record_history_empty_note", "world_record_history_empty_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40415, 59),
      ))
    }

@delegate:ResourceContentHash(1118772905)
internal val Res.string.world_record_history_eyebrow: StringResource by lazy {
      StringResource("string:world_record_history_eyebrow", "world_record_history_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40475, 48),
      ))
    }

@delegate:ResourceContentHash(700265556)
internal val Res.string.world_record_history_section: StringResource by lazy {
      // 48 bytes, the same size as the history eyebrow just before it. The offsets still differ by
      // 49: 40475 + 48 + 1 = 40524.
      StringResource("string:world_record_history_section", "world_record_history_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40524, 48),
      ))
    }

@delegate:ResourceContentHash(1625400389)
internal val Res.string.world_record_its_facts_section: StringResource by lazy {
      StringResource("string:world_record_its_facts_section", "world_record_its_facts_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40573, 50),
      ))
    }

@delegate:ResourceContentHash(-51023502)
internal val Res.string.world_record_last_seen_format: StringResource by lazy {
      StringResource("string:world_record_last_seen_format", "world_record_last_seen_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40624, 57),
      ))
    }

@delegate:ResourceContentHash(1570376812)
internal val Res.string.world_record_let_it_go_button: StringResource by lazy {
      StringResource("string:world_record_let_it_go_button", "world_record_let_it_go_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40682, 49),
      ))
    }

@delegate:ResourceContentHash(-233122822)
internal val Res.string.world_record_load_error_format: StringResource by lazy {
      // 70 bytes at 40732, ending at 40801. The next offset is 40803.
      StringResource("string:world_record_load_error_format", "world_record_load_error_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40732, 70),
      ))
    }

@delegate:ResourceContentHash(1768696770)
internal val Res.string.world_record_make_it_canon_button: StringResource by lazy {
      StringResource("string:world_record_make_it_canon_button", "world_record_make_it_canon_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40803, 61),
      ))
    }

@delegate:ResourceContentHash(-765912926)
internal val Res.string.world_record_map_button: StringResource by lazy {
      StringResource("string:world_record_map_button", "world_record_map_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40865, 35),
      ))
    }

@delegate:ResourceContentHash(1635584846)
internal val Res.string.world_record_new_title_format: StringResource by lazy {
      StringResource("string:world_record_new_title_format", "world_record_new_title_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40901, 49),
      ))
    }

@delegate:ResourceContentHash(138926709)
internal val Res.string.world_record_no_connections_note: StringResource by lazy {
      // 68 bytes at 40951. Then 40951 + 68 + 1 = 41020 for world_record_no_values_note.
      StringResource("string:world_record_no_connections_note", "world_record_no_connections_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40951, 68),
      ))
    }

@delegate:ResourceContentHash(-1649823003)
internal val Res.string.world_record_no_values_note: StringResource by lazy {
      StringResource("string:world_record_no_values_note", "world_record_no_values_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41020, 67),
      ))
    }

@delegate:ResourceContentHash(2135890073)
internal val Res.string.world_record_open_arc: StringResource by lazy {
      // The nine world_record_open_ entries, from arc through world_rule, sit on consecutive lines
      // spanning bytes 41088 to 41569. Each is still an independent accessor with its own delegate
      // and its own StringResource.
      StringResource("string:world_record_open_arc", "world_record_open_arc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41088, 41),
      ))
    }

@delegate:ResourceContentHash(-755006146)
internal val Res.string.world_record_open_artifact: StringResource by lazy {
      StringResource("string:world_record_open_artifact", "world_record_open_artifact", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41130, 54),
      ))
    }

@delegate:ResourceContentHash(-1313961995)
internal val Res.string.world_record_open_character: StringResource by lazy {
      StringResource("string:world_record_open_character", "world_record_open_character", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41185, 55),
      ))
    }

@delegate:ResourceContentHash(-1629001028)
internal val Res.string.world_record_open_continuity: StringResource by lazy {
      StringResource("string:world_record_open_continuity", "world_record_open_continuity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41241, 56),
      ))
    }

@delegate:ResourceContentHash(1521279494)
internal val Res.string.world_record_open_culture: StringResource by lazy {
      StringResource("string:world_record_open_culture", "world_record_open_culture", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41298, 49),
      ))
    }

@delegate:ResourceContentHash(-408261504)
internal val Res.string.world_record_open_event: StringResource by lazy {
      StringResource("string:world_record_open_event", "world_record_open_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41348, 47),
      ))
    }

@delegate:ResourceContentHash(-1394842555)
internal val Res.string.world_record_open_location: StringResource by lazy {
      StringResource("string:world_record_open_location", "world_record_open_location", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41396, 54),
      ))
    }

@delegate:ResourceContentHash(2010855783)
internal val Res.string.world_record_open_organization: StringResource by lazy {
      // 62 bytes at 41451, the largest of the nine open_ items. Then 41451 + 62 + 1 = 41514.
      StringResource("string:world_record_open_organization", "world_record_open_organization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41451, 62),
      ))
    }

@delegate:ResourceContentHash(-458268042)
internal val Res.string.world_record_open_world_rule: StringResource by lazy {
      StringResource("string:world_record_open_world_rule", "world_record_open_world_rule", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41514, 56),
      ))
    }

@delegate:ResourceContentHash(559086649)
internal val Res.string.world_record_reading_note: StringResource by lazy {
      StringResource("string:world_record_reading_note", "world_record_reading_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41571, 49),
      ))
    }

@delegate:ResourceContentHash(-326273776)
internal val Res.string.world_record_resize_dossier_a11y: StringResource by lazy {
      // The a11y suffix is part of the key as written. The collector's literal must be exactly
      // "world_record_resize_dossier_a11y" for the map entry to match this resource's key.
      StringResource("string:world_record_resize_dossier_a11y", "world_record_resize_dossier_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41621, 64),
      ))
    }

@delegate:ResourceContentHash(1200886136)
internal val Res.string.world_record_save_button_idle: StringResource by lazy {
      StringResource("string:world_record_save_button_idle", "world_record_save_button_idle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41686, 45),
      ))
    }

@delegate:ResourceContentHash(-338146059)
internal val Res.string.world_record_save_button_saving: StringResource by lazy {
      // 51 bytes at 41732. Then 41732 + 51 + 1 = 41784, the last item's offset.
      StringResource("string:world_record_save_button_saving", "world_record_save_button_saving", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41732, 51),
      ))
    }

@delegate:ResourceContentHash(1353674952)
internal val Res.string.world_record_save_error_format: StringResource by lazy {
      // The last item: 66 bytes at 41784, so the highest byte any accessor in this file reads is
      // 41849.
      StringResource("string:world_record_save_error_format", "world_record_save_error_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41784, 66),
      ))
    }

/**
 * Fills the caller's map in place and returns nothing; the caller owns the map and decides its
 * type. Each put reads Res.string.<name>, which forces that property's lazy delegate. One call
 * therefore builds every StringResource in this file that has not been built yet, 78 in all.
 */
internal fun _collectCommonMainString7Resources(map: MutableMap<String, StringResource>) {
  // put replaces any value already stored under the same key. If a caller merges several
  // collectors into one map, a repeated key keeps whichever value was written last. Within this
  // function all 78 keys are distinct.
  map.put("world_menu_row_trace_gloss", Res.string.world_menu_row_trace_gloss)
  map.put("world_menu_row_trace_label", Res.string.world_menu_row_trace_label)
  map.put("world_menu_row_trace_short_label", Res.string.world_menu_row_trace_short_label)
  map.put("world_menu_row_unfold_gloss", Res.string.world_menu_row_unfold_gloss)
  map.put("world_menu_row_unfold_label", Res.string.world_menu_row_unfold_label)
  map.put("world_menu_row_what_if_gloss", Res.string.world_menu_row_what_if_gloss)
  map.put("world_menu_row_what_if_label", Res.string.world_menu_row_what_if_label)
  map.put("world_menu_row_what_if_short_label", Res.string.world_menu_row_what_if_short_label)
  map.put("world_merge_confirm", Res.string.world_merge_confirm)
  map.put("world_merge_title", Res.string.world_merge_title)
  // The key literal and the property name are checked differently. A misspelled property name
  // fails to compile, but a misspelled string literal compiles and files the resource under a key
  // nobody asks for.
  map.put("world_node_status_archived", Res.string.world_node_status_archived)
  map.put("world_node_status_canon", Res.string.world_node_status_canon)
  map.put("world_node_status_planned", Res.string.world_node_status_planned)
  map.put("world_node_status_proposed", Res.string.world_node_status_proposed)
  map.put("world_note_close", Res.string.world_note_close)
  map.put("world_note_delete", Res.string.world_note_delete)
  map.put("world_note_edit", Res.string.world_note_edit)
  map.put("world_note_title", Res.string.world_note_title)
  map.put("world_record_actions_section", Res.string.world_record_actions_section)
  map.put("world_record_appears_in_empty_note", Res.string.world_record_appears_in_empty_note)
  map.put("world_record_appears_in_eyebrow", Res.string.world_record_appears_in_eyebrow)
  map.put("world_record_chapter_fallback", Res.string.world_record_chapter_fallback)
  map.put("world_record_connect_to_gloss", Res.string.world_record_connect_to_gloss)
  map.put("world_record_connect_to_label", Res.string.world_record_connect_to_label)
  map.put("world_record_connections_empty_note", Res.string.world_record_connections_empty_note)
  map.put("world_record_connections_eyebrow", Res.string.world_record_connections_eyebrow)
  map.put("world_record_connections_loading_note", Res.string.world_record_connections_loading_note)
  map.put("world_record_connections_section", Res.string.world_record_connections_section)
  map.put("world_record_created_format", Res.string.world_record_created_format)
  map.put("world_record_delete_gloss", Res.string.world_record_delete_gloss)
  map.put("world_record_delete_label", Res.string.world_record_delete_label)
  map.put("world_record_detail_error_note", Res.string.world_record_detail_error_note)
  map.put("world_record_detail_loading_note", Res.string.world_record_detail_loading_note)
  map.put("world_record_duplicate_gloss", Res.string.world_record_duplicate_gloss)
  map.put("world_record_duplicate_label", Res.string.world_record_duplicate_label)
  map.put("world_record_edit_gloss", Res.string.world_record_edit_gloss)
  map.put("world_record_edit_label", Res.string.world_record_edit_label)
  map.put("world_record_editing_title", Res.string.world_record_editing_title)
  map.put("world_record_enter_world_format", Res.string.world_record_enter_world_format)
  map.put("world_record_entity_fallback", Res.string.world_record_entity_fallback)
  // Each literal must equal the second StringResource argument of its accessor, for example
  // "world_record_extras_gloss_many_format" here. The map key and the resource's own key then
  // agree.
  map.put("world_record_extras_gloss_many_format", Res.string.world_record_extras_gloss_many_format)
  map.put("world_record_extras_gloss_one", Res.string.world_record_extras_gloss_one)
  map.put("world_record_extras_note", Res.string.world_record_extras_note)
  map.put("world_record_facets_label", Res.string.world_record_facets_label)
  map.put("world_record_field_not_json_object", Res.string.world_record_field_not_json_object)
  map.put("world_record_field_required_format", Res.string.world_record_field_required_format)
  map.put("world_record_fill_in_subtitle", Res.string.world_record_fill_in_subtitle)
  map.put("world_record_first_seen_format", Res.string.world_record_first_seen_format)
  map.put("world_record_group_all_answered_format", Res.string.world_record_group_all_answered_format)
  map.put("world_record_group_index_note", Res.string.world_record_group_index_note)
  map.put("world_record_group_partial_format", Res.string.world_record_group_partial_format)
  map.put("world_record_hide_label", Res.string.world_record_hide_label)
  map.put("world_record_history_empty_note", Res.string.world_record_history_empty_note)
  map.put("world_record_history_eyebrow", Res.string.world_record_history_eyebrow)
  map.put("world_record_history_section", Res.string.world_record_history_section)
  map.put("world_record_its_facts_section", Res.string.world_record_its_facts_section)
  map.put("world_record_last_seen_format", Res.string.world_record_last_seen_format)
  map.put("world_record_let_it_go_button", Res.string.world_record_let_it_go_button)
  map.put("world_record_load_error_format", Res.string.world_record_load_error_format)
  map.put("world_record_make_it_canon_button", Res.string.world_record_make_it_canon_button)
  map.put("world_record_map_button", Res.string.world_record_map_button)
  map.put("world_record_new_title_format", Res.string.world_record_new_title_format)
  map.put("world_record_no_connections_note", Res.string.world_record_no_connections_note)
  map.put("world_record_no_values_note", Res.string.world_record_no_values_note)
  map.put("world_record_open_arc", Res.string.world_record_open_arc)
  map.put("world_record_open_artifact", Res.string.world_record_open_artifact)
  map.put("world_record_open_character", Res.string.world_record_open_character)
  map.put("world_record_open_continuity", Res.string.world_record_open_continuity)
  map.put("world_record_open_culture", Res.string.world_record_open_culture)
  map.put("world_record_open_event", Res.string.world_record_open_event)
  map.put("world_record_open_location", Res.string.world_record_open_location)
  map.put("world_record_open_organization", Res.string.world_record_open_organization)
  map.put("world_record_open_world_rule", Res.string.world_record_open_world_rule)
  map.put("world_record_reading_note", Res.string.world_record_reading_note)
  map.put("world_record_resize_dossier_a11y", Res.string.world_record_resize_dossier_a11y)
  map.put("world_record_save_button_idle", Res.string.world_record_save_button_idle)
  map.put("world_record_save_button_saving", Res.string.world_record_save_button_saving)
  // The last put. Call order matters only for duplicate keys, which this list does not have, and
  // for maps that keep insertion order. Entries can be moved without changing which resource each
  // key maps to.
  map.put("world_record_save_error_format", Res.string.world_record_save_error_format)
}

/*
 * String accessors of clientstory (part 11 of the commonMain set).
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
 * Path prefix shared by every ResourceItem in this part; being private, only this file sees it.
 * Joined with the suffix it gives
 * composeResources/com.dratebex.telleny.clientstory.generated.resources/values/strings.commonMain.cvr,
 * one file for all 71 entries, so moving that file means changing this value, while the offsets
 * below stay tied to the file's contents.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(1324385830)
internal val Res.string.world_whatif_containment_take_out_subtitle_format: StringResource by lazy {
      // Arguments run id, key, items, and the id is the key with a string: prefix, here
      // string:world_whatif_containment_take_out_subtitle_format. The empty qualifier set gives no
      // locale or theme variant, so this item is the only candidate. Offset 57609 and size 109
      // cover bytes 57609 to 57717; the next entry starts at 57719, leaving byte 57718 between
      // them, and every neighbouring pair below keeps that one-byte spacing.
      StringResource("string:world_whatif_containment_take_out_subtitle_format", "world_whatif_containment_take_out_subtitle_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57609, 109),
      ))
    }

/**
 * The Int given to ResourceContentHash varies from accessor to accessor and may be negative; it
 * rides on the delegate field, and no code in this file reads it.
 */
@delegate:ResourceContentHash(1908827036)
internal val Res.string.world_whatif_containment_take_out_title_format: StringResource by lazy {
      // Offset 57719 plus size 86 ends at 57805, and the next entry opens at 57806. Since slices
      // sit back to back in key order, making any one entry longer or shorter in the file moves
      // the offset of every entry after it.
      StringResource("string:world_whatif_containment_take_out_title_format", "world_whatif_containment_take_out_title_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57719, 86),
      ))
    }

@delegate:ResourceContentHash(-1922560885)
internal val Res.string.world_whatif_containment_title: StringResource by lazy {
      // Both string arguments repeat the property name exactly, and the collector below uses the
      // same literal as its map key, so a rename means changing the property, the id, the key and
      // the matching map.put line together.
      StringResource("string:world_whatif_containment_title", "world_whatif_containment_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57806, 66),
      ))
    }

@delegate:ResourceContentHash(-2072969731)
internal val Res.string.world_whatif_create_entity_subtitle: StringResource by lazy {
      // Checking a slice: 57873 plus 87 is 57960, and the next offset is 57961. In this file each
      // offset minus the previous one equals the previous size plus one, a quick test after
      // editing any pair.
      StringResource("string:world_whatif_create_entity_subtitle", "world_whatif_create_entity_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57873, 87),
      ))
    }

@delegate:ResourceContentHash(908701424)
internal val Res.string.world_whatif_create_entity_title: StringResource by lazy {
      // At 48 bytes this is one of the shorter slices; sizes in this part range from 38, for
      // world_whatif_title, to 117, for world_whatif_fork_point_optional_note, so each size
      // belongs to its own entry alone.
      StringResource("string:world_whatif_create_entity_title", "world_whatif_create_entity_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57961, 48),
      ))
    }

@delegate:ResourceContentHash(-2069751940)
internal val Res.string.world_whatif_delete_subtitle: StringResource by lazy {
      // Building the StringResource reads nothing from the file; it only records where the text
      // sits, and fetching the bytes at that offset is left to the library's string lookup, such
      // as stringResource or getString.
      StringResource("string:world_whatif_delete_subtitle", "world_whatif_delete_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58010, 88),
      ))
    }

@delegate:ResourceContentHash(873550210)
internal val Res.string.world_whatif_delete_title_format: StringResource by lazy {
      // Keys ending in _format are declared the same way as plain ones: nothing here records
      // arguments, so any placeholders exist only in the stored text and callers have to supply
      // matching values.
      StringResource("string:world_whatif_delete_title_format", "world_whatif_delete_title_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58099, 56),
      ))
    }

@delegate:ResourceContentHash(90140015)
internal val Res.string.world_whatif_divergence_kind_section: StringResource by lazy {
      StringResource("string:world_whatif_divergence_kind_section", "world_whatif_divergence_kind_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58156, 72),
      ))
    }

@delegate:ResourceContentHash(-202479721)
internal val Res.string.world_whatif_edge_composer_subtitle: StringResource by lazy {
      // world_whatif_edge_composer_subtitle occupies 58229 through 58315, 87 bytes; its title
      // partner follows at 58317, but nothing in the code pairs a subtitle with a title beyond the
      // shared name prefix.
      StringResource("string:world_whatif_edge_composer_subtitle", "world_whatif_edge_composer_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58229, 87),
      ))
    }

@delegate:ResourceContentHash(258104914)
internal val Res.string.world_whatif_edge_composer_title: StringResource by lazy {
      StringResource("string:world_whatif_edge_composer_title", "world_whatif_edge_composer_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58317, 52),
      ))
    }

@delegate:ResourceContentHash(591482235)
internal val Res.string.world_whatif_events_more_format: StringResource by lazy {
      // Like every accessor in this part the property is internal, so code outside this module
      // cannot name it; here the slice runs from 58370 for 91 bytes, ending at 58460.
      StringResource("string:world_whatif_events_more_format", "world_whatif_events_more_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58370, 91),
      ))
    }

@delegate:ResourceContentHash(96043998)
internal val Res.string.world_whatif_fallback_this: StringResource by lazy {
      StringResource("string:world_whatif_fallback_this", "world_whatif_fallback_this", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58462, 42),
      ))
    }

@delegate:ResourceContentHash(-1291851756)
internal val Res.string.world_whatif_fallback_this_event: StringResource by lazy {
      // world_whatif_fallback_this_event is a separate key from world_whatif_fallback_this above,
      // with its own slice at 58505 for 56 bytes against 58462 for 42; the shared prefix links
      // nothing between them.
      StringResource("string:world_whatif_fallback_this_event", "world_whatif_fallback_this_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58505, 56),
      ))
    }

@delegate:ResourceContentHash(1106768862)
internal val Res.string.world_whatif_fallback_unnamed: StringResource by lazy {
      StringResource("string:world_whatif_fallback_unnamed", "world_whatif_fallback_unnamed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58562, 49),
      ))
    }

@delegate:ResourceContentHash(289386023)
internal val Res.string.world_whatif_find_event_hint: StringResource by lazy {
      // Offset 58612 with size 60 ends at 58671; the item's path is built from MD, so this entry
      // reads from the same file as every other accessor here.
      StringResource("string:world_whatif_find_event_hint", "world_whatif_find_event_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58612, 60),
      ))
    }

@delegate:ResourceContentHash(1093927129)
internal val Res.string.world_whatif_fold_it_in: StringResource by lazy {
      StringResource("string:world_whatif_fold_it_in", "world_whatif_fold_it_in", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58673, 47),
      ))
    }

@delegate:ResourceContentHash(1346311041)
internal val Res.string.world_whatif_fork_point_gloss: StringResource by lazy {
      // Size 105 from offset 58721 reaches byte 58825, and the next accessor,
      // world_whatif_fork_point_optional_note, begins at 58827.
      StringResource("string:world_whatif_fork_point_gloss", "world_whatif_fork_point_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58721, 105),
      ))
    }

@delegate:ResourceContentHash(-1002866795)
internal val Res.string.world_whatif_fork_point_optional_note: StringResource by lazy {
      // The largest slice in this part: 117 bytes from 58827 through 58943.
      StringResource("string:world_whatif_fork_point_optional_note", "world_whatif_fork_point_optional_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58827, 117),
      ))
    }

@delegate:ResourceContentHash(-1161153146)
internal val Res.string.world_whatif_fork_point_section: StringResource by lazy {
      StringResource("string:world_whatif_fork_point_section", "world_whatif_fork_point_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58945, 55),
      ))
    }

@delegate:ResourceContentHash(-897482861)
internal val Res.string.world_whatif_keep_them: StringResource by lazy {
      StringResource("string:world_whatif_keep_them", "world_whatif_keep_them", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59001, 42),
      ))
    }

@delegate:ResourceContentHash(-600798094)
internal val Res.string.world_whatif_keep_them_apart: StringResource by lazy {
      // world_whatif_keep_them_apart and world_whatif_keep_them above are two independent
      // resources, at 59044 for 56 bytes and 59001 for 42 bytes; a map lookup by one key never
      // returns the other.
      StringResource("string:world_whatif_keep_them_apart", "world_whatif_keep_them_apart", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59044, 56),
      ))
    }

@delegate:ResourceContentHash(973898636)
internal val Res.string.world_whatif_kind_branch_gloss: StringResource by lazy {
      StringResource("string:world_whatif_kind_branch_gloss", "world_whatif_kind_branch_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59101, 90),
      ))
    }

@delegate:ResourceContentHash(737210115)
internal val Res.string.world_whatif_kind_branch_title: StringResource by lazy {
      // Key order and layout agree: world_whatif_kind_branch_gloss sorts before
      // world_whatif_kind_branch_title, and its slice at 59101 likewise comes before this one at
      // 59192.
      StringResource("string:world_whatif_kind_branch_title", "world_whatif_kind_branch_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59192, 46),
      ))
    }

@delegate:ResourceContentHash(-1959307090)
internal val Res.string.world_whatif_kind_dream_gloss: StringResource by lazy {
      StringResource("string:world_whatif_kind_dream_gloss", "world_whatif_kind_dream_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59239, 85),
      ))
    }

@delegate:ResourceContentHash(-266032664)
internal val Res.string.world_whatif_kind_dream_title: StringResource by lazy {
      StringResource("string:world_whatif_kind_dream_title", "world_whatif_kind_dream_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59325, 45),
      ))
    }

@delegate:ResourceContentHash(-1562055519)
internal val Res.string.world_whatif_kind_loop_gloss: StringResource by lazy {
      StringResource("string:world_whatif_kind_loop_gloss", "world_whatif_kind_loop_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59371, 88),
      ))
    }

@delegate:ResourceContentHash(131217320)
internal val Res.string.world_whatif_kind_loop_title: StringResource by lazy {
      StringResource("string:world_whatif_kind_loop_title", "world_whatif_kind_loop_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59460, 44),
      ))
    }

@delegate:ResourceContentHash(-1003865421)
internal val Res.string.world_whatif_kind_mainline_alt_gloss: StringResource by lazy {
      // Offsets keep climbing through the kind_ group: 59505 here, 59598 for the matching title, a
      // distance of this entry's 92 bytes plus the one separating byte.
      StringResource("string:world_whatif_kind_mainline_alt_gloss", "world_whatif_kind_mainline_alt_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59505, 92),
      ))
    }

@delegate:ResourceContentHash(-1225343062)
internal val Res.string.world_whatif_kind_mainline_alt_title: StringResource by lazy {
      StringResource("string:world_whatif_kind_mainline_alt_title", "world_whatif_kind_mainline_alt_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59598, 72),
      ))
    }

@delegate:ResourceContentHash(161025612)
internal val Res.string.world_whatif_kind_nested_story_gloss: StringResource by lazy {
      StringResource("string:world_whatif_kind_nested_story_gloss", "world_whatif_kind_nested_story_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59671, 84),
      ))
    }

@delegate:ResourceContentHash(394872771)
internal val Res.string.world_whatif_kind_nested_story_title: StringResource by lazy {
      StringResource("string:world_whatif_kind_nested_story_title", "world_whatif_kind_nested_story_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59756, 60),
      ))
    }

@delegate:ResourceContentHash(-504980886)
internal val Res.string.world_whatif_kind_simulation_gloss: StringResource by lazy {
      // Trace: 59817 plus 86 is 59903, so the slice covers 59817 to 59902, and
      // world_whatif_kind_simulation_title begins at 59904.
      StringResource("string:world_whatif_kind_simulation_gloss", "world_whatif_kind_simulation_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59817, 86),
      ))
    }

@delegate:ResourceContentHash(-1217637519)
internal val Res.string.world_whatif_kind_simulation_title: StringResource by lazy {
      StringResource("string:world_whatif_kind_simulation_title", "world_whatif_kind_simulation_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59904, 58),
      ))
    }

@delegate:ResourceContentHash(2087135671)
internal val Res.string.world_whatif_margin_note_subtitle: StringResource by lazy {
      // world_whatif_margin_note_subtitle takes 97 bytes from 59963, ending at 60059; the set
      // holds only this unqualified item, so the same bytes serve every locale and theme.
      StringResource("string:world_whatif_margin_note_subtitle", "world_whatif_margin_note_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59963, 97),
      ))
    }

@delegate:ResourceContentHash(-1315623941)
internal val Res.string.world_whatif_margin_note_title: StringResource by lazy {
      StringResource("string:world_whatif_margin_note_title", "world_whatif_margin_note_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60061, 54),
      ))
    }

@delegate:ResourceContentHash(1669080268)
internal val Res.string.world_whatif_merge_fallback_keep: StringResource by lazy {
      // Offset 60116 with size 64 ends at 60179; the next accessor,
      // world_whatif_merge_subtitle_format, starts at 60181.
      StringResource("string:world_whatif_merge_fallback_keep", "world_whatif_merge_fallback_keep", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60116, 64),
      ))
    }

@delegate:ResourceContentHash(135973232)
internal val Res.string.world_whatif_merge_subtitle_format: StringResource by lazy {
      StringResource("string:world_whatif_merge_subtitle_format", "world_whatif_merge_subtitle_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60181, 98),
      ))
    }

@delegate:ResourceContentHash(1624575990)
internal val Res.string.world_whatif_merge_title_format: StringResource by lazy {
      // world_whatif_merge_title_format comes after merge_subtitle_format both in the code and in
      // the file, since s sorts before t; its slice starts at 60280 and is 67 bytes long.
      StringResource("string:world_whatif_merge_title_format", "world_whatif_merge_title_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60280, 67),
      ))
    }

@delegate:ResourceContentHash(1719786950)
internal val Res.string.world_whatif_name_hint_about_format: StringResource by lazy {
      StringResource("string:world_whatif_name_hint_about_format", "world_whatif_name_hint_about_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60348, 87),
      ))
    }

@delegate:ResourceContentHash(950995179)
internal val Res.string.world_whatif_name_hint_default: StringResource by lazy {
      // The _default and _about_format name hints are separate entries, 86 bytes at 60436 and 87
      // bytes at 60348; nothing in this file picks which one is shown.
      StringResource("string:world_whatif_name_hint_default", "world_whatif_name_hint_default", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60436, 86),
      ))
    }

@delegate:ResourceContentHash(1570548476)
internal val Res.string.world_whatif_name_the_line_section: StringResource by lazy {
      StringResource("string:world_whatif_name_the_line_section", "world_whatif_name_the_line_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60523, 70),
      ))
    }

@delegate:ResourceContentHash(-328580445)
internal val Res.string.world_whatif_no_events_note: StringResource by lazy {
      StringResource("string:world_whatif_no_events_note", "world_whatif_no_events_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60594, 87),
      ))
    }

@delegate:ResourceContentHash(467717353)
internal val Res.string.world_whatif_no_matches_note: StringResource by lazy {
      // world_whatif_no_matches_note runs from 60682 for 60 bytes, ending at 60741, with byte
      // 60742 between it and world_whatif_open_world_line_button at 60743.
      StringResource("string:world_whatif_no_matches_note", "world_whatif_no_matches_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60682, 60),
      ))
    }

@delegate:ResourceContentHash(912883656)
internal val Res.string.world_whatif_open_world_line_button: StringResource by lazy {
      StringResource("string:world_whatif_open_world_line_button", "world_whatif_open_world_line_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60743, 71),
      ))
    }

@delegate:ResourceContentHash(-769678077)
internal val Res.string.world_whatif_strike_it_out_gloss: StringResource by lazy {
      StringResource("string:world_whatif_strike_it_out_gloss", "world_whatif_strike_it_out_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60815, 80),
      ))
    }

@delegate:ResourceContentHash(-1529335314)
internal val Res.string.world_whatif_strike_it_out_label: StringResource by lazy {
      // Offset 60896 plus 60 is 60956, the separating byte before
      // world_whatif_subtitle_about_format at 60957.
      StringResource("string:world_whatif_strike_it_out_label", "world_whatif_strike_it_out_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60896, 60),
      ))
    }

@delegate:ResourceContentHash(-2065784561)
internal val Res.string.world_whatif_subtitle_about_format: StringResource by lazy {
      StringResource("string:world_whatif_subtitle_about_format", "world_whatif_subtitle_about_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60957, 82),
      ))
    }

@delegate:ResourceContentHash(84004648)
internal val Res.string.world_whatif_subtitle_default: StringResource by lazy {
      StringResource("string:world_whatif_subtitle_default", "world_whatif_subtitle_default", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61040, 89),
      ))
    }

@delegate:ResourceContentHash(78035761)
internal val Res.string.world_whatif_title: StringResource by lazy {
      // The shortest slice here: 38 bytes from 61130 through 61167.
      StringResource("string:world_whatif_title", "world_whatif_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61130, 38),
      ))
    }

@delegate:ResourceContentHash(264640810)
internal val Res.string.world_whatif_unmake_them: StringResource by lazy {
      // Last of the world_whatif_ keys: 61169 plus 48 is 61217, that byte separates it from the
      // world_wide_ group, which carries on the same ascending run at 61218.
      StringResource("string:world_whatif_unmake_them", "world_whatif_unmake_them", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61169, 48),
      ))
    }

@delegate:ResourceContentHash(959627731)
internal val Res.string.world_wide_deck_properties_gloss: StringResource by lazy {
      StringResource("string:world_wide_deck_properties_gloss", "world_wide_deck_properties_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61218, 76),
      ))
    }

@delegate:ResourceContentHash(-539841874)
internal val Res.string.world_wide_deck_properties_label: StringResource by lazy {
      StringResource("string:world_wide_deck_properties_label", "world_wide_deck_properties_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61295, 56),
      ))
    }

@delegate:ResourceContentHash(2041802266)
internal val Res.string.world_wide_deck_selection_gloss: StringResource by lazy {
      // world_wide_deck_selection_gloss at 61352 for 79 bytes comes before its label at 61432,
      // matching key order where gloss sorts before label.
      StringResource("string:world_wide_deck_selection_gloss", "world_wide_deck_selection_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61352, 79),
      ))
    }

@delegate:ResourceContentHash(1282146616)
internal val Res.string.world_wide_deck_selection_label: StringResource by lazy {
      StringResource("string:world_wide_deck_selection_label", "world_wide_deck_selection_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61432, 51),
      ))
    }

@delegate:ResourceContentHash(-1377358138)
internal val Res.string.world_wide_hidden_foot_hide: StringResource by lazy {
      StringResource("string:world_wide_hidden_foot_hide", "world_wide_hidden_foot_hide", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61484, 47),
      ))
    }

@delegate:ResourceContentHash(-1913339585)
internal val Res.string.world_wide_hidden_foot_show: StringResource by lazy {
      // world_wide_hidden_foot_hide and world_wide_hidden_foot_show are distinct keys, 47 bytes at
      // 61484 and 51 bytes at 61532; nothing in this file picks between them.
      StringResource("string:world_wide_hidden_foot_show", "world_wide_hidden_foot_show", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61532, 51),
      ))
    }

@delegate:ResourceContentHash(178661508)
internal val Res.string.world_wide_hidden_hint_combined_format: StringResource by lazy {
      StringResource("string:world_wide_hidden_hint_combined_format", "world_wide_hidden_hint_combined_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61584, 102),
      ))
    }

@delegate:ResourceContentHash(2116385057)
internal val Res.string.world_wide_hidden_hint_edge_one: StringResource by lazy {
      // The _one and _other_format hint entries are plain StringResource values rather than plural
      // resources, so nothing here chooses between them by count; each simply names its own slice,
      // here 61687 for 67 bytes.
      StringResource("string:world_wide_hidden_hint_edge_one", "world_wide_hidden_hint_edge_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61687, 67),
      ))
    }

@delegate:ResourceContentHash(1770125250)
internal val Res.string.world_wide_hidden_hint_edge_other_format: StringResource by lazy {
      StringResource("string:world_wide_hidden_hint_edge_other_format", "world_wide_hidden_hint_edge_other_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61755, 80),
      ))
    }

@delegate:ResourceContentHash(1786004480)
internal val Res.string.world_wide_hidden_hint_node_one: StringResource by lazy {
      StringResource("string:world_wide_hidden_hint_node_one", "world_wide_hidden_hint_node_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61836, 59),
      ))
    }

@delegate:ResourceContentHash(-285091650)
internal val Res.string.world_wide_hidden_hint_node_other_format: StringResource by lazy {
      // world_wide_hidden_hint_node_other_format spans 61896 to 61971, 76 bytes, and matches the
      // edge pair above in naming only.
      StringResource("string:world_wide_hidden_hint_node_other_format", "world_wide_hidden_hint_node_other_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61896, 76),
      ))
    }

@delegate:ResourceContentHash(-186021312)
internal val Res.string.world_wide_hidden_row_format: StringResource by lazy {
      StringResource("string:world_wide_hidden_row_format", "world_wide_hidden_row_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61973, 64),
      ))
    }

@delegate:ResourceContentHash(-378012806)
internal val Res.string.world_wide_navigator_tab_map: StringResource by lazy {
      // Offset 62038 with size 40 ends at 62077, and world_wide_navigator_tab_regions follows at
      // 62079.
      StringResource("string:world_wide_navigator_tab_map", "world_wide_navigator_tab_map", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62038, 40),
      ))
    }

@delegate:ResourceContentHash(93845439)
internal val Res.string.world_wide_navigator_tab_regions: StringResource by lazy {
      StringResource("string:world_wide_navigator_tab_regions", "world_wide_navigator_tab_regions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62079, 52),
      ))
    }

@delegate:ResourceContentHash(2024381970)
internal val Res.string.world_wide_properties_empty_note: StringResource by lazy {
      // 92 bytes from 62132, ending at 62223; an empty-state note is stored and looked up like any
      // other entry.
      StringResource("string:world_wide_properties_empty_note", "world_wide_properties_empty_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62132, 92),
      ))
    }

@delegate:ResourceContentHash(376366368)
internal val Res.string.world_wide_rail_category_how_its_drawn: StringResource by lazy {
      StringResource("string:world_wide_rail_category_how_its_drawn", "world_wide_rail_category_how_its_drawn", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62225, 66),
      ))
    }

@delegate:ResourceContentHash(1323251435)
internal val Res.string.world_wide_rail_category_what_shows: StringResource by lazy {
      StringResource("string:world_wide_rail_category_what_shows", "world_wide_rail_category_what_shows", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62292, 59),
      ))
    }

@delegate:ResourceContentHash(878307145)
internal val Res.string.world_wide_rail_category_whats_in_it: StringResource by lazy {
      // world_wide_rail_category_whats_in_it sorts after what_shows, consistent with an underscore
      // comparing lower than s, and its slice at 62352 follows that one at 62292 in the same
      // order.
      StringResource("string:world_wide_rail_category_whats_in_it", "world_wide_rail_category_whats_in_it", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62352, 60),
      ))
    }

@delegate:ResourceContentHash(-721735179)
internal val Res.string.world_wide_rail_category_where_youre_looking: StringResource by lazy {
      StringResource("string:world_wide_rail_category_where_youre_looking", "world_wide_rail_category_where_youre_looking", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62413, 80),
      ))
    }

@delegate:ResourceContentHash(1484017469)
internal val Res.string.world_wide_selection_empty: StringResource by lazy {
      // Offset 62494 plus 58 is 62552, the separating byte before world_wide_the_room at 62553.
      StringResource("string:world_wide_selection_empty", "world_wide_selection_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62494, 58),
      ))
    }

@delegate:ResourceContentHash(-1336542724)
internal val Res.string.world_wide_the_room: StringResource by lazy {
      // Final slice of this part, 39 bytes from 62553 through 62591; with the first at 57609, the
      // 71 entries here span 4983 bytes of the shared file.
      StringResource("string:world_wide_the_room", "world_wide_the_room", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62553, 39),
      ))
    }

/**
 * Reading each Res.string property inside the put calls runs its lazy initializer, so one call
 * builds all 71 StringResource objects at once. MutableMap.put overwrites any value already stored
 * under the same key, so if another collector fills the same map with a clashing key, whichever
 * runs last wins; within this function all keys are distinct.
 */
internal fun _collectCommonMainString11Resources(map: MutableMap<String, StringResource>) {
  // Each key literal has to equal the key argument inside its accessor; the map does not check
  // this, so a mismatch would file an entry under a name its own StringResource does not carry.
  map.put("world_whatif_containment_take_out_subtitle_format", Res.string.world_whatif_containment_take_out_subtitle_format)
  map.put("world_whatif_containment_take_out_title_format", Res.string.world_whatif_containment_take_out_title_format)
  map.put("world_whatif_containment_title", Res.string.world_whatif_containment_title)
  map.put("world_whatif_create_entity_subtitle", Res.string.world_whatif_create_entity_subtitle)
  map.put("world_whatif_create_entity_title", Res.string.world_whatif_create_entity_title)
  map.put("world_whatif_delete_subtitle", Res.string.world_whatif_delete_subtitle)
  map.put("world_whatif_delete_title_format", Res.string.world_whatif_delete_title_format)
  map.put("world_whatif_divergence_kind_section", Res.string.world_whatif_divergence_kind_section)
  map.put("world_whatif_edge_composer_subtitle", Res.string.world_whatif_edge_composer_subtitle)
  map.put("world_whatif_edge_composer_title", Res.string.world_whatif_edge_composer_title)
  map.put("world_whatif_events_more_format", Res.string.world_whatif_events_more_format)
  map.put("world_whatif_fallback_this", Res.string.world_whatif_fallback_this)
  map.put("world_whatif_fallback_this_event", Res.string.world_whatif_fallback_this_event)
  map.put("world_whatif_fallback_unnamed", Res.string.world_whatif_fallback_unnamed)
  map.put("world_whatif_find_event_hint", Res.string.world_whatif_find_event_hint)
  map.put("world_whatif_fold_it_in", Res.string.world_whatif_fold_it_in)
  map.put("world_whatif_fork_point_gloss", Res.string.world_whatif_fork_point_gloss)
  map.put("world_whatif_fork_point_optional_note", Res.string.world_whatif_fork_point_optional_note)
  map.put("world_whatif_fork_point_section", Res.string.world_whatif_fork_point_section)
  map.put("world_whatif_keep_them", Res.string.world_whatif_keep_them)
  // Two separate keys go in here and on the line above; the map treats keep_them and
  // keep_them_apart as unrelated, with no prefix matching.
  map.put("world_whatif_keep_them_apart", Res.string.world_whatif_keep_them_apart)
  map.put("world_whatif_kind_branch_gloss", Res.string.world_whatif_kind_branch_gloss)
  map.put("world_whatif_kind_branch_title", Res.string.world_whatif_kind_branch_title)
  map.put("world_whatif_kind_dream_gloss", Res.string.world_whatif_kind_dream_gloss)
  map.put("world_whatif_kind_dream_title", Res.string.world_whatif_kind_dream_title)
  map.put("world_whatif_kind_loop_gloss", Res.string.world_whatif_kind_loop_gloss)
  map.put("world_whatif_kind_loop_title", Res.string.world_whatif_kind_loop_title)
  map.put("world_whatif_kind_mainline_alt_gloss", Res.string.world_whatif_kind_mainline_alt_gloss)
  map.put("world_whatif_kind_mainline_alt_title", Res.string.world_whatif_kind_mainline_alt_title)
  map.put("world_whatif_kind_nested_story_gloss", Res.string.world_whatif_kind_nested_story_gloss)
  map.put("world_whatif_kind_nested_story_title", Res.string.world_whatif_kind_nested_story_title)
  map.put("world_whatif_kind_simulation_gloss", Res.string.world_whatif_kind_simulation_gloss)
  map.put("world_whatif_kind_simulation_title", Res.string.world_whatif_kind_simulation_title)
  map.put("world_whatif_margin_note_subtitle", Res.string.world_whatif_margin_note_subtitle)
  map.put("world_whatif_margin_note_title", Res.string.world_whatif_margin_note_title)
  map.put("world_whatif_merge_fallback_keep", Res.string.world_whatif_merge_fallback_keep)
  map.put("world_whatif_merge_subtitle_format", Res.string.world_whatif_merge_subtitle_format)
  map.put("world_whatif_merge_title_format", Res.string.world_whatif_merge_title_format)
  map.put("world_whatif_name_hint_about_format", Res.string.world_whatif_name_hint_about_format)
  map.put("world_whatif_name_hint_default", Res.string.world_whatif_name_hint_default)
  map.put("world_whatif_name_the_line_section", Res.string.world_whatif_name_the_line_section)
  map.put("world_whatif_no_events_note", Res.string.world_whatif_no_events_note)
  map.put("world_whatif_no_matches_note", Res.string.world_whatif_no_matches_note)
  map.put("world_whatif_open_world_line_button", Res.string.world_whatif_open_world_line_button)
  map.put("world_whatif_strike_it_out_gloss", Res.string.world_whatif_strike_it_out_gloss)
  map.put("world_whatif_strike_it_out_label", Res.string.world_whatif_strike_it_out_label)
  map.put("world_whatif_subtitle_about_format", Res.string.world_whatif_subtitle_about_format)
  map.put("world_whatif_subtitle_default", Res.string.world_whatif_subtitle_default)
  map.put("world_whatif_title", Res.string.world_whatif_title)
  map.put("world_whatif_unmake_them", Res.string.world_whatif_unmake_them)
  map.put("world_wide_deck_properties_gloss", Res.string.world_wide_deck_properties_gloss)
  map.put("world_wide_deck_properties_label", Res.string.world_wide_deck_properties_label)
  map.put("world_wide_deck_selection_gloss", Res.string.world_wide_deck_selection_gloss)
  map.put("world_wide_deck_selection_label", Res.string.world_wide_deck_selection_label)
  map.put("world_wide_hidden_foot_hide", Res.string.world_wide_hidden_foot_hide)
  map.put("world_wide_hidden_foot_show", Res.string.world_wide_hidden_foot_show)
  map.put("world_wide_hidden_hint_combined_format", Res.string.world_wide_hidden_hint_combined_format)
  // The edge_one and edge_other_format keys become two unrelated map entries, so a lookup has to
  // ask for the exact key it wants.
  map.put("world_wide_hidden_hint_edge_one", Res.string.world_wide_hidden_hint_edge_one)
  map.put("world_wide_hidden_hint_edge_other_format", Res.string.world_wide_hidden_hint_edge_other_format)
  map.put("world_wide_hidden_hint_node_one", Res.string.world_wide_hidden_hint_node_one)
  map.put("world_wide_hidden_hint_node_other_format", Res.string.world_wide_hidden_hint_node_other_format)
  map.put("world_wide_hidden_row_format", Res.string.world_wide_hidden_row_format)
  map.put("world_wide_navigator_tab_map", Res.string.world_wide_navigator_tab_map)
  map.put("world_wide_navigator_tab_regions", Res.string.world_wide_navigator_tab_regions)
  map.put("world_wide_properties_empty_note", Res.string.world_wide_properties_empty_note)
  map.put("world_wide_rail_category_how_its_drawn", Res.string.world_wide_rail_category_how_its_drawn)
  map.put("world_wide_rail_category_what_shows", Res.string.world_wide_rail_category_what_shows)
  map.put("world_wide_rail_category_whats_in_it", Res.string.world_wide_rail_category_whats_in_it)
  map.put("world_wide_rail_category_where_youre_looking", Res.string.world_wide_rail_category_where_youre_looking)
  map.put("world_wide_selection_empty", Res.string.world_wide_selection_empty)
  // Last put of this part: the function returns Unit and changes the map only by adding or
  // replacing these 71 keys.
  map.put("world_wide_the_room", Res.string.world_wide_the_room)
}

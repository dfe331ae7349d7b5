/*
 * String accessors of clientstory (part 10 of the commonMain set).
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
 * Private prefix for every item path in this file. Each ResourceItem appends
 * "values/strings.commonMain.cvr" to it, so all 78 accessors read one file and differ only in byte
 * offset and size. Changing this value moves every accessor here at once.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

/**
 * The lazy delegate builds the StringResource on the first read of the property and returns that
 * same object on later reads. Kotlin's default lazy mode synchronizes that first build, so
 * concurrent first reads still yield one instance. The annotation's integer is attached to the
 * delegate, not to the property itself.
 */
@delegate:ResourceContentHash(-1957828619)
internal val Res.string.world_toolbar_search_empty_blank: StringResource by lazy {
      // The id is the key with a "string:" prefix, and the second argument is the bare key, which
      // must match the key the collector files it under. The one ResourceItem has an empty
      // qualifier set, so it is the only candidate for every locale and configuration. Its slice
      // is 72 bytes starting at 52156, that is bytes 52156 through 52227.
      StringResource("string:world_toolbar_search_empty_blank", "world_toolbar_search_empty_blank", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52156, 72),
      ))
    }

@delegate:ResourceContentHash(-648627554)
internal val Res.string.world_toolbar_search_empty_no_match: StringResource by lazy {
      // Offsets in this file follow one rule: an entry starts at the previous offset plus the
      // previous size plus one, and the extra byte is the break between lines. Here 52156 + 72 + 1
      // = 52229. If any entry grows or shrinks, every later offset must shift by the same amount,
      // or the following accessors read slices that straddle two lines.
      StringResource("string:world_toolbar_search_empty_no_match", "world_toolbar_search_empty_no_match", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52229, 83),
      ))
    }

@delegate:ResourceContentHash(655687737)
internal val Res.string.world_toolbar_search_hint: StringResource by lazy {
      // Traced with the same rule: 52229 + 83 + 1 = 52313, and the 57 bytes end at 52369.
      StringResource("string:world_toolbar_search_hint", "world_toolbar_search_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52313, 57),
      ))
    }

@delegate:ResourceContentHash(-1528313905)
internal val Res.string.world_toolbar_tool_add_description: StringResource by lazy {
      // Within each toolbar tool the _description key sorts before _label, so the description's
      // bytes come first. 52313 + 57 + 1 = 52371 starts this 78-byte slice.
      StringResource("string:world_toolbar_tool_add_description", "world_toolbar_tool_add_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52371, 78),
      ))
    }

@delegate:ResourceContentHash(-487581089)
internal val Res.string.world_toolbar_tool_add_label: StringResource by lazy {
      // Each toolbar tool's label slice is shorter than its description slice, 40 bytes here
      // against 78 just before it. This one runs from 52450 to 52489, and the next entry begins at
      // 52491.
      StringResource("string:world_toolbar_tool_add_label", "world_toolbar_tool_add_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52450, 40),
      ))
    }

@delegate:ResourceContentHash(-1310588031)
internal val Res.string.world_toolbar_tool_closer_description: StringResource by lazy {
      // At 57 bytes this is the shortest description slice among the toolbar tools. It starts at
      // 52450 + 40 + 1 = 52491.
      StringResource("string:world_toolbar_tool_closer_description", "world_toolbar_tool_closer_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52491, 57),
      ))
    }

@delegate:ResourceContentHash(1876243153)
internal val Res.string.world_toolbar_tool_closer_label: StringResource by lazy {
      StringResource("string:world_toolbar_tool_closer_label", "world_toolbar_tool_closer_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52549, 47),
      ))
    }

@delegate:ResourceContentHash(-1787734450)
internal val Res.string.world_toolbar_tool_fit_description: StringResource by lazy {
      StringResource("string:world_toolbar_tool_fit_description", "world_toolbar_tool_fit_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52597, 82),
      ))
    }

@delegate:ResourceContentHash(1022416094)
internal val Res.string.world_toolbar_tool_fit_label: StringResource by lazy {
      StringResource("string:world_toolbar_tool_fit_label", "world_toolbar_tool_fit_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52680, 40),
      ))
    }

@delegate:ResourceContentHash(-853612674)
internal val Res.string.world_toolbar_tool_further_description: StringResource by lazy {
      // Accessor order, key order and offset order agree throughout this file. For example,
      // further starts at 52721, two bytes after fit's label ended at 52680 + 40 - 1 = 52719.
      StringResource("string:world_toolbar_tool_further_description", "world_toolbar_tool_further_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52721, 58),
      ))
    }

@delegate:ResourceContentHash(-523705589)
internal val Res.string.world_toolbar_tool_further_label: StringResource by lazy {
      StringResource("string:world_toolbar_tool_further_label", "world_toolbar_tool_further_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52780, 52),
      ))
    }

@delegate:ResourceContentHash(-1388452141)
internal val Res.string.world_toolbar_tool_lens_description: StringResource by lazy {
      StringResource("string:world_toolbar_tool_lens_description", "world_toolbar_tool_lens_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52833, 79),
      ))
    }

@delegate:ResourceContentHash(699157728)
internal val Res.string.world_toolbar_tool_lens_label: StringResource by lazy {
      // The lens label is 45 bytes from 52913, and the same size recurs for the look and when
      // labels. Each still reads its own offset, so equal sizes say nothing about equal text.
      StringResource("string:world_toolbar_tool_lens_label", "world_toolbar_tool_lens_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52913, 45),
      ))
    }

@delegate:ResourceContentHash(-1362539047)
internal val Res.string.world_toolbar_tool_look_description: StringResource by lazy {
      StringResource("string:world_toolbar_tool_look_description", "world_toolbar_tool_look_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52959, 75),
      ))
    }

@delegate:ResourceContentHash(980611622)
internal val Res.string.world_toolbar_tool_look_label: StringResource by lazy {
      StringResource("string:world_toolbar_tool_look_label", "world_toolbar_tool_look_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53035, 45),
      ))
    }

@delegate:ResourceContentHash(1120140394)
internal val Res.string.world_toolbar_tool_search_description: StringResource by lazy {
      StringResource("string:world_toolbar_tool_search_description", "world_toolbar_tool_search_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53081, 77),
      ))
    }

@delegate:ResourceContentHash(-735772358)
internal val Res.string.world_toolbar_tool_search_label: StringResource by lazy {
      StringResource("string:world_toolbar_tool_search_label", "world_toolbar_tool_search_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53159, 47),
      ))
    }

@delegate:ResourceContentHash(-1640525094)
internal val Res.string.world_toolbar_tool_when_description: StringResource by lazy {
      // 83 bytes from 53207, ending at 53289. It is tied with the search no-match entry as the
      // largest toolbar slice.
      StringResource("string:world_toolbar_tool_when_description", "world_toolbar_tool_when_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53207, 83),
      ))
    }

@delegate:ResourceContentHash(-229484697)
internal val Res.string.world_toolbar_tool_when_label: StringResource by lazy {
      StringResource("string:world_toolbar_tool_when_label", "world_toolbar_tool_when_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53291, 45),
      ))
    }

@delegate:ResourceContentHash(1626357133)
internal val Res.string.world_type_arc: StringResource by lazy {
      // The smallest slice in this file: 26 bytes from 53337 (53291 + 45 + 1) to 53362. The
      // world_type_ entries follow one per type name, alphabetically from arc to world_rule.
      StringResource("string:world_type_arc", "world_type_arc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53337, 26),
      ))
    }

@delegate:ResourceContentHash(454618454)
internal val Res.string.world_type_artifact: StringResource by lazy {
      StringResource("string:world_type_artifact", "world_type_artifact", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53364, 39),
      ))
    }

@delegate:ResourceContentHash(-1426577815)
internal val Res.string.world_type_character: StringResource by lazy {
      StringResource("string:world_type_character", "world_type_character", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53404, 40),
      ))
    }

@delegate:ResourceContentHash(218603092)
internal val Res.string.world_type_continuity: StringResource by lazy {
      StringResource("string:world_type_continuity", "world_type_continuity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53445, 45),
      ))
    }

@delegate:ResourceContentHash(-1022896646)
internal val Res.string.world_type_culture: StringResource by lazy {
      // 38 bytes from 53491, which is 53445 + 45 + 1 after the continuity slice.
      StringResource("string:world_type_culture", "world_type_culture", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53491, 38),
      ))
    }

@delegate:ResourceContentHash(134626292)
internal val Res.string.world_type_event: StringResource by lazy {
      StringResource("string:world_type_event", "world_type_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53530, 32),
      ))
    }

@delegate:ResourceContentHash(-185217955)
internal val Res.string.world_type_location: StringResource by lazy {
      StringResource("string:world_type_location", "world_type_location", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53563, 39),
      ))
    }

@delegate:ResourceContentHash(-1163391873)
internal val Res.string.world_type_organization: StringResource by lazy {
      StringResource("string:world_type_organization", "world_type_organization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53603, 47),
      ))
    }

@delegate:ResourceContentHash(966033052)
internal val Res.string.world_type_world_rule: StringResource by lazy {
      // Last type entry. 53651 + 45 - 1 = 53695 is its final byte, so world_untitled_story begins
      // at 53697.
      StringResource("string:world_type_world_rule", "world_type_world_rule", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53651, 45),
      ))
    }

@delegate:ResourceContentHash(2114584673)
internal val Res.string.world_untitled_story: StringResource by lazy {
      // 48 bytes from 53697. It sits between the type group and the whatif group because
      // "untitled" sorts after "type" and before "whatif".
      StringResource("string:world_untitled_story", "world_untitled_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53697, 48),
      ))
    }

@delegate:ResourceContentHash(1192320239)
internal val Res.string.world_whatif_appearance_caption: StringResource by lazy {
      // First of the whatif entries. Caption sorts before title, so 53746 + 63 + 1 = 53810 is
      // where the title slice starts.
      StringResource("string:world_whatif_appearance_caption", "world_whatif_appearance_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53746, 63),
      ))
    }

@delegate:ResourceContentHash(543830525)
internal val Res.string.world_whatif_appearance_title: StringResource by lazy {
      StringResource("string:world_whatif_appearance_title", "world_whatif_appearance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53810, 53),
      ))
    }

@delegate:ResourceContentHash(1915140610)
internal val Res.string.world_whatif_archetype_artifact_heirloom_line: StringResource by lazy {
      // The largest slice here at 125 bytes, from 53864 to 53988. Archetype keys come in
      // _line/_name pairs, and line sorts before name, so each pair's line slice precedes its name
      // slice. This file holds 17 such pairs: artifact 3, character 4, event 3, location 4 and
      // organization 3.
      StringResource("string:world_whatif_archetype_artifact_heirloom_line", "world_whatif_archetype_artifact_heirloom_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53864, 125),
      ))
    }

@delegate:ResourceContentHash(135529534)
internal val Res.string.world_whatif_archetype_artifact_heirloom_name: StringResource by lazy {
      // The matching name slice starts right after its line: 53864 + 125 + 1 = 53990, for 65
      // bytes. In every pair in this file the name slice is shorter than the line slice.
      StringResource("string:world_whatif_archetype_artifact_heirloom_name", "world_whatif_archetype_artifact_heirloom_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53990, 65),
      ))
    }

@delegate:ResourceContentHash(-447275197)
internal val Res.string.world_whatif_archetype_artifact_relic_line: StringResource by lazy {
      StringResource("string:world_whatif_archetype_artifact_relic_line", "world_whatif_archetype_artifact_relic_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54056, 94),
      ))
    }

@delegate:ResourceContentHash(1937157503)
internal val Res.string.world_whatif_archetype_artifact_relic_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_artifact_relic_name", "world_whatif_archetype_artifact_relic_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54151, 58),
      ))
    }

@delegate:ResourceContentHash(-822002919)
internal val Res.string.world_whatif_archetype_artifact_weapon_line: StringResource by lazy {
      StringResource("string:world_whatif_archetype_artifact_weapon_line", "world_whatif_archetype_artifact_weapon_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54210, 103),
      ))
    }

@delegate:ResourceContentHash(-83128123)
internal val Res.string.world_whatif_archetype_artifact_weapon_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_artifact_weapon_name", "world_whatif_archetype_artifact_weapon_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54314, 59),
      ))
    }

@delegate:ResourceContentHash(-1133034429)
internal val Res.string.world_whatif_archetype_character_antagonist_line: StringResource by lazy {
      // Character archetypes start here at 54374, directly after the weapon name slice that ended
      // at 54314 + 59 - 1 = 54372.
      StringResource("string:world_whatif_archetype_character_antagonist_line", "world_whatif_archetype_character_antagonist_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54374, 92),
      ))
    }

@delegate:ResourceContentHash(-209389185)
internal val Res.string.world_whatif_archetype_character_antagonist_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_character_antagonist_name", "world_whatif_archetype_character_antagonist_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54467, 72),
      ))
    }

@delegate:ResourceContentHash(1299775326)
internal val Res.string.world_whatif_archetype_character_foil_line: StringResource by lazy {
      StringResource("string:world_whatif_archetype_character_foil_line", "world_whatif_archetype_character_foil_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54540, 86),
      ))
    }

@delegate:ResourceContentHash(958728218)
internal val Res.string.world_whatif_archetype_character_foil_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_character_foil_name", "world_whatif_archetype_character_foil_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54627, 58),
      ))
    }

@delegate:ResourceContentHash(1575235805)
internal val Res.string.world_whatif_archetype_character_mentor_line: StringResource by lazy {
      // At 112 bytes this is the longest character line, running from 54686 to 54797.
      StringResource("string:world_whatif_archetype_character_mentor_line", "world_whatif_archetype_character_mentor_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54686, 112),
      ))
    }

@delegate:ResourceContentHash(1971870632)
internal val Res.string.world_whatif_archetype_character_mentor_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_character_mentor_name", "world_whatif_archetype_character_mentor_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54799, 60),
      ))
    }

@delegate:ResourceContentHash(-331062442)
internal val Res.string.world_whatif_archetype_character_protagonist_line: StringResource by lazy {
      StringResource("string:world_whatif_archetype_character_protagonist_line", "world_whatif_archetype_character_protagonist_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54860, 109),
      ))
    }

@delegate:ResourceContentHash(626981250)
internal val Res.string.world_whatif_archetype_character_protagonist_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_character_protagonist_name", "world_whatif_archetype_character_protagonist_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54970, 73),
      ))
    }

@delegate:ResourceContentHash(-2128793820)
internal val Res.string.world_whatif_archetype_event_catastrophe_line: StringResource by lazy {
      // Event archetypes begin at 54970 + 73 + 1 = 55044, right after the protagonist name slice.
      StringResource("string:world_whatif_archetype_event_catastrophe_line", "world_whatif_archetype_event_catastrophe_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55044, 101),
      ))
    }

@delegate:ResourceContentHash(514267232)
internal val Res.string.world_whatif_archetype_event_catastrophe_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_event_catastrophe_name", "world_whatif_archetype_event_catastrophe_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55146, 69),
      ))
    }

@delegate:ResourceContentHash(-1896607878)
internal val Res.string.world_whatif_archetype_event_reunion_line: StringResource by lazy {
      StringResource("string:world_whatif_archetype_event_reunion_line", "world_whatif_archetype_event_reunion_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55216, 89),
      ))
    }

@delegate:ResourceContentHash(-349496891)
internal val Res.string.world_whatif_archetype_event_reunion_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_event_reunion_name", "world_whatif_archetype_event_reunion_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55306, 61),
      ))
    }

@delegate:ResourceContentHash(196136849)
internal val Res.string.world_whatif_archetype_event_turning_point_line: StringResource by lazy {
      // turning_point keeps an underscore inside its key. It still sorts after reunion because 't'
      // follows 'r', which matches its higher offset of 55368.
      StringResource("string:world_whatif_archetype_event_turning_point_line", "world_whatif_archetype_event_turning_point_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55368, 103),
      ))
    }

@delegate:ResourceContentHash(-1059685924)
internal val Res.string.world_whatif_archetype_event_turning_point_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_event_turning_point_name", "world_whatif_archetype_event_turning_point_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55472, 75),
      ))
    }

@delegate:ResourceContentHash(2039408549)
internal val Res.string.world_whatif_archetype_location_city_line: StringResource by lazy {
      // Location archetypes run city, ruin, sanctum, wilds in both key and byte order. City's line
      // is 105 bytes, from 55548 to 55652.
      StringResource("string:world_whatif_archetype_location_city_line", "world_whatif_archetype_location_city_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55548, 105),
      ))
    }

@delegate:ResourceContentHash(1089246960)
internal val Res.string.world_whatif_archetype_location_city_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_location_city_name", "world_whatif_archetype_location_city_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55654, 57),
      ))
    }

@delegate:ResourceContentHash(1229255601)
internal val Res.string.world_whatif_archetype_location_ruin_line: StringResource by lazy {
      StringResource("string:world_whatif_archetype_location_ruin_line", "world_whatif_archetype_location_ruin_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55712, 97),
      ))
    }

@delegate:ResourceContentHash(587978492)
internal val Res.string.world_whatif_archetype_location_ruin_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_location_ruin_name", "world_whatif_archetype_location_ruin_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55810, 57),
      ))
    }

@delegate:ResourceContentHash(-1808401769)
internal val Res.string.world_whatif_archetype_location_sanctum_line: StringResource by lazy {
      StringResource("string:world_whatif_archetype_location_sanctum_line", "world_whatif_archetype_location_sanctum_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55868, 108),
      ))
    }

@delegate:ResourceContentHash(1069140834)
internal val Res.string.world_whatif_archetype_location_sanctum_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_location_sanctum_name", "world_whatif_archetype_location_sanctum_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55977, 64),
      ))
    }

@delegate:ResourceContentHash(-1482108500)
internal val Res.string.world_whatif_archetype_location_wilds_line: StringResource by lazy {
      StringResource("string:world_whatif_archetype_location_wilds_line", "world_whatif_archetype_location_wilds_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56042, 90),
      ))
    }

@delegate:ResourceContentHash(2003239784)
internal val Res.string.world_whatif_archetype_location_wilds_name: StringResource by lazy {
      // Last location slice, from 56133 to 56190. Organization entries start at 56192.
      StringResource("string:world_whatif_archetype_location_wilds_name", "world_whatif_archetype_location_wilds_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56133, 58),
      ))
    }

@delegate:ResourceContentHash(1290431706)
internal val Res.string.world_whatif_archetype_organization_order_line: StringResource by lazy {
      StringResource("string:world_whatif_archetype_organization_order_line", "world_whatif_archetype_organization_order_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56192, 94),
      ))
    }

@delegate:ResourceContentHash(-1673843322)
internal val Res.string.world_whatif_archetype_organization_order_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_organization_order_name", "world_whatif_archetype_organization_order_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56287, 62),
      ))
    }

@delegate:ResourceContentHash(205747195)
internal val Res.string.world_whatif_archetype_organization_rebellion_line: StringResource by lazy {
      // The rebellion and syndicate line slices are both 102 bytes, and both of their name slices
      // are 70 bytes. Each accessor points at its own offset (56350 and 56524 for the lines), so
      // the matching sizes are only a coincidence of length.
      StringResource("string:world_whatif_archetype_organization_rebellion_line", "world_whatif_archetype_organization_rebellion_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56350, 102),
      ))
    }

@delegate:ResourceContentHash(-86587450)
internal val Res.string.world_whatif_archetype_organization_rebellion_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_organization_rebellion_name", "world_whatif_archetype_organization_rebellion_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56453, 70),
      ))
    }

@delegate:ResourceContentHash(-653784908)
internal val Res.string.world_whatif_archetype_organization_syndicate_line: StringResource by lazy {
      StringResource("string:world_whatif_archetype_organization_syndicate_line", "world_whatif_archetype_organization_syndicate_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56524, 102),
      ))
    }

@delegate:ResourceContentHash(2033947519)
internal val Res.string.world_whatif_archetype_organization_syndicate_name: StringResource by lazy {
      StringResource("string:world_whatif_archetype_organization_syndicate_name", "world_whatif_archetype_organization_syndicate_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56627, 70),
      ))
    }

@delegate:ResourceContentHash(-1166669963)
internal val Res.string.world_whatif_asking_about_gloss: StringResource by lazy {
      // The archetype group ends here: 56627 + 70 + 1 = 56698. Gloss sorts before section, so the
      // 79-byte gloss slice comes first.
      StringResource("string:world_whatif_asking_about_gloss", "world_whatif_asking_about_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56698, 79),
      ))
    }

@delegate:ResourceContentHash(-1550474963)
internal val Res.string.world_whatif_asking_about_section: StringResource by lazy {
      StringResource("string:world_whatif_asking_about_section", "world_whatif_asking_about_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56778, 57),
      ))
    }

@delegate:ResourceContentHash(-1172877845)
internal val Res.string.world_whatif_cannot_be_undone: StringResource by lazy {
      // 69 bytes from 56836. It falls between asking_about and containment because "cannot" sorts
      // between "asking" and "containment".
      StringResource("string:world_whatif_cannot_be_undone", "world_whatif_cannot_be_undone", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56836, 69),
      ))
    }

@delegate:ResourceContentHash(-1687807700)
internal val Res.string.world_whatif_containment_body: StringResource by lazy {
      // Containment entries begin here. Their sub-keys sort as body, confirm, fallback_child,
      // fallback_container, leave_it, otherContainer, place_it, place_subtitle_format,
      // place_title_format and take_it_out, matching their ascending offsets.
      StringResource("string:world_whatif_containment_body", "world_whatif_containment_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56906, 97),
      ))
    }

@delegate:ResourceContentHash(-898247465)
internal val Res.string.world_whatif_containment_confirm: StringResource by lazy {
      StringResource("string:world_whatif_containment_confirm", "world_whatif_containment_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57004, 52),
      ))
    }

@delegate:ResourceContentHash(1710060254)
internal val Res.string.world_whatif_containment_fallback_child: StringResource by lazy {
      StringResource("string:world_whatif_containment_fallback_child", "world_whatif_containment_fallback_child", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57057, 63),
      ))
    }

@delegate:ResourceContentHash(-2112610953)
internal val Res.string.world_whatif_containment_fallback_container: StringResource by lazy {
      StringResource("string:world_whatif_containment_fallback_container", "world_whatif_containment_fallback_container", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57121, 71),
      ))
    }

@delegate:ResourceContentHash(734031357)
internal val Res.string.world_whatif_containment_leave_it: StringResource by lazy {
      StringResource("string:world_whatif_containment_leave_it", "world_whatif_containment_leave_it", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57193, 53),
      ))
    }

@delegate:ResourceContentHash(4584980)
internal val Res.string.world_whatif_containment_otherContainer: StringResource by lazy {
      // This is the only key in this file with an upper-case letter. The collector's literal must
      // keep the same capital C, because map keys are compared exactly.
      StringResource("string:world_whatif_containment_otherContainer", "world_whatif_containment_otherContainer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57247, 67),
      ))
    }

@delegate:ResourceContentHash(-260780486)
internal val Res.string.world_whatif_containment_place_it: StringResource by lazy {
      StringResource("string:world_whatif_containment_place_it", "world_whatif_containment_place_it", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57315, 53),
      ))
    }

@delegate:ResourceContentHash(560041462)
internal val Res.string.world_whatif_containment_place_subtitle_format: StringResource by lazy {
      // The two _format keys are declared like every other entry; nothing in the StringResource
      // built here marks them differently. Subtitle sorts before title, so 57369 + 98 + 1 = 57468
      // starts the title slice.
      StringResource("string:world_whatif_containment_place_subtitle_format", "world_whatif_containment_place_subtitle_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57369, 98),
      ))
    }

@delegate:ResourceContentHash(2072573120)
internal val Res.string.world_whatif_containment_place_title_format: StringResource by lazy {
      StringResource("string:world_whatif_containment_place_title_format", "world_whatif_containment_place_title_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57468, 79),
      ))
    }

@delegate:ResourceContentHash(895763224)
internal val Res.string.world_whatif_containment_take_it_out: StringResource by lazy {
      // Final slice of this file: 60 bytes from 57548 to 57607.
      StringResource("string:world_whatif_containment_take_it_out", "world_whatif_containment_take_it_out", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57548, 60),
      ))
    }

/**
 * Writes each of the 78 accessors declared above into the caller's map under its bare key, the
 * same string passed as the second StringResource argument. Reading each property runs its lazy
 * block if nothing has read it yet, so after this call every StringResource here exists. put
 * replaces a value already stored under the same key, so an earlier entry with any of these keys
 * is overwritten. The map is changed in place and nothing is returned.
 */
internal fun _collectCommonMainString10Resources(map: MutableMap<String, StringResource>) {
  // Each put pairs a string literal with the accessor of the same name. A typo in the literal
  // still compiles, but it files the resource under a key that lookups by the real name will not
  // find.
  map.put("world_toolbar_search_empty_blank", Res.string.world_toolbar_search_empty_blank)
  map.put("world_toolbar_search_empty_no_match", Res.string.world_toolbar_search_empty_no_match)
  map.put("world_toolbar_search_hint", Res.string.world_toolbar_search_hint)
  map.put("world_toolbar_tool_add_description", Res.string.world_toolbar_tool_add_description)
  map.put("world_toolbar_tool_add_label", Res.string.world_toolbar_tool_add_label)
  map.put("world_toolbar_tool_closer_description", Res.string.world_toolbar_tool_closer_description)
  map.put("world_toolbar_tool_closer_label", Res.string.world_toolbar_tool_closer_label)
  map.put("world_toolbar_tool_fit_description", Res.string.world_toolbar_tool_fit_description)
  map.put("world_toolbar_tool_fit_label", Res.string.world_toolbar_tool_fit_label)
  map.put("world_toolbar_tool_further_description", Res.string.world_toolbar_tool_further_description)
  map.put("world_toolbar_tool_further_label", Res.string.world_toolbar_tool_further_label)
  map.put("world_toolbar_tool_lens_description", Res.string.world_toolbar_tool_lens_description)
  map.put("world_toolbar_tool_lens_label", Res.string.world_toolbar_tool_lens_label)
  map.put("world_toolbar_tool_look_description", Res.string.world_toolbar_tool_look_description)
  map.put("world_toolbar_tool_look_label", Res.string.world_toolbar_tool_look_label)
  map.put("world_toolbar_tool_search_description", Res.string.world_toolbar_tool_search_description)
  map.put("world_toolbar_tool_search_label", Res.string.world_toolbar_tool_search_label)
  map.put("world_toolbar_tool_when_description", Res.string.world_toolbar_tool_when_description)
  map.put("world_toolbar_tool_when_label", Res.string.world_toolbar_tool_when_label)
  map.put("world_type_arc", Res.string.world_type_arc)
  map.put("world_type_artifact", Res.string.world_type_artifact)
  map.put("world_type_character", Res.string.world_type_character)
  map.put("world_type_continuity", Res.string.world_type_continuity)
  map.put("world_type_culture", Res.string.world_type_culture)
  map.put("world_type_event", Res.string.world_type_event)
  map.put("world_type_location", Res.string.world_type_location)
  map.put("world_type_organization", Res.string.world_type_organization)
  map.put("world_type_world_rule", Res.string.world_type_world_rule)
  map.put("world_untitled_story", Res.string.world_untitled_story)
  map.put("world_whatif_appearance_caption", Res.string.world_whatif_appearance_caption)
  map.put("world_whatif_appearance_title", Res.string.world_whatif_appearance_title)
  // The archetype puts keep the line-then-name order of the declarations, one put per accessor and
  // no key repeated.
  map.put("world_whatif_archetype_artifact_heirloom_line", Res.string.world_whatif_archetype_artifact_heirloom_line)
  map.put("world_whatif_archetype_artifact_heirloom_name", Res.string.world_whatif_archetype_artifact_heirloom_name)
  map.put("world_whatif_archetype_artifact_relic_line", Res.string.world_whatif_archetype_artifact_relic_line)
  map.put("world_whatif_archetype_artifact_relic_name", Res.string.world_whatif_archetype_artifact_relic_name)
  map.put("world_whatif_archetype_artifact_weapon_line", Res.string.world_whatif_archetype_artifact_weapon_line)
  map.put("world_whatif_archetype_artifact_weapon_name", Res.string.world_whatif_archetype_artifact_weapon_name)
  map.put("world_whatif_archetype_character_antagonist_line", Res.string.world_whatif_archetype_character_antagonist_line)
  map.put("world_whatif_archetype_character_antagonist_name", Res.string.world_whatif_archetype_character_antagonist_name)
  map.put("world_whatif_archetype_character_foil_line", Res.string.world_whatif_archetype_character_foil_line)
  map.put("world_whatif_archetype_character_foil_name", Res.string.world_whatif_archetype_character_foil_name)
  map.put("world_whatif_archetype_character_mentor_line", Res.string.world_whatif_archetype_character_mentor_line)
  map.put("world_whatif_archetype_character_mentor_name", Res.string.world_whatif_archetype_character_mentor_name)
  map.put("world_whatif_archetype_character_protagonist_line", Res.string.world_whatif_archetype_character_protagonist_line)
  map.put("world_whatif_archetype_character_protagonist_name", Res.string.world_whatif_archetype_character_protagonist_name)
  map.put("world_whatif_archetype_event_catastrophe_line", Res.string.world_whatif_archetype_event_catastrophe_line)
  map.put("world_whatif_archetype_event_catastrophe_name", Res.string.world_whatif_archetype_event_catastrophe_name)
  map.put("world_whatif_archetype_event_reunion_line", Res.string.world_whatif_archetype_event_reunion_line)
  map.put("world_whatif_archetype_event_reunion_name", Res.string.world_whatif_archetype_event_reunion_name)
  map.put("world_whatif_archetype_event_turning_point_line", Res.string.world_whatif_archetype_event_turning_point_line)
  map.put("world_whatif_archetype_event_turning_point_name", Res.string.world_whatif_archetype_event_turning_point_name)
  map.put("world_whatif_archetype_location_city_line", Res.string.world_whatif_archetype_location_city_line)
  map.put("world_whatif_archetype_location_city_name", Res.string.world_whatif_archetype_location_city_name)
  map.put("world_whatif_archetype_location_ruin_line", Res.string.world_whatif_archetype_location_ruin_line)
  map.put("world_whatif_archetype_location_ruin_name", Res.string.world_whatif_archetype_location_ruin_name)
  map.put("world_whatif_archetype_location_sanctum_line", Res.string.world_whatif_archetype_location_sanctum_line)
  map.put("world_whatif_archetype_location_sanctum_name", Res.string.world_whatif_archetype_location_sanctum_name)
  map.put("world_whatif_archetype_location_wilds_line", Res.string.world_whatif_archetype_location_wilds_line)
  map.put("world_whatif_archetype_location_wilds_name", Res.string.world_whatif_archetype_location_wilds_name)
  map.put("world_whatif_archetype_organization_order_line", Res.string.world_whatif_archetype_organization_order_line)
  map.put("world_whatif_archetype_organization_order_name", Res.string.world_whatif_archetype_organization_order_name)
  map.put("world_whatif_archetype_organization_rebellion_line", Res.string.world_whatif_archetype_organization_rebellion_line)
  map.put("world_whatif_archetype_organization_rebellion_name", Res.string.world_whatif_archetype_organization_rebellion_name)
  map.put("world_whatif_archetype_organization_syndicate_line", Res.string.world_whatif_archetype_organization_syndicate_line)
  map.put("world_whatif_archetype_organization_syndicate_name", Res.string.world_whatif_archetype_organization_syndicate_name)
  map.put("world_whatif_asking_about_gloss", Res.string.world_whatif_asking_about_gloss)
  map.put("world_whatif_asking_about_section", Res.string.world_whatif_asking_about_section)
  map.put("world_whatif_cannot_be_undone", Res.string.world_whatif_cannot_be_undone)
  map.put("world_whatif_containment_body", Res.string.world_whatif_containment_body)
  map.put("world_whatif_containment_confirm", Res.string.world_whatif_containment_confirm)
  map.put("world_whatif_containment_fallback_child", Res.string.world_whatif_containment_fallback_child)
  map.put("world_whatif_containment_fallback_container", Res.string.world_whatif_containment_fallback_container)
  map.put("world_whatif_containment_leave_it", Res.string.world_whatif_containment_leave_it)
  map.put("world_whatif_containment_otherContainer", Res.string.world_whatif_containment_otherContainer)
  map.put("world_whatif_containment_place_it", Res.string.world_whatif_containment_place_it)
  map.put("world_whatif_containment_place_subtitle_format", Res.string.world_whatif_containment_place_subtitle_format)
  map.put("world_whatif_containment_place_title_format", Res.string.world_whatif_containment_place_title_format)
  // Last of the 78 puts, one per accessor. An accessor added above without a matching put here
  // would be reachable through Res.string but absent from the map.
  map.put("world_whatif_containment_take_it_out", Res.string.world_whatif_containment_take_it_out)
}

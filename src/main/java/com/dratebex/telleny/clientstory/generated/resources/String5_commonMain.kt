/*
 * String accessors of clientstory (part 5 of the commonMain set).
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
 * Shared path prefix. Every ResourceItem below appends values/strings.commonMain.cvr to it, so all
 * 78 accessors read from one file. Changing it redirects every item at once, and the byte offsets
 * stay correct only while that file's bytes are unchanged.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

/**
 * The delegate: use-site target puts ResourceContentHash on the hidden field that holds the lazy
 * delegate, not on the getter. Each accessor carries its own int, and no code in this file reads
 * it. Kotlin's default lazy is synchronized, so concurrent first reads build one StringResource,
 * and every later read returns that same instance.
 */
@delegate:ResourceContentHash(-1416866416)
internal val Res.string.world_fieldhelp_significance_label: StringResource by lazy {
      // The id is the key with a string: prefix, and the second argument is the bare key that the
      // collector also uses, so keep all three spellings in step. The item covers bytes 27214 to
      // 27271 (27214 + 58 - 1), and byte 27272 falls outside every item in this file.
      StringResource("string:world_fieldhelp_significance_label", "world_fieldhelp_significance_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27214, 58),
      ))
    }

@delegate:ResourceContentHash(1468631817)
internal val Res.string.world_fieldhelp_skin_tone_gloss: StringResource by lazy {
      // Starts at 27273, which is the previous offset plus size plus one (27214 + 58 + 1). That
      // one-byte step between neighbours holds for every pair of items here, so resizing one item
      // means shifting every later offset.
      StringResource("string:world_fieldhelp_skin_tone_gloss", "world_fieldhelp_skin_tone_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27273, 87),
      ))
    }

@delegate:ResourceContentHash(-304656312)
internal val Res.string.world_fieldhelp_skin_tone_hint: StringResource by lazy {
      // Covers bytes 27361 to 27438, which is 78 bytes ending at 27361 + 78 - 1. Offsets rise in
      // the same alphabetical order as the keys, so the file layout follows key order.
      StringResource("string:world_fieldhelp_skin_tone_hint", "world_fieldhelp_skin_tone_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27361, 78),
      ))
    }

@delegate:ResourceContentHash(1553347812)
internal val Res.string.world_fieldhelp_skin_tone_label: StringResource by lazy {
      // 27440 + 51 = 27491 is the free byte after this item, and the next item starts at 27492.
      StringResource("string:world_fieldhelp_skin_tone_label", "world_fieldhelp_skin_tone_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27440, 51),
      ))
    }

@delegate:ResourceContentHash(463820668)
internal val Res.string.world_fieldhelp_structure_gloss: StringResource by lazy {
      // 67 bytes, ending at 27558. The size counts stored bytes in the cvr file, not characters
      // shown on screen, so it cannot serve as a display length.
      StringResource("string:world_fieldhelp_structure_gloss", "world_fieldhelp_structure_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27492, 67),
      ))
    }

@delegate:ResourceContentHash(695283717)
internal val Res.string.world_fieldhelp_structure_hint: StringResource by lazy {
      // Covers bytes 27560 to 27641 (82 bytes). Only the file path, offset and size locate it; the
      // empty qualifier set gives no locale or theme condition.
      StringResource("string:world_fieldhelp_structure_hint", "world_fieldhelp_structure_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27560, 82),
      ))
    }

@delegate:ResourceContentHash(-786944409)
internal val Res.string.world_fieldhelp_structure_label: StringResource by lazy {
      // 51 bytes from 27643, the same size as the skin tone label. Equal sizes are harmless
      // because the offset alone tells the items apart.
      StringResource("string:world_fieldhelp_structure_label", "world_fieldhelp_structure_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27643, 51),
      ))
    }

@delegate:ResourceContentHash(-1061514096)
internal val Res.string.world_fieldhelp_style_notes_gloss: StringResource by lazy {
      // Covers bytes 27695 to 27779. The next item begins at 27781 after the free byte 27780.
      StringResource("string:world_fieldhelp_style_notes_gloss", "world_fieldhelp_style_notes_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27695, 85),
      ))
    }

@delegate:ResourceContentHash(-1117489412)
internal val Res.string.world_fieldhelp_style_notes_hint: StringResource by lazy {
      // 92 bytes, 27781 to 27872, the largest size among the world_fieldhelp items here.
      StringResource("string:world_fieldhelp_style_notes_hint", "world_fieldhelp_style_notes_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27781, 92),
      ))
    }

@delegate:ResourceContentHash(-1276839762)
internal val Res.string.world_fieldhelp_style_notes_label: StringResource by lazy {
      // 27874 + 57 = 27931 is the free byte, and the next offset is 27932.
      StringResource("string:world_fieldhelp_style_notes_label", "world_fieldhelp_style_notes_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27874, 57),
      ))
    }

@delegate:ResourceContentHash(642822617)
internal val Res.string.world_fieldhelp_subject_id_gloss: StringResource by lazy {
      // Covers bytes 27932 to 28007 (76 bytes). Reading this property before the collector runs
      // builds the StringResource early, and the collector then receives that same instance.
      StringResource("string:world_fieldhelp_subject_id_gloss", "world_fieldhelp_subject_id_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27932, 76),
      ))
    }

@delegate:ResourceContentHash(-640394812)
internal val Res.string.world_fieldhelp_subject_id_label: StringResource by lazy {
      // Covers bytes 28009 to 28060; 52 bytes end one byte short of the next offset 28062.
      StringResource("string:world_fieldhelp_subject_id_label", "world_fieldhelp_subject_id_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28009, 52),
      ))
    }

@delegate:ResourceContentHash(-1836959170)
internal val Res.string.world_fieldhelp_subject_type_gloss: StringResource by lazy {
      // 90 bytes starting at 28062, so the range ends at 28151.
      StringResource("string:world_fieldhelp_subject_type_gloss", "world_fieldhelp_subject_type_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28062, 90),
      ))
    }

@delegate:ResourceContentHash(71826367)
internal val Res.string.world_fieldhelp_subject_type_hint: StringResource by lazy {
      // Covers bytes 28153 to 28217 (65 bytes).
      StringResource("string:world_fieldhelp_subject_type_hint", "world_fieldhelp_subject_type_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28153, 65),
      ))
    }

@delegate:ResourceContentHash(448277401)
internal val Res.string.world_fieldhelp_subject_type_label: StringResource by lazy {
      // 28219 + 58 - 1 = 28276 is the last byte of this item.
      StringResource("string:world_fieldhelp_subject_type_label", "world_fieldhelp_subject_type_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28219, 58),
      ))
    }

@delegate:ResourceContentHash(1226563573)
internal val Res.string.world_fieldhelp_taboos_gloss: StringResource by lazy {
      // Covers bytes 28278 to 28345 (68 bytes).
      StringResource("string:world_fieldhelp_taboos_gloss", "world_fieldhelp_taboos_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28278, 68),
      ))
    }

@delegate:ResourceContentHash(1940750468)
internal val Res.string.world_fieldhelp_taboos_hint: StringResource by lazy {
      // 75 bytes, 28347 to 28421, with 28422 left free before the next item.
      StringResource("string:world_fieldhelp_taboos_hint", "world_fieldhelp_taboos_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28347, 75),
      ))
    }

@delegate:ResourceContentHash(470733280)
internal val Res.string.world_fieldhelp_taboos_label: StringResource by lazy {
      // 44 bytes, 28423 to 28466.
      StringResource("string:world_fieldhelp_taboos_label", "world_fieldhelp_taboos_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28423, 44),
      ))
    }

@delegate:ResourceContentHash(559968158)
internal val Res.string.world_fieldhelp_tags_add_label: StringResource by lazy {
      // Covers bytes 28468 to 28517 (50 bytes).
      StringResource("string:world_fieldhelp_tags_add_label", "world_fieldhelp_tags_add_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28468, 50),
      ))
    }

@delegate:ResourceContentHash(-469754517)
internal val Res.string.world_fieldhelp_tags_gloss: StringResource by lazy {
      // Covers bytes 28519 to 28588 (70 bytes).
      StringResource("string:world_fieldhelp_tags_gloss", "world_fieldhelp_tags_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28519, 70),
      ))
    }

@delegate:ResourceContentHash(-1556360621)
internal val Res.string.world_fieldhelp_tags_hint: StringResource by lazy {
      // Covers bytes 28590 to 28650 (61 bytes).
      StringResource("string:world_fieldhelp_tags_hint", "world_fieldhelp_tags_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28590, 61),
      ))
    }

@delegate:ResourceContentHash(-1229410167)
internal val Res.string.world_fieldhelp_tags_label: StringResource by lazy {
      // 42 bytes, 28652 to 28693, the smallest world_fieldhelp size in this file.
      StringResource("string:world_fieldhelp_tags_label", "world_fieldhelp_tags_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28652, 42),
      ))
    }

@delegate:ResourceContentHash(181706540)
internal val Res.string.world_fieldhelp_temperament_gloss: StringResource by lazy {
      // Covers bytes 28695 to 28775 (81 bytes).
      StringResource("string:world_fieldhelp_temperament_gloss", "world_fieldhelp_temperament_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28695, 81),
      ))
    }

@delegate:ResourceContentHash(113834751)
internal val Res.string.world_fieldhelp_temperament_hint: StringResource by lazy {
      // Covers bytes 28777 to 28852 (76 bytes).
      StringResource("string:world_fieldhelp_temperament_hint", "world_fieldhelp_temperament_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28777, 76),
      ))
    }

@delegate:ResourceContentHash(2010998407)
internal val Res.string.world_fieldhelp_temperament_label: StringResource by lazy {
      // Covers bytes 28854 to 28910 (57 bytes).
      StringResource("string:world_fieldhelp_temperament_label", "world_fieldhelp_temperament_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28854, 57),
      ))
    }

@delegate:ResourceContentHash(-491237588)
internal val Res.string.world_fieldhelp_theme_gloss: StringResource by lazy {
      // Covers bytes 28912 to 28998 (87 bytes), and the next item starts exactly at 29000.
      StringResource("string:world_fieldhelp_theme_gloss", "world_fieldhelp_theme_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28912, 87),
      ))
    }

@delegate:ResourceContentHash(1624936693)
internal val Res.string.world_fieldhelp_theme_hint: StringResource by lazy {
      // Covers bytes 29000 to 29085 (86 bytes).
      StringResource("string:world_fieldhelp_theme_hint", "world_fieldhelp_theme_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29000, 86),
      ))
    }

@delegate:ResourceContentHash(-765539193)
internal val Res.string.world_fieldhelp_theme_label: StringResource by lazy {
      // 43 bytes, 29087 to 29129, the same size as the title label that follows.
      StringResource("string:world_fieldhelp_theme_label", "world_fieldhelp_theme_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29087, 43),
      ))
    }

@delegate:ResourceContentHash(-503037308)
internal val Res.string.world_fieldhelp_title_label: StringResource by lazy {
      // Covers bytes 29131 to 29173 (43 bytes).
      StringResource("string:world_fieldhelp_title_label", "world_fieldhelp_title_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29131, 43),
      ))
    }

@delegate:ResourceContentHash(-1125622595)
internal val Res.string.world_fieldhelp_traits_add_label: StringResource by lazy {
      // Covers bytes 29175 to 29226 (52 bytes).
      StringResource("string:world_fieldhelp_traits_add_label", "world_fieldhelp_traits_add_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29175, 52),
      ))
    }

@delegate:ResourceContentHash(1088222128)
internal val Res.string.world_fieldhelp_traits_gloss: StringResource by lazy {
      // Covers bytes 29228 to 29311 (84 bytes).
      StringResource("string:world_fieldhelp_traits_gloss", "world_fieldhelp_traits_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29228, 84),
      ))
    }

@delegate:ResourceContentHash(1706013933)
internal val Res.string.world_fieldhelp_traits_hint: StringResource by lazy {
      // Covers bytes 29313 to 29371 (59 bytes).
      StringResource("string:world_fieldhelp_traits_hint", "world_fieldhelp_traits_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29313, 59),
      ))
    }

@delegate:ResourceContentHash(332391835)
internal val Res.string.world_fieldhelp_traits_label: StringResource by lazy {
      // Covers bytes 29373 to 29416 (44 bytes).
      StringResource("string:world_fieldhelp_traits_label", "world_fieldhelp_traits_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29373, 44),
      ))
    }

@delegate:ResourceContentHash(-837586796)
internal val Res.string.world_fieldhelp_values_gloss: StringResource by lazy {
      // Covers bytes 29418 to 29489 (72 bytes).
      StringResource("string:world_fieldhelp_values_gloss", "world_fieldhelp_values_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29418, 72),
      ))
    }

@delegate:ResourceContentHash(-1956707413)
internal val Res.string.world_fieldhelp_values_hint: StringResource by lazy {
      // Covers bytes 29491 to 29553 (63 bytes).
      StringResource("string:world_fieldhelp_values_hint", "world_fieldhelp_values_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29491, 63),
      ))
    }

@delegate:ResourceContentHash(-1593417089)
internal val Res.string.world_fieldhelp_values_label: StringResource by lazy {
      // Covers bytes 29555 to 29598 (44 bytes).
      StringResource("string:world_fieldhelp_values_label", "world_fieldhelp_values_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29555, 44),
      ))
    }

@delegate:ResourceContentHash(-1197079943)
internal val Res.string.world_fieldhelp_visibility_gloss: StringResource by lazy {
      // Covers bytes 29600 to 29687 (88 bytes).
      StringResource("string:world_fieldhelp_visibility_gloss", "world_fieldhelp_visibility_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29600, 88),
      ))
    }

@delegate:ResourceContentHash(1639614643)
internal val Res.string.world_fieldhelp_visibility_hint: StringResource by lazy {
      // Covers bytes 29689 to 29759 (71 bytes).
      StringResource("string:world_fieldhelp_visibility_hint", "world_fieldhelp_visibility_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29689, 71),
      ))
    }

@delegate:ResourceContentHash(1847123863)
internal val Res.string.world_fieldhelp_visibility_label: StringResource by lazy {
      // Covers bytes 29761 to 29816 (56 bytes).
      StringResource("string:world_fieldhelp_visibility_label", "world_fieldhelp_visibility_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29761, 56),
      ))
    }

@delegate:ResourceContentHash(1577389246)
internal val Res.string.world_fieldhelp_voice_gloss: StringResource by lazy {
      // Covers bytes 29818 to 29896 (79 bytes).
      StringResource("string:world_fieldhelp_voice_gloss", "world_fieldhelp_voice_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29818, 79),
      ))
    }

@delegate:ResourceContentHash(951465145)
internal val Res.string.world_fieldhelp_voice_hint: StringResource by lazy {
      // Covers bytes 29898 to 29975 (78 bytes).
      StringResource("string:world_fieldhelp_voice_hint", "world_fieldhelp_voice_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29898, 78),
      ))
    }

@delegate:ResourceContentHash(-390257895)
internal val Res.string.world_fieldhelp_voice_label: StringResource by lazy {
      // Covers bytes 29977 to 30019, the last world_fieldhelp item. Byte 30020 separates it from
      // the world_group run.
      StringResource("string:world_fieldhelp_voice_label", "world_fieldhelp_voice_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29977, 43),
      ))
    }

@delegate:ResourceContentHash(-642452995)
internal val Res.string.world_group_arcs: StringResource by lazy {
      // 32 bytes, 30021 to 30052, the smallest size of any item in this file.
      StringResource("string:world_group_arcs", "world_group_arcs", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30021, 32),
      ))
    }

@delegate:ResourceContentHash(-221429851)
internal val Res.string.world_group_artifacts: StringResource by lazy {
      // Covers bytes 30054 to 30094 (41 bytes).
      StringResource("string:world_group_artifacts", "world_group_artifacts", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30054, 41),
      ))
    }

@delegate:ResourceContentHash(-1509959838)
internal val Res.string.world_group_characters: StringResource by lazy {
      // Covers bytes 30096 to 30141 (46 bytes).
      StringResource("string:world_group_characters", "world_group_characters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30096, 46),
      ))
    }

@delegate:ResourceContentHash(-2112408497)
internal val Res.string.world_group_continuities: StringResource by lazy {
      // Covers bytes 30143 to 30190 (48 bytes).
      StringResource("string:world_group_continuities", "world_group_continuities", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30143, 48),
      ))
    }

@delegate:ResourceContentHash(660911986)
internal val Res.string.world_group_cultures: StringResource by lazy {
      // Covers bytes 30192 to 30231 (40 bytes).
      StringResource("string:world_group_cultures", "world_group_cultures", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30192, 40),
      ))
    }

@delegate:ResourceContentHash(1577640118)
internal val Res.string.world_group_events: StringResource by lazy {
      // Covers bytes 30233 to 30266 (34 bytes).
      StringResource("string:world_group_events", "world_group_events", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30233, 34),
      ))
    }

@delegate:ResourceContentHash(-1383633563)
internal val Res.string.world_group_locations: StringResource by lazy {
      // Covers bytes 30268 to 30304 (37 bytes).
      StringResource("string:world_group_locations", "world_group_locations", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30268, 37),
      ))
    }

@delegate:ResourceContentHash(29693057)
internal val Res.string.world_group_organizations: StringResource by lazy {
      // Covers bytes 30306 to 30358 (53 bytes).
      StringResource("string:world_group_organizations", "world_group_organizations", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30306, 53),
      ))
    }

@delegate:ResourceContentHash(1011699127)
internal val Res.string.world_group_world_rules: StringResource by lazy {
      // Covers bytes 30360 to 30406 (47 bytes). The key's world_rules suffix is part of the single
      // key, so the id is string:world_group_world_rules.
      StringResource("string:world_group_world_rules", "world_group_world_rules", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30360, 47),
      ))
    }

@delegate:ResourceContentHash(-499004652)
internal val Res.string.world_lens_adjusted_from_format: StringResource by lazy {
      // Covers bytes 30408 to 30470 (63 bytes). This declaration stores no arguments, so any
      // values placed into the text come from the caller that resolves it.
      StringResource("string:world_lens_adjusted_from_format", "world_lens_adjusted_from_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30408, 63),
      ))
    }

@delegate:ResourceContentHash(125381594)
internal val Res.string.world_lens_name_chronology: StringResource by lazy {
      // Covers bytes 30472 to 30521 (50 bytes).
      StringResource("string:world_lens_name_chronology", "world_lens_name_chronology", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30472, 50),
      ))
    }

@delegate:ResourceContentHash(-1046648525)
internal val Res.string.world_lens_name_everything: StringResource by lazy {
      // Covers bytes 30523 to 30572. It has the same 50-byte size as the chronology name, yet its
      // own offset.
      StringResource("string:world_lens_name_everything", "world_lens_name_everything", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30523, 50),
      ))
    }

@delegate:ResourceContentHash(697350879)
internal val Res.string.world_lens_name_people: StringResource by lazy {
      // Covers bytes 30574 to 30611 (38 bytes).
      StringResource("string:world_lens_name_people", "world_lens_name_people", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30574, 38),
      ))
    }

@delegate:ResourceContentHash(-1978706927)
internal val Res.string.world_lens_name_places: StringResource by lazy {
      // Covers bytes 30613 to 30650 (38 bytes).
      StringResource("string:world_lens_name_places", "world_lens_name_places", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30613, 38),
      ))
    }

@delegate:ResourceContentHash(-1447151946)
internal val Res.string.world_lens_panel_density_gloss_every: StringResource by lazy {
      // Covers bytes 30652 to 30727 (76 bytes).
      StringResource("string:world_lens_panel_density_gloss_every", "world_lens_panel_density_gloss_every", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30652, 76),
      ))
    }

@delegate:ResourceContentHash(1652760456)
internal val Res.string.world_lens_panel_density_gloss_spine: StringResource by lazy {
      // 104 bytes, 30729 to 30832, one of the few items here above 100 bytes.
      StringResource("string:world_lens_panel_density_gloss_spine", "world_lens_panel_density_gloss_spine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30729, 104),
      ))
    }

@delegate:ResourceContentHash(1088148901)
internal val Res.string.world_lens_panel_density_gloss_strong: StringResource by lazy {
      // Covers bytes 30834 to 30918 (85 bytes).
      StringResource("string:world_lens_panel_density_gloss_strong", "world_lens_panel_density_gloss_strong", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30834, 85),
      ))
    }

@delegate:ResourceContentHash(1369956662)
internal val Res.string.world_lens_panel_density_label_every: StringResource by lazy {
      // Covers bytes 30920 to 30983 (64 bytes).
      StringResource("string:world_lens_panel_density_label_every", "world_lens_panel_density_label_every", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30920, 64),
      ))
    }

@delegate:ResourceContentHash(174901768)
internal val Res.string.world_lens_panel_density_label_spine: StringResource by lazy {
      // Covers bytes 30985 to 31048 (64 bytes).
      StringResource("string:world_lens_panel_density_label_spine", "world_lens_panel_density_label_spine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30985, 64),
      ))
    }

@delegate:ResourceContentHash(876330297)
internal val Res.string.world_lens_panel_density_label_strong: StringResource by lazy {
      // Covers bytes 31050 to 31118 (69 bytes).
      StringResource("string:world_lens_panel_density_label_strong", "world_lens_panel_density_label_strong", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31050, 69),
      ))
    }

@delegate:ResourceContentHash(1161335959)
internal val Res.string.world_lens_panel_density_thinned_note: StringResource by lazy {
      // Covers bytes 31120 to 31212 (93 bytes).
      StringResource("string:world_lens_panel_density_thinned_note", "world_lens_panel_density_thinned_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31120, 93),
      ))
    }

@delegate:ResourceContentHash(-1214076829)
internal val Res.string.world_lens_panel_edge_reach_note: StringResource by lazy {
      // Exactly 100 bytes, 31214 to 31313.
      StringResource("string:world_lens_panel_edge_reach_note", "world_lens_panel_edge_reach_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31214, 100),
      ))
    }

@delegate:ResourceContentHash(-1962657542)
internal val Res.string.world_lens_panel_gloss_chronology: StringResource by lazy {
      // Covers bytes 31315 to 31399 (85 bytes).
      StringResource("string:world_lens_panel_gloss_chronology", "world_lens_panel_gloss_chronology", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31315, 85),
      ))
    }

@delegate:ResourceContentHash(851581097)
internal val Res.string.world_lens_panel_gloss_everything: StringResource by lazy {
      // Covers bytes 31401 to 31473 (73 bytes).
      StringResource("string:world_lens_panel_gloss_everything", "world_lens_panel_gloss_everything", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31401, 73),
      ))
    }

@delegate:ResourceContentHash(1905071326)
internal val Res.string.world_lens_panel_gloss_people: StringResource by lazy {
      // Covers bytes 31475 to 31563 (89 bytes).
      StringResource("string:world_lens_panel_gloss_people", "world_lens_panel_gloss_people", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31475, 89),
      ))
    }

@delegate:ResourceContentHash(-1154507978)
internal val Res.string.world_lens_panel_gloss_places: StringResource by lazy {
      // Covers bytes 31565 to 31645 (81 bytes).
      StringResource("string:world_lens_panel_gloss_places", "world_lens_panel_gloss_places", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31565, 81),
      ))
    }

@delegate:ResourceContentHash(1736028136)
internal val Res.string.world_lens_panel_hide_veiled_gloss: StringResource by lazy {
      // Covers bytes 31647 to 31744 (98 bytes).
      StringResource("string:world_lens_panel_hide_veiled_gloss", "world_lens_panel_hide_veiled_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31647, 98),
      ))
    }

@delegate:ResourceContentHash(980199430)
internal val Res.string.world_lens_panel_hide_veiled_label: StringResource by lazy {
      // Covers bytes 31746 to 31803 (58 bytes).
      StringResource("string:world_lens_panel_hide_veiled_label", "world_lens_panel_hide_veiled_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31746, 58),
      ))
    }

@delegate:ResourceContentHash(1409854428)
internal val Res.string.world_lens_panel_nothing_picked_links: StringResource by lazy {
      // 117 bytes, 31805 to 31921, the largest size of any item in this file.
      StringResource("string:world_lens_panel_nothing_picked_links", "world_lens_panel_nothing_picked_links", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31805, 117),
      ))
    }

@delegate:ResourceContentHash(1445804905)
internal val Res.string.world_lens_panel_nothing_picked_types: StringResource by lazy {
      // Covers bytes 31923 to 32023 (101 bytes).
      StringResource("string:world_lens_panel_nothing_picked_types", "world_lens_panel_nothing_picked_types", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31923, 101),
      ))
    }

@delegate:ResourceContentHash(-2088540656)
internal val Res.string.world_lens_panel_reach_gloss_everywhere: StringResource by lazy {
      // Covers bytes 32025 to 32123 (99 bytes).
      StringResource("string:world_lens_panel_reach_gloss_everywhere", "world_lens_panel_reach_gloss_everywhere", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32025, 99),
      ))
    }

@delegate:ResourceContentHash(1785021773)
internal val Res.string.world_lens_panel_reach_gloss_within_sections: StringResource by lazy {
      // Covers bytes 32125 to 32232 (108 bytes).
      StringResource("string:world_lens_panel_reach_gloss_within_sections", "world_lens_panel_reach_gloss_within_sections", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32125, 108),
      ))
    }

@delegate:ResourceContentHash(-501394033)
internal val Res.string.world_lens_panel_reach_label_everywhere: StringResource by lazy {
      // Covers bytes 32234 to 32296 (63 bytes).
      StringResource("string:world_lens_panel_reach_label_everywhere", "world_lens_panel_reach_label_everywhere", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32234, 63),
      ))
    }

@delegate:ResourceContentHash(667018680)
internal val Res.string.world_lens_panel_reach_label_within_sections: StringResource by lazy {
      // Covers bytes 32298 to 32369 (72 bytes).
      StringResource("string:world_lens_panel_reach_label_within_sections", "world_lens_panel_reach_label_within_sections", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32298, 72),
      ))
    }

@delegate:ResourceContentHash(1590274007)
internal val Res.string.world_lens_panel_reset: StringResource by lazy {
      // Covers bytes 32371 to 32408 (38 bytes).
      StringResource("string:world_lens_panel_reset", "world_lens_panel_reset", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32371, 38),
      ))
    }

@delegate:ResourceContentHash(384990424)
internal val Res.string.world_lens_panel_scope_holding_one: StringResource by lazy {
      // Covers bytes 32410 to 32471 (32410 + 62 - 1). This is the highest byte that any item in
      // this file reads.
      StringResource("string:world_lens_panel_scope_holding_one", "world_lens_panel_scope_holding_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32410, 62),
      ))
    }

/**
 * Puts 78 entries into the caller's map, one for each accessor above, and returns nothing. Reading
 * each Res.string property runs its lazy initializer, so after this call every StringResource here
 * exists. The caller owns the map and any locking it needs, and MutableMap.put replaces an
 * existing entry with the same key.
 */
internal fun _collectCommonMainString5Resources(map: MutableMap<String, StringResource>) {
  // Each map key is the bare key, which is the StringResource's second argument, not the
  // string:-prefixed id. A typo here would file a resource under a name that lookups by its real
  // key would miss.
  map.put("world_fieldhelp_significance_label", Res.string.world_fieldhelp_significance_label)
  map.put("world_fieldhelp_skin_tone_gloss", Res.string.world_fieldhelp_skin_tone_gloss)
  map.put("world_fieldhelp_skin_tone_hint", Res.string.world_fieldhelp_skin_tone_hint)
  map.put("world_fieldhelp_skin_tone_label", Res.string.world_fieldhelp_skin_tone_label)
  map.put("world_fieldhelp_structure_gloss", Res.string.world_fieldhelp_structure_gloss)
  map.put("world_fieldhelp_structure_hint", Res.string.world_fieldhelp_structure_hint)
  map.put("world_fieldhelp_structure_label", Res.string.world_fieldhelp_structure_label)
  map.put("world_fieldhelp_style_notes_gloss", Res.string.world_fieldhelp_style_notes_gloss)
  map.put("world_fieldhelp_style_notes_hint", Res.string.world_fieldhelp_style_notes_hint)
  map.put("world_fieldhelp_style_notes_label", Res.string.world_fieldhelp_style_notes_label)
  map.put("world_fieldhelp_subject_id_gloss", Res.string.world_fieldhelp_subject_id_gloss)
  map.put("world_fieldhelp_subject_id_label", Res.string.world_fieldhelp_subject_id_label)
  map.put("world_fieldhelp_subject_type_gloss", Res.string.world_fieldhelp_subject_type_gloss)
  map.put("world_fieldhelp_subject_type_hint", Res.string.world_fieldhelp_subject_type_hint)
  map.put("world_fieldhelp_subject_type_label", Res.string.world_fieldhelp_subject_type_label)
  map.put("world_fieldhelp_taboos_gloss", Res.string.world_fieldhelp_taboos_gloss)
  map.put("world_fieldhelp_taboos_hint", Res.string.world_fieldhelp_taboos_hint)
  map.put("world_fieldhelp_taboos_label", Res.string.world_fieldhelp_taboos_label)
  map.put("world_fieldhelp_tags_add_label", Res.string.world_fieldhelp_tags_add_label)
  map.put("world_fieldhelp_tags_gloss", Res.string.world_fieldhelp_tags_gloss)
  map.put("world_fieldhelp_tags_hint", Res.string.world_fieldhelp_tags_hint)
  map.put("world_fieldhelp_tags_label", Res.string.world_fieldhelp_tags_label)
  map.put("world_fieldhelp_temperament_gloss", Res.string.world_fieldhelp_temperament_gloss)
  map.put("world_fieldhelp_temperament_hint", Res.string.world_fieldhelp_temperament_hint)
  map.put("world_fieldhelp_temperament_label", Res.string.world_fieldhelp_temperament_label)
  map.put("world_fieldhelp_theme_gloss", Res.string.world_fieldhelp_theme_gloss)
  map.put("world_fieldhelp_theme_hint", Res.string.world_fieldhelp_theme_hint)
  map.put("world_fieldhelp_theme_label", Res.string.world_fieldhelp_theme_label)
  map.put("world_fieldhelp_title_label", Res.string.world_fieldhelp_title_label)
  map.put("world_fieldhelp_traits_add_label", Res.string.world_fieldhelp_traits_add_label)
  map.put("world_fieldhelp_traits_gloss", Res.string.world_fieldhelp_traits_gloss)
  map.put("world_fieldhelp_traits_hint", Res.string.world_fieldhelp_traits_hint)
  map.put("world_fieldhelp_traits_label", Res.string.world_fieldhelp_traits_label)
  map.put("world_fieldhelp_values_gloss", Res.string.world_fieldhelp_values_gloss)
  map.put("world_fieldhelp_values_hint", Res.string.world_fieldhelp_values_hint)
  map.put("world_fieldhelp_values_label", Res.string.world_fieldhelp_values_label)
  map.put("world_fieldhelp_visibility_gloss", Res.string.world_fieldhelp_visibility_gloss)
  map.put("world_fieldhelp_visibility_hint", Res.string.world_fieldhelp_visibility_hint)
  map.put("world_fieldhelp_visibility_label", Res.string.world_fieldhelp_visibility_label)
  map.put("world_fieldhelp_voice_gloss", Res.string.world_fieldhelp_voice_gloss)
  map.put("world_fieldhelp_voice_hint", Res.string.world_fieldhelp_voice_hint)
  map.put("world_fieldhelp_voice_label", Res.string.world_fieldhelp_voice_label)
  // Entries follow the same alphabetical order as the declarations. Order matters only for
  // readability, because each put is keyed independently.
  map.put("world_group_arcs", Res.string.world_group_arcs)
  map.put("world_group_artifacts", Res.string.world_group_artifacts)
  map.put("world_group_characters", Res.string.world_group_characters)
  map.put("world_group_continuities", Res.string.world_group_continuities)
  map.put("world_group_cultures", Res.string.world_group_cultures)
  map.put("world_group_events", Res.string.world_group_events)
  map.put("world_group_locations", Res.string.world_group_locations)
  map.put("world_group_organizations", Res.string.world_group_organizations)
  map.put("world_group_world_rules", Res.string.world_group_world_rules)
  // Keys in the world_lens run are as distinct as the others. If two puts shared a key, the later
  // one would silently replace the earlier one.
  map.put("world_lens_adjusted_from_format", Res.string.world_lens_adjusted_from_format)
  map.put("world_lens_name_chronology", Res.string.world_lens_name_chronology)
  map.put("world_lens_name_everything", Res.string.world_lens_name_everything)
  map.put("world_lens_name_people", Res.string.world_lens_name_people)
  map.put("world_lens_name_places", Res.string.world_lens_name_places)
  map.put("world_lens_panel_density_gloss_every", Res.string.world_lens_panel_density_gloss_every)
  map.put("world_lens_panel_density_gloss_spine", Res.string.world_lens_panel_density_gloss_spine)
  map.put("world_lens_panel_density_gloss_strong", Res.string.world_lens_panel_density_gloss_strong)
  map.put("world_lens_panel_density_label_every", Res.string.world_lens_panel_density_label_every)
  map.put("world_lens_panel_density_label_spine", Res.string.world_lens_panel_density_label_spine)
  map.put("world_lens_panel_density_label_strong", Res.string.world_lens_panel_density_label_strong)
  map.put("world_lens_panel_density_thinned_note", Res.string.world_lens_panel_density_thinned_note)
  map.put("world_lens_panel_edge_reach_note", Res.string.world_lens_panel_edge_reach_note)
  map.put("world_lens_panel_gloss_chronology", Res.string.world_lens_panel_gloss_chronology)
  map.put("world_lens_panel_gloss_everything", Res.string.world_lens_panel_gloss_everything)
  map.put("world_lens_panel_gloss_people", Res.string.world_lens_panel_gloss_people)
  map.put("world_lens_panel_gloss_places", Res.string.world_lens_panel_gloss_places)
  map.put("world_lens_panel_hide_veiled_gloss", Res.string.world_lens_panel_hide_veiled_gloss)
  map.put("world_lens_panel_hide_veiled_label", Res.string.world_lens_panel_hide_veiled_label)
  map.put("world_lens_panel_nothing_picked_links", Res.string.world_lens_panel_nothing_picked_links)
  map.put("world_lens_panel_nothing_picked_types", Res.string.world_lens_panel_nothing_picked_types)
  map.put("world_lens_panel_reach_gloss_everywhere", Res.string.world_lens_panel_reach_gloss_everywhere)
  map.put("world_lens_panel_reach_gloss_within_sections", Res.string.world_lens_panel_reach_gloss_within_sections)
  map.put("world_lens_panel_reach_label_everywhere", Res.string.world_lens_panel_reach_label_everywhere)
  map.put("world_lens_panel_reach_label_within_sections", Res.string.world_lens_panel_reach_label_within_sections)
  map.put("world_lens_panel_reset", Res.string.world_lens_panel_reset)
  // The last put. After it returns, the map holds all 78 keys from this file, along with whatever
  // the caller had already placed in it.
  map.put("world_lens_panel_scope_holding_one", Res.string.world_lens_panel_scope_holding_one)
}

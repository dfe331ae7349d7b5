/*
 * String accessors of clientstory (part 2 of the commonMain set).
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
 * Every ResourceItem below builds its path by appending "values/strings.commonMain.cvr" to this
 * prefix in a string template. As a result, all 78 accessors in this file point at one and the
 * same file, and editing the prefix redirects all of them together. Because it is private, only
 * this file can use it.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(759243577)
internal val Res.string.world_edge_status_canon: StringResource by lazy {
      // The first argument is the id, formed as "string:" followed by the key. The second is the
      // key itself, which equals both the property name and the string the collector files it
      // under. The set holds exactly one ResourceItem, so this accessor has no alternative item to
      // choose between.
      StringResource("string:world_edge_status_canon", "world_edge_status_canon", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10125, 39),
      ))
    }

@delegate:ResourceContentHash(1417382313)
internal val Res.string.world_edge_status_ended: StringResource by lazy {
      // 10125 + 39 = 10164 is the byte between entries, so this range starts at 10165 and, with
      // size 39, ends at 10203. Equal sizes in neighbouring entries only mean equally long lines,
      // not equal text.
      StringResource("string:world_edge_status_ended", "world_edge_status_ended", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10165, 39),
      ))
    }

@delegate:ResourceContentHash(2026616736)
internal val Res.string.world_edge_status_proposed: StringResource by lazy {
      // Each offset equals the previous offset plus the previous size plus one, here 10165 + 39 +
      // 1 = 10205. That rule holds for every consecutive pair in this file, checked from 10125 up
      // to 16241. If the bytes of the .cvr file change, every later offset has to move with them,
      // because nothing here computes them.
      StringResource("string:world_edge_status_proposed", "world_edge_status_proposed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10205, 46),
      ))
    }

@delegate:ResourceContentHash(-410924344)
internal val Res.string.world_endpoint_kind_chapter: StringResource by lazy {
      // The key order chapter, node, scene, volume is alphabetical, and the offsets 10252, 10300,
      // 10341, 10383 rise in the same order. The byte layout of the .cvr file follows sorted key
      // order throughout this file.
      StringResource("string:world_endpoint_kind_chapter", "world_endpoint_kind_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10252, 47),
      ))
    }

@delegate:ResourceContentHash(429290073)
internal val Res.string.world_endpoint_kind_node: StringResource by lazy {
      StringResource("string:world_endpoint_kind_node", "world_endpoint_kind_node", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10300, 40),
      ))
    }

@delegate:ResourceContentHash(961672043)
internal val Res.string.world_endpoint_kind_scene: StringResource by lazy {
      StringResource("string:world_endpoint_kind_scene", "world_endpoint_kind_scene", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10341, 41),
      ))
    }

@delegate:ResourceContentHash(-1673372902)
internal val Res.string.world_endpoint_kind_volume: StringResource by lazy {
      StringResource("string:world_endpoint_kind_volume", "world_endpoint_kind_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10383, 42),
      ))
    }

@delegate:ResourceContentHash(-482445251)
internal val Res.string.world_entity_field_write_a11y_format: StringResource by lazy {
      // Apart from its key, this accessor is built exactly like the others: one item at 10426 of
      // size 56, ending at byte 10481. Nothing in this file supplies arguments to it.
      StringResource("string:world_entity_field_write_a11y_format", "world_entity_field_write_a11y_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10426, 56),
      ))
    }

@delegate:ResourceContentHash(-1420398220)
internal val Res.string.world_entity_row_chevron: StringResource by lazy {
      // Size 36 is the smallest in this file. It covers bytes 10483 through 10518, leaving 10519
      // as the gap before world_fieldhelp_add_default at 10520.
      StringResource("string:world_entity_row_chevron", "world_entity_row_chevron", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10483, 36),
      ))
    }

@delegate:ResourceContentHash(-492650116)
internal val Res.string.world_fieldhelp_add_default: StringResource by lazy {
      // world_fieldhelp_add_default follows world_entity_row_chevron directly because "entity"
      // sorts before "fieldhelp". The offsets keep that order with no jump beyond the single byte
      // between entries.
      StringResource("string:world_fieldhelp_add_default", "world_fieldhelp_add_default", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10520, 39),
      ))
    }

@delegate:ResourceContentHash(561864054)
internal val Res.string.world_fieldhelp_aesthetics_gloss: StringResource by lazy {
      // From here the fieldhelp keys mostly come in groups of gloss, hint and label for one field,
      // sorted so gloss precedes hint and hint precedes label. The three aesthetics entries occupy
      // one contiguous run from 10560 through 10788.
      StringResource("string:world_fieldhelp_aesthetics_gloss", "world_fieldhelp_aesthetics_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10560, 84),
      ))
    }

@delegate:ResourceContentHash(-606639942)
internal val Res.string.world_fieldhelp_aesthetics_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_aesthetics_hint", "world_fieldhelp_aesthetics_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10645, 87),
      ))
    }

@delegate:ResourceContentHash(-688899436)
internal val Res.string.world_fieldhelp_aesthetics_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_aesthetics_label", "world_fieldhelp_aesthetics_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10733, 56),
      ))
    }

@delegate:ResourceContentHash(-522673617)
internal val Res.string.world_fieldhelp_age_gloss: StringResource by lazy {
      // The age gloss, hint and label sit at 10790, 10876 and 10949. The steps are 10790 + 85 + 1
      // = 10876 and 10876 + 72 + 1 = 10949, the same one-byte spacing as everywhere else.
      StringResource("string:world_fieldhelp_age_gloss", "world_fieldhelp_age_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10790, 85),
      ))
    }

@delegate:ResourceContentHash(-1839665712)
internal val Res.string.world_fieldhelp_age_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_age_hint", "world_fieldhelp_age_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10876, 72),
      ))
    }

@delegate:ResourceContentHash(-1282330854)
internal val Res.string.world_fieldhelp_age_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_age_label", "world_fieldhelp_age_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10949, 37),
      ))
    }

@delegate:ResourceContentHash(2077415174)
internal val Res.string.world_fieldhelp_appearance_artifact_gloss: StringResource by lazy {
      // The artifact appearance entries come before the default ones because "artifact" sorts
      // before "default". This one spans 10987 through 11103, and the matching hint follows at
      // 11105.
      StringResource("string:world_fieldhelp_appearance_artifact_gloss", "world_fieldhelp_appearance_artifact_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10987, 117),
      ))
    }

@delegate:ResourceContentHash(1730897533)
internal val Res.string.world_fieldhelp_appearance_artifact_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_appearance_artifact_hint", "world_fieldhelp_appearance_artifact_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11105, 116),
      ))
    }

@delegate:ResourceContentHash(-1926353375)
internal val Res.string.world_fieldhelp_appearance_default_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_appearance_default_gloss", "world_fieldhelp_appearance_default_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11222, 96),
      ))
    }

@delegate:ResourceContentHash(1642428660)
internal val Res.string.world_fieldhelp_appearance_default_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_appearance_default_hint", "world_fieldhelp_appearance_default_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11319, 99),
      ))
    }

@delegate:ResourceContentHash(-620774273)
internal val Res.string.world_fieldhelp_appearance_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_appearance_label", "world_fieldhelp_appearance_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11419, 56),
      ))
    }

@delegate:ResourceContentHash(847879817)
internal val Res.string.world_fieldhelp_arc_role_gloss: StringResource by lazy {
      // The arc_role field has a gloss and a label here but no hint accessor. The collector
      // mirrors that with only two puts, so the map it fills holds no arc_role hint key.
      StringResource("string:world_fieldhelp_arc_role_gloss", "world_fieldhelp_arc_role_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11476, 90),
      ))
    }

@delegate:ResourceContentHash(111011751)
internal val Res.string.world_fieldhelp_arc_role_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_arc_role_label", "world_fieldhelp_arc_role_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11567, 50),
      ))
    }

@delegate:ResourceContentHash(2055822204)
internal val Res.string.world_fieldhelp_atmosphere_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_atmosphere_gloss", "world_fieldhelp_atmosphere_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11618, 80),
      ))
    }

@delegate:ResourceContentHash(1574290006)
internal val Res.string.world_fieldhelp_atmosphere_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_atmosphere_hint", "world_fieldhelp_atmosphere_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11699, 79),
      ))
    }

@delegate:ResourceContentHash(805058714)
internal val Res.string.world_fieldhelp_atmosphere_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_atmosphere_label", "world_fieldhelp_atmosphere_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11779, 56),
      ))
    }

@delegate:ResourceContentHash(253234093)
internal val Res.string.world_fieldhelp_backstory_gloss: StringResource by lazy {
      // Size 103 covers bytes 11836 through 11938. Byte 11939 separates it from the backstory hint
      // at 11940.
      StringResource("string:world_fieldhelp_backstory_gloss", "world_fieldhelp_backstory_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11836, 103),
      ))
    }

@delegate:ResourceContentHash(603087308)
internal val Res.string.world_fieldhelp_backstory_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_backstory_hint", "world_fieldhelp_backstory_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11940, 94),
      ))
    }

@delegate:ResourceContentHash(-997530984)
internal val Res.string.world_fieldhelp_backstory_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_backstory_label", "world_fieldhelp_backstory_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12035, 51),
      ))
    }

@delegate:ResourceContentHash(1446483541)
internal val Res.string.world_fieldhelp_beliefs_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_beliefs_gloss", "world_fieldhelp_beliefs_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12087, 73),
      ))
    }

@delegate:ResourceContentHash(684004703)
internal val Res.string.world_fieldhelp_beliefs_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_beliefs_hint", "world_fieldhelp_beliefs_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12161, 92),
      ))
    }

@delegate:ResourceContentHash(690654835)
internal val Res.string.world_fieldhelp_beliefs_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_beliefs_label", "world_fieldhelp_beliefs_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12254, 49),
      ))
    }

@delegate:ResourceContentHash(238961313)
internal val Res.string.world_fieldhelp_build_gloss: StringResource by lazy {
      // The build entries run in the order gloss 12304, hint 12380, label 12455. Each starts one
      // byte past the previous end: 12304 + 75 = 12379 and 12380 + 74 = 12454.
      StringResource("string:world_fieldhelp_build_gloss", "world_fieldhelp_build_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12304, 75),
      ))
    }

@delegate:ResourceContentHash(-889255020)
internal val Res.string.world_fieldhelp_build_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_build_hint", "world_fieldhelp_build_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12380, 74),
      ))
    }

@delegate:ResourceContentHash(-244661636)
internal val Res.string.world_fieldhelp_build_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_build_label", "world_fieldhelp_build_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12455, 43),
      ))
    }

@delegate:ResourceContentHash(1528106772)
internal val Res.string.world_fieldhelp_climate_gloss: StringResource by lazy {
      // Size 89 from 12499 ends at byte 12587, and the climate hint follows at 12589.
      StringResource("string:world_fieldhelp_climate_gloss", "world_fieldhelp_climate_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12499, 89),
      ))
    }

@delegate:ResourceContentHash(1904228644)
internal val Res.string.world_fieldhelp_climate_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_climate_hint", "world_fieldhelp_climate_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12589, 80),
      ))
    }

@delegate:ResourceContentHash(772278066)
internal val Res.string.world_fieldhelp_climate_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_climate_label", "world_fieldhelp_climate_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12670, 49),
      ))
    }

@delegate:ResourceContentHash(798733403)
internal val Res.string.world_fieldhelp_cost_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_cost_gloss", "world_fieldhelp_cost_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12720, 82),
      ))
    }

@delegate:ResourceContentHash(1351183403)
internal val Res.string.world_fieldhelp_cost_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_cost_hint", "world_fieldhelp_cost_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12803, 73),
      ))
    }

@delegate:ResourceContentHash(39077753)
internal val Res.string.world_fieldhelp_cost_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_cost_label", "world_fieldhelp_cost_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12877, 42),
      ))
    }

@delegate:ResourceContentHash(514651767)
internal val Res.string.world_fieldhelp_customs_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_customs_gloss", "world_fieldhelp_customs_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12920, 81),
      ))
    }

@delegate:ResourceContentHash(1789925089)
internal val Res.string.world_fieldhelp_customs_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_customs_hint", "world_fieldhelp_customs_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13002, 96),
      ))
    }

@delegate:ResourceContentHash(-241176939)
internal val Res.string.world_fieldhelp_customs_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_customs_label", "world_fieldhelp_customs_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13099, 49),
      ))
    }

@delegate:ResourceContentHash(-387240496)
internal val Res.string.world_fieldhelp_dangers_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_dangers_gloss", "world_fieldhelp_dangers_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13149, 89),
      ))
    }

@delegate:ResourceContentHash(-1688942570)
internal val Res.string.world_fieldhelp_dangers_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_dangers_hint", "world_fieldhelp_dangers_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13239, 76),
      ))
    }

@delegate:ResourceContentHash(-1143069202)
internal val Res.string.world_fieldhelp_dangers_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_dangers_label", "world_fieldhelp_dangers_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13316, 49),
      ))
    }

@delegate:ResourceContentHash(1148873943)
internal val Res.string.world_fieldhelp_description_arc_gloss: StringResource by lazy {
      // The description entries are split by kind: arc, artifact, character, continuity, culture,
      // default, event, location, organization and world_rule. Most kinds have their own gloss and
      // hint, and all are sorted by key. This first one spans 13366 through 13466.
      StringResource("string:world_fieldhelp_description_arc_gloss", "world_fieldhelp_description_arc_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13366, 101),
      ))
    }

@delegate:ResourceContentHash(-1418337684)
internal val Res.string.world_fieldhelp_description_arc_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_arc_hint", "world_fieldhelp_description_arc_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13468, 96),
      ))
    }

@delegate:ResourceContentHash(558196646)
internal val Res.string.world_fieldhelp_description_artifact_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_artifact_gloss", "world_fieldhelp_description_artifact_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13565, 102),
      ))
    }

@delegate:ResourceContentHash(-1068437562)
internal val Res.string.world_fieldhelp_description_artifact_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_artifact_hint", "world_fieldhelp_description_artifact_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13668, 121),
      ))
    }

@delegate:ResourceContentHash(-1447068882)
internal val Res.string.world_fieldhelp_description_character_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_character_gloss", "world_fieldhelp_description_character_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13790, 95),
      ))
    }

@delegate:ResourceContentHash(2032300177)
internal val Res.string.world_fieldhelp_description_character_hint: StringResource by lazy {
      // Size 134 is the largest in this file, covering 13886 through 14019. The continuity gloss
      // starts at 14021, after the one-byte gap.
      StringResource("string:world_fieldhelp_description_character_hint", "world_fieldhelp_description_character_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13886, 134),
      ))
    }

@delegate:ResourceContentHash(927507504)
internal val Res.string.world_fieldhelp_description_continuity_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_continuity_gloss", "world_fieldhelp_description_continuity_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14021, 100),
      ))
    }

@delegate:ResourceContentHash(-1937000727)
internal val Res.string.world_fieldhelp_description_continuity_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_continuity_hint", "world_fieldhelp_description_continuity_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14122, 91),
      ))
    }

@delegate:ResourceContentHash(-461926175)
internal val Res.string.world_fieldhelp_description_culture_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_culture_gloss", "world_fieldhelp_description_culture_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14214, 101),
      ))
    }

@delegate:ResourceContentHash(122843098)
internal val Res.string.world_fieldhelp_description_culture_hint: StringResource by lazy {
      // Size 124 from 14316 ends at 14439, and the default description gloss follows at 14441.
      StringResource("string:world_fieldhelp_description_culture_hint", "world_fieldhelp_description_culture_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14316, 124),
      ))
    }

@delegate:ResourceContentHash(-1925907722)
internal val Res.string.world_fieldhelp_description_default_gloss: StringResource by lazy {
      // Unlike most other description kinds, default has only a gloss accessor here and no hint. A
      // caller looking for a default hint key gets nothing from this file.
      StringResource("string:world_fieldhelp_description_default_gloss", "world_fieldhelp_description_default_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14441, 101),
      ))
    }

@delegate:ResourceContentHash(1850075829)
internal val Res.string.world_fieldhelp_description_event_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_event_gloss", "world_fieldhelp_description_event_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14543, 83),
      ))
    }

@delegate:ResourceContentHash(-592301079)
internal val Res.string.world_fieldhelp_description_event_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_event_hint", "world_fieldhelp_description_event_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14627, 118),
      ))
    }

@delegate:ResourceContentHash(445163483)
internal val Res.string.world_fieldhelp_description_label: StringResource by lazy {
      // world_fieldhelp_description_label falls between the event and location entries because
      // "label" sorts after "event" and before "location". Its bytes 14746 through 14802 are
      // followed by the location gloss at 14804.
      StringResource("string:world_fieldhelp_description_label", "world_fieldhelp_description_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14746, 57),
      ))
    }

@delegate:ResourceContentHash(-1179477248)
internal val Res.string.world_fieldhelp_description_location_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_location_gloss", "world_fieldhelp_description_location_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14804, 82),
      ))
    }

@delegate:ResourceContentHash(-1862655738)
internal val Res.string.world_fieldhelp_description_location_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_location_hint", "world_fieldhelp_description_location_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14887, 97),
      ))
    }

@delegate:ResourceContentHash(1586702571)
internal val Res.string.world_fieldhelp_description_organization_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_organization_gloss", "world_fieldhelp_description_organization_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14985, 102),
      ))
    }

@delegate:ResourceContentHash(1292919070)
internal val Res.string.world_fieldhelp_description_organization_hint: StringResource by lazy {
      // Size 125 from 15088 ends at 15212, and the world_rule gloss starts at 15214.
      StringResource("string:world_fieldhelp_description_organization_hint", "world_fieldhelp_description_organization_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15088, 125),
      ))
    }

@delegate:ResourceContentHash(-264770181)
internal val Res.string.world_fieldhelp_description_world_rule_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_description_world_rule_gloss", "world_fieldhelp_description_world_rule_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15214, 100),
      ))
    }

@delegate:ResourceContentHash(1124519750)
internal val Res.string.world_fieldhelp_description_world_rule_hint: StringResource by lazy {
      // world_rule closes the description group. Its hint at 15315 with size 99 ends at 15413, and
      // discovered_by starts at 15415.
      StringResource("string:world_fieldhelp_description_world_rule_hint", "world_fieldhelp_description_world_rule_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15315, 99),
      ))
    }

@delegate:ResourceContentHash(1641755931)
internal val Res.string.world_fieldhelp_discovered_by_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_discovered_by_gloss", "world_fieldhelp_discovered_by_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15415, 79),
      ))
    }

@delegate:ResourceContentHash(-429026374)
internal val Res.string.world_fieldhelp_discovered_by_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_discovered_by_hint", "world_fieldhelp_discovered_by_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15495, 74),
      ))
    }

@delegate:ResourceContentHash(882098694)
internal val Res.string.world_fieldhelp_discovered_by_label: StringResource by lazy {
      // Size 63 from 15570 ends this label at 15632. The distinguishing_marks gloss follows at
      // 15634.
      StringResource("string:world_fieldhelp_discovered_by_label", "world_fieldhelp_discovered_by_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15570, 63),
      ))
    }

@delegate:ResourceContentHash(2035944187)
internal val Res.string.world_fieldhelp_distinguishing_marks_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_distinguishing_marks_gloss", "world_fieldhelp_distinguishing_marks_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15634, 114),
      ))
    }

@delegate:ResourceContentHash(1924429465)
internal val Res.string.world_fieldhelp_distinguishing_marks_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_distinguishing_marks_hint", "world_fieldhelp_distinguishing_marks_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15749, 97),
      ))
    }

@delegate:ResourceContentHash(785180697)
internal val Res.string.world_fieldhelp_distinguishing_marks_label: StringResource by lazy {
      // This label starts at 15847 with size 78 and ends at 15924. The divergence gloss begins at
      // 15926.
      StringResource("string:world_fieldhelp_distinguishing_marks_label", "world_fieldhelp_distinguishing_marks_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15847, 78),
      ))
    }

@delegate:ResourceContentHash(187784562)
internal val Res.string.world_fieldhelp_divergence_gloss: StringResource by lazy {
      // Size 104 from 15926 ends at 16029, and the divergence hint follows at 16031.
      StringResource("string:world_fieldhelp_divergence_gloss", "world_fieldhelp_divergence_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15926, 104),
      ))
    }

@delegate:ResourceContentHash(983872688)
internal val Res.string.world_fieldhelp_divergence_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_divergence_hint", "world_fieldhelp_divergence_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16031, 75),
      ))
    }

@delegate:ResourceContentHash(-1062978928)
internal val Res.string.world_fieldhelp_divergence_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_divergence_label", "world_fieldhelp_divergence_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16107, 56),
      ))
    }

@delegate:ResourceContentHash(-1719912581)
internal val Res.string.world_fieldhelp_domain_gloss: StringResource by lazy {
      // The domain field has a gloss and a hint accessor here and no label accessor.
      StringResource("string:world_fieldhelp_domain_gloss", "world_fieldhelp_domain_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16164, 76),
      ))
    }

@delegate:ResourceContentHash(1530301936)
internal val Res.string.world_fieldhelp_domain_hint: StringResource by lazy {
      // This is the last range in the file: 16241 plus size 75 puts its final byte at 16315, the
      // highest byte any accessor here reads.
      StringResource("string:world_fieldhelp_domain_hint", "world_fieldhelp_domain_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16241, 75),
      ))
    }

/**
 * Fills a map that the caller owns and returns nothing. It never clears the map, so entries
 * already present under other keys stay, while any entry under one of these 78 keys is
 * overwritten. Reading each Res.string property runs its lazy initializer, so one call builds
 * every StringResource in this file that was not built yet. The 78 keys are all distinct and match
 * the 78 accessors one to one.
 */
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Map.put returns the previous value for the key, which is ignored here. The key string has to
  // equal the accessor's key argument, or the map would file a resource under a name its own key
  // does not match.
  map.put("world_edge_status_canon", Res.string.world_edge_status_canon)
  map.put("world_edge_status_ended", Res.string.world_edge_status_ended)
  map.put("world_edge_status_proposed", Res.string.world_edge_status_proposed)
  map.put("world_endpoint_kind_chapter", Res.string.world_endpoint_kind_chapter)
  map.put("world_endpoint_kind_node", Res.string.world_endpoint_kind_node)
  map.put("world_endpoint_kind_scene", Res.string.world_endpoint_kind_scene)
  map.put("world_endpoint_kind_volume", Res.string.world_endpoint_kind_volume)
  // Like every line here, the map key is typed out rather than read from the StringResource.
  // Renaming an accessor therefore means changing this string in step.
  map.put("world_entity_field_write_a11y_format", Res.string.world_entity_field_write_a11y_format)
  map.put("world_entity_row_chevron", Res.string.world_entity_row_chevron)
  map.put("world_fieldhelp_add_default", Res.string.world_fieldhelp_add_default)
  map.put("world_fieldhelp_aesthetics_gloss", Res.string.world_fieldhelp_aesthetics_gloss)
  map.put("world_fieldhelp_aesthetics_hint", Res.string.world_fieldhelp_aesthetics_hint)
  map.put("world_fieldhelp_aesthetics_label", Res.string.world_fieldhelp_aesthetics_label)
  map.put("world_fieldhelp_age_gloss", Res.string.world_fieldhelp_age_gloss)
  map.put("world_fieldhelp_age_hint", Res.string.world_fieldhelp_age_hint)
  map.put("world_fieldhelp_age_label", Res.string.world_fieldhelp_age_label)
  map.put("world_fieldhelp_appearance_artifact_gloss", Res.string.world_fieldhelp_appearance_artifact_gloss)
  map.put("world_fieldhelp_appearance_artifact_hint", Res.string.world_fieldhelp_appearance_artifact_hint)
  map.put("world_fieldhelp_appearance_default_gloss", Res.string.world_fieldhelp_appearance_default_gloss)
  map.put("world_fieldhelp_appearance_default_hint", Res.string.world_fieldhelp_appearance_default_hint)
  map.put("world_fieldhelp_appearance_label", Res.string.world_fieldhelp_appearance_label)
  map.put("world_fieldhelp_arc_role_gloss", Res.string.world_fieldhelp_arc_role_gloss)
  // Only two arc_role puts appear, matching the two arc_role accessors above.
  map.put("world_fieldhelp_arc_role_label", Res.string.world_fieldhelp_arc_role_label)
  map.put("world_fieldhelp_atmosphere_gloss", Res.string.world_fieldhelp_atmosphere_gloss)
  map.put("world_fieldhelp_atmosphere_hint", Res.string.world_fieldhelp_atmosphere_hint)
  map.put("world_fieldhelp_atmosphere_label", Res.string.world_fieldhelp_atmosphere_label)
  map.put("world_fieldhelp_backstory_gloss", Res.string.world_fieldhelp_backstory_gloss)
  map.put("world_fieldhelp_backstory_hint", Res.string.world_fieldhelp_backstory_hint)
  map.put("world_fieldhelp_backstory_label", Res.string.world_fieldhelp_backstory_label)
  map.put("world_fieldhelp_beliefs_gloss", Res.string.world_fieldhelp_beliefs_gloss)
  map.put("world_fieldhelp_beliefs_hint", Res.string.world_fieldhelp_beliefs_hint)
  map.put("world_fieldhelp_beliefs_label", Res.string.world_fieldhelp_beliefs_label)
  map.put("world_fieldhelp_build_gloss", Res.string.world_fieldhelp_build_gloss)
  map.put("world_fieldhelp_build_hint", Res.string.world_fieldhelp_build_hint)
  map.put("world_fieldhelp_build_label", Res.string.world_fieldhelp_build_label)
  map.put("world_fieldhelp_climate_gloss", Res.string.world_fieldhelp_climate_gloss)
  map.put("world_fieldhelp_climate_hint", Res.string.world_fieldhelp_climate_hint)
  map.put("world_fieldhelp_climate_label", Res.string.world_fieldhelp_climate_label)
  map.put("world_fieldhelp_cost_gloss", Res.string.world_fieldhelp_cost_gloss)
  map.put("world_fieldhelp_cost_hint", Res.string.world_fieldhelp_cost_hint)
  map.put("world_fieldhelp_cost_label", Res.string.world_fieldhelp_cost_label)
  map.put("world_fieldhelp_customs_gloss", Res.string.world_fieldhelp_customs_gloss)
  map.put("world_fieldhelp_customs_hint", Res.string.world_fieldhelp_customs_hint)
  map.put("world_fieldhelp_customs_label", Res.string.world_fieldhelp_customs_label)
  map.put("world_fieldhelp_dangers_gloss", Res.string.world_fieldhelp_dangers_gloss)
  map.put("world_fieldhelp_dangers_hint", Res.string.world_fieldhelp_dangers_hint)
  map.put("world_fieldhelp_dangers_label", Res.string.world_fieldhelp_dangers_label)
  map.put("world_fieldhelp_description_arc_gloss", Res.string.world_fieldhelp_description_arc_gloss)
  map.put("world_fieldhelp_description_arc_hint", Res.string.world_fieldhelp_description_arc_hint)
  map.put("world_fieldhelp_description_artifact_gloss", Res.string.world_fieldhelp_description_artifact_gloss)
  map.put("world_fieldhelp_description_artifact_hint", Res.string.world_fieldhelp_description_artifact_hint)
  map.put("world_fieldhelp_description_character_gloss", Res.string.world_fieldhelp_description_character_gloss)
  map.put("world_fieldhelp_description_character_hint", Res.string.world_fieldhelp_description_character_hint)
  map.put("world_fieldhelp_description_continuity_gloss", Res.string.world_fieldhelp_description_continuity_gloss)
  map.put("world_fieldhelp_description_continuity_hint", Res.string.world_fieldhelp_description_continuity_hint)
  map.put("world_fieldhelp_description_culture_gloss", Res.string.world_fieldhelp_description_culture_gloss)
  map.put("world_fieldhelp_description_culture_hint", Res.string.world_fieldhelp_description_culture_hint)
  // There is a single put for description_default because only its gloss accessor exists above.
  map.put("world_fieldhelp_description_default_gloss", Res.string.world_fieldhelp_description_default_gloss)
  map.put("world_fieldhelp_description_event_gloss", Res.string.world_fieldhelp_description_event_gloss)
  map.put("world_fieldhelp_description_event_hint", Res.string.world_fieldhelp_description_event_hint)
  map.put("world_fieldhelp_description_label", Res.string.world_fieldhelp_description_label)
  map.put("world_fieldhelp_description_location_gloss", Res.string.world_fieldhelp_description_location_gloss)
  map.put("world_fieldhelp_description_location_hint", Res.string.world_fieldhelp_description_location_hint)
  map.put("world_fieldhelp_description_organization_gloss", Res.string.world_fieldhelp_description_organization_gloss)
  map.put("world_fieldhelp_description_organization_hint", Res.string.world_fieldhelp_description_organization_hint)
  map.put("world_fieldhelp_description_world_rule_gloss", Res.string.world_fieldhelp_description_world_rule_gloss)
  map.put("world_fieldhelp_description_world_rule_hint", Res.string.world_fieldhelp_description_world_rule_hint)
  map.put("world_fieldhelp_discovered_by_gloss", Res.string.world_fieldhelp_discovered_by_gloss)
  map.put("world_fieldhelp_discovered_by_hint", Res.string.world_fieldhelp_discovered_by_hint)
  map.put("world_fieldhelp_discovered_by_label", Res.string.world_fieldhelp_discovered_by_label)
  map.put("world_fieldhelp_distinguishing_marks_gloss", Res.string.world_fieldhelp_distinguishing_marks_gloss)
  map.put("world_fieldhelp_distinguishing_marks_hint", Res.string.world_fieldhelp_distinguishing_marks_hint)
  map.put("world_fieldhelp_distinguishing_marks_label", Res.string.world_fieldhelp_distinguishing_marks_label)
  map.put("world_fieldhelp_divergence_gloss", Res.string.world_fieldhelp_divergence_gloss)
  map.put("world_fieldhelp_divergence_hint", Res.string.world_fieldhelp_divergence_hint)
  map.put("world_fieldhelp_divergence_label", Res.string.world_fieldhelp_divergence_label)
  map.put("world_fieldhelp_domain_gloss", Res.string.world_fieldhelp_domain_gloss)
  // This is the last put. The map gains no domain label because no such accessor exists above.
  map.put("world_fieldhelp_domain_hint", Res.string.world_fieldhelp_domain_hint)
}

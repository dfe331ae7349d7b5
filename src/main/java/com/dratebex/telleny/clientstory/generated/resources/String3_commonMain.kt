/*
 * String accessors of clientstory (part 3 of the commonMain set).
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
 * Shared path prefix for every ResourceItem in this file. Appending values/strings.commonMain.cvr
 * gives
 * composeResources/com.dratebex.telleny.clientstory.generated.resources/values/strings.commonMain.cvr,
 * so all 78 items read from that one file. Because the constant is private, only this file can see
 * it.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(1819224422)
internal val Res.string.world_fieldhelp_domain_label: StringResource by lazy {
      // The first argument is the id, formed as "string:" plus the key. The second is the bare
      // key, and the collector at the bottom uses that same text as its map key. The item covers
      // bytes 16317 through 16360 (16317 + 44 − 1). Byte 16361 is skipped, because the next entry
      // starts at 16362.
      StringResource("string:world_fieldhelp_domain_label", "world_fieldhelp_domain_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16317, 44),
      ))
    }

/**
 * Kotlin's lazy defaults to synchronized mode. The StringResource is built on the first read of
 * this property, and every later read returns that same instance.
 */
@delegate:ResourceContentHash(1306116491)
internal val Res.string.world_fieldhelp_economy_gloss: StringResource by lazy {
      // The empty set passed to ResourceItem means this item has no qualifiers. Its span is 16362
      // + 81 = 16443, so it ends at 16442, and 16444 is the next start.
      StringResource("string:world_fieldhelp_economy_gloss", "world_fieldhelp_economy_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16362, 81),
      ))
    }

/**
 * Across this file, each offset equals the previous offset plus the previous size plus one. If one
 * entry changes length, the offset of every later entry here shifts by the same amount.
 */
@delegate:ResourceContentHash(1968860333)
internal val Res.string.world_fieldhelp_economy_hint: StringResource by lazy {
      // The hint entry spans 84 bytes, from 16444 to 16527.
      StringResource("string:world_fieldhelp_economy_hint", "world_fieldhelp_economy_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16444, 84),
      ))
    }

@delegate:ResourceContentHash(550287785)
internal val Res.string.world_fieldhelp_economy_label: StringResource by lazy {
      // The entry runs 49 bytes, from 16529 to 16577. The next entry starts at 16579.
      StringResource("string:world_fieldhelp_economy_label", "world_fieldhelp_economy_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16529, 49),
      ))
    }

@delegate:ResourceContentHash(43916502)
internal val Res.string.world_fieldhelp_era_gloss: StringResource by lazy {
      // The entry runs 77 bytes, from 16579 to 16655.
      StringResource("string:world_fieldhelp_era_gloss", "world_fieldhelp_era_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16579, 77),
      ))
    }

@delegate:ResourceContentHash(1271801217)
internal val Res.string.world_fieldhelp_era_hint: StringResource by lazy {
      // The entry runs 64 bytes, from 16657 to 16720. It then leaves one byte before 16722.
      StringResource("string:world_fieldhelp_era_hint", "world_fieldhelp_era_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16657, 64),
      ))
    }

@delegate:ResourceContentHash(-715740735)
internal val Res.string.world_fieldhelp_era_label: StringResource by lazy {
      // At 37 bytes, this is the shortest span in the file; it covers 16722 through 16758.
      StringResource("string:world_fieldhelp_era_label", "world_fieldhelp_era_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16722, 37),
      ))
    }

@delegate:ResourceContentHash(2017811809)
internal val Res.string.world_fieldhelp_exceptions_gloss: StringResource by lazy {
      // The entry runs 80 bytes, from 16760 to 16839.
      StringResource("string:world_fieldhelp_exceptions_gloss", "world_fieldhelp_exceptions_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16760, 80),
      ))
    }

@delegate:ResourceContentHash(333063231)
internal val Res.string.world_fieldhelp_exceptions_hint: StringResource by lazy {
      // The entry runs 87 bytes, from 16841 to 16927.
      StringResource("string:world_fieldhelp_exceptions_hint", "world_fieldhelp_exceptions_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16841, 87),
      ))
    }

@delegate:ResourceContentHash(767048319)
internal val Res.string.world_fieldhelp_exceptions_label: StringResource by lazy {
      // The entry runs 56 bytes, from 16929 to 16984.
      StringResource("string:world_fieldhelp_exceptions_label", "world_fieldhelp_exceptions_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16929, 56),
      ))
    }

@delegate:ResourceContentHash(923513583)
internal val Res.string.world_fieldhelp_eyes_gloss: StringResource by lazy {
      // The entry runs 82 bytes, from 16986 to 17067.
      StringResource("string:world_fieldhelp_eyes_gloss", "world_fieldhelp_eyes_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16986, 82),
      ))
    }

@delegate:ResourceContentHash(572389833)
internal val Res.string.world_fieldhelp_eyes_hint: StringResource by lazy {
      // The entry runs 73 bytes, from 17069 to 17141.
      StringResource("string:world_fieldhelp_eyes_hint", "world_fieldhelp_eyes_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17069, 73),
      ))
    }

@delegate:ResourceContentHash(163857933)
internal val Res.string.world_fieldhelp_eyes_label: StringResource by lazy {
      // The entry runs 42 bytes, from 17143 to 17184. The same 42-byte size recurs for the flaw,
      // goal, hair, kind, mood and name labels.
      StringResource("string:world_fieldhelp_eyes_label", "world_fieldhelp_eyes_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17143, 42),
      ))
    }

@delegate:ResourceContentHash(1802563994)
internal val Res.string.world_fieldhelp_flaw_gloss: StringResource by lazy {
      // The entry runs 82 bytes, from 17186 to 17267.
      StringResource("string:world_fieldhelp_flaw_gloss", "world_fieldhelp_flaw_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17186, 82),
      ))
    }

@delegate:ResourceContentHash(-1517458712)
internal val Res.string.world_fieldhelp_flaw_hint: StringResource by lazy {
      // The entry runs 61 bytes, from 17269 to 17329.
      StringResource("string:world_fieldhelp_flaw_hint", "world_fieldhelp_flaw_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17269, 61),
      ))
    }

@delegate:ResourceContentHash(1042908344)
internal val Res.string.world_fieldhelp_flaw_label: StringResource by lazy {
      // The entry runs 42 bytes, from 17331 to 17372.
      StringResource("string:world_fieldhelp_flaw_label", "world_fieldhelp_flaw_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17331, 42),
      ))
    }

@delegate:ResourceContentHash(983508743)
internal val Res.string.world_fieldhelp_goal_gloss: StringResource by lazy {
      // The entry runs 70 bytes, from 17374 to 17443.
      StringResource("string:world_fieldhelp_goal_gloss", "world_fieldhelp_goal_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17374, 70),
      ))
    }

@delegate:ResourceContentHash(-1424346717)
internal val Res.string.world_fieldhelp_goal_hint: StringResource by lazy {
      // The entry runs 73 bytes, from 17445 to 17517.
      StringResource("string:world_fieldhelp_goal_hint", "world_fieldhelp_goal_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17445, 73),
      ))
    }

@delegate:ResourceContentHash(223853093)
internal val Res.string.world_fieldhelp_goal_label: StringResource by lazy {
      // The entry runs 42 bytes, from 17519 to 17560.
      StringResource("string:world_fieldhelp_goal_label", "world_fieldhelp_goal_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17519, 42),
      ))
    }

@delegate:ResourceContentHash(-73365361)
internal val Res.string.world_fieldhelp_government_gloss: StringResource by lazy {
      // The entry runs 64 bytes, from 17562 to 17625.
      StringResource("string:world_fieldhelp_government_gloss", "world_fieldhelp_government_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17562, 64),
      ))
    }

@delegate:ResourceContentHash(-2112696537)
internal val Res.string.world_fieldhelp_government_hint: StringResource by lazy {
      // The entry runs 79 bytes, from 17627 to 17705.
      StringResource("string:world_fieldhelp_government_hint", "world_fieldhelp_government_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17627, 79),
      ))
    }

@delegate:ResourceContentHash(-1324128851)
internal val Res.string.world_fieldhelp_government_label: StringResource by lazy {
      // The entry runs 56 bytes, from 17707 to 17762.
      StringResource("string:world_fieldhelp_government_label", "world_fieldhelp_government_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17707, 56),
      ))
    }

@delegate:ResourceContentHash(999135085)
internal val Res.string.world_fieldhelp_hair_gloss: StringResource by lazy {
      // The entry runs 82 bytes, from 17764 to 17845.
      StringResource("string:world_fieldhelp_hair_gloss", "world_fieldhelp_hair_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17764, 82),
      ))
    }

@delegate:ResourceContentHash(-1606629817)
internal val Res.string.world_fieldhelp_hair_hint: StringResource by lazy {
      // The entry runs 65 bytes, from 17847 to 17911.
      StringResource("string:world_fieldhelp_hair_hint", "world_fieldhelp_hair_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17847, 65),
      ))
    }

@delegate:ResourceContentHash(239479435)
internal val Res.string.world_fieldhelp_hair_label: StringResource by lazy {
      // The entry runs 42 bytes, from 17913 to 17954.
      StringResource("string:world_fieldhelp_hair_label", "world_fieldhelp_hair_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17913, 42),
      ))
    }

@delegate:ResourceContentHash(-483489358)
internal val Res.string.world_fieldhelp_height_gloss: StringResource by lazy {
      // The entry runs 60 bytes, from 17956 to 18015.
      StringResource("string:world_fieldhelp_height_gloss", "world_fieldhelp_height_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17956, 60),
      ))
    }

@delegate:ResourceContentHash(-716554355)
internal val Res.string.world_fieldhelp_height_hint: StringResource by lazy {
      // The entry runs 75 bytes, from 18017 to 18091.
      StringResource("string:world_fieldhelp_height_hint", "world_fieldhelp_height_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18017, 75),
      ))
    }

@delegate:ResourceContentHash(-1239319651)
internal val Res.string.world_fieldhelp_height_label: StringResource by lazy {
      // The entry runs 44 bytes, from 18093 to 18136.
      StringResource("string:world_fieldhelp_height_label", "world_fieldhelp_height_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18093, 44),
      ))
    }

/**
 * Only the key changes between accessors; the hash value on each delegate is specific to its own
 * entry. A copied accessor therefore needs its own hash, offset and size, not just a new name.
 */
@delegate:ResourceContentHash(-1416237299)
internal val Res.string.world_fieldhelp_internal_conflict_gloss: StringResource by lazy {
      // At 103 bytes, this ties for the longest span in the file. It covers 18138 through 18240,
      // and the next entry starts at 18242.
      StringResource("string:world_fieldhelp_internal_conflict_gloss", "world_fieldhelp_internal_conflict_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18138, 103),
      ))
    }

@delegate:ResourceContentHash(-1334476005)
internal val Res.string.world_fieldhelp_internal_conflict_hint: StringResource by lazy {
      // The entry runs 86 bytes, from 18242 to 18327.
      StringResource("string:world_fieldhelp_internal_conflict_hint", "world_fieldhelp_internal_conflict_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18242, 86),
      ))
    }

@delegate:ResourceContentHash(2122901291)
internal val Res.string.world_fieldhelp_internal_conflict_label: StringResource by lazy {
      // The entry runs 71 bytes, from 18329 to 18399.
      StringResource("string:world_fieldhelp_internal_conflict_label", "world_fieldhelp_internal_conflict_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18329, 71),
      ))
    }

@delegate:ResourceContentHash(-2133482721)
internal val Res.string.world_fieldhelp_kind_artifact_gloss: StringResource by lazy {
      // The entry runs 79 bytes, from 18401 to 18479.
      StringResource("string:world_fieldhelp_kind_artifact_gloss", "world_fieldhelp_kind_artifact_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18401, 79),
      ))
    }

@delegate:ResourceContentHash(-1480600289)
internal val Res.string.world_fieldhelp_kind_artifact_hint: StringResource by lazy {
      // The entry runs 78 bytes, from 18481 to 18558.
      StringResource("string:world_fieldhelp_kind_artifact_hint", "world_fieldhelp_kind_artifact_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18481, 78),
      ))
    }

@delegate:ResourceContentHash(1194955911)
internal val Res.string.world_fieldhelp_kind_character_gloss: StringResource by lazy {
      // The entry runs 84 bytes, from 18560 to 18643.
      StringResource("string:world_fieldhelp_kind_character_gloss", "world_fieldhelp_kind_character_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18560, 84),
      ))
    }

@delegate:ResourceContentHash(-977713270)
internal val Res.string.world_fieldhelp_kind_character_hint: StringResource by lazy {
      // The entry runs 87 bytes, from 18645 to 18731.
      StringResource("string:world_fieldhelp_kind_character_hint", "world_fieldhelp_kind_character_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18645, 87),
      ))
    }

@delegate:ResourceContentHash(2020477737)
internal val Res.string.world_fieldhelp_kind_continuity_gloss: StringResource by lazy {
      // The entry runs 97 bytes, from 18733 to 18829.
      StringResource("string:world_fieldhelp_kind_continuity_gloss", "world_fieldhelp_kind_continuity_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18733, 97),
      ))
    }

@delegate:ResourceContentHash(-818235454)
internal val Res.string.world_fieldhelp_kind_continuity_hint: StringResource by lazy {
      // The entry runs 88 bytes, from 18831 to 18918.
      StringResource("string:world_fieldhelp_kind_continuity_hint", "world_fieldhelp_kind_continuity_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18831, 88),
      ))
    }

@delegate:ResourceContentHash(-1735523121)
internal val Res.string.world_fieldhelp_kind_default_gloss: StringResource by lazy {
      // The entry runs 78 bytes, from 18920 to 18997.
      StringResource("string:world_fieldhelp_kind_default_gloss", "world_fieldhelp_kind_default_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18920, 78),
      ))
    }

/**
 * The declarations are ordered by plain key text, which explains where this entry sits. kind_label
 * falls between kind_default_gloss and kind_location_gloss because "label" sorts after "default"
 * and before "location", not after all the kind_ entries.
 */
@delegate:ResourceContentHash(175281985)
internal val Res.string.world_fieldhelp_kind_label: StringResource by lazy {
      // The entry runs 42 bytes, from 18999 to 19040.
      StringResource("string:world_fieldhelp_kind_label", "world_fieldhelp_kind_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18999, 42),
      ))
    }

@delegate:ResourceContentHash(838406207)
internal val Res.string.world_fieldhelp_kind_location_gloss: StringResource by lazy {
      // The entry runs 79 bytes, from 19042 to 19120.
      StringResource("string:world_fieldhelp_kind_location_gloss", "world_fieldhelp_kind_location_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19042, 79),
      ))
    }

@delegate:ResourceContentHash(133134629)
internal val Res.string.world_fieldhelp_kind_location_hint: StringResource by lazy {
      // The entry runs 78 bytes, from 19122 to 19199.
      StringResource("string:world_fieldhelp_kind_location_hint", "world_fieldhelp_kind_location_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19122, 78),
      ))
    }

@delegate:ResourceContentHash(-214119638)
internal val Res.string.world_fieldhelp_kind_organization_gloss: StringResource by lazy {
      // The entry runs 83 bytes, from 19201 to 19283.
      StringResource("string:world_fieldhelp_kind_organization_gloss", "world_fieldhelp_kind_organization_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19201, 83),
      ))
    }

@delegate:ResourceContentHash(-789432899)
internal val Res.string.world_fieldhelp_kind_organization_hint: StringResource by lazy {
      // The entry runs 82 bytes, from 19285 to 19366.
      StringResource("string:world_fieldhelp_kind_organization_hint", "world_fieldhelp_kind_organization_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19285, 82),
      ))
    }

@delegate:ResourceContentHash(1438678690)
internal val Res.string.world_fieldhelp_knowledge_gloss: StringResource by lazy {
      // The entry runs 83 bytes, from 19368 to 19450.
      StringResource("string:world_fieldhelp_knowledge_gloss", "world_fieldhelp_knowledge_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19368, 83),
      ))
    }

@delegate:ResourceContentHash(-436588447)
internal val Res.string.world_fieldhelp_knowledge_hint: StringResource by lazy {
      // The entry runs 94 bytes, from 19452 to 19545.
      StringResource("string:world_fieldhelp_knowledge_hint", "world_fieldhelp_knowledge_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19452, 94),
      ))
    }

@delegate:ResourceContentHash(187913613)
internal val Res.string.world_fieldhelp_knowledge_label: StringResource by lazy {
      // The entry runs 51 bytes, from 19547 to 19597.
      StringResource("string:world_fieldhelp_knowledge_label", "world_fieldhelp_knowledge_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19547, 51),
      ))
    }

@delegate:ResourceContentHash(-232003587)
internal val Res.string.world_fieldhelp_language_gloss: StringResource by lazy {
      // The entry runs 70 bytes, from 19599 to 19668.
      StringResource("string:world_fieldhelp_language_gloss", "world_fieldhelp_language_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19599, 70),
      ))
    }

@delegate:ResourceContentHash(846425460)
internal val Res.string.world_fieldhelp_language_hint: StringResource by lazy {
      // The entry runs 73 bytes, from 19670 to 19742.
      StringResource("string:world_fieldhelp_language_hint", "world_fieldhelp_language_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19670, 73),
      ))
    }

@delegate:ResourceContentHash(1561582296)
internal val Res.string.world_fieldhelp_language_label: StringResource by lazy {
      // The entry runs 50 bytes, from 19744 to 19793.
      StringResource("string:world_fieldhelp_language_label", "world_fieldhelp_language_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19744, 50),
      ))
    }

@delegate:ResourceContentHash(1627407305)
internal val Res.string.world_fieldhelp_limitations_gloss: StringResource by lazy {
      // The entry runs 65 bytes, from 19795 to 19859.
      StringResource("string:world_fieldhelp_limitations_gloss", "world_fieldhelp_limitations_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19795, 65),
      ))
    }

@delegate:ResourceContentHash(1167733298)
internal val Res.string.world_fieldhelp_limitations_hint: StringResource by lazy {
      // The entry runs 76 bytes, from 19861 to 19936.
      StringResource("string:world_fieldhelp_limitations_hint", "world_fieldhelp_limitations_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19861, 76),
      ))
    }

@delegate:ResourceContentHash(-349838940)
internal val Res.string.world_fieldhelp_limitations_label: StringResource by lazy {
      // The entry runs 57 bytes, from 19938 to 19994.
      StringResource("string:world_fieldhelp_limitations_label", "world_fieldhelp_limitations_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19938, 57),
      ))
    }

@delegate:ResourceContentHash(704326482)
internal val Res.string.world_fieldhelp_location_id_gloss: StringResource by lazy {
      // The entry runs 77 bytes, from 19996 to 20072. The label that follows starts directly at
      // 20074.
      StringResource("string:world_fieldhelp_location_id_gloss", "world_fieldhelp_location_id_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19996, 77),
      ))
    }

@delegate:ResourceContentHash(-578889360)
internal val Res.string.world_fieldhelp_location_id_label: StringResource by lazy {
      // The entry runs 53 bytes, from 20074 to 20126.
      StringResource("string:world_fieldhelp_location_id_label", "world_fieldhelp_location_id_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20074, 53),
      ))
    }

@delegate:ResourceContentHash(365088052)
internal val Res.string.world_fieldhelp_methods_gloss: StringResource by lazy {
      // The entry runs 73 bytes, from 20128 to 20200.
      StringResource("string:world_fieldhelp_methods_gloss", "world_fieldhelp_methods_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20128, 73),
      ))
    }

@delegate:ResourceContentHash(377503294)
internal val Res.string.world_fieldhelp_methods_hint: StringResource by lazy {
      // The entry runs 76 bytes, from 20202 to 20277.
      StringResource("string:world_fieldhelp_methods_hint", "world_fieldhelp_methods_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20202, 76),
      ))
    }

@delegate:ResourceContentHash(-390740654)
internal val Res.string.world_fieldhelp_methods_label: StringResource by lazy {
      // The entry runs 49 bytes, from 20279 to 20327.
      StringResource("string:world_fieldhelp_methods_label", "world_fieldhelp_methods_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20279, 49),
      ))
    }

@delegate:ResourceContentHash(484867278)
internal val Res.string.world_fieldhelp_mood_gloss: StringResource by lazy {
      // The entry runs 86 bytes, from 20329 to 20414.
      StringResource("string:world_fieldhelp_mood_gloss", "world_fieldhelp_mood_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20329, 86),
      ))
    }

@delegate:ResourceContentHash(-77571790)
internal val Res.string.world_fieldhelp_mood_hint: StringResource by lazy {
      // The entry runs 69 bytes, from 20416 to 20484.
      StringResource("string:world_fieldhelp_mood_hint", "world_fieldhelp_mood_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20416, 69),
      ))
    }

@delegate:ResourceContentHash(-274788372)
internal val Res.string.world_fieldhelp_mood_label: StringResource by lazy {
      // The entry runs 42 bytes, from 20486 to 20527.
      StringResource("string:world_fieldhelp_mood_label", "world_fieldhelp_mood_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20486, 42),
      ))
    }

@delegate:ResourceContentHash(333277042)
internal val Res.string.world_fieldhelp_motivation_gloss: StringResource by lazy {
      // The entry runs 76 bytes, from 20529 to 20604.
      StringResource("string:world_fieldhelp_motivation_gloss", "world_fieldhelp_motivation_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20529, 76),
      ))
    }

@delegate:ResourceContentHash(-1051790924)
internal val Res.string.world_fieldhelp_motivation_hint: StringResource by lazy {
      // The entry runs 95 bytes, from 20606 to 20700.
      StringResource("string:world_fieldhelp_motivation_hint", "world_fieldhelp_motivation_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20606, 95),
      ))
    }

@delegate:ResourceContentHash(-917486448)
internal val Res.string.world_fieldhelp_motivation_label: StringResource by lazy {
      // The entry runs 56 bytes, from 20702 to 20757.
      StringResource("string:world_fieldhelp_motivation_label", "world_fieldhelp_motivation_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20702, 56),
      ))
    }

@delegate:ResourceContentHash(306476143)
internal val Res.string.world_fieldhelp_name_arc_gloss: StringResource by lazy {
      // The entry runs 74 bytes, from 20759 to 20832.
      StringResource("string:world_fieldhelp_name_arc_gloss", "world_fieldhelp_name_arc_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20759, 74),
      ))
    }

@delegate:ResourceContentHash(-1312885951)
internal val Res.string.world_fieldhelp_name_arc_hint: StringResource by lazy {
      // The entry runs 73 bytes, from 20834 to 20906.
      StringResource("string:world_fieldhelp_name_arc_hint", "world_fieldhelp_name_arc_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20834, 73),
      ))
    }

@delegate:ResourceContentHash(959846325)
internal val Res.string.world_fieldhelp_name_artifact_gloss: StringResource by lazy {
      // The entry runs 79 bytes, from 20908 to 20986.
      StringResource("string:world_fieldhelp_name_artifact_gloss", "world_fieldhelp_name_artifact_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20908, 79),
      ))
    }

@delegate:ResourceContentHash(-299135618)
internal val Res.string.world_fieldhelp_name_artifact_hint: StringResource by lazy {
      // The entry runs 70 bytes, from 20988 to 21057.
      StringResource("string:world_fieldhelp_name_artifact_hint", "world_fieldhelp_name_artifact_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20988, 70),
      ))
    }

@delegate:ResourceContentHash(-1581956021)
internal val Res.string.world_fieldhelp_name_character_gloss: StringResource by lazy {
      // The entry runs 88 bytes, from 21059 to 21146.
      StringResource("string:world_fieldhelp_name_character_gloss", "world_fieldhelp_name_character_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21059, 88),
      ))
    }

@delegate:ResourceContentHash(6945387)
internal val Res.string.world_fieldhelp_name_character_hint: StringResource by lazy {
      // The entry runs 59 bytes, from 21148 to 21206.
      StringResource("string:world_fieldhelp_name_character_hint", "world_fieldhelp_name_character_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21148, 59),
      ))
    }

@delegate:ResourceContentHash(331629059)
internal val Res.string.world_fieldhelp_name_continuity_gloss: StringResource by lazy {
      // The entry runs 93 bytes, from 21208 to 21300.
      StringResource("string:world_fieldhelp_name_continuity_gloss", "world_fieldhelp_name_continuity_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21208, 93),
      ))
    }

@delegate:ResourceContentHash(2010820002)
internal val Res.string.world_fieldhelp_name_continuity_hint: StringResource by lazy {
      // The entry runs 72 bytes, from 21302 to 21373.
      StringResource("string:world_fieldhelp_name_continuity_hint", "world_fieldhelp_name_continuity_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21302, 72),
      ))
    }

@delegate:ResourceContentHash(-1428864097)
internal val Res.string.world_fieldhelp_name_culture_gloss: StringResource by lazy {
      // The entry runs 82 bytes, from 21375 to 21456.
      StringResource("string:world_fieldhelp_name_culture_gloss", "world_fieldhelp_name_culture_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21375, 82),
      ))
    }

@delegate:ResourceContentHash(-1268848102)
internal val Res.string.world_fieldhelp_name_culture_hint: StringResource by lazy {
      // The entry runs 69 bytes, from 21458 to 21526.
      StringResource("string:world_fieldhelp_name_culture_hint", "world_fieldhelp_name_culture_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21458, 69),
      ))
    }

@delegate:ResourceContentHash(-156514910)
internal val Res.string.world_fieldhelp_name_default_gloss: StringResource by lazy {
      // The entry runs 74 bytes, from 21528 to 21601.
      StringResource("string:world_fieldhelp_name_default_gloss", "world_fieldhelp_name_default_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21528, 74),
      ))
    }

@delegate:ResourceContentHash(-664173751)
internal val Res.string.world_fieldhelp_name_event_gloss: StringResource by lazy {
      // The entry runs 80 bytes, from 21603 to 21682.
      StringResource("string:world_fieldhelp_name_event_gloss", "world_fieldhelp_name_event_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21603, 80),
      ))
    }

@delegate:ResourceContentHash(1659709634)
internal val Res.string.world_fieldhelp_name_event_hint: StringResource by lazy {
      // The entry runs 71 bytes, from 21684 to 21754.
      StringResource("string:world_fieldhelp_name_event_hint", "world_fieldhelp_name_event_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21684, 71),
      ))
    }

/**
 * Key order places name_label after name_event_hint and before name_location_feature_gloss,
 * because "label" sorts between "event" and "location".
 */
@delegate:ResourceContentHash(-1621731161)
internal val Res.string.world_fieldhelp_name_label: StringResource by lazy {
      // The entry runs 42 bytes, from 21756 to 21797.
      StringResource("string:world_fieldhelp_name_label", "world_fieldhelp_name_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21756, 42),
      ))
    }

@delegate:ResourceContentHash(928381759)
internal val Res.string.world_fieldhelp_name_location_feature_gloss: StringResource by lazy {
      // This entry spans 103 bytes and ends at byte 21901. Taken together, this file's items cover
      // the contiguous range from 16317 through 21901 of the cvr file.
      StringResource("string:world_fieldhelp_name_location_feature_gloss", "world_fieldhelp_name_location_feature_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21799, 103),
      ))
    }

/**
 * Adds 78 entries to the caller's map, one per accessor above, in declaration order. Reading each
 * Res.string property inside the put forces its lazy initializer, so one call builds every
 * StringResource in this file. The map belongs to the caller, and this function only adds to it.
 */
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // MutableMap.put replaces any value already stored under the same key. The 78 keys here are all
  // distinct, so no entry in this list overwrites another one in this list.
  map.put("world_fieldhelp_domain_label", Res.string.world_fieldhelp_domain_label)
  map.put("world_fieldhelp_economy_gloss", Res.string.world_fieldhelp_economy_gloss)
  map.put("world_fieldhelp_economy_hint", Res.string.world_fieldhelp_economy_hint)
  map.put("world_fieldhelp_economy_label", Res.string.world_fieldhelp_economy_label)
  map.put("world_fieldhelp_era_gloss", Res.string.world_fieldhelp_era_gloss)
  map.put("world_fieldhelp_era_hint", Res.string.world_fieldhelp_era_hint)
  map.put("world_fieldhelp_era_label", Res.string.world_fieldhelp_era_label)
  // Each key string must match the second argument of its StringResource exactly. If a key is
  // mistyped, the resource is filed under the wrong name, and a lookup by the correct name finds
  // nothing from this file.
  map.put("world_fieldhelp_exceptions_gloss", Res.string.world_fieldhelp_exceptions_gloss)
  map.put("world_fieldhelp_exceptions_hint", Res.string.world_fieldhelp_exceptions_hint)
  map.put("world_fieldhelp_exceptions_label", Res.string.world_fieldhelp_exceptions_label)
  map.put("world_fieldhelp_eyes_gloss", Res.string.world_fieldhelp_eyes_gloss)
  map.put("world_fieldhelp_eyes_hint", Res.string.world_fieldhelp_eyes_hint)
  map.put("world_fieldhelp_eyes_label", Res.string.world_fieldhelp_eyes_label)
  map.put("world_fieldhelp_flaw_gloss", Res.string.world_fieldhelp_flaw_gloss)
  map.put("world_fieldhelp_flaw_hint", Res.string.world_fieldhelp_flaw_hint)
  map.put("world_fieldhelp_flaw_label", Res.string.world_fieldhelp_flaw_label)
  map.put("world_fieldhelp_goal_gloss", Res.string.world_fieldhelp_goal_gloss)
  map.put("world_fieldhelp_goal_hint", Res.string.world_fieldhelp_goal_hint)
  map.put("world_fieldhelp_goal_label", Res.string.world_fieldhelp_goal_label)
  map.put("world_fieldhelp_government_gloss", Res.string.world_fieldhelp_government_gloss)
  map.put("world_fieldhelp_government_hint", Res.string.world_fieldhelp_government_hint)
  map.put("world_fieldhelp_government_label", Res.string.world_fieldhelp_government_label)
  map.put("world_fieldhelp_hair_gloss", Res.string.world_fieldhelp_hair_gloss)
  map.put("world_fieldhelp_hair_hint", Res.string.world_fieldhelp_hair_hint)
  map.put("world_fieldhelp_hair_label", Res.string.world_fieldhelp_hair_label)
  map.put("world_fieldhelp_height_gloss", Res.string.world_fieldhelp_height_gloss)
  map.put("world_fieldhelp_height_hint", Res.string.world_fieldhelp_height_hint)
  map.put("world_fieldhelp_height_label", Res.string.world_fieldhelp_height_label)
  // These three keys differ only in their gloss, hint and label suffix, so they occupy three
  // separate map slots.
  map.put("world_fieldhelp_internal_conflict_gloss", Res.string.world_fieldhelp_internal_conflict_gloss)
  map.put("world_fieldhelp_internal_conflict_hint", Res.string.world_fieldhelp_internal_conflict_hint)
  map.put("world_fieldhelp_internal_conflict_label", Res.string.world_fieldhelp_internal_conflict_label)
  map.put("world_fieldhelp_kind_artifact_gloss", Res.string.world_fieldhelp_kind_artifact_gloss)
  map.put("world_fieldhelp_kind_artifact_hint", Res.string.world_fieldhelp_kind_artifact_hint)
  map.put("world_fieldhelp_kind_character_gloss", Res.string.world_fieldhelp_kind_character_gloss)
  map.put("world_fieldhelp_kind_character_hint", Res.string.world_fieldhelp_kind_character_hint)
  map.put("world_fieldhelp_kind_continuity_gloss", Res.string.world_fieldhelp_kind_continuity_gloss)
  map.put("world_fieldhelp_kind_continuity_hint", Res.string.world_fieldhelp_kind_continuity_hint)
  // The put order mirrors the declaration order, which is sorted by key. Keeping both lists in the
  // same order makes a mismatch between an accessor and its key easier to spot.
  map.put("world_fieldhelp_kind_default_gloss", Res.string.world_fieldhelp_kind_default_gloss)
  map.put("world_fieldhelp_kind_label", Res.string.world_fieldhelp_kind_label)
  map.put("world_fieldhelp_kind_location_gloss", Res.string.world_fieldhelp_kind_location_gloss)
  map.put("world_fieldhelp_kind_location_hint", Res.string.world_fieldhelp_kind_location_hint)
  map.put("world_fieldhelp_kind_organization_gloss", Res.string.world_fieldhelp_kind_organization_gloss)
  map.put("world_fieldhelp_kind_organization_hint", Res.string.world_fieldhelp_kind_organization_hint)
  map.put("world_fieldhelp_knowledge_gloss", Res.string.world_fieldhelp_knowledge_gloss)
  map.put("world_fieldhelp_knowledge_hint", Res.string.world_fieldhelp_knowledge_hint)
  map.put("world_fieldhelp_knowledge_label", Res.string.world_fieldhelp_knowledge_label)
  map.put("world_fieldhelp_language_gloss", Res.string.world_fieldhelp_language_gloss)
  map.put("world_fieldhelp_language_hint", Res.string.world_fieldhelp_language_hint)
  map.put("world_fieldhelp_language_label", Res.string.world_fieldhelp_language_label)
  map.put("world_fieldhelp_limitations_gloss", Res.string.world_fieldhelp_limitations_gloss)
  map.put("world_fieldhelp_limitations_hint", Res.string.world_fieldhelp_limitations_hint)
  map.put("world_fieldhelp_limitations_label", Res.string.world_fieldhelp_limitations_label)
  // The location_id group contributes two entries here, a gloss and a label.
  map.put("world_fieldhelp_location_id_gloss", Res.string.world_fieldhelp_location_id_gloss)
  map.put("world_fieldhelp_location_id_label", Res.string.world_fieldhelp_location_id_label)
  map.put("world_fieldhelp_methods_gloss", Res.string.world_fieldhelp_methods_gloss)
  map.put("world_fieldhelp_methods_hint", Res.string.world_fieldhelp_methods_hint)
  map.put("world_fieldhelp_methods_label", Res.string.world_fieldhelp_methods_label)
  map.put("world_fieldhelp_mood_gloss", Res.string.world_fieldhelp_mood_gloss)
  map.put("world_fieldhelp_mood_hint", Res.string.world_fieldhelp_mood_hint)
  map.put("world_fieldhelp_mood_label", Res.string.world_fieldhelp_mood_label)
  map.put("world_fieldhelp_motivation_gloss", Res.string.world_fieldhelp_motivation_gloss)
  map.put("world_fieldhelp_motivation_hint", Res.string.world_fieldhelp_motivation_hint)
  map.put("world_fieldhelp_motivation_label", Res.string.world_fieldhelp_motivation_label)
  // Keys beginning world_fieldhelp_name_ start here and run to the final put.
  map.put("world_fieldhelp_name_arc_gloss", Res.string.world_fieldhelp_name_arc_gloss)
  map.put("world_fieldhelp_name_arc_hint", Res.string.world_fieldhelp_name_arc_hint)
  map.put("world_fieldhelp_name_artifact_gloss", Res.string.world_fieldhelp_name_artifact_gloss)
  map.put("world_fieldhelp_name_artifact_hint", Res.string.world_fieldhelp_name_artifact_hint)
  map.put("world_fieldhelp_name_character_gloss", Res.string.world_fieldhelp_name_character_gloss)
  map.put("world_fieldhelp_name_character_hint", Res.string.world_fieldhelp_name_character_hint)
  map.put("world_fieldhelp_name_continuity_gloss", Res.string.world_fieldhelp_name_continuity_gloss)
  map.put("world_fieldhelp_name_continuity_hint", Res.string.world_fieldhelp_name_continuity_hint)
  map.put("world_fieldhelp_name_culture_gloss", Res.string.world_fieldhelp_name_culture_gloss)
  map.put("world_fieldhelp_name_culture_hint", Res.string.world_fieldhelp_name_culture_hint)
  map.put("world_fieldhelp_name_default_gloss", Res.string.world_fieldhelp_name_default_gloss)
  map.put("world_fieldhelp_name_event_gloss", Res.string.world_fieldhelp_name_event_gloss)
  map.put("world_fieldhelp_name_event_hint", Res.string.world_fieldhelp_name_event_hint)
  map.put("world_fieldhelp_name_label", Res.string.world_fieldhelp_name_label)
  // The final put closes the sequence started at world_fieldhelp_domain_label. Once it returns,
  // the caller's map holds all 78 resources from this file alongside whatever it already
  // contained.
  map.put("world_fieldhelp_name_location_feature_gloss", Res.string.world_fieldhelp_name_location_feature_gloss)
}

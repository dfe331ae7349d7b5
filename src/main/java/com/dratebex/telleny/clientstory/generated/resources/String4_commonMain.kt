/*
 * String accessors of clientstory (part 4 of the commonMain set).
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
 * Path prefix joined to "values/strings.commonMain.cvr" in every ResourceItem below, so each of
 * them reads from the one file
 * "composeResources/com.dratebex.telleny.clientstory.generated.resources/values/strings.commonMain.cvr".
 * The constant is private, so only this file can see it. Moving the resource directory therefore
 * means changing this one value, and every item in the file follows it.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(1181688918)
internal val Res.string.world_fieldhelp_name_location_feature_hint: StringResource by lazy {
      // The first argument is the bare key with "string:" in front, and the second is the bare key
      // itself. Both must name the same entry. The bare key must also match the literal used for
      // this accessor in _collectCommonMainString4Resources. This item reads 78 bytes starting at
      // offset 21903, so the last byte it covers is 21903 + 78 - 1 = 21980.
      StringResource("string:world_fieldhelp_name_location_feature_hint", "world_fieldhelp_name_location_feature_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21903, 78),
      ))
    }

/**
 * Offsets are packed with exactly one byte skipped between neighbours. The previous item ends at
 * byte 21980, byte 21981 is skipped, and this one starts at 21982. Checked pair by pair, that
 * holds for every accessor in the file. Any change in length of one entry in the .cvr file
 * therefore shifts the offset of every accessor after it.
 */
@delegate:ResourceContentHash(443991292)
internal val Res.string.world_fieldhelp_name_location_gloss: StringResource by lazy {
      // The empty qualifier set leaves the item unqualified. Because it is the only item in the
      // set, no locale or other environment qualifier changes which bytes this resource reads. The
      // range here is 21982 to 22060, which is 79 bytes.
      StringResource("string:world_fieldhelp_name_location_gloss", "world_fieldhelp_name_location_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21982, 79),
      ))
    }

/**
 * Accessors run in alphabetical order of their keys, and their offsets climb in that same order.
 * For example, "feature_hint" sorts before "gloss", which sorts before "hint". So the order of
 * entries in the .cvr file matches the order of keys here.
 */
@delegate:ResourceContentHash(475250731)
internal val Res.string.world_fieldhelp_name_location_hint: StringResource by lazy {
      // Worked example: the range starts at 22062 and the size is 74, so it ends at byte 22135.
      // Byte 22136 is the skipped separator, and the next accessor starts at 22137.
      StringResource("string:world_fieldhelp_name_location_hint", "world_fieldhelp_name_location_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22062, 74),
      ))
    }

@delegate:ResourceContentHash(-831997717)
internal val Res.string.world_fieldhelp_name_organization_gloss: StringResource by lazy {
      // This gloss and the hint below both concern organization names, but each has its own key,
      // hash and byte range. They share nothing at runtime, and each resolves independently of the
      // other. Here: 22137 to 22219, 83 bytes.
      StringResource("string:world_fieldhelp_name_organization_gloss", "world_fieldhelp_name_organization_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22137, 83),
      ))
    }

@delegate:ResourceContentHash(-430856001)
internal val Res.string.world_fieldhelp_name_organization_hint: StringResource by lazy {
      // The range runs from 22221 for 82 bytes, ending at 22302. Byte 22303 is skipped, so the
      // timeline gloss that follows starts at 22304.
      StringResource("string:world_fieldhelp_name_organization_hint", "world_fieldhelp_name_organization_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22221, 82),
      ))
    }

@delegate:ResourceContentHash(-1950737817)
internal val Res.string.world_fieldhelp_name_timeline_gloss: StringResource by lazy {
      // Timeline gloss at 22304 with 79 bytes ends at 22382. The skipped byte is 22383, which is
      // where the 90-byte hint below, at 22384, begins right after.
      StringResource("string:world_fieldhelp_name_timeline_gloss", "world_fieldhelp_name_timeline_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22304, 79),
      ))
    }

@delegate:ResourceContentHash(-1694611148)
internal val Res.string.world_fieldhelp_name_timeline_hint: StringResource by lazy {
      // At 90 bytes this hint is among the longest ranges in the file. It covers 22384 to 22473,
      // skips 22474, and hands off to the world_rule gloss at 22475.
      StringResource("string:world_fieldhelp_name_timeline_hint", "world_fieldhelp_name_timeline_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22384, 90),
      ))
    }

@delegate:ResourceContentHash(-1864291459)
internal val Res.string.world_fieldhelp_name_world_rule_gloss: StringResource by lazy {
      // "world_rule" sorts after "timeline" because 'w' comes after 't'. That keeps both the
      // accessor order and the offset order rising: 22475 to 22555 for this 81-byte entry.
      StringResource("string:world_fieldhelp_name_world_rule_gloss", "world_fieldhelp_name_world_rule_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22475, 81),
      ))
    }

@delegate:ResourceContentHash(-1341141330)
internal val Res.string.world_fieldhelp_name_world_rule_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_name_world_rule_hint", "world_fieldhelp_name_world_rule_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22557, 80),
      ))
    }

@delegate:ResourceContentHash(-555384410)
internal val Res.string.world_fieldhelp_notes_gloss: StringResource by lazy {
      // The "notes" entries follow the "name_*" ones because "no" sorts after "na". This gloss
      // spans 22638 to 22716.
      StringResource("string:world_fieldhelp_notes_gloss", "world_fieldhelp_notes_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22638, 79),
      ))
    }

@delegate:ResourceContentHash(-1196667903)
internal val Res.string.world_fieldhelp_notes_label: StringResource by lazy {
      // At 43 bytes this ties with four other labels (roles, rules, scale and scope) for the
      // shortest range in the file. It covers 22718 to 22760.
      StringResource("string:world_fieldhelp_notes_label", "world_fieldhelp_notes_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22718, 43),
      ))
    }

@delegate:ResourceContentHash(-60907770)
internal val Res.string.world_fieldhelp_object_id_gloss: StringResource by lazy {
      // Gloss for the object id, at 22762 for 75 bytes, ending at 22836. The label below starts at
      // 22838, one skipped byte later.
      StringResource("string:world_fieldhelp_object_id_gloss", "world_fieldhelp_object_id_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22762, 75),
      ))
    }

@delegate:ResourceContentHash(-395915423)
internal val Res.string.world_fieldhelp_object_id_label: StringResource by lazy {
      // A 47-byte label, 22838 through 22884. Offset 22885 is the separator before the object_type
      // gloss.
      StringResource("string:world_fieldhelp_object_id_label", "world_fieldhelp_object_id_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22838, 47),
      ))
    }

@delegate:ResourceContentHash(-1481827299)
internal val Res.string.world_fieldhelp_object_type_gloss: StringResource by lazy {
      // The three object_type entries (gloss, hint, label) sit back to back: 22886–22974,
      // 22976–23051 and 23053–23109. Each one starts two past the previous end, because one
      // separator byte lies between them.
      StringResource("string:world_fieldhelp_object_type_gloss", "world_fieldhelp_object_type_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22886, 89),
      ))
    }

@delegate:ResourceContentHash(-778348105)
internal val Res.string.world_fieldhelp_object_type_hint: StringResource by lazy {
      // Hint range 22976 + 76 - 1 = 23051. Only the offset and size tie this accessor to its text;
      // the key itself plays no part in locating the bytes.
      StringResource("string:world_fieldhelp_object_type_hint", "world_fieldhelp_object_type_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22976, 76),
      ))
    }

@delegate:ResourceContentHash(1529924155)
internal val Res.string.world_fieldhelp_object_type_label: StringResource by lazy {
      // Label range 23053 to 23109, 57 bytes. It is the last object_type entry before the
      // occupation group, which starts at 23111.
      StringResource("string:world_fieldhelp_object_type_label", "world_fieldhelp_object_type_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23053, 57),
      ))
    }

@delegate:ResourceContentHash(-602194949)
internal val Res.string.world_fieldhelp_occupation_gloss: StringResource by lazy {
      // "occupation" sorts before "order_index" and "origin" because "occ" < "ord" < "ori". The
      // offsets follow that order: 23111, then 23321, then 23506.
      StringResource("string:world_fieldhelp_occupation_gloss", "world_fieldhelp_occupation_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23111, 76),
      ))
    }

@delegate:ResourceContentHash(-1767249657)
internal val Res.string.world_fieldhelp_occupation_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_occupation_hint", "world_fieldhelp_occupation_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23188, 75),
      ))
    }

@delegate:ResourceContentHash(-1852958439)
internal val Res.string.world_fieldhelp_occupation_label: StringResource by lazy {
      // Occupation label, 56 bytes from 23264, ending at 23319. Byte 23320 is skipped before the
      // order_index gloss at 23321.
      StringResource("string:world_fieldhelp_occupation_label", "world_fieldhelp_occupation_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23264, 56),
      ))
    }

@delegate:ResourceContentHash(-15275776)
internal val Res.string.world_fieldhelp_order_index_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_order_index_gloss", "world_fieldhelp_order_index_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23321, 81),
      ))
    }

@delegate:ResourceContentHash(1364089736)
internal val Res.string.world_fieldhelp_order_index_hint: StringResource by lazy {
      // At 52 bytes this hint is shorter than both its gloss (81) and its label (49 + 1 gap away).
      // It spans 23403 to 23454.
      StringResource("string:world_fieldhelp_order_index_hint", "world_fieldhelp_order_index_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23403, 52),
      ))
    }

@delegate:ResourceContentHash(-1298491618)
internal val Res.string.world_fieldhelp_order_index_label: StringResource by lazy {
      // Order index label, 23456 through 23504, 49 bytes.
      StringResource("string:world_fieldhelp_order_index_label", "world_fieldhelp_order_index_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23456, 49),
      ))
    }

@delegate:ResourceContentHash(1321011096)
internal val Res.string.world_fieldhelp_origin_gloss: StringResource by lazy {
      // Origin gloss, 64 bytes from 23506. This shows that sizes vary entry by entry, so no
      // entry's offset can be computed from its key. It comes only from the running sum of earlier
      // sizes plus one separator each.
      StringResource("string:world_fieldhelp_origin_gloss", "world_fieldhelp_origin_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23506, 64),
      ))
    }

@delegate:ResourceContentHash(-1158590703)
internal val Res.string.world_fieldhelp_origin_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_origin_hint", "world_fieldhelp_origin_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23571, 79),
      ))
    }

@delegate:ResourceContentHash(565180803)
internal val Res.string.world_fieldhelp_origin_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_origin_label", "world_fieldhelp_origin_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23651, 44),
      ))
    }

@delegate:ResourceContentHash(-1223682780)
internal val Res.string.world_fieldhelp_population_gloss: StringResource by lazy {
      // "population" sorts before "powers" because 'p' < 'w' at the third letter. The population
      // gloss covers 23696 to 23763.
      StringResource("string:world_fieldhelp_population_gloss", "world_fieldhelp_population_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23696, 68),
      ))
    }

@delegate:ResourceContentHash(-1527323020)
internal val Res.string.world_fieldhelp_population_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_population_hint", "world_fieldhelp_population_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23765, 75),
      ))
    }

@delegate:ResourceContentHash(1820521026)
internal val Res.string.world_fieldhelp_population_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_population_label", "world_fieldhelp_population_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23841, 56),
      ))
    }

@delegate:ResourceContentHash(711852803)
internal val Res.string.world_fieldhelp_powers_gloss: StringResource by lazy {
      // Powers gloss, 56 bytes at 23898 to 23953. The hint follows at 23955 and the label at
      // 24035.
      StringResource("string:world_fieldhelp_powers_gloss", "world_fieldhelp_powers_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23898, 56),
      ))
    }

@delegate:ResourceContentHash(59984114)
internal val Res.string.world_fieldhelp_powers_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_powers_hint", "world_fieldhelp_powers_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23955, 79),
      ))
    }

@delegate:ResourceContentHash(-43977490)
internal val Res.string.world_fieldhelp_powers_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_powers_label", "world_fieldhelp_powers_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24035, 44),
      ))
    }

@delegate:ResourceContentHash(1156596735)
internal val Res.string.world_fieldhelp_promise_gloss: StringResource by lazy {
      // The "promise" entries precede "pronouns" because 'm' < 'n', and both precede "purpose".
      // The promise gloss spans 24080 to 24164.
      StringResource("string:world_fieldhelp_promise_gloss", "world_fieldhelp_promise_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24080, 85),
      ))
    }

@delegate:ResourceContentHash(1072076987)
internal val Res.string.world_fieldhelp_promise_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_promise_hint", "world_fieldhelp_promise_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24166, 84),
      ))
    }

@delegate:ResourceContentHash(400768029)
internal val Res.string.world_fieldhelp_promise_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_promise_label", "world_fieldhelp_promise_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24251, 49),
      ))
    }

@delegate:ResourceContentHash(1008464028)
internal val Res.string.world_fieldhelp_pronouns_gloss: StringResource by lazy {
      // Pronouns gloss, 24301 to 24378. Its hint starts at 24380 and its label at 24438.
      StringResource("string:world_fieldhelp_pronouns_gloss", "world_fieldhelp_pronouns_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24301, 78),
      ))
    }

@delegate:ResourceContentHash(181889275)
internal val Res.string.world_fieldhelp_pronouns_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_pronouns_hint", "world_fieldhelp_pronouns_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24380, 57),
      ))
    }

@delegate:ResourceContentHash(-496563465)
internal val Res.string.world_fieldhelp_pronouns_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_pronouns_label", "world_fieldhelp_pronouns_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24438, 50),
      ))
    }

@delegate:ResourceContentHash(-1210251516)
internal val Res.string.world_fieldhelp_purpose_gloss: StringResource by lazy {
      // Purpose gloss, 57 bytes from 24489. Together the purpose entries span 24489 to 24680.
      StringResource("string:world_fieldhelp_purpose_gloss", "world_fieldhelp_purpose_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24489, 57),
      ))
    }

@delegate:ResourceContentHash(-988352666)
internal val Res.string.world_fieldhelp_purpose_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_purpose_hint", "world_fieldhelp_purpose_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24547, 84),
      ))
    }

@delegate:ResourceContentHash(-1966080222)
internal val Res.string.world_fieldhelp_purpose_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_purpose_label", "world_fieldhelp_purpose_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24632, 49),
      ))
    }

@delegate:ResourceContentHash(-1811639605)
internal val Res.string.world_fieldhelp_quirks_add_label: StringResource by lazy {
      // "quirks_add_label" comes before "quirks_gloss" because "a" sorts before "g". So an
      // add-label entry sits ahead of its group's gloss rather than next to the plain label. Range
      // 24682 to 24733.
      StringResource("string:world_fieldhelp_quirks_add_label", "world_fieldhelp_quirks_add_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24682, 52),
      ))
    }

@delegate:ResourceContentHash(1775095809)
internal val Res.string.world_fieldhelp_quirks_gloss: StringResource by lazy {
      // The quirks gloss is 88 bytes, one of the larger entries, spanning 24735 to 24822.
      StringResource("string:world_fieldhelp_quirks_gloss", "world_fieldhelp_quirks_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24735, 88),
      ))
    }

@delegate:ResourceContentHash(1337020254)
internal val Res.string.world_fieldhelp_quirks_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_quirks_hint", "world_fieldhelp_quirks_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24824, 79),
      ))
    }

@delegate:ResourceContentHash(1019265516)
internal val Res.string.world_fieldhelp_quirks_label: StringResource by lazy {
      // Quirks label, 44 bytes, 24904 to 24947. The relation group starts at 24949.
      StringResource("string:world_fieldhelp_quirks_label", "world_fieldhelp_quirks_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24904, 44),
      ))
    }

@delegate:ResourceContentHash(1707329295)
internal val Res.string.world_fieldhelp_relation_gloss: StringResource by lazy {
      // "relation", "reputation" and "resources" sort as "rel" < "rep" < "res". Their glosses
      // start at 24949, 25157 and 25363 in that order.
      StringResource("string:world_fieldhelp_relation_gloss", "world_fieldhelp_relation_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24949, 78),
      ))
    }

@delegate:ResourceContentHash(-839314610)
internal val Res.string.world_fieldhelp_relation_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_relation_hint", "world_fieldhelp_relation_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25028, 77),
      ))
    }

@delegate:ResourceContentHash(-443936022)
internal val Res.string.world_fieldhelp_relation_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_relation_label", "world_fieldhelp_relation_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25106, 50),
      ))
    }

@delegate:ResourceContentHash(-1543646429)
internal val Res.string.world_fieldhelp_reputation_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_reputation_gloss", "world_fieldhelp_reputation_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25157, 76),
      ))
    }

@delegate:ResourceContentHash(717989835)
internal val Res.string.world_fieldhelp_reputation_hint: StringResource by lazy {
      // Reputation hint, 71 bytes from 25234, ending at 25304.
      StringResource("string:world_fieldhelp_reputation_hint", "world_fieldhelp_reputation_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25234, 71),
      ))
    }

@delegate:ResourceContentHash(1500557377)
internal val Res.string.world_fieldhelp_reputation_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_reputation_label", "world_fieldhelp_reputation_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25306, 56),
      ))
    }

@delegate:ResourceContentHash(-1327300784)
internal val Res.string.world_fieldhelp_resources_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_resources_gloss", "world_fieldhelp_resources_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25363, 79),
      ))
    }

@delegate:ResourceContentHash(-1337449059)
internal val Res.string.world_fieldhelp_resources_hint: StringResource by lazy {
      // Resources hint, 25443 + 82 - 1 = 25524. The separator is at 25525, and the label follows
      // at 25526.
      StringResource("string:world_fieldhelp_resources_hint", "world_fieldhelp_resources_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25443, 82),
      ))
    }

@delegate:ResourceContentHash(1716901435)
internal val Res.string.world_fieldhelp_resources_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_resources_label", "world_fieldhelp_resources_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25526, 51),
      ))
    }

@delegate:ResourceContentHash(-1643146363)
internal val Res.string.world_fieldhelp_roles_add_label: StringResource by lazy {
      // As with quirks, the roles add-label sorts ahead of the roles gloss. It covers 25578 to
      // 25628, 51 bytes, the same length as the resources label just before it.
      StringResource("string:world_fieldhelp_roles_add_label", "world_fieldhelp_roles_add_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25578, 51),
      ))
    }

@delegate:ResourceContentHash(-1777540424)
internal val Res.string.world_fieldhelp_roles_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_roles_gloss", "world_fieldhelp_roles_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25630, 75),
      ))
    }

@delegate:ResourceContentHash(793268713)
internal val Res.string.world_fieldhelp_roles_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_roles_hint", "world_fieldhelp_roles_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25706, 74),
      ))
    }

@delegate:ResourceContentHash(750978579)
internal val Res.string.world_fieldhelp_roles_label: StringResource by lazy {
      // Roles label, 43 bytes at 25781 to 25823. It is one of the five shortest entries.
      StringResource("string:world_fieldhelp_roles_label", "world_fieldhelp_roles_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25781, 43),
      ))
    }

@delegate:ResourceContentHash(145716729)
internal val Res.string.world_fieldhelp_rules_gloss: StringResource by lazy {
      // "roles" precedes "rules" because 'o' < 'u'. This gloss spans 25825 to 25887.
      StringResource("string:world_fieldhelp_rules_gloss", "world_fieldhelp_rules_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25825, 63),
      ))
    }

@delegate:ResourceContentHash(-1483407522)
internal val Res.string.world_fieldhelp_rules_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_rules_hint", "world_fieldhelp_rules_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25889, 82),
      ))
    }

@delegate:ResourceContentHash(-1502912044)
internal val Res.string.world_fieldhelp_rules_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_rules_label", "world_fieldhelp_rules_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25972, 43),
      ))
    }

@delegate:ResourceContentHash(1420919620)
internal val Res.string.world_fieldhelp_scale_gloss: StringResource by lazy {
      // Scale and scope entries mirror each other's sizes for gloss and label: 75 and 43 bytes
      // each. Their hints differ (82 against 66), which shifts the scope offsets accordingly.
      StringResource("string:world_fieldhelp_scale_gloss", "world_fieldhelp_scale_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26016, 75),
      ))
    }

@delegate:ResourceContentHash(-1549876113)
internal val Res.string.world_fieldhelp_scale_hint: StringResource by lazy {
      StringResource("string:world_fieldhelp_scale_hint", "world_fieldhelp_scale_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26092, 82),
      ))
    }

@delegate:ResourceContentHash(-1366963041)
internal val Res.string.world_fieldhelp_scale_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_scale_label", "world_fieldhelp_scale_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26175, 43),
      ))
    }

@delegate:ResourceContentHash(2117188131)
internal val Res.string.world_fieldhelp_scope_gloss: StringResource by lazy {
      StringResource("string:world_fieldhelp_scope_gloss", "world_fieldhelp_scope_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26219, 75),
      ))
    }

@delegate:ResourceContentHash(-2138007262)
internal val Res.string.world_fieldhelp_scope_hint: StringResource by lazy {
      // Scope hint, 26295 to 26360, 66 bytes.
      StringResource("string:world_fieldhelp_scope_hint", "world_fieldhelp_scope_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26295, 66),
      ))
    }

@delegate:ResourceContentHash(1564101374)
internal val Res.string.world_fieldhelp_scope_label: StringResource by lazy {
      StringResource("string:world_fieldhelp_scope_label", "world_fieldhelp_scope_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26362, 43),
      ))
    }

@delegate:ResourceContentHash(-1299475372)
internal val Res.string.world_fieldhelp_section_detail: StringResource by lazy {
      // "section" keys follow "scope" because 'e' < 'i' after "s" and "c" respectively… no — "sc"
      // sorts before "se", so the scope group comes first. This detail entry spans 26406 to 26451.
      StringResource("string:world_fieldhelp_section_detail", "world_fieldhelp_section_detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26406, 46),
      ))
    }

@delegate:ResourceContentHash(-227704241)
internal val Res.string.world_fieldhelp_section_identity_personal: StringResource by lazy {
      // For each section name, the "_personal" variant sorts before the "_thing" variant because
      // 'p' < 't'. Here: 26453 to 26517 for personal, then 26519 to 26580 for thing.
      StringResource("string:world_fieldhelp_section_identity_personal", "world_fieldhelp_section_identity_personal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26453, 65),
      ))
    }

@delegate:ResourceContentHash(1188375249)
internal val Res.string.world_fieldhelp_section_identity_thing: StringResource by lazy {
      StringResource("string:world_fieldhelp_section_identity_thing", "world_fieldhelp_section_identity_thing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26519, 62),
      ))
    }

@delegate:ResourceContentHash(-1954817102)
internal val Res.string.world_fieldhelp_section_lists: StringResource by lazy {
      // "lists" sits between "identity" and "looks" because "li" < "lo". Range 26582 to 26626, 45
      // bytes.
      StringResource("string:world_fieldhelp_section_lists", "world_fieldhelp_section_lists", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26582, 45),
      ))
    }

@delegate:ResourceContentHash(-691817171)
internal val Res.string.world_fieldhelp_section_looks_personal: StringResource by lazy {
      // Looks personal, 74 bytes from 26628. The thing variant starts at 26703.
      StringResource("string:world_fieldhelp_section_looks_personal", "world_fieldhelp_section_looks_personal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26628, 74),
      ))
    }

@delegate:ResourceContentHash(622437467)
internal val Res.string.world_fieldhelp_section_looks_thing: StringResource by lazy {
      StringResource("string:world_fieldhelp_section_looks_thing", "world_fieldhelp_section_looks_thing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26703, 67),
      ))
    }

@delegate:ResourceContentHash(-975234545)
internal val Res.string.world_fieldhelp_section_part_personal: StringResource by lazy {
      // Part personal, 26771 to 26839. Part thing follows at 26841 for 66 bytes.
      StringResource("string:world_fieldhelp_section_part_personal", "world_fieldhelp_section_part_personal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26771, 69),
      ))
    }

@delegate:ResourceContentHash(809878274)
internal val Res.string.world_fieldhelp_section_part_thing: StringResource by lazy {
      StringResource("string:world_fieldhelp_section_part_thing", "world_fieldhelp_section_part_thing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26841, 66),
      ))
    }

@delegate:ResourceContentHash(-1632028689)
internal val Res.string.world_fieldhelp_section_past_personal: StringResource by lazy {
      // "past" sorts after "part" because 's' > 'r' at the fourth letter. This entry covers 26908
      // to 26972.
      StringResource("string:world_fieldhelp_section_past_personal", "world_fieldhelp_section_past_personal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26908, 65),
      ))
    }

@delegate:ResourceContentHash(-1560734076)
internal val Res.string.world_fieldhelp_section_past_thing: StringResource by lazy {
      // Past thing, 58 bytes, 26974 to 27031. It is the last section entry before significance.
      StringResource("string:world_fieldhelp_section_past_thing", "world_fieldhelp_section_past_thing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26974, 58),
      ))
    }

@delegate:ResourceContentHash(-803989083)
internal val Res.string.world_fieldhelp_significance_gloss: StringResource by lazy {
      // Significance gloss, 27033 to 27114. "significance" sorts after "section" because 'i' >
      // 'e'.
      StringResource("string:world_fieldhelp_significance_gloss", "world_fieldhelp_significance_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27033, 82),
      ))
    }

@delegate:ResourceContentHash(464286654)
internal val Res.string.world_fieldhelp_significance_hint: StringResource by lazy {
      // The last accessor, and at 97 bytes the largest range in the file. It ends at 27116 + 97 -
      // 1 = 27212, the highest byte any item here reads.
      StringResource("string:world_fieldhelp_significance_hint", "world_fieldhelp_significance_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27116, 97),
      ))
    }

/**
 * Puts all 78 accessors into the caller's map, in the same alphabetical order in which they are
 * declared. Reading each Res.string property forces its lazy initializer, so after one call every
 * one of the 78 StringResource objects has been built. The function returns nothing. If the map
 * already holds one of these keys, put replaces the old value.
 */
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // The key literal is typed separately from the property it files. The compiler does not check
  // that they match, so a mistyped literal still compiles and files the resource under a wrong
  // key.
  map.put("world_fieldhelp_name_location_feature_hint", Res.string.world_fieldhelp_name_location_feature_hint)
  map.put("world_fieldhelp_name_location_gloss", Res.string.world_fieldhelp_name_location_gloss)
  map.put("world_fieldhelp_name_location_hint", Res.string.world_fieldhelp_name_location_hint)
  map.put("world_fieldhelp_name_organization_gloss", Res.string.world_fieldhelp_name_organization_gloss)
  map.put("world_fieldhelp_name_organization_hint", Res.string.world_fieldhelp_name_organization_hint)
  map.put("world_fieldhelp_name_timeline_gloss", Res.string.world_fieldhelp_name_timeline_gloss)
  map.put("world_fieldhelp_name_timeline_hint", Res.string.world_fieldhelp_name_timeline_hint)
  map.put("world_fieldhelp_name_world_rule_gloss", Res.string.world_fieldhelp_name_world_rule_gloss)
  map.put("world_fieldhelp_name_world_rule_hint", Res.string.world_fieldhelp_name_world_rule_hint)
  map.put("world_fieldhelp_notes_gloss", Res.string.world_fieldhelp_notes_gloss)
  map.put("world_fieldhelp_notes_label", Res.string.world_fieldhelp_notes_label)
  map.put("world_fieldhelp_object_id_gloss", Res.string.world_fieldhelp_object_id_gloss)
  map.put("world_fieldhelp_object_id_label", Res.string.world_fieldhelp_object_id_label)
  map.put("world_fieldhelp_object_type_gloss", Res.string.world_fieldhelp_object_type_gloss)
  map.put("world_fieldhelp_object_type_hint", Res.string.world_fieldhelp_object_type_hint)
  // Label, hint and gloss for the same field are separate map entries. A lookup by one key never
  // returns the others.
  map.put("world_fieldhelp_object_type_label", Res.string.world_fieldhelp_object_type_label)
  map.put("world_fieldhelp_occupation_gloss", Res.string.world_fieldhelp_occupation_gloss)
  map.put("world_fieldhelp_occupation_hint", Res.string.world_fieldhelp_occupation_hint)
  map.put("world_fieldhelp_occupation_label", Res.string.world_fieldhelp_occupation_label)
  map.put("world_fieldhelp_order_index_gloss", Res.string.world_fieldhelp_order_index_gloss)
  map.put("world_fieldhelp_order_index_hint", Res.string.world_fieldhelp_order_index_hint)
  map.put("world_fieldhelp_order_index_label", Res.string.world_fieldhelp_order_index_label)
  map.put("world_fieldhelp_origin_gloss", Res.string.world_fieldhelp_origin_gloss)
  map.put("world_fieldhelp_origin_hint", Res.string.world_fieldhelp_origin_hint)
  map.put("world_fieldhelp_origin_label", Res.string.world_fieldhelp_origin_label)
  map.put("world_fieldhelp_population_gloss", Res.string.world_fieldhelp_population_gloss)
  map.put("world_fieldhelp_population_hint", Res.string.world_fieldhelp_population_hint)
  map.put("world_fieldhelp_population_label", Res.string.world_fieldhelp_population_label)
  map.put("world_fieldhelp_powers_gloss", Res.string.world_fieldhelp_powers_gloss)
  map.put("world_fieldhelp_powers_hint", Res.string.world_fieldhelp_powers_hint)
  map.put("world_fieldhelp_powers_label", Res.string.world_fieldhelp_powers_label)
  map.put("world_fieldhelp_promise_gloss", Res.string.world_fieldhelp_promise_gloss)
  map.put("world_fieldhelp_promise_hint", Res.string.world_fieldhelp_promise_hint)
  map.put("world_fieldhelp_promise_label", Res.string.world_fieldhelp_promise_label)
  map.put("world_fieldhelp_pronouns_gloss", Res.string.world_fieldhelp_pronouns_gloss)
  map.put("world_fieldhelp_pronouns_hint", Res.string.world_fieldhelp_pronouns_hint)
  map.put("world_fieldhelp_pronouns_label", Res.string.world_fieldhelp_pronouns_label)
  map.put("world_fieldhelp_purpose_gloss", Res.string.world_fieldhelp_purpose_gloss)
  map.put("world_fieldhelp_purpose_hint", Res.string.world_fieldhelp_purpose_hint)
  map.put("world_fieldhelp_purpose_label", Res.string.world_fieldhelp_purpose_label)
  // The add-label keys keep their sorted position here too, ahead of the gloss, so the put order
  // still mirrors the declaration order above.
  map.put("world_fieldhelp_quirks_add_label", Res.string.world_fieldhelp_quirks_add_label)
  map.put("world_fieldhelp_quirks_gloss", Res.string.world_fieldhelp_quirks_gloss)
  map.put("world_fieldhelp_quirks_hint", Res.string.world_fieldhelp_quirks_hint)
  map.put("world_fieldhelp_quirks_label", Res.string.world_fieldhelp_quirks_label)
  map.put("world_fieldhelp_relation_gloss", Res.string.world_fieldhelp_relation_gloss)
  map.put("world_fieldhelp_relation_hint", Res.string.world_fieldhelp_relation_hint)
  map.put("world_fieldhelp_relation_label", Res.string.world_fieldhelp_relation_label)
  map.put("world_fieldhelp_reputation_gloss", Res.string.world_fieldhelp_reputation_gloss)
  map.put("world_fieldhelp_reputation_hint", Res.string.world_fieldhelp_reputation_hint)
  map.put("world_fieldhelp_reputation_label", Res.string.world_fieldhelp_reputation_label)
  map.put("world_fieldhelp_resources_gloss", Res.string.world_fieldhelp_resources_gloss)
  map.put("world_fieldhelp_resources_hint", Res.string.world_fieldhelp_resources_hint)
  map.put("world_fieldhelp_resources_label", Res.string.world_fieldhelp_resources_label)
  map.put("world_fieldhelp_roles_add_label", Res.string.world_fieldhelp_roles_add_label)
  map.put("world_fieldhelp_roles_gloss", Res.string.world_fieldhelp_roles_gloss)
  map.put("world_fieldhelp_roles_hint", Res.string.world_fieldhelp_roles_hint)
  map.put("world_fieldhelp_roles_label", Res.string.world_fieldhelp_roles_label)
  map.put("world_fieldhelp_rules_gloss", Res.string.world_fieldhelp_rules_gloss)
  map.put("world_fieldhelp_rules_hint", Res.string.world_fieldhelp_rules_hint)
  map.put("world_fieldhelp_rules_label", Res.string.world_fieldhelp_rules_label)
  map.put("world_fieldhelp_scale_gloss", Res.string.world_fieldhelp_scale_gloss)
  map.put("world_fieldhelp_scale_hint", Res.string.world_fieldhelp_scale_hint)
  map.put("world_fieldhelp_scale_label", Res.string.world_fieldhelp_scale_label)
  map.put("world_fieldhelp_scope_gloss", Res.string.world_fieldhelp_scope_gloss)
  map.put("world_fieldhelp_scope_hint", Res.string.world_fieldhelp_scope_hint)
  map.put("world_fieldhelp_scope_label", Res.string.world_fieldhelp_scope_label)
  // The section keys carry no field prefix beyond "world_fieldhelp_section_". They are filed
  // exactly as declared, including the "_personal" and "_thing" suffixes.
  map.put("world_fieldhelp_section_detail", Res.string.world_fieldhelp_section_detail)
  map.put("world_fieldhelp_section_identity_personal", Res.string.world_fieldhelp_section_identity_personal)
  map.put("world_fieldhelp_section_identity_thing", Res.string.world_fieldhelp_section_identity_thing)
  map.put("world_fieldhelp_section_lists", Res.string.world_fieldhelp_section_lists)
  map.put("world_fieldhelp_section_looks_personal", Res.string.world_fieldhelp_section_looks_personal)
  map.put("world_fieldhelp_section_looks_thing", Res.string.world_fieldhelp_section_looks_thing)
  map.put("world_fieldhelp_section_part_personal", Res.string.world_fieldhelp_section_part_personal)
  map.put("world_fieldhelp_section_part_thing", Res.string.world_fieldhelp_section_part_thing)
  map.put("world_fieldhelp_section_past_personal", Res.string.world_fieldhelp_section_past_personal)
  map.put("world_fieldhelp_section_past_thing", Res.string.world_fieldhelp_section_past_thing)
  map.put("world_fieldhelp_significance_gloss", Res.string.world_fieldhelp_significance_gloss)
  // The last put. After it, the map holds an entry for every key listed in this function, each
  // bound to the accessor with the same bare key.
  map.put("world_fieldhelp_significance_hint", Res.string.world_fieldhelp_significance_hint)
}

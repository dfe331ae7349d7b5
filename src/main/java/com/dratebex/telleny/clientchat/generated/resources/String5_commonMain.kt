/*
 * String accessors of clientchat (part 5 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientchat.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Path prefix for every ResourceItem below. With the template "${MD}values/strings.commonMain.cvr"
 * it expands to
 * composeResources/com.dratebex.telleny.clientchat.generated.resources/values/strings.commonMain.cvr,
 * so all 83 accessors here read byte spans of that one file. It is private, so it can only be used
 * in this file, and const, so it is fixed at compile time.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(1070667537)
internal val Res.string.chat_tool_nameless_entry: StringResource by lazy {
      // The lambda runs once, on the first read of the property. Kotlin's default lazy mode is
      // synchronized, so concurrent first readers all get the same StringResource, and later reads
      // return that cached instance. The first argument is the key with the prefix "string:". The
      // second argument is the bare key, which the collector below also uses as its map key.
      StringResource("string:chat_tool_nameless_entry", "chat_tool_nameless_entry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23413, 52),
      ))
    }

/**
 * This span starts one byte after the previous one ends. The span above covers bytes 23413 through
 * 23464 (23413 + 52 = 23465 is the first byte after it), and this one opens at 23466, so byte
 * 23465 belongs to neither. Every pair of neighbouring spans in this file has this one-byte gap.
 */
@delegate:ResourceContentHash(1261415132)
internal val Res.string.chat_tool_nameless_event: StringResource by lazy {
      // This has the same shape as every accessor here: one ResourceItem with an empty qualifier
      // set. That single item therefore serves every locale and configuration, because the set
      // offers no alternative for the key.
      StringResource("string:chat_tool_nameless_event", "chat_tool_nameless_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23466, 52),
      ))
    }

/**
 * Declaration order matches both alphabetical key order and rising offsets. The entry for
 * nameless_event starts at 23466, and this one starts at 23466 + 52 + 1 = 23519.
 */
@delegate:ResourceContentHash(-588357019)
internal val Res.string.chat_tool_nameless_location: StringResource by lazy {
      StringResource("string:chat_tool_nameless_location", "chat_tool_nameless_location", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23519, 59),
      ))
    }

/**
 * The size of each span fixes where the next one starts (23519 + 59 + 1 = 23579). If the stored
 * text for one key changes length, every later offset in this file must shift by the same number
 * of bytes, or the later accessors will read misaligned slices.
 */
@delegate:ResourceContentHash(-1384147315)
internal val Res.string.chat_tool_nameless_organization: StringResource by lazy {
      StringResource("string:chat_tool_nameless_organization", "chat_tool_nameless_organization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23579, 67),
      ))
    }

/**
 * The sizes here are byte counts of the stored line, not character counts of the displayed text.
 * Two keys with equal sizes, such as 67 here and 67 just above, share only their byte length.
 */
@delegate:ResourceContentHash(-1295510592)
internal val Res.string.chat_tool_nameless_relationship: StringResource by lazy {
      StringResource("string:chat_tool_nameless_relationship", "chat_tool_nameless_relationship", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23647, 67),
      ))
    }

/**
 * 23647 + 67 + 1 = 23715. The size 52 matches the two nameless_ spans at the top.
 */
@delegate:ResourceContentHash(1810509218)
internal val Res.string.chat_tool_nameless_scene: StringResource by lazy {
      StringResource("string:chat_tool_nameless_scene", "chat_tool_nameless_scene", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23715, 52),
      ))
    }

/**
 * There is no qualifier or fallback list, so the text shown for this key depends only on bytes
 * 23768 through 23820 of the .cvr file.
 */
@delegate:ResourceContentHash(1432017093)
internal val Res.string.chat_tool_nameless_volume: StringResource by lazy {
      StringResource("string:chat_tool_nameless_volume", "chat_tool_nameless_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23768, 53),
      ))
    }

/**
 * This is the last nameless_ entry. Its span ends at 23822 + 61 = 23883, which leaves byte 23883
 * as the gap before the plural_ family begins.
 */
@delegate:ResourceContentHash(-1420378259)
internal val Res.string.chat_tool_nameless_world_rule: StringResource by lazy {
      StringResource("string:chat_tool_nameless_world_rule", "chat_tool_nameless_world_rule", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23822, 61),
      ))
    }

/**
 * This is the first of 21 plural_ keys, from arc to world_rule, which run from offset 23884 to
 * 24894. The size 36 is the smallest in this file and is shared only with
 * chat_tool_resolved_label.
 */
@delegate:ResourceContentHash(1263820299)
internal val Res.string.chat_tool_plural_arc: StringResource by lazy {
      StringResource("string:chat_tool_plural_arc", "chat_tool_plural_arc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23884, 36),
      ))
    }

@delegate:ResourceContentHash(444316401)
internal val Res.string.chat_tool_plural_artifact: StringResource by lazy {
      StringResource("string:chat_tool_plural_artifact", "chat_tool_plural_artifact", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23921, 45),
      ))
    }

@delegate:ResourceContentHash(-63783457)
internal val Res.string.chat_tool_plural_chapter: StringResource by lazy {
      StringResource("string:chat_tool_plural_chapter", "chat_tool_plural_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23967, 44),
      ))
    }

/**
 * chat_tool_plural_chapter_edit sorts after chat_tool_plural_chapter because the shorter key is a
 * prefix of the longer one. The offset follows that order: 23967 + 44 + 1 = 24012.
 */
@delegate:ResourceContentHash(-168353678)
internal val Res.string.chat_tool_plural_chapter_edit: StringResource by lazy {
      StringResource("string:chat_tool_plural_chapter_edit", "chat_tool_plural_chapter_edit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24012, 57),
      ))
    }

@delegate:ResourceContentHash(1536467309)
internal val Res.string.chat_tool_plural_chapter_text: StringResource by lazy {
      StringResource("string:chat_tool_plural_chapter_text", "chat_tool_plural_chapter_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24070, 49),
      ))
    }

/**
 * 24070 + 49 + 1 = 24120. The property name, the id suffix and the map key in the collector are
 * all the same text. Renaming one without the others would split the accessor from its map entry.
 */
@delegate:ResourceContentHash(-319393735)
internal val Res.string.chat_tool_plural_character: StringResource by lazy {
      StringResource("string:chat_tool_plural_character", "chat_tool_plural_character", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24120, 50),
      ))
    }

@delegate:ResourceContentHash(-2122825288)
internal val Res.string.chat_tool_plural_culture: StringResource by lazy {
      StringResource("string:chat_tool_plural_culture", "chat_tool_plural_culture", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24171, 44),
      ))
    }

@delegate:ResourceContentHash(-1171851930)
internal val Res.string.chat_tool_plural_draft: StringResource by lazy {
      StringResource("string:chat_tool_plural_draft", "chat_tool_plural_draft", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24216, 38),
      ))
    }

/**
 * chat_tool_plural_draft_version follows chat_tool_plural_draft for the same prefix reason as
 * chapter_edit. Its offset is 24216 + 38 + 1 = 24255.
 */
@delegate:ResourceContentHash(-353391676)
internal val Res.string.chat_tool_plural_draft_version: StringResource by lazy {
      StringResource("string:chat_tool_plural_draft_version", "chat_tool_plural_draft_version", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24255, 58),
      ))
    }

@delegate:ResourceContentHash(1482293107)
internal val Res.string.chat_tool_plural_entity_search: StringResource by lazy {
      StringResource("string:chat_tool_plural_entity_search", "chat_tool_plural_entity_search", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24314, 50),
      ))
    }

@delegate:ResourceContentHash(-2116666586)
internal val Res.string.chat_tool_plural_event: StringResource by lazy {
      StringResource("string:chat_tool_plural_event", "chat_tool_plural_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24365, 38),
      ))
    }

/**
 * 24365 + 38 + 1 = 24404. Reading this property before the collector runs builds the instance
 * early, and the collector then stores that same cached object.
 */
@delegate:ResourceContentHash(836735473)
internal val Res.string.chat_tool_plural_generic: StringResource by lazy {
      StringResource("string:chat_tool_plural_generic", "chat_tool_plural_generic", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24404, 44),
      ))
    }

@delegate:ResourceContentHash(-2030625430)
internal val Res.string.chat_tool_plural_location: StringResource by lazy {
      StringResource("string:chat_tool_plural_location", "chat_tool_plural_location", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24449, 45),
      ))
    }

@delegate:ResourceContentHash(-708699039)
internal val Res.string.chat_tool_plural_organization: StringResource by lazy {
      StringResource("string:chat_tool_plural_organization", "chat_tool_plural_organization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24495, 57),
      ))
    }

@delegate:ResourceContentHash(-1801779501)
internal val Res.string.chat_tool_plural_proposal: StringResource by lazy {
      StringResource("string:chat_tool_plural_proposal", "chat_tool_plural_proposal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24553, 45),
      ))
    }

@delegate:ResourceContentHash(890511981)
internal val Res.string.chat_tool_plural_relationship: StringResource by lazy {
      StringResource("string:chat_tool_plural_relationship", "chat_tool_plural_relationship", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24599, 57),
      ))
    }

/**
 * The size 38 recurs across several keys here (plural_draft, plural_event, plural_scene and five
 * status_ keys). Equal sizes never let two accessors share an offset, because each span starts
 * after the previous one ends.
 */
@delegate:ResourceContentHash(-1818979791)
internal val Res.string.chat_tool_plural_scene: StringResource by lazy {
      StringResource("string:chat_tool_plural_scene", "chat_tool_plural_scene", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24657, 38),
      ))
    }

@delegate:ResourceContentHash(551611639)
internal val Res.string.chat_tool_plural_state_change: StringResource by lazy {
      StringResource("string:chat_tool_plural_state_change", "chat_tool_plural_state_change", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24696, 57),
      ))
    }

@delegate:ResourceContentHash(-1907713303)
internal val Res.string.chat_tool_plural_timeline: StringResource by lazy {
      StringResource("string:chat_tool_plural_timeline", "chat_tool_plural_timeline", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24754, 45),
      ))
    }

@delegate:ResourceContentHash(-1959972086)
internal val Res.string.chat_tool_plural_volume: StringResource by lazy {
      StringResource("string:chat_tool_plural_volume", "chat_tool_plural_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24800, 43),
      ))
    }

/**
 * This is the last plural_ span: 24844 + 51 = 24895. The next family, proposal_, starts at 24896.
 */
@delegate:ResourceContentHash(-2045154714)
internal val Res.string.chat_tool_plural_world_rule: StringResource by lazy {
      StringResource("string:chat_tool_plural_world_rule", "chat_tool_plural_world_rule", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24844, 51),
      ))
    }

/**
 * At 79 bytes this is the largest span in this file. It covers 24896 through 24974, and the next
 * accessor starts at 24976.
 */
@delegate:ResourceContentHash(-994838027)
internal val Res.string.chat_tool_proposal_approved: StringResource by lazy {
      StringResource("string:chat_tool_proposal_approved", "chat_tool_proposal_approved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24896, 79),
      ))
    }

@delegate:ResourceContentHash(-313051372)
internal val Res.string.chat_tool_proposal_connection: StringResource by lazy {
      StringResource("string:chat_tool_proposal_connection", "chat_tool_proposal_connection", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24976, 53),
      ))
    }

@delegate:ResourceContentHash(-738641230)
internal val Res.string.chat_tool_proposal_none: StringResource by lazy {
      StringResource("string:chat_tool_proposal_none", "chat_tool_proposal_none", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25030, 51),
      ))
    }

/**
 * 24976 + 53 = 25029 and 25030 + 51 = 25081, so the span for pending_note starts at 25082, after
 * the two spans above.
 */
@delegate:ResourceContentHash(-677852205)
internal val Res.string.chat_tool_proposal_pending_note: StringResource by lazy {
      StringResource("string:chat_tool_proposal_pending_note", "chat_tool_proposal_pending_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25082, 71),
      ))
    }

@delegate:ResourceContentHash(-13250405)
internal val Res.string.chat_tool_proposal_rejected: StringResource by lazy {
      StringResource("string:chat_tool_proposal_rejected", "chat_tool_proposal_rejected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25154, 47),
      ))
    }

@delegate:ResourceContentHash(196085352)
internal val Res.string.chat_tool_proposal_review_world: StringResource by lazy {
      StringResource("string:chat_tool_proposal_review_world", "chat_tool_proposal_review_world", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25202, 59),
      ))
    }

/**
 * This starts the five ref_ keys. ambiguous_label sorts before none because "a" comes before "n".
 * Its offset is 25202 + 59 + 1 = 25262.
 */
@delegate:ResourceContentHash(354442850)
internal val Res.string.chat_tool_ref_ambiguous_label: StringResource by lazy {
      StringResource("string:chat_tool_ref_ambiguous_label", "chat_tool_ref_ambiguous_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25262, 65),
      ))
    }

@delegate:ResourceContentHash(-407103186)
internal val Res.string.chat_tool_ref_none: StringResource by lazy {
      StringResource("string:chat_tool_ref_none", "chat_tool_ref_none", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25328, 50),
      ))
    }

@delegate:ResourceContentHash(-33997513)
internal val Res.string.chat_tool_ref_not_found_label: StringResource by lazy {
      StringResource("string:chat_tool_ref_not_found_label", "chat_tool_ref_not_found_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25379, 49),
      ))
    }

@delegate:ResourceContentHash(6453790)
internal val Res.string.chat_tool_ref_pick_hint: StringResource by lazy {
      StringResource("string:chat_tool_ref_pick_hint", "chat_tool_ref_pick_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25429, 63),
      ))
    }

/**
 * This is the last ref_ span: 25493 + 62 = 25555. chat_tool_removed_format, which sorts next,
 * starts at 25556.
 */
@delegate:ResourceContentHash(-630640206)
internal val Res.string.chat_tool_ref_tried_format: StringResource by lazy {
      StringResource("string:chat_tool_ref_tried_format", "chat_tool_ref_tried_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25493, 62),
      ))
    }

@delegate:ResourceContentHash(-1848623948)
internal val Res.string.chat_tool_removed_format: StringResource by lazy {
      StringResource("string:chat_tool_removed_format", "chat_tool_removed_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25556, 48),
      ))
    }

@delegate:ResourceContentHash(4596090)
internal val Res.string.chat_tool_renamed_format: StringResource by lazy {
      StringResource("string:chat_tool_renamed_format", "chat_tool_renamed_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25605, 52),
      ))
    }

/**
 * The second 36-byte span: 25605 + 52 + 1 = 25658. It ends at 25693, before the roster_ pair.
 */
@delegate:ResourceContentHash(2144362159)
internal val Res.string.chat_tool_resolved_label: StringResource by lazy {
      StringResource("string:chat_tool_resolved_label", "chat_tool_resolved_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25658, 36),
      ))
    }

@delegate:ResourceContentHash(701799452)
internal val Res.string.chat_tool_roster_more_format: StringResource by lazy {
      StringResource("string:chat_tool_roster_more_format", "chat_tool_roster_more_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25695, 52),
      ))
    }

@delegate:ResourceContentHash(1815820747)
internal val Res.string.chat_tool_roster_named_format: StringResource by lazy {
      StringResource("string:chat_tool_roster_named_format", "chat_tool_roster_named_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25748, 49),
      ))
    }

/**
 * This starts the four scope_type_ keys, from chapter to volume, in alphabetical order: chapter,
 * character, story, volume. "chapter" precedes "character" because "p" comes before "r".
 */
@delegate:ResourceContentHash(1373866918)
internal val Res.string.chat_tool_scope_type_chapter: StringResource by lazy {
      StringResource("string:chat_tool_scope_type_chapter", "chat_tool_scope_type_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25798, 48),
      ))
    }

@delegate:ResourceContentHash(-82669544)
internal val Res.string.chat_tool_scope_type_character: StringResource by lazy {
      StringResource("string:chat_tool_scope_type_character", "chat_tool_scope_type_character", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25847, 50),
      ))
    }

@delegate:ResourceContentHash(-1946400768)
internal val Res.string.chat_tool_scope_type_story: StringResource by lazy {
      StringResource("string:chat_tool_scope_type_story", "chat_tool_scope_type_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25898, 42),
      ))
    }

@delegate:ResourceContentHash(-792643892)
internal val Res.string.chat_tool_scope_type_volume: StringResource by lazy {
      StringResource("string:chat_tool_scope_type_volume", "chat_tool_scope_type_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25941, 43),
      ))
    }

@delegate:ResourceContentHash(-276359545)
internal val Res.string.chat_tool_search_alias: StringResource by lazy {
      StringResource("string:chat_tool_search_alias", "chat_tool_search_alias", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25985, 38),
      ))
    }

/**
 * The three search_rank_ keys, contains, exact and prefix, sit at 26024, 26075 and 26127. summary
 * follows at 26180, each offset being the previous one plus its size plus one.
 */
@delegate:ResourceContentHash(2022694346)
internal val Res.string.chat_tool_search_rank_contains: StringResource by lazy {
      StringResource("string:chat_tool_search_rank_contains", "chat_tool_search_rank_contains", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26024, 50),
      ))
    }

@delegate:ResourceContentHash(1586808222)
internal val Res.string.chat_tool_search_rank_exact: StringResource by lazy {
      StringResource("string:chat_tool_search_rank_exact", "chat_tool_search_rank_exact", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26075, 51),
      ))
    }

@delegate:ResourceContentHash(-580973125)
internal val Res.string.chat_tool_search_rank_prefix: StringResource by lazy {
      StringResource("string:chat_tool_search_rank_prefix", "chat_tool_search_rank_prefix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26127, 52),
      ))
    }

@delegate:ResourceContentHash(1361424353)
internal val Res.string.chat_tool_search_rank_summary: StringResource by lazy {
      StringResource("string:chat_tool_search_rank_summary", "chat_tool_search_rank_summary", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26180, 61),
      ))
    }

/**
 * 26180 + 61 + 1 = 26242. The key sorts between search_rank_summary and singular_entity_search
 * because "sec" comes before "sin".
 */
@delegate:ResourceContentHash(1318627726)
internal val Res.string.chat_tool_secret_marker: StringResource by lazy {
      StringResource("string:chat_tool_secret_marker", "chat_tool_secret_marker", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26242, 39),
      ))
    }

@delegate:ResourceContentHash(1878341148)
internal val Res.string.chat_tool_singular_entity_search: StringResource by lazy {
      StringResource("string:chat_tool_singular_entity_search", "chat_tool_singular_entity_search", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26282, 48),
      ))
    }

/**
 * This starts the six state_ keys at 26331. The last one, reverted_label, ends at 26615 + 58 =
 * 26673.
 */
@delegate:ResourceContentHash(1740042761)
internal val Res.string.chat_tool_state_anchor_format: StringResource by lazy {
      StringResource("string:chat_tool_state_anchor_format", "chat_tool_state_anchor_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26331, 49),
      ))
    }

@delegate:ResourceContentHash(-2137534693)
internal val Res.string.chat_tool_state_continuity_format: StringResource by lazy {
      StringResource("string:chat_tool_state_continuity_format", "chat_tool_state_continuity_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26381, 53),
      ))
    }

@delegate:ResourceContentHash(-470804625)
internal val Res.string.chat_tool_state_empty: StringResource by lazy {
      StringResource("string:chat_tool_state_empty", "chat_tool_state_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26435, 45),
      ))
    }

@delegate:ResourceContentHash(208554945)
internal val Res.string.chat_tool_state_returns_format: StringResource by lazy {
      StringResource("string:chat_tool_state_returns_format", "chat_tool_state_returns_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26481, 66),
      ))
    }

/**
 * returns_nothing_format comes after returns_format because "f" comes before "n" at the first
 * differing character. Both spans are 66 bytes, at 26481 and 26548.
 */
@delegate:ResourceContentHash(-1755748061)
internal val Res.string.chat_tool_state_returns_nothing_format: StringResource by lazy {
      StringResource("string:chat_tool_state_returns_nothing_format", "chat_tool_state_returns_nothing_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26548, 66),
      ))
    }

@delegate:ResourceContentHash(1806887079)
internal val Res.string.chat_tool_state_reverted_label: StringResource by lazy {
      StringResource("string:chat_tool_state_reverted_label", "chat_tool_state_reverted_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26615, 58),
      ))
    }

/**
 * This starts the 17 status_ keys, which run from 26674 through 27415, from applied to succeeded
 * in alphabetical order.
 */
@delegate:ResourceContentHash(-12464823)
internal val Res.string.chat_tool_status_applied: StringResource by lazy {
      StringResource("string:chat_tool_status_applied", "chat_tool_status_applied", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26674, 44),
      ))
    }

@delegate:ResourceContentHash(78465899)
internal val Res.string.chat_tool_status_approved: StringResource by lazy {
      StringResource("string:chat_tool_status_approved", "chat_tool_status_approved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26719, 45),
      ))
    }

@delegate:ResourceContentHash(-1736056748)
internal val Res.string.chat_tool_status_archived: StringResource by lazy {
      StringResource("string:chat_tool_status_archived", "chat_tool_status_archived", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26765, 45),
      ))
    }

@delegate:ResourceContentHash(-1273369896)
internal val Res.string.chat_tool_status_canon: StringResource by lazy {
      StringResource("string:chat_tool_status_canon", "chat_tool_status_canon", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26811, 38),
      ))
    }

@delegate:ResourceContentHash(-2145922479)
internal val Res.string.chat_tool_status_draft: StringResource by lazy {
      StringResource("string:chat_tool_status_draft", "chat_tool_status_draft", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26850, 38),
      ))
    }

@delegate:ResourceContentHash(-615231160)
internal val Res.string.chat_tool_status_ended: StringResource by lazy {
      StringResource("string:chat_tool_status_ended", "chat_tool_status_ended", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26889, 38),
      ))
    }

@delegate:ResourceContentHash(859559150)
internal val Res.string.chat_tool_status_expired: StringResource by lazy {
      StringResource("string:chat_tool_status_expired", "chat_tool_status_expired", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26928, 44),
      ))
    }

@delegate:ResourceContentHash(-1703130352)
internal val Res.string.chat_tool_status_final: StringResource by lazy {
      StringResource("string:chat_tool_status_final", "chat_tool_status_final", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26973, 38),
      ))
    }

/**
 * in_progress sorts before none and pending. Its span runs from 27012 to 27063, and status_none
 * starts at 27065.
 */
@delegate:ResourceContentHash(-951190214)
internal val Res.string.chat_tool_status_in_progress: StringResource by lazy {
      StringResource("string:chat_tool_status_in_progress", "chat_tool_status_in_progress", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27012, 52),
      ))
    }

@delegate:ResourceContentHash(-1531707282)
internal val Res.string.chat_tool_status_none: StringResource by lazy {
      StringResource("string:chat_tool_status_none", "chat_tool_status_none", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27065, 37),
      ))
    }

@delegate:ResourceContentHash(1703507147)
internal val Res.string.chat_tool_status_pending: StringResource by lazy {
      StringResource("string:chat_tool_status_pending", "chat_tool_status_pending", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27103, 44),
      ))
    }

@delegate:ResourceContentHash(1863908101)
internal val Res.string.chat_tool_status_planned: StringResource by lazy {
      StringResource("string:chat_tool_status_planned", "chat_tool_status_planned", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27148, 44),
      ))
    }

@delegate:ResourceContentHash(-1649414367)
internal val Res.string.chat_tool_status_proposed: StringResource by lazy {
      StringResource("string:chat_tool_status_proposed", "chat_tool_status_proposed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27193, 45),
      ))
    }

@delegate:ResourceContentHash(1251673989)
internal val Res.string.chat_tool_status_ready: StringResource by lazy {
      StringResource("string:chat_tool_status_ready", "chat_tool_status_ready", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27239, 38),
      ))
    }

@delegate:ResourceContentHash(1896996695)
internal val Res.string.chat_tool_status_rejected: StringResource by lazy {
      StringResource("string:chat_tool_status_rejected", "chat_tool_status_rejected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27278, 45),
      ))
    }

/**
 * 27278 + 45 + 1 = 27324. The size 45 matches status_rejected just above.
 */
@delegate:ResourceContentHash(-2143420936)
internal val Res.string.chat_tool_status_reverted: StringResource by lazy {
      StringResource("string:chat_tool_status_reverted", "chat_tool_status_reverted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27324, 45),
      ))
    }

@delegate:ResourceContentHash(908647488)
internal val Res.string.chat_tool_status_succeeded: StringResource by lazy {
      StringResource("string:chat_tool_status_succeeded", "chat_tool_status_succeeded", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27370, 46),
      ))
    }

/**
 * This starts the four trace_ keys, the last family in this file, at 27417.
 */
@delegate:ResourceContentHash(-1278996559)
internal val Res.string.chat_tool_trace_key_holds: StringResource by lazy {
      StringResource("string:chat_tool_trace_key_holds", "chat_tool_trace_key_holds", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27417, 41),
      ))
    }

@delegate:ResourceContentHash(1187767619)
internal val Res.string.chat_tool_trace_key_status: StringResource by lazy {
      StringResource("string:chat_tool_trace_key_status", "chat_tool_trace_key_status", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27459, 42),
      ))
    }

@delegate:ResourceContentHash(-1953033612)
internal val Res.string.chat_tool_trace_key_story: StringResource by lazy {
      StringResource("string:chat_tool_trace_key_story", "chat_tool_trace_key_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27502, 41),
      ))
    }

/**
 * This is the final span in this file: 27544 + 45 = 27589, so the highest byte this file addresses
 * is 27588.
 */
@delegate:ResourceContentHash(649601422)
internal val Res.string.chat_tool_trace_no_answer: StringResource by lazy {
      StringResource("string:chat_tool_trace_no_answer", "chat_tool_trace_no_answer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27544, 45),
      ))
    }

/**
 * The caller supplies the mutable map and owns it. This function adds 83 entries, one per accessor
 * above and in the same order, each keyed by the bare key that was also passed as that
 * StringResource's second argument. Every value expression reads its property, so one call forces
 * every lazy block in this file to run. Nothing is cleared first, and put overwrites silently: if
 * the map already holds one of these keys, the old value is replaced and dropped.
 */
internal fun _collectCommonMainString5Resources(map: MutableMap<String, StringResource>) {
  // The map key string must match the key inside the StringResource. If the two drift apart, a
  // lookup under this key returns a resource whose own key differs from it.
  map.put("chat_tool_nameless_entry", Res.string.chat_tool_nameless_entry)
  map.put("chat_tool_nameless_event", Res.string.chat_tool_nameless_event)
  map.put("chat_tool_nameless_location", Res.string.chat_tool_nameless_location)
  map.put("chat_tool_nameless_organization", Res.string.chat_tool_nameless_organization)
  map.put("chat_tool_nameless_relationship", Res.string.chat_tool_nameless_relationship)
  map.put("chat_tool_nameless_scene", Res.string.chat_tool_nameless_scene)
  map.put("chat_tool_nameless_volume", Res.string.chat_tool_nameless_volume)
  map.put("chat_tool_nameless_world_rule", Res.string.chat_tool_nameless_world_rule)
  // Entries from here through chat_tool_plural_world_rule are the 21 plural_ accessors. Each read
  // returns the same cached instance, so calling this function more than once puts identical
  // objects back.
  map.put("chat_tool_plural_arc", Res.string.chat_tool_plural_arc)
  map.put("chat_tool_plural_artifact", Res.string.chat_tool_plural_artifact)
  map.put("chat_tool_plural_chapter", Res.string.chat_tool_plural_chapter)
  map.put("chat_tool_plural_chapter_edit", Res.string.chat_tool_plural_chapter_edit)
  map.put("chat_tool_plural_chapter_text", Res.string.chat_tool_plural_chapter_text)
  map.put("chat_tool_plural_character", Res.string.chat_tool_plural_character)
  map.put("chat_tool_plural_culture", Res.string.chat_tool_plural_culture)
  map.put("chat_tool_plural_draft", Res.string.chat_tool_plural_draft)
  map.put("chat_tool_plural_draft_version", Res.string.chat_tool_plural_draft_version)
  map.put("chat_tool_plural_entity_search", Res.string.chat_tool_plural_entity_search)
  map.put("chat_tool_plural_event", Res.string.chat_tool_plural_event)
  map.put("chat_tool_plural_generic", Res.string.chat_tool_plural_generic)
  map.put("chat_tool_plural_location", Res.string.chat_tool_plural_location)
  map.put("chat_tool_plural_organization", Res.string.chat_tool_plural_organization)
  map.put("chat_tool_plural_proposal", Res.string.chat_tool_plural_proposal)
  map.put("chat_tool_plural_relationship", Res.string.chat_tool_plural_relationship)
  map.put("chat_tool_plural_scene", Res.string.chat_tool_plural_scene)
  map.put("chat_tool_plural_state_change", Res.string.chat_tool_plural_state_change)
  map.put("chat_tool_plural_timeline", Res.string.chat_tool_plural_timeline)
  map.put("chat_tool_plural_volume", Res.string.chat_tool_plural_volume)
  map.put("chat_tool_plural_world_rule", Res.string.chat_tool_plural_world_rule)
  // Reading Res.string.chat_tool_proposal_approved here builds its StringResource if it has not
  // been read before. No .cvr bytes are read at this point, because the item holds only the path,
  // offset and size.
  map.put("chat_tool_proposal_approved", Res.string.chat_tool_proposal_approved)
  map.put("chat_tool_proposal_connection", Res.string.chat_tool_proposal_connection)
  map.put("chat_tool_proposal_none", Res.string.chat_tool_proposal_none)
  map.put("chat_tool_proposal_pending_note", Res.string.chat_tool_proposal_pending_note)
  map.put("chat_tool_proposal_rejected", Res.string.chat_tool_proposal_rejected)
  map.put("chat_tool_proposal_review_world", Res.string.chat_tool_proposal_review_world)
  // Each key appears once in this function, so no put in this call overwrites another put from the
  // same call.
  map.put("chat_tool_ref_ambiguous_label", Res.string.chat_tool_ref_ambiguous_label)
  map.put("chat_tool_ref_none", Res.string.chat_tool_ref_none)
  map.put("chat_tool_ref_not_found_label", Res.string.chat_tool_ref_not_found_label)
  map.put("chat_tool_ref_pick_hint", Res.string.chat_tool_ref_pick_hint)
  map.put("chat_tool_ref_tried_format", Res.string.chat_tool_ref_tried_format)
  map.put("chat_tool_removed_format", Res.string.chat_tool_removed_format)
  map.put("chat_tool_renamed_format", Res.string.chat_tool_renamed_format)
  map.put("chat_tool_resolved_label", Res.string.chat_tool_resolved_label)
  map.put("chat_tool_roster_more_format", Res.string.chat_tool_roster_more_format)
  map.put("chat_tool_roster_named_format", Res.string.chat_tool_roster_named_format)
  // These four lines match the four scope_type_ accessors one to one. Adding an accessor without
  // adding a put line leaves it out of the map, though it can still be reached as a property.
  map.put("chat_tool_scope_type_chapter", Res.string.chat_tool_scope_type_chapter)
  map.put("chat_tool_scope_type_character", Res.string.chat_tool_scope_type_character)
  map.put("chat_tool_scope_type_story", Res.string.chat_tool_scope_type_story)
  map.put("chat_tool_scope_type_volume", Res.string.chat_tool_scope_type_volume)
  map.put("chat_tool_search_alias", Res.string.chat_tool_search_alias)
  // The search_rank_ entries keep the same alphabetical order as their declarations and offsets.
  map.put("chat_tool_search_rank_contains", Res.string.chat_tool_search_rank_contains)
  map.put("chat_tool_search_rank_exact", Res.string.chat_tool_search_rank_exact)
  map.put("chat_tool_search_rank_prefix", Res.string.chat_tool_search_rank_prefix)
  map.put("chat_tool_search_rank_summary", Res.string.chat_tool_search_rank_summary)
  map.put("chat_tool_secret_marker", Res.string.chat_tool_secret_marker)
  map.put("chat_tool_singular_entity_search", Res.string.chat_tool_singular_entity_search)
  map.put("chat_tool_state_anchor_format", Res.string.chat_tool_state_anchor_format)
  map.put("chat_tool_state_continuity_format", Res.string.chat_tool_state_continuity_format)
  // The map keys carry no "string:" prefix. Only the first StringResource argument in the
  // accessors uses that form.
  map.put("chat_tool_state_empty", Res.string.chat_tool_state_empty)
  map.put("chat_tool_state_returns_format", Res.string.chat_tool_state_returns_format)
  map.put("chat_tool_state_returns_nothing_format", Res.string.chat_tool_state_returns_nothing_format)
  map.put("chat_tool_state_reverted_label", Res.string.chat_tool_state_reverted_label)
  // The 17 status_ entries run from here through chat_tool_status_succeeded, line for line with
  // the declarations.
  map.put("chat_tool_status_applied", Res.string.chat_tool_status_applied)
  map.put("chat_tool_status_approved", Res.string.chat_tool_status_approved)
  map.put("chat_tool_status_archived", Res.string.chat_tool_status_archived)
  map.put("chat_tool_status_canon", Res.string.chat_tool_status_canon)
  map.put("chat_tool_status_draft", Res.string.chat_tool_status_draft)
  map.put("chat_tool_status_ended", Res.string.chat_tool_status_ended)
  map.put("chat_tool_status_expired", Res.string.chat_tool_status_expired)
  map.put("chat_tool_status_final", Res.string.chat_tool_status_final)
  map.put("chat_tool_status_in_progress", Res.string.chat_tool_status_in_progress)
  map.put("chat_tool_status_none", Res.string.chat_tool_status_none)
  map.put("chat_tool_status_pending", Res.string.chat_tool_status_pending)
  map.put("chat_tool_status_planned", Res.string.chat_tool_status_planned)
  map.put("chat_tool_status_proposed", Res.string.chat_tool_status_proposed)
  map.put("chat_tool_status_ready", Res.string.chat_tool_status_ready)
  map.put("chat_tool_status_rejected", Res.string.chat_tool_status_rejected)
  map.put("chat_tool_status_reverted", Res.string.chat_tool_status_reverted)
  map.put("chat_tool_status_succeeded", Res.string.chat_tool_status_succeeded)
  // The trace_ entries close the list. Their values are the last four lazies this call forces.
  map.put("chat_tool_trace_key_holds", Res.string.chat_tool_trace_key_holds)
  map.put("chat_tool_trace_key_status", Res.string.chat_tool_trace_key_status)
  map.put("chat_tool_trace_key_story", Res.string.chat_tool_trace_key_story)
  // After this line the map holds all 83 keys from this file, plus whatever the caller had already
  // put in it under other keys.
  map.put("chat_tool_trace_no_answer", Res.string.chat_tool_trace_no_answer)
}

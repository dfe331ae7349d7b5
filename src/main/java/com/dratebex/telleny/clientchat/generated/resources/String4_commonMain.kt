/*
 * String accessors of clientchat (part 4 of the commonMain set).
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
 * Path prefix for every ResourceItem in this file. Each item appends
 * "values/strings.commonMain.cvr" to it, so all 83 accessors point into one file, and changing
 * this constant moves all of them together. It is private, so only the accessors below read it.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-1301524489)
internal val Res.string.chat_tool_field_roles: StringResource by lazy {
      // The block runs only on the first read of Res.string.chat_tool_field_roles. Kotlin's
      // default lazy mode is synchronized, so first reads that race still produce one instance,
      // and every later read returns that same object. Building it only records the id, key and
      // item; no file is opened inside this block.
      StringResource("string:chat_tool_field_roles", "chat_tool_field_roles", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19642, 37),
      ))
    }

@delegate:ResourceContentHash(1684330049)
internal val Res.string.chat_tool_field_rules: StringResource by lazy {
      // The id is always "string:" followed by the key, and the key is the same text the collector
      // at the end uses as its map key. A rename therefore has to change the property name, both
      // strings here and the collector's literal together.
      StringResource("string:chat_tool_field_rules", "chat_tool_field_rules", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19680, 37),
      ))
    }

@delegate:ResourceContentHash(2142183342)
internal val Res.string.chat_tool_field_scale: StringResource by lazy {
      // Items sit back to back with one spare byte between them. chat_tool_field_roles starts at
      // 19642 and is 37 bytes, so it ends before 19679. Byte 19679 is skipped, so
      // chat_tool_field_rules begins at 19680. The same step of 38 gives 19718 here and 19756 for
      // chat_tool_field_scope.
      StringResource("string:chat_tool_field_scale", "chat_tool_field_scale", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19718, 37),
      ))
    }

@delegate:ResourceContentHash(1643650385)
internal val Res.string.chat_tool_field_scope: StringResource by lazy {
      // The qualifier set is empty, and the outer set holds only this one ResourceItem. So there
      // is no other candidate to choose, whatever environment is active. A variant for other
      // qualifiers would need a second item with its own qualifiers, offset and size.
      StringResource("string:chat_tool_field_scope", "chat_tool_field_scope", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19756, 37),
      ))
    }

@delegate:ResourceContentHash(1646009621)
internal val Res.string.chat_tool_field_significance: StringResource by lazy {
      // Sizes vary per entry, so no offset can be computed from a fixed stride. This item is 52
      // bytes, so the next accessor's offset is 19794 + 52 + 1 = 19847.
      StringResource("string:chat_tool_field_significance", "chat_tool_field_significance", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19794, 52),
      ))
    }

@delegate:ResourceContentHash(-471396331)
internal val Res.string.chat_tool_field_skin_tone: StringResource by lazy {
      // 19847 + 45 + 1 = 19893, which is the offset chat_tool_field_status uses. When one entry in
      // the cvr file changes length, the offset of every entry after it shifts too. These numbers
      // must be refreshed together with the file, not edited one at a time.
      StringResource("string:chat_tool_field_skin_tone", "chat_tool_field_skin_tone", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19847, 45),
      ))
    }

@delegate:ResourceContentHash(710379518)
internal val Res.string.chat_tool_field_status: StringResource by lazy {
      // The property is internal, so any code in this module can read
      // Res.string.chat_tool_field_status, while other modules cannot see it.
      StringResource("string:chat_tool_field_status", "chat_tool_field_status", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19893, 38),
      ))
    }

@delegate:ResourceContentHash(-32161999)
internal val Res.string.chat_tool_field_structure: StringResource by lazy {
      // In the range used here, offsets rise in the same alphabetical order as the keys: status at
      // 19893, structure at 19932, style_notes at 19978.
      StringResource("string:chat_tool_field_structure", "chat_tool_field_structure", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19932, 45),
      ))
    }

@delegate:ResourceContentHash(-1196698487)
internal val Res.string.chat_tool_field_style_notes: StringResource by lazy {
      StringResource("string:chat_tool_field_style_notes", "chat_tool_field_style_notes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19978, 51),
      ))
    }

@delegate:ResourceContentHash(1041058359)
internal val Res.string.chat_tool_field_synopsis: StringResource by lazy {
      // chat_tool_field_synopsis covers 20030 through 20073 (44 bytes). The separator byte at
      // 20074 puts chat_tool_field_taboos at 20075.
      StringResource("string:chat_tool_field_synopsis", "chat_tool_field_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20030, 44),
      ))
    }

@delegate:ResourceContentHash(-1568783941)
internal val Res.string.chat_tool_field_taboos: StringResource by lazy {
      // chat_tool_field_taboos is 38 bytes from 20075, so its last byte is 20112. 20113 is the
      // separator, and chat_tool_field_target_word_count starts at 20114.
      StringResource("string:chat_tool_field_taboos", "chat_tool_field_taboos", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20075, 38),
      ))
    }

@delegate:ResourceContentHash(-1967337732)
internal val Res.string.chat_tool_field_target_word_count: StringResource by lazy {
      // At 61 bytes this ties for the largest item in this file. The next offset still follows the
      // one-byte rule: 20114 + 61 + 1 = 20176.
      StringResource("string:chat_tool_field_target_word_count", "chat_tool_field_target_word_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20114, 61),
      ))
    }

@delegate:ResourceContentHash(-1482866979)
internal val Res.string.chat_tool_field_temperament: StringResource by lazy {
      StringResource("string:chat_tool_field_temperament", "chat_tool_field_temperament", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20176, 51),
      ))
    }

@delegate:ResourceContentHash(-1665268611)
internal val Res.string.chat_tool_field_theme: StringResource by lazy {
      StringResource("string:chat_tool_field_theme", "chat_tool_field_theme", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20228, 37),
      ))
    }

@delegate:ResourceContentHash(-438692139)
internal val Res.string.chat_tool_field_time_span: StringResource by lazy {
      StringResource("string:chat_tool_field_time_span", "chat_tool_field_time_span", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20266, 45),
      ))
    }

@delegate:ResourceContentHash(1459304158)
internal val Res.string.chat_tool_field_traits: StringResource by lazy {
      // chat_tool_field_traits and chat_tool_field_values are both 38 bytes, so they start exactly
      // 39 bytes apart, at 20312 and 20351.
      StringResource("string:chat_tool_field_traits", "chat_tool_field_traits", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20312, 38),
      ))
    }

@delegate:ResourceContentHash(-189174323)
internal val Res.string.chat_tool_field_values: StringResource by lazy {
      StringResource("string:chat_tool_field_values", "chat_tool_field_values", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20351, 38),
      ))
    }

@delegate:ResourceContentHash(1854361912)
internal val Res.string.chat_tool_field_visibility: StringResource by lazy {
      // 20390 + 50 + 1 = 20441, the start of chat_tool_field_voice.
      StringResource("string:chat_tool_field_visibility", "chat_tool_field_visibility", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20390, 50),
      ))
    }

@delegate:ResourceContentHash(570718833)
internal val Res.string.chat_tool_field_voice: StringResource by lazy {
      StringResource("string:chat_tool_field_voice", "chat_tool_field_voice", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20441, 37),
      ))
    }

@delegate:ResourceContentHash(1686596212)
internal val Res.string.chat_tool_field_word_count: StringResource by lazy {
      // This is the last chat_tool_field_ entry and ends before 20479 + 50 = 20529.
      // chat_tool_gender_arc takes 20530, so the change of key prefix leaves no larger gap than
      // the one between any two neighbours.
      StringResource("string:chat_tool_field_word_count", "chat_tool_field_word_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20479, 50),
      ))
    }

@delegate:ResourceContentHash(-1798092926)
internal val Res.string.chat_tool_gender_arc: StringResource by lazy {
      // chat_tool_gender_arc is 32 bytes, while chat_tool_label_arc below is 31. Each size is a
      // literal copied for its own entry; nothing in this file derives it from the key.
      StringResource("string:chat_tool_gender_arc", "chat_tool_gender_arc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20530, 32),
      ))
    }

@delegate:ResourceContentHash(1602687228)
internal val Res.string.chat_tool_gender_artifact: StringResource by lazy {
      StringResource("string:chat_tool_gender_artifact", "chat_tool_gender_artifact", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20563, 37),
      ))
    }

@delegate:ResourceContentHash(-2016716569)
internal val Res.string.chat_tool_gender_chapter: StringResource by lazy {
      StringResource("string:chat_tool_gender_chapter", "chat_tool_gender_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20601, 36),
      ))
    }

@delegate:ResourceContentHash(-1459533870)
internal val Res.string.chat_tool_gender_chapter_edit: StringResource by lazy {
      // A key that extends another key, such as chat_tool_gender_chapter_edit after
      // chat_tool_gender_chapter, is a separate entry with its own line. 20601 + 36 + 1 = 20638 is
      // where this one starts.
      StringResource("string:chat_tool_gender_chapter_edit", "chat_tool_gender_chapter_edit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20638, 41),
      ))
    }

@delegate:ResourceContentHash(-631083377)
internal val Res.string.chat_tool_gender_chapter_text: StringResource by lazy {
      StringResource("string:chat_tool_gender_chapter_text", "chat_tool_gender_chapter_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20680, 41),
      ))
    }

@delegate:ResourceContentHash(-843066677)
internal val Res.string.chat_tool_gender_character: StringResource by lazy {
      StringResource("string:chat_tool_gender_character", "chat_tool_gender_character", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20722, 38),
      ))
    }

@delegate:ResourceContentHash(-385534938)
internal val Res.string.chat_tool_gender_culture: StringResource by lazy {
      // The culture suffix appears under three prefixes in this file, with sizes 36, 43 and 54.
      // Each has its own accessor, item and map key, so changing one leaves the other two
      // untouched.
      StringResource("string:chat_tool_gender_culture", "chat_tool_gender_culture", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20761, 36),
      ))
    }

@delegate:ResourceContentHash(1314975955)
internal val Res.string.chat_tool_gender_draft: StringResource by lazy {
      StringResource("string:chat_tool_gender_draft", "chat_tool_gender_draft", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20798, 34),
      ))
    }

@delegate:ResourceContentHash(-576605478)
internal val Res.string.chat_tool_gender_draft_version: StringResource by lazy {
      // chat_tool_gender_draft starts at 20798 and is 34 bytes. Add the separator byte, and this
      // entry begins at 20833.
      StringResource("string:chat_tool_gender_draft_version", "chat_tool_gender_draft_version", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20833, 42),
      ))
    }

@delegate:ResourceContentHash(1988234443)
internal val Res.string.chat_tool_gender_entity: StringResource by lazy {
      StringResource("string:chat_tool_gender_entity", "chat_tool_gender_entity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20876, 35),
      ))
    }

@delegate:ResourceContentHash(623154128)
internal val Res.string.chat_tool_gender_entity_search: StringResource by lazy {
      StringResource("string:chat_tool_gender_entity_search", "chat_tool_gender_entity_search", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20912, 42),
      ))
    }

@delegate:ResourceContentHash(-630019206)
internal val Res.string.chat_tool_gender_event: StringResource by lazy {
      StringResource("string:chat_tool_gender_event", "chat_tool_gender_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20955, 34),
      ))
    }

@delegate:ResourceContentHash(-840094471)
internal val Res.string.chat_tool_gender_location: StringResource by lazy {
      StringResource("string:chat_tool_gender_location", "chat_tool_gender_location", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20990, 37),
      ))
    }

@delegate:ResourceContentHash(2125346413)
internal val Res.string.chat_tool_gender_memory: StringResource by lazy {
      StringResource("string:chat_tool_gender_memory", "chat_tool_gender_memory", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21028, 35),
      ))
    }

@delegate:ResourceContentHash(567123899)
internal val Res.string.chat_tool_gender_organization: StringResource by lazy {
      StringResource("string:chat_tool_gender_organization", "chat_tool_gender_organization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21064, 41),
      ))
    }

@delegate:ResourceContentHash(730390492)
internal val Res.string.chat_tool_gender_proposal: StringResource by lazy {
      StringResource("string:chat_tool_gender_proposal", "chat_tool_gender_proposal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21106, 37),
      ))
    }

@delegate:ResourceContentHash(-1014763050)
internal val Res.string.chat_tool_gender_relationship: StringResource by lazy {
      StringResource("string:chat_tool_gender_relationship", "chat_tool_gender_relationship", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21144, 41),
      ))
    }

@delegate:ResourceContentHash(466218184)
internal val Res.string.chat_tool_gender_scene: StringResource by lazy {
      StringResource("string:chat_tool_gender_scene", "chat_tool_gender_scene", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21186, 34),
      ))
    }

@delegate:ResourceContentHash(-1114058576)
internal val Res.string.chat_tool_gender_state_change: StringResource by lazy {
      StringResource("string:chat_tool_gender_state_change", "chat_tool_gender_state_change", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21221, 41),
      ))
    }

@delegate:ResourceContentHash(1103663503)
internal val Res.string.chat_tool_gender_story_context: StringResource by lazy {
      // 21263 + 42 + 1 = 21306, the offset of chat_tool_gender_timeline.
      StringResource("string:chat_tool_gender_story_context", "chat_tool_gender_story_context", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21263, 42),
      ))
    }

@delegate:ResourceContentHash(-812978195)
internal val Res.string.chat_tool_gender_timeline: StringResource by lazy {
      StringResource("string:chat_tool_gender_timeline", "chat_tool_gender_timeline", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21306, 37),
      ))
    }

@delegate:ResourceContentHash(-168201228)
internal val Res.string.chat_tool_gender_volume: StringResource by lazy {
      StringResource("string:chat_tool_gender_volume", "chat_tool_gender_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21344, 35),
      ))
    }

@delegate:ResourceContentHash(-1529673115)
internal val Res.string.chat_tool_gender_world_rule: StringResource by lazy {
      // chat_tool_gender_world_rule ends before 21380 + 39 = 21419, and chat_tool_header_draft
      // opens at 21420. So the gender entries fill one unbroken stretch from 20530 to 21418.
      StringResource("string:chat_tool_gender_world_rule", "chat_tool_gender_world_rule", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21380, 39),
      ))
    }

@delegate:ResourceContentHash(420578833)
internal val Res.string.chat_tool_header_draft: StringResource by lazy {
      // chat_tool_header_draft (38 bytes) and chat_tool_label_draft (37 bytes) are distinct keys
      // with distinct lines. The key alone decides which of them a caller gets.
      StringResource("string:chat_tool_header_draft", "chat_tool_header_draft", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21420, 38),
      ))
    }

@delegate:ResourceContentHash(-592595546)
internal val Res.string.chat_tool_header_interaction: StringResource by lazy {
      StringResource("string:chat_tool_header_interaction", "chat_tool_header_interaction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21459, 48),
      ))
    }

@delegate:ResourceContentHash(1275229387)
internal val Res.string.chat_tool_index_chapter_format: StringResource by lazy {
      // The two index entries sit side by side. 21508 + 54 + 1 = 21563 is the start of
      // chat_tool_index_volume_format, which is 53 bytes and so ends before 21616.
      StringResource("string:chat_tool_index_chapter_format", "chat_tool_index_chapter_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21508, 54),
      ))
    }

@delegate:ResourceContentHash(-2144239715)
internal val Res.string.chat_tool_index_volume_format: StringResource by lazy {
      StringResource("string:chat_tool_index_volume_format", "chat_tool_index_volume_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21563, 53),
      ))
    }

@delegate:ResourceContentHash(1899761095)
internal val Res.string.chat_tool_label_arc: StringResource by lazy {
      // At 31 bytes this is the smallest item in the file. chat_tool_label_artifact follows at
      // 21617 + 31 + 1 = 21649.
      StringResource("string:chat_tool_label_arc", "chat_tool_label_arc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21617, 31),
      ))
    }

@delegate:ResourceContentHash(49105931)
internal val Res.string.chat_tool_label_artifact: StringResource by lazy {
      StringResource("string:chat_tool_label_artifact", "chat_tool_label_artifact", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21649, 44),
      ))
    }

@delegate:ResourceContentHash(256254345)
internal val Res.string.chat_tool_label_chapter: StringResource by lazy {
      StringResource("string:chat_tool_label_chapter", "chat_tool_label_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21694, 43),
      ))
    }

@delegate:ResourceContentHash(-623297909)
internal val Res.string.chat_tool_label_chapter_edit: StringResource by lazy {
      StringResource("string:chat_tool_label_chapter_edit", "chat_tool_label_chapter_edit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21738, 52),
      ))
    }

@delegate:ResourceContentHash(-1215248574)
internal val Res.string.chat_tool_label_chapter_prose: StringResource by lazy {
      // 21791 + 57 + 1 = 21849, the start of chat_tool_label_chapter_text.
      StringResource("string:chat_tool_label_chapter_prose", "chat_tool_label_chapter_prose", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21791, 57),
      ))
    }

@delegate:ResourceContentHash(-2063136821)
internal val Res.string.chat_tool_label_chapter_text: StringResource by lazy {
      StringResource("string:chat_tool_label_chapter_text", "chat_tool_label_chapter_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21849, 48),
      ))
    }

@delegate:ResourceContentHash(931915714)
internal val Res.string.chat_tool_label_chapter_version: StringResource by lazy {
      // This entry is 59 bytes at 21898, so chat_tool_label_character lands at 21898 + 59 + 1 =
      // 21958.
      StringResource("string:chat_tool_label_chapter_version", "chat_tool_label_chapter_version", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21898, 59),
      ))
    }

@delegate:ResourceContentHash(-1749511138)
internal val Res.string.chat_tool_label_character: StringResource by lazy {
      StringResource("string:chat_tool_label_character", "chat_tool_label_character", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21958, 45),
      ))
    }

@delegate:ResourceContentHash(1690506359)
internal val Res.string.chat_tool_label_chronology: StringResource by lazy {
      StringResource("string:chat_tool_label_chronology", "chat_tool_label_chronology", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22004, 50),
      ))
    }

@delegate:ResourceContentHash(1700735073)
internal val Res.string.chat_tool_label_culture: StringResource by lazy {
      StringResource("string:chat_tool_label_culture", "chat_tool_label_culture", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22055, 43),
      ))
    }

@delegate:ResourceContentHash(722430085)
internal val Res.string.chat_tool_label_draft: StringResource by lazy {
      StringResource("string:chat_tool_label_draft", "chat_tool_label_draft", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22099, 37),
      ))
    }

@delegate:ResourceContentHash(-1953037184)
internal val Res.string.chat_tool_label_draft_version: StringResource by lazy {
      // 22137 + 57 + 1 = 22195, where chat_tool_label_entity begins.
      StringResource("string:chat_tool_label_draft_version", "chat_tool_label_draft_version", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22137, 57),
      ))
    }

@delegate:ResourceContentHash(-1349636419)
internal val Res.string.chat_tool_label_entity: StringResource by lazy {
      StringResource("string:chat_tool_label_entity", "chat_tool_label_entity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22195, 38),
      ))
    }

@delegate:ResourceContentHash(1805706717)
internal val Res.string.chat_tool_label_entity_lookup: StringResource by lazy {
      // chat_tool_label_entity_lookup and chat_tool_label_entity_search are both 57 bytes. Equal
      // sizes do not collide, because each has its own offset: 22234 + 57 + 1 = 22292.
      StringResource("string:chat_tool_label_entity_lookup", "chat_tool_label_entity_lookup", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22234, 57),
      ))
    }

@delegate:ResourceContentHash(-855899964)
internal val Res.string.chat_tool_label_entity_search: StringResource by lazy {
      StringResource("string:chat_tool_label_entity_search", "chat_tool_label_entity_search", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22292, 57),
      ))
    }

@delegate:ResourceContentHash(-153962840)
internal val Res.string.chat_tool_label_event: StringResource by lazy {
      StringResource("string:chat_tool_label_event", "chat_tool_label_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22350, 37),
      ))
    }

@delegate:ResourceContentHash(-438654229)
internal val Res.string.chat_tool_label_location: StringResource by lazy {
      StringResource("string:chat_tool_label_location", "chat_tool_label_location", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22388, 44),
      ))
    }

@delegate:ResourceContentHash(406398050)
internal val Res.string.chat_tool_label_memory: StringResource by lazy {
      StringResource("string:chat_tool_label_memory", "chat_tool_label_memory", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22433, 38),
      ))
    }

@delegate:ResourceContentHash(-203685357)
internal val Res.string.chat_tool_label_organization: StringResource by lazy {
      StringResource("string:chat_tool_label_organization", "chat_tool_label_organization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22472, 52),
      ))
    }

@delegate:ResourceContentHash(-1335825764)
internal val Res.string.chat_tool_label_proposal: StringResource by lazy {
      StringResource("string:chat_tool_label_proposal", "chat_tool_label_proposal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22525, 44),
      ))
    }

@delegate:ResourceContentHash(1319764308)
internal val Res.string.chat_tool_label_prose_edit: StringResource by lazy {
      StringResource("string:chat_tool_label_prose_edit", "chat_tool_label_prose_edit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22570, 50),
      ))
    }

@delegate:ResourceContentHash(273223622)
internal val Res.string.chat_tool_label_relationship: StringResource by lazy {
      // 22621 + 52 + 1 = 22674, the offset of chat_tool_label_scene.
      StringResource("string:chat_tool_label_relationship", "chat_tool_label_relationship", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22621, 52),
      ))
    }

@delegate:ResourceContentHash(-1779879628)
internal val Res.string.chat_tool_label_scene: StringResource by lazy {
      StringResource("string:chat_tool_label_scene", "chat_tool_label_scene", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22674, 37),
      ))
    }

@delegate:ResourceContentHash(-338915779)
internal val Res.string.chat_tool_label_state_change: StringResource by lazy {
      StringResource("string:chat_tool_label_state_change", "chat_tool_label_state_change", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22712, 52),
      ))
    }

@delegate:ResourceContentHash(1906618313)
internal val Res.string.chat_tool_label_story_context: StringResource by lazy {
      StringResource("string:chat_tool_label_story_context", "chat_tool_label_story_context", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22765, 57),
      ))
    }

@delegate:ResourceContentHash(542465670)
internal val Res.string.chat_tool_label_timeline: StringResource by lazy {
      StringResource("string:chat_tool_label_timeline", "chat_tool_label_timeline", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22823, 44),
      ))
    }

@delegate:ResourceContentHash(2131657547)
internal val Res.string.chat_tool_label_volume: StringResource by lazy {
      StringResource("string:chat_tool_label_volume", "chat_tool_label_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22868, 38),
      ))
    }

@delegate:ResourceContentHash(2020650488)
internal val Res.string.chat_tool_label_world_proposal: StringResource by lazy {
      // chat_tool_label_world_proposal covers 22907 through 22964. The separator at 22965 puts
      // chat_tool_label_world_rule at 22966.
      StringResource("string:chat_tool_label_world_proposal", "chat_tool_label_world_proposal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22907, 58),
      ))
    }

@delegate:ResourceContentHash(-475764621)
internal val Res.string.chat_tool_label_world_rule: StringResource by lazy {
      StringResource("string:chat_tool_label_world_rule", "chat_tool_label_world_rule", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22966, 50),
      ))
    }

@delegate:ResourceContentHash(364225974)
internal val Res.string.chat_tool_label_world_state: StringResource by lazy {
      // This is the last label item and ends before 23017 + 51 = 23068. The nameless entries start
      // right after the separator, at 23069.
      StringResource("string:chat_tool_label_world_state", "chat_tool_label_world_state", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23017, 51),
      ))
    }

@delegate:ResourceContentHash(127069819)
internal val Res.string.chat_tool_nameless_arc: StringResource by lazy {
      StringResource("string:chat_tool_nameless_arc", "chat_tool_nameless_arc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23069, 46),
      ))
    }

@delegate:ResourceContentHash(1595848395)
internal val Res.string.chat_tool_nameless_artifact: StringResource by lazy {
      StringResource("string:chat_tool_nameless_artifact", "chat_tool_nameless_artifact", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23116, 59),
      ))
    }

@delegate:ResourceContentHash(858931645)
internal val Res.string.chat_tool_nameless_chapter: StringResource by lazy {
      // 23176 + 58 + 1 = 23235, where chat_tool_nameless_character starts.
      StringResource("string:chat_tool_nameless_chapter", "chat_tool_nameless_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23176, 58),
      ))
    }

@delegate:ResourceContentHash(-1312342062)
internal val Res.string.chat_tool_nameless_character: StringResource by lazy {
      StringResource("string:chat_tool_nameless_character", "chat_tool_nameless_character", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23235, 60),
      ))
    }

@delegate:ResourceContentHash(-94439070)
internal val Res.string.chat_tool_nameless_continuity: StringResource by lazy {
      // At 61 bytes this ties with chat_tool_field_target_word_count as the largest here. 23296 +
      // 61 + 1 = 23358 gives the offset of the final accessor.
      StringResource("string:chat_tool_nameless_continuity", "chat_tool_nameless_continuity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23296, 61),
      ))
    }

@delegate:ResourceContentHash(-408428011)
internal val Res.string.chat_tool_nameless_culture: StringResource by lazy {
      // This is the last item and ends before 23358 + 54 = 23412. The items in this file cover
      // bytes 19642 through 23411 of the cvr file, with exactly one separator byte between each
      // neighbouring pair.
      StringResource("string:chat_tool_nameless_culture", "chat_tool_nameless_culture", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23358, 54),
      ))
    }

/**
 * Fills the map the caller passes in and returns nothing; the caller owns the map, and this
 * function only writes to it. Each Res.string read used as an argument runs that property's lazy
 * block, so after one call all 83 StringResource objects exist. MutableMap.put replaces the value
 * under a key that is already present. Calling this twice, or on a map that already holds some of
 * these keys, therefore leaves one entry per key instead of failing.
 */
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // Map keys are string literals, not read from the StringResource's key field. They stay equal to
  // the resource keys only as long as both are edited together.
  map.put("chat_tool_field_roles", Res.string.chat_tool_field_roles)
  map.put("chat_tool_field_rules", Res.string.chat_tool_field_rules)
  map.put("chat_tool_field_scale", Res.string.chat_tool_field_scale)
  map.put("chat_tool_field_scope", Res.string.chat_tool_field_scope)
  map.put("chat_tool_field_significance", Res.string.chat_tool_field_significance)
  map.put("chat_tool_field_skin_tone", Res.string.chat_tool_field_skin_tone)
  map.put("chat_tool_field_status", Res.string.chat_tool_field_status)
  map.put("chat_tool_field_structure", Res.string.chat_tool_field_structure)
  map.put("chat_tool_field_style_notes", Res.string.chat_tool_field_style_notes)
  map.put("chat_tool_field_synopsis", Res.string.chat_tool_field_synopsis)
  map.put("chat_tool_field_taboos", Res.string.chat_tool_field_taboos)
  map.put("chat_tool_field_target_word_count", Res.string.chat_tool_field_target_word_count)
  map.put("chat_tool_field_temperament", Res.string.chat_tool_field_temperament)
  map.put("chat_tool_field_theme", Res.string.chat_tool_field_theme)
  map.put("chat_tool_field_time_span", Res.string.chat_tool_field_time_span)
  map.put("chat_tool_field_traits", Res.string.chat_tool_field_traits)
  map.put("chat_tool_field_values", Res.string.chat_tool_field_values)
  map.put("chat_tool_field_visibility", Res.string.chat_tool_field_visibility)
  map.put("chat_tool_field_voice", Res.string.chat_tool_field_voice)
  map.put("chat_tool_field_word_count", Res.string.chat_tool_field_word_count)
  // The chat_tool_gender_ puts begin here, in the same order as the accessors above. An
  // insertion-ordered map, such as the LinkedHashMap behind mutableMapOf, yields its entries in
  // this same order.
  map.put("chat_tool_gender_arc", Res.string.chat_tool_gender_arc)
  map.put("chat_tool_gender_artifact", Res.string.chat_tool_gender_artifact)
  map.put("chat_tool_gender_chapter", Res.string.chat_tool_gender_chapter)
  map.put("chat_tool_gender_chapter_edit", Res.string.chat_tool_gender_chapter_edit)
  map.put("chat_tool_gender_chapter_text", Res.string.chat_tool_gender_chapter_text)
  map.put("chat_tool_gender_character", Res.string.chat_tool_gender_character)
  map.put("chat_tool_gender_culture", Res.string.chat_tool_gender_culture)
  map.put("chat_tool_gender_draft", Res.string.chat_tool_gender_draft)
  map.put("chat_tool_gender_draft_version", Res.string.chat_tool_gender_draft_version)
  map.put("chat_tool_gender_entity", Res.string.chat_tool_gender_entity)
  map.put("chat_tool_gender_entity_search", Res.string.chat_tool_gender_entity_search)
  map.put("chat_tool_gender_event", Res.string.chat_tool_gender_event)
  map.put("chat_tool_gender_location", Res.string.chat_tool_gender_location)
  map.put("chat_tool_gender_memory", Res.string.chat_tool_gender_memory)
  map.put("chat_tool_gender_organization", Res.string.chat_tool_gender_organization)
  map.put("chat_tool_gender_proposal", Res.string.chat_tool_gender_proposal)
  map.put("chat_tool_gender_relationship", Res.string.chat_tool_gender_relationship)
  map.put("chat_tool_gender_scene", Res.string.chat_tool_gender_scene)
  map.put("chat_tool_gender_state_change", Res.string.chat_tool_gender_state_change)
  map.put("chat_tool_gender_story_context", Res.string.chat_tool_gender_story_context)
  map.put("chat_tool_gender_timeline", Res.string.chat_tool_gender_timeline)
  map.put("chat_tool_gender_volume", Res.string.chat_tool_gender_volume)
  map.put("chat_tool_gender_world_rule", Res.string.chat_tool_gender_world_rule)
  map.put("chat_tool_header_draft", Res.string.chat_tool_header_draft)
  map.put("chat_tool_header_interaction", Res.string.chat_tool_header_interaction)
  map.put("chat_tool_index_chapter_format", Res.string.chat_tool_index_chapter_format)
  map.put("chat_tool_index_volume_format", Res.string.chat_tool_index_volume_format)
  // Each value stored is the instance the lazy delegate cached. A map value and a later read of
  // the same Res.string property are therefore the same object by identity.
  map.put("chat_tool_label_arc", Res.string.chat_tool_label_arc)
  map.put("chat_tool_label_artifact", Res.string.chat_tool_label_artifact)
  map.put("chat_tool_label_chapter", Res.string.chat_tool_label_chapter)
  map.put("chat_tool_label_chapter_edit", Res.string.chat_tool_label_chapter_edit)
  map.put("chat_tool_label_chapter_prose", Res.string.chat_tool_label_chapter_prose)
  map.put("chat_tool_label_chapter_text", Res.string.chat_tool_label_chapter_text)
  map.put("chat_tool_label_chapter_version", Res.string.chat_tool_label_chapter_version)
  map.put("chat_tool_label_character", Res.string.chat_tool_label_character)
  map.put("chat_tool_label_chronology", Res.string.chat_tool_label_chronology)
  map.put("chat_tool_label_culture", Res.string.chat_tool_label_culture)
  map.put("chat_tool_label_draft", Res.string.chat_tool_label_draft)
  map.put("chat_tool_label_draft_version", Res.string.chat_tool_label_draft_version)
  map.put("chat_tool_label_entity", Res.string.chat_tool_label_entity)
  map.put("chat_tool_label_entity_lookup", Res.string.chat_tool_label_entity_lookup)
  map.put("chat_tool_label_entity_search", Res.string.chat_tool_label_entity_search)
  map.put("chat_tool_label_event", Res.string.chat_tool_label_event)
  map.put("chat_tool_label_location", Res.string.chat_tool_label_location)
  map.put("chat_tool_label_memory", Res.string.chat_tool_label_memory)
  map.put("chat_tool_label_organization", Res.string.chat_tool_label_organization)
  map.put("chat_tool_label_proposal", Res.string.chat_tool_label_proposal)
  map.put("chat_tool_label_prose_edit", Res.string.chat_tool_label_prose_edit)
  map.put("chat_tool_label_relationship", Res.string.chat_tool_label_relationship)
  map.put("chat_tool_label_scene", Res.string.chat_tool_label_scene)
  map.put("chat_tool_label_state_change", Res.string.chat_tool_label_state_change)
  map.put("chat_tool_label_story_context", Res.string.chat_tool_label_story_context)
  map.put("chat_tool_label_timeline", Res.string.chat_tool_label_timeline)
  map.put("chat_tool_label_volume", Res.string.chat_tool_label_volume)
  map.put("chat_tool_label_world_proposal", Res.string.chat_tool_label_world_proposal)
  map.put("chat_tool_label_world_rule", Res.string.chat_tool_label_world_rule)
  map.put("chat_tool_label_world_state", Res.string.chat_tool_label_world_state)
  // The nameless puts follow the label ones, matching the ascending offsets of their items.
  map.put("chat_tool_nameless_arc", Res.string.chat_tool_nameless_arc)
  map.put("chat_tool_nameless_artifact", Res.string.chat_tool_nameless_artifact)
  map.put("chat_tool_nameless_chapter", Res.string.chat_tool_nameless_chapter)
  map.put("chat_tool_nameless_character", Res.string.chat_tool_nameless_character)
  map.put("chat_tool_nameless_continuity", Res.string.chat_tool_nameless_continuity)
  // This is the last of the 83 puts. An accessor added above without a matching put here still
  // works as a property, but it is left out of any map this function fills.
  map.put("chat_tool_nameless_culture", Res.string.chat_tool_nameless_culture)
}

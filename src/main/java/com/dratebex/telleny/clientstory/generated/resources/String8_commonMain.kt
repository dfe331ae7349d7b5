/*
 * String accessors of clientstory (part 8 of the commonMain set).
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
 * MD is the directory prefix shared by every item path. Joined with
 * "values/strings.commonMain.cvr" it gives
 * "composeResources/com.dratebex.telleny.clientstory.generated.resources/values/strings.commonMain.cvr".
 * Because it is a private const, it is visible only in this file and the compiler inlines it.
 * Moving the cvr file means changing this one string, but every byte offset below must still match
 * the file's contents.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(1444635645)
internal val Res.string.world_record_show_label: StringResource by lazy {
      // The first argument is the key with a "string:" prefix, and the second is the bare key that
      // the collector files it under. The item reads 39 bytes from offset 41851, that is bytes
      // 41851 through 41889. The next entry starts at 41891, so byte 41890 is the line break
      // between the two lines and belongs to neither. The empty qualifier set ties this item to no
      // language or other qualifier, and as the only item it serves every configuration.
      StringResource("string:world_record_show_label", "world_record_show_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41851, 39),
      ))
    }

/**
 * The offsets chain from one entry to the next as offset plus size plus one. Here 41851 + 39 + 1 =
 * 41891 gives this start, and 41891 + 63 + 1 = 41955 gives the next. Entries run in ascending key
 * order and the offsets rise with them. Inserting, removing or lengthening one line of the cvr
 * file therefore shifts the offset of every accessor after it.
 */
@delegate:ResourceContentHash(-491279521)
internal val Res.string.world_record_something_new_subtitle: StringResource by lazy {
      StringResource("string:world_record_something_new_subtitle", "world_record_something_new_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41891, 63),
      ))
    }

/**
 * This range is bytes 41955 through 41996, 42 bytes, ending one byte before the 41998 used by the
 * next accessor. Reading this property only builds the descriptor; no bytes are read from the cvr
 * file here. Loading and decoding happen later, when the library resolves the StringResource, for
 * example through stringResource or getString.
 */
@delegate:ResourceContentHash(-1058262702)
internal val Res.string.world_record_status_veiled: StringResource by lazy {
      StringResource("string:world_record_status_veiled", "world_record_status_veiled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41955, 42),
      ))
    }

/**
 * The range is 41998 + 54 = 42052 exclusive, so the last byte read is 42051. If this slice were
 * one byte too long, it would take in the line break and spill into the next line. If it were one
 * byte too short, it would cut the final character of the encoded text. Either way the stored text
 * no longer decodes as intended.
 */
@delegate:ResourceContentHash(1952327433)
internal val Res.string.world_record_status_world_line: StringResource by lazy {
      StringResource("string:world_record_status_world_line", "world_record_status_world_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41998, 54),
      ))
    }

/**
 * The "_format" suffix is only part of the key. Whether the text takes format arguments depends on
 * the stored text, not on this code, and this descriptor has the same shape as a plain label. Its
 * 80 bytes at 42053 end at 42132, and 42133 is the separator before 42134.
 */
@delegate:ResourceContentHash(1232314621)
internal val Res.string.world_record_tablet_unfilled_many_format: StringResource by lazy {
      StringResource("string:world_record_tablet_unfilled_many_format", "world_record_tablet_unfilled_many_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42053, 80),
      ))
    }

/**
 * This "_one" entry and the "_many_format" entry above are two independent StringResource objects
 * with their own ranges (42134/68 and 42053/80). They are not a plural resource, and nothing in
 * this file chooses between them by a count.
 */
@delegate:ResourceContentHash(-903616243)
internal val Res.string.world_record_tablet_unfilled_one: StringResource by lazy {
      StringResource("string:world_record_tablet_unfilled_one", "world_record_tablet_unfilled_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42134, 68),
      ))
    }

/**
 * At 86 bytes, this is the largest slice in the world_record_ group. Sizes are byte counts of the
 * stored line, not character counts of the decoded text, so they cannot be compared directly with
 * how long the shown string is.
 */
@delegate:ResourceContentHash(-280642660)
internal val Res.string.world_record_tag_in_chat_gloss: StringResource by lazy {
      StringResource("string:world_record_tag_in_chat_gloss", "world_record_tag_in_chat_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42203, 86),
      ))
    }

@delegate:ResourceContentHash(-1563858502)
internal val Res.string.world_record_tag_in_chat_label: StringResource by lazy {
      StringResource("string:world_record_tag_in_chat_label", "world_record_tag_in_chat_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42290, 58),
      ))
    }

/**
 * The range is 42349 through 42390, and 42349 + 42 + 1 = 42392 is where the next accessor's slice
 * starts.
 */
@delegate:ResourceContentHash(1115281840)
internal val Res.string.world_record_this_fallback: StringResource by lazy {
      StringResource("string:world_record_this_fallback", "world_record_this_fallback", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42349, 42),
      ))
    }

/**
 * This is another many/one pair kept as separate accessors. This one covers 42392–42460 and its
 * "_one" partner covers 42462–42514. Any count-based choice between them has to happen wherever
 * they are used.
 */
@delegate:ResourceContentHash(-1482512829)
internal val Res.string.world_record_thread_count_many_format: StringResource by lazy {
      StringResource("string:world_record_thread_count_many_format", "world_record_thread_count_many_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42392, 69),
      ))
    }

@delegate:ResourceContentHash(293837454)
internal val Res.string.world_record_thread_count_one: StringResource by lazy {
      StringResource("string:world_record_thread_count_one", "world_record_thread_count_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42462, 53),
      ))
    }

/**
 * This is one of the shortest slices here at 40 bytes (42516–42555); only world_record_show_label
 * is shorter, at 39. Short sizes do not change the rule: the item still names a single line by
 * offset and size.
 */
@delegate:ResourceContentHash(1982911248)
internal val Res.string.world_record_unnamed: StringResource by lazy {
      StringResource("string:world_record_unnamed", "world_record_unnamed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42516, 40),
      ))
    }

/**
 * The range is 42557 + 51 = 42608 exclusive, and the separator byte 42608 comes just before
 * usage_empty_note at 42609.
 */
@delegate:ResourceContentHash(241729805)
internal val Res.string.world_record_updated_format: StringResource by lazy {
      StringResource("string:world_record_updated_format", "world_record_updated_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42557, 51),
      ))
    }

/**
 * The three usage notes (empty, error, loading) are consecutive lines at 42609, 42687 and 42769.
 * Each is a separate lazy descriptor, so reading one does not build the other two.
 */
@delegate:ResourceContentHash(-971982890)
internal val Res.string.world_record_usage_empty_note: StringResource by lazy {
      StringResource("string:world_record_usage_empty_note", "world_record_usage_empty_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42609, 77),
      ))
    }

@delegate:ResourceContentHash(5975759)
internal val Res.string.world_record_usage_error_note: StringResource by lazy {
      StringResource("string:world_record_usage_error_note", "world_record_usage_error_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42687, 81),
      ))
    }

@delegate:ResourceContentHash(1129608777)
internal val Res.string.world_record_usage_loading_note: StringResource by lazy {
      StringResource("string:world_record_usage_loading_note", "world_record_usage_loading_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42769, 55),
      ))
    }

/**
 * The range is 42825 through 42900. As with the other "_many_format" keys, any argument this text
 * expects is fixed by the stored line, and nothing here checks it.
 */
@delegate:ResourceContentHash(-1669140385)
internal val Res.string.world_record_used_in_chapter_many_format: StringResource by lazy {
      StringResource("string:world_record_used_in_chapter_many_format", "world_record_used_in_chapter_many_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42825, 76),
      ))
    }

@delegate:ResourceContentHash(597963050)
internal val Res.string.world_record_used_in_chapter_one: StringResource by lazy {
      StringResource("string:world_record_used_in_chapter_one", "world_record_used_in_chapter_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42902, 64),
      ))
    }

/**
 * This is the last world_record_ entry, at 42967 for 49 bytes. 42967 + 49 + 1 = 43017 is where the
 * world_state_ keys begin. The chain does not restart between key groups, because all of them
 * share one cvr file.
 */
@delegate:ResourceContentHash(-1537855698)
internal val Res.string.world_record_your_own_section: StringResource by lazy {
      StringResource("string:world_record_your_own_section", "world_record_your_own_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42967, 49),
      ))
    }

/**
 * The three anchor kinds (chapter, event, volume) sit at 43017, 43069 and 43115. They appear in
 * alphabetical key order, which is also the order of their lines in the file.
 */
@delegate:ResourceContentHash(-601254961)
internal val Res.string.world_state_anchor_kind_chapter: StringResource by lazy {
      StringResource("string:world_state_anchor_kind_chapter", "world_state_anchor_kind_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43017, 51),
      ))
    }

@delegate:ResourceContentHash(585661230)
internal val Res.string.world_state_anchor_kind_event: StringResource by lazy {
      StringResource("string:world_state_anchor_kind_event", "world_state_anchor_kind_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43069, 45),
      ))
    }

@delegate:ResourceContentHash(-1957918007)
internal val Res.string.world_state_anchor_kind_volume: StringResource by lazy {
      StringResource("string:world_state_anchor_kind_volume", "world_state_anchor_kind_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43115, 46),
      ))
    }

/**
 * Most story_bible fields come as gloss, hint and label entries, each its own accessor and its own
 * line. They appear in that order because the keys are sorted alphabetically, and the offsets
 * follow the same order. This gloss covers 43162–43230.
 */
@delegate:ResourceContentHash(108096620)
internal val Res.string.world_story_bible_genre_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_genre_gloss", "world_story_bible_genre_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43162, 69),
      ))
    }

@delegate:ResourceContentHash(-1468596490)
internal val Res.string.world_story_bible_genre_hint: StringResource by lazy {
      StringResource("string:world_story_bible_genre_hint", "world_story_bible_genre_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43232, 68),
      ))
    }

@delegate:ResourceContentHash(-1175119222)
internal val Res.string.world_story_bible_genre_label: StringResource by lazy {
      StringResource("string:world_story_bible_genre_label", "world_story_bible_genre_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43301, 45),
      ))
    }

/**
 * The range is 43347 through 43438, 92 bytes, the longest slice in the story_bible language
 * triple; hint (59) and label (52) follow at 43440 and 43500.
 */
@delegate:ResourceContentHash(-1658377357)
internal val Res.string.world_story_bible_language_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_language_gloss", "world_story_bible_language_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43347, 92),
      ))
    }

@delegate:ResourceContentHash(47021371)
internal val Res.string.world_story_bible_language_hint: StringResource by lazy {
      StringResource("string:world_story_bible_language_hint", "world_story_bible_language_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43440, 59),
      ))
    }

@delegate:ResourceContentHash(1876934289)
internal val Res.string.world_story_bible_language_label: StringResource by lazy {
      StringResource("string:world_story_bible_language_label", "world_story_bible_language_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43500, 52),
      ))
    }

/**
 * Logline has only a gloss and a label here, so its offsets go straight from the gloss at 43553
 * (83 bytes) to the label at 43637. There is no hint line in between.
 */
@delegate:ResourceContentHash(144389856)
internal val Res.string.world_story_bible_logline_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_logline_gloss", "world_story_bible_logline_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43553, 83),
      ))
    }

@delegate:ResourceContentHash(-615267381)
internal val Res.string.world_story_bible_logline_label: StringResource by lazy {
      StringResource("string:world_story_bible_logline_label", "world_story_bible_logline_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43637, 51),
      ))
    }

@delegate:ResourceContentHash(-158247626)
internal val Res.string.world_story_bible_pacing_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_pacing_gloss", "world_story_bible_pacing_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43689, 74),
      ))
    }

@delegate:ResourceContentHash(-326750113)
internal val Res.string.world_story_bible_pacing_hint: StringResource by lazy {
      StringResource("string:world_story_bible_pacing_hint", "world_story_bible_pacing_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43764, 81),
      ))
    }

@delegate:ResourceContentHash(1857782417)
internal val Res.string.world_story_bible_pacing_label: StringResource by lazy {
      StringResource("string:world_story_bible_pacing_label", "world_story_bible_pacing_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43846, 46),
      ))
    }

@delegate:ResourceContentHash(-1074186718)
internal val Res.string.world_story_bible_plot_outline_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_plot_outline_gloss", "world_story_bible_plot_outline_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43893, 96),
      ))
    }

/**
 * At 103 bytes this is the first slice in the file to pass 100. The arithmetic is the same: 43990
 * + 103 = 44093 is the separator, and the label starts at 44094.
 */
@delegate:ResourceContentHash(-1335893005)
internal val Res.string.world_story_bible_plot_outline_hint: StringResource by lazy {
      StringResource("string:world_story_bible_plot_outline_hint", "world_story_bible_plot_outline_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43990, 103),
      ))
    }

@delegate:ResourceContentHash(1411384189)
internal val Res.string.world_story_bible_plot_outline_label: StringResource by lazy {
      StringResource("string:world_story_bible_plot_outline_label", "world_story_bible_plot_outline_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44094, 60),
      ))
    }

@delegate:ResourceContentHash(182698112)
internal val Res.string.world_story_bible_pov_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_pov_gloss", "world_story_bible_pov_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44155, 87),
      ))
    }

@delegate:ResourceContentHash(1958468515)
internal val Res.string.world_story_bible_pov_hint: StringResource by lazy {
      StringResource("string:world_story_bible_pov_hint", "world_story_bible_pov_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44243, 78),
      ))
    }

@delegate:ResourceContentHash(-262423077)
internal val Res.string.world_story_bible_pov_label: StringResource by lazy {
      StringResource("string:world_story_bible_pov_label", "world_story_bible_pov_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44322, 55),
      ))
    }

/**
 * The setting triple spans 44378 through 44611, with gloss, hint and label at 44378, 44470 and
 * 44561. Each slice ends one byte before the next one starts.
 */
@delegate:ResourceContentHash(-1579639557)
internal val Res.string.world_story_bible_setting_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_setting_gloss", "world_story_bible_setting_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44378, 91),
      ))
    }

@delegate:ResourceContentHash(1592870972)
internal val Res.string.world_story_bible_setting_hint: StringResource by lazy {
      StringResource("string:world_story_bible_setting_hint", "world_story_bible_setting_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44470, 90),
      ))
    }

@delegate:ResourceContentHash(1955670502)
internal val Res.string.world_story_bible_setting_label: StringResource by lazy {
      StringResource("string:world_story_bible_setting_label", "world_story_bible_setting_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44561, 51),
      ))
    }

@delegate:ResourceContentHash(1978616817)
internal val Res.string.world_story_bible_stakes_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_stakes_gloss", "world_story_bible_stakes_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44613, 82),
      ))
    }

/**
 * The range is 44696 through 44800, 105 bytes, the longest hint in the story_bible group.
 */
@delegate:ResourceContentHash(-657148980)
internal val Res.string.world_story_bible_stakes_hint: StringResource by lazy {
      StringResource("string:world_story_bible_stakes_hint", "world_story_bible_stakes_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44696, 105),
      ))
    }

@delegate:ResourceContentHash(2013269708)
internal val Res.string.world_story_bible_stakes_label: StringResource by lazy {
      StringResource("string:world_story_bible_stakes_label", "world_story_bible_stakes_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44802, 46),
      ))
    }

@delegate:ResourceContentHash(-731104565)
internal val Res.string.world_story_bible_status_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_status_gloss", "world_story_bible_status_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44849, 74),
      ))
    }

@delegate:ResourceContentHash(488689784)
internal val Res.string.world_story_bible_status_hint: StringResource by lazy {
      StringResource("string:world_story_bible_status_hint", "world_story_bible_status_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44924, 65),
      ))
    }

@delegate:ResourceContentHash(-878019930)
internal val Res.string.world_story_bible_status_label: StringResource by lazy {
      StringResource("string:world_story_bible_status_label", "world_story_bible_status_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44990, 46),
      ))
    }

/**
 * Summary has full and partial variants as two independent accessors at 45037 (50 bytes) and 45088
 * (73 bytes). Deciding which one to show happens outside this file.
 */
@delegate:ResourceContentHash(-156817804)
internal val Res.string.world_story_bible_summary_full: StringResource by lazy {
      StringResource("string:world_story_bible_summary_full", "world_story_bible_summary_full", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45037, 50),
      ))
    }

@delegate:ResourceContentHash(1522849500)
internal val Res.string.world_story_bible_summary_partial: StringResource by lazy {
      StringResource("string:world_story_bible_summary_partial", "world_story_bible_summary_partial", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45088, 73),
      ))
    }

/**
 * The range is 45162 through 45248. The target_audience gloss, hint and label stay consecutive at
 * 45162, 45250 and 45325.
 */
@delegate:ResourceContentHash(-1502994786)
internal val Res.string.world_story_bible_target_audience_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_target_audience_gloss", "world_story_bible_target_audience_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45162, 87),
      ))
    }

@delegate:ResourceContentHash(357097495)
internal val Res.string.world_story_bible_target_audience_hint: StringResource by lazy {
      StringResource("string:world_story_bible_target_audience_hint", "world_story_bible_target_audience_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45250, 74),
      ))
    }

@delegate:ResourceContentHash(-571445511)
internal val Res.string.world_story_bible_target_audience_label: StringResource by lazy {
      StringResource("string:world_story_bible_target_audience_label", "world_story_bible_target_audience_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45325, 59),
      ))
    }

@delegate:ResourceContentHash(720165072)
internal val Res.string.world_story_bible_tense_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_tense_gloss", "world_story_bible_tense_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45385, 69),
      ))
    }

@delegate:ResourceContentHash(-71456462)
internal val Res.string.world_story_bible_tense_hint: StringResource by lazy {
      StringResource("string:world_story_bible_tense_hint", "world_story_bible_tense_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45455, 52),
      ))
    }

@delegate:ResourceContentHash(-563050770)
internal val Res.string.world_story_bible_tense_label: StringResource by lazy {
      StringResource("string:world_story_bible_tense_label", "world_story_bible_tense_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45508, 45),
      ))
    }

@delegate:ResourceContentHash(-883765471)
internal val Res.string.world_story_bible_theme_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_theme_gloss", "world_story_bible_theme_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45554, 77),
      ))
    }

@delegate:ResourceContentHash(422963191)
internal val Res.string.world_story_bible_theme_hint: StringResource by lazy {
      StringResource("string:world_story_bible_theme_hint", "world_story_bible_theme_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45632, 92),
      ))
    }

@delegate:ResourceContentHash(2127985983)
internal val Res.string.world_story_bible_theme_label: StringResource by lazy {
      StringResource("string:world_story_bible_theme_label", "world_story_bible_theme_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45725, 45),
      ))
    }

/**
 * The tone triple is the last story_bible group. Its label ends at 45924 + 44 = 45968 exclusive,
 * which leaves 45969 for the example synopsis.
 */
@delegate:ResourceContentHash(-165159741)
internal val Res.string.world_story_bible_tone_gloss: StringResource by lazy {
      StringResource("string:world_story_bible_tone_gloss", "world_story_bible_tone_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45771, 72),
      ))
    }

@delegate:ResourceContentHash(-1272664292)
internal val Res.string.world_story_bible_tone_hint: StringResource by lazy {
      StringResource("string:world_story_bible_tone_hint", "world_story_bible_tone_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45844, 79),
      ))
    }

@delegate:ResourceContentHash(-1448377170)
internal val Res.string.world_story_bible_tone_label: StringResource by lazy {
      StringResource("string:world_story_bible_tone_label", "world_story_bible_tone_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45924, 44),
      ))
    }

/**
 * At 143 bytes (45969–46111) this is the largest slice in the file. A larger size only means a
 * longer line to read, and the descriptor has the same shape as every other entry.
 */
@delegate:ResourceContentHash(-1737052482)
internal val Res.string.world_story_example_ledger_synopsis: StringResource by lazy {
      StringResource("string:world_story_example_ledger_synopsis", "world_story_example_ledger_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45969, 143),
      ))
    }

/**
 * The range is 46113 through 46219. The identity entries (synopsis gloss and label, title gloss,
 * label and placeholder) run consecutively from here to 46472.
 */
@delegate:ResourceContentHash(1245232231)
internal val Res.string.world_story_identity_synopsis_gloss: StringResource by lazy {
      StringResource("string:world_story_identity_synopsis_gloss", "world_story_identity_synopsis_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46113, 107),
      ))
    }

@delegate:ResourceContentHash(489403525)
internal val Res.string.world_story_identity_synopsis_label: StringResource by lazy {
      StringResource("string:world_story_identity_synopsis_label", "world_story_identity_synopsis_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46221, 55),
      ))
    }

@delegate:ResourceContentHash(-31989367)
internal val Res.string.world_story_identity_title_gloss: StringResource by lazy {
      StringResource("string:world_story_identity_title_gloss", "world_story_identity_title_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46277, 76),
      ))
    }

@delegate:ResourceContentHash(-791645017)
internal val Res.string.world_story_identity_title_label: StringResource by lazy {
      StringResource("string:world_story_identity_title_label", "world_story_identity_title_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46354, 48),
      ))
    }

/**
 * The range is 46403 + 70 = 46473 exclusive, and 46474 starts the notes entries.
 */
@delegate:ResourceContentHash(1985940953)
internal val Res.string.world_story_identity_title_placeholder: StringResource by lazy {
      StringResource("string:world_story_identity_title_placeholder", "world_story_identity_title_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46403, 70),
      ))
    }

@delegate:ResourceContentHash(367549739)
internal val Res.string.world_story_notes_add_button: StringResource by lazy {
      StringResource("string:world_story_notes_add_button", "world_story_notes_add_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46474, 48),
      ))
    }

/**
 * The notes gloss comes in empty, many and one variants at 46523, 46577 and 46630. These are three
 * separate StringResource objects, and nothing here selects among them by a count of notes.
 */
@delegate:ResourceContentHash(-1538241269)
internal val Res.string.world_story_notes_gloss_empty: StringResource by lazy {
      StringResource("string:world_story_notes_gloss_empty", "world_story_notes_gloss_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46523, 53),
      ))
    }

@delegate:ResourceContentHash(600462834)
internal val Res.string.world_story_notes_gloss_many: StringResource by lazy {
      StringResource("string:world_story_notes_gloss_many", "world_story_notes_gloss_many", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46577, 52),
      ))
    }

@delegate:ResourceContentHash(-329727270)
internal val Res.string.world_story_notes_gloss_one: StringResource by lazy {
      StringResource("string:world_story_notes_gloss_one", "world_story_notes_gloss_one", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46630, 43),
      ))
    }

/**
 * The range is 46674 through 46792, 119 bytes, the second largest slice in the file after the
 * example synopsis.
 */
@delegate:ResourceContentHash(278700984)
internal val Res.string.world_story_notes_intro: StringResource by lazy {
      StringResource("string:world_story_notes_intro", "world_story_notes_intro", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46674, 119),
      ))
    }

@delegate:ResourceContentHash(1890056933)
internal val Res.string.world_story_notes_key_gloss: StringResource by lazy {
      StringResource("string:world_story_notes_key_gloss", "world_story_notes_key_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46794, 71),
      ))
    }

@delegate:ResourceContentHash(373224128)
internal val Res.string.world_story_notes_key_label: StringResource by lazy {
      StringResource("string:world_story_notes_key_label", "world_story_notes_key_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46866, 43),
      ))
    }

@delegate:ResourceContentHash(-1550965082)
internal val Res.string.world_story_notes_key_placeholder: StringResource by lazy {
      StringResource("string:world_story_notes_key_placeholder", "world_story_notes_key_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46910, 65),
      ))
    }

@delegate:ResourceContentHash(1071132147)
internal val Res.string.world_story_notes_section_add: StringResource by lazy {
      StringResource("string:world_story_notes_section_add", "world_story_notes_section_add", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46976, 53),
      ))
    }

/**
 * This is the last range in the file, bytes 47030 through 47085, since 47030 + 56 = 47086
 * exclusive.
 */
@delegate:ResourceContentHash(975286852)
internal val Res.string.world_story_notes_section_filled: StringResource by lazy {
      StringResource("string:world_story_notes_section_filled", "world_story_notes_section_filled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47030, 56),
      ))
    }

/**
 * The collector takes a map owned by the caller and adds one entry per accessor above, 78 in all,
 * and returns nothing. Each right-hand side reads a lazy property, so one call builds every
 * descriptor in the file. map.put replaces any value already stored under the same key, so the
 * caller's map keeps the last value written for a key.
 */
internal fun _collectCommonMainString8Resources(map: MutableMap<String, StringResource>) {
  // The map key is the bare key, the same string passed as the second StringResource argument, not
  // the "string:"-prefixed first argument. A lookup by key therefore returns the same instance as
  // reading the property directly.
  map.put("world_record_show_label", Res.string.world_record_show_label)
  map.put("world_record_something_new_subtitle", Res.string.world_record_something_new_subtitle)
  map.put("world_record_status_veiled", Res.string.world_record_status_veiled)
  map.put("world_record_status_world_line", Res.string.world_record_status_world_line)
  map.put("world_record_tablet_unfilled_many_format", Res.string.world_record_tablet_unfilled_many_format)
  map.put("world_record_tablet_unfilled_one", Res.string.world_record_tablet_unfilled_one)
  map.put("world_record_tag_in_chat_gloss", Res.string.world_record_tag_in_chat_gloss)
  map.put("world_record_tag_in_chat_label", Res.string.world_record_tag_in_chat_label)
  map.put("world_record_this_fallback", Res.string.world_record_this_fallback)
  map.put("world_record_thread_count_many_format", Res.string.world_record_thread_count_many_format)
  map.put("world_record_thread_count_one", Res.string.world_record_thread_count_one)
  map.put("world_record_unnamed", Res.string.world_record_unnamed)
  map.put("world_record_updated_format", Res.string.world_record_updated_format)
  map.put("world_record_usage_empty_note", Res.string.world_record_usage_empty_note)
  map.put("world_record_usage_error_note", Res.string.world_record_usage_error_note)
  map.put("world_record_usage_loading_note", Res.string.world_record_usage_loading_note)
  map.put("world_record_used_in_chapter_many_format", Res.string.world_record_used_in_chapter_many_format)
  map.put("world_record_used_in_chapter_one", Res.string.world_record_used_in_chapter_one)
  map.put("world_record_your_own_section", Res.string.world_record_your_own_section)
  // The world_state_ entries follow the world_record_ entries in the same alphabetical order as
  // the accessors. Insertion order has no effect on lookups by key.
  map.put("world_state_anchor_kind_chapter", Res.string.world_state_anchor_kind_chapter)
  map.put("world_state_anchor_kind_event", Res.string.world_state_anchor_kind_event)
  map.put("world_state_anchor_kind_volume", Res.string.world_state_anchor_kind_volume)
  map.put("world_story_bible_genre_gloss", Res.string.world_story_bible_genre_gloss)
  map.put("world_story_bible_genre_hint", Res.string.world_story_bible_genre_hint)
  map.put("world_story_bible_genre_label", Res.string.world_story_bible_genre_label)
  map.put("world_story_bible_language_gloss", Res.string.world_story_bible_language_gloss)
  map.put("world_story_bible_language_hint", Res.string.world_story_bible_language_hint)
  map.put("world_story_bible_language_label", Res.string.world_story_bible_language_label)
  map.put("world_story_bible_logline_gloss", Res.string.world_story_bible_logline_gloss)
  map.put("world_story_bible_logline_label", Res.string.world_story_bible_logline_label)
  map.put("world_story_bible_pacing_gloss", Res.string.world_story_bible_pacing_gloss)
  map.put("world_story_bible_pacing_hint", Res.string.world_story_bible_pacing_hint)
  map.put("world_story_bible_pacing_label", Res.string.world_story_bible_pacing_label)
  map.put("world_story_bible_plot_outline_gloss", Res.string.world_story_bible_plot_outline_gloss)
  map.put("world_story_bible_plot_outline_hint", Res.string.world_story_bible_plot_outline_hint)
  map.put("world_story_bible_plot_outline_label", Res.string.world_story_bible_plot_outline_label)
  map.put("world_story_bible_pov_gloss", Res.string.world_story_bible_pov_gloss)
  map.put("world_story_bible_pov_hint", Res.string.world_story_bible_pov_hint)
  map.put("world_story_bible_pov_label", Res.string.world_story_bible_pov_label)
  map.put("world_story_bible_setting_gloss", Res.string.world_story_bible_setting_gloss)
  map.put("world_story_bible_setting_hint", Res.string.world_story_bible_setting_hint)
  map.put("world_story_bible_setting_label", Res.string.world_story_bible_setting_label)
  map.put("world_story_bible_stakes_gloss", Res.string.world_story_bible_stakes_gloss)
  map.put("world_story_bible_stakes_hint", Res.string.world_story_bible_stakes_hint)
  map.put("world_story_bible_stakes_label", Res.string.world_story_bible_stakes_label)
  map.put("world_story_bible_status_gloss", Res.string.world_story_bible_status_gloss)
  map.put("world_story_bible_status_hint", Res.string.world_story_bible_status_hint)
  map.put("world_story_bible_status_label", Res.string.world_story_bible_status_label)
  // Both summary variants are filed under their own keys, so a caller looking up by key can fetch
  // either one without going through the Res.string property.
  map.put("world_story_bible_summary_full", Res.string.world_story_bible_summary_full)
  map.put("world_story_bible_summary_partial", Res.string.world_story_bible_summary_partial)
  map.put("world_story_bible_target_audience_gloss", Res.string.world_story_bible_target_audience_gloss)
  map.put("world_story_bible_target_audience_hint", Res.string.world_story_bible_target_audience_hint)
  map.put("world_story_bible_target_audience_label", Res.string.world_story_bible_target_audience_label)
  map.put("world_story_bible_tense_gloss", Res.string.world_story_bible_tense_gloss)
  map.put("world_story_bible_tense_hint", Res.string.world_story_bible_tense_hint)
  map.put("world_story_bible_tense_label", Res.string.world_story_bible_tense_label)
  map.put("world_story_bible_theme_gloss", Res.string.world_story_bible_theme_gloss)
  map.put("world_story_bible_theme_hint", Res.string.world_story_bible_theme_hint)
  map.put("world_story_bible_theme_label", Res.string.world_story_bible_theme_label)
  map.put("world_story_bible_tone_gloss", Res.string.world_story_bible_tone_gloss)
  map.put("world_story_bible_tone_hint", Res.string.world_story_bible_tone_hint)
  map.put("world_story_bible_tone_label", Res.string.world_story_bible_tone_label)
  map.put("world_story_example_ledger_synopsis", Res.string.world_story_example_ledger_synopsis)
  map.put("world_story_identity_synopsis_gloss", Res.string.world_story_identity_synopsis_gloss)
  map.put("world_story_identity_synopsis_label", Res.string.world_story_identity_synopsis_label)
  map.put("world_story_identity_title_gloss", Res.string.world_story_identity_title_gloss)
  map.put("world_story_identity_title_label", Res.string.world_story_identity_title_label)
  map.put("world_story_identity_title_placeholder", Res.string.world_story_identity_title_placeholder)
  map.put("world_story_notes_add_button", Res.string.world_story_notes_add_button)
  map.put("world_story_notes_gloss_empty", Res.string.world_story_notes_gloss_empty)
  map.put("world_story_notes_gloss_many", Res.string.world_story_notes_gloss_many)
  map.put("world_story_notes_gloss_one", Res.string.world_story_notes_gloss_one)
  map.put("world_story_notes_intro", Res.string.world_story_notes_intro)
  map.put("world_story_notes_key_gloss", Res.string.world_story_notes_key_gloss)
  map.put("world_story_notes_key_label", Res.string.world_story_notes_key_label)
  map.put("world_story_notes_key_placeholder", Res.string.world_story_notes_key_placeholder)
  map.put("world_story_notes_section_add", Res.string.world_story_notes_section_add)
  // This is the last put. After it returns, the map holds every key from this file alongside
  // whatever the caller had already placed in it.
  map.put("world_story_notes_section_filled", Res.string.world_story_notes_section_filled)
}

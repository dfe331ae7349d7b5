/*
 * String accessors of clientstory (part 0 of the commonMain set).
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
 * Path prefix shared by every item below. It ends in a slash because each template appends
 * "values/strings.commonMain.cvr" straight after it, giving
 * "composeResources/com.dratebex.telleny.clientstory.generated.resources/values/strings.commonMain.cvr".
 * Dropping the slash would merge the folder name into "values" and point every accessor at a path
 * that names no folder. As a private const it is visible only in this file and is fixed at compile
 * time.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(2027131314)
internal val Res.string.dashboard_cancel: StringResource by lazy {
      // The id is the key with "string:" in front, and the key repeats the property name word for
      // word. The collector at the end files this object under that key. The text spans bytes 10
      // through 41: offset 10 plus size 32 makes 42, an exclusive end.
      StringResource("string:dashboard_cancel", "dashboard_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 32),
      ))
    }

/**
 * Offsets advance by the previous size plus one. Here 10 + 32 + 1 = 43, so exactly one byte
 * separates neighbouring entries. That spacing holds for every pair in this file, down to
 * world_canvas_drawing, whose span ends at 5398 + 52 = 5450.
 */
@delegate:ResourceContentHash(1584070985)
internal val Res.string.world_appearance_back_to_drawing_gloss: StringResource by lazy {
      // This item covers bytes 43 through 152, since 43 + 110 = 153. Sizes in this file run from
      // 32 bytes (dashboard_cancel) up to 113 bytes
      // (world_appearance_routing_words_as_lines_gloss).
      StringResource("string:world_appearance_back_to_drawing_gloss", "world_appearance_back_to_drawing_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43, 110),
      ))
    }

/**
 * The accessors appear in ascending key order by plain character comparison, and their offsets
 * rise in the same order. A key placed between two others would therefore push every later offset
 * up by its size plus one to keep the one-byte spacing.
 */
@delegate:ResourceContentHash(1473320228)
internal val Res.string.world_appearance_back_to_drawing_label: StringResource by lazy {
      // Worked span: 154 + 66 = 220. Byte 220 is the separator, and the next entry begins at 221.
      StringResource("string:world_appearance_back_to_drawing_label", "world_appearance_back_to_drawing_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 154, 66),
      ))
    }

/**
 * 221 = 154 + 66 + 1. With size 95 this entry ends before 316, and the next begins at 317.
 */
@delegate:ResourceContentHash(-597012682)
internal val Res.string.world_appearance_bible_subtitle: StringResource by lazy {
      StringResource("string:world_appearance_bible_subtitle", "world_appearance_bible_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 221, 95),
      ))
    }

/**
 * The title and subtitle pair are separate accessors with separate byte ranges. No two items in
 * this file overlap, so changing one entry's size never moves the start of an earlier one.
 */
@delegate:ResourceContentHash(-1598271897)
internal val Res.string.world_appearance_bible_title: StringResource by lazy {
      // Span 317 through 368: 317 + 52 = 369, and the separator at 369 puts the next offset at
      // 370.
      StringResource("string:world_appearance_bible_title", "world_appearance_bible_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 317, 52),
      ))
    }

/**
 * 370 + 105 = 475. The next entry starts at 476, which again confirms the size-plus-one step.
 */
@delegate:ResourceContentHash(1279559613)
internal val Res.string.world_appearance_connections_note: StringResource by lazy {
      StringResource("string:world_appearance_connections_note", "world_appearance_connections_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 370, 105),
      ))
    }

/**
 * 476 + 101 + 1 = 578, which is exactly the offset of world_appearance_connections_title below.
 */
@delegate:ResourceContentHash(-335681833)
internal val Res.string.world_appearance_connections_subtitle: StringResource by lazy {
      StringResource("string:world_appearance_connections_subtitle", "world_appearance_connections_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 476, 101),
      ))
    }

/**
 * The connections title, subtitle and note are three independent accessors. Reading one does not
 * initialize the others, because each has its own lazy delegate.
 */
@delegate:ResourceContentHash(-720961434)
internal val Res.string.world_appearance_connections_title: StringResource by lazy {
      StringResource("string:world_appearance_connections_title", "world_appearance_connections_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 578, 66),
      ))
    }

/**
 * The gloss sorts before the label because 'g' comes before 'l', and the offsets follow that
 * order: 645 here, then 645 + 88 + 1 = 734 for the label.
 */
@delegate:ResourceContentHash(1608495542)
internal val Res.string.world_appearance_drafting_grid_gloss: StringResource by lazy {
      StringResource("string:world_appearance_drafting_grid_gloss", "world_appearance_drafting_grid_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 645, 88),
      ))
    }

/**
 * 734 + 64 = 798. The separator is byte 798, and world_appearance_forget starts at 799.
 */
@delegate:ResourceContentHash(848838305)
internal val Res.string.world_appearance_drafting_grid_label: StringResource by lazy {
      StringResource("string:world_appearance_drafting_grid_label", "world_appearance_drafting_grid_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 734, 64),
      ))
    }

/**
 * At 39 bytes this is one of the shorter entries; it covers 799 through 837, and the next offset
 * is 839.
 */
@delegate:ResourceContentHash(689795662)
internal val Res.string.world_appearance_forget: StringResource by lazy {
      StringResource("string:world_appearance_forget", "world_appearance_forget", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 799, 39),
      ))
    }

/**
 * 839 + 84 + 1 = 924, which is where world_appearance_image_too_large begins.
 */
@delegate:ResourceContentHash(-1873174850)
internal val Res.string.world_appearance_image_gloss: StringResource by lazy {
      StringResource("string:world_appearance_image_gloss", "world_appearance_image_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 839, 84),
      ))
    }

/**
 * The image entries (too_large, unreadable, unsupported, upload_failed) sit at offsets 924, 997,
 * 1079 and 1166. Each step is the previous size plus one: 924 + 72 + 1 = 997.
 */
@delegate:ResourceContentHash(-1337041032)
internal val Res.string.world_appearance_image_too_large: StringResource by lazy {
      StringResource("string:world_appearance_image_too_large", "world_appearance_image_too_large", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 924, 72),
      ))
    }

/**
 * 997 + 81 + 1 = 1079.
 */
@delegate:ResourceContentHash(1585709832)
internal val Res.string.world_appearance_image_unreadable: StringResource by lazy {
      StringResource("string:world_appearance_image_unreadable", "world_appearance_image_unreadable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 997, 81),
      ))
    }

/**
 * 1079 + 86 + 1 = 1166.
 */
@delegate:ResourceContentHash(1970743732)
internal val Res.string.world_appearance_image_unsupported: StringResource by lazy {
      StringResource("string:world_appearance_image_unsupported", "world_appearance_image_unsupported", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1079, 86),
      ))
    }

/**
 * 1166 + 88 + 1 = 1255, the offset of world_appearance_minimap_gloss.
 */
@delegate:ResourceContentHash(-1679380732)
internal val Res.string.world_appearance_image_upload_failed: StringResource by lazy {
      StringResource("string:world_appearance_image_upload_failed", "world_appearance_image_upload_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1166, 88),
      ))
    }

/**
 * 1255 + 90 + 1 = 1346.
 */
@delegate:ResourceContentHash(-1834482965)
internal val Res.string.world_appearance_minimap_gloss: StringResource by lazy {
      StringResource("string:world_appearance_minimap_gloss", "world_appearance_minimap_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1255, 90),
      ))
    }

/**
 * 1346 + 50 + 1 = 1397. Here too the gloss precedes the label in both key order and byte order.
 */
@delegate:ResourceContentHash(-1245799226)
internal val Res.string.world_appearance_minimap_label: StringResource by lazy {
      StringResource("string:world_appearance_minimap_label", "world_appearance_minimap_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1346, 50),
      ))
    }

/**
 * 'h' sorts before 'l', so the hint entry comes before the label entry: 1397 + 68 + 1 = 1466.
 */
@delegate:ResourceContentHash(-1351156117)
internal val Res.string.world_appearance_name_this_view_hint: StringResource by lazy {
      StringResource("string:world_appearance_name_this_view_hint", "world_appearance_name_this_view_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1397, 68),
      ))
    }

@delegate:ResourceContentHash(-226112287)
internal val Res.string.world_appearance_name_this_view_label: StringResource by lazy {
      StringResource("string:world_appearance_name_this_view_label", "world_appearance_name_this_view_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1466, 65),
      ))
    }

/**
 * The subtitle sorts before the title, so it takes the lower offset: 1532, then 1532 + 79 + 1 =
 * 1612.
 */
@delegate:ResourceContentHash(1548825912)
internal val Res.string.world_appearance_notes_subtitle: StringResource by lazy {
      StringResource("string:world_appearance_notes_subtitle", "world_appearance_notes_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1532, 79),
      ))
    }

/**
 * 1612 + 44 = 1656 is the separator, and the next entry begins at 1657.
 */
@delegate:ResourceContentHash(-1027643409)
internal val Res.string.world_appearance_notes_title: StringResource by lazy {
      StringResource("string:world_appearance_notes_title", "world_appearance_notes_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1612, 44),
      ))
    }

/**
 * 1657 + 61 + 1 = 1719.
 */
@delegate:ResourceContentHash(1032219271)
internal val Res.string.world_appearance_on_the_paper_section: StringResource by lazy {
      StringResource("string:world_appearance_on_the_paper_section", "world_appearance_on_the_paper_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1657, 61),
      ))
    }

@delegate:ResourceContentHash(781056724)
internal val Res.string.world_appearance_picture_section: StringResource by lazy {
      StringResource("string:world_appearance_picture_section", "world_appearance_picture_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1719, 52),
      ))
    }

/**
 * The three presentation entries run feminine, masculine, neutral at 1772, 1831 and 1891. For
 * example, 1772 + 58 + 1 = 1831.
 */
@delegate:ResourceContentHash(-881575574)
internal val Res.string.world_appearance_presentation_feminine: StringResource by lazy {
      StringResource("string:world_appearance_presentation_feminine", "world_appearance_presentation_feminine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1772, 58),
      ))
    }

@delegate:ResourceContentHash(-1956466137)
internal val Res.string.world_appearance_presentation_masculine: StringResource by lazy {
      StringResource("string:world_appearance_presentation_masculine", "world_appearance_presentation_masculine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1831, 59),
      ))
    }

/**
 * 1891 + 57 + 1 = 1949, which is where world_appearance_reads_note starts.
 */
@delegate:ResourceContentHash(1820620333)
internal val Res.string.world_appearance_presentation_neutral: StringResource by lazy {
      StringResource("string:world_appearance_presentation_neutral", "world_appearance_presentation_neutral", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1891, 57),
      ))
    }

/**
 * 1949 + 107 + 1 = 2057.
 */
@delegate:ResourceContentHash(1116184373)
internal val Res.string.world_appearance_reads_note: StringResource by lazy {
      StringResource("string:world_appearance_reads_note", "world_appearance_reads_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1949, 107),
      ))
    }

@delegate:ResourceContentHash(1273511427)
internal val Res.string.world_appearance_reads_section: StringResource by lazy {
      StringResource("string:world_appearance_reads_section", "world_appearance_reads_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2057, 50),
      ))
    }

/**
 * 2108 + 52 + 1 = 2161.
 */
@delegate:ResourceContentHash(-2015471892)
internal val Res.string.world_appearance_remember_it: StringResource by lazy {
      StringResource("string:world_appearance_remember_it", "world_appearance_remember_it", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2108, 52),
      ))
    }

@delegate:ResourceContentHash(500207756)
internal val Res.string.world_appearance_replace_image: StringResource by lazy {
      StringResource("string:world_appearance_replace_image", "world_appearance_replace_image", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2161, 58),
      ))
    }

/**
 * 2220 + 86 + 1 = 2307.
 */
@delegate:ResourceContentHash(-53025160)
internal val Res.string.world_appearance_room_subtitle: StringResource by lazy {
      StringResource("string:world_appearance_room_subtitle", "world_appearance_room_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2220, 86),
      ))
    }

@delegate:ResourceContentHash(1363389087)
internal val Res.string.world_appearance_room_title: StringResource by lazy {
      StringResource("string:world_appearance_room_title", "world_appearance_room_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2307, 55),
      ))
    }

/**
 * The routing entries run as gloss and label pairs from 2363 to 4241, in the order arcs, curved,
 * gateways, lanes, right_angles, rounded_corners, shared_paths, straight, stubs, tapered,
 * words_as_lines.
 */
@delegate:ResourceContentHash(-771931226)
internal val Res.string.world_appearance_routing_arcs_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_arcs_gloss", "world_appearance_routing_arcs_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2363, 71),
      ))
    }

/**
 * 2435 + 55 + 1 = 2491.
 */
@delegate:ResourceContentHash(-1027593983)
internal val Res.string.world_appearance_routing_arcs_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_arcs_label", "world_appearance_routing_arcs_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2435, 55),
      ))
    }

@delegate:ResourceContentHash(1792942272)
internal val Res.string.world_appearance_routing_curved_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_curved_gloss", "world_appearance_routing_curved_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2491, 101),
      ))
    }

/**
 * 2593 + 61 + 1 = 2655.
 */
@delegate:ResourceContentHash(1033286622)
internal val Res.string.world_appearance_routing_curved_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_curved_label", "world_appearance_routing_curved_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2593, 61),
      ))
    }

/**
 * This gloss and world_appearance_routing_shared_paths_gloss are both 111 bytes, just under the
 * file's 113-byte largest item.
 */
@delegate:ResourceContentHash(1511242754)
internal val Res.string.world_appearance_routing_gateways_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_gateways_gloss", "world_appearance_routing_gateways_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2655, 111),
      ))
    }

@delegate:ResourceContentHash(755412461)
internal val Res.string.world_appearance_routing_gateways_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_gateways_label", "world_appearance_routing_gateways_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2767, 83),
      ))
    }

/**
 * 2851 + 96 + 1 = 2948.
 */
@delegate:ResourceContentHash(-1637460506)
internal val Res.string.world_appearance_routing_lanes_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_lanes_gloss", "world_appearance_routing_lanes_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2851, 96),
      ))
    }

@delegate:ResourceContentHash(1897849553)
internal val Res.string.world_appearance_routing_lanes_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_lanes_label", "world_appearance_routing_lanes_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2948, 52),
      ))
    }

/**
 * 3001 + 103 + 1 = 3105.
 */
@delegate:ResourceContentHash(-1915119286)
internal val Res.string.world_appearance_routing_right_angles_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_right_angles_gloss", "world_appearance_routing_right_angles_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3001, 103),
      ))
    }

@delegate:ResourceContentHash(1129084520)
internal val Res.string.world_appearance_routing_right_angles_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_right_angles_label", "world_appearance_routing_right_angles_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3105, 67),
      ))
    }

/**
 * 3173 + 106 + 1 = 3280.
 */
@delegate:ResourceContentHash(-2031744417)
internal val Res.string.world_appearance_routing_rounded_corners_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_rounded_corners_gloss", "world_appearance_routing_rounded_corners_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3173, 106),
      ))
    }

@delegate:ResourceContentHash(1650347133)
internal val Res.string.world_appearance_routing_rounded_corners_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_rounded_corners_label", "world_appearance_routing_rounded_corners_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3280, 74),
      ))
    }

/**
 * 3355 + 111 + 1 = 3467.
 */
@delegate:ResourceContentHash(366658685)
internal val Res.string.world_appearance_routing_shared_paths_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_shared_paths_gloss", "world_appearance_routing_shared_paths_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3355, 111),
      ))
    }

@delegate:ResourceContentHash(-884104805)
internal val Res.string.world_appearance_routing_shared_paths_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_shared_paths_label", "world_appearance_routing_shared_paths_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3467, 67),
      ))
    }

/**
 * 3535 + 103 + 1 = 3639.
 */
@delegate:ResourceContentHash(-405230663)
internal val Res.string.world_appearance_routing_straight_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_straight_gloss", "world_appearance_routing_straight_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3535, 103),
      ))
    }

@delegate:ResourceContentHash(-1161060956)
internal val Res.string.world_appearance_routing_straight_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_straight_label", "world_appearance_routing_straight_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3639, 67),
      ))
    }

/**
 * 3707 + 108 + 1 = 3816.
 */
@delegate:ResourceContentHash(284957041)
internal val Res.string.world_appearance_routing_stubs_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_stubs_gloss", "world_appearance_routing_stubs_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3707, 108),
      ))
    }

@delegate:ResourceContentHash(-474700196)
internal val Res.string.world_appearance_routing_stubs_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_stubs_label", "world_appearance_routing_stubs_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3816, 68),
      ))
    }

/**
 * 3885 + 102 + 1 = 3988.
 */
@delegate:ResourceContentHash(69754378)
internal val Res.string.world_appearance_routing_tapered_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_tapered_gloss", "world_appearance_routing_tapered_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3885, 102),
      ))
    }

@delegate:ResourceContentHash(1752496741)
internal val Res.string.world_appearance_routing_tapered_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_tapered_label", "world_appearance_routing_tapered_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3988, 66),
      ))
    }

/**
 * This is the largest item in the file: 4055 + 113 = 4168, and the separator puts the next entry
 * at 4169.
 */
@delegate:ResourceContentHash(46290042)
internal val Res.string.world_appearance_routing_words_as_lines_gloss: StringResource by lazy {
      StringResource("string:world_appearance_routing_words_as_lines_gloss", "world_appearance_routing_words_as_lines_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4055, 113),
      ))
    }

@delegate:ResourceContentHash(-566587291)
internal val Res.string.world_appearance_routing_words_as_lines_label: StringResource by lazy {
      StringResource("string:world_appearance_routing_words_as_lines_label", "world_appearance_routing_words_as_lines_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4169, 73),
      ))
    }

/**
 * 'saved_view_' sorts before 'saved_views' because '_' comes before 's'. That is why this entry
 * precedes world_appearance_saved_views_empty, at 4243 + 65 + 1 = 4309.
 */
@delegate:ResourceContentHash(-1496797740)
internal val Res.string.world_appearance_saved_view_gloss: StringResource by lazy {
      StringResource("string:world_appearance_saved_view_gloss", "world_appearance_saved_view_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4243, 65),
      ))
    }

@delegate:ResourceContentHash(1654620066)
internal val Res.string.world_appearance_saved_views_empty: StringResource by lazy {
      StringResource("string:world_appearance_saved_views_empty", "world_appearance_saved_views_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4309, 70),
      ))
    }

/**
 * 4380 + 60 + 1 = 4441.
 */
@delegate:ResourceContentHash(-1438118010)
internal val Res.string.world_appearance_saved_views_section: StringResource by lazy {
      StringResource("string:world_appearance_saved_views_section", "world_appearance_saved_views_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4380, 60),
      ))
    }

@delegate:ResourceContentHash(-887497631)
internal val Res.string.world_appearance_story_subtitle: StringResource by lazy {
      StringResource("string:world_appearance_story_subtitle", "world_appearance_story_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4441, 79),
      ))
    }

/**
 * 4521 + 44 + 1 = 4566.
 */
@delegate:ResourceContentHash(449970480)
internal val Res.string.world_appearance_story_title: StringResource by lazy {
      StringResource("string:world_appearance_story_title", "world_appearance_story_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4521, 44),
      ))
    }

/**
 * The four style entries (blueprint, midnight, paper, parchment) sit at 4566, 4619, 4671 and 4716.
 */
@delegate:ResourceContentHash(346997397)
internal val Res.string.world_appearance_style_blueprint: StringResource by lazy {
      StringResource("string:world_appearance_style_blueprint", "world_appearance_style_blueprint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4566, 52),
      ))
    }

@delegate:ResourceContentHash(1585001917)
internal val Res.string.world_appearance_style_midnight: StringResource by lazy {
      StringResource("string:world_appearance_style_midnight", "world_appearance_style_midnight", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4619, 51),
      ))
    }

@delegate:ResourceContentHash(1803483062)
internal val Res.string.world_appearance_style_paper: StringResource by lazy {
      StringResource("string:world_appearance_style_paper", "world_appearance_style_paper", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4671, 44),
      ))
    }

@delegate:ResourceContentHash(1430650283)
internal val Res.string.world_appearance_style_parchment: StringResource by lazy {
      StringResource("string:world_appearance_style_parchment", "world_appearance_style_parchment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4716, 52),
      ))
    }

/**
 * 4769 + 93 + 1 = 4863.
 */
@delegate:ResourceContentHash(-808954272)
internal val Res.string.world_appearance_tapered_note: StringResource by lazy {
      StringResource("string:world_appearance_tapered_note", "world_appearance_tapered_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4769, 93),
      ))
    }

@delegate:ResourceContentHash(2067490568)
internal val Res.string.world_appearance_use_image: StringResource by lazy {
      StringResource("string:world_appearance_use_image", "world_appearance_use_image", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4863, 46),
      ))
    }

/**
 * The nine arc role entries run from 4910 to 5328 in alphabetical order, ally first and supporting
 * last.
 */
@delegate:ResourceContentHash(966887213)
internal val Res.string.world_arc_role_ally: StringResource by lazy {
      StringResource("string:world_arc_role_ally", "world_arc_role_ally", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4910, 35),
      ))
    }

@delegate:ResourceContentHash(-288878399)
internal val Res.string.world_arc_role_antagonist: StringResource by lazy {
      StringResource("string:world_arc_role_antagonist", "world_arc_role_antagonist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4946, 49),
      ))
    }

/**
 * 4996 + 56 + 1 = 5053.
 */
@delegate:ResourceContentHash(-908414076)
internal val Res.string.world_arc_role_deuteragonist: StringResource by lazy {
      StringResource("string:world_arc_role_deuteragonist", "world_arc_role_deuteragonist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4996, 56),
      ))
    }

@delegate:ResourceContentHash(1524225693)
internal val Res.string.world_arc_role_foil: StringResource by lazy {
      StringResource("string:world_arc_role_foil", "world_arc_role_foil", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5053, 35),
      ))
    }

/**
 * 5089 + 56 + 1 = 5146.
 */
@delegate:ResourceContentHash(-800457587)
internal val Res.string.world_arc_role_love_interest: StringResource by lazy {
      StringResource("string:world_arc_role_love_interest", "world_arc_role_love_interest", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5089, 56),
      ))
    }

@delegate:ResourceContentHash(-159580196)
internal val Res.string.world_arc_role_mentor: StringResource by lazy {
      StringResource("string:world_arc_role_mentor", "world_arc_role_mentor", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5146, 37),
      ))
    }

@delegate:ResourceContentHash(1831984051)
internal val Res.string.world_arc_role_protagonist: StringResource by lazy {
      StringResource("string:world_arc_role_protagonist", "world_arc_role_protagonist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5184, 50),
      ))
    }

/**
 * 5235 + 43 + 1 = 5279.
 */
@delegate:ResourceContentHash(-1006342797)
internal val Res.string.world_arc_role_sidekick: StringResource by lazy {
      StringResource("string:world_arc_role_sidekick", "world_arc_role_sidekick", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5235, 43),
      ))
    }

@delegate:ResourceContentHash(1652800700)
internal val Res.string.world_arc_role_supporting: StringResource by lazy {
      StringResource("string:world_arc_role_supporting", "world_arc_role_supporting", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5279, 49),
      ))
    }

/**
 * The canvas entries are the last three. Back spans 5329 through 5361, and close starts at 5329 +
 * 33 + 1 = 5363.
 */
@delegate:ResourceContentHash(-1890833252)
internal val Res.string.world_canvas_back: StringResource by lazy {
      StringResource("string:world_canvas_back", "world_canvas_back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5329, 33),
      ))
    }

@delegate:ResourceContentHash(243026217)
internal val Res.string.world_canvas_close: StringResource by lazy {
      StringResource("string:world_canvas_close", "world_canvas_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5363, 34),
      ))
    }

/**
 * This is the final item: 5398 + 52 = 5450 is the exclusive end. No item in this file addresses a
 * byte at or past that point, and none addresses bytes 0 through 9.
 */
@delegate:ResourceContentHash(-2001666065)
internal val Res.string.world_canvas_drawing: StringResource by lazy {
      StringResource("string:world_canvas_drawing", "world_canvas_drawing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5398, 52),
      ))
    }

/**
 * Puts all 78 accessors of this file into the caller's map, one put per accessor. Each put reads
 * the property, which runs its lazy initializer, so after the call every StringResource here has
 * been built. Nothing is returned. A key already in the map is replaced, and its old value, which
 * put returns, is ignored.
 */
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The map key is a separate literal from the key passed to StringResource. Renaming one without
  // the other leaves the resource filed under a name that no longer matches its own key.
  map.put("dashboard_cancel", Res.string.dashboard_cancel)
  // The puts follow the same key order as the accessors above. Whether that order survives depends
  // on the map the caller passes in.
  map.put("world_appearance_back_to_drawing_gloss", Res.string.world_appearance_back_to_drawing_gloss)
  map.put("world_appearance_back_to_drawing_label", Res.string.world_appearance_back_to_drawing_label)
  map.put("world_appearance_bible_subtitle", Res.string.world_appearance_bible_subtitle)
  map.put("world_appearance_bible_title", Res.string.world_appearance_bible_title)
  map.put("world_appearance_connections_note", Res.string.world_appearance_connections_note)
  map.put("world_appearance_connections_subtitle", Res.string.world_appearance_connections_subtitle)
  map.put("world_appearance_connections_title", Res.string.world_appearance_connections_title)
  map.put("world_appearance_drafting_grid_gloss", Res.string.world_appearance_drafting_grid_gloss)
  map.put("world_appearance_drafting_grid_label", Res.string.world_appearance_drafting_grid_label)
  map.put("world_appearance_forget", Res.string.world_appearance_forget)
  map.put("world_appearance_image_gloss", Res.string.world_appearance_image_gloss)
  map.put("world_appearance_image_too_large", Res.string.world_appearance_image_too_large)
  map.put("world_appearance_image_unreadable", Res.string.world_appearance_image_unreadable)
  map.put("world_appearance_image_unsupported", Res.string.world_appearance_image_unsupported)
  map.put("world_appearance_image_upload_failed", Res.string.world_appearance_image_upload_failed)
  map.put("world_appearance_minimap_gloss", Res.string.world_appearance_minimap_gloss)
  map.put("world_appearance_minimap_label", Res.string.world_appearance_minimap_label)
  map.put("world_appearance_name_this_view_hint", Res.string.world_appearance_name_this_view_hint)
  map.put("world_appearance_name_this_view_label", Res.string.world_appearance_name_this_view_label)
  map.put("world_appearance_notes_subtitle", Res.string.world_appearance_notes_subtitle)
  map.put("world_appearance_notes_title", Res.string.world_appearance_notes_title)
  map.put("world_appearance_on_the_paper_section", Res.string.world_appearance_on_the_paper_section)
  map.put("world_appearance_picture_section", Res.string.world_appearance_picture_section)
  map.put("world_appearance_presentation_feminine", Res.string.world_appearance_presentation_feminine)
  map.put("world_appearance_presentation_masculine", Res.string.world_appearance_presentation_masculine)
  map.put("world_appearance_presentation_neutral", Res.string.world_appearance_presentation_neutral)
  map.put("world_appearance_reads_note", Res.string.world_appearance_reads_note)
  map.put("world_appearance_reads_section", Res.string.world_appearance_reads_section)
  map.put("world_appearance_remember_it", Res.string.world_appearance_remember_it)
  map.put("world_appearance_replace_image", Res.string.world_appearance_replace_image)
  map.put("world_appearance_room_subtitle", Res.string.world_appearance_room_subtitle)
  map.put("world_appearance_room_title", Res.string.world_appearance_room_title)
  // The routing puts keep gloss before label for each pair, matching the accessor order.
  map.put("world_appearance_routing_arcs_gloss", Res.string.world_appearance_routing_arcs_gloss)
  map.put("world_appearance_routing_arcs_label", Res.string.world_appearance_routing_arcs_label)
  map.put("world_appearance_routing_curved_gloss", Res.string.world_appearance_routing_curved_gloss)
  map.put("world_appearance_routing_curved_label", Res.string.world_appearance_routing_curved_label)
  map.put("world_appearance_routing_gateways_gloss", Res.string.world_appearance_routing_gateways_gloss)
  map.put("world_appearance_routing_gateways_label", Res.string.world_appearance_routing_gateways_label)
  map.put("world_appearance_routing_lanes_gloss", Res.string.world_appearance_routing_lanes_gloss)
  map.put("world_appearance_routing_lanes_label", Res.string.world_appearance_routing_lanes_label)
  map.put("world_appearance_routing_right_angles_gloss", Res.string.world_appearance_routing_right_angles_gloss)
  map.put("world_appearance_routing_right_angles_label", Res.string.world_appearance_routing_right_angles_label)
  map.put("world_appearance_routing_rounded_corners_gloss", Res.string.world_appearance_routing_rounded_corners_gloss)
  map.put("world_appearance_routing_rounded_corners_label", Res.string.world_appearance_routing_rounded_corners_label)
  map.put("world_appearance_routing_shared_paths_gloss", Res.string.world_appearance_routing_shared_paths_gloss)
  map.put("world_appearance_routing_shared_paths_label", Res.string.world_appearance_routing_shared_paths_label)
  map.put("world_appearance_routing_straight_gloss", Res.string.world_appearance_routing_straight_gloss)
  map.put("world_appearance_routing_straight_label", Res.string.world_appearance_routing_straight_label)
  map.put("world_appearance_routing_stubs_gloss", Res.string.world_appearance_routing_stubs_gloss)
  map.put("world_appearance_routing_stubs_label", Res.string.world_appearance_routing_stubs_label)
  map.put("world_appearance_routing_tapered_gloss", Res.string.world_appearance_routing_tapered_gloss)
  map.put("world_appearance_routing_tapered_label", Res.string.world_appearance_routing_tapered_label)
  map.put("world_appearance_routing_words_as_lines_gloss", Res.string.world_appearance_routing_words_as_lines_gloss)
  map.put("world_appearance_routing_words_as_lines_label", Res.string.world_appearance_routing_words_as_lines_label)
  map.put("world_appearance_saved_view_gloss", Res.string.world_appearance_saved_view_gloss)
  // A put with a key that is already present replaces the earlier entry, so each of the 78 keys
  // ends up holding exactly one StringResource.
  map.put("world_appearance_saved_views_empty", Res.string.world_appearance_saved_views_empty)
  map.put("world_appearance_saved_views_section", Res.string.world_appearance_saved_views_section)
  map.put("world_appearance_story_subtitle", Res.string.world_appearance_story_subtitle)
  map.put("world_appearance_story_title", Res.string.world_appearance_story_title)
  map.put("world_appearance_style_blueprint", Res.string.world_appearance_style_blueprint)
  map.put("world_appearance_style_midnight", Res.string.world_appearance_style_midnight)
  map.put("world_appearance_style_paper", Res.string.world_appearance_style_paper)
  map.put("world_appearance_style_parchment", Res.string.world_appearance_style_parchment)
  map.put("world_appearance_tapered_note", Res.string.world_appearance_tapered_note)
  map.put("world_appearance_use_image", Res.string.world_appearance_use_image)
  // The arc role puts run alphabetically, like their accessors. A new role needs both its accessor
  // and a put line here, or it is built on demand but never reaches the map.
  map.put("world_arc_role_ally", Res.string.world_arc_role_ally)
  map.put("world_arc_role_antagonist", Res.string.world_arc_role_antagonist)
  map.put("world_arc_role_deuteragonist", Res.string.world_arc_role_deuteragonist)
  map.put("world_arc_role_foil", Res.string.world_arc_role_foil)
  map.put("world_arc_role_love_interest", Res.string.world_arc_role_love_interest)
  map.put("world_arc_role_mentor", Res.string.world_arc_role_mentor)
  map.put("world_arc_role_protagonist", Res.string.world_arc_role_protagonist)
  map.put("world_arc_role_sidekick", Res.string.world_arc_role_sidekick)
  map.put("world_arc_role_supporting", Res.string.world_arc_role_supporting)
  map.put("world_canvas_back", Res.string.world_canvas_back)
  map.put("world_canvas_close", Res.string.world_canvas_close)
  // This last put forces the final lazy initializer, so by the time the function returns, all 78
  // entries from dashboard_cancel to world_canvas_drawing are in the map.
  map.put("world_canvas_drawing", Res.string.world_canvas_drawing)
}

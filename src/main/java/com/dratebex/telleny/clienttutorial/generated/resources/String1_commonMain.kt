/*
 * String accessors of clienttutorial (part 1 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clienttutorial.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix joined in front of the relative path in each ResourceItem below, so every item names
 * values/strings.commonMain.cvr under this package's composeResources folder. Changing it moves
 * the file location of every accessor in this file at once.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clienttutorial.generated.resources/"

@delegate:ResourceContentHash(586447252)
internal val Res.string.tour_beat_see_card: StringResource by lazy {
      // The first argument is the id, which is the bare key with "string:" in front. The second is
      // the bare key itself, and the collector at the end files the accessor under that second
      // form.
      StringResource("string:tour_beat_see_card", "tour_beat_see_card", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2620, 130),
      ))
    }

/**
 * Entries sit one byte apart: the previous entry ends at 2620 + 130 = 2750 and this one starts at
 * 2751. Lengthening any stored line therefore shifts every later offset, and all of them must
 * change together.
 */
@delegate:ResourceContentHash(549955598)
internal val Res.string.tour_beat_see_mara_card: StringResource by lazy {
      StringResource("string:tour_beat_see_mara_card", "tour_beat_see_mara_card", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2751, 99),
      ))
    }

/**
 * The same spacing holds here: 2751 + 99 = 2850 is the separator byte, and this entry follows at
 * 2851 for 63 bytes.
 */
@delegate:ResourceContentHash(1484030328)
internal val Res.string.tour_beat_see_saved: StringResource by lazy {
      StringResource("string:tour_beat_see_saved", "tour_beat_see_saved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2851, 63),
      ))
    }

/**
 * lazy runs in its default synchronized mode, so two threads reading the property for the first
 * time still build one StringResource, and later reads return that cached instance.
 */
@delegate:ResourceContentHash(-749833709)
internal val Res.string.tour_beat_select_mara_pointer: StringResource by lazy {
      StringResource("string:tour_beat_select_mara_pointer", "tour_beat_select_mara_pointer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2915, 69),
      ))
    }

@delegate:ResourceContentHash(665370321)
internal val Res.string.tour_beat_select_mara_touch: StringResource by lazy {
      StringResource("string:tour_beat_select_mara_touch", "tour_beat_select_mara_touch", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2985, 63),
      ))
    }

/**
 * Sizes count the stored encoded line, not the displayed text. So this 38-byte entry, bytes 3049
 * to 3086, does not give the exact character count of the shown string.
 */
@delegate:ResourceContentHash(-480969558)
internal val Res.string.tour_beat_send: StringResource by lazy {
      StringResource("string:tour_beat_send", "tour_beat_send", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3049, 38),
      ))
    }

@delegate:ResourceContentHash(1824272514)
internal val Res.string.tour_beat_send_answer: StringResource by lazy {
      StringResource("string:tour_beat_send_answer", "tour_beat_send_answer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3088, 53),
      ))
    }

@delegate:ResourceContentHash(767907504)
internal val Res.string.tour_beat_switch_story: StringResource by lazy {
      StringResource("string:tour_beat_switch_story", "tour_beat_switch_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3142, 94),
      ))
    }

@delegate:ResourceContentHash(395663132)
internal val Res.string.tour_beat_to_map: StringResource by lazy {
      StringResource("string:tour_beat_to_map", "tour_beat_to_map", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3237, 72),
      ))
    }

/**
 * Keys run in alphabetical order and offsets rise with them. A new key therefore slots in by
 * position and pushes up the offsets of every key after it.
 */
@delegate:ResourceContentHash(-2040947502)
internal val Res.string.tour_beat_tools: StringResource by lazy {
      StringResource("string:tour_beat_tools", "tour_beat_tools", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3310, 87),
      ))
    }

@delegate:ResourceContentHash(-592641841)
internal val Res.string.tour_do_it_for_me: StringResource by lazy {
      StringResource("string:tour_do_it_for_me", "tour_do_it_for_me", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3398, 41),
      ))
    }

/**
 * The id and the key differ only by the "string:" prefix, so renaming a key means changing both
 * strings and the matching put call below together.
 */
@delegate:ResourceContentHash(-1039311489)
internal val Res.string.tour_done_caption: StringResource by lazy {
      StringResource("string:tour_done_caption", "tour_done_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3440, 45),
      ))
    }

@delegate:ResourceContentHash(-746097552)
internal val Res.string.tour_done_start: StringResource by lazy {
      StringResource("string:tour_done_start", "tour_done_start", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3486, 43),
      ))
    }

@delegate:ResourceContentHash(-436144980)
internal val Res.string.tour_finish_here: StringResource by lazy {
      StringResource("string:tour_finish_here", "tour_finish_here", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3530, 40),
      ))
    }

/**
 * At 25 bytes, this entry and tour_skip at offset 3860 are the shortest in this file.
 */
@delegate:ResourceContentHash(14566209)
internal val Res.string.tour_next: StringResource by lazy {
      StringResource("string:tour_next", "tour_next", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3571, 25),
      ))
    }

@delegate:ResourceContentHash(-233757674)
internal val Res.string.tour_open_map: StringResource by lazy {
      StringResource("string:tour_open_map", "tour_open_map", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3597, 37),
      ))
    }

@delegate:ResourceContentHash(-349342935)
internal val Res.string.tour_placed_name: StringResource by lazy {
      StringResource("string:tour_placed_name", "tour_placed_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3635, 40),
      ))
    }

@delegate:ResourceContentHash(221823017)
internal val Res.string.tour_progress_a11y: StringResource by lazy {
      StringResource("string:tour_progress_a11y", "tour_progress_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3676, 50),
      ))
    }

@delegate:ResourceContentHash(-1796054452)
internal val Res.string.tour_scrim_show_again_a11y: StringResource by lazy {
      StringResource("string:tour_scrim_show_again_a11y", "tour_scrim_show_again_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3727, 62),
      ))
    }

@delegate:ResourceContentHash(89960606)
internal val Res.string.tour_scrim_write_request_a11y: StringResource by lazy {
      StringResource("string:tour_scrim_write_request_a11y", "tour_scrim_write_request_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3790, 69),
      ))
    }

@delegate:ResourceContentHash(-1168442472)
internal val Res.string.tour_skip: StringResource by lazy {
      StringResource("string:tour_skip", "tour_skip", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3860, 25),
      ))
    }

/**
 * A ResourceItem holds one path, one offset and one size. A string with per-language variants
 * would need more items in the set, each with its own non-empty qualifiers.
 */
@delegate:ResourceContentHash(649180108)
internal val Res.string.tour_task_artifact: StringResource by lazy {
      StringResource("string:tour_task_artifact", "tour_task_artifact", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3886, 46),
      ))
    }

@delegate:ResourceContentHash(461282597)
internal val Res.string.tour_task_bond: StringResource by lazy {
      StringResource("string:tour_task_bond", "tour_task_bond", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3933, 54),
      ))
    }

@delegate:ResourceContentHash(-73572703)
internal val Res.string.tour_task_character: StringResource by lazy {
      StringResource("string:tour_task_character", "tour_task_character", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3988, 63),
      ))
    }

@delegate:ResourceContentHash(-1420786331)
internal val Res.string.tour_task_place: StringResource by lazy {
      StringResource("string:tour_task_place", "tour_task_place", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4052, 39),
      ))
    }

@delegate:ResourceContentHash(-1869218970)
internal val Res.string.tour_task_review: StringResource by lazy {
      StringResource("string:tour_task_review", "tour_task_review", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4092, 48),
      ))
    }

@delegate:ResourceContentHash(773686921)
internal val Res.string.tour_task_story: StringResource by lazy {
      StringResource("string:tour_task_story", "tour_task_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4141, 43),
      ))
    }

/**
 * This is the longest entry in this file: 165 bytes, from 4185 to 4349.
 */
@delegate:ResourceContentHash(2080588208)
internal val Res.string.tour_welcome_body: StringResource by lazy {
      StringResource("string:tour_welcome_body", "tour_welcome_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4185, 165),
      ))
    }

/**
 * This is the last entry, from 4351 + 46, so byte 4396 is the last byte any accessor in this file
 * reads.
 */
@delegate:ResourceContentHash(1673452036)
internal val Res.string.tour_welcome_start: StringResource by lazy {
      StringResource("string:tour_welcome_start", "tour_welcome_start", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4351, 46),
      ))
    }

/**
 * Each put reads its accessor, so one call builds all 29 lazy StringResources in this file. The 29
 * keys are distinct, so none of these puts replaces another, but put does overwrite a key the map
 * already held.
 */
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // An accessor added above reaches the map only if a matching put is added here; the accessor
  // still works when it is read directly as a property.
  map.put("tour_beat_see_card", Res.string.tour_beat_see_card)
  map.put("tour_beat_see_mara_card", Res.string.tour_beat_see_mara_card)
  map.put("tour_beat_see_saved", Res.string.tour_beat_see_saved)
  map.put("tour_beat_select_mara_pointer", Res.string.tour_beat_select_mara_pointer)
  map.put("tour_beat_select_mara_touch", Res.string.tour_beat_select_mara_touch)
  map.put("tour_beat_send", Res.string.tour_beat_send)
  map.put("tour_beat_send_answer", Res.string.tour_beat_send_answer)
  map.put("tour_beat_switch_story", Res.string.tour_beat_switch_story)
  map.put("tour_beat_to_map", Res.string.tour_beat_to_map)
  map.put("tour_beat_tools", Res.string.tour_beat_tools)
  map.put("tour_do_it_for_me", Res.string.tour_do_it_for_me)
  map.put("tour_done_caption", Res.string.tour_done_caption)
  map.put("tour_done_start", Res.string.tour_done_start)
  map.put("tour_finish_here", Res.string.tour_finish_here)
  map.put("tour_next", Res.string.tour_next)
  map.put("tour_open_map", Res.string.tour_open_map)
  map.put("tour_placed_name", Res.string.tour_placed_name)
  map.put("tour_progress_a11y", Res.string.tour_progress_a11y)
  map.put("tour_scrim_show_again_a11y", Res.string.tour_scrim_show_again_a11y)
  map.put("tour_scrim_write_request_a11y", Res.string.tour_scrim_write_request_a11y)
  map.put("tour_skip", Res.string.tour_skip)
  map.put("tour_task_artifact", Res.string.tour_task_artifact)
  map.put("tour_task_bond", Res.string.tour_task_bond)
  map.put("tour_task_character", Res.string.tour_task_character)
  map.put("tour_task_place", Res.string.tour_task_place)
  map.put("tour_task_review", Res.string.tour_task_review)
  map.put("tour_task_story", Res.string.tour_task_story)
  map.put("tour_welcome_body", Res.string.tour_welcome_body)
  map.put("tour_welcome_start", Res.string.tour_welcome_start)
}

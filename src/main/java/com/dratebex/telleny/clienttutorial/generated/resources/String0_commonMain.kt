/*
 * String accessors of clienttutorial (part 0 of the commonMain set).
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
 * Path prefix shared by every ResourceItem below. Each item joins it with
 * "values/strings.commonMain.cvr", so all thirty accessors read the same file, and changing this
 * constant moves all of them at once. Being private, it is visible only inside this file.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clienttutorial.generated.resources/"

@delegate:ResourceContentHash(-1072198773)
internal val Res.string.tour_beat_approve_draft_pointer: StringResource by lazy {
      // The first argument is the key with a "string:" prefix and the second is the bare key, so
      // the two must stay in step when a key is renamed. The empty set passed to ResourceItem
      // gives it no qualifiers. Offset 10 and size 107 cover bytes 10 through 116 of the file.
      StringResource("string:tour_beat_approve_draft_pointer", "tour_beat_approve_draft_pointer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 107),
      ))
    }

/**
 * Offset 118 is two past the previous entry's last byte, 116, so one byte separates consecutive
 * entries. This entry ends at 118 + 105 - 1 = 222, and the next starts at 224, keeping the same
 * gap.
 */
@delegate:ResourceContentHash(-1369230583)
internal val Res.string.tour_beat_approve_draft_touch: StringResource by lazy {
      StringResource("string:tour_beat_approve_draft_touch", "tour_beat_approve_draft_touch", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 118, 105),
      ))
    }

/**
 * Offset 224 with size 86 ends at byte 309, and the next entry begins at 311. Across the whole
 * list, offsets rise in the same order in which the keys appear here.
 */
@delegate:ResourceContentHash(988373941)
internal val Res.string.tour_beat_approve_plan: StringResource by lazy {
      StringResource("string:tour_beat_approve_plan", "tour_beat_approve_plan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 224, 86),
      ))
    }

/**
 * Bytes 311 through 384, with the next entry at 386. Editing the text of any entry changes its
 * size and therefore shifts the offset of every entry after it.
 */
@delegate:ResourceContentHash(1947233507)
internal val Res.string.tour_beat_connect_menu_pointer: StringResource by lazy {
      StringResource("string:tour_beat_connect_menu_pointer", "tour_beat_connect_menu_pointer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 311, 74),
      ))
    }

@delegate:ResourceContentHash(-1178284127)
internal val Res.string.tour_beat_connect_menu_touch: StringResource by lazy {
      StringResource("string:tour_beat_connect_menu_touch", "tour_beat_connect_menu_touch", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 386, 68),
      ))
    }

/**
 * Bytes 455 through 552. This accessor and the one below share a stem, and each reads its own
 * separate range of the file.
 */
@delegate:ResourceContentHash(712554693)
internal val Res.string.tour_beat_connect_pick_pointer: StringResource by lazy {
      StringResource("string:tour_beat_connect_pick_pointer", "tour_beat_connect_pick_pointer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 455, 98),
      ))
    }

@delegate:ResourceContentHash(-416816381)
internal val Res.string.tour_beat_connect_pick_touch: StringResource by lazy {
      StringResource("string:tour_beat_connect_pick_touch", "tour_beat_connect_pick_touch", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 554, 92),
      ))
    }

@delegate:ResourceContentHash(-1804063908)
internal val Res.string.tour_beat_describe_connection: StringResource by lazy {
      StringResource("string:tour_beat_describe_connection", "tour_beat_describe_connection", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 647, 97),
      ))
    }

@delegate:ResourceContentHash(-1904742885)
internal val Res.string.tour_beat_dock_pen: StringResource by lazy {
      StringResource("string:tour_beat_dock_pen", "tour_beat_dock_pen", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 745, 94),
      ))
    }

/**
 * Offset 840 with size 90 covers bytes 840 through 929. The next accessor starts at 931, which
 * still matches the one-byte spacing.
 */
@delegate:ResourceContentHash(413436341)
internal val Res.string.tour_beat_done: StringResource by lazy {
      StringResource("string:tour_beat_done", "tour_beat_done", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 840, 90),
      ))
    }

@delegate:ResourceContentHash(-1314381654)
internal val Res.string.tour_beat_fold: StringResource by lazy {
      StringResource("string:tour_beat_fold", "tour_beat_fold", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 931, 78),
      ))
    }

/**
 * At 59 bytes, this is the smallest size in this list; it covers bytes 1010 through 1068, and the
 * next entry starts at 1070.
 */
@delegate:ResourceContentHash(820398752)
internal val Res.string.tour_beat_listening: StringResource by lazy {
      StringResource("string:tour_beat_listening", "tour_beat_listening", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1010, 59),
      ))
    }

@delegate:ResourceContentHash(-1618405357)
internal val Res.string.tour_beat_move_pointer: StringResource by lazy {
      StringResource("string:tour_beat_move_pointer", "tour_beat_move_pointer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1070, 78),
      ))
    }

@delegate:ResourceContentHash(845010321)
internal val Res.string.tour_beat_move_touch: StringResource by lazy {
      StringResource("string:tour_beat_move_touch", "tour_beat_move_touch", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1149, 76),
      ))
    }

@delegate:ResourceContentHash(-1838100033)
internal val Res.string.tour_beat_name_placed: StringResource by lazy {
      StringResource("string:tour_beat_name_placed", "tour_beat_name_placed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1226, 85),
      ))
    }

@delegate:ResourceContentHash(2103033377)
internal val Res.string.tour_beat_open_again: StringResource by lazy {
      StringResource("string:tour_beat_open_again", "tour_beat_open_again", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1312, 88),
      ))
    }

/**
 * Bytes 1401 through 1489. Although its key extends the previous key, this is an independent
 * StringResource with its own range, and nothing links the two.
 */
@delegate:ResourceContentHash(-391227572)
internal val Res.string.tour_beat_open_again_floating: StringResource by lazy {
      StringResource("string:tour_beat_open_again_floating", "tour_beat_open_again_floating", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1401, 89),
      ))
    }

@delegate:ResourceContentHash(-2106340750)
internal val Res.string.tour_beat_open_menu_pointer: StringResource by lazy {
      StringResource("string:tour_beat_open_menu_pointer", "tour_beat_open_menu_pointer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1491, 83),
      ))
    }

@delegate:ResourceContentHash(280427184)
internal val Res.string.tour_beat_open_menu_touch: StringResource by lazy {
      StringResource("string:tour_beat_open_menu_touch", "tour_beat_open_menu_touch", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1575, 85),
      ))
    }

/**
 * This entry and the next both have size 71, starting at 1661 and 1733. Because 1661 + 71 + 1 =
 * 1733, equal sizes produce a step of 72 between offsets.
 */
@delegate:ResourceContentHash(-2068400764)
internal val Res.string.tour_beat_pick_artifact: StringResource by lazy {
      StringResource("string:tour_beat_pick_artifact", "tour_beat_pick_artifact", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1661, 71),
      ))
    }

@delegate:ResourceContentHash(-1807276707)
internal val Res.string.tour_beat_pick_bond: StringResource by lazy {
      StringResource("string:tour_beat_pick_bond", "tour_beat_pick_bond", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1733, 71),
      ))
    }

@delegate:ResourceContentHash(1745683167)
internal val Res.string.tour_beat_pick_character: StringResource by lazy {
      StringResource("string:tour_beat_pick_character", "tour_beat_pick_character", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1805, 60),
      ))
    }

@delegate:ResourceContentHash(1061490787)
internal val Res.string.tour_beat_pick_opening: StringResource by lazy {
      StringResource("string:tour_beat_pick_opening", "tour_beat_pick_opening", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1866, 66),
      ))
    }

@delegate:ResourceContentHash(-1219839453)
internal val Res.string.tour_beat_pick_place: StringResource by lazy {
      StringResource("string:tour_beat_pick_place", "tour_beat_pick_place", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1933, 76),
      ))
    }

/**
 * Bytes 2010 through 2112, with the next entry at 2114.
 */
@delegate:ResourceContentHash(1894195751)
internal val Res.string.tour_beat_place_pointer: StringResource by lazy {
      StringResource("string:tour_beat_place_pointer", "tour_beat_place_pointer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2010, 103),
      ))
    }

@delegate:ResourceContentHash(-1498300251)
internal val Res.string.tour_beat_place_touch: StringResource by lazy {
      StringResource("string:tour_beat_place_touch", "tour_beat_place_touch", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2114, 97),
      ))
    }

@delegate:ResourceContentHash(1123603597)
internal val Res.string.tour_beat_plan_declined: StringResource by lazy {
      StringResource("string:tour_beat_plan_declined", "tour_beat_plan_declined", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2212, 95),
      ))
    }

@delegate:ResourceContentHash(-496830207)
internal val Res.string.tour_beat_read_draft: StringResource by lazy {
      StringResource("string:tour_beat_read_draft", "tour_beat_read_draft", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2308, 100),
      ))
    }

/**
 * At 120 bytes, this is the largest size in the list, covering bytes 2409 through 2528.
 */
@delegate:ResourceContentHash(-1123382348)
internal val Res.string.tour_beat_read_or_review: StringResource by lazy {
      StringResource("string:tour_beat_read_or_review", "tour_beat_read_or_review", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2409, 120),
      ))
    }

/**
 * This is the last accessor here, covering bytes 2530 through 2618.
 */
@delegate:ResourceContentHash(1966746824)
internal val Res.string.tour_beat_request: StringResource by lazy {
      StringResource("string:tour_beat_request", "tour_beat_request", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2530, 89),
      ))
    }

/**
 * Fills the caller's map with all thirty accessors, each stored under the bare key that was also
 * passed as its second StringResource argument. Reading each property here forces its lazy
 * initializer, so once this call returns, all thirty StringResource objects exist. MutableMap.put
 * replaces any value already stored under the same key, so a key that is already present is
 * overwritten.
 */
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each literal key must match the key string inside the property's own StringResource. Nothing
  // checks this, so a typo would store the resource under a name that lookups by its real key will
  // not find.
  map.put("tour_beat_approve_draft_pointer", Res.string.tour_beat_approve_draft_pointer)
  map.put("tour_beat_approve_draft_touch", Res.string.tour_beat_approve_draft_touch)
  map.put("tour_beat_approve_plan", Res.string.tour_beat_approve_plan)
  map.put("tour_beat_connect_menu_pointer", Res.string.tour_beat_connect_menu_pointer)
  map.put("tour_beat_connect_menu_touch", Res.string.tour_beat_connect_menu_touch)
  map.put("tour_beat_connect_pick_pointer", Res.string.tour_beat_connect_pick_pointer)
  map.put("tour_beat_connect_pick_touch", Res.string.tour_beat_connect_pick_touch)
  map.put("tour_beat_describe_connection", Res.string.tour_beat_describe_connection)
  map.put("tour_beat_dock_pen", Res.string.tour_beat_dock_pen)
  map.put("tour_beat_done", Res.string.tour_beat_done)
  map.put("tour_beat_fold", Res.string.tour_beat_fold)
  map.put("tour_beat_listening", Res.string.tour_beat_listening)
  map.put("tour_beat_move_pointer", Res.string.tour_beat_move_pointer)
  map.put("tour_beat_move_touch", Res.string.tour_beat_move_touch)
  // A property added above only appears in the map if a matching put line is added here as well,
  // since the collector lists each accessor by hand.
  map.put("tour_beat_name_placed", Res.string.tour_beat_name_placed)
  map.put("tour_beat_open_again", Res.string.tour_beat_open_again)
  map.put("tour_beat_open_again_floating", Res.string.tour_beat_open_again_floating)
  map.put("tour_beat_open_menu_pointer", Res.string.tour_beat_open_menu_pointer)
  map.put("tour_beat_open_menu_touch", Res.string.tour_beat_open_menu_touch)
  map.put("tour_beat_pick_artifact", Res.string.tour_beat_pick_artifact)
  map.put("tour_beat_pick_bond", Res.string.tour_beat_pick_bond)
  map.put("tour_beat_pick_character", Res.string.tour_beat_pick_character)
  map.put("tour_beat_pick_opening", Res.string.tour_beat_pick_opening)
  map.put("tour_beat_pick_place", Res.string.tour_beat_pick_place)
  map.put("tour_beat_place_pointer", Res.string.tour_beat_place_pointer)
  map.put("tour_beat_place_touch", Res.string.tour_beat_place_touch)
  map.put("tour_beat_plan_declined", Res.string.tour_beat_plan_declined)
  map.put("tour_beat_read_draft", Res.string.tour_beat_read_draft)
  map.put("tour_beat_read_or_review", Res.string.tour_beat_read_or_review)
  // This is the thirtieth put, so every accessor declared in this file is stored exactly once.
  map.put("tour_beat_request", Res.string.tour_beat_request)
}

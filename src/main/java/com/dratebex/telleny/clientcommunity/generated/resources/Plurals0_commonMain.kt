/*
 * Plural string accessors of clientcommunity (part 0 of the commonMain set).
 * Each accessor is a lazily built PluralStringResource on Res.plurals whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allPluralStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientcommunity.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is the same folder that Res.readBytes and Res.getUri prepend, so item paths and raw-file
 * paths share one root. It is private, so the string file keeps its own identical copy.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientcommunity.generated.resources/"

/**
 * Reads bytes 19234 to 19314 of the same file the strings use. The string retry slice ends at
 * 19232, so byte 19233 sits between the two sets.
 */
@delegate:ResourceContentHash(903215361)
internal val Res.plurals.community_author_stat_volumes: PluralStringResource by lazy {
      // The qualifier set is empty and the item is the only one, so there is no other variant of
      // this plural to choose from.
      PluralStringResource("plurals:community_author_stat_volumes", "community_author_stat_volumes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19234, 81),
      ))
    }

/**
 * Reads bytes 19316 to 19394. 19234 + 81 = 19315 is the byte skipped before it, and 19316 + 79 =
 * 19395 is the one skipped after it.
 */
@delegate:ResourceContentHash(280989260)
internal val Res.plurals.community_card_chapters: PluralStringResource by lazy {
      PluralStringResource("plurals:community_card_chapters", "community_card_chapters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19316, 79),
      ))
    }

/**
 * Reads 79 bytes from 19396, ending at 19474. The next offset, 19476, is 19396 + 79 + 1.
 */
@delegate:ResourceContentHash(391289530)
internal val Res.plurals.community_card_comments: PluralStringResource by lazy {
      PluralStringResource("plurals:community_card_comments", "community_card_comments", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19396, 79),
      ))
    }

/**
 * Slice 19476..19590. At 115 bytes it is the largest plural slice, and byte 19591 separates it
 * from the next.
 */
@delegate:ResourceContentHash(-327253692)
internal val Res.plurals.community_comment_show_more_replies: PluralStringResource by lazy {
      PluralStringResource("plurals:community_comment_show_more_replies", "community_comment_show_more_replies", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19476, 115),
      ))
    }

/**
 * Reads bytes 19592 to 19692. 19592 + 101 = 19693 is skipped before the next slice at 19694.
 */
@delegate:ResourceContentHash(97330304)
internal val Res.plurals.community_detail_finished: PluralStringResource by lazy {
      PluralStringResource("plurals:community_detail_finished", "community_detail_finished", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19592, 101),
      ))
    }

/**
 * Covers 19694 through 19769 (size 76). Byte 19770 lies between it and the next offset, 19771.
 */
@delegate:ResourceContentHash(-1250999257)
internal val Res.plurals.community_detail_readers: PluralStringResource by lazy {
      PluralStringResource("plurals:community_detail_readers", "community_detail_readers", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19694, 76),
      ))
    }

/**
 * Reads 88 bytes from 19771, ending at 19858. The next offset, 19860, equals 19771 + 88 + 1.
 */
@delegate:ResourceContentHash(-769377810)
internal val Res.plurals.community_panel_bar_a11y: PluralStringResource by lazy {
      PluralStringResource("plurals:community_panel_bar_a11y", "community_panel_bar_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19771, 88),
      ))
    }

/**
 * Slice 19860..19932. Byte 19933 separates it from the following slice at 19934.
 */
@delegate:ResourceContentHash(1832506419)
internal val Res.plurals.community_panel_count: PluralStringResource by lazy {
      PluralStringResource("plurals:community_panel_count", "community_panel_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19860, 73),
      ))
    }

/**
 * Reads bytes 19934 to 20016. 19934 + 83 = 20017 is skipped before the next slice at 20018.
 */
@delegate:ResourceContentHash(-2010599741)
internal val Res.plurals.community_reading_hours: PluralStringResource by lazy {
      PluralStringResource("plurals:community_reading_hours", "community_reading_hours", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19934, 83),
      ))
    }

/**
 * Covers 20018 through 20110, the last slice named in either accessor file. Nothing here reads
 * past byte 20110.
 */
@delegate:ResourceContentHash(1230666505)
internal val Res.plurals.community_reading_minutes: PluralStringResource by lazy {
      PluralStringResource("plurals:community_reading_minutes", "community_reading_minutes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20018, 93),
      ))
    }

/**
 * Makes ten puts into the map handed in by allPluralStringResources. Reading each accessor here is
 * what first builds it. A repeated key would be replaced by the later put, so each key must be
 * unique to keep all ten entries.
 */
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("community_author_stat_volumes", Res.plurals.community_author_stat_volumes)
  map.put("community_card_chapters", Res.plurals.community_card_chapters)
  map.put("community_card_comments", Res.plurals.community_card_comments)
  map.put("community_comment_show_more_replies", Res.plurals.community_comment_show_more_replies)
  map.put("community_detail_finished", Res.plurals.community_detail_finished)
  map.put("community_detail_readers", Res.plurals.community_detail_readers)
  map.put("community_panel_bar_a11y", Res.plurals.community_panel_bar_a11y)
  map.put("community_panel_count", Res.plurals.community_panel_count)
  map.put("community_reading_hours", Res.plurals.community_reading_hours)
  map.put("community_reading_minutes", Res.plurals.community_reading_minutes)
}

/*
 * String accessors of clientdashboard (part 0 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientdashboard.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Kept private, so each generated string file can declare its own copy under the same name without
 * a clash at package level. Every item below appends "values/strings.commonMain.cvr" to it, so all
 * items read one file:
 * composeResources/com.dratebex.telleny.clientdashboard.generated.resources/values/strings.commonMain.cvr.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientdashboard.generated.resources/"

@delegate:ResourceContentHash(-1382745131)
internal val Res.string.chat_sidebar_chat_options_a11y: StringResource by lazy {
      // The first argument is the key with a "string:" prefix; the second is the bare key, the
      // same text the collector below uses as its map key. The item covers bytes 10 to 63 (10 + 54
      // - 1), and the next entry starts at 65, so one byte lies between consecutive entries.
      StringResource("string:chat_sidebar_chat_options_a11y", "chat_sidebar_chat_options_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 54),
      ))
    }

@delegate:ResourceContentHash(-1119071821)
internal val Res.string.citations_section_title: StringResource by lazy {
      // Offset 65 is 10 + 54 + 1: the previous offset, plus its size, plus the single byte between
      // entries. Every item in this file and in String1_commonMain follows that chain. If one
      // entry's length changes, every later offset must move by the same amount, or later
      // accessors would read the wrong bytes.
      StringResource("string:citations_section_title", "citations_section_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65, 43),
      ))
    }

@delegate:ResourceContentHash(1906995730)
internal val Res.string.common_delete: StringResource by lazy {
      // This is the shortest entry here: 29 bytes, covering 109 to 137. The qualifier set is empty
      // and this is the only item, so no locale or other variant exists to choose between. Every
      // lookup of common_delete reads this same range.
      StringResource("string:common_delete", "common_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 109, 29),
      ))
    }

@delegate:ResourceContentHash(-1829685696)
internal val Res.string.common_open_chat: StringResource by lazy {
      // Accessors run in ascending alphabetical order of key, and the offsets rise with them.
      // "common_delete" at 109 sorts before "common_open_chat" at 139, so the order of
      // declarations matches the order of entries in the .cvr file.
      StringResource("string:common_open_chat", "common_open_chat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 139, 36),
      ))
    }

@delegate:ResourceContentHash(-417461631)
internal val Res.string.dashboard_collapse: StringResource by lazy {
      // "dashboard_collapse" sorts before every "dashboard_downloads_" key, because 'c' comes
      // before 'd'. That places it at 176 to 213, directly after common_open_chat, which ends at
      // 174.
      StringResource("string:dashboard_collapse", "dashboard_collapse", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 176, 38),
      ))
    }

@delegate:ResourceContentHash(1548883022)
internal val Res.string.dashboard_downloads_chapter_plural: StringResource by lazy {
      // The plural and singular forms are two separate StringResources: chapter_plural at 215 (62
      // bytes) and chapter_singular at 278 (56 bytes). Neither is a PluralStringResource, so
      // nothing here picks one by count.
      StringResource("string:dashboard_downloads_chapter_plural", "dashboard_downloads_chapter_plural", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 215, 62),
      ))
    }

@delegate:ResourceContentHash(1511654452)
internal val Res.string.dashboard_downloads_chapter_singular: StringResource by lazy {
      StringResource("string:dashboard_downloads_chapter_singular", "dashboard_downloads_chapter_singular", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 278, 56),
      ))
    }

@delegate:ResourceContentHash(335886482)
internal val Res.string.dashboard_downloads_empty_cta: StringResource by lazy {
      StringResource("string:dashboard_downloads_empty_cta", "dashboard_downloads_empty_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 335, 65),
      ))
    }

@delegate:ResourceContentHash(-826131426)
internal val Res.string.dashboard_downloads_empty_line: StringResource by lazy {
      StringResource("string:dashboard_downloads_empty_line", "dashboard_downloads_empty_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 401, 62),
      ))
    }

@delegate:ResourceContentHash(383492001)
internal val Res.string.dashboard_downloads_file_plural: StringResource by lazy {
      StringResource("string:dashboard_downloads_file_plural", "dashboard_downloads_file_plural", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 464, 55),
      ))
    }

@delegate:ResourceContentHash(1026593479)
internal val Res.string.dashboard_downloads_file_singular: StringResource by lazy {
      StringResource("string:dashboard_downloads_file_singular", "dashboard_downloads_file_singular", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 520, 49),
      ))
    }

@delegate:ResourceContentHash(-1133262560)
internal val Res.string.dashboard_downloads_loading: StringResource by lazy {
      StringResource("string:dashboard_downloads_loading", "dashboard_downloads_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 570, 51),
      ))
    }

@delegate:ResourceContentHash(-541583853)
internal val Res.string.dashboard_downloads_masthead_eyebrow: StringResource by lazy {
      StringResource("string:dashboard_downloads_masthead_eyebrow", "dashboard_downloads_masthead_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 622, 64),
      ))
    }

@delegate:ResourceContentHash(1180921760)
internal val Res.string.dashboard_downloads_masthead_synopsis: StringResource by lazy {
      StringResource("string:dashboard_downloads_masthead_synopsis", "dashboard_downloads_masthead_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 687, 93),
      ))
    }

@delegate:ResourceContentHash(-2040389395)
internal val Res.string.dashboard_downloads_retry: StringResource by lazy {
      StringResource("string:dashboard_downloads_retry", "dashboard_downloads_retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 781, 41),
      ))
    }

@delegate:ResourceContentHash(-1126597076)
internal val Res.string.dashboard_downloads_title: StringResource by lazy {
      StringResource("string:dashboard_downloads_title", "dashboard_downloads_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 823, 45),
      ))
    }

@delegate:ResourceContentHash(-1217100901)
internal val Res.string.dashboard_downloads_toggle_collapse_a11y: StringResource by lazy {
      // Offset 869 is 823 + 45 + 1, continuing from dashboard_downloads_title. The collapse and
      // expand toggles are two independent entries of 60 and 54 bytes, tied together only by
      // sitting next to each other in key order.
      StringResource("string:dashboard_downloads_toggle_collapse_a11y", "dashboard_downloads_toggle_collapse_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 869, 60),
      ))
    }

@delegate:ResourceContentHash(-916924055)
internal val Res.string.dashboard_downloads_toggle_expand_a11y: StringResource by lazy {
      StringResource("string:dashboard_downloads_toggle_expand_a11y", "dashboard_downloads_toggle_expand_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 930, 54),
      ))
    }

@delegate:ResourceContentHash(1808504840)
internal val Res.string.dashboard_downloads_volume_plural: StringResource by lazy {
      StringResource("string:dashboard_downloads_volume_plural", "dashboard_downloads_volume_plural", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 985, 57),
      ))
    }

@delegate:ResourceContentHash(945112550)
internal val Res.string.dashboard_downloads_volume_singular: StringResource by lazy {
      StringResource("string:dashboard_downloads_volume_singular", "dashboard_downloads_volume_singular", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1043, 55),
      ))
    }

@delegate:ResourceContentHash(1527281941)
internal val Res.string.dashboard_expand: StringResource by lazy {
      // "dashboard_expand" sorts after every "dashboard_downloads_" key, because 'e' comes after
      // 'd'. That is why it lands at 1099, separated from dashboard_collapse at 176 by the fifteen
      // downloads entries.
      StringResource("string:dashboard_expand", "dashboard_expand", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1099, 32),
      ))
    }

@delegate:ResourceContentHash(1573083106)
internal val Res.string.dashboard_hub_open_details_error: StringResource by lazy {
      StringResource("string:dashboard_hub_open_details_error", "dashboard_hub_open_details_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1132, 76),
      ))
    }

@delegate:ResourceContentHash(1228564839)
internal val Res.string.dashboard_library_card_eyebrow: StringResource by lazy {
      StringResource("string:dashboard_library_card_eyebrow", "dashboard_library_card_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1209, 46),
      ))
    }

@delegate:ResourceContentHash(-1612902713)
internal val Res.string.dashboard_library_delete_story_a11y: StringResource by lazy {
      StringResource("string:dashboard_library_delete_story_a11y", "dashboard_library_delete_story_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1256, 59),
      ))
    }

@delegate:ResourceContentHash(1839108395)
internal val Res.string.dashboard_library_delete_story_body: StringResource by lazy {
      // At 131 bytes (1316 to 1446), this is the largest entry in this file. The stored line is
      // base64, so its decoded text is shorter: 131 encoded bytes decode to at most 98 bytes.
      StringResource("string:dashboard_library_delete_story_body", "dashboard_library_delete_story_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1316, 131),
      ))
    }

@delegate:ResourceContentHash(987770308)
internal val Res.string.dashboard_library_delete_story_cancel: StringResource by lazy {
      StringResource("string:dashboard_library_delete_story_cancel", "dashboard_library_delete_story_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1448, 53),
      ))
    }

@delegate:ResourceContentHash(128477674)
internal val Res.string.dashboard_library_delete_story_confirm: StringResource by lazy {
      StringResource("string:dashboard_library_delete_story_confirm", "dashboard_library_delete_story_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1502, 54),
      ))
    }

@delegate:ResourceContentHash(-315613098)
internal val Res.string.dashboard_library_delete_story_title: StringResource by lazy {
      // The five dashboard_library_delete_story_* entries occupy one unbroken run from 1256 to
      // 1620. This title ends that run at 1557 + 64 - 1.
      StringResource("string:dashboard_library_delete_story_title", "dashboard_library_delete_story_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1557, 64),
      ))
    }

@delegate:ResourceContentHash(-1930394834)
internal val Res.string.dashboard_library_empty_cta: StringResource by lazy {
      StringResource("string:dashboard_library_empty_cta", "dashboard_library_empty_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1622, 55),
      ))
    }

@delegate:ResourceContentHash(1389826670)
internal val Res.string.dashboard_library_empty_line: StringResource by lazy {
      StringResource("string:dashboard_library_empty_line", "dashboard_library_empty_line", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1678, 60),
      ))
    }

@delegate:ResourceContentHash(1709645230)
internal val Res.string.dashboard_library_error: StringResource by lazy {
      StringResource("string:dashboard_library_error", "dashboard_library_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1739, 71),
      ))
    }

@delegate:ResourceContentHash(-1694120752)
internal val Res.string.dashboard_library_loading: StringResource by lazy {
      StringResource("string:dashboard_library_loading", "dashboard_library_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1811, 49),
      ))
    }

@delegate:ResourceContentHash(765308897)
internal val Res.string.dashboard_library_masthead_eyebrow: StringResource by lazy {
      StringResource("string:dashboard_library_masthead_eyebrow", "dashboard_library_masthead_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1861, 58),
      ))
    }

@delegate:ResourceContentHash(-825642809)
internal val Res.string.dashboard_library_masthead_synopsis: StringResource by lazy {
      // At 99 bytes, covering 1920 to 2018, this is the second-longest entry here. The next entry
      // starts at 2020, keeping the one-byte gap.
      StringResource("string:dashboard_library_masthead_synopsis", "dashboard_library_masthead_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1920, 99),
      ))
    }

@delegate:ResourceContentHash(513251711)
internal val Res.string.dashboard_library_no_progress: StringResource by lazy {
      StringResource("string:dashboard_library_no_progress", "dashboard_library_no_progress", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2020, 53),
      ))
    }

@delegate:ResourceContentHash(-619635851)
internal val Res.string.dashboard_library_no_synopsis: StringResource by lazy {
      // This is the last accessor in this file, covering 2074 to 2126. The first
      // String1_commonMain accessor starts at 2128, which is 2074 + 53 + 1, so both files index
      // one continuous sequence of entries in the same .cvr file.
      StringResource("string:dashboard_library_no_synopsis", "dashboard_library_no_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2074, 53),
      ))
    }

/**
 * Reading each Res.string property runs its lazy initializer if it has not run yet, so one call
 * builds all 36 StringResource objects declared above. put replaces any value already stored under
 * the same key. A second call with the same map stores the same instances again, because each lazy
 * delegate keeps returning its first result.
 */
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Entries are inserted in alphabetical key order, the same order as the accessors. A map that
  // preserves insertion order therefore lists them in that order. Each key here equals the second
  // argument of the matching StringResource.
  map.put("chat_sidebar_chat_options_a11y", Res.string.chat_sidebar_chat_options_a11y)
  map.put("citations_section_title", Res.string.citations_section_title)
  map.put("common_delete", Res.string.common_delete)
  map.put("common_open_chat", Res.string.common_open_chat)
  map.put("dashboard_collapse", Res.string.dashboard_collapse)
  map.put("dashboard_downloads_chapter_plural", Res.string.dashboard_downloads_chapter_plural)
  map.put("dashboard_downloads_chapter_singular", Res.string.dashboard_downloads_chapter_singular)
  map.put("dashboard_downloads_empty_cta", Res.string.dashboard_downloads_empty_cta)
  map.put("dashboard_downloads_empty_line", Res.string.dashboard_downloads_empty_line)
  map.put("dashboard_downloads_file_plural", Res.string.dashboard_downloads_file_plural)
  map.put("dashboard_downloads_file_singular", Res.string.dashboard_downloads_file_singular)
  map.put("dashboard_downloads_loading", Res.string.dashboard_downloads_loading)
  map.put("dashboard_downloads_masthead_eyebrow", Res.string.dashboard_downloads_masthead_eyebrow)
  map.put("dashboard_downloads_masthead_synopsis", Res.string.dashboard_downloads_masthead_synopsis)
  map.put("dashboard_downloads_retry", Res.string.dashboard_downloads_retry)
  map.put("dashboard_downloads_title", Res.string.dashboard_downloads_title)
  map.put("dashboard_downloads_toggle_collapse_a11y", Res.string.dashboard_downloads_toggle_collapse_a11y)
  map.put("dashboard_downloads_toggle_expand_a11y", Res.string.dashboard_downloads_toggle_expand_a11y)
  map.put("dashboard_downloads_volume_plural", Res.string.dashboard_downloads_volume_plural)
  map.put("dashboard_downloads_volume_singular", Res.string.dashboard_downloads_volume_singular)
  map.put("dashboard_expand", Res.string.dashboard_expand)
  map.put("dashboard_hub_open_details_error", Res.string.dashboard_hub_open_details_error)
  map.put("dashboard_library_card_eyebrow", Res.string.dashboard_library_card_eyebrow)
  map.put("dashboard_library_delete_story_a11y", Res.string.dashboard_library_delete_story_a11y)
  map.put("dashboard_library_delete_story_body", Res.string.dashboard_library_delete_story_body)
  map.put("dashboard_library_delete_story_cancel", Res.string.dashboard_library_delete_story_cancel)
  map.put("dashboard_library_delete_story_confirm", Res.string.dashboard_library_delete_story_confirm)
  map.put("dashboard_library_delete_story_title", Res.string.dashboard_library_delete_story_title)
  map.put("dashboard_library_empty_cta", Res.string.dashboard_library_empty_cta)
  map.put("dashboard_library_empty_line", Res.string.dashboard_library_empty_line)
  map.put("dashboard_library_error", Res.string.dashboard_library_error)
  map.put("dashboard_library_loading", Res.string.dashboard_library_loading)
  map.put("dashboard_library_masthead_eyebrow", Res.string.dashboard_library_masthead_eyebrow)
  map.put("dashboard_library_masthead_synopsis", Res.string.dashboard_library_masthead_synopsis)
  map.put("dashboard_library_no_progress", Res.string.dashboard_library_no_progress)
  // This is the last key from this file. The String1_commonMain collector begins with
  // "dashboard_library_no_world_elements", which sorts directly after it, so running the two
  // collectors in sequence keeps the combined insertions alphabetical.
  map.put("dashboard_library_no_synopsis", Res.string.dashboard_library_no_synopsis)
}

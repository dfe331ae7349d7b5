/*
 * String accessors of clientdashboard (part 1 of the commonMain set).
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
 * This holds the same text as the private MD in String0_commonMain, so accessors in both files
 * resolve to one identical .cvr path. Each file still needs its own copy, because private
 * top-level declarations are visible only inside their own file.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientdashboard.generated.resources/"

@delegate:ResourceContentHash(-1795410402)
internal val Res.string.dashboard_library_no_world_elements: StringResource by lazy {
      // Offset 2128 is 2074 + 53 + 1, picking up right after dashboard_library_no_synopsis in
      // String0_commonMain. This entry covers 2128 to 2194.
      StringResource("string:dashboard_library_no_world_elements", "dashboard_library_no_world_elements", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2128, 67),
      ))
    }

/**
 * If this property is read before the collector runs, the StringResource is built at that point.
 * The collector later stores that same instance, because the lazy delegate returns its first
 * result on every later read.
 */
@delegate:ResourceContentHash(-1406894624)
internal val Res.string.dashboard_library_open_chat_a11y: StringResource by lazy {
      StringResource("string:dashboard_library_open_chat_a11y", "dashboard_library_open_chat_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2196, 52),
      ))
    }

@delegate:ResourceContentHash(2010782973)
internal val Res.string.dashboard_library_open_story_settings_a11y: StringResource by lazy {
      // This entry holds 78 bytes, 2249 to 2326. As with every item here, the single
      // empty-qualifier item means no locale-specific variant exists to select.
      StringResource("string:dashboard_library_open_story_settings_a11y", "dashboard_library_open_story_settings_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2249, 78),
      ))
    }

@delegate:ResourceContentHash(2086148506)
internal val Res.string.dashboard_library_publish_volume_a11y: StringResource by lazy {
      StringResource("string:dashboard_library_publish_volume_a11y", "dashboard_library_publish_volume_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2328, 65),
      ))
    }

@delegate:ResourceContentHash(-1812939913)
internal val Res.string.dashboard_library_title: StringResource by lazy {
      // "dashboard_library_title" sorts after "dashboard_library_publish_volume_a11y", because 't'
      // comes after 'p'. It closes the dashboard_library_* run begun in String0_commonMain; the
      // sidebar keys follow from 2438.
      StringResource("string:dashboard_library_title", "dashboard_library_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2394, 43),
      ))
    }

@delegate:ResourceContentHash(1909803091)
internal val Res.string.dashboard_sidebar_chats_empty: StringResource by lazy {
      // Offset 2438 is 2394 + 43 + 1. The nine dashboard_sidebar_* entries that start here run
      // unbroken through 2914, the end of dashboard_sidebar_title.
      StringResource("string:dashboard_sidebar_chats_empty", "dashboard_sidebar_chats_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2438, 61),
      ))
    }

@delegate:ResourceContentHash(-1762996685)
internal val Res.string.dashboard_sidebar_chats_loading: StringResource by lazy {
      StringResource("string:dashboard_sidebar_chats_loading", "dashboard_sidebar_chats_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2500, 55),
      ))
    }

@delegate:ResourceContentHash(1703679181)
internal val Res.string.dashboard_sidebar_section_workspace: StringResource by lazy {
      StringResource("string:dashboard_sidebar_section_workspace", "dashboard_sidebar_section_workspace", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2556, 55),
      ))
    }

@delegate:ResourceContentHash(-786244807)
internal val Res.string.dashboard_sidebar_tab_chats: StringResource by lazy {
      StringResource("string:dashboard_sidebar_tab_chats", "dashboard_sidebar_tab_chats", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2612, 43),
      ))
    }

@delegate:ResourceContentHash(-1219085279)
internal val Res.string.dashboard_sidebar_tab_community: StringResource by lazy {
      StringResource("string:dashboard_sidebar_tab_community", "dashboard_sidebar_tab_community", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2656, 51),
      ))
    }

@delegate:ResourceContentHash(-1276147502)
internal val Res.string.dashboard_sidebar_tab_downloads: StringResource by lazy {
      StringResource("string:dashboard_sidebar_tab_downloads", "dashboard_sidebar_tab_downloads", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2708, 51),
      ))
    }

@delegate:ResourceContentHash(-378220195)
internal val Res.string.dashboard_sidebar_tab_library: StringResource by lazy {
      StringResource("string:dashboard_sidebar_tab_library", "dashboard_sidebar_tab_library", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2760, 49),
      ))
    }

@delegate:ResourceContentHash(-626148084)
internal val Res.string.dashboard_sidebar_tagline: StringResource by lazy {
      StringResource("string:dashboard_sidebar_tagline", "dashboard_sidebar_tagline", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2810, 61),
      ))
    }

@delegate:ResourceContentHash(-468188485)
internal val Res.string.dashboard_sidebar_title: StringResource by lazy {
      StringResource("string:dashboard_sidebar_title", "dashboard_sidebar_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2872, 43),
      ))
    }

@delegate:ResourceContentHash(-519437542)
internal val Res.string.dashboard_update_available_detail: StringResource by lazy {
      // This entry holds 105 bytes, 2916 to 3020, and opens the run of twenty dashboard_update_*
      // entries that ends at 4393. Being base64, its 105 stored bytes decode to at most 78 bytes
      // of text.
      StringResource("string:dashboard_update_available_detail", "dashboard_update_available_detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2916, 105),
      ))
    }

@delegate:ResourceContentHash(1168192158)
internal val Res.string.dashboard_update_available_lede: StringResource by lazy {
      StringResource("string:dashboard_update_available_lede", "dashboard_update_available_lede", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3022, 91),
      ))
    }

@delegate:ResourceContentHash(656827572)
internal val Res.string.dashboard_update_collapsed_label: StringResource by lazy {
      StringResource("string:dashboard_update_collapsed_label", "dashboard_update_collapsed_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3114, 48),
      ))
    }

@delegate:ResourceContentHash(1688473772)
internal val Res.string.dashboard_update_dismiss: StringResource by lazy {
      StringResource("string:dashboard_update_dismiss", "dashboard_update_dismiss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3163, 44),
      ))
    }

@delegate:ResourceContentHash(-513316138)
internal val Res.string.dashboard_update_download: StringResource by lazy {
      StringResource("string:dashboard_update_download", "dashboard_update_download", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3208, 45),
      ))
    }

@delegate:ResourceContentHash(1371989430)
internal val Res.string.dashboard_update_downloading_lede: StringResource by lazy {
      StringResource("string:dashboard_update_downloading_lede", "dashboard_update_downloading_lede", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3254, 77),
      ))
    }

@delegate:ResourceContentHash(-1555198857)
internal val Res.string.dashboard_update_failed_check: StringResource by lazy {
      StringResource("string:dashboard_update_failed_check", "dashboard_update_failed_check", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3332, 77),
      ))
    }

@delegate:ResourceContentHash(1858787056)
internal val Res.string.dashboard_update_failed_download: StringResource by lazy {
      StringResource("string:dashboard_update_failed_download", "dashboard_update_failed_download", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3410, 88),
      ))
    }

@delegate:ResourceContentHash(1823764231)
internal val Res.string.dashboard_update_failed_install: StringResource by lazy {
      StringResource("string:dashboard_update_failed_install", "dashboard_update_failed_install", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3499, 87),
      ))
    }

@delegate:ResourceContentHash(1502192085)
internal val Res.string.dashboard_update_failed_verification: StringResource by lazy {
      // This entry holds 96 bytes, 3587 to 3682. It is the last of four adjacent failed_* entries,
      // which together span 3332 to 3682 in check, download, install and verification order.
      StringResource("string:dashboard_update_failed_verification", "dashboard_update_failed_verification", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3587, 96),
      ))
    }

@delegate:ResourceContentHash(-1629625487)
internal val Res.string.dashboard_update_installing_lede: StringResource by lazy {
      StringResource("string:dashboard_update_installing_lede", "dashboard_update_installing_lede", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3684, 72),
      ))
    }

@delegate:ResourceContentHash(-1128684801)
internal val Res.string.dashboard_update_later: StringResource by lazy {
      StringResource("string:dashboard_update_later", "dashboard_update_later", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3757, 38),
      ))
    }

@delegate:ResourceContentHash(-121552380)
internal val Res.string.dashboard_update_move_detail: StringResource by lazy {
      // At 116 bytes, covering 3796 to 3911, this is the longest entry in this file. The following
      // move_lede begins at 3913, which is 3796 + 116 + 1.
      StringResource("string:dashboard_update_move_detail", "dashboard_update_move_detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3796, 116),
      ))
    }

@delegate:ResourceContentHash(1773720185)
internal val Res.string.dashboard_update_move_lede: StringResource by lazy {
      StringResource("string:dashboard_update_move_lede", "dashboard_update_move_lede", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3913, 86),
      ))
    }

@delegate:ResourceContentHash(1703519673)
internal val Res.string.dashboard_update_ready_detail: StringResource by lazy {
      StringResource("string:dashboard_update_ready_detail", "dashboard_update_ready_detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4000, 89),
      ))
    }

@delegate:ResourceContentHash(967650936)
internal val Res.string.dashboard_update_ready_detail_on_quit: StringResource by lazy {
      // "dashboard_update_ready_detail" sorts before "dashboard_update_ready_detail_on_quit",
      // because a prefix comes first. "_on_quit" in turn sorts before
      // "dashboard_update_ready_lede", because 'd' comes before 'l'. That gives offsets 4000, 4090
      // and 4196 in that order.
      StringResource("string:dashboard_update_ready_detail_on_quit", "dashboard_update_ready_detail_on_quit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4090, 105),
      ))
    }

@delegate:ResourceContentHash(-2033612129)
internal val Res.string.dashboard_update_ready_lede: StringResource by lazy {
      StringResource("string:dashboard_update_ready_lede", "dashboard_update_ready_lede", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4196, 63),
      ))
    }

@delegate:ResourceContentHash(-65235556)
internal val Res.string.dashboard_update_restart: StringResource by lazy {
      StringResource("string:dashboard_update_restart", "dashboard_update_restart", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4260, 44),
      ))
    }

@delegate:ResourceContentHash(1559728867)
internal val Res.string.dashboard_update_retry: StringResource by lazy {
      // This entry is separate from dashboard_downloads_retry, which sits in String0_commonMain at
      // 781, 41 bytes. The two resolve independently, and changing one leaves the other untouched.
      StringResource("string:dashboard_update_retry", "dashboard_update_retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4305, 38),
      ))
    }

@delegate:ResourceContentHash(891518550)
internal val Res.string.dashboard_update_show_a11y: StringResource by lazy {
      StringResource("string:dashboard_update_show_a11y", "dashboard_update_show_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4344, 50),
      ))
    }

@delegate:ResourceContentHash(-119770229)
internal val Res.string.story_settings: StringResource by lazy {
      // This is the last accessor in this file, covering 4395 to 4436. "story_settings" sorts
      // after every "dashboard_" key, because 's' comes after 'd'.
      StringResource("string:story_settings", "story_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4395, 42),
      ))
    }

/**
 * This builds all 35 StringResource objects declared above by reading each property and stores
 * them in the caller's map. Existing values under the same keys are replaced, and repeated calls
 * store the same instances.
 */
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // This first key continues the alphabetical sequence left by the String0_commonMain collector,
  // so calling that collector first keeps the shared insertion order sorted.
  map.put("dashboard_library_no_world_elements", Res.string.dashboard_library_no_world_elements)
  map.put("dashboard_library_open_chat_a11y", Res.string.dashboard_library_open_chat_a11y)
  map.put("dashboard_library_open_story_settings_a11y", Res.string.dashboard_library_open_story_settings_a11y)
  map.put("dashboard_library_publish_volume_a11y", Res.string.dashboard_library_publish_volume_a11y)
  map.put("dashboard_library_title", Res.string.dashboard_library_title)
  map.put("dashboard_sidebar_chats_empty", Res.string.dashboard_sidebar_chats_empty)
  map.put("dashboard_sidebar_chats_loading", Res.string.dashboard_sidebar_chats_loading)
  map.put("dashboard_sidebar_section_workspace", Res.string.dashboard_sidebar_section_workspace)
  map.put("dashboard_sidebar_tab_chats", Res.string.dashboard_sidebar_tab_chats)
  map.put("dashboard_sidebar_tab_community", Res.string.dashboard_sidebar_tab_community)
  map.put("dashboard_sidebar_tab_downloads", Res.string.dashboard_sidebar_tab_downloads)
  map.put("dashboard_sidebar_tab_library", Res.string.dashboard_sidebar_tab_library)
  map.put("dashboard_sidebar_tagline", Res.string.dashboard_sidebar_tagline)
  map.put("dashboard_sidebar_title", Res.string.dashboard_sidebar_title)
  map.put("dashboard_update_available_detail", Res.string.dashboard_update_available_detail)
  map.put("dashboard_update_available_lede", Res.string.dashboard_update_available_lede)
  map.put("dashboard_update_collapsed_label", Res.string.dashboard_update_collapsed_label)
  map.put("dashboard_update_dismiss", Res.string.dashboard_update_dismiss)
  map.put("dashboard_update_download", Res.string.dashboard_update_download)
  map.put("dashboard_update_downloading_lede", Res.string.dashboard_update_downloading_lede)
  map.put("dashboard_update_failed_check", Res.string.dashboard_update_failed_check)
  map.put("dashboard_update_failed_download", Res.string.dashboard_update_failed_download)
  map.put("dashboard_update_failed_install", Res.string.dashboard_update_failed_install)
  map.put("dashboard_update_failed_verification", Res.string.dashboard_update_failed_verification)
  map.put("dashboard_update_installing_lede", Res.string.dashboard_update_installing_lede)
  map.put("dashboard_update_later", Res.string.dashboard_update_later)
  map.put("dashboard_update_move_detail", Res.string.dashboard_update_move_detail)
  map.put("dashboard_update_move_lede", Res.string.dashboard_update_move_lede)
  map.put("dashboard_update_ready_detail", Res.string.dashboard_update_ready_detail)
  map.put("dashboard_update_ready_detail_on_quit", Res.string.dashboard_update_ready_detail_on_quit)
  map.put("dashboard_update_ready_lede", Res.string.dashboard_update_ready_lede)
  map.put("dashboard_update_restart", Res.string.dashboard_update_restart)
  map.put("dashboard_update_retry", Res.string.dashboard_update_retry)
  map.put("dashboard_update_show_a11y", Res.string.dashboard_update_show_a11y)
  // The final put stores story_settings, the highest key in alphabetical order and the last offset
  // across both collectors.
  map.put("story_settings", Res.string.story_settings)
}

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

private const val MD: String = "composeResources/com.dratebex.telleny.clientdashboard.generated.resources/"

@delegate:ResourceContentHash(-1795410402)
internal val Res.string.dashboard_library_no_world_elements: StringResource by lazy {
      StringResource("string:dashboard_library_no_world_elements", "dashboard_library_no_world_elements", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2092, 67),
      ))
    }

@delegate:ResourceContentHash(-1406894624)
internal val Res.string.dashboard_library_open_chat_a11y: StringResource by lazy {
      StringResource("string:dashboard_library_open_chat_a11y", "dashboard_library_open_chat_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2160, 52),
      ))
    }

@delegate:ResourceContentHash(2010782973)
internal val Res.string.dashboard_library_open_story_settings_a11y: StringResource by lazy {
      StringResource("string:dashboard_library_open_story_settings_a11y", "dashboard_library_open_story_settings_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2213, 78),
      ))
    }

@delegate:ResourceContentHash(2086148506)
internal val Res.string.dashboard_library_publish_volume_a11y: StringResource by lazy {
      StringResource("string:dashboard_library_publish_volume_a11y", "dashboard_library_publish_volume_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2292, 65),
      ))
    }

@delegate:ResourceContentHash(-1812939913)
internal val Res.string.dashboard_library_title: StringResource by lazy {
      StringResource("string:dashboard_library_title", "dashboard_library_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2358, 43),
      ))
    }

@delegate:ResourceContentHash(2138718564)
internal val Res.string.dashboard_sidebar_chats_empty: StringResource by lazy {
      StringResource("string:dashboard_sidebar_chats_empty", "dashboard_sidebar_chats_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2402, 53),
      ))
    }

@delegate:ResourceContentHash(1782172419)
internal val Res.string.dashboard_sidebar_chats_loading: StringResource by lazy {
      StringResource("string:dashboard_sidebar_chats_loading", "dashboard_sidebar_chats_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2456, 59),
      ))
    }

@delegate:ResourceContentHash(-1383958528)
internal val Res.string.dashboard_sidebar_section_workspace: StringResource by lazy {
      StringResource("string:dashboard_sidebar_section_workspace", "dashboard_sidebar_section_workspace", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2516, 67),
      ))
    }

@delegate:ResourceContentHash(-786244807)
internal val Res.string.dashboard_sidebar_tab_chats: StringResource by lazy {
      StringResource("string:dashboard_sidebar_tab_chats", "dashboard_sidebar_tab_chats", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2584, 43),
      ))
    }

@delegate:ResourceContentHash(-1219085279)
internal val Res.string.dashboard_sidebar_tab_community: StringResource by lazy {
      StringResource("string:dashboard_sidebar_tab_community", "dashboard_sidebar_tab_community", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2628, 51),
      ))
    }

@delegate:ResourceContentHash(-1276147502)
internal val Res.string.dashboard_sidebar_tab_downloads: StringResource by lazy {
      StringResource("string:dashboard_sidebar_tab_downloads", "dashboard_sidebar_tab_downloads", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2680, 51),
      ))
    }

@delegate:ResourceContentHash(-378220195)
internal val Res.string.dashboard_sidebar_tab_library: StringResource by lazy {
      StringResource("string:dashboard_sidebar_tab_library", "dashboard_sidebar_tab_library", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2732, 49),
      ))
    }

@delegate:ResourceContentHash(2056076428)
internal val Res.string.dashboard_sidebar_tagline: StringResource by lazy {
      StringResource("string:dashboard_sidebar_tagline", "dashboard_sidebar_tagline", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2782, 53),
      ))
    }

@delegate:ResourceContentHash(-67612136)
internal val Res.string.dashboard_sidebar_title: StringResource by lazy {
      StringResource("string:dashboard_sidebar_title", "dashboard_sidebar_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2836, 43),
      ))
    }

@delegate:ResourceContentHash(1586216017)
internal val Res.string.dashboard_update_available_detail: StringResource by lazy {
      StringResource("string:dashboard_update_available_detail", "dashboard_update_available_detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2880, 65),
      ))
    }

@delegate:ResourceContentHash(998313864)
internal val Res.string.dashboard_update_available_lede: StringResource by lazy {
      StringResource("string:dashboard_update_available_lede", "dashboard_update_available_lede", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2946, 63),
      ))
    }

@delegate:ResourceContentHash(-1049789319)
internal val Res.string.dashboard_update_collapsed_label: StringResource by lazy {
      StringResource("string:dashboard_update_collapsed_label", "dashboard_update_collapsed_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3010, 64),
      ))
    }

@delegate:ResourceContentHash(-565529728)
internal val Res.string.dashboard_update_dismiss: StringResource by lazy {
      StringResource("string:dashboard_update_dismiss", "dashboard_update_dismiss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3075, 52),
      ))
    }

@delegate:ResourceContentHash(-108440165)
internal val Res.string.dashboard_update_download: StringResource by lazy {
      StringResource("string:dashboard_update_download", "dashboard_update_download", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3128, 53),
      ))
    }

@delegate:ResourceContentHash(969209966)
internal val Res.string.dashboard_update_downloading_lede: StringResource by lazy {
      StringResource("string:dashboard_update_downloading_lede", "dashboard_update_downloading_lede", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3182, 69),
      ))
    }

@delegate:ResourceContentHash(-929772939)
internal val Res.string.dashboard_update_failed_check: StringResource by lazy {
      StringResource("string:dashboard_update_failed_check", "dashboard_update_failed_check", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3252, 53),
      ))
    }

@delegate:ResourceContentHash(577725236)
internal val Res.string.dashboard_update_failed_download: StringResource by lazy {
      StringResource("string:dashboard_update_failed_download", "dashboard_update_failed_download", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3306, 60),
      ))
    }

@delegate:ResourceContentHash(-1326016486)
internal val Res.string.dashboard_update_failed_install: StringResource by lazy {
      StringResource("string:dashboard_update_failed_install", "dashboard_update_failed_install", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3367, 59),
      ))
    }

@delegate:ResourceContentHash(-693669572)
internal val Res.string.dashboard_update_failed_verification: StringResource by lazy {
      StringResource("string:dashboard_update_failed_verification", "dashboard_update_failed_verification", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3427, 72),
      ))
    }

@delegate:ResourceContentHash(-1807054731)
internal val Res.string.dashboard_update_installing_lede: StringResource by lazy {
      StringResource("string:dashboard_update_installing_lede", "dashboard_update_installing_lede", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3500, 64),
      ))
    }

@delegate:ResourceContentHash(46459208)
internal val Res.string.dashboard_update_later: StringResource by lazy {
      StringResource("string:dashboard_update_later", "dashboard_update_later", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3565, 46),
      ))
    }

@delegate:ResourceContentHash(-25333971)
internal val Res.string.dashboard_update_move_detail: StringResource by lazy {
      StringResource("string:dashboard_update_move_detail", "dashboard_update_move_detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3612, 52),
      ))
    }

@delegate:ResourceContentHash(1079442276)
internal val Res.string.dashboard_update_move_lede: StringResource by lazy {
      StringResource("string:dashboard_update_move_lede", "dashboard_update_move_lede", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3665, 50),
      ))
    }

@delegate:ResourceContentHash(960366000)
internal val Res.string.dashboard_update_ready_detail: StringResource by lazy {
      StringResource("string:dashboard_update_ready_detail", "dashboard_update_ready_detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3716, 57),
      ))
    }

@delegate:ResourceContentHash(1951640582)
internal val Res.string.dashboard_update_ready_detail_on_quit: StringResource by lazy {
      StringResource("string:dashboard_update_ready_detail_on_quit", "dashboard_update_ready_detail_on_quit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3774, 73),
      ))
    }

@delegate:ResourceContentHash(1056094951)
internal val Res.string.dashboard_update_ready_lede: StringResource by lazy {
      StringResource("string:dashboard_update_ready_lede", "dashboard_update_ready_lede", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3848, 55),
      ))
    }

@delegate:ResourceContentHash(744248463)
internal val Res.string.dashboard_update_restart: StringResource by lazy {
      StringResource("string:dashboard_update_restart", "dashboard_update_restart", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3904, 52),
      ))
    }

@delegate:ResourceContentHash(344912744)
internal val Res.string.dashboard_update_retry: StringResource by lazy {
      StringResource("string:dashboard_update_retry", "dashboard_update_retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3957, 46),
      ))
    }

@delegate:ResourceContentHash(848243313)
internal val Res.string.dashboard_update_show_a11y: StringResource by lazy {
      StringResource("string:dashboard_update_show_a11y", "dashboard_update_show_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4004, 50),
      ))
    }

@delegate:ResourceContentHash(-119770229)
internal val Res.string.story_settings: StringResource by lazy {
      StringResource("string:story_settings", "story_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4055, 42),
      ))
    }

internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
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
  map.put("story_settings", Res.string.story_settings)
}

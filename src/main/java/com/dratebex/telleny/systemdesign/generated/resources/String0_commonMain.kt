/*
 * String accessors of systemdesign (part 0 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.systemdesign.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Joined to the front of every relative path in this file; being private, it is visible only here,
 * so the drawable file keeps its own identical copy of the same text.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.systemdesign.generated.resources/"

@delegate:ResourceContentHash(-1987827952)
internal val Res.string.ai_consent_allow: StringResource by lazy {
      // The first argument is the key behind a "string:" prefix, and the key is the same text as
      // the property name and the collector's map key. The lazy block runs on first read only and
      // the default lazy mode synchronizes it, so later reads return the same cached
      // StringResource. The item's empty qualifier set makes it the only candidate in every
      // environment, and its bytes start at offset 10 and run 32 long, through byte 41.
      StringResource("string:ai_consent_allow", "ai_consent_allow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 32),
      ))
    }

@delegate:ResourceContentHash(-442390965)
internal val Res.string.ai_consent_close: StringResource by lazy {
      // Offsets form a chain with one byte between lines: the previous item ends at byte 41, byte
      // 42 separates the lines, and this one starts at 10 + 32 + 1 = 43. Changing any size shifts
      // every later offset by the same amount.
      StringResource("string:ai_consent_close", "ai_consent_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43, 32),
      ))
    }

@delegate:ResourceContentHash(-437301147)
internal val Res.string.ai_consent_decline: StringResource by lazy {
      // Same chain: 43 + 32 + 1 = 76, and the size of 38 runs through byte 113.
      StringResource("string:ai_consent_decline", "ai_consent_decline", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76, 38),
      ))
    }

@delegate:ResourceContentHash(1655244779)
internal val Res.string.ai_consent_fallback_body: StringResource by lazy {
      // Starts at 76 + 38 + 1 = 115; its size of 148 is the largest in this file, so this line
      // holds the longest encoded value here.
      StringResource("string:ai_consent_fallback_body", "ai_consent_fallback_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 115, 148),
      ))
    }

@delegate:ResourceContentHash(1991287282)
internal val Res.string.ai_consent_footnote: StringResource by lazy {
      // 115 + 148 + 1 = 264, covering bytes 264 to 350.
      StringResource("string:ai_consent_footnote", "ai_consent_footnote", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 264, 87),
      ))
    }

@delegate:ResourceContentHash(-633289524)
internal val Res.string.ai_consent_open_in_browser: StringResource by lazy {
      // 264 + 87 + 1 = 352.
      StringResource("string:ai_consent_open_in_browser", "ai_consent_open_in_browser", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 352, 54),
      ))
    }

@delegate:ResourceContentHash(838337447)
internal val Res.string.ai_consent_policy_changed: StringResource by lazy {
      // 352 + 54 + 1 = 407; the size of 141 is the second largest in this file.
      StringResource("string:ai_consent_policy_changed", "ai_consent_policy_changed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 407, 141),
      ))
    }

@delegate:ResourceContentHash(-1557787015)
internal val Res.string.ai_consent_policy_error: StringResource by lazy {
      // 407 + 141 + 1 = 549.
      StringResource("string:ai_consent_policy_error", "ai_consent_policy_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 549, 75),
      ))
    }

@delegate:ResourceContentHash(-1584116199)
internal val Res.string.ai_consent_policy_loading: StringResource by lazy {
      // 549 + 75 + 1 = 625.
      StringResource("string:ai_consent_policy_loading", "ai_consent_policy_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 625, 61),
      ))
    }

@delegate:ResourceContentHash(-55630797)
internal val Res.string.ai_consent_save_error: StringResource by lazy {
      // 625 + 61 + 1 = 687.
      StringResource("string:ai_consent_save_error", "ai_consent_save_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 687, 97),
      ))
    }

@delegate:ResourceContentHash(-277765631)
internal val Res.string.ai_consent_stamp: StringResource by lazy {
      // 687 + 97 + 1 = 785; a size of 40 ends at byte 824.
      StringResource("string:ai_consent_stamp", "ai_consent_stamp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 785, 40),
      ))
    }

@delegate:ResourceContentHash(1532508779)
internal val Res.string.ai_consent_subtitle: StringResource by lazy {
      // 785 + 40 + 1 = 826.
      StringResource("string:ai_consent_subtitle", "ai_consent_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 826, 123),
      ))
    }

@delegate:ResourceContentHash(1664714136)
internal val Res.string.ai_consent_title: StringResource by lazy {
      // 826 + 123 + 1 = 950, the last entry with the ai_consent_ prefix; the next key begins the
      // chat_ group in the same alphabetical run.
      StringResource("string:ai_consent_title", "ai_consent_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 950, 56),
      ))
    }

@delegate:ResourceContentHash(1357147523)
internal val Res.string.chat_header_menu_icon_a11y: StringResource by lazy {
      // 950 + 56 + 1 = 1007; entries are ordered alphabetically by key, and offsets rise in that
      // same order.
      StringResource("string:chat_header_menu_icon_a11y", "chat_header_menu_icon_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1007, 46),
      ))
    }

@delegate:ResourceContentHash(-482653459)
internal val Res.string.common_a11y_back: StringResource by lazy {
      // 1007 + 46 + 1 = 1054.
      StringResource("string:common_a11y_back", "common_a11y_back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1054, 32),
      ))
    }

@delegate:ResourceContentHash(946926840)
internal val Res.string.common_a11y_close: StringResource by lazy {
      // 1054 + 32 + 1 = 1087.
      StringResource("string:common_a11y_close", "common_a11y_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1087, 33),
      ))
    }

@delegate:ResourceContentHash(2023742335)
internal val Res.string.common_cancel: StringResource by lazy {
      // 1087 + 33 + 1 = 1121; the size of 29 is the smallest in this file.
      StringResource("string:common_cancel", "common_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1121, 29),
      ))
    }

@delegate:ResourceContentHash(-1093985655)
internal val Res.string.common_entity_kind_arc: StringResource by lazy {
      // 1121 + 29 + 1 = 1151, the first of thirteen common_entity_kind_ entries that run through
      // the world_rule key.
      StringResource("string:common_entity_kind_arc", "common_entity_kind_arc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1151, 34),
      ))
    }

@delegate:ResourceContentHash(88377993)
internal val Res.string.common_entity_kind_artifact: StringResource by lazy {
      // 1151 + 34 + 1 = 1186.
      StringResource("string:common_entity_kind_artifact", "common_entity_kind_artifact", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1186, 47),
      ))
    }

@delegate:ResourceContentHash(1642994507)
internal val Res.string.common_entity_kind_chapter: StringResource by lazy {
      StringResource("string:common_entity_kind_chapter", "common_entity_kind_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1234, 46),
      ))
    }

@delegate:ResourceContentHash(-532077216)
internal val Res.string.common_entity_kind_character: StringResource by lazy {
      // 1234 + 46 + 1 = 1281.
      StringResource("string:common_entity_kind_character", "common_entity_kind_character", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1281, 48),
      ))
    }

@delegate:ResourceContentHash(-1490818272)
internal val Res.string.common_entity_kind_continuity: StringResource by lazy {
      StringResource("string:common_entity_kind_continuity", "common_entity_kind_continuity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1330, 53),
      ))
    }

@delegate:ResourceContentHash(-1207492061)
internal val Res.string.common_entity_kind_culture: StringResource by lazy {
      // 1330 + 53 + 1 = 1384.
      StringResource("string:common_entity_kind_culture", "common_entity_kind_culture", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1384, 46),
      ))
    }

@delegate:ResourceContentHash(2120329706)
internal val Res.string.common_entity_kind_event: StringResource by lazy {
      StringResource("string:common_entity_kind_event", "common_entity_kind_event", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1431, 40),
      ))
    }

@delegate:ResourceContentHash(-399382167)
internal val Res.string.common_entity_kind_location: StringResource by lazy {
      // 1431 + 40 + 1 = 1472.
      StringResource("string:common_entity_kind_location", "common_entity_kind_location", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1472, 47),
      ))
    }

@delegate:ResourceContentHash(1002693265)
internal val Res.string.common_entity_kind_organization: StringResource by lazy {
      StringResource("string:common_entity_kind_organization", "common_entity_kind_organization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1520, 55),
      ))
    }

@delegate:ResourceContentHash(1479602244)
internal val Res.string.common_entity_kind_relationship: StringResource by lazy {
      // 1520 + 55 + 1 = 1576.
      StringResource("string:common_entity_kind_relationship", "common_entity_kind_relationship", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1576, 55),
      ))
    }

@delegate:ResourceContentHash(494412918)
internal val Res.string.common_entity_kind_scene: StringResource by lazy {
      StringResource("string:common_entity_kind_scene", "common_entity_kind_scene", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1632, 40),
      ))
    }

@delegate:ResourceContentHash(-379717559)
internal val Res.string.common_entity_kind_volume: StringResource by lazy {
      // 1632 + 40 + 1 = 1673.
      StringResource("string:common_entity_kind_volume", "common_entity_kind_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1673, 41),
      ))
    }

@delegate:ResourceContentHash(1415991409)
internal val Res.string.common_entity_kind_world_rule: StringResource by lazy {
      // 1673 + 41 + 1 = 1715, which ends the common_entity_kind_ group at byte 1767.
      StringResource("string:common_entity_kind_world_rule", "common_entity_kind_world_rule", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1715, 53),
      ))
    }

@delegate:ResourceContentHash(-174956685)
internal val Res.string.masthead_pull_quote_format: StringResource by lazy {
      // 1715 + 53 + 1 = 1769; like every other accessor here, it points at a single item in the
      // shared file.
      StringResource("string:masthead_pull_quote_format", "masthead_pull_quote_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1769, 50),
      ))
    }

@delegate:ResourceContentHash(1205802077)
internal val Res.string.masthead_synopsis_placeholder: StringResource by lazy {
      StringResource("string:masthead_synopsis_placeholder", "masthead_synopsis_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1820, 57),
      ))
    }

@delegate:ResourceContentHash(-1298596953)
internal val Res.string.masthead_title_placeholder: StringResource by lazy {
      // 1820 + 57 + 1 = 1878.
      StringResource("string:masthead_title_placeholder", "masthead_title_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1878, 54),
      ))
    }

@delegate:ResourceContentHash(-261069953)
internal val Res.string.sidebar_collapse_a11y: StringResource by lazy {
      // 1878 + 54 + 1 = 1933.
      StringResource("string:sidebar_collapse_a11y", "sidebar_collapse_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1933, 53),
      ))
    }

@delegate:ResourceContentHash(33012618)
internal val Res.string.sidebar_expand_a11y: StringResource by lazy {
      // The last line in this chain: 1933 + 53 + 1 = 1987, and a size of 47 makes byte 2033 the
      // final byte any accessor in this file reads.
      StringResource("string:sidebar_expand_a11y", "sidebar_expand_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1987, 47),
      ))
    }

/**
 * Reading each property runs its lazy initializer, so one call builds all 35 resources at once
 * instead of on first use. The calls follow the same alphabetical order as the declarations;
 * because map.put overwrites, a key already in the map from an earlier collector would be replaced
 * by the entry from this one.
 */
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key is the resource's id without the "string:" prefix, so "ai_consent_allow" maps to the
  // resource whose id is "string:ai_consent_allow".
  map.put("ai_consent_allow", Res.string.ai_consent_allow)
  map.put("ai_consent_close", Res.string.ai_consent_close)
  map.put("ai_consent_decline", Res.string.ai_consent_decline)
  map.put("ai_consent_fallback_body", Res.string.ai_consent_fallback_body)
  map.put("ai_consent_footnote", Res.string.ai_consent_footnote)
  map.put("ai_consent_open_in_browser", Res.string.ai_consent_open_in_browser)
  map.put("ai_consent_policy_changed", Res.string.ai_consent_policy_changed)
  map.put("ai_consent_policy_error", Res.string.ai_consent_policy_error)
  map.put("ai_consent_policy_loading", Res.string.ai_consent_policy_loading)
  map.put("ai_consent_save_error", Res.string.ai_consent_save_error)
  map.put("ai_consent_stamp", Res.string.ai_consent_stamp)
  map.put("ai_consent_subtitle", Res.string.ai_consent_subtitle)
  map.put("ai_consent_title", Res.string.ai_consent_title)
  // Keys from here on leave the ai_consent_ group, and each still matches its property name
  // exactly.
  map.put("chat_header_menu_icon_a11y", Res.string.chat_header_menu_icon_a11y)
  map.put("common_a11y_back", Res.string.common_a11y_back)
  map.put("common_a11y_close", Res.string.common_a11y_close)
  map.put("common_cancel", Res.string.common_cancel)
  // These thirteen lines file the common_entity_kind_ resources, one per key from arc through
  // world_rule.
  map.put("common_entity_kind_arc", Res.string.common_entity_kind_arc)
  map.put("common_entity_kind_artifact", Res.string.common_entity_kind_artifact)
  map.put("common_entity_kind_chapter", Res.string.common_entity_kind_chapter)
  map.put("common_entity_kind_character", Res.string.common_entity_kind_character)
  map.put("common_entity_kind_continuity", Res.string.common_entity_kind_continuity)
  map.put("common_entity_kind_culture", Res.string.common_entity_kind_culture)
  map.put("common_entity_kind_event", Res.string.common_entity_kind_event)
  map.put("common_entity_kind_location", Res.string.common_entity_kind_location)
  map.put("common_entity_kind_organization", Res.string.common_entity_kind_organization)
  map.put("common_entity_kind_relationship", Res.string.common_entity_kind_relationship)
  map.put("common_entity_kind_scene", Res.string.common_entity_kind_scene)
  map.put("common_entity_kind_volume", Res.string.common_entity_kind_volume)
  map.put("common_entity_kind_world_rule", Res.string.common_entity_kind_world_rule)
  map.put("masthead_pull_quote_format", Res.string.masthead_pull_quote_format)
  map.put("masthead_synopsis_placeholder", Res.string.masthead_synopsis_placeholder)
  map.put("masthead_title_placeholder", Res.string.masthead_title_placeholder)
  map.put("sidebar_collapse_a11y", Res.string.sidebar_collapse_a11y)
  // The final put; a key added above without a matching put here would never appear in the map
  // this function fills.
  map.put("sidebar_expand_a11y", Res.string.sidebar_expand_a11y)
}

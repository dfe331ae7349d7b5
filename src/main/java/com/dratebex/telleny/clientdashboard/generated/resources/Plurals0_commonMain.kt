/*
 * Plural string accessors of clientdashboard (part 0 of the commonMain set).
 * Each accessor is a lazily built PluralStringResource on Res.plurals whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allPluralStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientdashboard.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each ResourceItem below builds its file path by placing MD before
 * "values/strings.commonMain.cvr", so changing MD moves every accessor in this file to another
 * file.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientdashboard.generated.resources/"

@delegate:ResourceContentHash(1078260890)
internal val Res.plurals.dashboard_library_card_entity_artifacts: PluralStringResource by lazy {
      // The first argument is the id with a "plurals:" prefix and the second is the bare key,
      // which matches the key the collector uses. The offset and size make byte range 4438..4520,
      // which ends one byte before the next accessor's offset of 4522.
      PluralStringResource("plurals:dashboard_library_card_entity_artifacts", "dashboard_library_card_entity_artifacts", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4438, 83),
      ))
    }

@delegate:ResourceContentHash(519783949)
internal val Res.plurals.dashboard_library_card_entity_characters: PluralStringResource by lazy {
      // Every entry here starts one byte past the end of the one before it: 4438 + 83 + 1 = 4522,
      // and 4522 + 88 + 1 = 4611. Changing the length of one line in the file therefore shifts the
      // offsets of all later entries.
      PluralStringResource("plurals:dashboard_library_card_entity_characters", "dashboard_library_card_entity_characters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4522, 88),
      ))
    }

@delegate:ResourceContentHash(191760779)
internal val Res.plurals.dashboard_library_card_entity_cultures: PluralStringResource by lazy {
      // Offset 4611 + size 82 + 1 = 4694, the offset of the events entry.
      PluralStringResource("plurals:dashboard_library_card_entity_cultures", "dashboard_library_card_entity_cultures", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4611, 82),
      ))
    }

@delegate:ResourceContentHash(-2086889308)
internal val Res.plurals.dashboard_library_card_entity_events: PluralStringResource by lazy {
      PluralStringResource("plurals:dashboard_library_card_entity_events", "dashboard_library_card_entity_events", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4694, 72),
      ))
    }

@delegate:ResourceContentHash(2123572599)
internal val Res.plurals.dashboard_library_card_entity_locations: PluralStringResource by lazy {
      // Offset 4767 + size 83 + 1 = 4851, the offset of the organizations entry.
      PluralStringResource("plurals:dashboard_library_card_entity_locations", "dashboard_library_card_entity_locations", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4767, 83),
      ))
    }

@delegate:ResourceContentHash(204278961)
internal val Res.plurals.dashboard_library_card_entity_organizations: PluralStringResource by lazy {
      // Size 99 is the largest in this set, and the next entry still starts right after it: 4851 +
      // 99 + 1 = 4951.
      PluralStringResource("plurals:dashboard_library_card_entity_organizations", "dashboard_library_card_entity_organizations", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4851, 99),
      ))
    }

@delegate:ResourceContentHash(634078059)
internal val Res.plurals.dashboard_library_card_entity_rules: PluralStringResource by lazy {
      PluralStringResource("plurals:dashboard_library_card_entity_rules", "dashboard_library_card_entity_rules", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4951, 87),
      ))
    }

@delegate:ResourceContentHash(1994420491)
internal val Res.plurals.dashboard_library_card_entity_timelines: PluralStringResource by lazy {
      // This is the last range of the set; it covers bytes 5039..5121, so any entry added after it
      // would start past 5121.
      PluralStringResource("plurals:dashboard_library_card_entity_timelines", "dashboard_library_card_entity_timelines", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5039, 83),
      ))
    }

/**
 * Reading each Res.plurals property here builds its lazy resource if that has not happened yet.
 * Each call to map.put replaces any value already stored under that key, so a duplicate key leaves
 * only the last resource put.
 */
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The key is the same string as the second constructor argument of the resource it maps to, so a
  // lookup by key and the resource's own key match.
  map.put("dashboard_library_card_entity_artifacts", Res.plurals.dashboard_library_card_entity_artifacts)
  map.put("dashboard_library_card_entity_characters", Res.plurals.dashboard_library_card_entity_characters)
  map.put("dashboard_library_card_entity_cultures", Res.plurals.dashboard_library_card_entity_cultures)
  map.put("dashboard_library_card_entity_events", Res.plurals.dashboard_library_card_entity_events)
  map.put("dashboard_library_card_entity_locations", Res.plurals.dashboard_library_card_entity_locations)
  map.put("dashboard_library_card_entity_organizations", Res.plurals.dashboard_library_card_entity_organizations)
  map.put("dashboard_library_card_entity_rules", Res.plurals.dashboard_library_card_entity_rules)
  map.put("dashboard_library_card_entity_timelines", Res.plurals.dashboard_library_card_entity_timelines)
}

/*
 * Maps the world view's rail categories, rail groups, decks and navigator tabs to localized text
 * and marks, and converts enum sets and single enum values to and from comma-separated text. The
 * Composable getters resolve strings through stringResource, so they can only be read during
 * composition, while category and mark are plain getters usable anywhere. The set helpers form a
 * round trip: serializing writes names in declaration order, and parsing skips names it cannot
 * match, so stored text naming a removed constant loads without it instead of failing. The seam
 * helpers keep a Float inside a fixed range and supply its starting value.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_add_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_add_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_look_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_look_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_lens_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_lens_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_search_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_search_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_when_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_when_label
import com.dratebex.telleny.clientstory.generated.resources.world_wide_deck_properties_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_wide_deck_properties_label
import com.dratebex.telleny.clientstory.generated.resources.world_wide_deck_selection_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_wide_deck_selection_label
import com.dratebex.telleny.clientstory.generated.resources.world_wide_navigator_tab_map
import com.dratebex.telleny.clientstory.generated.resources.world_wide_navigator_tab_regions
import com.dratebex.telleny.clientstory.generated.resources.world_wide_rail_category_how_its_drawn
import com.dratebex.telleny.clientstory.generated.resources.world_wide_rail_category_what_shows
import com.dratebex.telleny.clientstory.generated.resources.world_wide_rail_category_whats_in_it
import com.dratebex.telleny.clientstory.generated.resources.world_wide_rail_category_where_youre_looking
import org.jetbrains.compose.resources.stringResource

/**
 * Each when here is exhaustive with no else branch, so adding an enum constant stops compilation
 * until it gets a branch.
 */
internal val WorldRailCategory.label: String
    @Composable get() = when (this) {
        WorldRailCategory.WhatShows -> stringResource(Res.string.world_wide_rail_category_what_shows)
        WorldRailCategory.WhatsInIt -> stringResource(Res.string.world_wide_rail_category_whats_in_it)
        WorldRailCategory.HowItsDrawn -> stringResource(Res.string.world_wide_rail_category_how_its_drawn)
        WorldRailCategory.WhereYoureLooking -> stringResource(Res.string.world_wide_rail_category_where_youre_looking)
    }

/**
 * Groups pair up under categories: Lens and When under WhatShows, Add and Search under WhatsInIt,
 * Room alone under HowItsDrawn; no group maps to WhereYoureLooking.
 */
internal val WorldRailGroup.category: WorldRailCategory
    get() = when (this) {
        WorldRailGroup.Lens, WorldRailGroup.When -> WorldRailCategory.WhatShows
        WorldRailGroup.Add, WorldRailGroup.Search -> WorldRailCategory.WhatsInIt
        WorldRailGroup.Room -> WorldRailCategory.HowItsDrawn
    }

internal val WorldRailGroup.label: String
    @Composable get() = when (this) {
        WorldRailGroup.Lens -> stringResource(Res.string.world_toolbar_tool_lens_label)
        WorldRailGroup.When -> stringResource(Res.string.world_toolbar_tool_when_label)
        WorldRailGroup.Add -> stringResource(Res.string.world_toolbar_tool_add_label)
        WorldRailGroup.Search -> stringResource(Res.string.world_toolbar_tool_search_label)
        // Room reads the look resources, matching its Look mark further down.
        WorldRailGroup.Room -> stringResource(Res.string.world_toolbar_tool_look_label)
    }

/**
 * The gloss is the description string shown alongside the label from the getter above.
 */
internal val WorldRailGroup.gloss: String
    @Composable get() = when (this) {
        WorldRailGroup.Lens -> stringResource(Res.string.world_toolbar_tool_lens_description)
        WorldRailGroup.When -> stringResource(Res.string.world_toolbar_tool_when_description)
        WorldRailGroup.Add -> stringResource(Res.string.world_toolbar_tool_add_description)
        WorldRailGroup.Search -> stringResource(Res.string.world_toolbar_tool_search_description)
        WorldRailGroup.Room -> stringResource(Res.string.world_toolbar_tool_look_description)
    }

internal val WorldRailGroup.mark: WorldMark
    get() = when (this) {
        WorldRailGroup.Lens -> WorldMark.Lens
        WorldRailGroup.When -> WorldMark.When
        WorldRailGroup.Add -> WorldMark.Add
        WorldRailGroup.Search -> WorldMark.Search
        WorldRailGroup.Room -> WorldMark.Look
    }

/**
 * Decks carry a label and gloss pair, like the rail groups.
 */
internal val WorldDeck.label: String
    @Composable get() = when (this) {
        WorldDeck.Selection -> stringResource(Res.string.world_wide_deck_selection_label)
        WorldDeck.Properties -> stringResource(Res.string.world_wide_deck_properties_label)
    }

internal val WorldDeck.gloss: String
    @Composable get() = when (this) {
        WorldDeck.Selection -> stringResource(Res.string.world_wide_deck_selection_gloss)
        WorldDeck.Properties -> stringResource(Res.string.world_wide_deck_properties_gloss)
    }

/**
 * Tabs have a label only, with no gloss.
 */
internal val WorldNavigatorTab.label: String
    @Composable get() = when (this) {
        WorldNavigatorTab.Regions -> stringResource(Res.string.world_wide_navigator_tab_regions)
        WorldNavigatorTab.Map -> stringResource(Res.string.world_wide_navigator_tab_map)
    }

// Parses a comma-separated list of enum names; unknown or blank entries are skipped.
@PublishedApi
internal inline fun <reified T : Enum<T>> parseWideChromeSet(raw: String?): Set<T> {
    // Null, empty and whitespace-only text all give an empty set. For WorldRailGroup, " Lens,
    // ,Foo,Add,Lens" trims to Lens, Foo, Add and Lens, drops the blank entry, drops Foo because
    // enumValueOf throws, and collapses the duplicate to give {Lens, Add}. Matching is
    // case-sensitive, so "lens" is skipped.
    if (raw.isNullOrBlank()) return emptySet()
    return raw.split(",")
        .mapNotNull { it.trim().ifBlank { null } }
        .mapNotNull { runCatching { enumValueOf<T>(it) }.getOrNull() }
        .toSet()
}

// Writes the set as comma-separated enum names in declaration order.
@PublishedApi
internal inline fun <reified T : Enum<T>> Set<T>.serializeWideChromeSet(): String =
    enumValues<T>()
        .filter { it in this }
        .joinToString(",") { it.name }

/**
 * Reads a single enum name; blank text, or a name that matches no constant, gives the fallback.
 */
@PublishedApi
internal inline fun <reified T : Enum<T>> parseWideChromeValue(raw: String?, fallback: T): T {
    if (raw.isNullOrBlank()) return fallback
    // Trimming lets " Map " parse as Map for WorldNavigatorTab, but the case must still match
    // exactly.
    return runCatching { enumValueOf<T>(raw.trim()) }.getOrDefault(fallback)
}

/**
 * Values below 0.3 become 0.3 and values above 0.8 become 0.8. For example, 0.95 gives 0.8, and
 * 0.5 passes through unchanged.
 */
internal fun clampInspectorSeam(value: Float): Float = value.coerceIn(
    0.3f,
    0.8f,
)

/**
 * At 0.60 the default lies inside the clamp range, so clampInspectorSeam returns it unchanged.
 */
internal const val WORLD_INSPECTOR_SEAM_DEFAULT: Float = 0.60f

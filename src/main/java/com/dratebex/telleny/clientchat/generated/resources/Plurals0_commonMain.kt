/*
 * Plural string accessors of clientchat (part 0 of the commonMain set).
 * Each accessor is a lazily built PluralStringResource on Res.plurals whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allPluralStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientchat.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Holds the same folder prefix that Res hard-codes in readBytes and getUri, so each path built
 * here names the file Res would read for "values/strings.commonMain.cvr". Because it is private,
 * the string accessors keep their own copy, and all copies must change together.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

/**
 * The delegate: use-site target puts the hash on the lazy delegate's field rather than on the
 * getter. This region covers bytes 84131 through 84237 (84131 + 107). Byte 84238 is skipped, and
 * the next plural starts at 84239.
 */
@delegate:ResourceContentHash(243241185)
internal val Res.plurals.chat_story_canvas_pending_count: PluralStringResource by lazy {
      // The first argument carries the "plurals:" prefix, while the second is the bare key the
      // collector uses as its map key. Kotlin's default lazy is synchronized, so concurrent first
      // reads still build a single instance.
      PluralStringResource("plurals:chat_story_canvas_pending_count", "chat_story_canvas_pending_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84131, 107),
      ))
    }

@delegate:ResourceContentHash(-143962681)
internal val Res.plurals.chat_tool_verb_changed: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_changed", "chat_tool_verb_changed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84239, 66),
      ))
    }

/**
 * Each _feminine key is a separate resource with its own region, not a qualified variant of its
 * base key. In every verb pair here the feminine region is 9 bytes longer: for example, 66 bytes
 * at 84239 against 75 bytes at 84306.
 */
@delegate:ResourceContentHash(99341137)
internal val Res.plurals.chat_tool_verb_changed_feminine: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_changed_feminine", "chat_tool_verb_changed_feminine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84306, 75),
      ))
    }

@delegate:ResourceContentHash(-608235173)
internal val Res.plurals.chat_tool_verb_created: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_created", "chat_tool_verb_created", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84382, 66),
      ))
    }

@delegate:ResourceContentHash(78032125)
internal val Res.plurals.chat_tool_verb_created_feminine: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_created_feminine", "chat_tool_verb_created_feminine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84449, 75),
      ))
    }

/**
 * With an empty qualifier set and a single item, resolution has no alternative to weigh. So this
 * region at 84525, 57 bytes long, serves every locale and configuration alike.
 */
@delegate:ResourceContentHash(-1991300650)
internal val Res.plurals.chat_tool_verb_listed: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_listed", "chat_tool_verb_listed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84525, 57),
      ))
    }

@delegate:ResourceContentHash(377979170)
internal val Res.plurals.chat_tool_verb_listed_feminine: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_listed_feminine", "chat_tool_verb_listed_feminine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84583, 66),
      ))
    }

@delegate:ResourceContentHash(1253538799)
internal val Res.plurals.chat_tool_verb_read: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_read", "chat_tool_verb_read", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84650, 55),
      ))
    }

@delegate:ResourceContentHash(2102322473)
internal val Res.plurals.chat_tool_verb_read_feminine: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_read_feminine", "chat_tool_verb_read_feminine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84706, 64),
      ))
    }

@delegate:ResourceContentHash(573076243)
internal val Res.plurals.chat_tool_verb_removed: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_removed", "chat_tool_verb_removed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84771, 66),
      ))
    }

@delegate:ResourceContentHash(-1111409979)
internal val Res.plurals.chat_tool_verb_removed_feminine: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_removed_feminine", "chat_tool_verb_removed_feminine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84838, 75),
      ))
    }

@delegate:ResourceContentHash(28554426)
internal val Res.plurals.chat_tool_verb_saved: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_saved", "chat_tool_verb_saved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84914, 56),
      ))
    }

@delegate:ResourceContentHash(1511458942)
internal val Res.plurals.chat_tool_verb_saved_feminine: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_saved_feminine", "chat_tool_verb_saved_feminine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84971, 65),
      ))
    }

@delegate:ResourceContentHash(-978093042)
internal val Res.plurals.chat_tool_verb_updated: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_updated", "chat_tool_verb_updated", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 85037, 66),
      ))
    }

/**
 * This is the last and highest region here: 85104 + 75 ends before 85179. Every plural region lies
 * far above the string regions, which end before 5915, so the two sets never overlap in the shared
 * file.
 */
@delegate:ResourceContentHash(736549994)
internal val Res.plurals.chat_tool_verb_updated_feminine: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_tool_verb_updated_feminine", "chat_tool_verb_updated_feminine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 85104, 75),
      ))
    }

/**
 * The function reads every accessor, so one call forces all fifteen lazy resources to be built.
 * map.put replaces any existing value under the same key, so if another collector files a
 * duplicate key, whichever runs last wins.
 */
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // Each key literal is written apart from its property name, so renaming an accessor also means
  // editing its literal here. Otherwise map lookups keep using the old name.
  map.put("chat_story_canvas_pending_count", Res.plurals.chat_story_canvas_pending_count)
  map.put("chat_tool_verb_changed", Res.plurals.chat_tool_verb_changed)
  map.put("chat_tool_verb_changed_feminine", Res.plurals.chat_tool_verb_changed_feminine)
  map.put("chat_tool_verb_created", Res.plurals.chat_tool_verb_created)
  map.put("chat_tool_verb_created_feminine", Res.plurals.chat_tool_verb_created_feminine)
  map.put("chat_tool_verb_listed", Res.plurals.chat_tool_verb_listed)
  map.put("chat_tool_verb_listed_feminine", Res.plurals.chat_tool_verb_listed_feminine)
  map.put("chat_tool_verb_read", Res.plurals.chat_tool_verb_read)
  map.put("chat_tool_verb_read_feminine", Res.plurals.chat_tool_verb_read_feminine)
  map.put("chat_tool_verb_removed", Res.plurals.chat_tool_verb_removed)
  map.put("chat_tool_verb_removed_feminine", Res.plurals.chat_tool_verb_removed_feminine)
  map.put("chat_tool_verb_saved", Res.plurals.chat_tool_verb_saved)
  map.put("chat_tool_verb_saved_feminine", Res.plurals.chat_tool_verb_saved_feminine)
  map.put("chat_tool_verb_updated", Res.plurals.chat_tool_verb_updated)
  map.put("chat_tool_verb_updated_feminine", Res.plurals.chat_tool_verb_updated_feminine)
}

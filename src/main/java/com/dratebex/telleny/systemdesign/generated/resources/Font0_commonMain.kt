/*
 * Declares the module's font files as lazily created extension properties on Res.font and gathers
 * them into one name-keyed map. Each property builds a FontResource with id "font:<name>" and a
 * single .ttf item whose path starts with the shared prefix; the object is made on first access
 * and then reused. The collector at the end touches every property, so one call forces all eleven
 * resources into existence. It is the only way the font map in the collectors file gets its
 * entries.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.systemdesign.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Matches the literal prefix used by Res.readBytes and Res.getUri, so a relative path such as
 * "font/lora_bold.ttf" resolves to the same file through either route.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.systemdesign.generated.resources/"

/**
 * Each font has exactly one item with an empty qualifier set, so the same .ttf file is used in
 * every environment.
 */
@delegate:ResourceContentHash(1395089325)
internal val Res.font.ibm_plex_sans_light: FontResource by lazy {
      FontResource("font:ibm_plex_sans_light", setOf(
        ResourceItem(emptySet(), "${MD}font/ibm_plex_sans_light.ttf", -1, -1),
      ))
    }

@delegate:ResourceContentHash(697974221)
internal val Res.font.ibm_plex_sans_medium: FontResource by lazy {
      FontResource("font:ibm_plex_sans_medium", setOf(
        ResourceItem(emptySet(), "${MD}font/ibm_plex_sans_medium.ttf", -1, -1),
      ))
    }

@delegate:ResourceContentHash(1341014872)
internal val Res.font.ibm_plex_sans_regular: FontResource by lazy {
      FontResource("font:ibm_plex_sans_regular", setOf(
        ResourceItem(emptySet(), "${MD}font/ibm_plex_sans_regular.ttf", -1, -1),
      ))
    }

@delegate:ResourceContentHash(687265168)
internal val Res.font.ibm_plex_sans_semibold: FontResource by lazy {
      FontResource("font:ibm_plex_sans_semibold", setOf(
        ResourceItem(emptySet(), "${MD}font/ibm_plex_sans_semibold.ttf", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-846260963)
internal val Res.font.jetbrains_mono_medium: FontResource by lazy {
      FontResource("font:jetbrains_mono_medium", setOf(
        ResourceItem(emptySet(), "${MD}font/jetbrains_mono_medium.ttf", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-1979799304)
internal val Res.font.jetbrains_mono_regular: FontResource by lazy {
      FontResource("font:jetbrains_mono_regular", setOf(
        ResourceItem(emptySet(), "${MD}font/jetbrains_mono_regular.ttf", -1, -1),
      ))
    }

/**
 * The Lora weights and the italic are separate files, each its own resource, rather than one
 * resource with variants.
 */
@delegate:ResourceContentHash(376954500)
internal val Res.font.lora_bold: FontResource by lazy {
      FontResource("font:lora_bold", setOf(
        ResourceItem(emptySet(), "${MD}font/lora_bold.ttf", -1, -1),
      ))
    }

@delegate:ResourceContentHash(-953563168)
internal val Res.font.lora_italic: FontResource by lazy {
      FontResource("font:lora_italic", setOf(
        ResourceItem(emptySet(), "${MD}font/lora_italic.ttf", -1, -1),
      ))
    }

@delegate:ResourceContentHash(376954500)
internal val Res.font.lora_medium: FontResource by lazy {
      FontResource("font:lora_medium", setOf(
        ResourceItem(emptySet(), "${MD}font/lora_medium.ttf", -1, -1),
      ))
    }

@delegate:ResourceContentHash(376954500)
internal val Res.font.lora_regular: FontResource by lazy {
      FontResource("font:lora_regular", setOf(
        ResourceItem(emptySet(), "${MD}font/lora_regular.ttf", -1, -1),
      ))
    }

@delegate:ResourceContentHash(376954500)
internal val Res.font.lora_semibold: FontResource by lazy {
      FontResource("font:lora_semibold", setOf(
        ResourceItem(emptySet(), "${MD}font/lora_semibold.ttf", -1, -1),
      ))
    }

/**
 * Entries go in alphabetical order, and mutableMapOf keeps insertion order. Iterating the finished
 * font map therefore yields ibm_plex_sans_light first and lora_semibold last.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("ibm_plex_sans_light", Res.font.ibm_plex_sans_light)
  map.put("ibm_plex_sans_medium", Res.font.ibm_plex_sans_medium)
  map.put("ibm_plex_sans_regular", Res.font.ibm_plex_sans_regular)
  map.put("ibm_plex_sans_semibold", Res.font.ibm_plex_sans_semibold)
  map.put("jetbrains_mono_medium", Res.font.jetbrains_mono_medium)
  map.put("jetbrains_mono_regular", Res.font.jetbrains_mono_regular)
  map.put("lora_bold", Res.font.lora_bold)
  map.put("lora_italic", Res.font.lora_italic)
  map.put("lora_medium", Res.font.lora_medium)
  map.put("lora_regular", Res.font.lora_regular)
  map.put("lora_semibold", Res.font.lora_semibold)
}

/*
 * Declares one lazily built DrawableResource per image, each as an extension property on
 * Res.drawable. Each property pairs an id of the form "drawable:<name>" with a single file path
 * under the MD prefix. Nothing is created until a property is first read, and Kotlin's lazy
 * returns that same instance on every later read. The collector function at the end reads every
 * property in turn and files it under its bare name, and this is how Res.allDrawableResources gets
 * its contents. A drawable declared here but never put by the collector can still be used
 * directly, but it will be absent from that map.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientchat.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared path prefix for every ResourceItem in this file. Each path is built as MD plus
 * "drawable/" plus the file name, for example MD + "drawable/ic_ai_model.png", so changing this
 * value moves every drawable path at once.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

/**
 * The annotation targets the lazy delegate rather than the property, and its integer differs for
 * each drawable. Nothing in this file reads that value.
 */
@delegate:ResourceContentHash(-1850948421)
internal val Res.drawable.ic_ai_model: DrawableResource by lazy {
      // The id string repeats the property name after "drawable:". The set holds exactly one
      // ResourceItem with an empty qualifier set, so this file path is the resource's only
      // variant.
      DrawableResource(
        "drawable:ic_ai_model",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_ai_model.png", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(740373548)
internal val Res.drawable.ic_attach_docker: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_attach_docker",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_attach_docker.png", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(-2020540641)
internal val Res.drawable.ic_character_male: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_character_male",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_character_male.png", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(822851675)
internal val Res.drawable.ic_exit_full_screen: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_exit_full_screen",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_exit_full_screen.png", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(945226862)
internal val Res.drawable.ic_refresh: DrawableResource by lazy {
      // Unlike the .png entries above, this path ends in .xml. The wrapping DrawableResource has
      // the same type either way, so callers do not branch on file format.
      DrawableResource(
        "drawable:ic_refresh",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_refresh.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(-594312678)
internal val Res.drawable.ic_search: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_search",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_search.png", -1, -1),
        )
      )
    }

/**
 * From here on most tool icons point to .xml files; the one exception is ic_tool_story_context,
 * whose path ends in .png.
 */
@delegate:ResourceContentHash(-1643608891)
internal val Res.drawable.ic_tool_arc: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_arc",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_arc.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(-1393003746)
internal val Res.drawable.ic_tool_artifact: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_artifact",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_artifact.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(-149135973)
internal val Res.drawable.ic_tool_chapter: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_chapter",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_chapter.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(745974632)
internal val Res.drawable.ic_tool_culture: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_culture",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_culture.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(-1262716613)
internal val Res.drawable.ic_tool_draft: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_draft",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_draft.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(-305291519)
internal val Res.drawable.ic_tool_event: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_event",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_event.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(1832873331)
internal val Res.drawable.ic_tool_interaction: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_interaction",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_interaction.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(737860560)
internal val Res.drawable.ic_tool_location: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_location",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_location.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(627728940)
internal val Res.drawable.ic_tool_organization: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_organization",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_organization.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(-723854262)
internal val Res.drawable.ic_tool_relationship: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_relationship",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_relationship.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(-718602699)
internal val Res.drawable.ic_tool_scene: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_scene",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_scene.xml", -1, -1),
        )
      )
    }

/**
 * The only tool icon whose file is a .png. Its id and collector key still follow the same naming
 * as its .xml neighbours.
 */
@delegate:ResourceContentHash(-61782244)
internal val Res.drawable.ic_tool_story_context: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_story_context",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_story_context.png", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(-902038780)
internal val Res.drawable.ic_tool_timeline: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_timeline",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_timeline.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(856809723)
internal val Res.drawable.ic_tool_unknown: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_unknown",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_unknown.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(-98068628)
internal val Res.drawable.ic_tool_volume: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_volume",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_volume.xml", -1, -1),
        )
      )
    }

@delegate:ResourceContentHash(2080037330)
internal val Res.drawable.ic_tool_world_rule: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_tool_world_rule",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_tool_world_rule.xml", -1, -1),
        )
      )
    }

/**
 * Fills the caller's map with every drawable above, keyed by bare name without the "drawable:"
 * prefix, so "ic_refresh" maps to the resource whose id is "drawable:ic_refresh". Reading each
 * Res.drawable property here forces its lazy initializer, so one call builds all twenty-two
 * resources. put overwrites a value on a repeated key and leaves entries under other keys
 * untouched.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys are string literals that must match the property names by hand. A typo here changes the
  // map key without any compile error, while the value still resolves correctly.
  map.put("ic_ai_model", Res.drawable.ic_ai_model)
  map.put("ic_attach_docker", Res.drawable.ic_attach_docker)
  map.put("ic_character_male", Res.drawable.ic_character_male)
  map.put("ic_exit_full_screen", Res.drawable.ic_exit_full_screen)
  map.put("ic_refresh", Res.drawable.ic_refresh)
  map.put("ic_search", Res.drawable.ic_search)
  map.put("ic_tool_arc", Res.drawable.ic_tool_arc)
  map.put("ic_tool_artifact", Res.drawable.ic_tool_artifact)
  map.put("ic_tool_chapter", Res.drawable.ic_tool_chapter)
  map.put("ic_tool_culture", Res.drawable.ic_tool_culture)
  map.put("ic_tool_draft", Res.drawable.ic_tool_draft)
  map.put("ic_tool_event", Res.drawable.ic_tool_event)
  map.put("ic_tool_interaction", Res.drawable.ic_tool_interaction)
  map.put("ic_tool_location", Res.drawable.ic_tool_location)
  map.put("ic_tool_organization", Res.drawable.ic_tool_organization)
  map.put("ic_tool_relationship", Res.drawable.ic_tool_relationship)
  map.put("ic_tool_scene", Res.drawable.ic_tool_scene)
  map.put("ic_tool_story_context", Res.drawable.ic_tool_story_context)
  map.put("ic_tool_timeline", Res.drawable.ic_tool_timeline)
  map.put("ic_tool_unknown", Res.drawable.ic_tool_unknown)
  map.put("ic_tool_volume", Res.drawable.ic_tool_volume)
  // Entries follow the same alphabetical order as the declarations above, though the order has no
  // effect on lookups by key. A drawable added to this file needs its own put line here as well,
  // or allDrawableResources will not list it.
  map.put("ic_tool_world_rule", Res.drawable.ic_tool_world_rule)
}

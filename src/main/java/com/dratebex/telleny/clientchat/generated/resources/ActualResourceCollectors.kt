/*
 * Builds name-keyed maps of every drawable, string, plural, string-array and font resource by
 * passing one fresh mutable map through each collector function in turn. Each map is computed
 * once, by lazy, on first access and then shared by all later reads.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientchat.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Only one collector feeds this map, so its keys are exactly the names put by
 * _collectCommonMainDrawable0Resources.
 */
public val Res.allDrawableResources: Map<String, DrawableResource> by
    lazy {
      val map = mutableMapOf<String, DrawableResource>()
      _collectCommonMainDrawable0Resources(map)
      map
    }

/**
 * Collectors run in the text order of their suffixes (0, then 10 to 13, then 1 to 9). All of them
 * write to the same map, so if two put the same key, the later value is kept.
 */
public val Res.allStringResources: Map<String, StringResource> by
    lazy {
      val map = mutableMapOf<String, StringResource>()
      _collectCommonMainString0Resources(map)
      _collectCommonMainString10Resources(map)
      _collectCommonMainString11Resources(map)
      _collectCommonMainString12Resources(map)
      _collectCommonMainString13Resources(map)
      _collectCommonMainString1Resources(map)
      _collectCommonMainString2Resources(map)
      _collectCommonMainString3Resources(map)
      _collectCommonMainString4Resources(map)
      _collectCommonMainString5Resources(map)
      _collectCommonMainString6Resources(map)
      _collectCommonMainString7Resources(map)
      _collectCommonMainString8Resources(map)
      _collectCommonMainString9Resources(map)
      map
    }

/**
 * No collector is called here or in the font map below, so both maps are always empty.
 */
public val Res.allStringArrayResources: Map<String,
    StringArrayResource> by
    lazy {
      val map = mutableMapOf<String, StringArrayResource>()
      map
    }

public val Res.allPluralStringResources: Map<String, PluralStringResource>
    by lazy {
      val map = mutableMapOf<String, PluralStringResource>()
      _collectCommonMainPlurals0Resources(map)
      map
    }

public val Res.allFontResources: Map<String, FontResource> by lazy {
      val map = mutableMapOf<String, FontResource>()
      map
    }

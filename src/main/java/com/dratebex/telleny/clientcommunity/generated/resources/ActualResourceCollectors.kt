/*
 * Name-keyed maps of the community part's resources, each built once on first access by passing
 * a fresh map through the collectors of that kind.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientcommunity.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Nothing is added between creating this map and returning it, so it stays empty, as do the array
 * and font maps below, and every drawable lookup by name misses.
 */
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      val map = mutableMapOf<String, DrawableResource>()
      map
    }

internal val Res.allStringResources: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>()
      // The collector runs inside the lazy block. The first read of allStringResources therefore
      // also builds each of the 315 string accessors it reads, and later reads reuse the cached
      // map.
      _collectCommonMainString0Resources(map)
      map
    }

internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      val map = mutableMapOf<String, StringArrayResource>()
      map
    }

internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      val map = mutableMapOf<String, PluralStringResource>()
      // Plurals are filled the same way: ten entries, each keyed by its bare name rather than by
      // its plurals: id.
      _collectCommonMainPlurals0Resources(map)
      map
    }

internal val Res.allFontResources: Map<String, FontResource> by lazy {
      val map = mutableMapOf<String, FontResource>()
      map
    }

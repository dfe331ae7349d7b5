/*
 * Builds, once and on first read, a map from bare resource name to resource object for each
 * resource kind. Each map is created empty and handed to that kind's collector function, which
 * fills it in. Because every map sits behind a lazy delegate, its collector runs at most once.
 */
package com.dratebex.telleny.systemdesign.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  val map = mutableMapOf<String, DrawableResource>()

  _collectCommonMainDrawable0Resources(map)

  map
}

@OptIn(InternalResourceApi::class)
internal val Res.allStringResources: Map<String, StringResource> by lazy {
  val map = mutableMapOf<String, StringResource>()

  _collectCommonMainString0Resources(map)

  map
}

/**
 * No collector is called here, so this map, like the plural-string map below, is always empty.
 */
@OptIn(InternalResourceApi::class)
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  val map = mutableMapOf<String, StringArrayResource>()

  map
}

@OptIn(InternalResourceApi::class)
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  val map = mutableMapOf<String, PluralStringResource>()

  map
}

@OptIn(InternalResourceApi::class)
internal val Res.allFontResources: Map<String, FontResource> by lazy {
  val map = mutableMapOf<String, FontResource>()

  _collectCommonMainFont0Resources(map)

  map
}

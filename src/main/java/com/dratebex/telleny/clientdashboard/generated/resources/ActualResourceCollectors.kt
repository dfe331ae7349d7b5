/*
 * Builds name-keyed lookup maps of the drawable, string, string-array, plural and font resources
 * as lazy extension properties on Res. On first access, each map is filled by calling the per-file
 * collector functions, which write entries keyed by bare resource name. The map is then cached for
 * every later read. The string-array and font maps stay empty because no collector is called for
 * them.
 */
package com.dratebex.telleny.clientdashboard.generated.resources

import java.util.LinkedHashMap

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      val map = LinkedHashMap<String, DrawableResource>()
      _collectCommonMainDrawable0Resources(map)
      return@lazy map
}

@OptIn(InternalResourceApi::class)
internal val Res.allStringResources: Map<String, StringResource> by lazy {
      val map = LinkedHashMap<String, StringResource>()
      _collectCommonMainString0Resources(map)
      // Runs after the first string collector into the same map. If a key appears in both, it ends
      // up holding this collector's value but keeps the position where it was first inserted.
      _collectCommonMainString1Resources(map)
      return@lazy map
}

@OptIn(InternalResourceApi::class)
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      val map = LinkedHashMap<String, StringArrayResource>()
      return@lazy map
}

@OptIn(InternalResourceApi::class)
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      val map = LinkedHashMap<String, PluralStringResource>()
      _collectCommonMainPlurals0Resources(map)
      return@lazy map
}

@OptIn(InternalResourceApi::class)
internal val Res.allFontResources: Map<String, FontResource> by lazy {
      val map = LinkedHashMap<String, FontResource>()
      return@lazy map
}

/*
 * Builds one lookup table per resource kind, keyed by String, the first time it is read, and
 * exposes each table through a read-only extension property on Res. Each table is a lazy property,
 * so it is built once and every later read returns the same map instance. Only the string table is
 * handed to a collector; the drawable, string-array, plural and font tables are returned empty.
 */
package com.dratebex.telleny.clientui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Nothing is added to this map, so allDrawableResources is always an empty map.
 */
private val drawableResourcesMap: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    
    map
}

private val stringResourcesMap: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    
    // The collector receives the mutable map before it is returned as a read-only Map, so whatever
    // it adds is exactly what allStringResources exposes.
    _collectCommonMainString0Resources(map)
    map
}

private val stringArrayResourcesMap: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    
    map
}

private val pluralStringResourcesMap: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    
    map
}

private val fontResourcesMap: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    
    map
}

/**
 * Each getter returns the shared lazy map, so repeated reads never rebuild it.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourcesMap

public val Res.allStringResources: Map<String, StringResource>
    get() = stringResourcesMap

public val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResourcesMap

public val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResourcesMap

public val Res.allFontResources: Map<String, FontResource>
    get() = fontResourcesMap

/*
 * Provides this platform's maps that index the app's resources by key, one map per resource kind,
 * each exposed read-only as a Map through property delegation. Each map is an insertion-ordered
 * LinkedHashMap built lazily on first read. Only the string map gets entries; the drawable,
 * string-array, plural and font maps stay empty.
 */
package com.dratebex.telleny.clientauth.generated.resources

import java.util.LinkedHashMap

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Plain lazy is synchronized, so concurrent first reads still build each map only once.
 */
private val allDrawableResourcesDelegate = lazy {
    val map = LinkedHashMap<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}

internal val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

// Filled from the generated commonMain string collector on first access
@OptIn(InternalResourceApi::class)
private val allStringResourcesDelegate = lazy {
    val map = LinkedHashMap<String, StringResource>()
    // The collector fills the map in place, and lazy publishes it only after this block finishes,
    // so readers never see a partly filled map.
    _collectCommonMainString0Resources(map)
    map
}

internal val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate = lazy { LinkedHashMap<String, StringArrayResource>() }

internal val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate = lazy { LinkedHashMap<String, PluralStringResource>() }

internal val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

private val allFontResourcesDelegate = lazy { LinkedHashMap<String, FontResource>() }

internal val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate

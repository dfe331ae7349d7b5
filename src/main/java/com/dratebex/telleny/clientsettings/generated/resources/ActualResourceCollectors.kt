/*
 * Exposes the drawable, string, string-array, plural and font lookup tables on Res, each keyed by
 * resource name. Every table is a lazily built map, so nothing is filled until its getter first
 * runs. Only the string table receives entries, from seven collector calls made in order; the
 * other four stay empty maps.
 */
package com.dratebex.telleny.clientsettings.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val drawableResourcesLazy: Map<String, DrawableResource> by lazy {
    LinkedHashMap()
}

/**
 * The seven collectors share one LinkedHashMap and run in a fixed sequence, so allStringResources
 * iterates in the order the collectors add their entries.
 */
private val stringResourcesLazy: Map<String, StringResource> by lazy {
    LinkedHashMap<String, StringResource>().apply {
        _collectCommonMainString0Resources(this)
        _collectCommonMainString1Resources(this)
        _collectCommonMainString2Resources(this)
        _collectCommonMainString3Resources(this)
        _collectCommonMainString4Resources(this)
        _collectCommonMainString5Resources(this)
        _collectCommonMainString6Resources(this)
    }
}

private val stringArrayResourcesLazy: Map<String, StringArrayResource> by lazy {
    LinkedHashMap()
}

private val pluralStringResourcesLazy: Map<String, PluralStringResource> by lazy {
    LinkedHashMap()
}

private val fontResourcesLazy: Map<String, FontResource> by lazy {
    LinkedHashMap()
}

/**
 * Each actual getter returns the same lazily created map on every call rather than building a new
 * one.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourcesLazy

public val Res.allStringResources: Map<String, StringResource>
    get() = stringResourcesLazy

public val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResourcesLazy

public val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResourcesLazy

public val Res.allFontResources: Map<String, FontResource>
    get() = fontResourcesLazy

/*
 * Builds lazily filled lookup maps on Res, one per resource kind, keyed by name. Only the string
 * map gets entries: twelve collector functions are each handed the same mutable map in turn. The
 * drawable, string-array, plural and font maps stay empty. Each map is built on first read and the
 * same instance is reused after that.
 */
package com.dratebex.telleny.clientstory.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The property type is the read-only Map, so callers cannot add entries through it even though a
 * mutable map backs it.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
val Res.allDrawableResources: Map<String, DrawableResource> by 
        lazy { mutableMapOf<String, DrawableResource>() }

/**
 * Kotlin's default lazy is synchronized, so the collector calls run only once, even when several
 * threads read the map first at the same moment.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
val Res.allStringResources: Map<String, StringResource> by 
        lazy {
    mutableMapOf<String, StringResource>().apply {
      // The collectors run in the listed order, 0, 10, 11 and then 1 to 9, all writing into the
      // map that apply receives.
      _collectCommonMainString0Resources(this)
_collectCommonMainString10Resources(this)
_collectCommonMainString11Resources(this)
_collectCommonMainString1Resources(this)
_collectCommonMainString2Resources(this)
_collectCommonMainString3Resources(this)
_collectCommonMainString4Resources(this)
_collectCommonMainString5Resources(this)
_collectCommonMainString6Resources(this)
_collectCommonMainString7Resources(this)
_collectCommonMainString8Resources(this)
_collectCommonMainString9Resources(this)

    }
}

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
val Res.allStringArrayResources: Map<String, StringArrayResource> by 
        lazy { mutableMapOf<String, StringArrayResource>() }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
val Res.allPluralStringResources: Map<String, PluralStringResource> by 
        lazy { mutableMapOf<String, PluralStringResource>() }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
val Res.allFontResources: Map<String, FontResource> by 
        lazy { mutableMapOf<String, FontResource>() }

/*
 * Converts navigation keys to browser-style URLs and back, driven by a list of destinations keyed
 * by serial name. Encoding serializes the key polymorphically to a JSON object, reads the
 * discriminator to pick the destination, fills its path segments from the matching properties and
 * turns the remaining primitive properties into a query string. Decoding strips the base path,
 * matches the segments against every destination, merges query and path values into one map, then
 * rebuilds a JSON payload from the destination's descriptor and deserializes it. Both directions
 * share one Json instance whose discriminator field links a payload to its destination.
 */
package com.dratebex.telleny.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.modules.SerializersModule

/**
 * Maps a [NavKey] to a URL string and a URL string back to a [NavKey].
 *
 * Routing is driven entirely by the given [NavUrlDestination]s, so nothing here is screen-specific apart from the
 * optional base-path strip.
 *
 * Contract:
 *  - an unknown or malformed URL resolves to **null** rather than throwing;
 *  - a param that fails to coerce to its typed value also resolves to null rather than throwing.
 */
class NavigationUrls(
    /** Path prefix the app is served under, stored WITHOUT a trailing slash. `""` = site root. */
    val basePath: String,
    destinations: List<NavUrlDestination>,
    serializersModule: SerializersModule,
) {

    /**
     * The class discriminator makes polymorphic encoding write the serial name under
     * DISCRIMINATOR; encode reads that field to find the destination and decode writes it so the
     * polymorphic serializer can pick the class.
     */
    private val json = Json {
        this.serializersModule = serializersModule
        classDiscriminator = DISCRIMINATOR
        // Properties still at their declared default are left out of the encoded payload, so they stay out of the URL;
        // decoding an absent optional param falls back to that default.
        encodeDefaults = false
    }

    /**
     * If two destinations share a serial name, the later one replaces the earlier here, so match
     * never sees the earlier one.
     */
    private val bySerialName: Map<String, NavUrlDestination> = destinations.associateBy { it.serialName }

    /** serialName → path template. */
    val patterns: Map<String, String> = destinations.associate { it.serialName to it.pattern }

    /** Encodes [key] to its base-path-prefixed URL. Null if unroutable. */
    fun encode(key: NavKey): String? {
        // A key whose class is not registered in the serializers module makes encoding throw; that
        // is caught and yields null, as does any non-object result.
        val obj = runCatching {
            json.encodeToJsonElement(PolymorphicSerializer(NavKey::class), key) as? JsonObject
        }.getOrNull() ?: return null
        val serialName = (obj[DISCRIMINATOR] as? JsonPrimitive)?.contentOrNull ?: return null
        val dest = bySerialName[serialName] ?: return null

        // Each segment is appended after a slash, so base path "/telleny" with segments item and
        // {id}, where id is 42, gives "/telleny/item/42".
        val raw = buildString {
            append(basePath)
            for (seg in dest.segments) {
                append('/')
                append(
                    when (seg) {
                        is UrlSegment.Literal -> seg.text
                        is UrlSegment.Param -> {
                            // an absent or JSON-null path param can't be encoded
                            val value = obj[seg.name] as? JsonPrimitive ?: return null
                            // JsonNull is itself a JsonPrimitive, so the cast above lets it
                            // through and this explicit check is needed.
                            if (value is JsonNull) return null
                            percentEncode(value.content)
                        }
                    },
                )
            }
        }

        // Query params = everything in the payload that is NOT the serial-name marker and NOT a path param.
        val query = obj.entries
            .filter { (name, _) -> name != DISCRIMINATOR && name !in dest.pathParamNames }
            .mapNotNull { (name, value) ->
                val p = value as? JsonPrimitive ?: return@mapNotNull null
                // Only primitive values become query pairs; nested objects and arrays are dropped,
                // and null values are omitted rather than written as empty.
                if (p is JsonNull) null else percentEncode(name) + "=" + percentEncode(p.content)
            }
        // The raw path is empty only when the base path is empty and the destination has no
        // segments, so the site root is returned as "/".
        return if (query.isEmpty()) raw.ifEmpty { "/" } else "$raw?${query.joinToString("&")}"
    }

    /**
     * The **in-app** path for [location] — its pathname with [basePath] removed and the query/fragment dropped,
     * segments percent-*decoded*. The base path itself (or `/`) → `""`. Null when [location] lies outside [basePath].
     * It returns null rather than throwing, so an arbitrary foreign href is safe to feed it.
     */
    fun relativePath(location: String): String? {
        // The fragment is cut before the query so a '?' inside the fragment cannot be taken as the
        // query start.
        val pathname = location.substringBefore('#').substringBefore('?')
        val rest = when {
            basePath.isEmpty() -> pathname
            pathname == basePath -> ""
            pathname.startsWith("$basePath/") -> pathname.removePrefix(basePath)
            else -> return null // outside our base path
        }
        // Empty segments are dropped, so base path "/telleny" with "/telleny/a//b/?x=1" gives
        // "a/b".
        return rest.trim('/').split('/').filter { it.isNotEmpty() }.joinToString("/") { percentDecode(it, plusIsSpace = false) }
    }

    /** Decodes a URL [location] to a [NavKey], or null if unknown/malformed. */
    fun decode(location: String): NavKey? {
        val hash = location.substringBefore('#')
        val pathPart = hash.substringBefore('?')
        // A URL without '?' yields an empty query string rather than the whole path.
        val queryPart = hash.substringAfter('?', missingDelimiterValue = "")

        // Strip the base path; require a boundary so `/telleny` does not prefix-match `/telleny2`.
        val relative = when {
            basePath.isEmpty() -> pathPart
            pathPart == basePath -> ""
            pathPart.startsWith("$basePath/") -> pathPart.removePrefix(basePath)
            else -> return null
        }
        // Filtering empty segments keeps doubled or trailing slashes from changing the arity that
        // match compares.
        val segments = relative.split('/').filter { it.isNotEmpty() }.map { percentDecode(it, plusIsSpace = false) }

        val dest = match(segments) ?: return null
        val values = LinkedHashMap<String, String>()
        parseQuery(queryPart).forEach { (k, v) -> values[k] = v }
        // Path values are written after query values, so a query parameter named like a path param
        // is overwritten by the path value.
        dest.segments.forEachIndexed { i, seg -> if (seg is UrlSegment.Param) values[seg.name] = segments[i] }

        // Rebuild the full payload for the destination class; URL-absent optional params are left out so they take the declared default.
        val desc = dest.descriptor
        val payload = buildJsonObject {
            put(DISCRIMINATOR, JsonPrimitive(dest.serialName))
            for (i in 0 until desc.elementsCount) {
                val name = desc.getElementName(i)
                val elementDesc = desc.getElementDescriptor(i)
                val raw = values[name]
                // A nullable element that has no default gets an explicit null so decoding
                // succeeds; an optional one is left out to take its default, and a missing
                // required non-nullable one makes decoding fail and return null.
                if (raw == null) {
                    if (elementDesc.isNullable && !desc.isElementOptional(i)) put(name, JsonNull)
                } else {
                    // The lambda is inline, so this return leaves decode itself with null.
                    put(name, primitiveFor(elementDesc, raw) ?: return null) // coercion failure → bail
                }
            }
        }
        return runCatching {
            json.decodeFromJsonElement(PolymorphicSerializer(NavKey::class), payload)
        }.getOrNull()
    }

    /**
     * Picks the destination whose pattern matches [segments]: same arity, every literal equal, every param non-empty.
     * When several match, the one with the **most literal segments** wins. A tie on literal count means genuine
     * ambiguity → null.
     */
    private fun match(segments: List<String>): NavUrlDestination? {
        var best: NavUrlDestination? = null
        // Starting at -1 lets a pattern made only of params, with zero literals, still be chosen.
        var bestLiterals = -1
        var tied = false
        for (dest in bySerialName.values) {
            if (dest.segments.size != segments.size) continue
            var literals = 0
            var ok = true
            dest.segments.forEachIndexed { i, seg ->
                when (seg) {
                    is UrlSegment.Literal -> if (seg.text == segments[i]) literals++ else ok = false
                    is UrlSegment.Param -> if (segments[i].isEmpty()) ok = false
                }
            }
            if (!ok) continue
            when {
                // A higher count clears an earlier tie: for ["item","new"], "/item/new" (2
                // literals) beats "/item/{id}" (1), while "/{a}/x" and "/x/{b}" both score 1 for
                // ["x","x"] and give null.
                literals > bestLiterals -> { best = dest; bestLiterals = literals; tied = false }
                literals == bestLiterals -> tied = true
            }
        }
        return if (tied) null else best
    }

    companion object {
        const val DISCRIMINATOR = "navKeyType"
    }
}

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
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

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
        // Properties still at their declared default are left out of the encoded payload, so they stay out of the query;
        // decoding an absent optional param falls back to that default.
        encodeDefaults = false
    }

    /** Same configuration, but keeps defaults so path params at their default can still be read. */
    private val jsonWithDefaults = Json(json) { encodeDefaults = true }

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
        val full = runCatching {
            jsonWithDefaults.encodeToJsonElement(PolymorphicSerializer(NavKey::class), key) as? JsonObject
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
                            val value = full[seg.name] as? JsonPrimitive ?: return null
                            // JsonNull is itself a JsonPrimitive, so the cast above lets it
                            // through and this explicit check is needed.
                            if (value is JsonNull || value.content.isEmpty()) return null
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

/*
 * Validates an annotated destination against its URL pattern and builds its routing template, and
 * converts property values between text and URL form. buildUrlDestination checks the destination's
 * serial descriptor, parses the pattern with parsePattern, cross-checks placeholders against
 * properties, and returns a NavUrlDestination with a normalized pattern. percentEncode and
 * percentDecode are inverses over UTF-8 bytes. parseQuery feeds decoded name/value pairs that
 * primitiveFor can turn into JSON primitives by property kind. Every validation failure throws
 * IllegalArgumentException through require, so a bad model fails when its destination is built.
 */

/**
 * Turn one annotated destination into its routing template.
 *
 * Everything this throws for names a fault in the model, and it names enough to fix it:
 *
 * - a non-class, non-object destination has no properties to become path or
 *   query parameters;
 * - a property named `navKeyType` would collide with the key the URL codec uses
 *   internally to identify a payload's destination;
 * - a nested object property has no URL representation — a URL carries
 *   primitives and enums, not trees;
 * - a pattern placeholder naming no property, or a property in two path slots;
 * - a *nullable* property in the path, where "absent" has no segment to mean it;
 * - a *required* property absent from the pattern, which no URL could then be
 *   decoded back from.
 */
fun buildUrlDestination(
    keySimpleName: String,
    pattern: String,
    descriptor: SerialDescriptor,
): NavUrlDestination {
    require(descriptor.kind == StructureKind.CLASS || descriptor.kind == StructureKind.OBJECT) {
        "The destination $keySimpleName serializes as ${descriptor.kind}. A URL-addressable " +
            "destination must be a class or an object so its properties can become path and " +
            "query parameters."
    }

    // Names are in declaration order, so an index into this list is also the element index for
    // getElementDescriptor and isElementOptional further down.
    val propertyNames = (0 until descriptor.elementsCount).map(descriptor::getElementName)
    require("navKeyType" !in propertyNames) {
        "The destination $keySimpleName has a property named 'navKeyType', which is the key " +
            "the URL codec uses internally to identify which destination a payload belongs to. " +
            "Rename the property."
    }
    for (index in 0 until descriptor.elementsCount) {
        val element = descriptor.getElementDescriptor(index)
        // Enums pass alongside every PrimitiveKind. Lists, maps and nested classes are rejected.
        val isValue = element.kind is PrimitiveKind || element.kind == SerialKind.ENUM
        require(isValue) {
            "The destination $keySimpleName has property '${propertyNames[index]}' of kind " +
                "${element.kind}. A URL can carry primitives and enums only — a nested object " +
                "has no path or query representation. Flatten it, or carry an id and load the rest."
        }
    }

    // Parsing runs only after the property checks, so pattern errors are reported for a
    // destination whose properties are already known to be URL-representable.
    val segments = parsePattern(keySimpleName, pattern)

    val pathParamNames = segments.filterIsInstance<UrlSegment.Param>().map { it.name }
    // A repeated placeholder shrinks the set, so for example "{id}/x/{id}" gives 2 names against 1
    // distinct name and fails.
    require(pathParamNames.size == pathParamNames.toSet().size) {
        "The pattern '$pattern' for $keySimpleName repeats a placeholder. " +
            "Each property can fill at most one path segment."
    }
    for (name in pathParamNames) {
        val index = propertyNames.indexOf(name)
        require(index >= 0) {
            "The pattern '$pattern' for $keySimpleName has a placeholder '{$name}', but the " +
                "destination has no such property. Its properties are $propertyNames."
        }
        // The nullability check runs only for properties that are in the path.
        require(!descriptor.getElementDescriptor(index).isNullable) {
            "The pattern '$pattern' for $keySimpleName puts the NULLABLE property '$name' in the " +
                "path. There is no path segment that means 'absent' — a nullable property belongs " +
                "in the query string, where it is simply omitted."
        }
    }

    // A required property the pattern does not carry could never be decoded
    // back from the URL.
    for (index in 0 until descriptor.elementsCount) {
        val name = propertyNames[index]
        // Nullable counts as not required even without a default, so such a property may be left
        // out of the pattern entirely.
        val required = !descriptor.isElementOptional(index) &&
            !descriptor.getElementDescriptor(index).isNullable
        // A property that is optional or nullable passes here whether or not it is in the path.
        require(!required || name in pathParamNames) {
            "The pattern '$pattern' for $keySimpleName omits the REQUIRED property '$name'. A URL " +
                "that does not carry it can never be decoded back into this destination, so the " +
                "permalink would be write-only. Put '{$name}' in the path, or give the property a default."
        }
    }

    // The pattern is rebuilt from the parsed segments, so empty segments are dropped. For example
    // "/items//{id}/" is stored as "items/{id}".
    return NavUrlDestination(
        serialName = descriptor.serialName,
        pattern = segments.joinToString("/") { segment ->
            when (segment) {
                is UrlSegment.Literal -> segment.text
                is UrlSegment.Param -> "{${segment.name}}"
            }
        },
        segments = segments,
        descriptor = descriptor,
    )
}

/**
 * Split a pattern into segments. Empty segments are skipped; a placeholder
 * must be a whole, non-empty `{name}` segment.
 */
private fun parsePattern(keySimpleName: String, pattern: String): List<UrlSegment> =
    pattern
        .split('/')
        .filter { it.isNotEmpty() }
        .map { raw ->
            when {
                // "{}" reaches the empty-name check below. "{a}b" does not end with '}' and falls
                // through to the mixed-segment branch.
                raw.startsWith("{") && raw.endsWith("}") -> {
                    val name = raw.substring(1, raw.length - 1)
                    require(name.isNotEmpty()) {
                        "Empty placeholder in the pattern '$pattern' for $keySimpleName."
                    }
                    UrlSegment.Param(name)
                }
                '{' in raw || '}' in raw -> throw IllegalArgumentException(
                    "The segment '$raw' in the pattern '$pattern' for $keySimpleName mixes literal " +
                        "text with a placeholder. A placeholder must be a whole segment.",
                )
                else -> UrlSegment.Literal(raw)
            }
        }

/** Characters that are never percent-escaped. */
private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.~"

/**
 * Uppercase digits, so every escape percentEncode writes looks like "%2F", never "%2f".
 */
private const val HEX = "0123456789ABCDEF"

/**
 * The inverse of [percentDecode]: escape, as UTF-8 bytes, everything that is
 * not *unreserved*. Reserved characters such as `/` are escaped too.
 */
fun percentEncode(value: String): String {
    // A value made only of unreserved characters is returned unchanged, without allocating.
    if (value.all { it in UNRESERVED }) return value
    val out = StringBuilder(value.length + 8)
    value.encodeToByteArray().forEach { byte ->
        val code = byte.toInt() and 0xFF
        val ch = code.toChar()
        // The code < 0x80 test limits pass-through to single-byte ASCII, so each byte of a
        // multi-byte character is always escaped.
        if (code < 0x80 && ch in UNRESERVED) {
            out.append(ch)
        } else {
            out.append('%').append(HEX[code shr 4]).append(HEX[code and 0x0F])
        }
    }
    return out.toString()
}

/**
 * A raw value as the JSON primitive for the property's *kind*, or `null` when
 * the text cannot be read as that kind or the kind is not a scalar.
 */
internal fun primitiveFor(descriptor: SerialDescriptor, raw: String): JsonPrimitive? =
    when (descriptor.kind) {
        // Enums are kept as their raw name text, and no check against the enum's entries happens
        // here.
        PrimitiveKind.STRING, SerialKind.ENUM -> JsonPrimitive(raw)
        // Only a one-character string is accepted. "" and "ab" both give null.
        PrimitiveKind.CHAR -> raw.singleOrNull()?.let { JsonPrimitive(it.toString()) }
        // Only the exact texts "true" and "false" are read. "True" or "1" give null.
        PrimitiveKind.BOOLEAN -> raw.toBooleanStrictOrNull()?.let { JsonPrimitive(it) }
        // These three kinds all parse through Int.
        PrimitiveKind.BYTE, PrimitiveKind.SHORT, PrimitiveKind.INT -> raw.toIntOrNull()?.let { JsonPrimitive(it) }
        PrimitiveKind.LONG -> raw.toLongOrNull()?.let { JsonPrimitive(it) }
        PrimitiveKind.FLOAT, PrimitiveKind.DOUBLE -> raw.toDoubleOrNull()?.let { JsonPrimitive(it) }
        else -> null
    }

/**
 * Split a query into decoded name/value pairs. Empty pairs are skipped; a pair
 * without `=` gets an empty value.
 */
internal fun parseQuery(query: String): List<Pair<String, String>> =
    query
        .split('&')
        .filter(String::isNotEmpty)
        .map { pair ->
            val name = pair.substringBefore('=')
            // A pair with no '=' such as "flag" gives ("flag", ""). Only the first '=' splits, so
            // "a=b=c" gives value "b=c".
            val value = pair.substringAfter('=', missingDelimiterValue = "")
            percentDecode(name, plusIsSpace = true) to percentDecode(value, plusIsSpace = true)
        }

/**
 * Decode `%XX` escapes as UTF-8 bytes, and `+` as a space when [plusIsSpace].
 * A `%` not followed by two hex digits is kept as it is.
 */
fun percentDecode(value: String, plusIsSpace: Boolean): String {
    // The input is returned as is when it contains nothing this function would rewrite.
    if ('%' !in value && (!plusIsSpace || '+' !in value)) return value

    val bytes = ArrayList<Byte>(value.length)
    var i = 0
    while (i < value.length) {
        val ch = value[i]
        // Requiring i + 2 < length keeps both hex digits in range. A '%' in the last two positions
        // stays literal.
        val hi = if (ch == '%' && i + 2 < value.length) value[i + 1].hexDigit() else -1
        // If either character after '%' is not a hex digit, the '%' is kept and the scan moves on
        // one character.
        val lo = if (hi >= 0) value[i + 2].hexDigit() else -1
        when {
            hi >= 0 && lo >= 0 -> {
                // For example "%2F" gives hi 2 and lo 15, which becomes byte 0x2F.
                bytes.add(((hi shl 4) or lo).toByte())
                i += 3
            }
            plusIsSpace && ch == '+' -> {
                bytes.add(' '.code.toByte())
                i += 1
            }
            else -> {
                // Ordinary characters are re-encoded to UTF-8 so they join the escaped bytes in
                // one buffer that is decoded once at the end.
                val end = if (ch.isHighSurrogate() && i + 1 < value.length && value[i + 1].isLowSurrogate()) i + 2 else i + 1
                value.substring(i, end).encodeToByteArray().forEach(bytes::add)
                i = end
            }
        }
    }
    // decodeToString with its defaults replaces malformed UTF-8 sequences with the replacement
    // character rather than throwing.
    return bytes.toByteArray().decodeToString()
}

/**
 * The result -1 marks a non-hex character, and percentDecode uses it to tell an escape from a
 * literal '%'.
 */
private fun Char.hexDigit(): Int =
    when (this) {
        in '0'..'9' -> this - '0'
        in 'a'..'f' -> this - 'a' + 10
        in 'A'..'F' -> this - 'A' + 10
        else -> -1
    }

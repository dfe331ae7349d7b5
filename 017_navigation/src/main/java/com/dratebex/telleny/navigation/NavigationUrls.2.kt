/*
 * Validates an annotated destination against its URL pattern and builds its routing template, and
 * converts property values between text and URL form. buildUrlDestination checks the destination's
 * serial descriptor, parses the pattern with parsePattern, cross-checks placeholders against
 * properties, and returns a NavUrlDestination with a normalized pattern. percentEncode and
 * percentDecode are inverses over UTF-8 bytes. parseQuery feeds decoded name/value pairs that
 * primitiveFor can turn into JSON primitives by property kind. Every validation failure throws
 * IllegalArgumentException through require, so a bad model fails when its destination is built.
 */
package com.dratebex.telleny.navigation

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonPrimitive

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
                ch.toString().encodeToByteArray().forEach(bytes::add)
                i += 1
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

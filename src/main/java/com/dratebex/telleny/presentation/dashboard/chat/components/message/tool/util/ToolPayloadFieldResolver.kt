/*
 * Reads display values out of a ParsedBackendToolPayload's properties map. One helper picks the
 * first meaningful primitive among candidate keys. The other gathers counts.* entries into a map
 * keyed by a normalized type name. Both return null or an empty map for a null payload.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

private const val CountsPrefix = "counts."

/**
 * Returns the first primitive property amongst [keys] whose content passes
 * [toMeaningfulDisplayValueOrNull]. Lets callers express "show the first field that has a real
 * value" without nested `?:` chains.
 */
internal fun ParsedBackendToolPayload?.stringPropertyOf(vararg keys: String): String? {
    if (this == null) return null
    // Keys are tried in the given order, and non-primitive values such as objects or arrays are
    // skipped.
    return keys.firstNotNullOfOrNull { key ->
        (properties[key] as? JsonPrimitive)?.let { it.contentOrNull.toMeaningfulDisplayValueOrNull() }
    }
}

/**
 * Collects `counts.*` properties from the backend payload into a map keyed by a
 * normalized entity type label (e.g. "CHARACTER", "LOCATION").
 */
internal fun ParsedBackendToolPayload?.entityCountsByType(): Map<String, String> {
    if (this == null) return emptyMap()
    return properties
        .mapNotNull { (key, value) ->
            if (!key.startsWith(CountsPrefix)) return@mapNotNull null
            val type = key.removePrefix(CountsPrefix)
            // Only one level below the prefix is kept: counts.characters passes as characters,
            // while counts.a.b is dropped.
            if (type.isEmpty() || type.contains('.')) return@mapNotNull null
            val content = (value as? JsonPrimitive)?.contentOrNull?.trim().orEmpty()
            if (content.isEmpty()) return@mapNotNull null
            // Raw keys can collapse together, e.g. counts.CHARACTER and counts.characters both
            // become CHARACTER, and toMap keeps the later one; locationFeatures becomes
            // LOCATIONFEATURE, unlike normalizeEntityType's LOCATION_FEATURE.
            countTypeKey(type) to content
        }
        .toMap()
}

/**
 * Normalizes backend counter suffixes (`CHARACTER`, `characters`, `locationFeatures`, …) into
 * upper-case singular keys without underscores.
 */
private fun countTypeKey(raw: String): String =
    raw.uppercase().replace("_", "").removeSuffix("S")

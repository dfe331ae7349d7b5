/*
 * Shared text helpers and projection builders for tool cards. `looksLikeOpaqueId` is the single id
 * filter, and both `toolGlossOrNull` and `toolChipOrNull` use it to drop blank or id-like values
 * before building an item. The humanise functions turn payload keys and enum tokens into readable
 * labels. `splitToolTerms` breaks an aggregated filter into terms. `capToolGroupRows` trims row
 * lists to the density cap and reports the overflow count.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

/**
 * Id / humanising helpers and the curated-projection builders the tool cards share — kept off the
 * renderers so the components stay pure takes.
 */

private val uuidPattern = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")

/**
 * True when the string is an opaque id (UUID or hex blob) rather than human text. A leading `#`
 * is ignored.
 */
internal fun String.looksLikeOpaqueId(): Boolean {
    // `removePrefix` strips at most one leading `#`, so "#3f2a…" is tested without it.
    val trimmed = trim().removePrefix("#")
    // Blank input, or a lone "#", is treated as text, not an id.
    if (trimmed.isEmpty()) return false
    // `matches` needs the whole string to fit the 8-4-4-4-12 hyphenated hex shape; a UUID inside a
    // sentence does not count.
    if (uuidPattern.matches(trimmed)) return true
    // A long unbroken hex run (≥12 chars, no spaces) is an id, not prose.
    if (trimmed.length >= 12 && trimmed.all { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' }) return true
    // Short hex-only words such as "cafe" or "decade" reach here and stay text; a run of twelve or
    // more plain digits counts as an id, since digits are hex.
    return false
}

/**
 * Humanise a schema facet key / an unknown payload key for a gloss label — `promoted_text` →
 * `promoted text`, `firstName` → `first name`. Words split on `_`, `-`, `.`, and lower-to-upper
 * camelCase boundaries; an all-upper-case word of more than one letter stays upper-case.
 */
internal fun humaniseFacetKey(key: String): String {
    val trimmed = key.trim()
    if (trimmed.isEmpty()) return ""
    // Each separator becomes a space, and a space goes in before an upper-case letter that follows
    // a lower-case one.
    val spaced = StringBuilder()
    trimmed.forEachIndexed { i, ch ->
        when {
            ch == '_' || ch == '-' || ch == '.' -> spaced.append(' ')
            // Only lower-to-upper boundaries split, so "HTTPServer" stays one word and, being
            // mixed case, becomes "httpserver".
            i > 0 && ch.isUpperCase() && trimmed[i - 1].isLowerCase() -> spaced.append(' ').append(ch)
            else -> spaced.append(ch)
        }
    }
    // Repeated separators leave empty pieces, which are dropped: "HTTP__statusCode" gives HTTP,
    // status and Code, and the result is "HTTP status code".
    return spaced.toString().split(' ').filter { it.isNotBlank() }
        .joinToString(" ") { word -> if (word.all { it.isUpperCase() } && word.length > 1) word else word.lowercase() }
}

/** Humanise a snake_case enum token for a value cell — `mentor_of` → `mentor of`. */
internal fun humaniseEnumToken(token: String): String = token.trim().replace('_', ' ').lowercase()

/**
 * Split an aggregated scalar filter string into its verbatim terms, on `|` and `,`; each term is
 * trimmed and empty terms are dropped.
 */
internal fun splitToolTerms(raw: String?): List<String> =
    raw?.split('|', ',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

/**
 * The canonical summary-section value builder every entity card shares: returns a [ToolGlossItem]
 * for a prose value, or `null` when the value is blank or an opaque id.
 */
internal fun toolGlossOrNull(label: ToolPropertyLabel, body: String?): ToolGlossItem? {
    // A null or all-whitespace body returns null before the id check runs; otherwise the gloss
    // keeps the trimmed text.
    val text = body?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    if (text.looksLikeOpaqueId()) return null
    return ToolGlossItem(label, text)
}

/**
 * The canonical chip builder every entity card shares: returns a [ToolChip] for a non-id value, or
 * `null` when the value is blank or an opaque id. Keeps the id-suppression rule in one place for every card.
 */
internal fun toolChipOrNull(
    propertyClass: ToolPropertyClass,
    value: String?,
    label: ToolPropertyLabel? = null,
    referencedKind: TellenyEntityKind? = null,
): ToolChip? {
    val text = value?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    if (text.looksLikeOpaqueId()) return null
    return ToolChip(propertyClass, text, label, referencedKind)
}

/**
 * Cap a group/trace row projection at [ToolCardDensity.GroupRowCap] and report the overflow:
 * the first [cap] rows, paired with the number of rows left out.
 */
internal fun <T> capToolGroupRows(rows: List<T>, cap: Int = ToolCardDensity.GroupRowCap): Pair<List<T>, Int> =
    if (rows.size <= cap) rows to 0 else rows.take(cap) to (rows.size - cap)

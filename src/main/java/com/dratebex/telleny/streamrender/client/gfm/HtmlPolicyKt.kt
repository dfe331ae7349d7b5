/*
 * Validates link and image URLs by scheme and decodes HTML character references in attribute
 * values, with a helper that turns a code point into UTF-16. sanitizeUrl returns the
 * control-stripped URL or null; decodeHtmlEntities rewrites each matched reference in one regex
 * pass and leaves any it cannot map as written.
 */
@file:JvmName("HtmlPolicyKt")

package com.dratebex.telleny.streamrender.client.gfm

import org.intellij.markdown.html.entities.Entities

private val SAFE_SCHEMES = setOf("http", "https", "mailto")
/**
 * This is matched against the lowercased probe, so only lowercase letters are needed; a URL whose
 * colon follows a character outside the scheme set, like foo/bar:baz, has no scheme and is treated
 * as relative.
 */
private val URL_SCHEME = Regex("^([a-z][a-z0-9+.\\-]*):")

/** Allowlist-validate a link/image URL. [allowDataImage]: only `<img src>` may use a
 *  `data:image/` URL (and never `data:image/svg`). Returns the url with control chars
 *  removed and trimmed if safe, or `null` to signal the caller to DROP the attribute
 *  (also for a url that is empty after cleaning). */
internal fun sanitizeUrl(url: String, allowDataImage: Boolean): String? {
    val cleaned = url.filterNot { it.isUrlControl() }.trim()
    if (cleaned.isEmpty()) return null
    // Strip control/space chars (`ja\nva\tscript:`, ctrl chars) for the scheme test
    // only — the cleaned url is what gets returned.
    val probe = url.filter { it > ' ' && !it.isUrlControl() }.lowercase()
    if (probe.startsWith("//")) return null // protocol-relative
    val scheme = URL_SCHEME.find(probe)?.groupValues?.get(1)
    if (scheme != null) {
        if (scheme in SAFE_SCHEMES) return cleaned
        if (scheme == "data" && allowDataImage && probe.startsWith("data:image/"))
            return if (probe.startsWith("data:image/svg")) null else cleaned
        return null
    }
    return cleaned // relative / root / fragment / anchor
}

private fun Char.isUrlControl(): Boolean = this < ' ' || this == '\u007f'

/** Decode numeric (`&#32;` decimal, `&#x41;` hex) and named (`&amp;`, `&nbsp;`, …)
 *  entities terminated by `;`, named ones via `markdown-model` [Entities]. Used for
 *  attribute VALUES ([HtmlPolicy.attributesFor]) so `href="jav&#x61;script:…"` can't
 *  bypass the scheme probe post-decode. Unknown names, NUL, surrogate code points and
 *  code points above U+10FFFF are left as written. */
internal fun decodeHtmlEntities(raw: String): String {
    if ('&' !in raw) return raw
    return HTML_ENTITY.replace(raw) { m ->
        val named = m.groupValues[1]
        val decimal = m.groupValues[2]
        val hex = m.groupValues[3]
        val code =
            when {
                // Named entities are looked up by the whole `&name;` match.
                named.isNotEmpty() -> Entities.map[m.value]
                // With at most eight digits, both parses fit in an Int except hex values above
                // 7FFFFFFF; for example, &#xFFFFFFFF; parses to null and is left as written.
                decimal.isNotEmpty() -> decimal.toIntOrNull()
                else -> hex.toIntOrNull(16)
            }
        when {
            // NUL, a lone surrogate or an out-of-range code point stays as written.
            code == null || code == 0 || code in 0xD800..0xDFFF || code > 0x10FFFF -> m.value
            else -> codePointToString(code)
        }
    }
}

/** A code point (≤ U+FFFF or astral) as its UTF-16 string; astral via a surrogate
 *  pair. Runs only after the surrogate/range guard. */
private fun codePointToString(code: Int): String {
    if (code <= 0xFFFF) return code.toChar().toString()
    // For U+1F600 the offset is 0xF600, giving a high unit of 0xD800 + 0x3D = 0xD83D and a low
    // unit of 0xDC00 + 0x200 = 0xDE00.
    val offset = code - 0x10000
    return charArrayOf((0xD800 + (offset shr 10)).toChar(), (0xDC00 + (offset and 0x3FF)).toChar()).concatToString()
}

private val HTML_ENTITY = Regex("&(?:([a-zA-Z][a-zA-Z0-9]*)|#([0-9]{1,8})|#[xX]([a-fA-F0-9]{1,8}));")

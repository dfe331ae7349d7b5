/*
 * Holds the lowercase allowlists for raw HTML and filters one element's attributes against them.
 * attributesFor drops any attribute not listed for its tag, decodes entities in what remains, and
 * sends URL-bearing values through sanitizeUrl from the same package, so a value is judged only
 * after its entities are resolved.
 */
package com.dratebex.telleny.streamrender.client.gfm

import java.util.Locale

// ── Raw-HTML safety policy ──────────────────────────────────────────────────
//
// The tag, container, literal and per-tag attribute allowlists for raw HTML,
// plus the attribute filter built on them.

/** Raw-HTML policy tables. Grouped by category. */
internal object HtmlPolicy {
    /**
     * Allowed raw-HTML element names (lowercase).
     */
    val tags: Set<String> = setOf(
        // line / paragraph break
        "br", "p",
        // headings (block)
        "h1", "h2", "h3", "h4", "h5", "h6",
        // inline emphasis / styling
        "b", "strong", "i", "em", "u", "s", "del",
        // inline + block code
        "code", "pre", "kbd", "mark",
        // sub / superscript
        "sub", "sup",
        // links / images (target/rel are NOT carried — see attributesFor)
        "a", "img",
        // lists
        "ul", "ol", "li",
        // tables (alignment-only attrs — see attributesFor)
        "table", "thead", "tbody", "tr", "td", "th",
        // block containers / disclosure / spacers
        "blockquote", "hr", "details", "summary", "span", "div",
    )

    /**
     * Void raw-HTML elements — never contain content. Subset of [tags].
     */
    val voidTags: Set<String> = setOf("br", "hr", "img")

    /**
     * Container tags: the only tags [HtmlPairing] tracks as open until their close
     * tag is seen.
     */
    val containerTags: Set<String> = setOf(
        "p", "h1", "h2", "h3", "h4", "h5", "h6",
        // verbatim / quote containers
        "pre", "blockquote",
        // lists
        "ul", "ol", "li",
        // tables
        "table", "thead", "tbody", "tr", "td", "th",
        // disclosure / generic blocks
        "details", "summary", "div",
    )
    /**
     * Tags whose content is **literal**.
     */
    val literalTags: Set<String> = setOf("pre", "code")

    /**
     * Per-tag attribute allowlist (lowercase). Anything not listed for a tag is
     * dropped. **No class / style / js-event attributes are ever allowed**. `align`
     * is permitted only on table-family elements.
     */
    private val attributesByTag: Map<String, Set<String>> = mapOf(
        "a" to setOf("href", "title"),
        "img" to setOf("src", "alt", "title", "width", "height"),
        "td" to setOf("colspan", "rowspan", "align"),
        "th" to setOf("colspan", "rowspan", "align"),
        "table" to setOf("align"),
        "ol" to setOf("start"),
        "li" to setOf("value"),
        "details" to setOf("open"),
    )

    /**
     * Allowlist [raw] attributes of [tag]: keep only allowed names (never `on*`),
     * decode entities in the value (so the URL scheme check can't be bypassed by
     * `jav&#x61;script:`), run `href` / `src` through [sanitizeUrl] — (`href` rejects
     * all `data:`; `src` allows only raster `data:image/` on `img`) and drop the
     * attribute when it is rejected — and pass everything else through decoded. The
     * value is NOT re-escaped here.
     */
    fun attributesFor(tag: String, raw: List<Pair<String, String>>): Map<String, String> {
        // The lookup uses [tag] exactly as given, so it must be lowercase; a tag with no entry,
        // such as b or span, gets no attributes at all.
        val allowed = attributesByTag[tag] ?: return emptyMap()
        // Keys keep the order in which they were first kept, and a repeated name overwrites the
        // earlier value in place.
        val out = LinkedHashMap<String, String>(raw.size)
        for ((name, value) in raw) {
            // Names are compared in lowercase, so ONCLICK is caught by the on-prefix check and
            // HREF matches the href entry; the lowercase key is also the one stored in the result.
            val key = name.lowercase(Locale.ROOT)
            if (key.startsWith("on")) continue
            if (key !in allowed) continue
            val decoded = decodeHtmlEntities(value)
            val safe = when (key) {
                "href" -> sanitizeUrl(decoded, allowDataImage = false)
                "src" -> sanitizeUrl(decoded, allowDataImage = tag == "img")
                else -> decoded
            }
            // A null from sanitizeUrl means the attribute is left out entirely rather than kept
            // empty.
            safe?.let { out[key] = it }
        }
        return out
    }
}

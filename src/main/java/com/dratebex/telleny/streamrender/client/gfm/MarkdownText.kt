package com.dratebex.telleny.streamrender.client.gfm

import org.intellij.markdown.html.entities.EntityConverter

/**
 * Shared text helpers for converting source slices into plain text.
 *
 * Entity decoding and backslash-escape resolution are delegated to [EntityConverter].
 * A fast-path skip avoids the work when neither `\` nor `&` appears in the text.
 */
internal fun decodeText(raw: String): String {
    // Nothing to decode without `\` or `&`.
    if ('\\' !in raw && '&' !in raw) return raw
    // Resolve character references and backslash escapes, then turn the HTML
    // escapes in the converter's output back into plain characters.
    return EntityConverter.replaceEntities(raw, true, true)
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&amp;", "&")
}

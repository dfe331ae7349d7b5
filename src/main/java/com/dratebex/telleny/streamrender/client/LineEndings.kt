/*
 * Rewrites each lone CR and each CRLF pair to one LF.
 */
package com.dratebex.telleny.streamrender.client

/**
 * Canonicalize CR / CRLF to LF.
 */
public fun canonicalizeLineEndings(source: String): String {
    val firstCarriageReturn = source.indexOf('\r')
    // With no CR, the input is returned as is, without copying.
    if (firstCarriageReturn < 0) return source
    val out = StringBuilder(source.length)
    out.append(source, 0, firstCarriageReturn)
    var i = firstCarriageReturn
    while (i < source.length) {
        val c = source[i]
        when {
            c == '\r' -> {
                // A CRLF pair is consumed together, so it yields one LF rather than two.
                if (i + 1 < source.length && source[i + 1] == '\n') { out.append('\n'); i += 2 } else { out.append('\n'); i += 1 }
            }
            else -> { out.append(c); i += 1 }
        }
    }
    return out.toString()
}

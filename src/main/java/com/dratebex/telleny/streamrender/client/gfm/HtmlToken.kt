/*
 * Models the flat token stream produced for raw HTML inside Markdown. Every variant keeps its
 * exact source slice in raw, and the tokenizer's tokens lie end to end, so joining their raw
 * values rebuilds the input.
 */
package com.dratebex.telleny.streamrender.client.gfm

sealed interface HtmlToken {

    /** The exact source slice of the token. */
    val raw: String

    /** Literal text. */
    data class Text(override val raw: String) : HtmlToken

    /** An opening (or self-closing) tag. [attributes] keep their raw names. */
    data class Open(
        override val raw: String,
        val name: String,
        val attributes: List<Pair<String, String>>,
        val selfClosing: Boolean,
    ) : HtmlToken

    /** A closing tag. */
    data class Close(override val raw: String, val name: String) : HtmlToken

    /** An HTML comment, kept verbatim. */
    data class Comment(override val raw: String) : HtmlToken

    /** CDATA sections, processing instructions and declarations. */
    data class Other(override val raw: String) : HtmlToken
}

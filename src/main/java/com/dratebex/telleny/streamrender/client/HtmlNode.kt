/*
 * Tree of HTML nodes: elements with attributes and children, plain text, and embedded Markdown, as
 * inline runs or whole blocks, so HTML and Markdown nest inside each other.
 */
package com.dratebex.telleny.streamrender.client

public sealed interface HtmlNode {
    public data class Element(
        val tag: String,
        val attributes: Map<String, String>,
        val children: List<HtmlNode>,
        val isVoid: Boolean,
    ) : HtmlNode

    public data class Text(val text: String) : HtmlNode

    /** Inline Markdown content nested inside an HTML node. */
    public data class MarkdownInline(val inline: List<Inline>) : HtmlNode

    public data class MarkdownContent(val blocks: List<MarkdownBlock>) : HtmlNode
}

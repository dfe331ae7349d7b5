/*
 * Models inline content as a sealed tree of raw-text leaves, break markers and containers whose
 * child lists nest further inlines, so renderers can match every case exhaustively; links and
 * images carry a LinkTarget.
 */
package com.dratebex.telleny.streamrender.client

/** Inline nodes. */
public sealed interface Inline {
    public data class Text(val text: String) : Inline
    public data object SoftBreak : Inline
    public data object HardBreak : Inline
    public data class Emphasis(val children: List<Inline>) : Inline
    public data class Strong(val children: List<Inline>) : Inline
    public data class Strikethrough(val children: List<Inline>) : Inline
    /**
     * Code text stays raw, with no child inlines to format.
     */
    public data class Code(val text: String) : Inline

    /** A link: its visible children plus the target it points to. */
    public data class Link(val children: List<Inline>, val target: LinkTarget) : Inline

    /** An image: its alt-text inlines plus the target of its source. */
    public data class Image(val alt: List<Inline>, val target: LinkTarget) : Inline
    public data class Math(val tex: String) : Inline

    /** A raw HTML fragment. */
    public data class Html(val node: HtmlNode) : Inline
}

/*
 * Sealed variants split HTML content into inline runs, markdown block runs or a single element, so
 * a when over them needs no else branch.
 */
package com.dratebex.telleny.markdown

import com.dratebex.telleny.streamrender.client.HtmlNode
import com.dratebex.telleny.streamrender.client.Inline
import com.dratebex.telleny.streamrender.client.MarkdownBlock

/** A run of inline content, a run of markdown blocks, or a single HTML block element. */
internal sealed interface HtmlGroup {
    data class Prose(val inline: List<Inline>) : HtmlGroup

    data class Markdown(val blocks: List<MarkdownBlock>) : HtmlGroup

    data class Block(val element: HtmlNode.Element) : HtmlGroup
}

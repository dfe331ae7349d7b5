/*
 * Converts a flat run of protocol HTML tokens into a tree of allowlisted nodes in two passes.
 * First, blockItems walks the tokens, tracks each token's raw offset and whether text sits inside
 * an open literal tag, and hands text to a callback. Then build consumes those items with a stack
 * of open frames: each allowed open tag pushes a frame, content goes to the innermost frame, and
 * close tags pop frames into their parents. Finally merge coalesces adjacent text runs at every
 * level.
 */
package com.dratebex.telleny.streamrender.client.gfm

import com.dratebex.telleny.streamrender.client.HtmlNode

/**
 * Turns a flat HTML token run into a tree of allowlisted AST nodes.
 *
 * Tags never become [HtmlNode.Element] unless they are in [HtmlPolicy]. An unknown
 * or disallowed tag is rendered from its own **raw text**.
 *
 * Recursion in [HtmlNode.Element.children] is bounded at runtime by the depth cap.
 */
object HtmlTree {

    /**
     * Build a renderable tree. Unclosed elements close at end of input; a close tag
     * with no matching open element just closes nothing. Consecutive plain-text
     * nodes coalesce.
     */
    fun build(items: List<HtmlItem>): List<HtmlNode> {
        // The root holds the top-level nodes, and frames is the stack of currently open elements,
        // with the innermost last.
        val root = mutableListOf<HtmlNode>()
        val frames = mutableListOf<Frame>()

        // New content always lands in the innermost open element, or in the root when nothing is
        // open.
        fun target(): MutableList<HtmlNode> = frames.lastOrNull()?.children ?: root

        fun closeTop() {
            // This assumes at least one frame is open, which every caller checks first. The
            // finished element is appended to the parent that becomes the new top.
            val frame = frames.removeAt(frames.lastIndex)
            target() += HtmlNode.Element(frame.tag, frame.attributes, merge(frame.children), isVoid = false)
        }

        for (item in items) {
            when (item) {
                is HtmlItem.Nodes -> target() += item.nodes
                is HtmlItem.Tag -> when (val token = item.token) {
                    is HtmlToken.Open -> {
                        // Names are lowercased, so an open tag and a close tag in different case
                        // still match.
                        val tag = token.name.lowercase()
                        when {
                            // Out-of-policy tag: render its own text, drop the tag.
                            tag !in HtmlPolicy.tags -> target() += HtmlNode.Text(token.raw)
                            // Void tags are tested before selfClosing, so a void tag never opens a
                            // frame, with or without a trailing slash.
                            tag in HtmlPolicy.voidTags -> target() += HtmlNode.Element(
                                tag, HtmlPolicy.attributesFor(tag, token.attributes), emptyList(), isVoid = true,
                            )
                            token.selfClosing -> target() += HtmlNode.Element(
                                tag, HtmlPolicy.attributesFor(tag, token.attributes), emptyList(), isVoid = false,
                            )
                            // Once 32 frames are open, a further open tag becomes raw text. Its
                            // later close tag then closes an outer open frame with the same name,
                            // if there is one.
                            frames.size >= MAX_DEPTH -> target() += HtmlNode.Text(token.raw)
                            else -> frames += Frame(tag, HtmlPolicy.attributesFor(tag, token.attributes))
                        }
                    }
                    is HtmlToken.Close -> {
                        val tag = token.name.lowercase()
                        if (tag !in HtmlPolicy.tags) {
                            target() += HtmlNode.Text(token.raw)
                        } else {
                            // Close only what is open; a close with nothing open closes nothing.
                            val index = frames.indexOfLast { it.tag == tag }
                            // Example: with frames [div, b, i], the token </b> finds index 1, so
                            // closeTop runs twice. It pops i into b, then b into div.
                            if (index >= 0) while (frames.size > index) closeTop()
                        }
                    }
                    // Any other token degrades to inert literal text.
                    else -> target() += HtmlNode.Text(token.raw)
                }
            }
        }
        // Unclosed frames fold from the innermost outward, so each one still nests inside its
        // parent.
        while (frames.isNotEmpty()) closeTop()
        return merge(root)
    }

    /**
     * Flatten the protocol's HTML tokens into block items. Text tokens go through
     * [text] with their raw offset and whether they sit inside an open literal tag.
     */
    fun blockItems(
        tokens: List<HtmlToken>,
        text: (raw: String, rawStart: Int, plain: Boolean) -> List<HtmlNode>,
    ): List<HtmlItem> {
        val items = mutableListOf<HtmlItem>()
        // Each token's start offset equals the total raw length of all earlier tokens, dropped
        // comments included.
        var offset = 0
        // Depth of open literal tags; text inside one is passed on as plain.
        var literalDepth = 0
        for (token in tokens) {
            val start = offset
            offset += token.raw.length
            when (token) {
                is HtmlToken.Text -> items += HtmlItem.Nodes(text(token.raw, start, literalDepth > 0))
                is HtmlToken.Comment -> Unit // dropped before the tree

                // Other tokens stay inert literal text.
                is HtmlToken.Other -> items += HtmlItem.Nodes(listOf(HtmlNode.Text(token.raw)))

                // A literal tag keeps its text plain until its close; an unclosed one
                // carries that to end of input.
                is HtmlToken.Open -> {
                    // A self-closing literal tag has no content, so it leaves the depth unchanged.
                    if (!token.selfClosing) when (token.name.lowercase()) {
                        in HtmlPolicy.literalTags -> literalDepth++
                        else -> Unit
                    }
                    items += HtmlItem.Tag(token)
                }
                is HtmlToken.Close -> {
                    when (token.name.lowercase()) {
                        in HtmlPolicy.literalTags -> if (literalDepth > 0) literalDepth--
                        else -> Unit
                    }
                    items += HtmlItem.Tag(token)
                }
            }
        }
        return items
    }

    /** Coalesce adjacent plain text (pure or markdown-carrying) nodes. */
    private fun merge(nodes: List<HtmlNode>): List<HtmlNode> {
        // An empty or single-node list is returned as is.
        if (nodes.size < 2) return nodes
        val out = mutableListOf<HtmlNode>()
        for (node in nodes) {
            when {
                // Example: Text("a"), Text("b"), Element, Text("c") becomes Text("ab"), Element,
                // Text("c"). Only direct neighbours merge.
                node is HtmlNode.Text && out.lastOrNull() is HtmlNode.Text ->
                    out[out.lastIndex] = HtmlNode.Text((out.last() as HtmlNode.Text).text + node.text)
                node is HtmlNode.MarkdownInline && out.lastOrNull() is HtmlNode.MarkdownInline ->
                    out[out.lastIndex] = HtmlNode.MarkdownInline((out.last() as HtmlNode.MarkdownInline).inline + node.inline)
                else -> out += node
            }
        }
        return out
    }

    /**
     * This is the maximum number of simultaneously open elements that build will nest.
     */
    private const val MAX_DEPTH = 32

    /**
     * An open element waiting for its close tag, with its policy-filtered attributes and the
     * children collected so far.
     */
    private class Frame(
        val tag: String,
        val attributes: Map<String, String>,
        val children: MutableList<HtmlNode> = mutableListOf(),
    )
}

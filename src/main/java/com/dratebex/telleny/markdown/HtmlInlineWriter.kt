/*
 * Flattens an HTML node tree into one AnnotatedString. Inline tags push spans around their
 * children, and block-like tags start a fresh line. Embedded markdown is written through
 * appendInline. Every newline recorded in lastBreak lets breakLine skip a second newline when
 * block tags follow each other.
 */
package com.dratebex.telleny.markdown

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em

import com.dratebex.telleny.streamrender.client.HtmlNode
import com.dratebex.telleny.streamrender.client.MarkdownBlockContent

/**
 * Writes HTML inline nodes into a text builder with HTML-specific span styling while
 * delegating embedded-markdown content to the shared inline writer.
 */
internal class HtmlInlineWriter(
    private val out: AnnotatedString.Builder,
    private val style: MarkdownStyle,
) {
    /**
     * Builder length just after the last recorded newline. For example, "ab" plus breakLine gives
     * length 3 and lastBreak 3, so an immediate second breakLine appends nothing.
     */
    private var lastBreak = -1

    fun nodes(nodes: List<HtmlNode>) = nodes.forEach(::node)

    fun node(node: HtmlNode) {
        when (node) {
            is HtmlNode.Text -> out.append(node.text)
            is HtmlNode.MarkdownInline -> out.appendInline(node.inline, style)
            is HtmlNode.MarkdownContent ->
                node.blocks.forEach { block ->
                    breakLine()
                    // Each markdown block gets its own line. Paragraphs and headings keep inline
                    // styling (headings get no heading size here), and any other block is written
                    // as its displayText.
                    when (val content = block.content) {
                        is MarkdownBlockContent.Paragraph -> out.appendInline(content.inline, style)
                        is MarkdownBlockContent.Heading -> out.appendInline(content.inline, style)
                        else -> out.append(block.displayText)
                    }
                }
            is HtmlNode.Element -> element(node)
        }
    }

    private fun element(element: HtmlNode.Element) {
        val children = element.children
        when (element.tag) {
            "strong", "b" -> styled(SpanStyle(fontWeight = FontWeight.Bold)) { nodes(children) }
            "i", "em" -> styled(SpanStyle(fontStyle = FontStyle.Italic)) { nodes(children) }
            "s", "del" -> styled(SpanStyle(textDecoration = TextDecoration.LineThrough)) { nodes(children) }
            "u" -> styled(SpanStyle(textDecoration = TextDecoration.Underline)) { nodes(children) }
            "a" -> {
                // An anchor without href still renders its children, only unlinked.
                val href = element.attributes["href"] as String?
                if (href == null) nodes(children) else linked(href) { nodes(children) }
            }
            "img" -> {
                // An image is shown as muted alt text, using the imageAlt label when alt is
                // missing or blank, and is linked to src when there is one.
                val alt = (element.attributes["alt"] as String?)?.takeIf { it.isNotBlank() } ?: style.labels.imageAlt
                val src = element.attributes["src"] as String?
                fun body() {
                    styled(SpanStyle(color = style.colors.mutedText)) { out.append(alt) }
                }
                if (src == null) body() else linked(src) { body() }
            }
            "br" -> {
                // A br always appends a newline, even after another one, and records it so a
                // following block tag adds no extra break.
                out.append('\n')
                lastBreak = out.length
            }
            "pre" -> {
                breakLine()
                // Uses the plain text of the children, so inline tags nested in pre get no
                // styling. Trailing newlines are trimmed so the code span does not end on an empty
                // line.
                val plain = htmlPlainText(children)
                styled(codeSpanStyle(style)) { out.append(plain.trimEnd('\n')) }
            }
            "code", "kbd" -> styled(codeSpanStyle(style)) { nodes(children) }
            "sub" -> styled(scriptSpan(BaselineShift.Subscript)) { nodes(children) }
            "sup" -> styled(scriptSpan(BaselineShift.Superscript)) { nodes(children) }
            "mark" -> styled(SpanStyle(background = style.colors.markSurface)) { nodes(children) }
            "h1", "h2", "h3", "h4", "h5", "h6" -> {
                breakLine()
                // The heading starts on a fresh line but adds no break after it. The next block
                // tag supplies that break.
                styled(headingSpan(headingLevel(element.tag))) { nodes(children) }
            }
            "li" -> {
                breakLine()
                // Every li gets the same bullet, whatever list contains it.
                out.append("•")
                out.append(' ')
                nodes(children)
            }
            "td", "th" -> {
                // Cells are separated only by a trailing space, and tr falls to the default
                // branch, so "<tr><td>a</td><td>b</td></tr>" becomes "a b " on its own line.
                nodes(children)
                out.append(' ')
            }
            "hr" -> breakLine()
            "span" -> nodes(children)
            else -> {
                // Unknown tags are treated as blocks and only break before their content.
                breakLine()
                nodes(children)
            }
        }
    }

    /** Start a fresh line unless already at the start, without doubling up blank breaks. */
    private fun breakLine() {
        if (out.length == 0 || out.length == lastBreak) return
        out.append('\n')
        lastBreak = out.length
    }

    private inline fun styled(
        span: SpanStyle,
        body: () -> Unit,
    ) {
        // Popping back to the pushed index ends this span along with any left open inside body.
        val index = out.pushStyle(span)
        body()
        out.pop(index)
    }

    private inline fun linked(
        url: String,
        body: () -> Unit,
    ) {
        val index: Int = out.pushLink(LinkAnnotation.Url(url, linkStyles(style.colors)))
        body()
        out.pop(index)
    }

    private fun headingSpan(level: Int): SpanStyle {
        val heading = style.typography.heading(level)
        return SpanStyle(fontSize = heading.fontSize, fontWeight = heading.fontWeight, fontFamily = heading.fontFamily)
    }

    /**
     * Sub- and superscript text is shrunk to three quarters of the surrounding size.
     */
    private fun scriptSpan(shift: BaselineShift): SpanStyle = SpanStyle(fontSize = 0.75f.em, baselineShift = shift)
}

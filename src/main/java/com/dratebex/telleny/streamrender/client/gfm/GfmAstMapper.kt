/*
 * Maps the GFM parse tree of one source text to MarkdownBlocks. Each top-level child of the root
 * that is not a blank token becomes one block, with its source range and text; containers (quotes,
 * alerts, list items) map their child blocks the same way. Paragraphs, headings and table cells get
 * their inline runs from the tokens under them. Raw HTML goes through HtmlTokenizer and HtmlTree, and
 * the Markdown text between tags is mapped again as Markdown. Alongside the blocks it records, per
 * top-level block, the reference labels that block defines and the ones it uses.
 */
package com.dratebex.telleny.streamrender.client.gfm

import com.dratebex.telleny.streamrender.client.AlertKind
import com.dratebex.telleny.streamrender.client.FenceStyle
import com.dratebex.telleny.streamrender.client.HeadingStyle
import com.dratebex.telleny.streamrender.client.HtmlNode
import com.dratebex.telleny.streamrender.client.Inline
import com.dratebex.telleny.streamrender.client.LinkDestination
import com.dratebex.telleny.streamrender.client.LinkReferences
import com.dratebex.telleny.streamrender.client.LinkTarget
import com.dratebex.telleny.streamrender.client.ListDelimiter
import com.dratebex.telleny.streamrender.client.MarkdownBlock
import com.dratebex.telleny.streamrender.client.MarkdownBlockContent
import com.dratebex.telleny.streamrender.client.MarkdownBlockState
import com.dratebex.telleny.streamrender.client.MarkdownListItem
import com.dratebex.telleny.streamrender.client.TableAlignment
import com.dratebex.telleny.streamrender.client.TableCell
import com.dratebex.telleny.streamrender.client.TableColumn
import com.dratebex.telleny.streamrender.client.TableRow
import com.dratebex.telleny.streamrender.client.TextRange
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

/**
 * Maps a parse tree of [source] to blocks. Link and image targets are resolved against
 * [linkIndex]; a reference whose label is not (yet) defined stays [LinkTarget.Unresolved].
 * [baseOffset] shifts every source range, for Markdown nested inside raw HTML.
 */
internal class GfmAstMapper(
    private val source: String,
    private val linkIndex: LinkReferences,
    private val baseOffset: Int = 0,
    private val depth: Int = 0,
) {
    fun map(root: ASTNode): MappedDocument {
        val blocks = ArrayList<MarkdownBlock>()
        val defined = ArrayList<Set<String>>()
        val referenced = ArrayList<Set<String>>()
        for ((block, nodes) in siblings(root.children.filterNot { it.type in BLANK }, "")) {
            blocks += block
            defined += LinkedHashSet<String>().also { set -> nodes.forEach { collectDefined(it, set) } }
            referenced += LinkedHashSet<String>().also { set -> nodes.forEach { collectReferenced(it, set) } }
        }
        return MappedDocument(blocks, defined, referenced)
    }

    // ── Blocks ──────────────────────────────────────────────────────────────

    private fun blocks(nodes: List<ASTNode>, parentId: String): List<MarkdownBlock> =
        siblings(nodes.filterNot { it.type in BLANK || it.type in CONTAINER_MARKERS }, parentId).map { it.first }

    /**
     * Maps sibling block nodes. An HTML block that leaves a container tag open (`<details>`,
     * `<div>`, ...) takes the blocks after it up to the HTML block that closes it, so the Markdown
     * between the tags nests inside the element; until that closing block arrives it stays an open
     * HTML block of its own. Each block comes with the nodes it was made from.
     */
    private fun siblings(nodes: List<ASTNode>, parentId: String): List<Pair<MarkdownBlock, List<ASTNode>>> {
        val out = ArrayList<Pair<MarkdownBlock, List<ASTNode>>>()
        var i = 0
        while (i < nodes.size) {
            val end = htmlSpanEnd(nodes, i)
            val group = nodes.subList(i, end + 1)
            out += (if (end > i) htmlSpan(group, out.size, parentId) else block(nodes[i], out.size, parentId)) to group
            i = end + 1
        }
        return out
    }

    /** The index of the HTML block that closes the containers [nodes]`[start]` opens, or [start]. */
    private fun htmlSpanEnd(nodes: List<ASTNode>, start: Int): Int {
        if (nodes[start].type != MarkdownElementTypes.HTML_BLOCK) return start
        val open = HtmlPairing.openContainers(textOf(nodes[start])).toMutableList()
        if (open.isEmpty()) return start
        for (j in start + 1 until nodes.size) {
            if (nodes[j].type == MarkdownElementTypes.HTML_BLOCK && HtmlPairing.closes(textOf(nodes[j]), open)) return j
        }
        return start
    }

    /** One closed HTML block made of an opening HTML block, the blocks inside it and its closing HTML block. */
    private fun htmlSpan(group: List<ASTNode>, index: Int, parentId: String): MarkdownBlock {
        val id = if (parentId.isEmpty()) "$index" else "$parentId.$index"
        val first = group.first()
        val last = group.last()
        val inner = blocks(group.subList(1, group.size - 1), id)
        val items = htmlItems(first) +
            listOfNotNull(inner.takeIf { it.isNotEmpty() }?.let { HtmlItem.Nodes(listOf(HtmlNode.MarkdownContent(it))) }) +
            htmlItems(last)
        val text = source.substring(first.startOffset, last.endOffset)
        return MarkdownBlock(
            id = id,
            index = index,
            source = TextRange(baseOffset + first.startOffset, baseOffset + last.endOffset),
            sourceText = text,
            displayText = text,
            content = MarkdownBlockContent.HtmlBlock(raw = text, nodes = HtmlTree.build(items), closed = true),
            state = MarkdownBlockState.Pending,
        )
    }

    private fun block(node: ASTNode, index: Int, parentId: String): MarkdownBlock {
        val id = if (parentId.isEmpty()) "$index" else "$parentId.$index"
        val text = textOf(node)
        return MarkdownBlock(
            id = id,
            index = index,
            source = TextRange(baseOffset + node.startOffset, baseOffset + node.endOffset),
            sourceText = text,
            displayText = text,
            content = content(node, id),
            state = MarkdownBlockState.Pending,
        )
    }

    private fun content(node: ASTNode, id: String): MarkdownBlockContent = when (val type = node.type) {
        MarkdownElementTypes.PARAGRAPH -> paragraph(node)
        in ATX_LEVELS.keys -> MarkdownBlockContent.Heading(
            level = ATX_LEVELS.getValue(type),
            style = HeadingStyle.Atx,
            inline = inlines(node.children.firstOrNull { it.type == MarkdownTokenTypes.ATX_CONTENT }?.children.orEmpty()),
        )
        MarkdownElementTypes.SETEXT_1, MarkdownElementTypes.SETEXT_2 -> MarkdownBlockContent.Heading(
            level = if (type == MarkdownElementTypes.SETEXT_1) 1 else 2,
            style = HeadingStyle.Setext,
            inline = inlines(node.children.firstOrNull { it.type == MarkdownTokenTypes.SETEXT_CONTENT }?.children.orEmpty()),
        )
        MarkdownElementTypes.CODE_FENCE -> codeFence(node)
        MarkdownElementTypes.CODE_BLOCK -> MarkdownBlockContent.CodeBlock(
            // Indented code keeps each line without its four columns of indentation.
            code = node.children.filter { it.type == MarkdownTokenTypes.CODE_LINE || it.type == MarkdownTokenTypes.EOL }
                .joinToString("") { if (it.type == MarkdownTokenTypes.EOL) "\n" else stripIndent(textOf(it), 4) }
                .trim('\n'),
            language = null,
            fence = null,
            closed = true,
        )
        MarkdownElementTypes.BLOCK_QUOTE -> MarkdownBlockContent.BlockQuote(blocks(node.children, id))
        GFMElementTypes.ALERT -> MarkdownBlockContent.Alert(
            kind = alertKind(node.children.firstOrNull { it.type == GFMTokenTypes.ALERT_TITLE }?.let(::textOf)),
            children = blocks(node.children.filterNot { it.type == GFMTokenTypes.ALERT_TITLE }, id),
        )
        MarkdownElementTypes.UNORDERED_LIST, MarkdownElementTypes.ORDERED_LIST -> list(node, id)
        GFMElementTypes.TABLE -> table(node, id)
        MarkdownTokenTypes.HORIZONTAL_RULE -> MarkdownBlockContent.ThematicBreak
        MarkdownElementTypes.HTML_BLOCK -> htmlBlock(node)
        MarkdownElementTypes.LINK_DEFINITION -> MarkdownBlockContent.LinkDefinition(
            label = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_LABEL }
                ?.let { linkLabelOf(source, it) }.orEmpty(),
            destination = linkDestinationOf(source, node),
        )
        GFMElementTypes.BLOCK_MATH -> mathBlock(node)
        else -> MarkdownBlockContent.Unparsed(textOf(node))
    }

    /** A paragraph that holds nothing but a `$$` math block is that math block. */
    private fun paragraph(node: ASTNode): MarkdownBlockContent {
        val meaningful = node.children.filterNot { it.type in BLANK }
        val only = meaningful.singleOrNull()
        if (only != null && only.type == GFMElementTypes.BLOCK_MATH) return mathBlock(only)
        return MarkdownBlockContent.Paragraph(inlines(node.children))
    }

    private fun mathBlock(node: ASTNode): MarkdownBlockContent.MathBlock {
        val dollars = node.children.filter { it.type == GFMTokenTypes.DOLLAR }
        val start = dollars.firstOrNull()?.endOffset ?: node.startOffset
        val closed = dollars.size >= 2
        val end = if (closed) dollars.last().startOffset else node.endOffset
        return MarkdownBlockContent.MathBlock(tex = source.substring(start, end).trim('\n'), closed = closed)
    }

    private fun codeFence(node: ASTNode): MarkdownBlockContent.CodeBlock {
        val start = node.children.firstOrNull { it.type == MarkdownTokenTypes.CODE_FENCE_START }
        val fence = if (start != null && textOf(start).trimStart().startsWith("~")) FenceStyle.Tilde else FenceStyle.Backtick
        val language = node.children.firstOrNull { it.type == MarkdownTokenTypes.FENCE_LANG }
            ?.let { decodeText(textOf(it).trim().substringBefore(' ')) }
            ?.takeIf { it.isNotEmpty() }
        val closed = node.children.any { it.type == MarkdownTokenTypes.CODE_FENCE_END }
        // The lines after the opening line: content tokens, and an empty line for each further EOL.
        val lines = ArrayList<String>()
        var line: StringBuilder? = null
        for (child in node.children) {
            when (child.type) {
                MarkdownTokenTypes.EOL -> {
                    line?.let { lines += it.toString() }
                    line = StringBuilder()
                }
                MarkdownTokenTypes.CODE_FENCE_CONTENT -> line?.append(textOf(child))
                MarkdownTokenTypes.CODE_FENCE_END -> {
                    line = null
                    break
                }
            }
        }
        // The line still open at the end of an unclosed fence is part of the code.
        line?.takeIf { it.isNotEmpty() }?.let { lines += it.toString() }
        return MarkdownBlockContent.CodeBlock(
            code = lines.joinToString("\n"),
            language = language,
            fence = fence,
            closed = closed,
        )
    }

    private fun list(node: ASTNode, id: String): MarkdownBlockContent.ListBlock {
        val ordered = node.type == MarkdownElementTypes.ORDERED_LIST
        val items = node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }
        val firstMarker = items.firstOrNull()?.children
            ?.firstOrNull { it.type == MarkdownTokenTypes.LIST_BULLET || it.type == MarkdownTokenTypes.LIST_NUMBER }
            ?.let(::textOf)?.trim().orEmpty()
        val delimiter = if (ordered) {
            ListDelimiter.Ordered(firstMarker.lastOrNull() ?: '.')
        } else {
            ListDelimiter.Bullet(firstMarker.firstOrNull() ?: '-')
        }
        val start = if (ordered) firstMarker.dropLast(1).toIntOrNull() ?: 1 else null
        return MarkdownBlockContent.ListBlock(
            ordered = ordered,
            start = start,
            delimiter = delimiter,
            loose = isLoose(items),
            items = items.mapIndexed { index, item ->
                val itemId = "$id.i$index"
                MarkdownListItem(
                    id = itemId,
                    ordinal = null,
                    checked = item.children.firstOrNull { it.type == GFMTokenTypes.CHECK_BOX }
                        ?.let { box -> textOf(box).trim().equals("[ ]", ignoreCase = true).not() },
                    children = blocks(item.children.filterNot { it.type in LIST_MARKERS }, itemId),
                )
            },
        )
    }

    /** Loose when a blank line separates two items, or two blocks inside one item. */
    private fun isLoose(items: List<ASTNode>): Boolean {
        for (i in 0 until items.size - 1) {
            if (hasBlankLine(items[i].endOffset, items[i + 1].startOffset)) return true
        }
        return items.any { item ->
            val inner = item.children.filterNot { it.type in BLANK || it.type in LIST_MARKERS }
            (0 until inner.size - 1).any { hasBlankLine(inner[it].endOffset, inner[it + 1].startOffset) }
        }
    }

    private fun hasBlankLine(from: Int, to: Int): Boolean =
        source.substring(from, to).count { it == '\n' } >= 2

    private fun table(node: ASTNode, id: String): MarkdownBlockContent.Table {
        val separator = node.children.firstOrNull { it.type == GFMTokenTypes.TABLE_SEPARATOR }
        val columns = separator?.let { sep ->
            textOf(sep).trim().removePrefix("|").removeSuffix("|").split('|').map { spec ->
                val cell = spec.trim()
                TableColumn(
                    when {
                        cell.startsWith(':') && cell.endsWith(':') -> TableAlignment.Center
                        cell.endsWith(':') -> TableAlignment.End
                        cell.startsWith(':') -> TableAlignment.Start
                        else -> TableAlignment.Default
                    },
                )
            }
        }.orEmpty()
        fun row(row: ASTNode, rowId: String) = TableRow(
            id = rowId,
            cells = row.children.filter { it.type == GFMTokenTypes.CELL }
                .mapIndexed { column, cell -> TableCell(column, inlines(cell.children)) },
        )
        return MarkdownBlockContent.Table(
            columns = columns,
            header = node.children.firstOrNull { it.type == GFMElementTypes.HEADER }?.let { row(it, "$id.h") },
            rows = node.children.filter { it.type == GFMElementTypes.ROW }
                .mapIndexed { index, r -> row(r, "$id.r$index") },
        )
    }

    // ── Raw HTML ────────────────────────────────────────────────────────────

    private fun htmlBlock(node: ASTNode): MarkdownBlockContent.HtmlBlock {
        val raw = textOf(node)
        return MarkdownBlockContent.HtmlBlock(
            raw = raw,
            nodes = HtmlTree.build(htmlItems(node)),
            closed = HtmlPairing.openContainers(raw).isEmpty(),
        )
    }

    private fun htmlItems(node: ASTNode): List<HtmlItem> =
        HtmlTree.blockItems(HtmlTokenizer.tokenize(textOf(node))) { text, rawStart, plain ->
            htmlText(text, node.startOffset + rawStart, plain)
        }

    /**
     * Text between tags: literal inside `<pre>`/`<code>` and blank runs, otherwise Markdown, inline
     * when it is a single paragraph and as blocks when it holds more.
     */
    private fun htmlText(text: String, offset: Int, plain: Boolean): List<HtmlNode> {
        if (plain || text.isBlank() || depth >= MAX_HTML_DEPTH) return listOf(HtmlNode.Text(text))
        val nested = GfmAstMapper(text, linkIndex, baseOffset + offset, depth + 1).map(GfmParse.parse(text)).blocks
        val single = nested.singleOrNull()?.content
        return when {
            nested.isEmpty() -> listOf(HtmlNode.Text(text))
            single is MarkdownBlockContent.Paragraph -> listOf(HtmlNode.MarkdownInline(single.inline))
            else -> listOf(HtmlNode.MarkdownContent(nested))
        }
    }

    // ── Inlines ─────────────────────────────────────────────────────────────

    /** Maps inline tokens, folding raw HTML tags around the Markdown between them. */
    private fun inlines(nodes: List<ASTNode>): List<Inline> {
        val parts = inlineParts(nodes)
        if (parts.none { it is InlinePart.Tag }) return mergeText(parts.map { (it as InlinePart.Node).inline }).trimmed()
        val items = parts.map { part ->
            when (part) {
                is InlinePart.Node -> HtmlItem.Nodes(listOf(HtmlNode.MarkdownInline(listOf(part.inline))))
                is InlinePart.Tag -> HtmlItem.Tag(part.token)
            }
        }
        val folded = HtmlTree.build(items).flatMap { node ->
            when (node) {
                is HtmlNode.MarkdownInline -> node.inline
                is HtmlNode.Text -> listOf(Inline.Text(node.text))
                else -> listOf(Inline.Html(node))
            }
        }
        return mergeText(folded).trimmed()
    }

    private fun inlineParts(nodes: List<ASTNode>): List<InlinePart> {
        val out = ArrayList<InlinePart>()
        var i = 0
        var afterLineBreak = false
        while (i < nodes.size) {
            val node = nodes[i]
            val type = node.type
            // Indentation at the start of a continuation line is not part of the text.
            if (afterLineBreak && type == MarkdownTokenTypes.WHITE_SPACE) {
                i++
                continue
            }
            afterLineBreak = type == MarkdownTokenTypes.EOL
            when {
                type == MarkdownTokenTypes.EOL -> {
                    trimTrailingSpace(out)
                    out += InlinePart.Node(Inline.SoftBreak)
                }
                type == MarkdownTokenTypes.HARD_LINE_BREAK -> {
                    trimTrailingSpace(out)
                    out += InlinePart.Node(Inline.HardBreak)
                }
                type == MarkdownTokenTypes.HTML_TAG ->
                    HtmlTokenizer.tokenize(textOf(node)).forEach { token ->
                        when (token) {
                            is HtmlToken.Open, is HtmlToken.Close -> out += InlinePart.Tag(token)
                            is HtmlToken.Comment -> Unit
                            else -> out += InlinePart.Node(Inline.Text(token.raw))
                        }
                    }
                // <a@b.com>: the angle brackets are separate tokens around the address.
                type == MarkdownTokenTypes.LT && nodes.getOrNull(i + 1)?.type == MarkdownTokenTypes.EMAIL_AUTOLINK &&
                    nodes.getOrNull(i + 2)?.type == MarkdownTokenTypes.GT -> {
                    out += InlinePart.Node(emailLink(textOf(nodes[i + 1])))
                    i += 2
                }
                else -> inline(node).forEach { out += InlinePart.Node(it) }
            }
            i++
        }
        return out
    }

    private fun trimTrailingSpace(out: MutableList<InlinePart>) {
        val last = (out.lastOrNull() as? InlinePart.Node)?.inline as? Inline.Text ?: return
        val trimmed = last.text.trimEnd(' ', '\t')
        if (trimmed.isEmpty()) out.removeAt(out.lastIndex) else out[out.lastIndex] = InlinePart.Node(Inline.Text(trimmed))
    }

    private fun inline(node: ASTNode): List<Inline> = when (node.type) {
        MarkdownTokenTypes.TEXT -> listOf(Inline.Text(decodeText(textOf(node))))
        MarkdownElementTypes.EMPH -> listOf(Inline.Emphasis(inlines(inner(node, 1))))
        MarkdownElementTypes.STRONG -> listOf(Inline.Strong(inlines(inner(node, 2))))
        GFMElementTypes.STRIKETHROUGH -> listOf(
            Inline.Strikethrough(
                inlines(node.children.dropWhile { it.type == GFMTokenTypes.TILDE }.dropLastWhile { it.type == GFMTokenTypes.TILDE }),
            ),
        )
        MarkdownElementTypes.CODE_SPAN -> listOf(Inline.Code(codeSpan(node)))
        GFMElementTypes.INLINE_MATH, GFMElementTypes.BLOCK_MATH -> listOf(Inline.Math(between(node, GFMTokenTypes.DOLLAR).trim()))
        MarkdownElementTypes.INLINE_LINK -> inlineLink(node, image = false)
        MarkdownElementTypes.FULL_REFERENCE_LINK, MarkdownElementTypes.SHORT_REFERENCE_LINK -> referenceLink(node, image = false)
        MarkdownElementTypes.IMAGE -> node.children.firstOrNull {
            it.type == MarkdownElementTypes.INLINE_LINK ||
                it.type == MarkdownElementTypes.FULL_REFERENCE_LINK ||
                it.type == MarkdownElementTypes.SHORT_REFERENCE_LINK
        }?.let { link ->
            if (link.type == MarkdownElementTypes.INLINE_LINK) inlineLink(link, image = true) else referenceLink(link, image = true)
        } ?: listOf(Inline.Text(textOf(node)))
        MarkdownElementTypes.AUTOLINK -> {
            val url = node.children.firstOrNull { it.type == MarkdownTokenTypes.AUTOLINK }?.let(::textOf) ?: textOf(node)
            urlLink(url, url)
        }
        MarkdownTokenTypes.EMAIL_AUTOLINK -> listOf(emailLink(textOf(node)))
        GFMTokenTypes.GFM_AUTOLINK -> {
            val text = textOf(node)
            urlLink(if (text.startsWith("www.", ignoreCase = true)) "http://$text" else text, text)
        }
        // Any other token (punctuation, a stray delimiter, whitespace) is literal text.
        else -> textOf(node).takeIf { it.isNotEmpty() }
            ?.let { listOf(Inline.Text(if (node.type == MarkdownTokenTypes.ESCAPED_BACKTICKS) decodeText(it) else it)) }
            .orEmpty()
    }

    /** The children of a delimited node without [count] delimiter tokens on each side. */
    private fun inner(node: ASTNode, count: Int): List<ASTNode> {
        val children = node.children
        if (children.size < 2 * count) return children
        return children.subList(count, children.size - count)
    }

    private fun between(node: ASTNode, delimiter: IElementType): String {
        val marks = node.children.filter { it.type == delimiter }
        val start = marks.firstOrNull()?.endOffset ?: node.startOffset
        val end = if (marks.size >= 2) marks.last().startOffset else node.endOffset
        return source.substring(start, maxOf(start, end))
    }

    /** Code span text: line endings become spaces, and one space is stripped from each side when both have one. */
    private fun codeSpan(node: ASTNode): String {
        val text = between(node, MarkdownTokenTypes.BACKTICK).replace('\n', ' ')
        return if (text.length >= 2 && text.startsWith(' ') && text.endsWith(' ') && text.isNotBlank()) {
            text.substring(1, text.length - 1)
        } else {
            text
        }
    }

    private fun linkText(node: ASTNode?): List<Inline> =
        node?.let { inlines(it.children.drop(1).dropLast(1)) }.orEmpty()

    private fun inlineLink(node: ASTNode, image: Boolean): List<Inline> {
        val text = linkText(node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT })
        val destination = linkDestinationOf(source, node)
        return resolvedLink(destination, text, image)
    }

    private fun referenceLink(node: ASTNode, image: Boolean): List<Inline> {
        val labelNode = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_LABEL }
        val label = labelNode?.let { linkLabelOf(source, it) }.orEmpty()
        val textNode = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT } ?: labelNode
        val destination = linkIndex.get(label)
            // An undefined label keeps its literal brackets as text, as a plain reader would see it.
            ?: return listOf(
                if (image) {
                    Inline.Image(listOf(Inline.Text(textOf(node))), LinkTarget.Unresolved(LinkReferences.normalizeLabel(label)))
                } else {
                    Inline.Link(listOf(Inline.Text(textOf(node))), LinkTarget.Unresolved(LinkReferences.normalizeLabel(label)))
                },
            )
        return resolvedLink(destination, linkText(textNode), image)
    }

    /** A destination that fails the URL allowlist leaves only the link text (or image alt). */
    private fun resolvedLink(destination: LinkDestination, text: List<Inline>, image: Boolean): List<Inline> {
        val safe = sanitizeUrl(destination.url, allowDataImage = image) ?: return text
        val target = LinkTarget.Resolved(destination.copy(url = safe))
        return listOf(if (image) Inline.Image(text, target) else Inline.Link(text, target))
    }

    private fun urlLink(url: String, text: String): List<Inline> =
        sanitizeUrl(url, allowDataImage = false)
            ?.let { listOf(Inline.Link(listOf(Inline.Text(text)), LinkTarget.Resolved(LinkDestination(it)))) }
            ?: listOf(Inline.Text(text))

    private fun emailLink(address: String): Inline =
        Inline.Link(listOf(Inline.Text(address)), LinkTarget.Resolved(LinkDestination("mailto:$address")))

    // ── Labels ──────────────────────────────────────────────────────────────

    private fun collectDefined(node: ASTNode, into: MutableSet<String>) {
        if (node.type == MarkdownElementTypes.LINK_DEFINITION) {
            node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_LABEL }
                ?.let { into += LinkReferences.normalizeLabel(linkLabelOf(source, it)) }
            return
        }
        node.children.forEach { collectDefined(it, into) }
    }

    private fun collectReferenced(node: ASTNode, into: MutableSet<String>) {
        if (node.type == MarkdownElementTypes.FULL_REFERENCE_LINK || node.type == MarkdownElementTypes.SHORT_REFERENCE_LINK) {
            node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_LABEL }
                ?.let { into += LinkReferences.normalizeLabel(linkLabelOf(source, it)) }
        }
        node.children.forEach { collectReferenced(it, into) }
    }

    // ── Helpers ─────────────────────────────────────────────────────────────

    private fun textOf(node: ASTNode): String = source.substring(node.startOffset, node.endOffset)

    private fun alertKind(title: String?): AlertKind {
        val name = title?.trim()?.removePrefix("[!")?.removeSuffix("]")?.trim().orEmpty()
        return AlertKind.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: AlertKind.Note
    }

    private fun stripIndent(line: String, columns: Int): String {
        var i = 0
        var width = 0
        while (i < line.length && width < columns) {
            when (line[i]) {
                ' ' -> width += 1
                '\t' -> width += 4
                else -> break
            }
            i++
        }
        return line.substring(i)
    }

    private companion object {
        /** Text nested inside raw HTML is mapped as Markdown only this many levels deep. */
        const val MAX_HTML_DEPTH = 4

        val BLANK: Set<IElementType> = setOf(MarkdownTokenTypes.EOL, MarkdownTokenTypes.WHITE_SPACE)

        /** The `>` marks of quotes and alerts, which are tokens beside the quoted blocks. */
        val CONTAINER_MARKERS: Set<IElementType> = setOf(MarkdownTokenTypes.BLOCK_QUOTE)

        val LIST_MARKERS: Set<IElementType> =
            setOf(MarkdownTokenTypes.LIST_BULLET, MarkdownTokenTypes.LIST_NUMBER, GFMTokenTypes.CHECK_BOX)

        val ATX_LEVELS: Map<IElementType, Int> = mapOf(
            MarkdownElementTypes.ATX_1 to 1,
            MarkdownElementTypes.ATX_2 to 2,
            MarkdownElementTypes.ATX_3 to 3,
            MarkdownElementTypes.ATX_4 to 4,
            MarkdownElementTypes.ATX_5 to 5,
            MarkdownElementTypes.ATX_6 to 6,
        )

        /** Joins neighbouring text nodes, so a line reads as one run. */
        fun mergeText(nodes: List<Inline>): List<Inline> {
            val out = ArrayList<Inline>(nodes.size)
            for (node in nodes) {
                val last = out.lastOrNull()
                if (node is Inline.Text && last is Inline.Text) {
                    out[out.lastIndex] = Inline.Text(last.text + node.text)
                } else {
                    out += node
                }
            }
            return out
        }

        /** Drops leading and trailing blanks and breaks of a run. */
        fun List<Inline>.trimmed(): List<Inline> {
            val out = toMutableList()
            while (out.firstOrNull().let { it == Inline.SoftBreak || it == Inline.HardBreak }) out.removeAt(0)
            while (out.lastOrNull().let { it == Inline.SoftBreak || it == Inline.HardBreak }) out.removeAt(out.lastIndex)
            (out.firstOrNull() as? Inline.Text)?.let { first ->
                val text = first.text.trimStart()
                if (text.isEmpty()) out.removeAt(0) else out[0] = Inline.Text(text)
            }
            (out.lastOrNull() as? Inline.Text)?.let { last ->
                val text = last.text.trimEnd()
                if (text.isEmpty()) out.removeAt(out.lastIndex) else out[out.lastIndex] = Inline.Text(text)
            }
            return out
        }
    }
}

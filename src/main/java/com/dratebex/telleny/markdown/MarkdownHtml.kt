/*
 * Turns parsed HTML nodes found inside Markdown into Compose UI, reusing the ordinary Markdown
 * block renderer wherever a tag has a Markdown equivalent. MarkdownHtmlBlock passes its nodes to
 * MarkdownHtmlFlow, which splits them into prose runs, embedded Markdown blocks and block-level
 * elements. Block elements go to MarkdownHtmlElement, which either builds a synthetic
 * MarkdownBlock (list, table, code, quote, rule) for Blocks or recurses into another flow. The
 * scope's caret flag reaches only the last group, so the streaming caret appears once, at the very
 * end. Plain-text and inline helpers flatten nodes for code blocks, table cells and inline text.
 */
package com.dratebex.telleny.markdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

import com.dratebex.telleny.streamrender.client.FenceStyle
import com.dratebex.telleny.streamrender.client.HtmlNode
import com.dratebex.telleny.streamrender.client.Inline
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
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyArrowIcon
import com.dratebex.telleny.systemdesign.modifier.editorialFocusRing

/**
 * Element tags kept inside prose runs. Any other element tag breaks the run and renders as its own
 * block. Matching is exact and case-sensitive.
 */
private val INLINE_TAGS = setOf(
    "br", "b", "strong", "i", "em", "u", "s", "del", "code", "kbd", "mark", "sub", "sup",
    "a", "img", "span",
)
/**
 * Only the attribute's presence is checked, so any value, even "false", starts a details element
 * expanded.
 */
private const val OPEN_ATTRIBUTE = "open"
/**
 * Default id for synthetic blocks, so every block built through AsMarkdown or htmlBlock without an
 * explicit id shares it.
 */
private const val HTML_BLOCK_ID = "html"

@Composable
internal fun MarkdownHtmlBlock(scope: MarkdownBlockScope, content: MarkdownBlockContent.HtmlBlock, modifier: Modifier = Modifier) {
    MarkdownHtmlFlow(content.nodes, scope, modifier)
}

@Composable
private fun MarkdownHtmlFlow(
    nodes: List<HtmlNode>,
    scope: MarkdownBlockScope,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = scope.style.typography.body,
    color: Color = scope.style.colors.text,
) {
    val style = scope.style
    // Grouping is recomputed only when the node list changes.
    val groups = remember(nodes) { groupHtmlNodes(nodes) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(style.spacing.blockGap),
    ) {
        // A flow whose nodes are all blank text yields no groups, but it still shows the caret so
        // the caret doesn't vanish while content streams in.
        if (groups.isEmpty()) {
            if (scope.hasCaret) MarkdownTrailingCaret(style)
        } else {
            // Groups are keyed by position, so remembered state such as a details element's
            // expansion follows the index rather than the element.
            groups.forEachIndexed { index, group ->
                key(index) {
                    // Only the last group carries the caret.
                    val child = scope.copy(hasCaret = scope.hasCaret && index == groups.lastIndex)
                    when (group) {
                        is HtmlGroup.Prose -> MarkdownInlineText(group.inline, textStyle, color, style, caret = child.hasCaret)
                        is HtmlGroup.Markdown -> child.Blocks(group.blocks)
                        is HtmlGroup.Block -> MarkdownHtmlElement(group.element, child)
                    }
                }
            }
        }
    }
}

/** Gathers inline nodes into prose runs; Markdown content and block-level elements break a run. */
private fun groupHtmlNodes(nodes: List<HtmlNode>): List<HtmlGroup> {
    // Example: [Text "a", Element b, Element div, Text " "] gives Prose[Text "a", Html(b)] and
    // then Block(div). The trailing blank text is dropped when it is flushed.
    val groups = ArrayList<HtmlGroup>()
    val run = ArrayList<Inline>()
    nodes.forEach { node ->
        when {
            node is HtmlNode.MarkdownContent -> {
                flushProse(run, groups)
                groups += HtmlGroup.Markdown(node.blocks)
            }
            node is HtmlNode.Element && node.tag !in INLINE_TAGS -> {
                flushProse(run, groups)
                groups += HtmlGroup.Block(node)
            }
            else -> run += htmlInline(node)
        }
    }
    // Final flush emits an inline run that no block element closed.
    flushProse(run, groups)
    return groups
}

@Composable
private fun MarkdownHtmlElement(element: HtmlNode.Element, scope: MarkdownBlockScope) {
    val style = scope.style
    // Tag names are used as given, so each element gets a test tag derived from its own tag.
    val modifier = Modifier.testTag(MarkdownTestTags.html(element.tag))
    when (element.tag) {
        "h1", "h2", "h3", "h4", "h5", "h6" -> MarkdownHtmlFlow(
            element.children,
            scope,
            modifier,
            style.typography.heading(headingLevel(element.tag)),
        )
        "hr" -> scope.AsMarkdown(modifier, MarkdownBlockContent.ThematicBreak)
        "ol", "ul" -> scope.AsMarkdown(modifier, htmlList(element))
        "pre" -> {
            // br elements become newlines and all other markup is stripped before the text becomes
            // code.
            val text = htmlPlainText(element.children)
            // Only trailing newlines are removed, so "x\n\n" becomes "x" and leading or trailing
            // spaces are kept.
            scope.AsMarkdown(modifier, MarkdownBlockContent.CodeBlock(text.trimEnd('\n'), language = null, fence = FenceStyle.Backtick, closed = true))
        }
        "table" -> htmlTable(element)?.let { scope.AsMarkdown(modifier, it) } ?: MarkdownHtmlFlow(element.children, scope, modifier)
        "blockquote" -> scope.AsMarkdown(modifier, MarkdownBlockContent.BlockQuote(listOf(htmlBlock(element.children))))
        "details" -> MarkdownHtmlDetails(element, scope, modifier)
        else -> MarkdownHtmlFlow(element.children, scope, modifier)
    }
}

/** Renders synthetic [content] through the same block renderer used by ordinary Markdown. */
@Composable
private fun MarkdownBlockScope.AsMarkdown(modifier: Modifier, content: MarkdownBlockContent) {
    Blocks(listOf(syntheticBlock(content, HTML_BLOCK_ID)), modifier)
}

@Composable
private fun MarkdownHtmlDetails(element: HtmlNode.Element, scope: MarkdownBlockScope, modifier: Modifier) {
    val style = scope.style
    // The summary is the first direct summary child. The body keeps all other children, compared
    // by identity so only that one node is removed.
    val (summary, body) = remember(element) {
        val first = element.children.filterIsInstance<HtmlNode.Element>().firstOrNull { it.tag == "summary" }
        first to element.children.filterNot { it === first }
    }
    // Not keyed, so the open attribute is read once and later changes to it don't reset what the
    // user has toggled.
    var expanded by remember {
        mutableStateOf(element.attributes.containsKey(OPEN_ATTRIBUTE))
    }
    val source = remember { MutableInteractionSource() }
    val hovered by source.collectIsHoveredAsState()
    val pressed by source.collectIsPressedAsState()
    val focused by source.collectIsFocusedAsState()
    // Feeds the row's state description, so accessibility services hear open or shut.
    val disclosureState = if (expanded) style.labels.disclosureOpen else style.labels.disclosureShut
    Column(modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MarkdownDefaults.disclosureShape)
                .clickable(interactionSource = source, indication = null, role = Role.Button, onClick = { expanded = !expanded })
                .pointerHoverIcon(PointerIcon.Hand)
                .editorialFocusRing(visible = focused, cornerRadius = MarkdownDefaults.DISCLOSURE_CORNER_RADIUS)
                .background(
                    when {
                        // Pressed takes precedence over hovered. With neither, no background is
                        // drawn.
                        pressed -> style.colors.disclosurePressed
                        hovered -> style.colors.disclosureHover
                        else -> Color.Transparent
                    },
                )
                .heightIn(min = style.spacing.disclosureMinHeight)
                .testTag(MarkdownTestTags.html("summary"))
                .semantics { stateDescription = disclosureState },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arrow turns 90 degrees when expanded.
            Icon(
                tellenyArrowIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(MarkdownDefaults.DISCLOSURE_MARKER_SIZE)
                    .graphicsLayer { rotationZ = if (expanded) 90f else 0f },
                tint = style.colors.listMarker,
            )
            // The gap after the marker matches the one used for the body indent below.
            Spacer(Modifier.width(style.spacing.markerGap))
            // Without a summary child, the style's default summary label is shown instead.
            if (summary != null) {
                // The caret is suppressed in the summary because the caret position depends on
                // whether the element is expanded.
                MarkdownHtmlFlow(
                    summary.children,
                    scope.copy(hasCaret = false),
                    Modifier.weight(1f),
                    style.typography.disclosureSummary,
                )
            } else {
                MarkdownInlineText(
                    listOf(Inline.Text(style.labels.disclosureSummary)),
                    style.typography.disclosureSummary,
                    style.colors.text,
                    style,
                    Modifier.weight(1f),
                )
            }
            // A collapsed element ends at its summary row, so the caret goes there. When expanded,
            // the body flow gets the caret through the unchanged scope.
            if (scope.hasCaret && !expanded) MarkdownTrailingCaret(style)
        }
        // The body is indented by the marker's minimum width plus the gap so it lines up with the
        // summary text.
        if (expanded) MarkdownHtmlFlow(
            body,
            scope,
            Modifier.padding(
                start = style.spacing.markerMinWidth + style.spacing.markerGap,
                top = style.spacing.tightListItemGap,
            ),
        )
    }
}

/**
 * Builds a Markdown list from li children. Other non-blank children join the previous item, or
 * open a new item if none exists yet. Blank text between items is ignored.
 */
internal fun htmlList(element: HtmlNode.Element): MarkdownBlockContent.ListBlock {
    val ordered = element.tag == "ol"
    // A missing or non-numeric start gives null here and numbering falls back to 1.
    val requestedStart = element.attributes["start"]?.toIntOrNull()
    val raw = mutableListOf<MutableList<HtmlNode>>()
    val ordinals = mutableListOf<Int?>()
    element.children.forEach { child ->
        val item = child as? HtmlNode.Element
        if (item != null && item.tag == "li") {
            raw += item.children.toMutableList()
            // The ordinals list runs parallel to raw, so every item appended to raw also appends
            // an entry here.
            ordinals += item.attributes["value"]?.toIntOrNull()
        } else if (!(child is HtmlNode.Text && child.text.isBlank())) {
            // Stray content joins the preceding item, or opens one of its own.
            if (raw.isNotEmpty()) raw.last() += child else {
                raw += mutableListOf(child)
                ordinals += null
            }
        }
    }

    // Explicit values reset the count. With start="3" and items [none, value="10", none], the
    // ordinals are 3, 10, 11.
    var nextOrdinal = requestedStart ?: 1
    val listOrdinals = raw.mapIndexed { index, _ ->
        val exact = ordinals.getOrNull(index)
        val ordinal = exact ?: nextOrdinal
        nextOrdinal = ordinal + 1
        ordinal
    }
    // The delimiter is always '.' for ordered lists and '-' for bullets, whatever the HTML said.
    val marker = if (ordered) ListDelimiter.Ordered('.') else ListDelimiter.Bullet('-')
    // Item ids are positional, so "html/li0" has the child block "html/li0/c".
    val items = raw.mapIndexed { index, children ->
        MarkdownListItem(
            id = "html/li$index",
            ordinal = listOrdinals[index].takeIf { ordered },
            checked = null,
            children = listOf(htmlBlock(children, "html/li$index/c")),
        )
    }
    // requestedStart passes through as given, possibly null. The list is always loose.
    return MarkdownBlockContent.ListBlock(ordered, requestedStart, marker, loose = true, items = items)
}

/**
 * Returns null when no rows are found or every row has zero cells, and the caller then renders the
 * children as a plain flow.
 */
internal fun htmlTable(element: HtmlNode.Element): MarkdownBlockContent.Table? {
    val rows = ArrayList<HtmlTableRow>()
    collectTableRows(element.children, inHeader = false, into = rows)
    if (rows.isEmpty()) return null
    // A row from thead wins. Otherwise the first row made only of th cells becomes the header. If
    // neither exists, the index is -1, there is no header, and every row is body.
    val explicitHeader = rows.indexOfFirst { it.inHeader }
    val headerIndex = if (explicitHeader >= 0) {
        explicitHeader
    } else {
        rows.indexOfFirst { row -> row.cells.isNotEmpty() && row.cells.all { it.tag == "th" } }
    }
    val header = rows.getOrNull(headerIndex)
    val body = rows.filterIndexed { index, _ -> index != headerIndex }
    // Column count is the widest row. Shorter rows keep their own cell count.
    val columnCount = rows.maxOf { it.cells.size }
    if (columnCount == 0) return null
    // Alignment comes from the header row's cells, or from the first row's cells when there is no
    // header. Columns past that row's length get Default.
    val alignmentRow = header ?: rows.first()
    val columns = List(columnCount) { column ->
        TableColumn(tableAlignment(alignmentRow.cells.getOrNull(column)))
    }
    return MarkdownBlockContent.Table(
        columns = columns,
        header = header?.let { tableRow(it, "html/th") },
        rows = body.mapIndexed { index, row -> tableRow(row, "html/tr$index") },
    )
}

/**
 * Recurses through thead and tbody, marking rows inside thead as header rows. Text nodes and
 * elements other than tr, thead and tbody are skipped along with their contents.
 */
private fun collectTableRows(nodes: List<HtmlNode>, inHeader: Boolean, into: MutableList<HtmlTableRow>) {
    nodes.forEach { node ->
        val element = node as? HtmlNode.Element ?: return@forEach
        when (element.tag) {
            "tr" -> into += HtmlTableRow(
                inHeader,
                element.children.filterIsInstance<HtmlNode.Element>().filter { it.tag == "td" || it.tag == "th" },
            )
            "thead" -> collectTableRows(element.children, inHeader = true, into = into)
            "tbody" -> collectTableRows(element.children, inHeader = false, into = into)
        }
    }
}

/**
 * Each cell's column is its position within its own row. Colspan is not considered.
 */
private fun tableRow(row: HtmlTableRow, id: String): TableRow = TableRow(
    id = id,
    cells = row.cells.mapIndexed { index, cell -> TableCell(index, htmlInline(cell.children)) },
)

/**
 * Comparison is case-insensitive. A missing cell or a missing or unknown align value gives
 * Default.
 */
private fun tableAlignment(cell: HtmlNode.Element?): TableAlignment = when (cell?.attributes?.get("align")?.lowercase()) {
    "center", "centre" -> TableAlignment.Center
    "end", "right" -> TableAlignment.End
    "left", "start" -> TableAlignment.Start
    else -> TableAlignment.Default
}

/**
 * Wraps nodes as a closed HtmlBlock with an empty literal, so Blocks renders them as HTML again.
 */
private fun htmlBlock(nodes: List<HtmlNode>, id: String = HTML_BLOCK_ID): MarkdownBlock =
    syntheticBlock(MarkdownBlockContent.HtmlBlock(raw = "", nodes = nodes, closed = true), id)

/**
 * The block is tied to no source text: the sequence is zero, the range and text are empty, and it
 * is already committed.
 */
private fun syntheticBlock(content: MarkdownBlockContent, id: String): MarkdownBlock = MarkdownBlock(
    id = id,
    index = 0,
    source = TextRange(0, 0),
    sourceText = "",
    displayText = "",
    content = content,
    state = MarkdownBlockState.Committed,
)

/**
 * Writes a single HTML node into the annotated string through an HtmlInlineWriter built from this
 * builder and style.
 */
fun AnnotatedString.Builder.appendHtmlInline(node: HtmlNode, style: MarkdownStyle) {
    HtmlInlineWriter(this, style).node(node)
}

fun htmlInline(nodes: List<HtmlNode>): List<Inline> = nodes.flatMap(::htmlInline)

/**
 * Embedded Markdown inlines are unwrapped and text becomes plain text. Elements and Markdown
 * blocks stay wrapped as Inline.Html nodes.
 */
private fun htmlInline(node: HtmlNode): List<Inline> = when (node) {
    is HtmlNode.MarkdownInline -> node.inline
    is HtmlNode.Text -> listOf(Inline.Text(node.text))
    is HtmlNode.Element, is HtmlNode.MarkdownContent -> listOf(Inline.Html(node))
}

/**
 * "h3" gives 3. A tag whose suffix is not a number gives 1.
 */
internal fun headingLevel(tag: String): Int = tag.removePrefix("h").toIntOrNull() ?: 1

fun htmlPlainText(nodes: List<HtmlNode>): String = buildString {
    appendPlainText(nodes)
}

/**
 * Flattens nodes to text. br becomes a newline, other elements contribute their children's text,
 * and embedded blocks add their display text with no separator between them.
 */
private fun StringBuilder.appendPlainText(nodes: List<HtmlNode>) {
    nodes.forEach { node ->
        when (node) {
            is HtmlNode.Text -> append(node.text)
            is HtmlNode.Element -> if (node.tag == "br") append('\n') else appendPlainText(node.children)
            is HtmlNode.MarkdownInline -> node.inline.forEach { appendInlinePlainText(it) }
            is HtmlNode.MarkdownContent -> node.blocks.forEach { append(it.displayText) }
        }
    }
}

/**
 * Soft and hard breaks both become newlines. Images contribute their alt text and math contributes
 * its TeX source.
 */
private fun StringBuilder.appendInlinePlainText(inline: Inline) {
    when (inline) {
        is Inline.Text -> append(inline.text)
        Inline.SoftBreak, Inline.HardBreak -> append('\n')
        is Inline.Emphasis -> inline.children.forEach { appendInlinePlainText(it) }
        is Inline.Strong -> inline.children.forEach { appendInlinePlainText(it) }
        is Inline.Strikethrough -> inline.children.forEach { appendInlinePlainText(it) }
        is Inline.Code -> append(inline.text)
        is Inline.Link -> inline.children.forEach { appendInlinePlainText(it) }
        is Inline.Image -> inline.alt.forEach { appendInlinePlainText(it) }
        is Inline.Math -> append(inline.tex)
        is Inline.Html -> appendPlainText(listOf(inline.node))
    }
}

/** Emits the pending run as prose unless it holds only blank text. */
private fun flushProse(run: MutableList<Inline>, groups: MutableList<HtmlGroup>) {
    if (run.isNotEmpty()) {
        // The run is copied because the same list is cleared and reused for the next run. A run of
        // only whitespace text, such as the gap between two block elements, is discarded.
        if (run.any { it !is Inline.Text || it.text.isNotBlank() }) groups += HtmlGroup.Prose(run.toList())
        run.clear()
    }
}

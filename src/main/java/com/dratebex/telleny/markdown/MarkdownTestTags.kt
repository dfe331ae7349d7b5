/*
 * Holds the string tags that tests use to find rendered markdown nodes. Fixed constants name each
 * block kind, ALL gathers them, of maps a block's content subtype to its constant, and two helpers
 * build tags for table cells and HTML nodes from their arguments.
 */
package com.dratebex.telleny.markdown

import com.dratebex.telleny.streamrender.client.MarkdownBlockContent

/**
 * `testTag` values of the renderer's nodes.
 */
object MarkdownTestTags {

    /**
     * Tag of the outermost node, the markdown prefix that every other tag here extends with a dot.
     */
    const val ROOT = "markdown"

    // region Block subtypes

    const val PARAGRAPH = "markdown.paragraph"
    const val HEADING = "markdown.heading"
    const val CODE_BLOCK = "markdown.code"
    const val BLOCK_QUOTE = "markdown.quote"
    const val ALERT = "markdown.alert"
    const val LIST = "markdown.list"
    /**
     * Tag of the table as a whole; each cell gets its own tag from tableCell, so row 1, column 2
     * gives markdown.cell.1.2.
     */
    const val TABLE = "markdown.table"
    const val THEMATIC_BREAK = "markdown.rule"
    const val HTML_BLOCK = "markdown.html"
    const val LINK_DEFINITION = "markdown.linkdefinition"
    const val MATH_BLOCK = "markdown.math"
    const val UNPARSED = "markdown.unparsed"

    /**
     * Every block subtype tag.
     */
    val ALL: List<String> = listOf(
        PARAGRAPH, HEADING, CODE_BLOCK, BLOCK_QUOTE, ALERT, LIST, TABLE, THEMATIC_BREAK,
        HTML_BLOCK, LINK_DEFINITION, MATH_BLOCK, UNPARSED,
    )

    /** Tag of the node [content] renders to. */
    fun of(content: MarkdownBlockContent): String = when (content) {
        is MarkdownBlockContent.Paragraph -> PARAGRAPH
        is MarkdownBlockContent.Heading -> HEADING
        is MarkdownBlockContent.CodeBlock -> CODE_BLOCK
        is MarkdownBlockContent.BlockQuote -> BLOCK_QUOTE
        is MarkdownBlockContent.Alert -> ALERT
        is MarkdownBlockContent.ListBlock -> LIST
        is MarkdownBlockContent.Table -> TABLE
        // ThematicBreak is matched by equality with its single value rather than by type, since it
        // carries no data.
        MarkdownBlockContent.ThematicBreak -> THEMATIC_BREAK
        is MarkdownBlockContent.HtmlBlock -> HTML_BLOCK
        is MarkdownBlockContent.LinkDefinition -> LINK_DEFINITION
        is MarkdownBlockContent.MathBlock -> MATH_BLOCK
        is MarkdownBlockContent.Unparsed -> UNPARSED
    }

    // endregion

    // region Descendants

    /** Tag of the table cell at [row], [column]. */
    fun tableCell(row: Int, column: Int): String = "markdown.cell.$row.$column"

    /** Tag of an HTML node rendered for [tag]. */
    fun html(tag: String): String = "markdown.html.$tag"

    // endregion
}

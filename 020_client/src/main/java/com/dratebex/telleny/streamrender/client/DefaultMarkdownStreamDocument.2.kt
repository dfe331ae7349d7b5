/*
 * Marks Markdown blocks as committed and counts link and image targets still unresolved. Both walk
 * one tree: quotes, alerts and list items recurse into child blocks, while paragraphs, headings
 * and table cells are searched through their inline runs.
 */
package com.dratebex.telleny.streamrender.client

/**
 * The content is committed recursively too, so nested child blocks never keep an earlier state
 * beneath a committed parent.
 */
internal fun committed(block: MarkdownBlock): MarkdownBlock =
    block.copy(
        content = committed(block.content),
        state = MarkdownBlockState.Committed,
    )

/**
 * Only container kinds are rebuilt; any other content, tables included, is returned as the same
 * instance.
 */
private fun committed(content: MarkdownBlockContent): MarkdownBlockContent =
    when (content) {
        is MarkdownBlockContent.BlockQuote -> content.copy(children = content.children.map(::committed))
        is MarkdownBlockContent.Alert -> content.copy(children = content.children.map(::committed))
        is MarkdownBlockContent.ListBlock ->
            content.copy(items = content.items.map { item -> item.copy(children = item.children.map(::committed)) })
        else -> content
    }

/**
 * A table counts its header only when it is non-null, via listOfNotNull, and then every cell of
 * every row.
 */
internal fun MarkdownBlockContent.unresolvedReferences(): Int =
    when (this) {
        is MarkdownBlockContent.Paragraph -> inline.unresolvedReferences()
        is MarkdownBlockContent.Heading -> inline.unresolvedReferences()
        is MarkdownBlockContent.BlockQuote -> children.sumOf { it.content.unresolvedReferences() }
        is MarkdownBlockContent.Alert -> children.sumOf { it.content.unresolvedReferences() }
        is MarkdownBlockContent.ListBlock -> items.sumOf { item -> item.children.sumOf { it.content.unresolvedReferences() } }
        is MarkdownBlockContent.Table -> (listOfNotNull(header) + rows).sumOf { row ->
            row.cells.sumOf { it.inline.unresolvedReferences() }
        }
        else -> 0
    }

/**
 * Each unresolved target adds one, plus whatever its link text or alt holds; a link with an
 * unresolved target whose text holds an image with an unresolved target gives 2.
 */
private fun List<Inline>.unresolvedReferences(): Int =
    sumOf { inline ->
        when (inline) {
            is Inline.Link -> inline.children.unresolvedReferences() + inline.target.unresolvedCount()
            is Inline.Image -> inline.alt.unresolvedReferences() + inline.target.unresolvedCount()
            is Inline.Emphasis -> inline.children.unresolvedReferences()
            is Inline.Strong -> inline.children.unresolvedReferences()
            is Inline.Strikethrough -> inline.children.unresolvedReferences()
            else -> 0
        }
    }

private fun LinkTarget.unresolvedCount(): Int = if (this is LinkTarget.Unresolved) 1 else 0

/*
 * Models one Markdown block's content as a fixed set of immutable variants: most hold inline or
 * raw text, while BlockQuote and Alert nest whole MarkdownBlock lists, forming a tree.
 */
package com.dratebex.telleny.streamrender.client

/**
 * Sealed, so an exhaustive when needs no else branch, and any new variant must be handled in each
 * such when.
 */
sealed interface MarkdownBlockContent {
  /**
   * Like the other data classes here, compares by field values, so equal inline lists give equal
   * paragraphs.
   */
  data class Paragraph(
    val inline: List<Inline>,
  ) : MarkdownBlockContent

  data class Heading(
    val level: Int,
    val style: HeadingStyle,
    val inline: List<Inline>,
  ) : MarkdownBlockContent

  data class CodeBlock(
    val code: String,
    val language: String?,
    val fence: FenceStyle?,
    val closed: Boolean,
  ) : MarkdownBlockContent

  data class BlockQuote(
    val children: List<MarkdownBlock>,
  ) : MarkdownBlockContent

  data class Alert(
    val kind: AlertKind,
    val children: List<MarkdownBlock>,
  ) : MarkdownBlockContent

  data class ListBlock(
    val ordered: Boolean,
    val start: Int?,
    val delimiter: ListDelimiter,
    val loose: Boolean,
    val items: List<MarkdownListItem>,
  ) : MarkdownBlockContent

  data class Table(
    val columns: List<TableColumn>,
    val header: TableRow?,
    val rows: List<TableRow>,
  ) : MarkdownBlockContent

  /**
   * A data object, so every thematic break is one shared instance.
   */
  data object ThematicBreak : MarkdownBlockContent

  data class HtmlBlock(
    val raw: String,
    val nodes: List<HtmlNode>,
    val closed: Boolean,
  ) : MarkdownBlockContent

  data class LinkDefinition(
    val label: String,
    val destination: LinkDestination,
  ) : MarkdownBlockContent

  data class MathBlock(
    val tex: String,
    val closed: Boolean,
  ) : MarkdownBlockContent

  data class Unparsed(
    val text: String,
  ) : MarkdownBlockContent
}

/*
 * Keeps the whole streamed Markdown text and rebuilds an immutable snapshot from scratch on every
 * change. Each snapshot goes through the same steps: normalise line endings, parse, build the link
 * index, map the tree to blocks, patch an unclosed tail in the last block's display text, mark the
 * stable prefix as committed, then compute diagnostics. If parsing throws, the result is one
 * pending block holding the raw text. The revision and parse counters carry over between calls
 * until reset.
 */
package com.dratebex.telleny.streamrender.client

import com.dratebex.telleny.streamrender.client.gfm.committedPrefix
import com.dratebex.telleny.streamrender.client.gfm.GfmAstMapper
import com.dratebex.telleny.streamrender.client.gfm.GfmParse
import com.dratebex.telleny.streamrender.client.gfm.LinkIndex
import com.dratebex.telleny.streamrender.client.gfm.MappedDocument
import com.dratebex.telleny.streamrender.client.gfm.Remedy
import com.dratebex.telleny.streamrender.client.gfm.Remend
import org.intellij.markdown.ast.ASTNode

/**
 * Default [MarkdownStreamDocument]: accumulate the source, re-parse it with
 * [GfmParse], attach inline content from the parse tree, and derive both
 * committed (stable) and pending (live tail) block lists on every update.
 */
internal class DefaultMarkdownStreamDocument : MarkdownStreamDocument {

    private var accumulated = ""
    /**
     * Only refresh increments this, so the initial snapshot and the one after reset carry revision
     * 0.
     */
    private var revision = 0L
    /**
     * Can exceed the number of updates, because analyse parses a second time whenever a tail
     * remedy is tried.
     */
    private var parseStatCount = 0L
    private var parseStatFallbacks = 0
    /**
     * Declared after the counters so analyse sees them already initialised; the initial
     * diagnostics therefore report at least one parse.
     */
    private var current: MarkdownSnapshot = analyse("", MarkdownStreamMode.Streaming)

    override val snapshot: MarkdownSnapshot get() = current

    override fun append(delta: String): MarkdownSnapshot {
        // An empty delta returns the same snapshot object, without a new revision or a re-parse.
        if (delta.isEmpty()) return current
        accumulated += delta
        return refresh(MarkdownStreamMode.Streaming)
    }

    override fun replaceAccumulated(text: String): MarkdownSnapshot {
        accumulated = text
        return refresh(MarkdownStreamMode.Streaming)
    }

    override fun complete(finalText: String?): MarkdownSnapshot {
        // A null finalText keeps the accumulated text; Final mode then commits every block.
        if (finalText != null) accumulated = finalText
        return refresh(MarkdownStreamMode.Final)
    }

    override fun reset() {
        accumulated = ""
        revision = 0L
        parseStatCount = 0L
        parseStatFallbacks = 0
        // The counters are zeroed before this analysis, so the fresh snapshot's parse count starts
        // again from this single run.
        current = analyse("", MarkdownStreamMode.Streaming)
    }

    private fun refresh(mode: MarkdownStreamMode): MarkdownSnapshot {
        // Incremented before analyse so that the new snapshot carries the new number.
        revision += 1
        current = analyse(accumulated, mode)
        return current
    }

    /**
     * Runs one full analysis: parse → definitions/link index → mapper → tail
     * repair → commit decision → diagnostics.
     */
    private fun analyse(rawSource: String, mode: MarkdownStreamMode): MarkdownSnapshot {
        // All block offsets and the snapshot's source refer to this normalised text, not to the
        // raw input.
        val source = canonicalizeLineEndings(rawSource)

        val root = parseOrNull(source)
        if (root == null) return fallbackSnapshot(source, mode)

        val linkIndex = LinkIndex.build(source, root)
        val mapped = GfmAstMapper(source, linkIndex).map(root)
        val remedy = repairFor(source, root)
        val blocks = withRepairedTail(mapped.blocks, remedy)

        // When streaming, committedPrefix uses the defined and referenced link labels to decide
        // how many leading blocks count as stable.
        val committedCount = when (mode) {
            MarkdownStreamMode.Final -> blocks.size
            MarkdownStreamMode.Streaming -> committedPrefix(source, blocks, mapped.definedLabels, mapped.referencedLabels)
        }
        val finalBlocks = blocks.mapIndexed { index, block ->
            if (index < committedCount) committed(block) else block
        }

        val diagnostics = diagnosticsFor(finalBlocks, committedCount, remedy != null)
        return MarkdownSnapshot(
            source = source,
            revision = revision,
            mode = mode,
            blocks = finalBlocks,
            committedCount = committedCount,
            links = linkIndex,
            diagnostics = diagnostics,
        )
    }

    /** Parses, returning null (and counting a fallback) when the parser throws. */
    private fun parseOrNull(source: String): org.intellij.markdown.ast.ASTNode? {
        parseStatCount += 1
        return try {
            GfmParse.parse(source)
        } catch (failure: RuntimeException) {
            parseStatFallbacks += 1
            null
        }
    }

    /** One raw block carrying the whole source, used when parsing fails outright. */
    private fun fallbackSnapshot(source: String, mode: MarkdownStreamMode): MarkdownSnapshot {
        // Empty source yields no blocks, not an empty unparsed block.
        val blocks = if (source.isEmpty()) {
            emptyList()
        } else {
            listOf(
                MarkdownBlock(
                    id = "0",
                    index = 0,
                    source = TextRange(0, source.length),
                    sourceText = source,
                    displayText = source,
                    content = MarkdownBlockContent.Unparsed(source),
                    state = MarkdownBlockState.Pending,
                ),
            )
        }
        return MarkdownSnapshot(
            source = source,
            revision = revision,
            mode = mode,
            blocks = blocks,
            committedCount = 0,
            links = LinkReferences.Empty,
            diagnostics = diagnosticsFor(blocks, 0, repairedTail = false),
        )
    }

    /** Tail-repair decision for this revision, kept only if the repaired source needs no further remedy. */
    private fun repairFor(source: String, root: org.intellij.markdown.ast.ASTNode): Remedy? {
        val remedy = Remend.remedy(source, root) ?: return null
        val repaired = Remend.apply(source, remedy)
        val reparsed = parseOrNull(repaired) ?: return null
        // The remedy is dropped when the patched text fails to parse or still needs another
        // remedy, so only a single-step repair is ever shown.
        return if (Remend.remedy(repaired, reparsed) == null) remedy else null
    }

    /** Applies the tail remedy to the final block's display copy only. */
    private fun withRepairedTail(blocks: List<MarkdownBlock>, remedy: Remedy?): List<MarkdownBlock> {
        if (remedy == null || blocks.isEmpty()) return blocks
        val tail = blocks.last()
        // The offset is relative to the tail. For example, a tail starting at 10 with insertAt 15
        // gives offset 5; a point outside the tail's text leaves the blocks unchanged.
        val offset = remedy.insertAt - tail.source.start
        if (offset < 0 || offset > tail.sourceText.length) return blocks
        val repaired = tail.sourceText.substring(0, offset) + remedy.closers + tail.sourceText.substring(offset)
        // Only displayText gets the closers; sourceText and the source range still describe the
        // unpatched input.
        return blocks.dropLast(1) + tail.copy(displayText = repaired)
    }

    private fun diagnosticsFor(
        blocks: List<MarkdownBlock>,
        committedCount: Int,
        repairedTail: Boolean,
    ): MarkdownDiagnostics = MarkdownDiagnostics(
        parseCount = parseStatCount,
        blockCount = blocks.size,
        committedCount = committedCount,
        repairedTail = repairedTail,
        openFence = blocks.any {
            val content = it.content
            // Only fenced code (non-null fence) that is not closed counts, so indented code never
            // sets this flag.
            content is MarkdownBlockContent.CodeBlock && content.fence != null && !content.closed
        },
        openHtmlBlock = blocks.any {
            val content = it.content
            content is MarkdownBlockContent.HtmlBlock && !content.closed
        },
        unresolvedReferences = blocks.sumOf { it.content.unresolvedReferences() },
        parseFallbacks = parseStatFallbacks,
    )
}

/*
 * Marks Markdown blocks as committed and counts link and image targets still unresolved. Both walk
 * one tree: quotes, alerts and list items recurse into child blocks, while paragraphs, headings
 * and table cells are searched through their inline runs.
 */

/**
 * The content is committed recursively too, so nested child blocks never keep an earlier state
 * beneath a committed parent.
 */
private fun committed(block: MarkdownBlock): MarkdownBlock =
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
private fun MarkdownBlockContent.unresolvedReferences(): Int =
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

/*
 * Decides how many leading top-level blocks of a streamed markdown source can be committed as
 * settled. committedPrefix gets blank-line offsets from blankLineOffsets and picks the latest
 * blank line that follows a block unable to continue past it. It then trims that count with
 * htmlHoldBack and a label-definition check. definedLabels and referencedLabels are parallel
 * lists, indexed like blocks.
 */
@file:JvmName("CommitRuleKt")

package com.dratebex.telleny.streamrender.client.gfm

import com.dratebex.telleny.streamrender.client.MarkdownBlock
import com.dratebex.telleny.streamrender.client.MarkdownBlockContent

/**
 * The number of leading top-level [blocks] that are safe to commit.
 *
 * Blank lines are scanned latest-first; at each one, `k` is the number of blocks ending at or before
 * it, and the first blank line whose block `k` (at `blocks[k-1]`) is not blank-line-permeable gives
 * the prefix. The prefix is then cut before the first unclosed HTML block, and before the first block
 * that references a label not defined within the prefix.
 *
 * Returns `0` when no such blank line exists.
 */
internal fun committedPrefix(
    source: String,
    blocks: List<MarkdownBlock>,
    definedLabels: List<Set<String>>,
    referencedLabels: List<Set<String>>,
): Int {
    // Blank-line offsets come back in ascending order, so reversing them tries the latest cut
    // first.
    val blanks = blankLineOffsets(source)
    var n = 0
    for (s in blanks.asReversed()) {
        // For example, blocks ending at 4 and 9 with s=10 give k=2; blocks[k-1] is the last of
        // them only when blocks are in source order.
        val k = blocks.count { it.source.endExclusive <= s }
        if (k == 0) continue
        // A list or open fence before this blank line may still continue, so the loop falls back
        // to an earlier blank line.
        if (!isBlankPermeable(blocks[k - 1])) {
            n = k
            break
        }
    }
    if (n == 0) return 0
    // Unclosed HTML blocks are not commit-safe.
    val held = htmlHoldBack(blocks, n)
    n = minOf(n, held)
    if (n == 0) return 0
    // Every label referenced inside the prefix must be defined by a block of the prefix.
    val defined = LinkedHashSet<String>()
    for (i in 0 until n) defined.addAll(definedLabels[i])
    // Definitions from any prefix block count, including later ones; the first block that
    // references a label outside them ends the prefix.
    for (i in 0 until n) if (referencedLabels[i].any { it !in defined }) return i
    return n
}

/**
 * The index of the first unclosed HTML block in `blocks[0..n)`, or `n` if there is none.
 */
private fun htmlHoldBack(blocks: List<MarkdownBlock>, n: Int): Int {
    for (i in 0 until n) {
        when (val content = blocks[i].content) {
            is MarkdownBlockContent.HtmlBlock -> if (!content.closed) return i
            else -> Unit
        }
    }
    // Also returned when n is 0, because the loop never runs.
    return n
}

/**
 * Whether a top-level block may continue past a blank line, so a blank line after it is not a safe
 * cut: lists, math blocks, indented or unclosed fenced code blocks, and unclosed HTML blocks.
 */
private fun isBlankPermeable(block: MarkdownBlock): Boolean = when (val c = block.content) {
    is MarkdownBlockContent.ListBlock -> true
    is MarkdownBlockContent.CodeBlock -> c.fence == null || !c.closed
    is MarkdownBlockContent.HtmlBlock -> !c.closed
    is MarkdownBlockContent.MathBlock -> true
    is MarkdownBlockContent.Paragraph,
    is MarkdownBlockContent.Heading,
    is MarkdownBlockContent.BlockQuote,
    is MarkdownBlockContent.Alert,
    is MarkdownBlockContent.Table,
    MarkdownBlockContent.ThematicBreak,
    is MarkdownBlockContent.LinkDefinition,
    is MarkdownBlockContent.Unparsed -> false
}

/**
 * The start offsets of blank lines in [source]. A line is blank when it holds only spaces, tabs or
 * `\r`; only lines terminated by `\n` are counted.
 */
internal fun blankLineOffsets(source: String): List<Int> {
    val out = ArrayList<Int>()
    var lineStart = 0
    // Starts true so that an empty first line counts; for example, "\n\nab" yields [0, 1].
    var blank = true // every source begins "at a line start"
    for (i in source.indices) {
        val c = source[i]
        if (c == '\n') {
            if (blank) out.add(lineStart)
            lineStart = i + 1
            blank = true
        } else if (c != ' ' && c != '\t' && c != '\r') {
            blank = false
        }
    }
    return out
}

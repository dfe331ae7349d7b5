/*
 * Splits story text into line blocks that keep their character offsets, then paginates those
 * blocks into fixed-size pages that break at whitespace. Pagination first rebuilds one continuous
 * string from the blocks, so page offsets still point into the original text. The remaining
 * helpers use those offsets to find the page for a cursor, to turn a block into a decision target,
 * and to pick a review state from the spans that overlap a block.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasRangeStateDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasReviewSpanDTO

/**
 * Each block covers one line, with a half-open [start, end) range that leaves out the newline. A
 * trailing newline adds no empty block: "a\n" yields one block, 0..1. Blank lines become BREAK
 * blocks, and a line whose first non-space character is '#' becomes a HEADING.
 */
fun buildCanvasTextBlocks(text: String): List<CanvasTextBlock> {
    if (text.isEmpty()) return listOf(CanvasTextBlock("block-0", "", 0, 0, CanvasBlockKind.PARAGRAPH))
    val blocks = mutableListOf<CanvasTextBlock>()
    var blockIndex = 0
    var cursor = 0
    while (cursor < text.length) {
        val start = cursor
        var end = cursor
        while (end < text.length && text[end] != '\n') end += 1
        val line = text.substring(start, end)
        val kind = if (line.isBlank()) CanvasBlockKind.BREAK else if (line.trimStart().startsWith("#")) CanvasBlockKind.HEADING else CanvasBlockKind.PARAGRAPH
        blocks += CanvasTextBlock("block-${blockIndex++}", line, start, end, kind)
        cursor = if (end < text.length && text[end] == '\n') end + 1 else end
    }
    return blocks.ifEmpty { listOf(CanvasTextBlock("block-0", text, 0, text.length, CanvasBlockKind.PARAGRAPH)) }
}

fun buildCanvasPages(blocks: List<CanvasTextBlock>, estimatedCharsPerLine: Int, estimatedLinesPerPage: Int): List<CanvasPage> {
    // Tiny or negative estimates are raised to the floors, so the smallest page holds 24 × 6 = 144
    // characters.
    val charsPerLine = estimatedCharsPerLine.coerceAtLeast(24)
    val linesPerPage = estimatedLinesPerPage.coerceAtLeast(6)
    val maxCharsPerPage = (charsPerLine * linesPerPage).coerceAtLeast(charsPerLine)
    val pages = mutableListOf<CanvasPage>()
    val source = rebuildPageSource(blocks)
    var cursor = 0
    while (cursor < source.text.length) {
        val desiredEnd = (cursor + maxCharsPerPage).coerceAtMost(source.text.length)
        // The last page takes the rest of the text; earlier pages end at a whitespace break. The
        // lower bound of cursor + 1 makes sure every pass moves forward.
        val end = (if (desiredEnd < source.text.length) findReadableBreak(source.text, cursor, desiredEnd) else desiredEnd)
            .coerceAtLeast((cursor + 1).coerceAtMost(source.text.length))
        val rawText = source.text.substring(cursor, end)
        val trimmedText = rawText.trimStart()
        // Leading whitespace is dropped from the page text, and startOffset moves forward by the
        // same amount, so the offset still matches the first visible character.
        val trimDelta = rawText.length - trimmedText.length
        val startOffset = source.startOffset + cursor + trimDelta
        val endOffset = source.startOffset + end
        pages += CanvasPage(
            pageIndex = pages.size,
            blocks = listOf(
                CanvasTextBlock(
                    id = "page-${pages.size}",
                    text = trimmedText,
                    startOffset = startOffset,
                    endOffset = endOffset,
                    kind = CanvasBlockKind.PARAGRAPH,
                )
            ),
            startOffset = startOffset,
            endOffset = endOffset,
        )
        cursor = end
        // Skipping whitespace here means the gaps between pages belong to no page;
        // pageIndexForOffset sends offsets in those gaps to the page before.
        while (cursor < source.text.length && source.text[cursor].isWhitespace()) cursor += 1
    }
    return pages.ifEmpty {
        listOf(
            CanvasPage(
                pageIndex = 0,
                blocks = blocks,
                startOffset = blocks.firstOrNull()?.startOffset ?: 0,
                endOffset = blocks.lastOrNull()?.endOffset ?: 0,
            )
        )
    }
}

private fun rebuildPageSource(blocks: List<CanvasTextBlock>): PageSource {
    // Gaps between blocks are filled with one newline per missing character, so index i in the
    // result maps to original offset first.startOffset + i. For example, blocks "ab" (0..2) and
    // "cd" (3..5) rebuild to "ab\ncd".
    val first = blocks.firstOrNull() ?: return PageSource(text = "", startOffset = 0)
    val builder = StringBuilder()
    var cursor = first.startOffset
    blocks.forEach { block ->
        val gap = (block.startOffset - cursor).coerceAtLeast(0)
        repeat(gap) { builder.append('\n') }
        builder.append(block.text)
        cursor = block.endOffset
    }
    return PageSource(text = builder.toString(), startOffset = first.startOffset)
}

// Steps back to just after the nearest whitespace, keeping at least one character on the page.
private fun findReadableBreak(text: String, start: Int, desiredEnd: Int): Int {
    var cursor = desiredEnd.coerceIn(start + 1, text.length)
    while (cursor > start + 1) {
        if (text[cursor - 1].isWhitespace()) return cursor
        cursor -= 1
    }
    // When there is no whitespace between start + 1 and desiredEnd, the page is cut mid-word at
    // desiredEnd. For example, in "hello world" with start 0 and desiredEnd 8, the search stops at
    // 6, just after the space.
    return desiredEnd
}

/**
 * Returns the page whose [start, end) range holds the offset. Failing that, it returns the last
 * page that starts at or before the offset. Offsets before the first page, and an empty list, give
 * 0.
 */
fun pageIndexForOffset(pages: List<CanvasPage>, offset: Int): Int {
    if (pages.isEmpty()) return 0
    val direct = pages.indexOfFirst { page -> offset >= page.startOffset && offset < page.endOffset }
    if (direct >= 0) return direct
    return pages.indexOfLast { page -> page.startOffset <= offset }.coerceAtLeast(0)
}

/**
 * Empty blocks, such as blank BREAK lines with start == end, give null because they have no range
 * to target.
 */
fun blockTarget(block: CanvasTextBlock): StoryCanvasDecisionTargetDTO? =
    if (block.startOffset < block.endOffset) StoryCanvasDecisionTargetDTO(startOffset = block.startOffset, endOffset = block.endOffset) else null

fun blockReviewState(block: CanvasTextBlock, spans: List<StoryCanvasReviewSpanDTO>): CanvasBlockReviewState? {
    val intersecting = spans.filter { span -> intersects(block.startOffset, block.endOffset, span.startOffset, span.endOffset) }
    if (intersecting.isEmpty()) return null
    // When several spans overlap, the state is chosen by priority: PENDING, then JUST_REJECTED,
    // then JUST_APPROVED, otherwise NEUTRAL. All overlapping spans are still returned with it.
    val state = when {
        intersecting.any { it.state == StoryCanvasRangeStateDTO.PENDING } -> StoryCanvasRangeStateDTO.PENDING
        intersecting.any { it.state == StoryCanvasRangeStateDTO.JUST_REJECTED } -> StoryCanvasRangeStateDTO.JUST_REJECTED
        intersecting.any { it.state == StoryCanvasRangeStateDTO.JUST_APPROVED } -> StoryCanvasRangeStateDTO.JUST_APPROVED
        else -> StoryCanvasRangeStateDTO.NEUTRAL
    }
    return CanvasBlockReviewState(state, intersecting)
}

/**
 * Ranges are half-open, so ranges that only touch do not intersect: [0,5) and [5,8) give false.
 */
fun intersects(leftStart: Int, leftEnd: Int, rightStart: Int, rightEnd: Int): Boolean =
    leftStart < rightEnd && rightStart < leftEnd

/**
 * Keeps the reader's page while the chapter stays the same and uses the suggested page otherwise.
 * Either value is clamped so it is never negative.
 */
internal fun storyCanvasReaderPageAfterSnapshotChange(
    sameChapter: Boolean,
    readerPageIndex: Int,
    suggested: Int,
): Int =
    if (sameChapter) readerPageIndex.coerceAtLeast(0) else suggested.coerceAtLeast(0)

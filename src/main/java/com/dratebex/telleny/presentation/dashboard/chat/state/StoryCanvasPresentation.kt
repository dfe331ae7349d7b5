/*
 * Each function is a pure transition on StoryCanvasState that returns either a copy or the
 * receiver itself for one canvas action: visibility, expansion, view mode, paging, span selection
 * or precise text-range selection. Several transitions reset the same group of fields together
 * (multi-selection flag, selected span set, precise anchor and targets), so a collapsed canvas or
 * the READ view never keeps a stale selection. The span functions return the state unchanged when
 * there is no snapshot or no review spans, and otherwise clamp the index. suggestedPageIndex lays
 * the snapshot text out into pages to find the page that holds a span's start.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO
import com.dratebex.telleny.presentation.dashboard.chat.sanitizeRangeSelection
import com.dratebex.telleny.presentation.dashboard.chat.toggleRangeSelection
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.buildCanvasPages
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.buildCanvasTextBlocks
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.pageIndexForOffset

/**
 * Hiding the canvas also stores COLLAPSED, so showing it again after a hide comes back collapsed;
 * showing keeps whatever expandMode was already stored.
 */
internal fun StoryCanvasState.withInlineVisibilityToggled(): StoryCanvasState {
    val nextVisible = !isInlineVisible
    return if (nextVisible) {
        copy(isInlineVisible = true)
    } else {
        withCollapsed().copy(isInlineVisible = false)
    }
}

/**
 * Expanding always forces inline visibility, so an expanded mode is never paired with a hidden
 * canvas.
 */
internal fun StoryCanvasState.withExpanded(mode: CanvasExpandMode): StoryCanvasState =
    copy(
        isInlineVisible = true,
        expandMode = mode
    )

/**
 * Returns to READ and drops every selection, but keeps isInlineVisible, selectedSpanIndex and the
 * current page.
 */
internal fun StoryCanvasState.withCollapsed(): StoryCanvasState =
    copy(
        expandMode = CanvasExpandMode.COLLAPSED,
        viewMode = StoryCanvasViewMode.READ,
        isMultiSelectionMode = false,
        selectedSpanIndexes = emptySet(),
        preciseSelectionAnchorOffset = null,
        preciseSelectionTargets = emptyList()
    )

/**
 * When the placement is already equal, the receiver is returned as is and no copy is made.
 */
internal fun StoryCanvasState.withPlacement(placement: CanvasPlacement): StoryCanvasState =
    if (overlayPlacement == placement) this else copy(overlayPlacement = placement)

/**
 * Only READ clears the multi-selection and precise-selection fields; any other mode keeps them as
 * they are.
 */
internal fun StoryCanvasState.withViewMode(mode: StoryCanvasViewMode): StoryCanvasState =
    copy(
        viewMode = mode,
        isMultiSelectionMode = if (mode == StoryCanvasViewMode.READ) false else isMultiSelectionMode,
        selectedSpanIndexes = if (mode == StoryCanvasViewMode.READ) emptySet() else selectedSpanIndexes,
        preciseSelectionAnchorOffset = if (mode == StoryCanvasViewMode.READ) null else preciseSelectionAnchorOffset,
        preciseSelectionTargets = if (mode == StoryCanvasViewMode.READ) emptyList() else preciseSelectionTargets
    )

/**
 * The count is at least 1 and the index is clamped into it. For example, pageIndex 5 with
 * pageCount 3 gives index 2, and pageCount 0 gives count 1 and index 0. An unchanged result
 * returns the receiver.
 */
internal fun StoryCanvasState.withPage(pageIndex: Int, pageCount: Int): StoryCanvasState {
    val normalizedPageCount = pageCount.coerceAtLeast(1)
    val normalizedPageIndex = pageIndex.coerceIn(0, normalizedPageCount - 1)
    return if (this.pageCount == normalizedPageCount && selectedPageIndex == normalizedPageIndex) {
        this
    } else {
        copy(
            selectedPageIndex = normalizedPageIndex,
            pageCount = normalizedPageCount
        )
    }
}

internal fun StoryCanvasState.withPreciseSelectionCleared(): StoryCanvasState =
    copy(
        preciseSelectionAnchorOffset = null,
        preciseSelectionTargets = emptyList()
    )

/**
 * The text used is afterText when it is non-blank, then beforeText, then empty, and with no text
 * the state is untouched. The inclusive IntRange becomes an exclusive end clamped to the text
 * length. On 10 characters, 3..7 gives 3 and 8, while 12..15 gives 10 and 10, which clears the
 * selection. A precise selection replaces any span multi-selection.
 */
internal fun StoryCanvasState.withSelectionRange(range: IntRange?): StoryCanvasState {
    val currentSnapshot = snapshot ?: return this
    val renderableText = currentSnapshot.afterText?.takeIf { it.isNotBlank() }
        ?: currentSnapshot.beforeText?.takeIf { it.isNotBlank() }
        .orEmpty()
    if (renderableText.isBlank()) return this

    if (range == null || range.isEmpty()) {
        return withPreciseSelectionCleared()
    }

    val start = range.first.coerceIn(0, renderableText.length)
    val endExclusive = (range.last + 1).coerceIn(0, renderableText.length)
    if (start >= endExclusive) {
        return withPreciseSelectionCleared()
    }

    return copy(
        isMultiSelectionMode = false,
        selectedSpanIndexes = emptySet(),
        preciseSelectionAnchorOffset = start,
        preciseSelectionTargets = listOf(
            StoryCanvasDecisionTargetDTO(
                startOffset = start,
                endOffset = endExclusive
            )
        )
    )
}

/**
 * The index is clamped, so 9 with 4 spans gives 3. The page jumps to the one holding that span's
 * start, and the scroll resets. isMultiSelectionMode and selectedSpanIndexes are left as they are.
 */
internal fun StoryCanvasState.withSpanSelected(index: Int): StoryCanvasState {
    val currentSnapshot = snapshot ?: return this
    if (currentSnapshot.reviewSpans.isEmpty()) return this
    val normalizedIndex = index.coerceIn(0, currentSnapshot.reviewSpans.lastIndex)
    // coerceAtLeast(0) keeps the upper bound valid when pageCount is 0 or less, which yields page
    // 0.
    val targetPageIndex = suggestedPageIndex(
        snapshot = currentSnapshot,
        selectedRangeIndex = normalizedIndex
    ).coerceIn(0, (pageCount - 1).coerceAtLeast(0))
    return copy(
        selectedSpanIndex = normalizedIndex,
        preciseSelectionAnchorOffset = null,
        preciseSelectionTargets = emptyList(),
        selectedPageIndex = targetPageIndex,
        pageScrollOffset = 0
    )
}

internal fun StoryCanvasState.withSpanTapped(index: Int): StoryCanvasState =
    if (isMultiSelectionMode) withSpanToggled(index) else withSpanSelected(index)

/**
 * Turns multi-selection on with the tapped span as the only member, and moves to its page like a
 * single selection does.
 */
internal fun StoryCanvasState.withMultiSelectionEntered(index: Int): StoryCanvasState {
    val currentSnapshot = snapshot ?: return this
    if (currentSnapshot.reviewSpans.isEmpty()) return this
    val normalizedIndex = index.coerceIn(0, currentSnapshot.reviewSpans.lastIndex)
    val targetPageIndex = suggestedPageIndex(
        snapshot = currentSnapshot,
        selectedRangeIndex = normalizedIndex
    ).coerceIn(0, (pageCount - 1).coerceAtLeast(0))
    return copy(
        selectedSpanIndex = normalizedIndex,
        isMultiSelectionMode = true,
        selectedSpanIndexes = setOf(normalizedIndex),
        preciseSelectionAnchorOffset = null,
        preciseSelectionTargets = emptyList(),
        selectedPageIndex = targetPageIndex,
        pageScrollOffset = 0
    )
}

/**
 * Membership is flipped through toggleRangeSelection, and the multi-selection flag and page index
 * stay unchanged.
 */
internal fun StoryCanvasState.withSpanToggled(index: Int): StoryCanvasState {
    val currentSnapshot = snapshot ?: return this
    if (currentSnapshot.reviewSpans.isEmpty()) return this
    val normalizedIndex = index.coerceIn(0, currentSnapshot.reviewSpans.lastIndex)
    return copy(
        selectedSpanIndex = normalizedIndex,
        selectedSpanIndexes = toggleRangeSelection(selectedSpanIndexes, normalizedIndex),
        pageScrollOffset = 0
    )
}

/**
 * Selects indexes 0 to size-1 through sanitizeRangeSelection, and leaves selectedSpanIndex and the
 * page alone.
 */
internal fun StoryCanvasState.withAllSpansSelected(): StoryCanvasState {
    val currentSnapshot = snapshot ?: return this
    if (currentSnapshot.reviewSpans.isEmpty()) return this
    return copy(
        isMultiSelectionMode = true,
        selectedSpanIndexes = sanitizeRangeSelection(
            selected = currentSnapshot.reviewSpans.indices.toSet(),
            rangeCount = currentSnapshot.reviewSpans.size
        )
    )
}

/**
 * Unlike withMultiSelectionExited, this keeps isMultiSelectionMode on, so the user stays in
 * multi-selection with nothing chosen.
 */
internal fun StoryCanvasState.withSpanSelectionCleared(): StoryCanvasState =
    copy(
        selectedSpanIndexes = emptySet(),
        preciseSelectionAnchorOffset = null,
        preciseSelectionTargets = emptyList()
    )

internal fun StoryCanvasState.withMultiSelectionExited(): StoryCanvasState =
    copy(
        isMultiSelectionMode = false,
        selectedSpanIndexes = emptySet(),
        preciseSelectionAnchorOffset = null,
        preciseSelectionTargets = emptyList()
    )

/**
 * A null snapshot or no spans gives 0, and an out-of-range index falls back to the last span. The
 * text falls back to afterContentRef, where withSelectionRange falls back to empty. Pages use a
 * fixed budget of 86 characters and 18 lines, and the result is the page containing the span's
 * startOffset.
 */
internal fun suggestedPageIndex(
    snapshot: StoryCanvasSnapshotDTO?,
    selectedRangeIndex: Int
): Int {
    if (snapshot == null) return 0
    val reviewSpans = snapshot.reviewSpans
    if (reviewSpans.isEmpty()) return 0
    val reviewSpan = reviewSpans.getOrNull(selectedRangeIndex) ?: reviewSpans.last()
    val renderableText = snapshot.afterText?.takeIf { it.isNotBlank() }
        ?: snapshot.beforeText?.takeIf { it.isNotBlank() }
        ?: snapshot.afterContentRef
    val blocks = buildCanvasTextBlocks(renderableText)
    val pages = buildCanvasPages(blocks, estimatedCharsPerLine = 86, estimatedLinesPerPage = 18)
    return pageIndexForOffset(pages, reviewSpan.startOffset)
}

/*
 * Derives the current chapter, its neighbours and a word-weighted volume progress from the
 * manifest by matching `position`, recomputing them on every read, so they depend on manifest
 * order.
 */
package com.dratebex.telleny.presentation.community.reader

import com.dratebex.telleny.contracts.publishing.ChapterManifestDTO
import com.dratebex.telleny.domain.error_handler.DataError

/**
 * UI state for the publication reader.
 *
 * [markdown] holds the current chapter body, and [position] is the volume-wide reading cursor
 * used to find the current, previous and next chapters and the volume progress.
 *
 * @property pageIndex  The 0-based index of the current page within the chapter.
 * @property pageCount  The number of pages in the current chapter.
 */
data class PublicationReaderState(
    val publicationId: String? = null,
    val title: String = "",
    val volumeNumber: Int? = null,
    val manifest: List<ChapterManifestDTO> = emptyList(),
    val cachedPositions: Set<Int> = emptySet(),
    val position: Int? = null,
    val markdown: String? = null,
    val isLoading: Boolean = false,
    val error: DataError.Remote? = null,
    val pageIndex: Int = 0,
    val pageCount: Int = 1,
) {
    val chapter: ChapterManifestDTO? get() = manifest.firstOrNull { it.position == position }

    /**
     * Yields -1 when `position` is null or not in the manifest.
     */
    private val index: Int get() = manifest.indexOfFirst { it.position == position }
    /**
     * Null on the first chapter or an unknown position.
     */
    val previous: ChapterManifestDTO? get() = index.takeIf { it > 0 }?.let { manifest.getOrNull(it - 1) }
    /**
     * The -1 guard keeps an unknown position from returning the first chapter; the last chapter
     * gets null from `getOrNull`.
     */
    val next: ChapterManifestDTO? get() = index.takeIf { it >= 0 }?.let { manifest.getOrNull(it + 1) }

    /** Volume-wide progress 0f..1f: completed chapters weighted by word count, plus the current
     *  chapter's word count weighted by in-chapter page progress. */
    val volumeProgress: Float
        get() {
            // An empty manifest or all-zero word counts returns 0 before any division.
            val total = manifest.sumOf { it.wordCount }.takeIf { it > 0 } ?: return 0f
            // A null or unknown `position` reports no progress.
            if (index < 0) return 0f
            // Word count of the chapters before the current one.
            val before = manifest
                .takeWhile { it.position != position }
                .sumOf { it.wordCount }
            val chapterWords = chapter?.wordCount ?: 0
            // A single-page chapter counts as fully read; page index 1 of 4 gives 0.5.
            val inChapter = if (pageCount <= 1) 1f else (pageIndex + 1).toFloat() / pageCount
            // Example: total 1000, before 300, chapter 200 at 0.5 gives 400 / 1000 = 0.4.
            return ((before + chapterWords * inChapter) / total.toFloat()).coerceIn(0f, 1f)
        }
}

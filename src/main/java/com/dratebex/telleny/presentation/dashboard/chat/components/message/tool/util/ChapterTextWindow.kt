/*
 * Holds one slice of a chapter's prose with its character offsets, and works out which page that
 * slice is and how many pages the chapter has.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

/** A slice of a chapter's prose. */
@Immutable
data class ChapterTextWindow(
    val chapterId: String?,
    val title: String?,
    val number: Int?,
    val from: Int?,
    val to: Int?,
    val totalChars: Int?,
    val prose: String?,
) {
    /**
     * 1-based page of this window and the total page count, derived from the start offset
     * and the total length. Page size is inferred as the span of this window, falling back
     * to 4000 chars when the span is not positive or the window is the tail of a multi-page
     * chapter. Null without a start offset or a positive total.
     */
    val page: Pair<Int, Int>?
        get() {
            val start = from ?: return null
            val total = totalChars?.takeIf { it > 0 } ?: return null
            // A missing end offset gives a zero span, which falls back to the fixed page size.
            // A window past the start that reaches the end may be a short last page, so its span is
            // not used.
            val span = ((to ?: start) - start)
                .takeIf { it > 0 && (start == 0 || (to ?: start) < total) }
                ?: READ_CHAPTER_PAGE_CHARS
            // Integer division gives the zero-based page, e.g. from 8000 and to 12000 give span
            // 4000 and page 8000 / 4000 + 1 = 3.
            val current = start / span + 1
            // Rounds up, e.g. total 9000 and span 4000 give (9000 + 3999) / 4000 = 3 pages.
            val pages = ((total + span - 1) / span).coerceAtLeast(1)
            // Clamping stops a start offset past the end of the text from reporting a page beyond
            // the count.
            return current.coerceIn(1, pages) to pages
        }

    private companion object {
        const val READ_CHAPTER_PAGE_CHARS = 4000
    }
}

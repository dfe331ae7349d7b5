/*
 * Defines the closed set of reader actions as a sealed interface, so a `when` over it can be
 * exhaustive; data classes carry publication ids, positions or pager indices, while data objects
 * carry nothing.
 */
package com.dratebex.telleny.presentation.community.reader

sealed interface ReaderIntent {
    /** Open a publication at the given reading position. */
    data class Open(val publicationId: String, val position: Int) : ReaderIntent

    /**
     * Unlike Open, this carries no publication id, only a position.
     */
    data class SelectChapter(val position: Int) : ReaderIntent
    data object NextChapter : ReaderIntent
    data object PreviousChapter : ReaderIntent

    /** Pager page changed. */
    data class PageChanged(val pageIndex: Int, val pageCount: Int) : ReaderIntent

    /** A chapter of the publication was shown. */
    data class ChapterShown(val publicationId: String, val position: Int) : ReaderIntent

    /** The reader reached the end of the publication. */
    data class EndReached(val publicationId: String, val position: Int) : ReaderIntent

    data object Close : ReaderIntent

    data object Retry : ReaderIntent
}

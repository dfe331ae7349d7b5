/*
 * Shared tag strings let UI tests find the reader screen, pager, chapter controls and close
 * button; changing a value breaks any test matching it.
 */
package com.dratebex.telleny.presentation.community.ui.reader

/**
 * Stable test tags for the reader.
 */
object ReaderTags {
    const val SCREEN = "community_reader"
    const val PAGER = "community_reader_pager"
    const val NEXT_CHAPTER = "community_reader_next_chapter"
    const val PREVIOUS_CHAPTER = "community_reader_previous_chapter"
    const val CHAPTERS = "community_reader_chapters"
    const val CLOSE = "community_reader_close"
}

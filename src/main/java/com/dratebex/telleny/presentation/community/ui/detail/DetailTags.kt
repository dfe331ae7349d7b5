/*
 * Fixed strings that identify elements of the publication-detail screen, all under the
 * community_detail_ prefix so they never clash with feed or rating tags.
 */
package com.dratebex.telleny.presentation.community.ui.detail

/**
 * Stable test tags for the publication-detail surface. Apart from the per-chapter
 * helper they are compile-time constants.
 */
object DetailTags {
    const val PANE = "community_detail_pane"
    const val LIST = "community_detail_list"
    const val READ = "community_detail_read"
    const val MORE = "community_detail_more"
    const val AUTHOR = "community_detail_author"
    const val COVER = "community_detail_cover"
    const val FACTS = "community_detail_facts"
    const val NOTES = "community_detail_notes"
    const val NEXT_VOLUME = "community_detail_next_volume"
    const val TWO_COLUMN = "community_detail_two_column"
    const val SYNOPSIS_TOGGLE = "community_detail_synopsis_toggle"
    const val CHAPTERS = "community_detail_chapters"
    /**
     * Builds one tag per chapter row from its position, so position 3 gives
     * community_detail_chapter_3; since it is a function, it cannot be used where a constant is
     * required.
     */
    fun chapter(position: Int): String = "community_detail_chapter_$position"
}

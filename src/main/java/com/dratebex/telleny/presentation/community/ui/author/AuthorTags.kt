/*
 * Defines fixed test-tag strings for the author pane's sections. It also builds per-book tags by
 * appending a book id to a fixed prefix.
 */
package com.dratebex.telleny.presentation.community.ui.author

/**
 * Stable test tags for the author pane. [shelfItem] and [latestItem] are per-book for shelf and
 * latest rows.
 */
object AuthorTags {
    const val PANE = "community_author_pane"
    const val STATS = "community_author_stats"
    const val POPULAR = "community_author_popular"
    const val LATEST = "community_author_latest"
    const val SERIES = "community_author_series"
    const val ALL = "community_author_all"

    /**
     * Tags are only as unique as the ids passed in; repeated ids give repeated tags.
     */
    fun shelfItem(id: String): String = "community_author_shelf_$id"

    fun latestItem(id: String): String = "community_author_latest_$id"
}

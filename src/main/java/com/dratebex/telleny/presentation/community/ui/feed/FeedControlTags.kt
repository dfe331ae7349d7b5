/*
 * Fixed strings that identify the language filter, the genre filter and the control that clears
 * the filters.
 */
package com.dratebex.telleny.presentation.community.ui.feed

/**
 * Stable test tags for the filter controls.
 */
object FeedControlTags {
    const val LANGUAGE = "community_filter_language"
    const val GENRE = "community_filter_genre"
    const val CLEAR = "community_filter_clear"
}

/*
 * Fixed strings that identify the feed grid and the anchor that triggers loading more items.
 */
package com.dratebex.telleny.presentation.community.ui.feed

/**
 * Stable test tags for the community feed grid and its load-more anchor.
 */
object CommunityFeedTags {
    const val GRID = "community_feed_grid"
    const val LOAD_MORE = "community_feed_load_more"
}

package com.dratebex.telleny.presentation.community.feed

import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.domain.error_handler.DataError

/**
 * Immutable snapshot of the community feed's state.
 *
 * **Pagination**: [items] holds the loaded cards; [nextCursor] is the cursor for the next page.
 * Null cursor after a load = end of list.
 *
 * **Errors**: two separate slots — [error] for the initial load, and [loadMoreError] for
 * subsequent pages.
 */
data class CommunityFeedState(
    val items: List<PublicationCardDTO> = emptyList(),
    val language: String? = null,
    val genre: GenreCode? = null,
    val mode: FeedMode = FeedMode.LATEST,
    val nextCursor: String? = null,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: DataError.Remote? = null,
    val loadMoreError: DataError.Remote? = null,
    val hasLoaded: Boolean = false,
) {
    /** End of the list reached (no more pages). */
    val endReached: Boolean get() = hasLoaded && nextCursor == null

    /** Empty state for the screen — initial load done but nothing came back. */
    val isEmpty: Boolean get() = hasLoaded && items.isEmpty() && error == null

    /** True if at least one filter is applied. */
    val hasFilters: Boolean get() = language != null || genre != null
}

/*
 * Holds the UI state of a paged comment thread: loaded root comments, the next-page cursor,
 * loading and error flags, and per-root reply expansion. The getters apply the blocked-author
 * filter when roots or replies are read, so blocking an author never rewrites the stored lists.
 */
package com.dratebex.telleny.presentation.community.detail

import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.domain.error_handler.DataError

data class CommentThreadState(
    val roots: List<PublicationCommentDTO> = emptyList(),
    val nextCursor: String? = null,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: DataError.Remote? = null,
    val hasLoaded: Boolean = false,
    /** Replies fetched on demand per root id; overrides the root's `previewReplies`. */
    val expandedReplies: Map<String, List<PublicationCommentDTO>> = emptyMap(),
    val loadingReplies: Set<String> = emptySet(),
    val repliesError: Set<String> = emptySet(),
    /** Ids of comments whose spoilers have been revealed. */
    val revealedSpoilers: Set<String> = emptySet(),
    /** Author ids whose comments are hidden from the thread. */
    val blockedAuthorIds: Set<String> = emptySet(),
) {
    /** Roots without blocked authors' comments, except tombstones, which stay. */
    val visibleRoots: List<PublicationCommentDTO>
        get() = roots.filter { root -> root.author.id !in blockedAuthorIds || root.isTombstone() }

    /**
     * True only after a load has returned no cursor; nextCursor is also null before any load, so
     * hasLoaded keeps that initial state from counting as the end.
     */
    val endReached: Boolean get() = hasLoaded && nextCursor == null

    /**
     * Unlike visibleRoots, a blocked author's replies are dropped even when they are tombstones.
     */
    fun repliesOf(root: PublicationCommentDTO): List<PublicationCommentDTO> =
        (expandedReplies[root.id] ?: root.previewReplies).filter { it.author.id !in blockedAuthorIds }

    /** Replies of [root] beyond its preview; zero once its replies are expanded. */
    fun hiddenReplyCount(root: PublicationCommentDTO): Long =
        if (root.id in expandedReplies) 0L
        else (root.replyCount - root.previewReplies.size).coerceAtLeast(0L)
}

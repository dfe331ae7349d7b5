package com.dratebex.telleny.presentation.community.navigation

/**
 * A destination in the Community navigation stack ([CommunityBackStack]).
 */
sealed interface CommunityDestination {

    /**
     * The root of the stack; pushing it resets the stack to just the feed.
     */
    data object Feed : CommunityDestination

    /** A publication's detail. */
    data class Publication(val publicationId: String) : CommunityDestination

    /**
     * The reader for a publication at [position].
     */
    data class Reader(val publicationId: String, val position: Int) : CommunityDestination

    /** An author's page. */
    data class Author(val authorId: String) : CommunityDestination

    /** The current user's own publications. */
    data object MyPublications : CommunityDestination
}

/*
 * Lists, as a closed set, every action the community screen can receive: lifecycle and paging
 * signals, feed filters, navigation targets and privacy-policy answers. Because the interface is
 * sealed, a `when` over it can be exhaustive, so a new case must be handled wherever one exists.
 */
package com.dratebex.telleny.presentation.community

import com.dratebex.telleny.contracts.publishing.ContinueReadingItemDTO
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO

sealed interface CommunityIntent {
    data object Appear : CommunityIntent
    data object Refresh : CommunityIntent
    data object LoadMore : CommunityIntent
    /**
     * A null language, like a null genre below, is a valid value distinct from any concrete
     * choice.
     */
    data class SetLanguage(val language: String?) : CommunityIntent
    data class SetGenre(val genre: GenreCode?) : CommunityIntent
    data class SetMode(val mode: FeedMode) : CommunityIntent
    data class ResumeReading(val item: ContinueReadingItemDTO) : CommunityIntent
    data class SyncCard(val card: PublicationCardDTO) : CommunityIntent
    /**
     * fromFeed defaults to true, so only callers opening from elsewhere need to pass false.
     */
    data class OpenPublication(val publicationId: String, val fromFeed: Boolean = true) : CommunityIntent
    data class OpenReader(val publicationId: String, val position: Int) : CommunityIntent
    data class OpenAuthor(val authorId: String) : CommunityIntent
    data object OpenMyPublications : CommunityIntent
    data object Back : CommunityIntent
    data object Reset : CommunityIntent
    data object ReviewPrivacyPolicy : CommunityIntent
    data object AcceptPrivacyPolicy : CommunityIntent
    data object DeclinePrivacyPolicy : CommunityIntent
    data object DismissPrivacyPolicy : CommunityIntent
    data object RetryPrivacyPolicy : CommunityIntent
}

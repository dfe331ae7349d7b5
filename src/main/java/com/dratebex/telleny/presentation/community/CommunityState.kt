package com.dratebex.telleny.presentation.community

import com.dratebex.telleny.contracts.publishing.ContinueReadingItemDTO
import com.dratebex.telleny.contracts.publishing.PublicationFacetsResponse
import com.dratebex.telleny.feature.privacy.data.PrivacyGateState
import com.dratebex.telleny.presentation.community.feed.CommunityFeedState
import com.dratebex.telleny.presentation.community.navigation.CommunityBackStack

/**
 * Community surface state.
 */
data class CommunityState(
    val stack: CommunityBackStack = CommunityBackStack(),
    val feed: CommunityFeedState = CommunityFeedState(),
    val facets: PublicationFacetsResponse = PublicationFacetsResponse(),
    val continueReading: List<ContinueReadingItemDTO> = emptyList(),
    /** Open *attempts* in this Community session. */
    val publicationOpens: Int = 0,
    /** Interaction-event consent gate state.
     *  When [consentGated] is true the Library is fenced behind the consent
     *  gate; when false (default) nothing changes. */
    val consent: PrivacyGateState = PrivacyGateState(),
    val consentGated: Boolean = false,
) {
    /** With the gate off the library is always open; with it on it follows
     *  the consent answer. */
    val libraryOpen: Boolean get() = !consentGated || consent.isGranted
}

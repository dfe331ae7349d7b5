package com.dratebex.telleny.presentation.community.mine

import com.dratebex.telleny.contracts.publishing.MyPublicationDTO
import com.dratebex.telleny.domain.error_handler.DataError

/**
 * UI state of the "My publications" screen.
 *
 * [unpublishCandidate] holds the publication pending an unpublish;
 * [republish] holds the republish draft in progress. [actionError] carries
 * a failed action's error separately from the list's [error].
 */
data class MyPublicationsState(
    val items: List<MyPublicationDTO> = emptyList(),
    val nextCursor: String? = null,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: DataError.Remote? = null,
    val hasLoaded: Boolean = false,
    val busyIds: Set<String> = emptySet(),
    val unpublishCandidate: MyPublicationDTO? = null,
    val republish: RepublishDraft? = null,
    val actionError: DataError.Remote? = null,
)

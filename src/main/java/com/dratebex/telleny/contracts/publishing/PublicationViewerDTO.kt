/*
 * Carries one viewer's relation to a publication: their own rating and cohort, whether they may
 * rate or comment, and the reason when blocked.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing any key still decodes, giving no rating
 * and no permissions.
 */
@Serializable
public data class PublicationViewerDTO(
    val myRating: Int? = null,
    val myCohort: RatingCohort? = null,
    val canRate: Boolean = false,
    val canComment: Boolean = false,
    val isAuthor: Boolean = false,
    val isBlocked: Boolean = false,
    val rateBlockedReason: RateBlockedReason? = null,
    val commentBlockedReason: CommentBlockedReason? = null,
)

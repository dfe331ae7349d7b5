/*
 * Reports a publication's status by id; the cover review status may be left out and then defaults
 * to null.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class PublicationStatusResponse(
    val publicationId: String,
    val status: PublicationStatus,
    val coverReviewStatus: CoverReviewStatus? = null,
)

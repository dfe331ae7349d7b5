/*
 * Serializable reply carrying the panels plus optional myRating and myCohort, both defaulting to
 * null.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class RatingResponse(
    val panels: PublicationPanelsDTO,
    val myRating: Int? = null,
    val myCohort: RatingCohort? = null,
)

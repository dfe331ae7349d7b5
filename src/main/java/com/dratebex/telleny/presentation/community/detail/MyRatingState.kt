/*
 * Holds the current user's star rating and cohort, both null by default, plus saving and error
 * status.
 */
package com.dratebex.telleny.presentation.community.detail

import com.dratebex.telleny.contracts.publishing.RatingCohort
import com.dratebex.telleny.domain.error_handler.DataError

data class MyRatingState(
    val stars: Int? = null,
    val cohort: RatingCohort? = null,
    val isSaving: Boolean = false,
    val error: DataError.Remote? = null,
)

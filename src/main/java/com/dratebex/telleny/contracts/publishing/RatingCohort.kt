package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/** Who rates. */
@Serializable
enum class RatingCohort { PROFESSIONAL, CREATOR, READER }

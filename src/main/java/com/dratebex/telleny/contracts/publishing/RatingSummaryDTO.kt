/*
 * Serializable summary holding a count that defaults to zero and an optional mean.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class RatingSummaryDTO(
    val count: Long = 0L,
    val mean: Double? = null,
)

package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * Aggregated rating signals: rating count, optional mean and a
 * five-bucket histogram, all empty by default.
 */
@Serializable
data class RatingPanelDTO(
    val count: Long = 0,
    val mean: Double? = null,
    val histogram: List<Long> = List(5) { 0L },
)

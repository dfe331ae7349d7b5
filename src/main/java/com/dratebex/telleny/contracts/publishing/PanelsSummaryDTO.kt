/*
 * Serializable writers and readers rating summaries, each defaulting to RatingSummaryDTO() when
 * absent from decoded input.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class PanelsSummaryDTO(
    val writers: RatingSummaryDTO = RatingSummaryDTO(),
    val readers: RatingSummaryDTO = RatingSummaryDTO(),
)

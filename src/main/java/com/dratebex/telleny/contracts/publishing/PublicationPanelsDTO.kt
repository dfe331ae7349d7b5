/*
 * Groups an AI review capability with writer and reader rating panels, each built from its default
 * constructor when omitted.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class PublicationPanelsDTO(
    val ai: ReviewPanelCapability = ReviewPanelCapability(),
    val writers: RatingPanelDTO = RatingPanelDTO(),
    val readers: RatingPanelDTO = RatingPanelDTO(),
)

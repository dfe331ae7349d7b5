/*
 * Serializable error body whose code defaults to REVIEW_PANEL_UNAVAILABLE, so it needs no
 * arguments.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ReviewPanelUnavailableResponse(
    val code: ReviewPanelErrorCode = ReviewPanelErrorCode.REVIEW_PANEL_UNAVAILABLE
)

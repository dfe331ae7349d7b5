/*
 * Serializable review panel capability: by default it reports the panel as coming soon and lists
 * every ReviewDimension entry.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ReviewPanelCapability(
    val status: ReviewPanelStatus = ReviewPanelStatus.COMING_SOON,
    val dimensions: List<ReviewDimension> = ReviewDimension.entries.toList()
)

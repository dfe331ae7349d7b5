/*
 * Serializable error codes; the only constant is ReviewPanelUnavailableResponse's default code.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
enum class ReviewPanelErrorCode {
    REVIEW_PANEL_UNAVAILABLE
}

/*
 * Serializable review states for a cover, each encoded as its lowercase SerialName.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CoverReviewStatus {
    @SerialName("pending")
    PENDING,

    @SerialName("approved")
    APPROVED,

    @SerialName("held")
    HELD,

    @SerialName("rejected")
    REJECTED,

    /**
     * Decoding any string outside these five names fails.
     */
    @SerialName("unavailable")
    UNAVAILABLE,
}

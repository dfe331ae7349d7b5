/*
 * Serializable record pairing a publication card with its status and source ids.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * coverReviewStatus may be omitted on decode, becoming null.
 */
@Serializable
data class MyPublicationDTO(
    val card: PublicationCardDTO,
    val status: PublicationStatus,
    val sourceVolumeId: String,
    val sourceStoryId: String,
    val coverReviewStatus: CoverReviewStatus? = null,
)

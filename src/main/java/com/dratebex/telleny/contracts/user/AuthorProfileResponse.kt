package com.dratebex.telleny.contracts.user

import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import kotlinx.serialization.Serializable

/**
 * Public author profile response.
 */
@Serializable
data class AuthorProfileResponse(
    val author: AuthorSummaryDTO,
    val bio: String? = null,
    val isProfessionalWriter: Boolean = false,
    val publications: List<PublicationCardDTO> = emptyList(),
    val nextCursor: String? = null,
    val isBlocked: Boolean = false,
)

/*
 * Serializable pairing of a publication card with its last chapter position.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ContinueReadingItemDTO(
    val publication: PublicationCardDTO,
    val lastChapterPosition: Int
)

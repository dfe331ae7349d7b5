/*
 * Serializable pairing of a genre code with its Long count, one facet entry.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class PublicationGenreFacetDTO(
    val genreCode: GenreCode,
    val count: Long,
)

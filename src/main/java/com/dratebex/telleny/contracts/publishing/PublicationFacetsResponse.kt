package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * Language and genre facets returned together.
 */
@Serializable
data class PublicationFacetsResponse(
    val languages: List<PublicationLanguageFacetDTO> = emptyList(),
    val genres: List<PublicationGenreFacetDTO> = emptyList(),
)

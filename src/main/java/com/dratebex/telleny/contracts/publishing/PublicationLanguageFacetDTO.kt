/*
 * Serializable pairing of a language string with its Long count, one facet entry.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class PublicationLanguageFacetDTO(
    val language: String,
    val count: Long,
)

package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * Default values for a publication's title, synopsis, genres and language.
 */
@Serializable
data class PublicationDefaultsDTO(
    val title: String = "",
    val synopsis: String = "",
    val genreCodes: List<GenreCode> = emptyList(),
    /** Language tag, or null when none is set. */
    val language: String? = null,
)

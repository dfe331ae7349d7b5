/*
 * Serializable chapter payload pairing a publication id and integer position with sha256 and
 * markdown strings.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class PublicationChapterResponse(
    val publicationId: String,
    val position: Int,
    val sha256: String,
    val markdown: String,
)

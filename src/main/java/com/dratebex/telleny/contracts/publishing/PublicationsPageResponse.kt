/*
 * Serializable page of publication cards, with a nullable cursor for the next page.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class PublicationsPageResponse(
    val items: List<PublicationCardDTO>,
    val nextCursor: String? = null,
)

/*
 * Serializable page of MyPublicationDTO items, with nextCursor defaulting to null when not
 * supplied.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class MyPublicationsPageResponse(
    val items: List<MyPublicationDTO>,
    val nextCursor: String? = null,
)

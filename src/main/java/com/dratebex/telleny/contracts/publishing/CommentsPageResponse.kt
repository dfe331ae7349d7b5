/*
 * Serializable page of PublicationCommentDTO items; nextCursor defaults to null, so input lacking
 * it still decodes.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class CommentsPageResponse(
    val items: List<PublicationCommentDTO>,
    val nextCursor: String? = null,
)

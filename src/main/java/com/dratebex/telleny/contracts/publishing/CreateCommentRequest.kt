/*
 * Serializable payload holding a required body; when decoded, parentId and chapterNumber default
 * to null and spoiler defaults to false if absent.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class CreateCommentRequest(
    val body: String,
    val parentId: String? = null,
    val chapterNumber: Int? = null,
    val spoiler: Boolean = false,
)

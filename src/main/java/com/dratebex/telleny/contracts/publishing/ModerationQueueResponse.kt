/*
 * Serializable moderation queue page; nextCursor decodes as null when absent from input.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ModerationQueueResponse(
    val items: List<ModerationQueueItemDTO>,
    val nextCursor: String? = null,
)

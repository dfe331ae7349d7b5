/*
 * Serializable request body pairing a chapter position with an observation time string; completed
 * defaults to false when omitted.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class RecordReadingProgressRequest(
    val chapterPosition: Int,
    val observedAt: String,
    val completed: Boolean = false,
)

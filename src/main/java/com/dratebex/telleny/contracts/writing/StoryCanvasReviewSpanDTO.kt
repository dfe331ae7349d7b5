/*
 * Serializable record of one text span under review, with its offsets, change time, review state
 * and optional decision time.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing state falls back to PENDING and a missing decision time falls back to
 * null.
 */
@Serializable
data class StoryCanvasReviewSpanDTO(
    val spanId: String,
    val startOffset: Int,
    val endOffset: Int,
    val changedAtEpochMillis: Long,
    val state: StoryCanvasRangeStateDTO = StoryCanvasRangeStateDTO.PENDING,
    val decisionAtEpochMillis: Long? = null,
)

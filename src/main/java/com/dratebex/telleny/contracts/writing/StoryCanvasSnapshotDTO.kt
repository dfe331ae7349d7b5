/*
 * Carries one chapter's canvas state through serialization: chapter and volume identity,
 * before/after content references with optional inline text, review spans, revision counters,
 * timestamps and approve/reject flags.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from input and decode to those defaults; the rest, such
 * as revision and canApprove, are required, so decoding fails without them.
 */
@Serializable
data class StoryCanvasSnapshotDTO(
    val storyId: String,
    val chapterId: String,
    val chapterNumber: Int,
    val chapterTitle: String,
    val volumeNumber: Int,
    val volumeTitle: String,
    val status: String,
    val proposalId: String? = null,
    val beforeContentRef: String,
    val afterContentRef: String,
    val beforeText: String? = null,
    val afterText: String? = null,
    val reviewSpans: List<StoryCanvasReviewSpanDTO> = emptyList(),
    val revision: Long,
    val canonicalRevision: Long = 0,
    val proposalBaseRevision: Long? = null,
    val createdAtEpochMillis: Long,
    val updatedAtEpochMillis: Long,
    val contentChecksumBefore: String? = null,
    val contentChecksumAfter: String? = null,
    val canApprove: Boolean,
    val canReject: Boolean
)

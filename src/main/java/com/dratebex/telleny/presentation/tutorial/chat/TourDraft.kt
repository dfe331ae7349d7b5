/*
 * The tour's chapter draft as a story canvas snapshot held in memory: a pending proposal whose
 * review spans are the draft's sentences, and the keep/reject decisions the learner makes on them.
 * Nothing here talks to the backend.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasRangeStateDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasReviewSpanDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO
import com.dratebex.telleny.presentation.tutorial.script.TourPremise

internal object TourDraft {

    /** A fresh proposal for the tour chapter with every sentence of [draft] pending review. */
    fun pending(
        draft: String,
        chapterTitle: String,
        volumeTitle: String,
        createdAt: Long,
    ): StoryCanvasSnapshotDTO = StoryCanvasSnapshotDTO(
        storyId = TourPremise.STORY_ID,
        chapterId = TourPremise.CHAPTER_ID,
        chapterNumber = 1,
        chapterTitle = chapterTitle,
        volumeNumber = 1,
        volumeTitle = volumeTitle,
        status = "PENDING",
        proposalId = TourPremise.PROPOSAL_ID,
        beforeContentRef = "${TourPremise.PROPOSAL_ID}:before",
        afterContentRef = "${TourPremise.PROPOSAL_ID}:after",
        beforeText = "",
        afterText = draft,
        reviewSpans = sentenceRanges(draft).mapIndexed { index, range ->
            StoryCanvasReviewSpanDTO(
                spanId = "${TourPremise.PROPOSAL_ID}-span-${index + 1}",
                startOffset = range.first,
                endOffset = range.last + 1,
                changedAtEpochMillis = createdAt,
            )
        },
        revision = 1,
        createdAtEpochMillis = createdAt,
        updatedAtEpochMillis = createdAt,
        canApprove = true,
        canReject = true,
    )

    /**
     * Keeps ([approve]) or rejects the pending spans that [targets] overlap, or every pending span
     * when [targets] is null. Spans already decided keep their decision.
     */
    fun decide(
        snapshot: StoryCanvasSnapshotDTO,
        targets: List<StoryCanvasDecisionTargetDTO>?,
        approve: Boolean,
        now: Long,
    ): StoryCanvasSnapshotDTO {
        val decided = if (approve) StoryCanvasRangeStateDTO.JUST_APPROVED else StoryCanvasRangeStateDTO.JUST_REJECTED
        val spans = snapshot.reviewSpans.map { span ->
            val hit = targets == null || targets.any { it.startOffset < span.endOffset && span.startOffset < it.endOffset }
            if (hit && span.state == StoryCanvasRangeStateDTO.PENDING) {
                span.copy(state = decided, decisionAtEpochMillis = now)
            } else {
                span
            }
        }
        val open = spans.any { it.state == StoryCanvasRangeStateDTO.PENDING }
        val settled = snapshot.copy(reviewSpans = spans)
        return settled.copy(
            status = when {
                open -> "PENDING"
                keptAnything(settled) -> "APPLIED"
                else -> "REJECTED"
            },
            revision = snapshot.revision + 1,
            updatedAtEpochMillis = now,
            canApprove = open,
            canReject = open,
        )
    }

    /** True once no span waits for a decision. */
    fun isSettled(snapshot: StoryCanvasSnapshotDTO): Boolean =
        snapshot.reviewSpans.none { it.state == StoryCanvasRangeStateDTO.PENDING }

    /** True when at least one span was kept. */
    fun keptAnything(snapshot: StoryCanvasSnapshotDTO): Boolean =
        snapshot.reviewSpans.any { it.state == StoryCanvasRangeStateDTO.JUST_APPROVED }

    // Each sentence runs up to and including its closing mark; the spaces between sentences belong
    // to no span. A text with no closing mark is one span.
    private fun sentenceRanges(text: String): List<IntRange> {
        val ranges = mutableListOf<IntRange>()
        var start = 0
        text.forEachIndexed { index, c ->
            if (c == '.' || c == '!' || c == '?') {
                while (start < index && text[start].isWhitespace()) start++
                ranges += start..index
                start = index + 1
            }
        }
        while (start < text.length && text[start].isWhitespace()) start++
        if (start < text.length) ranges += start until text.length
        return ranges
    }
}

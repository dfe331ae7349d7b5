/*
 * Holds the immutable state of a publication detail screen and derives display values from the
 * loaded response. The `detail` field feeds computed properties: series navigation, reading time,
 * rate and comment permissions, and a card whose rating summary is rebuilt from `panels`.
 * Sub-states for rating, comments and the composer sit alongside nullable dialog candidates and a
 * one-off notice. While `detail` is null, every derived value is null, empty or false.
 */
package com.dratebex.telleny.presentation.community.detail

import com.dratebex.telleny.contracts.publishing.PanelsSummaryDTO
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.contracts.publishing.PublicationPanelsDTO
import com.dratebex.telleny.contracts.publishing.RateBlockedReason
import com.dratebex.telleny.contracts.publishing.RatingSummaryDTO
import com.dratebex.telleny.contracts.publishing.SeriesVolumeDTO
import com.dratebex.telleny.contracts.user.AuthorSummaryDTO
import com.dratebex.telleny.domain.error_handler.DataError

data class PublicationDetailState(
    val publicationId: String? = null,
    val detail: PublicationDetailResponse? = null,
    val isLoading: Boolean = false,
    val error: DataError.Remote? = null,

    val panels: PublicationPanelsDTO = PublicationPanelsDTO(),
    val rating: MyRatingState = MyRatingState(),
    val comments: CommentThreadState = CommentThreadState(),
    val composer: CommentComposerState = CommentComposerState(),

    val report: ReportDraft? = null,
    val blockCandidate: AuthorSummaryDTO? = null,
    val deleteCandidate: PublicationCommentDTO? = null,

    val notice: DetailNotice? = null
) {
    val seriesVolumes: List<SeriesVolumeDTO>
        get() = detail?.seriesVolumes.orEmpty()

    val nextVolume: SeriesVolumeDTO?
        get() {
            // Returns null when there is no detail or the card has no volume number.
            val current = detail?.card?.volumeNumber ?: return null
            // Takes the first higher-numbered volume in list order: current 2 with volumes [1, 3,
            // 4] gives 3.
            return seriesVolumes.firstOrNull { it.volumeNumber > current }
        }

    // Falls back to the word count at 220 words per minute, rounded up.
    val estimatedReadingMinutes: Long?
        get() = detail?.let {
            // A non-null server estimate wins; otherwise 440 words gives 2 minutes and 450 gives 2
            // + 1 = 3.
            it.estimatedReadingMinutes ?: it.card.wordCount.let { words ->
                words / 220 + if (words % 220 == 0L) 0 else 1
            }
        }

    /**
     * False when detail or viewer is missing.
     */
    val canRate: Boolean get() = detail?.viewer?.canRate == true

    /** Card with the panel-derived rating aggregates merged in. */
    fun liveCard(): PublicationCardDTO? = detail?.card?.copy(
        panels = PanelsSummaryDTO(
            writers = RatingSummaryDTO(panels.writers.count, panels.writers.mean),
            readers = RatingSummaryDTO(panels.readers.count, panels.readers.mean)
        )
    )
    val canComment: Boolean get() {
        // Without a viewer, commenting is refused.
        val v = detail?.viewer ?: return false
        return v.canComment && !v.isBlocked
    }

    /** Why rating is disabled; the backend's reason takes precedence over local flags. */
    val rateDisabledReason: RateDisabledReason?
        get() {
            val viewer = detail?.viewer ?: return null
            // A reason exists only when rating is not allowed, mirroring `canRate`.
            if (viewer.canRate) return null

            return when {
                viewer.rateBlockedReason == RateBlockedReason.OWN_WORK -> RateDisabledReason.OWN_WORK
                viewer.rateBlockedReason == RateBlockedReason.BLOCKED -> RateDisabledReason.BLOCKED
                // Any other backend reason maps to NOT_ELIGIBLE before local flags are consulted.
                viewer.rateBlockedReason != null -> RateDisabledReason.NOT_ELIGIBLE

                // Reached only without a backend reason; authorship is checked before the blocked
                // flag.
                viewer.isAuthor -> RateDisabledReason.OWN_WORK
                viewer.isBlocked -> RateDisabledReason.BLOCKED
                else -> RateDisabledReason.NOT_ELIGIBLE
            }
        }
}

package com.dratebex.telleny.contracts.publishing

import com.dratebex.telleny.contracts.user.AuthorSummaryDTO
import kotlinx.serialization.Serializable

/** Compact summary row for a published volume. */
@Serializable
public data class PublicationCardDTO(
    val id: String,
    val title: String,
    val volumeNumber: Int,
    val storyTitle: String,
    val synopsisExcerpt: String,
    /** Language tag of the volume. */
    val language: String,
    val genreCodes: List<GenreCode>,
    val author: AuthorSummaryDTO,
    val publishedAt: String?,
    val wordCount: Long,
    val chapterCount: Int,
    /** Panel summary; an empty summary when absent. */
    val panels: PanelsSummaryDTO = PanelsSummaryDTO(),
    /** Volume-level comment count; 0 when absent. */
    val commentCount: Long = 0L,
    /** Optional short hook text, separate from [synopsisExcerpt]. */
    val hook: String? = null,
    /** Completion status of the volume; null when unset. */
    val completionStatus: VolumeCompletionStatus? = null,
    /** Explicit cover choice; null when unset. */
    val cover: VolumeCoverDTO? = null,
    /** Maturity rating for the volume; null while unset. */
    val maturity: ContentMaturity? = null,
    /** Content warnings; empty when none. */
    val contentWarnings: List<ContentWarning> = emptyList(),
)

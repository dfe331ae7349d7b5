/*
 * Serializable payload for one publication's detail view: its card, synopsis, chapter manifests,
 * and optional metrics and content flags.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * Only card, synopsis and chapters are required when decoding; missing fields take their defaults,
 * such as zero counts or empty lists.
 */
@Serializable
data class PublicationDetailResponse(
    val card: PublicationCardDTO,
    val synopsis: String,
    val chapters: List<ChapterManifestDTO>,
    val panels: PublicationPanelsDTO = PublicationPanelsDTO(),
    val viewer: PublicationViewerDTO = PublicationViewerDTO(),
    val estimatedReadingMinutes: Long? = null,
    val maturity: ContentMaturity? = null,
    val contentWarnings: List<ContentWarning> = emptyList(),
    val updatedAt: String? = null,
    val readCount: Long = 0,
    val completionCount: Long = 0,
    val seriesVolumes: List<SeriesVolumeDTO> = emptyList(),
)

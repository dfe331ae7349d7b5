/*
 * Serializable record of one story volume, identified by volumeId and ordered by volumeNumber.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input.
 */
@Serializable
data class StoryVolumeDTO(
    val volumeId: String,
    val volumeNumber: Int,
    val title: String? = null,
    val summary: String? = null,
    val presentation: VolumePresentationDTO = VolumePresentationDTO()
)

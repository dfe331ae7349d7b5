package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/** One volume of a series. */
@Serializable
data class SeriesVolumeDTO(
    val publicationId: String,
    val volumeNumber: Int,
    val title: String,
    val cover: VolumeCoverDTO? = null,
)

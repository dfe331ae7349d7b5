package com.dratebex.telleny.contracts.writing

import com.dratebex.telleny.contracts.publishing.ContentMaturity
import com.dratebex.telleny.contracts.publishing.ContentWarning
import com.dratebex.telleny.contracts.publishing.VolumeCompletionStatus
import com.dratebex.telleny.contracts.publishing.VolumeCoverDTO
import kotlinx.serialization.Serializable

/**
 * Wire shape for the presentation metadata of a volume.
 *
 * Every field is optional: unset fields are `null`, and [contentWarnings] is empty when
 * none are given.
 */
@Serializable
data class VolumePresentationDTO(
    val hook: String? = null,
    val completionStatus: VolumeCompletionStatus? = null,
    val maturity: ContentMaturity? = null,
    val contentWarnings: List<ContentWarning> = emptyList(),
    val cover: VolumeCoverDTO? = null,
)

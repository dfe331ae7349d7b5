/*
 * Immutable state holding a volume presentation together with its optional story and volume ids, a
 * saving flag and any remote error.
 */
package com.dratebex.telleny.presentation.community.publish

import com.dratebex.telleny.contracts.writing.VolumePresentationDTO
import com.dratebex.telleny.domain.error_handler.DataError

data class VolumePresentationState(
    val storyId: String? = null,
    val volumeId: String? = null,
    val presentation: VolumePresentationDTO = VolumePresentationDTO(),
    val saving: Boolean = false,
    val error: DataError.Remote? = null,
)

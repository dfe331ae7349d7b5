/*
 * Carries a decision on a story canvas proposal as serializable request data.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

/**
 * When decoding, only decision must be present; missing fields take their defaults of PARTIAL
 * mode, an empty target list, or null.
 */
@Serializable
data class StoryCanvasDecisionRequest(
    val expectedRevision: Long? = null,
    val proposalId: String? = null,
    val decision: StoryCanvasDecisionTypeDTO,
    val mode: StoryCanvasDecisionModeDTO = StoryCanvasDecisionModeDTO.PARTIAL,
    val targets: List<StoryCanvasDecisionTargetDTO> = emptyList(),
    val reason: String? = null,
    val runId: String? = null
)

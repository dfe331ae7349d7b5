/*
 * Serializable reply echoing the decided subject with its story id and decision.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryProposalDecisionResponseDTO(
    val storyId: String,
    val subjectKind: StateSubjectKind,
    val subjectId: String,
    val decision: String,
    val report: WorldDeletionReportDTO? = null,
)

/*
 * Serializable request naming one subject, by kind and id, for a decision.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryProposalDecisionRequestDTO(
    val subjectKind: StateSubjectKind,
    val subjectId: String,
)

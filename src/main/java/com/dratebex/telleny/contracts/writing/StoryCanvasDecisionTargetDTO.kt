/*
 * Serializable holder for a start and an end integer offset, with no range checks.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
data class StoryCanvasDecisionTargetDTO(
    val startOffset: Int,
    val endOffset: Int
)

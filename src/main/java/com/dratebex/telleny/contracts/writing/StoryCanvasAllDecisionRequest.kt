/*
 * Serializable decision payload whose four fields may each be omitted from input, since all
 * default to null.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
data class StoryCanvasAllDecisionRequest(
    val expectedRevision: Long? = null,
    val proposalId: String? = null,
    val reason: String? = null,
    val runId: String? = null
)

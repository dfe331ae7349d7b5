/*
 * Serializable request whose two fields become null when left out of the input.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
data class StoryCanvasDiscardRequest(
    val expectedRevision: Long? = null,
    val runId: String? = null
)

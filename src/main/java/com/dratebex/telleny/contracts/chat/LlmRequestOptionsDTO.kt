/*
 * Serializable per-request LLM options; reasoning effort is optional and defaults to null.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
data class LlmRequestOptionsDTO(
    val reasoningEffort: ReasoningEffortDTO? = null,
)

/*
 * Serializable choice of LLM provider; omitting the model id leaves it null.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
data class LlmProviderSelectionDTO(
    val provider: LlmProviderIdDTO,
    val modelId: String? = null,
)

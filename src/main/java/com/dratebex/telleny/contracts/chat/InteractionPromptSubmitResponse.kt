/*
 * Serializable response pairing a newly created AI run with the prompt that was submitted.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
data class InteractionPromptSubmitResponse(
    val run: AiRunCreatedResponse,
    val prompt: InteractionPromptDTO,
)

/*
 * Serializable request holding prompt answers with a context mode, expected revision and client
 * request id.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be left out of decoded input; the others are required.
 */
@Serializable
data class InteractionPromptSubmitRequest(
    val mode: ChatContextMode,
    val expectedRevision: Int,
    val answers: List<InteractionQuestionAnswerDTO> = emptyList(),
    val clientRequestId: String,
    val aiConfig: AiExecutionConfigDTO? = null,
    val displayContent: String? = null,
)

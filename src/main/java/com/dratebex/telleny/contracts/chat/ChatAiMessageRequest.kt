/*
 * Serializable payload for a chat message sent to the AI, with optional attachments, context
 * references, decision context and execution settings.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Only content and clientRequestId have no defaults, so input without them fails to decode;
 * omitted stream means true.
 */
@Serializable
data class ChatAiMessageRequest(
    val content: String,
    val attachments: List<ChatAttachmentDTO> = emptyList(),
    val contextRefs: List<ChatContextRefDTO> = emptyList(),
    val fromDecisionPrompt: Boolean = false,
    val decisionContext: AiDecisionContextRequest? = null,
    val aiConfig: AiExecutionConfigDTO? = null,
    val clientRequestId: String,
    val stream: Boolean = true
)

package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * `attachments` / `contextRefs` 기본은 빈 리스트(absent=[] 와 동일 취급).
 */
@Serializable
data class StoryAiMessageRequest(
    val content: String,
    val attachments: List<ChatAttachmentDTO> = emptyList(),
    val contextRefs: List<ChatContextRefDTO> = emptyList(),
    val fromDecisionPrompt: Boolean = false,
    val decisionContext: AiDecisionContextRequest? = null,
    val aiConfig: AiExecutionConfigDTO? = null,
    val clientRequestId: String,
    val stream: Boolean = true,
)

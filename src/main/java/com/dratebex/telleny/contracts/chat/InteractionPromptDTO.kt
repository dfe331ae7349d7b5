/*
 * Serializable snapshot of a chat's interaction prompt, holding questions, plan items, status and
 * revision, with timestamps as strings.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take their defaults, such as PENDING status and revision 1.
 */
@Serializable
data class InteractionPromptDTO(
    val chatId: String,
    val mode: ChatContextMode,
    val runId: String? = null,
    val promptId: String,
    val questions: List<InteractionQuestionDTO> = emptyList(),
    val status: InteractionPromptStatusDTO = InteractionPromptStatusDTO.PENDING,
    val revision: Int = 1,
    val expiresAt: String? = null,
    val createdAt: String,
    val updatedAt: String,

    val kind: String? = null,
    val planItems: List<InteractionPlanItemDTO> = emptyList(),
)

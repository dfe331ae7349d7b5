/*
 * Serializable request holding a prompt id with answers, kind and plan items.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Only promptId is required; absent fields decode as empty lists or null.
 */
@Serializable
data class AiDecisionContextRequest(
    val promptId: String,
    val answers: List<AiDecisionAnswerDTO> = emptyList(),
    val kind: String? = null,
    val planItems: List<InteractionPlanItemDTO> = emptyList(),
)

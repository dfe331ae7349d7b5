package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Holds one AI run's state as plain values. Timestamps stay strings, so nothing here parses or
 * checks them. Fields that default to null may be missing from decoded input. With the default
 * kotlinx.serialization Json settings, those fields are left out when encoding if they are still
 * null, so readers must treat them as optional.
 */
@Serializable
data class AiRunCreatedResponse(
    val runId: String,
    val chatId: String,
    val status: AiRunStatusDTO,
    val mode: ChatContextMode,
    val createdAt: String,
    val updatedAt: String,
    val storyId: String? = null,
    val finalContent: String? = null,
    val errorMessage: String? = null,
    val cancelReason: String? = null,
    val cancelRequestedAt: String? = null,
    val cancelledAt: String? = null,
    val executionOwnerId: String? = null,
    val leaseExpiresAt: String? = null,
    val lastHeartbeatAt: String? = null,
    val executionAttempt: Int? = null,
    val recoveredAt: String? = null,
    val queuedAt: String? = null,
    val startedAt: String? = null,
    val queuePosition: Int? = null,
    val decisionContext: AiDecisionContextRequest? = null
)

/*
 * Holds one AI run's status as a serializable record: its chat, mode, request content and
 * lifecycle details such as lease, heartbeat, queue and timing, with timestamps carried as
 * strings.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from decoded input, but a missing runId, chatId, status,
 * mode, requestedBy, content, stream, createdAt or updatedAt makes decoding fail.
 */
@Serializable
data class AiRunStatusResponse(
    val runId: String,
    val chatId: String,
    val status: AiRunStatusDTO,
    val mode: ChatContextMode,
    val requestedBy: String,
    val content: String,
    val clientRequestId: String? = null,
    val decisionContext: AiDecisionContextRequest? = null,
    val stream: Boolean,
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
    val createdAt: String,
    val updatedAt: String,
    val completedAt: String? = null,
    val taskDurationMillis: Long? = null
)

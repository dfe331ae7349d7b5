/*
 * Holds context-window budget figures for serialization; percent remaining and three string labels
 * are required.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so a payload may omit them.
 */
@Serializable
data class AiContextBudgetTelemetryDTO(
    val remainingPercent: Int,
    val usedPercent: Double? = null,
    val remainingTokens: Int? = null,
    val maxTokens: Int? = null,
    val riskZone: String,
    val budgetAuthority: String,
    val budgetStage: String,
    val tokenUsageKnown: Boolean? = null,
    val lifecycleStage: String? = null
)

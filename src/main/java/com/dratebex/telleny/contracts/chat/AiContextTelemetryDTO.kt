/*
 * Holds a snapshot of token-budget and compaction state as one serializable value with no logic of
 * its own, so producers and consumers share the shape only.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a sender can fill only what it knows. Under
 * kotlinx.serialization defaults, missing keys decode to null and null defaults are left out when
 * encoding. Zone, stage and status fields are plain strings, so no allowed values are enforced
 * here.
 */
@Serializable
data class AiContextTelemetryDTO(
    val remainingPercent: Int? = null,
    val usedPercent: Double? = null,
    val remainingTokens: Int? = null,
    val maxTokens: Int? = null,
    val riskZone: String? = null,
    val budgetAuthority: String? = null,
    val budgetStage: String? = null,
    val compactionCount: Int? = null,
    val tokenUsageKnown: Boolean? = null,
    val lifecycleStage: String? = null,
    val compactionStatus: String? = null,
    val compactionMode: String? = null,
    val compactionJobId: String? = null,
    val compactionSourceVersion: Long? = null,
    val compactionArtifactId: String? = null,
    val compactionApplied: Boolean? = null,
    val compactionError: String? = null,
    val compactionApplyTarget: String? = null,
    val compactionVisibility: String? = null,
    val compactionAttemptCount: Int? = null,
    val compactionConsecutiveFailureCount: Int? = null,
    val compactionLastFallbackMode: String? = null,
    val compactionPrepassSnipFreedTokens: Int? = null,
    val compactionPrepassMicrocompactFreedTokens: Int? = null,
    val compactionHintConfidence: Double? = null,
    val compactionHintConflictCount: Int? = null,
    val compactionDecisionReasonCode: String? = null,
    val compactionBlockingRiskState: String? = null,
)

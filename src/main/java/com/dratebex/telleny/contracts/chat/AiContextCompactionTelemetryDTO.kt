/*
 * Holds one telemetry record describing an AI chat context compaction, with only the status
 * required and every other detail left null when not reported.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires compactionStatus when decoding and fills any missing field
 * with null; with the default Json settings, fields still at their null default are left out when
 * encoding.
 */
@Serializable
data class AiContextCompactionTelemetryDTO(
    val compactionStatus: String,
    val compactionMode: String? = null,
    val compactionJobId: String? = null,
    val compactionSourceVersion: Long? = null,
    val compactionArtifactId: String? = null,
    val compactionApplied: Boolean? = null,
    val compactionError: String? = null,
    val compactionApplyTarget: String? = null,
    val compactionVisibility: String? = null,
    val compactionCount: Int? = null,
    val lifecycleStage: String? = null,
    val compactionAttemptCount: Int? = null,
    val compactionConsecutiveFailureCount: Int? = null,
    val compactionLastFallbackMode: String? = null,
    val compactionPrepassSnipFreedTokens: Int? = null,
    val compactionPrepassMicrocompactFreedTokens: Int? = null,
    val compactionHintConfidence: Double? = null,
    val compactionHintConflictCount: Int? = null,
    val compactionDecisionReasonCode: String? = null,
    val compactionBlockingRiskState: String? = null
)

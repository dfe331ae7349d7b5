/*
 * Decides whether compaction telemetry should reload the chat timeline. If it should, it returns a
 * key for that applied compaction, and both overloads follow the same rules. Payloads about the
 * same compaction, chat and mode give the same string.
 */
package com.dratebex.telleny.presentation.dashboard.chat.util

import com.dratebex.telleny.contracts.chat.AiContextCompactionTelemetryDTO
import com.dratebex.telleny.contracts.chat.AiContextTelemetryDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode

/**
 * Builds a deterministic signature for a terminal compaction telemetry payload that indicates
 * a newly applied compacted context. Returns null when no visible timeline reload is needed.
 */
fun compactionAppliedReloadSignature(
    chatId: String,
    mode: ChatContextMode,
    compaction: AiContextCompactionTelemetryDTO,
): String? {
    // Status is trimmed and upper-cased before the check, so " succeeded" still matches.
    val status = compaction.compactionStatus.trim().uppercase()
    if (status != "SUCCEEDED") return null
    // A null `compactionApplied` counts as not applied.
    if (compaction.compactionApplied != true) return null

    // Identity falls back from artifact id, to job id, to source version, to count. Blank ids are
    // skipped, so an artifact id of "  " with job id "j1" yields "j1". If every field is absent,
    // the identity is "applied", so all such compactions in one chat and mode share one signature.
    val identity = compaction.compactionArtifactId?.trim().takeUnless { it.isNullOrEmpty() }
        ?: compaction.compactionJobId?.trim().takeUnless { it.isNullOrEmpty() }
        ?: compaction.compactionSourceVersion?.toString()
        ?: compaction.compactionCount?.toString()
        ?: "applied"

    // For example, chat "c1" with job id "j1" gives "c1|<mode name>|j1".
    return "$chatId|${mode.name}|$identity"
}

/**
 * Overload taking chat-level telemetry; returns null when it carries no compaction status.
 */
fun compactionAppliedReloadSignature(
    chatId: String,
    mode: ChatContextMode,
    telemetry: AiContextTelemetryDTO,
): String? {
    // Here a null status returns null, unlike the overload above, whose status is never null.
    val status = telemetry.compactionStatus?.trim()?.uppercase() ?: return null
    if (status != "SUCCEEDED") return null
    if (telemetry.compactionApplied != true) return null

    val identity = telemetry.compactionArtifactId?.trim().takeUnless { it.isNullOrEmpty() }
        ?: telemetry.compactionJobId?.trim().takeUnless { it.isNullOrEmpty() }
        ?: telemetry.compactionSourceVersion?.toString()
        ?: telemetry.compactionCount?.toString()
        ?: "applied"

    return "$chatId|${mode.name}|$identity"
}

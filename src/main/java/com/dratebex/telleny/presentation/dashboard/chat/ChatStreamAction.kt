/*
 * Models each event of a streaming chat reply as one case of a closed set of immutable values,
 * from text, reasoning and tool updates through telemetry and payload events to the final
 * outcomes. Being sealed, a `when` over it can be exhaustive without an else branch.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.AiContextBudgetTelemetryDTO
import com.dratebex.telleny.contracts.chat.AiContextCompactionTelemetryDTO
import com.dratebex.telleny.contracts.chat.ChatToolOperationDTO
import com.dratebex.telleny.contracts.chat.sse.AiToolCallPhase
import com.dratebex.telleny.contracts.chat.sse.AiTranscriptCommittedEventDTO
import com.dratebex.telleny.contracts.chat.sse.InteractionPromptLifecycleEventDTO
import com.dratebex.telleny.contracts.chat.sse.StoryCanvasUpdatedEventDTO

sealed interface ChatStreamAction {
    data class UpdateStreamingText(val text: String) : ChatStreamAction

    data class UpdateReasoning(
        val runId: String,
        val delta: String,
        val isComplete: Boolean
    ) : ChatStreamAction

    /**
     * Operation, toolCallId and detail are nullable, so a tool event may carry only a name and
     * phase.
     */
    data class AppendTool(
        val runId: String,
        val toolName: String,
        val phase: AiToolCallPhase,
        val operation: ChatToolOperationDTO?,
        val toolCallId: String?,
        val detail: String?
    ) : ChatStreamAction

    data class UpdateContextBudget(
        val budget: AiContextBudgetTelemetryDTO
    ) : ChatStreamAction

    data class UpdateContextCompaction(
        val compaction: AiContextCompactionTelemetryDTO
    ) : ChatStreamAction

    data class CanvasUpdated(
        val payload: StoryCanvasUpdatedEventDTO
    ) : ChatStreamAction

    data class InteractionPromptLifecycle(
        val payload: InteractionPromptLifecycleEventDTO
    ) : ChatStreamAction

    data class TranscriptCommitted(
        val payload: AiTranscriptCommittedEventDTO
    ) : ChatStreamAction

    /**
     * Of the outcome cases, only Failed has no text, carrying an error message instead.
     */
    data class Complete(
        val finalText: String,
        val taskDurationMillis: Long?
    ) : ChatStreamAction

    data class Failed(
        val errorMessage: String,
        val errorCode: String?,
        val errorDetails: String?
    ) : ChatStreamAction

    /**
     * Cancelled and Paused have identical fields, so only the case type tells them apart.
     */
    data class Cancelled(
        val partialText: String,
        val reason: String?
    ) : ChatStreamAction

    data class Paused(
        val partialText: String,
        val reason: String?
    ) : ChatStreamAction

    /**
     * As a data object, Ignore has one instance and a readable toString.
     */
    data object Ignore : ChatStreamAction
}

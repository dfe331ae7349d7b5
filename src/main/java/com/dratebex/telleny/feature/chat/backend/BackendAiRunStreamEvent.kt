/*
 * Models every event that a consumer of an AI run stream can receive as one sealed type. Each
 * payload variant wraps one contract event DTO together with an optional sequence number.
 * Connected, Reconnecting, Interrupted and Heartbeat carry no payload and always report a null
 * seq. Because the hierarchy is sealed, a when over it can be exhaustive, so adding a variant
 * forces every such when to handle it.
 */
package com.dratebex.telleny.feature.chat.backend

import com.dratebex.telleny.contracts.chat.sse.AiContextBudgetUpdatedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiContextCompactionUpdatedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiReasoningCompleteEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiReasoningDeltaEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiRunCancelledEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiRunCompletedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiRunFailedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiRunPausedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiRunQueuedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiRunStartedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiTokenDeltaEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiToolCallEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiTranscriptCommittedEventDTO
import com.dratebex.telleny.contracts.chat.sse.InteractionPromptLifecycleEventDTO
import com.dratebex.telleny.contracts.chat.sse.StoryCanvasUpdatedEventDTO

/**
 * This is nullable because not every event has a position in the sequence: the connection-state
 * variants and Heartbeat always return null here.
 */
sealed interface BackendAiRunStreamEvent {
    val seq: Long?

    data object Connected : BackendAiRunStreamEvent {
        override val seq: Long? = null
    }

    /**
     * Holds the retry attempt, its delay in milliseconds and the last seen sequence number, which
     * is kept in its own nullable field so that seq stays null for this variant.
     */
    data class Reconnecting(
        val attempt: Int,
        val delayMillis: Long,
        val lastSeenSeq: Long?,
    ) : BackendAiRunStreamEvent {
        override val seq: Long? = null
    }

    /**
     * Like Reconnecting, this records attempt and lastSeenSeq in its own fields, adds a free-form
     * reason, and reports a null seq.
     */
    data class Interrupted(
        val reason: String,
        val attempt: Int,
        val lastSeenSeq: Long?,
    ) : BackendAiRunStreamEvent {
        override val seq: Long? = null
    }

    /**
     * Payload variants default seq to null, so a caller that omits it, as in Started(payload),
     * gets an event whose seq is null.
     */
    data class Started(
        val payload: AiRunStartedEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class Queued(
        val payload: AiRunQueuedEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class TokenDelta(
        val payload: AiTokenDeltaEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class ReasoningDelta(
        val payload: AiReasoningDeltaEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class ReasoningComplete(
        val payload: AiReasoningCompleteEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class ToolCall(
        val payload: AiToolCallEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class ContextBudgetUpdated(
        val payload: AiContextBudgetUpdatedEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class ContextCompactionUpdated(
        val payload: AiContextCompactionUpdatedEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class StoryCanvasUpdated(
        val payload: StoryCanvasUpdatedEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class InteractionPromptLifecycle(
        val payload: InteractionPromptLifecycleEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class TranscriptCommitted(
        val payload: AiTranscriptCommittedEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class Completed(
        val payload: AiRunCompletedEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class Failed(
        val payload: AiRunFailedEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class Cancelled(
        val payload: AiRunCancelledEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    data class Paused(
        val payload: AiRunPausedEventDTO,
        override val seq: Long? = null,
    ) : BackendAiRunStreamEvent

    /**
     * Heartbeat carries neither a payload nor a sequence number, so its seq is always null.
     */
    data object Heartbeat : BackendAiRunStreamEvent {
        override val seq: Long? = null
    }
}

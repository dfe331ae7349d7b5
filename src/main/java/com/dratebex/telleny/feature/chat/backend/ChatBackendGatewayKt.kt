/*
 * Turns server-sent-event frames from an AI run stream into BackendAiRunStreamEvent values, and
 * turns API error envelopes into AiRunError values. A frame is first checked for the heartbeat
 * event name. It is then decoded as an AiRunSseEnvelope, whose type picks the payload DTO and
 * whose seq becomes the event sequence. If the data is not an envelope, the SSE event name alone
 * picks the DTO and the bare data is decoded with no sequence. The error mapper is separate and
 * stateless, and every parser uses the caller's Json instance, so that configuration decides how
 * strict decoding is.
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
import com.dratebex.telleny.contracts.chat.sse.AiRunSseEnvelope
import com.dratebex.telleny.contracts.chat.sse.AiRunSseEventType
import com.dratebex.telleny.contracts.chat.sse.AiRunStartedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiTokenDeltaEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiToolCallEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiTranscriptCommittedEventDTO
import com.dratebex.telleny.contracts.chat.sse.InteractionPromptLifecycleEventDTO
import com.dratebex.telleny.contracts.chat.sse.StoryCanvasUpdatedEventDTO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Returns null only from the fallback path, when the frame is neither an envelope nor a recognised
 * bare payload. In the envelope path, a payload that does not fit the DTO named by its type makes
 * decodeFromJsonElement throw instead of returning null, so callers see an exception in that case.
 */
fun parseBackendAiRunSseEvent(
    json: Json,
    eventName: String,
    data: String,
): BackendAiRunStreamEvent? {
    // Checked before any decoding, so a heartbeat frame is accepted whatever its data, even empty
    // or non-JSON text. The comparison is exact and case-sensitive.
    if (eventName == "heartbeat") return BackendAiRunStreamEvent.Heartbeat
    // runCatching turns any decoding exception into null, and that null is what sends plain
    // payloads to the name-based fallback below. Only this envelope decode is guarded; the payload
    // decodes in the branches further down are not.
    val envelope = runCatching { json.decodeFromString<AiRunSseEnvelope>(data) }.getOrNull()
    if (envelope == null) {
        // No envelope: decode the bare payload by the SSE event name.
        return parseRawBackendAiRunPayloadByEventName(
            json = json,
            eventName = eventName,
            data = data,
        )
    }
    // The when is an expression over an enum with no else branch, so it must stay exhaustive: a
    // new AiRunSseEventType constant will not compile until it gets a branch here. From this point
    // only the envelope type matters and eventName is not consulted.
    return when (envelope.type) {
        AiRunSseEventType.AI_RUN_QUEUED -> {
            BackendAiRunStreamEvent.Queued(
                json.decodeFromJsonElement<AiRunQueuedEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_RUN_STARTED -> {
            BackendAiRunStreamEvent.Started(
                json.decodeFromJsonElement<AiRunStartedEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_TOKEN_DELTA -> {
            BackendAiRunStreamEvent.TokenDelta(
                json.decodeFromJsonElement<AiTokenDeltaEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_REASONING_DELTA -> {
            BackendAiRunStreamEvent.ReasoningDelta(
                json.decodeFromJsonElement<AiReasoningDeltaEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_REASONING_COMPLETE -> {
            BackendAiRunStreamEvent.ReasoningComplete(
                json.decodeFromJsonElement<AiReasoningCompleteEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        // Three tool-call types collapse into one ToolCall event built from the payload alone, so
        // the envelope type that told them apart is not passed on.
        AiRunSseEventType.AI_TOOL_CALL_STARTED,
        AiRunSseEventType.AI_TOOL_CALL_COMPLETED,
        AiRunSseEventType.AI_TOOL_CALL_FAILED -> {
            BackendAiRunStreamEvent.ToolCall(
                json.decodeFromJsonElement<AiToolCallEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_CONTEXT_BUDGET_UPDATED -> {
            BackendAiRunStreamEvent.ContextBudgetUpdated(
                json.decodeFromJsonElement<AiContextBudgetUpdatedEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_CONTEXT_COMPACTION_UPDATED -> {
            BackendAiRunStreamEvent.ContextCompactionUpdated(
                json.decodeFromJsonElement<AiContextCompactionUpdatedEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.STORY_CANVAS_UPDATED -> {
            BackendAiRunStreamEvent.StoryCanvasUpdated(
                json.decodeFromJsonElement<StoryCanvasUpdatedEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        // All five prompt lifecycle types likewise produce InteractionPromptLifecycle from the
        // same DTO, and the envelope type is dropped.
        AiRunSseEventType.INTERACTION_PROMPT_PENDING,
        AiRunSseEventType.INTERACTION_PROMPT_SUBMITTED,
        AiRunSseEventType.INTERACTION_PROMPT_EXPIRED,
        AiRunSseEventType.INTERACTION_PROMPT_SUPERSEDED,
        AiRunSseEventType.INTERACTION_PROMPT_REJECTED,
        -> {
            BackendAiRunStreamEvent.InteractionPromptLifecycle(
                json.decodeFromJsonElement<InteractionPromptLifecycleEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_TRANSCRIPT_COMMITTED -> {
            BackendAiRunStreamEvent.TranscriptCommitted(
                json.decodeFromJsonElement<AiTranscriptCommittedEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_RUN_COMPLETED -> {
            BackendAiRunStreamEvent.Completed(
                json.decodeFromJsonElement<AiRunCompletedEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_RUN_FAILED -> {
            BackendAiRunStreamEvent.Failed(
                json.decodeFromJsonElement<AiRunFailedEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_RUN_CANCELLED -> {
            BackendAiRunStreamEvent.Cancelled(
                json.decodeFromJsonElement<AiRunCancelledEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        AiRunSseEventType.AI_RUN_PAUSED -> {
            BackendAiRunStreamEvent.Paused(
                json.decodeFromJsonElement<AiRunPausedEventDTO>(envelope.payload),
                seq = envelope.seq,
            )
        }
        // An envelope typed HEARTBEAT also yields Heartbeat, and its payload is never decoded. For
        // example, eventName "message" carrying such an envelope still returns Heartbeat.
        AiRunSseEventType.HEARTBEAT -> BackendAiRunStreamEvent.Heartbeat
    }
}

/**
 * Fallback for frames whose data is a bare payload rather than an envelope. The snake_case event
 * name picks the DTO, and the whole data string is decoded as that DTO. No sequence argument is
 * given, so these events hold whatever default the constructors declare. Each branch wraps its
 * decode in runCatching, so a mismatched payload yields null, just as an unknown name does. For
 * example, "ai_run_started" with data that fails to decode as AiRunStartedEventDTO returns null
 * rather than throwing. A "heartbeat" name reaching here also returns null, because only the
 * caller checks for it.
 */
fun parseRawBackendAiRunPayloadByEventName(
    json: Json,
    eventName: String,
    data: String,
): BackendAiRunStreamEvent? {
    // eventName must match exactly. These names mirror the enum constants in lower case, but
    // nothing here ties the two lists together, so a type added to one must be added to the other
    // by hand.
    return when (eventName) {
        "ai_run_queued" -> {
            runCatching {
                BackendAiRunStreamEvent.Queued(
                    json.decodeFromString<AiRunQueuedEventDTO>(data),
                )
            }.getOrNull()
        }
        "ai_run_started" -> {
            runCatching {
                BackendAiRunStreamEvent.Started(json.decodeFromString<AiRunStartedEventDTO>(data))
            }.getOrNull()
        }
        "ai_token_delta" -> {
            runCatching {
                BackendAiRunStreamEvent.TokenDelta(json.decodeFromString<AiTokenDeltaEventDTO>(data))
            }.getOrNull()
        }
        "ai_reasoning_delta" -> {
            runCatching {
                BackendAiRunStreamEvent.ReasoningDelta(
                    json.decodeFromString<AiReasoningDeltaEventDTO>(data),
                )
            }.getOrNull()
        }
        "ai_reasoning_complete" -> {
            runCatching {
                BackendAiRunStreamEvent.ReasoningComplete(
                    json.decodeFromString<AiReasoningCompleteEventDTO>(data),
                )
            }.getOrNull()
        }
        "ai_tool_call_started",
        "ai_tool_call_completed",
        "ai_tool_call_failed",
        -> {
            // The three tool-call names share one branch, as in the envelope path, and the name is
            // not kept in the result.
            runCatching {
                BackendAiRunStreamEvent.ToolCall(json.decodeFromString<AiToolCallEventDTO>(data))
            }.getOrNull()
        }
        "ai_context_budget_updated" -> {
            runCatching {
                BackendAiRunStreamEvent.ContextBudgetUpdated(
                    json.decodeFromString<AiContextBudgetUpdatedEventDTO>(data),
                )
            }.getOrNull()
        }
        "ai_context_compaction_updated" -> {
            runCatching {
                BackendAiRunStreamEvent.ContextCompactionUpdated(
                    json.decodeFromString<AiContextCompactionUpdatedEventDTO>(data),
                )
            }.getOrNull()
        }
        "story_canvas_updated" -> {
            runCatching {
                BackendAiRunStreamEvent.StoryCanvasUpdated(
                    json.decodeFromString<StoryCanvasUpdatedEventDTO>(data),
                )
            }.getOrNull()
        }
        "interaction_prompt_pending",
        "interaction_prompt_submitted",
        "interaction_prompt_expired",
        "interaction_prompt_superseded",
        "interaction_prompt_rejected",
        -> {
            // Five prompt lifecycle names share one branch and produce the same event kind, again
            // without the name.
            runCatching {
                BackendAiRunStreamEvent.InteractionPromptLifecycle(
                    json.decodeFromString<InteractionPromptLifecycleEventDTO>(data),
                )
            }.getOrNull()
        }
        "ai_transcript_committed" -> {
            runCatching {
                BackendAiRunStreamEvent.TranscriptCommitted(
                    json.decodeFromString<AiTranscriptCommittedEventDTO>(data),
                )
            }.getOrNull()
        }
        "ai_run_completed" -> {
            runCatching {
                BackendAiRunStreamEvent.Completed(json.decodeFromString<AiRunCompletedEventDTO>(data))
            }.getOrNull()
        }
        "ai_run_failed" -> {
            runCatching {
                BackendAiRunStreamEvent.Failed(json.decodeFromString<AiRunFailedEventDTO>(data))
            }.getOrNull()
        }
        "ai_run_cancelled" -> {
            runCatching {
                BackendAiRunStreamEvent.Cancelled(json.decodeFromString<AiRunCancelledEventDTO>(data))
            }.getOrNull()
        }
        "ai_run_paused" -> {
            runCatching {
                BackendAiRunStreamEvent.Paused(json.decodeFromString<AiRunPausedEventDTO>(data))
            }.getOrNull()
        }
        else -> null
    }
}

/**
 * Maps an error code and its details string to an AiRunError. An unrecognised code, including a
 * null one, returns null. A recognised code whose details are not understood returns Unknown,
 * which keeps the code, details and message. Several provider and model errors carry details
 * through as entitlementDecision. The subscription branches below instead use details to pick the
 * case and then drop it.
 */
fun mapApiErrorEnvelopeToAiRunError(
    code: String?,
    details: String?,
    message: String?,
): AiRunError? {
    // Matching is exact string equality, so a known code in different letter case falls to else
    // and returns null.
    return when (code) {
        "UNAUTHORIZED" -> AiRunError.Unauthorized(backendMessage = message)
        "FORBIDDEN" -> AiRunError.Forbidden(backendMessage = message)
        "AI_PROVIDER_NOT_CONFIGURED" -> AiRunError.ProviderNotConfigured(backendDetails = details, backendMessage = message)
        "INTERACTION_PROMPT_CONFLICT" -> AiRunError.PromptConflict(backendMessage = message)
        "INTERACTION_PROMPT_INVALID" -> AiRunError.PromptInvalid(backendMessage = message)
        "INTERACTION_PROMPT_NOT_FOUND" -> AiRunError.PromptNotFound(backendMessage = message)
        "AI_PROVIDER_UNSUPPORTED" -> AiRunError.ProviderUnsupported(backendDetails = details, backendMessage = message)
        "AI_MODEL_UNSUPPORTED" -> AiRunError.ModelUnsupported(backendDetails = details, backendMessage = message)
        "AI_MODEL_NOT_ALLOWED" -> {
            // Only the exact details "PRO_REQUIRES_SUBSCRIPTION" gives ModelRequiresSubscription.
            // Any other value, null included, falls to Unknown with code "AI_MODEL_NOT_ALLOWED"
            // kept.
            if (details == "PRO_REQUIRES_SUBSCRIPTION") {
                AiRunError.ModelRequiresSubscription(backendMessage = message)
            } else {
                AiRunError.Unknown(
                    backendCode = code,
                    backendDetails = details,
                    backendMessage = message,
                )
            }
        }
        "AI_MODEL_IMAGE_INPUT_UNSUPPORTED" -> {
            AiRunError.ModelImageInputUnsupported(backendDetails = details, backendMessage = message)
        }
        "AI_DATA_SHARING_CONSENT_REQUIRED" -> {
            AiRunError.PrivacyConsentRequired(backendDetails = details, backendMessage = message)
        }
        "AI_REASONING_EFFORT_UNSUPPORTED" -> {
            AiRunError.ReasoningEffortUnsupported(backendDetails = details, backendMessage = message)
        }
        "AI_TOOL_CALL_PROTOCOL_FAILED" -> {
            AiRunError.ToolCallProtocolFailed(backendDetails = details, backendMessage = message)
        }
        "CHAT_NOT_FOUND" -> AiRunError.ChatNotFound(backendMessage = message)
        "AI_RUN_NOT_FOUND" -> AiRunError.RunNotFound(backendMessage = message)
        "SUBSCRIPTION_ACCESS_DENIED" -> {
            // details selects the quota or entitlement case. For example, code
            // "SUBSCRIPTION_ACCESS_DENIED" with details "WEEKLY_EXHAUSTED" and message "limit"
            // returns QuotaWeeklyExhausted(message = "limit"), and details is not stored. Null or
            // unlisted details return Unknown, not null, because the code itself was recognised.
            when (details) {
                "NO_ENTITLEMENT" -> AiRunError.NoEntitlement(backendMessage = message)
                "SUBSCRIPTION_REQUIRED" -> AiRunError.SubscriptionRequired(backendMessage = message)
                "WEEKLY_EXHAUSTED" -> AiRunError.QuotaWeeklyExhausted(backendMessage = message)
                "MONTHLY_EXHAUSTED" -> AiRunError.QuotaMonthlyExhausted(backendMessage = message)
                "BURST_EXHAUSTED" -> AiRunError.QuotaBurstExhausted(backendMessage = message)
                else -> AiRunError.Unknown(
                    backendCode = code,
                    backendDetails = details,
                    backendMessage = message,
                )
            }
        }
        else -> null
    }
}

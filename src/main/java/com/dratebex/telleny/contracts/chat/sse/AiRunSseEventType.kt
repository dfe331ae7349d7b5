/*
 * Enumerates the event kinds an AI-run stream can carry, used as the type tag in the stream
 * envelope; each constant serializes to its lowercase snake_case SerialName, not its Kotlin name.
 */
package com.dratebex.telleny.contracts.chat.sse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AiRunSseEventType {
    /**
     * The wire format uses these strings, so changing one breaks decoding on the other side, while
     * renaming the constant does not; with default Json settings, an unknown string fails
     * decoding.
     */
    @SerialName("heartbeat") HEARTBEAT,
    @SerialName("ai_run_started") AI_RUN_STARTED,
    @SerialName("ai_run_queued") AI_RUN_QUEUED,
    @SerialName("ai_token_delta") AI_TOKEN_DELTA,
    @SerialName("ai_reasoning_delta") AI_REASONING_DELTA,
    @SerialName("ai_reasoning_complete") AI_REASONING_COMPLETE,
    @SerialName("ai_tool_call_started") AI_TOOL_CALL_STARTED,
    @SerialName("ai_tool_call_completed") AI_TOOL_CALL_COMPLETED,
    @SerialName("ai_tool_call_failed") AI_TOOL_CALL_FAILED,
    @SerialName("ai_context_budget_updated") AI_CONTEXT_BUDGET_UPDATED,
    @SerialName("ai_context_compaction_updated") AI_CONTEXT_COMPACTION_UPDATED,
    @SerialName("story_canvas_updated") STORY_CANVAS_UPDATED,
    @SerialName("interaction_prompt_pending") INTERACTION_PROMPT_PENDING,
    @SerialName("interaction_prompt_submitted") INTERACTION_PROMPT_SUBMITTED,
    @SerialName("interaction_prompt_expired") INTERACTION_PROMPT_EXPIRED,
    @SerialName("interaction_prompt_superseded") INTERACTION_PROMPT_SUPERSEDED,
    @SerialName("interaction_prompt_rejected") INTERACTION_PROMPT_REJECTED,
    @SerialName("ai_transcript_committed") AI_TRANSCRIPT_COMMITTED,
    @SerialName("ai_run_completed") AI_RUN_COMPLETED,
    @SerialName("ai_run_failed") AI_RUN_FAILED,
    @SerialName("ai_run_cancelled") AI_RUN_CANCELLED,
    @SerialName("ai_run_paused") AI_RUN_PAUSED,
}

/*
 * Maps every AI run SSE event type to the lowercase, underscore-separated name used for it on the
 * wire.
 */
package com.dratebex.telleny.contracts.chat.sse

/**
 * The when has no else branch, so a new enum constant without a name here stops compilation, which
 * keeps the mapping complete. Each name is the constant's name in lowercase, for example
 * AI_RUN_QUEUED gives "ai_run_queued". Changing a string changes what receivers must match.
 */
fun AiRunSseEventType.wireName(): String =
    when (this) {
        AiRunSseEventType.HEARTBEAT -> "heartbeat"
        AiRunSseEventType.AI_RUN_STARTED -> "ai_run_started"
        AiRunSseEventType.AI_RUN_QUEUED -> "ai_run_queued"
        AiRunSseEventType.AI_TOKEN_DELTA -> "ai_token_delta"
        AiRunSseEventType.AI_REASONING_DELTA -> "ai_reasoning_delta"
        AiRunSseEventType.AI_REASONING_COMPLETE -> "ai_reasoning_complete"
        AiRunSseEventType.AI_TOOL_CALL_STARTED -> "ai_tool_call_started"
        AiRunSseEventType.AI_TOOL_CALL_COMPLETED -> "ai_tool_call_completed"
        AiRunSseEventType.AI_TOOL_CALL_FAILED -> "ai_tool_call_failed"
        AiRunSseEventType.AI_CONTEXT_BUDGET_UPDATED -> "ai_context_budget_updated"
        AiRunSseEventType.AI_CONTEXT_COMPACTION_UPDATED -> "ai_context_compaction_updated"
        AiRunSseEventType.STORY_CANVAS_UPDATED -> "story_canvas_updated"
        AiRunSseEventType.INTERACTION_PROMPT_PENDING -> "interaction_prompt_pending"
        AiRunSseEventType.INTERACTION_PROMPT_SUBMITTED -> "interaction_prompt_submitted"
        AiRunSseEventType.INTERACTION_PROMPT_EXPIRED -> "interaction_prompt_expired"
        AiRunSseEventType.INTERACTION_PROMPT_SUPERSEDED -> "interaction_prompt_superseded"
        AiRunSseEventType.INTERACTION_PROMPT_REJECTED -> "interaction_prompt_rejected"
        AiRunSseEventType.AI_TRANSCRIPT_COMMITTED -> "ai_transcript_committed"
        AiRunSseEventType.AI_RUN_COMPLETED -> "ai_run_completed"
        AiRunSseEventType.AI_RUN_FAILED -> "ai_run_failed"
        AiRunSseEventType.AI_RUN_CANCELLED -> "ai_run_cancelled"
        // Branch order does not affect the result, because each constant appears exactly once and
        // gets exactly one name.
        AiRunSseEventType.AI_RUN_PAUSED -> "ai_run_paused"
    }

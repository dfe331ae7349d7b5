/*
 * Turns each backend run stream event into one ChatStreamAction for the chat screen, and remembers
 * a lifecycle state for each run id so that late events for finished runs are dropped. reduce
 * first rejects events whose run is already terminal. It then short-circuits a Completed that
 * follows a transcript commit, and otherwise feeds the event to the stream timeline engine, which
 * can drop it by sequence or by policy. Only events that survive are mapped to actions, and that
 * mapping also advances the run's state through the mark helpers. State lives only in this
 * instance, so every event of a run must pass through the same coordinator for these checks to
 * hold.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.chat.backend.BackendAiRunStreamEvent
import com.dratebex.telleny.streamtimeline.client.StreamApplyResult
import com.dratebex.telleny.streamtimeline.client.StreamTimelineEngine
import java.util.LinkedHashMap

/**
 * The engine consumes BackendAiRunStreamEvent and is parameterized with String text; its third
 * type argument is unused here, so any engine with those first two arguments fits.
 */
class ChatStreamCoordinator(
    private val streamTimeline: StreamTimelineEngine<
        BackendAiRunStreamEvent,
        String,
        *,
    >,
) {
    /**
     * Holds the last known state for each run id. The map keeps insertion order, and putting a key
     * that already exists keeps its original position, so the first key is the run seen first
     * rather than the one updated least recently.
     */
    private val runStateByRunId = LinkedHashMap<String, RunLifecycleState>()
    /**
     * Caps the map size: when a 513th distinct run is recorded, trimTrackedRuns removes the
     * earliest inserted one, and after that, events for the removed run are no longer ignored as
     * terminal.
     */
    private val maxTrackedRuns = 512

    /**
     * currentStreamingText is the text the caller currently shows, returned as a fallback when an
     * event carries no newer text; Ignore means the event should not change the UI.
     */
    suspend fun reduce(
        event: BackendAiRunStreamEvent,
        currentStreamingText: String,
    ): ChatStreamAction {
        // Events without a run id, such as Connected or Heartbeat, skip this check.
        val eventRunId = runIdOrNull(event)
        if (
            eventRunId != null &&
            runStateByRunId[eventRunId] == RunLifecycleState.TERMINAL
        ) {
            return ChatStreamAction.Ignore
        }
        // Terminal-kind events (Completed, Failed, Cancelled, Paused) for a run already marked
        // TERMINAL are ignored, so a Failed that arrives after Completed for the same run produces
        // nothing.
        val terminalRunId = terminalRunIdOrNull(event)
        if (
            terminalRunId != null &&
            runStateByRunId[terminalRunId] == RunLifecycleState.TERMINAL
        ) {
            return ChatStreamAction.Ignore
        }
        // A completion for an already committed run finishes it without going through the timeline.
        if (
            event is BackendAiRunStreamEvent.Completed &&
            runStateByRunId[event.payload.runId] == RunLifecycleState.COMMITTED
        ) {
            // The run must be marked before returning so that a duplicate Completed is caught by
            // the guards above.
            markRunTerminal(event.payload.runId)
            return ChatStreamAction.Complete(
                finalText = event.payload.finalContent,
                taskDurationMillis = event.payload.taskDurationMillis,
            )
        }

        // Every event that passed the guards reaches the engine, including connection and
        // heartbeat events; the result decides whether the event counts, and for token deltas it
        // supplies the accumulated text.
        val applied = streamTimeline.apply(event)
        // DroppedByPolicy is matched by type and DroppedBySeq by equality; every other result,
        // whether applied or not, falls through to the mapping.
        if (
            applied is StreamApplyResult.DroppedByPolicy ||
            applied == StreamApplyResult.DroppedBySeq
        ) {
            return ChatStreamAction.Ignore
        }

        return when (event) {
            // Connection-level events produce no UI action.
            BackendAiRunStreamEvent.Connected,
            is BackendAiRunStreamEvent.Reconnecting,
            is BackendAiRunStreamEvent.Interrupted,
            -> ChatStreamAction.Ignore

            BackendAiRunStreamEvent.Heartbeat ->
                ChatStreamAction.Ignore

            is BackendAiRunStreamEvent.Queued ->
                run {
                    // Never moves a run back from RUNNING, COMMITTED or TERMINAL, so a late or
                    // replayed Queued keeps the later state.
                    markRunQueued(event.payload.runId)
                    ChatStreamAction.Ignore
                }

            is BackendAiRunStreamEvent.Started ->
                run {
                    markRunRunning(event.payload.runId)
                    ChatStreamAction.Ignore
                }

            is BackendAiRunStreamEvent.TokenDelta ->
                ChatStreamAction.UpdateStreamingText(
                    (applied as? StreamApplyResult.AppliedDelta)?.latestText
                        ?: currentStreamingText,
                )

            is BackendAiRunStreamEvent.ReasoningDelta ->
                ChatStreamAction.UpdateReasoning(
                    runId = event.payload.runId,
                    delta = event.payload.delta,
                    isComplete = false,
                )

            is BackendAiRunStreamEvent.ReasoningComplete ->
                ChatStreamAction.UpdateReasoning(
                    runId = event.payload.runId,
                    delta = "",
                    isComplete = true,
                )

            is BackendAiRunStreamEvent.ToolCall ->
                ChatStreamAction.AppendTool(
                    runId = event.payload.runId,
                    toolName = event.payload.toolName,
                    phase = event.payload.phase,
                    operation = event.payload.operation,
                    toolCallId = event.payload.toolCallId,
                    detail = event.payload.detail,
                )

            is BackendAiRunStreamEvent.ContextBudgetUpdated ->
                ChatStreamAction.UpdateContextBudget(
                    budget = event.payload.budget,
                )

            is BackendAiRunStreamEvent.ContextCompactionUpdated ->
                ChatStreamAction.UpdateContextCompaction(
                    compaction = event.payload.compaction,
                )

            is BackendAiRunStreamEvent.StoryCanvasUpdated ->
                ChatStreamAction.CanvasUpdated(payload = event.payload)

            is BackendAiRunStreamEvent.InteractionPromptLifecycle ->
                ChatStreamAction.InteractionPromptLifecycle(payload = event.payload)

            is BackendAiRunStreamEvent.TranscriptCommitted ->
                run {
                    // Recording COMMITTED lets a following Completed take the early path above
                    // without being applied to the timeline again.
                    markRunCommitted(event.payload.runId)
                    ChatStreamAction.TranscriptCommitted(payload = event.payload)
                }

            is BackendAiRunStreamEvent.Completed ->
                run {
                    // This branch handles a Completed that arrives with no prior commit recorded.
                    markRunTerminal(event.payload.runId)
                    ChatStreamAction.Complete(
                        finalText = event.payload.finalContent,
                        taskDurationMillis = event.payload.taskDurationMillis,
                    )
                }

            is BackendAiRunStreamEvent.Failed ->
                run {
                    // Failed ends the run for good, so later events for this run id are ignored.
                    markRunTerminal(event.payload.runId)
                    ChatStreamAction.Failed(
                        errorMessage = event.payload.errorMessage,
                        errorCode = event.payload.errorCode,
                        errorDetails = event.payload.errorDetails,
                    )
                }

            is BackendAiRunStreamEvent.Cancelled ->
                run {
                    // A null partial content falls back to the shown text, but an empty string is
                    // kept as it is; a blank cancel reason becomes null.
                    markRunTerminal(event.payload.runId)
                    ChatStreamAction.Cancelled(
                        partialText = event.payload.partialContent ?: currentStreamingText,
                        reason = event.payload.cancelReason?.takeIf { it.isNotBlank() },
                    )
                }

            is BackendAiRunStreamEvent.Paused ->
                run {
                    // PAUSED is not terminal, so a later Started or Queued can move the run on.
                    // Unlike Cancelled, blank partial content here also falls back to
                    // currentStreamingText.
                    runStateByRunId[event.payload.runId] = RunLifecycleState.PAUSED
                    ChatStreamAction.Paused(
                        partialText = event.payload.partialContent?.takeIf { it.isNotBlank() }
                            ?: currentStreamingText,
                        reason = event.payload.reason?.takeIf { it.isNotBlank() },
                    )
                }
        }
    }

    /**
     * Returns null for runs never seen and for runs already evicted by the cap.
     */
    internal fun lifecycleStateOf(runId: String): RunLifecycleState? = runStateByRunId[runId]

    /**
     * Only the four connection-level events have no run id.
     */
    internal fun runIdOrNull(event: BackendAiRunStreamEvent): String? =
        when (event) {
            is BackendAiRunStreamEvent.Queued -> event.payload.runId
            is BackendAiRunStreamEvent.Started -> event.payload.runId
            is BackendAiRunStreamEvent.TokenDelta -> event.payload.runId
            is BackendAiRunStreamEvent.ReasoningDelta -> event.payload.runId
            is BackendAiRunStreamEvent.ReasoningComplete -> event.payload.runId
            is BackendAiRunStreamEvent.ToolCall -> event.payload.runId
            is BackendAiRunStreamEvent.ContextBudgetUpdated -> event.payload.runId
            is BackendAiRunStreamEvent.ContextCompactionUpdated -> event.payload.runId
            is BackendAiRunStreamEvent.StoryCanvasUpdated -> event.payload.runId
            is BackendAiRunStreamEvent.InteractionPromptLifecycle -> event.payload.runId
            is BackendAiRunStreamEvent.TranscriptCommitted -> event.payload.runId
            is BackendAiRunStreamEvent.Paused -> event.payload.runId
            is BackendAiRunStreamEvent.Completed -> event.payload.runId
            is BackendAiRunStreamEvent.Failed -> event.payload.runId
            is BackendAiRunStreamEvent.Cancelled -> event.payload.runId
            is BackendAiRunStreamEvent.Reconnecting,
            is BackendAiRunStreamEvent.Interrupted,
            BackendAiRunStreamEvent.Heartbeat,
            BackendAiRunStreamEvent.Connected,
            -> null
        }

    /**
     * Returns a run id only for the four events that end or halt a run; every other event maps to
     * null.
     */
    private fun terminalRunIdOrNull(event: BackendAiRunStreamEvent): String? =
        when (event) {
            is BackendAiRunStreamEvent.Completed -> event.payload.runId
            is BackendAiRunStreamEvent.Failed -> event.payload.runId
            is BackendAiRunStreamEvent.Cancelled -> event.payload.runId
            is BackendAiRunStreamEvent.Paused -> event.payload.runId
            is BackendAiRunStreamEvent.Reconnecting,
            is BackendAiRunStreamEvent.Interrupted,
            BackendAiRunStreamEvent.Connected,
            -> null
            else -> null
        }

    /**
     * A current state of null, QUEUED or PAUSED is overwritten.
     */
    private fun markRunQueued(runId: String) {
        val current = runStateByRunId[runId]
        if (
            current == RunLifecycleState.TERMINAL ||
            current == RunLifecycleState.COMMITTED ||
            current == RunLifecycleState.RUNNING
        ) {
            return
        }
        runStateByRunId[runId] = RunLifecycleState.QUEUED
        trimTrackedRuns()
    }

    /**
     * A commit can overwrite QUEUED, RUNNING or PAUSED, but never TERMINAL.
     */
    private fun markRunCommitted(runId: String) {
        val current = runStateByRunId[runId]
        if (current == RunLifecycleState.TERMINAL) return
        runStateByRunId[runId] = RunLifecycleState.COMMITTED
        trimTrackedRuns()
    }

    /**
     * Unconditional, because TERMINAL is the final state and no other mark helper overwrites it.
     */
    private fun markRunTerminal(runId: String) {
        runStateByRunId[runId] = RunLifecycleState.TERMINAL
        trimTrackedRuns()
    }

    /**
     * Sets RUNNING when the current state is null, QUEUED, PAUSED or RUNNING; for example, PAUSED
     * followed by Started gives RUNNING.
     */
    private fun markRunRunning(runId: String) {
        val current = runStateByRunId[runId]
        if (
            current == RunLifecycleState.TERMINAL ||
            current == RunLifecycleState.COMMITTED
        ) {
            return
        }
        runStateByRunId[runId] = RunLifecycleState.RUNNING
        trimTrackedRuns()
    }

    // Evicts the oldest tracked runs once the cap is exceeded.
    private fun trimTrackedRuns() {
        // Each pass removes one key. The firstOrNull guard returns only on an empty map, which
        // cannot happen while the size exceeds the cap.
        while (runStateByRunId.size > maxTrackedRuns) {
            val oldest = runStateByRunId.keys.firstOrNull() ?: return
            runStateByRunId.remove(oldest)
        }
    }
}

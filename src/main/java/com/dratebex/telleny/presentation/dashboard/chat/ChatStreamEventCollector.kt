/*
 * Routes each backend AI run stream event into the chat view model. Every event first updates
 * run-activity bookkeeping. Only events for the run currently selected in the chat go on to the
 * stream coordinator, which reduces them into a ChatStreamAction. Each action kind is applied by
 * updating the view model's shared state flow, appending to its timeline facade, or calling a view
 * model handler. The terminal actions are complete, failed, cancelled and paused, and each of them
 * stops or resets the streaming UI in its own way.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_run_paused
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_run_paused_format
import com.dratebex.telleny.clientchat.generated.resources.chat_run_status_failed_format
import com.dratebex.telleny.feature.chat.backend.AiRunError
import com.dratebex.telleny.feature.chat.backend.BackendAiRunStreamEvent
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.usage.usageLimitBucket
import com.dratebex.telleny.presentation.util.toUiText

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import org.jetbrains.compose.resources.getString

/**
 * Binds the collector to one run. runId scopes activity sync, selection and reasoning, while
 * streamedRunId is used only to clear the activity registry on failure.
 */
internal class ChatStreamEventCollector(
    private val viewModel: ChatViewModel,
    private val accountId: String,
    private val chatId: String,
    private val runId: String,
    private val runMode: ChatMode,
    private val streamedRunId: String
) : FlowCollector<BackendAiRunStreamEvent> {
    override suspend fun emit(value: BackendAiRunStreamEvent) {
        viewModel.syncRunActivityFromStreamEvent(accountId, chatId, runId, runMode, value)
        // Activity sync runs before the selection check, so runs in the background still update
        // the registry. Their events change no visible state.
        if (!viewModel.isSelectedRun(chatId, runId)) return
        // The current streaming text is passed in so the coordinator can reduce each event against
        // what has been accumulated so far.
        when (val action = viewModel.streamCoordinator.reduce(value, viewModel._state.value.streamingText)) {
            is ChatStreamAction.UpdateStreamingText -> {
                viewModel._state.update { it.withStreamingText(action.text) }
                println("STREAM_TELEMETRY: chunkCount=${viewModel._state.value.streamChunkCount}, lastReceivedTimestamp=${viewModel._state.value.lastReceivedChunkTimestamp}, isTypewriterActive=${viewModel._state.value.isTypewriterActive}, textLength=${action.text.length}")
            }
            is ChatStreamAction.UpdateReasoning -> {
                viewModel._state.update {
                    it.withReasoningUpdate(
                        runId = action.runId,
                        delta = action.delta,
                        isComplete = action.isComplete
                    )
                }
                // State is read again after the update, so the timeline receives the merged
                // reasoning text. Reasoning is mirrored only when this action's run is the one
                // currently streaming.
                val state = viewModel._state.value
                if (state.streamingRunId == action.runId) {
                    viewModel.timelineFacade.upsertReasoningEvent(
                        text = state.streamingReasoningText,
                        isStreaming = state.isReasoningStreaming,
                        thoughtDurationMillis = if (!state.isReasoningStreaming) {
                            state.completedReasoningDurationMillis
                        } else {
                            null
                        },
                        currentRunId = action.runId
                    )
                }
            }
            is ChatStreamAction.AppendTool -> {
                viewModel.timelineFacade.appendToolEvent(
                    toolName = action.toolName,
                    phase = action.phase,
                    operation = action.operation,
                    toolCallId = action.toolCallId,
                    detail = action.detail,
                    mode = runMode,
                    currentRunId = action.runId
                )
            }
            is ChatStreamAction.UpdateContextBudget -> {
                viewModel._state.update { it.withUpdatedContextBudget(action.budget) }
            }
            is ChatStreamAction.UpdateContextCompaction -> {
                viewModel._state.update { it.withUpdatedContextCompaction(action.compaction) }
            }
            is ChatStreamAction.CanvasUpdated -> {
                viewModel.onStoryCanvasUpdated(action.payload)
            }
            is ChatStreamAction.InteractionPromptLifecycle -> {
                viewModel.refreshActiveInteractionPromptFromBackend(chatId, runMode)
            }
            is ChatStreamAction.TranscriptCommitted -> {
                viewModel.handleTranscriptCommitted(action.payload)
            }
            is ChatStreamAction.Complete -> {
                // The task duration is recorded and the live streaming text is cleared before
                // finishStreaming commits the final text supplied by the action.
                viewModel._state.update { it.withCompletedTaskDurationMillis(action.taskDurationMillis) }
                viewModel._state.update { it.withStreamingText("") }
                viewModel.finishStreaming(chatId, action.finalText, runMode)
                println("STREAM_TELEMETRY: complete. Total chunks=${viewModel._state.value.streamChunkCount}")
            }
            is ChatStreamAction.Failed -> {
                viewModel.runActivityRegistry.clear(chatId, streamedRunId)
                viewModel.stopRunDurationTimer(false)
                // The streaming run id is read before resetStreamingUi below, so the transient
                // rows of that run can be removed.
                val terminalRunId = viewModel._state.value.streamingRunId
                if (terminalRunId != null) {
                    viewModel.clearTransientStreamRowsForRun(terminalRunId)
                }
                val aiRunError = viewModel.aiRunErrorFromStreamFailure(
                    action.errorCode,
                    action.errorDetails,
                    action.errorMessage
                )
                val accessPrompt = aiRunError?.let(viewModel::toAccessPromptState)
                val usageBucket = aiRunError?.usageLimitBucket()
                // Handling goes in a fixed priority: consent, then usage limit, then access
                // prompt, and otherwise an error row in the timeline. For example, an error that
                // maps to both a usage bucket and an access prompt shows only the usage limit.
                if (aiRunError is AiRunError.PrivacyConsentRequired) {
                    viewModel.promptForConsent(true)
                } else if (usageBucket != null) {
                    viewModel.showUsageLimit(usageBucket)
                } else if (accessPrompt != null) {
                    viewModel._state.update { it.copy(accessPrompt = accessPrompt) }
                } else {
                    // If no AiRunError is mapped, or it yields no text, the formatted failure
                    // resource is used with the raw errorMessage.
                    val errorText = aiRunError?.toUiText()?.asStringAsync()
                        ?: getString(Res.string.chat_run_status_failed_format, action.errorMessage)
                    viewModel.timelineFacade.appendInfoEvent(
                        errorText,
                        viewModel._state.value.streamingRunId,
                        MessageUiModel.InfoKind.ERROR
                    )
                }
                viewModel._state.update {
                    it.resetStreamingUi(
                        keepStreamingText = if (aiRunError != null) "" else it.streamingText
                    )
                }
                println("STREAM_TELEMETRY: failed. Error=${action.errorMessage}")
            }
            is ChatStreamAction.Cancelled -> {
                // Unlike failure, cancellation goes through finishStreaming with the partial text
                // and cancelled set to true, instead of resetting the streaming UI.
                val userFacingReason = action.reason
                viewModel.appendCancellationFeedback(
                    rawReason = userFacingReason,
                    runId = viewModel._state.value.streamingRunId
                )
                viewModel.finishStreaming(chatId, action.partialText, runMode, cancelled = true)
                println("STREAM_TELEMETRY: cancelled. Reason=${action.reason}")
            }
            is ChatStreamAction.Paused -> {
                // A pause stops the duration timer and posts a STATUS row, formatted with the
                // reason when one is given. The partial text is then kept in the reset UI.
                viewModel.stopRunDurationTimer(false)
                viewModel.timelineFacade.appendInfoEvent(
                    action.reason?.let { getString(Res.string.chat_l10n_run_paused_format, it) }
                        ?: getString(Res.string.chat_l10n_run_paused),
                    viewModel._state.value.streamingRunId,
                    MessageUiModel.InfoKind.STATUS
                )
                viewModel._state.update { it.resetStreamingUi(keepStreamingText = action.partialText) }
            }
            // Actions the coordinator marks Ignore leave state unchanged.
            ChatStreamAction.Ignore -> Unit
        }
    }
}

/*
 * Reducers that turn one ChatState into another through the data class copy, covering the
 * streaming run lifecycle, reasoning timing, composer input and send eligibility, and context and
 * compaction telemetry. Every composer edit passes through withRecomputedCanSend, so
 * canSendMessage and hasSendableComposerContent always match the current text, attachments and
 * context refs. A run goes through withStreamingStarted, then repeated withStreamingText and
 * withReasoningUpdate calls keyed by run id, then one of the reset reducers. Context status comes
 * either from a full status response or from separate budget and compaction telemetry, and
 * in-progress compaction is read from a status string.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.dratebex.telleny.contracts.chat.AiContextBudgetTelemetryDTO
import com.dratebex.telleny.contracts.chat.AiContextCompactionTelemetryDTO
import com.dratebex.telleny.contracts.chat.AiContextStateDTO
import com.dratebex.telleny.contracts.chat.AiContextStatusResponse
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.state.BannerState
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.TimelinePhase
import com.dratebex.telleny.presentation.dashboard.chat.state.UploadState

/**
 * Empties only the text and reasoning buffers and the run id; isStreaming, the initial work
 * indicator, chunk counters and the cancelling flag keep their values, unlike resetStreamingUi.
 */
fun ChatState.clearTransientStreamBuffer(): ChatState = copy(
    streamingText = "",
    streamingReasoningText = "",
    isReasoningStreaming = false,
    activeReasoningStartedAtMillis = null,
    completedReasoningDurationMillis = 0L,
    streamingRunId = null,
)

/**
 * Shared teardown for when an active run/stream is wiped out from under the UI.
 * Clears the in-flight streaming and reasoning state, optionally keeping the
 * streamed text, the run id and the elapsed-seconds counter. Everything else in
 * the state is left as-is; callers that need more set it inside their own [copy]
 * after calling this.
 */
internal fun ChatState.resetStreamingUi(
    keepStreamingText: String = "",
    keepStreamingRunId: String? = null,
    clearElapsedSeconds: Boolean = false,
): ChatState = copy(
    showInitialWorkIndicator = false,
    streamingText = keepStreamingText,
    isStreaming = false,
    streamingReasoningText = "",
    isReasoningStreaming = false,
    activeReasoningStartedAtMillis = null,
    completedReasoningDurationMillis = 0L,
    streamingRunId = keepStreamingRunId,
    clientRunElapsedSeconds = if (clearElapsedSeconds) null else clientRunElapsedSeconds,
    isCancellingRun = false,
    streamFirstChunkReceived = false,
)

/**
 * Goes wider than resetStreamingUi: it also drops the last task duration, elapsed time, chunk counters, the
 * banner, the story canvas and every context field, while leaving the composer
 * input and current mode untouched.
 */
fun ChatState.resetForNoSelectedChat(): ChatState = copy(
    bannerState = BannerState(),

    // Live-only stream state.
    streamingText = "",
    isStreaming = false,
    streamingReasoningText = "",
    isReasoningStreaming = false,
    activeReasoningStartedAtMillis = null,
    completedReasoningDurationMillis = 0L,
    streamingRunId = null,
    clientRunElapsedSeconds = null,
    showInitialWorkIndicator = false,
    lastCompletedTaskDurationMillis = null,
    isCancellingRun = false,
    lastReceivedChunkTimestamp = 0L,
    streamChunkCount = 0,
    streamFirstChunkReceived = false,

    // Context/memory status.
    contextState = null,
    memoryRemainingPercent = null,
    memoryRiskZone = null,
    compactionStatus = null,
    compactionMode = null,
    compactionApplied = null,
    isCompactingMemory = false,

    timelinePhase = TimelinePhase.IDLE,
    storyCanvas = StoryCanvasState(),
)

/**
 * Empty text can still leave canSendMessage true when an uploaded attachment or a noted context
 * ref remains.
 */
fun ChatState.withClearedInput(): ChatState = copy(
    chatTextFieldState = chatTextFieldState.copy(value = TextFieldValue("")),
).withRecomputedCanSend()

/**
 * hasError only flags blank text; send eligibility is recomputed separately, so blank text with an
 * uploaded attachment gives hasError true and canSendMessage true.
 */
fun ChatState.withUpdatedInput(textFieldValue: TextFieldValue): ChatState {
    return copy(
        chatTextFieldState = chatTextFieldState.copy(
            value = textFieldValue,
            hasError = textFieldValue.text.isBlank(),
        ),
    ).withRecomputedCanSend()
}

/**
 * Replaces the current selection with the transcript and puts the cursor right after it. For
 * example, "hello world" with the cursor at 5 and transcript "there" gives prefix "hello", suffix
 * " world", separator " ", text "hello there world" and cursor 5 + 1 + 5 = 11. Using selection.min
 * and max makes a backward selection behave the same as a forward one, and only the prefix decides
 * whether a space is added.
 */
fun ChatState.withInsertedTranscript(transcript: String): ChatState {
    val currentTfv = chatTextFieldState.value
    val currentText = currentTfv.text
    val selection = currentTfv.selection
    val prefix = currentText.substring(0, selection.min)
    val suffix = currentText.substring(selection.max)
    val separator = if (prefix.isNotEmpty() && !prefix.endsWith(" ")) " " else ""
    val newText = prefix + separator + transcript + suffix
    val newSelectionOffset = selection.min + separator.length + transcript.length
    return withUpdatedInput(
        TextFieldValue(
            text = newText,
            selection = TextRange(newSelectionOffset),
        ),
    )
}

/**
 * Resets all per-run buffers and counters for the new run id and turns on the initial work
 * indicator; clientRunElapsedSeconds keeps its value.
 */
fun ChatState.withStreamingStarted(runId: String): ChatState = copy(
    isStreaming = true,
    streamingText = "",
    streamingReasoningText = "",
    isReasoningStreaming = false,
    activeReasoningStartedAtMillis = null,
    completedReasoningDurationMillis = 0L,
    streamingRunId = runId,
    lastCompletedTaskDurationMillis = null,
    showInitialWorkIndicator = true,
    isCancellingRun = false,
    lastReceivedChunkTimestamp = 0L,
    streamChunkCount = 0,
    streamFirstChunkReceived = false,
)

/**
 * Replaces the whole buffer, so callers pass the accumulated text and not a delta. Every call adds
 * one to the chunk count, and an empty text sets streamFirstChunkReceived back to false.
 */
fun ChatState.withStreamingText(text: String): ChatState = copy(
    streamingText = text,
    streamChunkCount = streamChunkCount + 1,
    streamFirstChunkReceived = text.isNotEmpty(),
    lastReceivedChunkTimestamp = kotlin.time.Clock.System.now().toEpochMilliseconds(),
)

/**
 * Updates for any run other than streamingRunId are dropped unchanged, and that includes every
 * update while streamingRunId is null.
 */
fun ChatState.withReasoningUpdate(
    runId: String,
    delta: String,
    isComplete: Boolean,
    atEpochMillis: Long = kotlin.time.Clock.System.now().toEpochMilliseconds(),
): ChatState = if (streamingRunId != runId) {
    this
} else if (!isComplete) {
    // Each delta is appended. The start time is taken from the first incomplete delta and kept for
    // the later ones.
    copy(
        isReasoningStreaming = true,
        streamingReasoningText = streamingReasoningText + delta,
        activeReasoningStartedAtMillis = activeReasoningStartedAtMillis ?: atEpochMillis,
    )
} else {
    // Closes one reasoning segment and adds its length to the running total. For example, a start
    // of 1000 and completion at 3500 adds 2500. With no recorded start the segment counts as 0,
    // and a clock going backwards is held at 0. Totals grow across segments until a start or reset
    // zeroes them.
    val activeStartedAt = activeReasoningStartedAtMillis ?: atEpochMillis
    copy(
        isReasoningStreaming = false,
        activeReasoningStartedAtMillis = null,
        streamingReasoningText = streamingReasoningText + delta,
        completedReasoningDurationMillis = completedReasoningDurationMillis +
            (atEpochMillis - activeStartedAt).coerceAtLeast(0L),
    )
}

/**
 * Only withStreamingStarted and the reset reducers set this flag back to false.
 */
fun ChatState.withRunCancellationInProgress(isCancelling: Boolean): ChatState = copy(
    isCancellingRun = isCancelling,
)

fun ChatState.withClientRunElapsedSeconds(elapsedSeconds: Long?): ChatState = copy(
    clientRunElapsedSeconds = elapsedSeconds,
)

/**
 * A negative duration is stored as 0, and null stays null.
 */
fun ChatState.withCompletedTaskDurationMillis(durationMillis: Long?): ChatState = copy(
    lastCompletedTaskDurationMillis = durationMillis?.coerceAtLeast(0L),
)

/**
 * Changing mode drops the previous task's duration.
 */
fun ChatState.withCurrentMode(mode: ChatMode): ChatState = copy(
    lastCompletedTaskDurationMillis = null,
    currentMode = mode,
)

/**
 * Clears the same context fields as resetForNoSelectedChat, and sets contextStatusState to null,
 * not to a response state.
 */
fun ChatState.withClearedContextStatus(): ChatState = copy(
    contextState = null,
    memoryRemainingPercent = null,
    memoryRiskZone = null,
    compactionStatus = null,
    compactionMode = null,
    compactionApplied = null,
    isCompactingMemory = false,
)

/**
 * Takes the caller's canSend as given instead of canSendCurrentDraft, so it can differ from the
 * draft rule, while hasSendableComposerContent is still recomputed.
 */
fun ChatState.withCanSendMessage(canSend: Boolean): ChatState = copy(
    canSendMessage = canSend,
    composerHasContent = composerHasContent(),
)

/**
 * Counts non-blank text, at least one attachment in the UPLOADED state, or a context ref with a
 * non-blank note; attachments in any other state add nothing.
 */
internal fun ChatState.composerHasContent(): Boolean =
    chatTextFieldState.value.text.isNotBlank() ||
        pendingAttachments.any { it.uploadState == UploadState.UPLOADED } ||
        pendingContextRefs.any { !it.note.isNullOrBlank() }

/**
 * Also needs every attachment to be UPLOADED, so one attachment in another state blocks sending;
 * with no attachments the all check is true.
 */
internal fun ChatState.canSendCurrentDraft(): Boolean =
    composerHasContent() &&
        pendingAttachments.all { it.uploadState == UploadState.UPLOADED }

internal fun ChatState.withRecomputedCanSend(): ChatState {
    val canSend = canSendCurrentDraft()
    val composerHasContent = composerHasContent()
    return copy(
        canSendMessage = canSend,
        composerHasContent = composerHasContent,
    )
}

/**
 * A budget event always marks context READY and overwrites percent and risk zone, leaving
 * compaction fields as they were.
 */
internal fun ChatState.withUpdatedContextBudget(
    budget: AiContextBudgetTelemetryDTO,
): ChatState = copy(
    contextState = AiContextStateDTO.READY,
    memoryRemainingPercent = budget.remainingPercent,
    memoryRiskZone = budget.riskZone,
)

/**
 * The status is always replaced; mode and applied keep their previous values when the event leaves
 * them null.
 */
internal fun ChatState.withUpdatedContextCompaction(
    compaction: AiContextCompactionTelemetryDTO,
): ChatState = copy(
    compactionStatus = compaction.compactionStatus,
    compactionMode = compaction.compactionMode ?: compactionMode,
    compactionApplied = compaction.compactionApplied ?: compactionApplied,
    isCompactingMemory = compaction.compactionStatus.isCompactionInProgress(),
)

/**
 * Any state other than COMPACTED or READY clears all percent, zone and compaction fields and keeps
 * only the new state.
 */
internal fun ChatState.withContextStatus(status: AiContextStatusResponse): ChatState =
    when (status.state) {

        // Every telemetry field is copied as given, nulls included.
        AiContextStateDTO.COMPACTED ->
            copy(
                // Ambient telemetry may communicate state, but it never mutates
                // the visible transcript or removes loaded historical pages.
                contextState = status.state,
                memoryRemainingPercent = status.telemetry.remainingPercent,
                memoryRiskZone = status.telemetry.riskZone,
                compactionStatus = status.telemetry.compactionStatus,
                compactionMode = status.telemetry.compactionMode,
                compactionApplied = status.telemetry.compactionApplied,
                isCompactingMemory =
                    status.telemetry.compactionStatus.isCompactionInProgress(),
            )

        AiContextStateDTO.READY -> {
            val next = copy(
                contextState = AiContextStateDTO.READY,
                compactionStatus = status.telemetry.compactionStatus,
                compactionMode = status.telemetry.compactionMode,
                compactionApplied = status.telemetry.compactionApplied,
                isCompactingMemory =
                    status.telemetry.compactionStatus.isCompactionInProgress(),
            )

            // Without a percent the last known percent and zone are kept; with one, a null zone
            // falls back to the previous zone.
            if (status.telemetry.remainingPercent == null) {
                next
            } else {
                next.copy(
                    memoryRemainingPercent = status.telemetry.remainingPercent,
                    memoryRiskZone = status.telemetry.riskZone ?: next.memoryRiskZone,
                )
            }
        }

        else ->
            copy(
                contextState = status.state,
                memoryRemainingPercent = null,
                memoryRiskZone = null,
                compactionStatus = null,
                compactionMode = null,
                compactionApplied = null,
                isCompactingMemory = false,
            )
    }

/**
 * A manual override that the next status or compaction telemetry recomputes from its status
 * string.
 */
internal fun ChatState.withCompactingMemory(isCompacting: Boolean): ChatState = copy(
    isCompactingMemory = isCompacting,
)

/**
 * Case- and whitespace-insensitive, so " running " gives true, while null or any other value gives
 * false.
 */
private fun String?.isCompactionInProgress(): Boolean {
    val normalized = this
        ?.trim()
        ?.uppercase(java.util.Locale.ROOT)
    return normalized == "PENDING" || normalized == "RUNNING"
}

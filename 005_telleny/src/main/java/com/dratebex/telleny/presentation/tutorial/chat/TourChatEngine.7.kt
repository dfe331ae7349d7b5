/*
 * Runs a scripted tutorial chat and keeps all of its screen state in one StateFlow of TourChatUi
 * that observers read. Each tool row is built by wrapping a synthetic envelope in a ChatMessage
 * and passing it through the persisted-transcript mapper that real chat messages use, then
 * appending it to the row list. Prompt builders make two-option choice prompts and a write-plan
 * approval prompt, and showPrompt installs one as the active interaction prompt together with the
 * await marker. One counter feeds every row, prompt, call and run id, so ids never repeat within
 * an engine. Companion helpers sort incoming intents and build the entity and edge rows for each
 * tutorial step.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasReviewSpanDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMessage
import com.dratebex.telleny.feature.chat.domain.models.ChatMessageDirection
import com.dratebex.telleny.feature.chat.domain.models.ChatMessageRole
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.components.interactionWithOption
import com.dratebex.telleny.presentation.dashboard.chat.components.interactionWithText
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.persistedTranscriptRows
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPlanItemState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptOption
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.tutorial.TourStep
import com.dratebex.telleny.presentation.tutorial.script.TourChoice
import com.dratebex.telleny.presentation.tutorial.script.TourChoiceStepCopy
import com.dratebex.telleny.presentation.tutorial.script.TourScriptCopy
import kotlin.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The clock returns epoch milliseconds and stamps each tool message, and pacing sets the pause
 * that beat() inserts between scripted steps.
 */
internal class TourChatEngine(
    private val copy: TourScriptCopy,
    private val pacing: TourPacing,
    private val clock: () -> Long,
) {

    /**
     * Every change goes through update, which applies each transform atomically against the latest
     * value, so helpers that change different fields do not overwrite one another.
     */
    private val _ui = MutableStateFlow(TourChatUi())
    val ui: StateFlow<TourChatUi> = _ui.asStateFlow()

    /**
     * This counter is shared by row, prompt, run and call ids and is incremented before use, so
     * the first id issued ends in 1 and later ids keep rising whatever their kind.
     */
    private var sequence = 0
    /**
     * Stays empty until newTurn runs, so tool rows built before the first turn carry an empty
     * conversation cycle id.
     */
    private var runId: String = ""

    // --- Tool rows built through the transcript mappers ---

    private fun toolRow(
        envelope: String,
        toolName: String,
        mode: ChatMode = ChatMode.CHAT,
    ): MessageUiModel {
        // The tool name goes in as content and the envelope as response metadata, which is where
        // the mapper reads the tool result from.
        val message = ChatMessage(
            id = "tour-tool-${nextSequence()}",
            sessionId = "tour-chat",
            role = ChatMessageRole.TOOL,
            mode = mode,
            direction = ChatMessageDirection.RESPONSE,
            content = toolName,
            conversationCycleId = runId,
            responseMetadataJson = envelope,
            createdAt = Instant.fromEpochMilliseconds(clock()),
        )
        // Expects the mapper to return exactly one row for a tool message, because single() throws
        // on zero rows or on more than one.
        return message.persistedTranscriptRows(null).single()
    }

    /**
     * New rows go after the existing rows in the order given.
     */
    private fun appendRows(rows: List<MessageUiModel>) {
        // An empty list returns here, before any update runs.
        if (rows.isEmpty()) return
        _ui.update { it.copy(rows = it.rows + rows) }
    }

    // --- Interaction prompt builders ---

    private fun choicePrompt(step: TourStep, stepCopy: TourChoiceStepCopy): InteractionPromptState =
        InteractionPromptState(
            "tour-${step.name.lowercase()}-${nextSequence()}",
            listOf(
                InteractionPromptQuestionState(
                    step.name,
                    stepCopy.questionTitle,
                    stepCopy.question,
                    listOf(
                        InteractionPromptOption("a", stepCopy.optionA.label, stepCopy.optionA.detail),
                        InteractionPromptOption("b", stepCopy.optionB.label, stepCopy.optionB.detail),
                    ),
                    true,
                    1,
                    1,
                    null,
                    0,
                ),
            ),
            1,
        )

    /**
     * Builds the approval step after a choice, with the option ids APPROVE and DECLINE and a
     * one-item write plan that repeats the question text's entity and summary.
     */
    private fun planPrompt(stepCopy: TourChoiceStepCopy, choice: TourChoice): InteractionPromptState {
        // The chosen option supplies the detail used both in the question line and as the plan
        // item's summary.
        val option = stepCopy.option(choice)
        return InteractionPromptState(
            "tour-plan-${nextSequence()}",
            listOf(
                InteractionPromptQuestionState(
                    "PLAN",
                    stepCopy.questionTitle,
                    "1. ${copy.maraName} (character) — ${option.detail}",
                    listOf(
                        InteractionPromptOption("APPROVE", "Yes, approve the plan"),
                        InteractionPromptOption("DECLINE", "Not yet"),
                    ),
                    true,
                    1,
                    1,
                    null,
                    0,
                ),
            ),
            1,
            actionRequired = "WRITE_PLAN",
            writePlan = listOf(
                InteractionPlanItemState(
                    entityName = copy.maraName,
                    entityType = "CHARACTER",
                    summary = option.detail,
                ),
            ),
        )
    }

    /**
     * Sets the await marker and the prompt in one update, so observers never see the new prompt
     * paired with an old await, and it also clears the typing indicator.
     */
    private fun showPrompt(prompt: InteractionPromptState, await: TourAwait) {
        _ui.update {
            it.copy(
                tourAwait = await,
                state = it.state.copy(activeInteractionPrompt = prompt),
                isTyping = false,
            )
        }
    }

    /**
     * Clears only the prompt and the typing flag and leaves tourAwait as it was, so callers that
     * need a new await must set it themselves.
     */
    private fun hidePrompt() {
        _ui.update {
            it.copy(
                state = it.state.copy(activeInteractionPrompt = null),
                isTyping = false,
            )
        }
    }

    // --- State mutation helpers ---

    private fun setStep(step: TourStep, await: TourAwait?) {
        // Changes the step and the await together in one update, and a null await clears the
        // marker.
        _ui.update { it.copy(step = step, tourAwait = await) }
    }

    private fun setAwait(await: TourAwait?) {
        _ui.update { it.copy(tourAwait = await) }
    }

    /**
     * The transform must have no side effects, because update can run it more than once when two
     * writers race.
     */
    private inline fun updateState(transform: (ChatState) -> ChatState) {
        _ui.update { it.copy(state = transform(it.state)) }
    }

    /**
     * Replaces only the story canvas and keeps the rest of the chat state.
     */
    private inline fun updateCanvas(transform: (StoryCanvasState) -> StoryCanvasState) {
        updateState { state -> state.copy(storyCanvas = transform(state.storyCanvas)) }
    }

    /**
     * Does not suspend at all when beatMillis is zero or negative.
     */
    private suspend fun beat() {
        if (pacing.beatMillis > 0) delay(pacing.beatMillis)
    }

    /**
     * Call this before building a turn's tool rows so that they share its run id, because toolRow
     * reads runId when it is called.
     */
    private fun newTurn() {
        runId = nextRunId()
    }

    private fun nextSequence(): Int = ++sequence

    /**
     * Uses the same counter as the other ids, so a turn started after sequence 3 is named
     * tour-run-4.
     */
    private fun nextRunId(): String = "tour-run-${++sequence}"

    private fun nextCallId(): String = "tour-call-${++sequence}"

    private fun List<MessageUiModel>.replaceRow(id: String, row: MessageUiModel): List<MessageUiModel> =
        map { if (it.id == id) row else it }

    // The single chosen option of the first answer; null when custom text was entered.
    private fun List<InteractionQuestionAnswerDTO>.selectedOptionId(): String? =
        firstOrNull()
            ?.takeIf { it.customValues.isEmpty() }
            ?.selectedOptionIds
            ?.singleOrNull()

    /**
     * Compares with ==, so it matches only these seven decision intents and no other canvas
     * intent.
     */
    private fun ChatIntent.isDecision(): Boolean =
        this == ChatIntent.StoryCanvasApproveSelected ||
            this == ChatIntent.StoryCanvasRejectSelected ||
            this == ChatIntent.StoryCanvasApproveSelectedSpans ||
            this == ChatIntent.StoryCanvasRejectSelectedSpans ||
            this == ChatIntent.StoryCanvasApproveAll ||
            this == ChatIntent.StoryCanvasRejectAll ||
            this == ChatIntent.StoryCanvasDiscard

    /**
     * Keeps only the start and end offsets of the span.
     */
    private fun StoryCanvasReviewSpanDTO.toTarget(): StoryCanvasDecisionTargetDTO =
        StoryCanvasDecisionTargetDTO(startOffset, endOffset)

    /**
     * These helpers take the engine as an argument and reach its private members through it.
     */
    private companion object {
        fun assistantRow(rowId: String, run: String, body: String): MessageUiModel.AssistantMessage =
            MessageUiModel.AssistantMessage(
                rowId,
                ChatMessageContent.Text(body),
                false,
                "",
                run,
                true,
                false,
                MessageUiModel.Source.TRANSIENT_STREAM,
            )

        // A send intent with a blank message does not count.
        fun isSendMessage(intent: ChatIntent): Boolean =
            intent is ChatIntent.SendMessage && intent.message.isNotBlank()

        fun isSwitchToStory(intent: ChatIntent): Boolean =
            intent is ChatIntent.SwitchMode && intent.newMode == ChatMode.STORY

        fun isInteractionSubmit(intent: ChatIntent): Boolean = intent is ChatIntent.SubmitInteractionSelection

        // The envelope argument is evaluated before toolRow runs, so the call id comes before the
        // row id; from sequence 5 this gives tour-call-6 and then tour-tool-7.
        fun playCharacter(engine: TourChatEngine, choice: TourChoice): List<MessageUiModel> = listOf(
            engine.toolRow(
                envelope = TourToolEnvelopes.entityCreated(
                    tool = "saveCharacter",
                    callId = engine.nextCallId(),
                    createdByRole = "chat",
                    entityType = "CHARACTER",
                    entityId = "tour-mara",
                    name = engine.copy.maraName,
                    summary = engine.copy.character.option(choice).detail,
                ),
                toolName = "saveCharacter",
            ),
        )

        // Same pattern as the character row, with the location name and the summary of the chosen
        // place option.
        fun playLocation(engine: TourChatEngine, choice: TourChoice): List<MessageUiModel> = listOf(
            engine.toolRow(
                envelope = TourToolEnvelopes.entityCreated(
                    tool = "saveLocation",
                    callId = engine.nextCallId(),
                    createdByRole = "chat",
                    entityType = "LOCATION",
                    entityId = "tour-lighthouse",
                    name = engine.copy.placeName,
                    summary = engine.copy.place.option(choice).detail,
                ),
                toolName = "saveLocation",
            ),
        )

        // Same pattern again, with the artifact name and the summary of the chosen artifact
        // option.
        fun playArtifact(engine: TourChatEngine, choice: TourChoice): List<MessageUiModel> = listOf(
            engine.toolRow(
                envelope = TourToolEnvelopes.entityCreated(
                    tool = "saveArtifact",
                    callId = engine.nextCallId(),
                    createdByRole = "chat",
                    entityType = "ARTIFACT",
                    entityId = "tour-logbook",
                    name = engine.copy.artifactName,
                    summary = engine.copy.artifact.option(choice).detail,
                ),
                toolName = "saveArtifact",
            ),
        )

        // Builds two rows in order: Wren's character entry, then a BOND edge from Mara to Wren.
        // The edge ends reuse the entity ids tour-mara and tour-wren from the character rows.
        // Wren's summary is fixed, so the choice changes only the bond label.
        fun playWrenAndBond(engine: TourChatEngine, choice: TourChoice): List<MessageUiModel> = listOf(
            engine.toolRow(
                envelope = TourToolEnvelopes.entityCreated(
                    tool = "saveCharacter",
                    callId = engine.nextCallId(),
                    createdByRole = "chat",
                    entityType = "CHARACTER",
                    entityId = "tour-wren",
                    name = engine.copy.wrenName,
                    summary = engine.copy.wrenSummary,
                ),
                toolName = "saveCharacter",
            ),
            engine.toolRow(
                envelope = TourToolEnvelopes.edgeCreated(
                    callId = engine.nextCallId(),
                    edgeId = "tour-edge-bond",
                    relation = "BOND",
                    summary = engine.copy.bondLabel(choice),
                    from = TourToolEnvelopes.EdgeEnd("tour-mara", "CHARACTER", engine.copy.maraName),
                    to = TourToolEnvelopes.EdgeEnd("tour-wren", "CHARACTER", engine.copy.wrenName),
                ),
                toolName = "saveEdge",
            ),
        )

        // The cast throws if the intent is not SetInteractionText, so callers must check the
        // intent's type before calling.
        fun interactionWithTextFor(intent: ChatIntent, prompt: InteractionPromptState): InteractionPromptState =
            interactionWithText(prompt, (intent as ChatIntent.SetInteractionText).text)

        // The cast throws if the intent is not ToggleInteractionOption, so the caller must already
        // have checked the type.
        fun interactionWithOptionFor(intent: ChatIntent, prompt: InteractionPromptState): InteractionPromptState =
            interactionWithOption(prompt, (intent as ChatIntent.ToggleInteractionOption).optionId)

        // isDecision is a member extension of the engine, so it can only be called with the engine
        // in scope, which is why with(engine) is used here.
        fun isReviewDecision(engine: TourChatEngine, intent: ChatIntent): Boolean =
            with(engine) { intent.isDecision() }
    }
}

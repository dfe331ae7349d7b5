/*
 * Holds the guided chat tour's observable state and launches its script once in the supplied
 * scope. The screen reads ui, which begins at the character step while listening, with an empty
 * tour conversation in chat mode. Learner choices gather in a private map that is exposed only as
 * copies. Intents and acknowledgements pass through two channels held for the running script.
 *
 * The script runs as a suspending sequence of steps: four choice steps (character, place,
 * artifact, bond), the switch to story mode, the opening choice and the draft review, ending on
 * StoryReview with await set to Finished. Each step updates the one state flow and then suspends
 * until the learner's request, choice, decision or acknowledgement arrives. acknowledge,
 * fillRequest and doForWriter each check await before they act, so a call made at the wrong
 * moment changes nothing. Typed messages that arrive during a wait are answered off-script
 * without ending the wait. Assistant lines stream into a placeholder row word by word before the
 * shared transcript mapper replaces it, while user and tool lines go straight through that
 * mapper. One counter feeds every row, prompt, call and run id, so ids never repeat within an
 * engine.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasReviewSpanDTO
import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMessage
import com.dratebex.telleny.feature.chat.domain.models.ChatMessageDirection
import com.dratebex.telleny.feature.chat.domain.models.ChatMessageRole
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.components.interactionAnswerBubbleText
import com.dratebex.telleny.presentation.dashboard.chat.components.interactionDraftAnswers
import com.dratebex.telleny.presentation.dashboard.chat.components.interactionDraftReady
import com.dratebex.telleny.presentation.dashboard.chat.components.interactionWithOption
import com.dratebex.telleny.presentation.dashboard.chat.components.interactionWithText
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatUi
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.persistedTranscriptRows
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPlanItemState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptOption
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasViewMode
import com.dratebex.telleny.presentation.dashboard.chat.state.withAllSpansSelected
import com.dratebex.telleny.presentation.dashboard.chat.state.withCollapsed
import com.dratebex.telleny.presentation.dashboard.chat.state.withExpanded
import com.dratebex.telleny.presentation.dashboard.chat.state.withInlineVisibilityToggled
import com.dratebex.telleny.presentation.dashboard.chat.state.withMultiSelectionEntered
import com.dratebex.telleny.presentation.dashboard.chat.state.withMultiSelectionExited
import com.dratebex.telleny.presentation.dashboard.chat.state.withPage
import com.dratebex.telleny.presentation.dashboard.chat.state.withPlacement
import com.dratebex.telleny.presentation.dashboard.chat.state.withPreciseSelectionCleared
import com.dratebex.telleny.presentation.dashboard.chat.state.withSelectionRange
import com.dratebex.telleny.presentation.dashboard.chat.state.withSpanSelected
import com.dratebex.telleny.presentation.dashboard.chat.state.withSpanSelectionCleared
import com.dratebex.telleny.presentation.dashboard.chat.state.withSpanTapped
import com.dratebex.telleny.presentation.dashboard.chat.state.withSpanToggled
import com.dratebex.telleny.presentation.dashboard.chat.state.withViewMode
import com.dratebex.telleny.presentation.dashboard.chat.withClearedInput
import com.dratebex.telleny.presentation.dashboard.chat.withUpdatedInput
import com.dratebex.telleny.presentation.tutorial.TourStep
import com.dratebex.telleny.presentation.tutorial.script.TourChoice
import com.dratebex.telleny.presentation.tutorial.script.TourChoiceStepCopy
import com.dratebex.telleny.presentation.tutorial.script.TourScriptCopy
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Drives the guided chat tour: holds the tour's state, its action and
// acknowledgement channels, and starts the tour script.
// clock supplies epoch milliseconds for draft and message timestamps; canvasFolds decides whether
// the seeded canvas stays as built or opens split; pacing sets the pauses between scripted steps.
class TourChatEngine(
    private val scope: CoroutineScope,
    private val copy: TourScriptCopy,
    private val pacing: TourPacing = TourPacing.Natural,
    private val canvasFolds: () -> Boolean = { false },
    private val clock: () -> Long = { Clock.System.now().toEpochMilliseconds() },
    private val answerBubble: suspend (InteractionPromptState, List<InteractionQuestionAnswerDTO>) -> String =
        ::interactionAnswerBubbleText,
) {

    // Backing flow that only this class writes; outside readers get the read-only view below.
    // Every change goes through update, which applies each transform atomically against the latest
    // value, so helpers that change different fields do not overwrite one another.
    private val _ui = MutableStateFlow(
        TourChatUi(
            step = TourStep.Character,
            await = TourAwait.Listening,
            state = ChatState(
                chatUi = ChatUi(
                    id = "tour-chat",
                    title = copy.chatTitle,
                    lastMessage = null,
                    currentMode = ChatMode.CHAT,
                    formattedLastActivity = "",
                ),
                currentMode = ChatMode.CHAT,
            ),
            rows = emptyList(),
        ),
    )
    val ui: StateFlow<TourChatUi> = _ui.asStateFlow()

    // Choices the learner made, keyed by tour step. Answering a step again overwrites its earlier
    // choice; reviewDraft calls getValue on it, which throws if the StoryChoose entry is missing.
    private val choices = mutableMapOf<TourStep, TourChoice>()
    // Builds a fresh copy on every read, so a map a caller already holds never changes when later
    // choices are recorded.
    val chosen: Map<TourStep, TourChoice> get() = choices.toMap()

    /**
     * The request hint shown while the engine waits for the learner's message. When this is null,
     * fillRequest returns early and the input field stays as it is.
     */
    private var pendingRequest: String? = null

    // Unlimited capacity means sending an intent never suspends and never drops it; queued intents
    // keep their order.
    private val actions = Channel<ChatIntent>(Channel.UNLIMITED)
    // Conflated keeps only the latest unreceived value, so several acknowledgements sent before
    // one is received count as one.
    private val acknowledgements = Channel<Unit>(Channel.CONFLATED)
    private var script: Job? = null
    /**
     * This counter is shared by row, prompt, run and call ids and is incremented before use, so
     * ids keep rising whatever their kind.
     */
    private var sequence = 0
    /**
     * Stamped on every user, assistant and tool row and set as streamingRunId while a line streams.
     */
    private var runId = nextRunId()

    fun start() {
        // Returns early once a job is stored, so repeated calls never launch a second script.
        if (script != null) return
        script = scope.launch { play() }
    }

    /**
     * An intent from the chat screen. Composer, prompt and canvas gestures change the state here;
     * the intents the script waits for (send, answer, mode switch, draft decisions) are queued for
     * it.
     */
    fun onIntent(intent: ChatIntent) {
        when {
            intent is ChatIntent.OnChatTextChanged -> updateState { it.withUpdatedInput(intent.textFieldValue) }
            intent is ChatIntent.SetInteractionText -> updateInteractionDraft { interactionWithTextFor(intent, it) }
            intent is ChatIntent.ToggleInteractionOption -> updateInteractionDraft { interactionWithOptionFor(intent, it) }
            intent == ChatIntent.SubmitInteractionDraft -> _ui.value.state.activeInteractionPrompt?.let { prompt ->
                actions.trySend(ChatIntent.SubmitInteractionSelection(interactionDraftAnswers(prompt)))
            }
            isSendMessage(intent) || isSwitchToStory(intent) || isInteractionSubmit(intent) ||
                isReviewDecision(this, intent) -> actions.trySend(intent)
            else -> updateCanvas { canvas -> canvasGesture(canvas, intent) }
        }
    }

    // The canvas gestures the tour's workspace offers; any other intent leaves the canvas as it is.
    private fun canvasGesture(canvas: StoryCanvasState, intent: ChatIntent): StoryCanvasState = when (intent) {
        ChatIntent.OpenStoryCanvasFullView -> canvas.withExpanded(CanvasExpandMode.FULL)
        ChatIntent.OpenStoryCanvasSplitView -> canvas.withExpanded(CanvasExpandMode.SPLIT)
        ChatIntent.CloseStoryCanvasExpanded -> canvas.withCollapsed()
        ChatIntent.ToggleStoryCanvasInlineVisibility -> canvas.withInlineVisibilityToggled()
        is ChatIntent.SetStoryCanvasPlacement -> canvas.withPlacement(intent.placement)
        ChatIntent.StoryCanvasEnterReadMode -> canvas.withViewMode(StoryCanvasViewMode.READ)
        ChatIntent.StoryCanvasEnterReviewMode -> canvas.withViewMode(StoryCanvasViewMode.REVIEW)
        is ChatIntent.StoryCanvasSelectSpan -> canvas.withSpanSelected(intent.index)
        is ChatIntent.StoryCanvasRangeTapped -> canvas.withSpanTapped(intent.index)
        is ChatIntent.StoryCanvasRangeLongPressed -> canvas.withMultiSelectionEntered(intent.index)
        is ChatIntent.StoryCanvasToggleSpanSelection -> canvas.withSpanToggled(intent.index)
        ChatIntent.StoryCanvasSelectAllSpans -> canvas.withAllSpansSelected()
        ChatIntent.StoryCanvasClearSpanSelection -> canvas.withSpanSelectionCleared()
        ChatIntent.StoryCanvasExitMultiSelectionMode -> canvas.withMultiSelectionExited()
        is ChatIntent.StoryCanvasSelectionChanged -> canvas.withSelectionRange(intent.range)
        ChatIntent.StoryCanvasClearPreciseSelection -> canvas.withPreciseSelectionCleared()
        is ChatIntent.StoryCanvasPageChanged -> canvas.withPage(intent.pageIndex, intent.pageCount)
        else -> canvas
    }

    private fun updateInteractionDraft(
        reduce: (InteractionPromptState) -> InteractionPromptState,
    ) {
        _ui.update { ui ->
            val active = ui.state.activeInteractionPrompt ?: return@update ui
            val updated = reduce(active)
            ui.copy(
                state = ui.state.copy(activeInteractionPrompt = updated),
                answerReady = interactionDraftReady(updated),
            )
        }
    }

    /** The tap that keeps the tour moving once the writer has read a beat. */
    fun acknowledge() {
        var released = false
        _ui.update { ui ->
            if (ui.await != TourAwait.Acknowledge) {
                ui
            } else {
                released = true
                ui.copy(step = ui.step.next(), await = TourAwait.Request)
            }
        }
        // The signal is sent after update, outside the reducer lambda, and only if the state moved
        // on.
        if (released) acknowledgements.trySend(Unit)
    }

    /** Drops the pending request into the input field. */
    fun fillRequest() {
        val request = pendingRequest ?: return
        if (_ui.value.await != TourAwait.Request) return
        _ui.update { ui ->
            ui.copy(
                state = ui.state.withUpdatedInput(
                    TextFieldValue(text = request, selection = TextRange(request.length)),
                ),
            )
        }
    }

    /** Plays the writer's part, whatever the tour currently waits for. */
    fun doForWriter() {
        val ui = _ui.value
        when (ui.await) {
            TourAwait.Request -> {
                if (ui.state.chatTextFieldState.value.text.isBlank()) fillRequest()
                // Reads _ui.value again, because fillRequest may have just replaced the input
                // text.
                onIntent(ChatIntent.SendMessage(_ui.value.state.chatTextFieldState.value.text))
            }

            // Answers only the first question, with option id "a".
            TourAwait.Choice -> ui.state.activeInteractionPrompt?.let { submitFirst(it, OPTION_A) }
            TourAwait.PlanApproval -> ui.state.activeInteractionPrompt?.let {
                submitFirst(it, InteractionPromptState.APPROVE_OPTION_ID)
            }
            TourAwait.ModeSwitch -> onIntent(ChatIntent.SwitchMode(ChatMode.STORY))
            TourAwait.Review -> onIntent(ChatIntent.StoryCanvasApproveAll)
            TourAwait.Acknowledge -> acknowledge()
            // Nothing can be done for the writer in these states.
            TourAwait.Listening, TourAwait.Finished -> Unit
        }
    }

    private fun submitFirst(prompt: InteractionPromptState, optionId: String) {
        // A prompt with no questions submits nothing.
        val question = prompt.questions.firstOrNull() ?: return
        onIntent(
            ChatIntent.SubmitInteractionSelection(
                listOf(InteractionQuestionAnswerDTO(question.questionId, listOf(optionId))),
            ),
        )
    }

    private suspend fun play() {
        // Only the first choice step is marked planned.
        choiceStep(TourStep.Character, copy.character, planned = true) { playCharacter(this, it) }
        choiceStep(TourStep.Place, copy.place) { playLocation(this, it) }
        choiceStep(TourStep.Artifact, copy.artifact) { playArtifact(this, it) }
        choiceStep(TourStep.Bond, copy.bond) { playWrenAndBond(this, it) }

        switchToStory()
        chooseOpening()
        reviewDraft()

        setStep(TourStep.StoryReview, TourAwait.Finished)
    }

    /** One choice step: ask, await the answer, optionally approve the plan, reply, wait for acknowledgement. */
    private suspend fun choiceStep(
        step: TourStep,
        stepCopy: TourChoiceStepCopy,
        planned: Boolean = false,
        build: (TourChoice) -> List<MessageUiModel>,
    ) {
        setStep(step, TourAwait.Request)
        awaitRequest(stepCopy)
        say(stepCopy.ask)

        val choice = awaitChoice(step, stepCopy)
        // The choice is stored before the plan approval and the reply, so later steps can read it.
        choices[step] = choice

        if (planned) {
            beat()
            awaitPlanApproval(planPrompt(stepCopy, choice))
        }

        beat()
        val rows = build(choice)
        appendRows(rows)
        // Only the rows just appended are highlighted, and the highlight is tied to this step.
        _ui.update { it.copy(lastBuilt = rows.map(MessageUiModel::id), builtFor = step) }
        say(stepCopy.done)

        setAwait(TourAwait.Acknowledge)
        // Incrementing the counter always produces a state unequal to the previous one, so
        // StateFlow emits it even when earlier requests were never reset.
        _ui.update {
            it.copy(
                state = it.state.copy(
                    jumpToLatestRequests = it.state.jumpToLatestRequests + 1,
                ),
            )
        }
        // Suspends until one Unit arrives on the channel. Acknowledge is set as the awaited action
        // beforehand, so the screen shows what is expected.
        acknowledgements.receive()
        beat()
    }

    /** Waits for the mode switch unless story mode is already active. */
    private suspend fun switchToStory() {
        setStep(TourStep.StorySwitch, TourAwait.ModeSwitch)
        // When story mode is already active, this returns at once and the step stays StorySwitch.
        if (_ui.value.state.currentMode == ChatMode.STORY) return
        // Only a switch to story mode ends the wait; the workspace then shows story mode.
        nextAction { intent -> isSwitchToStory(intent) }
        updateState { it.copy(currentMode = ChatMode.STORY) }
    }

    /**
     * Order matters: the learner must send a request before the ask appears, and the choice must
     * be stored before the rows that use it.
     */
    private suspend fun chooseOpening() {
        setStep(TourStep.StoryChoose, TourAwait.Request)
        awaitRequest(copy.story)
        say(copy.story.ask)
        val detail = awaitChoice(TourStep.StoryChoose, copy.story)
        // Stored so that reviewDraft can reopen the same draft after a full rejection.
        choices[TourStep.StoryChoose] = detail
        beat()

        val chapterTitle = copy.chapterTitle(detail)
        // Volume and chapter rows go out in one append, each with its own call id, and both carry
        // the chosen option's detail.
        appendRows(
            listOf(
                toolRow(
                    TourToolEnvelopes.structureCreated(
                        "saveVolume",
                        nextCallId(),
                        "VOLUME",
                        "tour-volume-1",
                        copy.volumeTitle,
                        1,
                        copy.story.option(detail).detail,
                    ),
                    toolName = "saveVolume",
                    mode = ChatMode.STORY,
                ),
                toolRow(
                    TourToolEnvelopes.structureCreated(
                        "saveChapter",
                        nextCallId(),
                        "CHAPTER",
                        "tour-chapter-1",
                        chapterTitle,
                        1,
                        copy.story.option(detail).detail,
                    ),
                    toolName = "saveChapter",
                    mode = ChatMode.STORY,
                ),
            ),
        )
        beat()

        // The proposal targets "tour-chapter-1", the chapter id created just above.
        appendRows(
            listOf(
                toolRow(
                    TourToolEnvelopes.draftProposed(
                        nextCallId(),
                        "tour-proposal-1",
                        "tour-chapter-1",
                    ),
                    toolName = "saveDraftProposal",
                    mode = ChatMode.STORY,
                ),
            ),
        )
        openDraft(detail)
        say(copy.story.done)
    }

    /**
     * Applies the learner's draft decisions one by one until the draft is settled. If anything
     * was kept the review ends; otherwise the draft is opened again and the review restarts.
     */
    private suspend fun reviewDraft() {
        setStep(TourStep.StoryReview, TourAwait.Review)
        val detail = choices.getValue(TourStep.StoryChoose)
        // Each pass handles exactly one decision intent, and the loop exits only after a settled
        // draft that kept something.
        while (true) {
            val intent = nextAction { isReviewDecision(this, it) }
            applyDecision(intent)
            val storyCanvas = _ui.value.state.storyCanvas
            // With no snapshot yet there is nothing to judge, so the loop waits for the next
            // decision.
            val proposal = storyCanvas.snapshot ?: continue
            if (!TourDraft.isSettled(proposal)) continue
            if (TourDraft.keptAnything(proposal)) {
                say(copy.reviewDone)
                return
            }
            // Everything was rejected: the chapter starts over and the lesson waits for a fresh keep.
            openDraft(detail)
            say(copy.reviewRejected)
            // Resets the step and await state after the reopened draft, so the next pass waits for
            // review again.
            setStep(TourStep.StoryReview, TourAwait.Review)
        }
    }

    /**
     * Shows the step's request hint and suspends until the learner sends a message, then
     * clears the input and adds that message to the thread as a new user turn.
     */
    private suspend fun awaitRequest(step: TourChoiceStepCopy) {
        // Set before the await so the hint is visible while suspended, and cleared once the
        // message arrives.
        pendingRequest = step.request
        setAwait(TourAwait.Request)
        val sent = nextAction { isSendMessage(it) } as ChatIntent.SendMessage
        pendingRequest = null
        // The input is cleared before the new user turn is added, so the sent text does not linger
        // in the field.
        _ui.update { it.copy(state = it.state.withClearedInput()) }
        newTurn()
        appendUser(sent.message)
        setAwait(TourAwait.Listening)
        beat()
    }

    /** One interaction turn: show the prompt, block until a choice resolves it. */
    private suspend fun awaitChoice(
        step: TourStep,
        stepCopy: TourChoiceStepCopy,
    ): TourChoice {
        val prompt = choicePrompt(step, stepCopy)
        beat()
        while (true) {
            // Shown again on every pass, because hidePrompt below removes it before each reply.
            showPrompt(prompt, TourAwait.Choice)
            // The cast always succeeds, because the predicate accepts only
            // SubmitInteractionSelection.
            val submitted = nextAction { isInteractionSubmit(it) } as ChatIntent.SubmitInteractionSelection
            hidePrompt()
            newTurn()
            appendUser(answerBubble(prompt, submitted.answers))
            val selected = submitted.answers.selectedOptionId()
            // Only ids "a" and "b" end the step; choosing "c", for example, gets the custom-answer
            // reply and the same prompt reopens.
            when (selected) {
                OPTION_A -> return TourChoice.A
                OPTION_B -> return TourChoice.B
            }
            say(copy.customAnswer)
        }
    }

    /** Shows the plan prompt until the learner approves it; any other answer reopens the review. */
    private suspend fun awaitPlanApproval(prompt: InteractionPromptState) {
        while (true) {
            showPrompt(prompt, TourAwait.PlanApproval)
            val submitted = nextAction { isInteractionSubmit(it) } as ChatIntent.SubmitInteractionSelection
            hidePrompt()
            newTurn()
            appendUser(answerBubble(prompt, submitted.answers))
            // The comparison is exact, so "approve" does not count as approval.
            if (submitted.answers.selectedOptionId() == InteractionPromptState.APPROVE_OPTION_ID) {
                return
            }
            _ui.update {
                it.copy(planDeclined = true)
            }
            say(copy.planDeclined)
            beat()
        }
    }

    private suspend fun nextAction(accept: (ChatIntent) -> Boolean): ChatIntent {
        while (true) {
            val intent = actions.receive()
            if (accept(intent)) return intent
            // Other non-matching intents are discarded.
            if (intent is ChatIntent.SendMessage) answerOffScript(intent.message)
        }
    }

    /**
     * Answers a message typed off the script with the custom-answer copy, then
     * restores the prompt and the awaiting state that were active before.
     */
    private suspend fun answerOffScript(message: String) {
        // A blank message gets no bubble and no reply.
        if (message.isBlank()) return
        // Captured before the calls below run, so the same await state and prompt can be restored
        // afterwards.
        val waiting = _ui.value.await
        val prompt = _ui.value.state.activeInteractionPrompt
        _ui.update {
            it.copy(state = it.state.withClearedInput())
        }
        newTurn()
        appendUser(message)
        say(copy.customAnswer)
        _ui.update { it.copy(state = it.state.copy(activeInteractionPrompt = prompt)) }
        setAwait(waiting)
    }

    private fun openDraft(choice: TourChoice) {
        val now = clock()
        val chapterTitle = copy.chapterTitle(choice)
        _ui.update { ui ->
            val canvas = StoryCanvasState(
                volumes = listOf(StoryVolumeDTO(volumeId = "tour-volume-1", volumeNumber = 1, title = copy.volumeTitle)),
                chapters = listOf(
                    StoryChapterDTO(chapterId = "tour-chapter-1", chapterNumber = 1, title = chapterTitle),
                ),
                selectedVolumeId = "tour-volume-1",
                selectedChapterId = "tour-chapter-1",
                snapshot = TourDraft.pending(
                    draft = copy.draft(choice),
                    chapterTitle = chapterTitle,
                    volumeTitle = copy.volumeTitle,
                    createdAt = now,
                ),
                viewMode = StoryCanvasViewMode.REVIEW,
                // Keep the current overlay placement.
                overlayPlacement = ui.state.storyCanvas.overlayPlacement,
            )
            val state = ui.state.copy(
                storyCanvas = if (canvasFolds()) canvas else canvas.withExpanded(CanvasExpandMode.SPLIT),
            )
            ui.copy(state = state)
        }
    }

    private fun applyDecision(intent: ChatIntent) {
        val canvas = _ui.value.state.storyCanvas
        // With no pending snapshot there is nothing to decide, so the intent is ignored.
        val snapshot = canvas.snapshot ?: return
        // Any intent outside these three, including Discard, is treated as a rejection.
        val approve = intent == ChatIntent.StoryCanvasApproveSelected ||
            intent == ChatIntent.StoryCanvasApproveSelectedSpans ||
            intent == ChatIntent.StoryCanvasApproveAll
        // A null target list applies the decision to the whole draft, while a list restricts it to
        // those spans.
        val targets = when (intent) {
            ChatIntent.StoryCanvasApproveAll,
            ChatIntent.StoryCanvasRejectAll,
            ChatIntent.StoryCanvasDiscard,
            -> null
            ChatIntent.StoryCanvasApproveSelectedSpans,
            ChatIntent.StoryCanvasRejectSelectedSpans,
            -> canvas.selectedSpanIndexes.mapNotNull { index ->
                snapshot.reviewSpans.getOrNull(index)?.toTarget()
            }
            else -> {
                // Precise selections win; otherwise the single selected span is used, e.g. index 2 with
                // three spans gives one target and with two spans gives none.
                val precise = canvas.preciseSelectionTargets
                if (precise.isNotEmpty()) {
                    precise
                } else {
                    listOfNotNull(snapshot.reviewSpans.getOrNull(canvas.selectedSpanIndex)?.toTarget())
                }
            }
        }
        // An empty list means no valid span was selected, so no decision is recorded, unlike the null
        // whole-draft case.
        if (targets != null && targets.isEmpty()) return

        val step = TourDraft.decide(snapshot, targets, approve, clock())
        _ui.update { ui ->
            val state = ui.state.copy(
                storyCanvas = ui.state.storyCanvas.copy(snapshot = step).withMultiSelectionExited(),
            )
            ui.copy(state = state)
        }
    }

    // Streams an assistant line into the chat in word chunks, then settles it as a transcript row.
    private suspend fun say(text: String) {
        // Read before switching to Listening so the earlier await state can be restored once the line
        // settles.
        val previousAwait = _ui.value.await
        setAwait(TourAwait.Listening)
        val rowId = "tour-assistant-${nextSequence()}"
        // Captured once so every chunk and the settled row share one run even if runId changes during
        // the delays.
        val run = runId
        val streamed: (String) -> MessageUiModel = { body -> assistantRow(rowId, run, body) }

        _ui.update { ui ->
            ui.copy(
                state = ui.state.copy(isStreaming = true, streamingRunId = run),
                rows = ui.rows + streamed(""),
                lastReply = rowId,
            )
        }

        // With chunkMillis at 0 the placeholder stays empty and the full text appears only when the
        // row settles.
        if (pacing.chunkMillis > 0L) {
            val words = text.split(' ')
            var shown = 0
            while (shown < words.size) {
                delay(pacing.chunkMillis)
                // The last chunk is capped at the word count, e.g. 5 words at 2 per chunk show 2, 4, then
                // 5 words.
                shown = (shown + pacing.wordsPerChunk).coerceAtMost(words.size)
                val body = words.subList(0, shown).joinToString(" ")
                _ui.update { ui ->
                    ui.copy(rows = ui.rows.replaceRow(rowId, streamed(body)))
                }
            }
        }

        // The settled row is built by the shared transcript mapper.
        val settledRow = persistedTranscriptRows(
            ChatMessage(
                id = rowId,
                chatId = "tour-chat",
                role = ChatMessageRole.ASSISTANT,
                mode = _ui.value.state.currentMode,
                runId = run,
                content = text,
                createdAt = Instant.fromEpochMilliseconds(clock()),
            ),
            null,
        ).single()
        // The placeholder is swapped in place, so the row keeps its position; lastReply still
        // points at it.
        _ui.update { ui ->
            ui.copy(
                state = ui.state.copy(isStreaming = false, streamingRunId = null),
                rows = ui.rows.replaceRow(rowId, settledRow),
                lastReply = rowId,
            )
        }

        // If the await state was already Listening before the line, it is left unchanged.
        if (previousAwait != TourAwait.Listening) {
            setAwait(previousAwait)
        }
    }

    private fun appendUser(text: String) {
        // User rows skip streaming and come straight from the shared mapper, the same path the settled
        // assistant rows take.
        appendRows(
            persistedTranscriptRows(
                ChatMessage(
                    id = "tour-user-${nextSequence()}",
                    chatId = "tour-chat",
                    role = ChatMessageRole.USER,
                    mode = _ui.value.state.currentMode,
                    runId = runId,
                    content = text,
                    createdAt = Instant.fromEpochMilliseconds(clock()),
                ),
                null,
            ),
        )
    }

    // --- Tool rows built through the transcript mappers ---

    private fun toolRow(
        envelope: String,
        toolName: String,
        mode: ChatMode = ChatMode.CHAT,
    ): MessageUiModel {
        // The envelope goes in as the stored content and the tool name beside it, which is where
        // the mapper reads the tool result from.
        val message = ChatMessage(
            id = "tour-tool-${nextSequence()}",
            chatId = "tour-chat",
            role = ChatMessageRole.TOOL,
            mode = mode,
            direction = ChatMessageDirection.RESPONSE,
            toolName = toolName,
            runId = runId,
            content = envelope,
            createdAt = Instant.fromEpochMilliseconds(clock()),
        )
        // Expects the mapper to return exactly one row for a tool message, because single() throws
        // on zero rows or on more than one.
        return persistedTranscriptRows(message, null).single()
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
                        InteractionPromptOption(OPTION_A, stepCopy.optionA.label, stepCopy.optionA.detail),
                        InteractionPromptOption(OPTION_B, stepCopy.optionB.label, stepCopy.optionB.detail),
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
                        InteractionPromptOption(InteractionPromptState.APPROVE_OPTION_ID, "Yes, approve the plan"),
                        InteractionPromptOption(InteractionPromptState.DECLINE_OPTION_ID, "Not yet"),
                    ),
                    true,
                    1,
                    1,
                    null,
                    0,
                ),
            ),
            1,
            kind = InteractionPromptState.WRITE_PLAN_KIND,
            planItems = listOf(
                InteractionPlanItemState(
                    label = copy.maraName,
                    entityType = "CHARACTER",
                    detail = option.detail,
                ),
            ),
        )
    }

    /**
     * Sets the await marker and the prompt in one update, so observers never see the new prompt
     * paired with an old await, and it also resets the answer-ready flag.
     */
    private fun showPrompt(prompt: InteractionPromptState, await: TourAwait) {
        _ui.update {
            it.copy(
                await = await,
                state = it.state.copy(activeInteractionPrompt = prompt),
                answerReady = false,
            )
        }
    }

    /**
     * Clears only the prompt and the answer-ready flag and leaves await as it was, so callers that
     * need a new await must set it themselves.
     */
    private fun hidePrompt() {
        _ui.update {
            it.copy(
                state = it.state.copy(activeInteractionPrompt = null),
                answerReady = false,
            )
        }
    }

    // --- State mutation helpers ---

    private fun setStep(step: TourStep, await: TourAwait) {
        // Changes the step and the await together in one update.
        _ui.update { it.copy(step = step, await = await) }
    }

    private fun setAwait(await: TourAwait) {
        _ui.update { it.copy(await = await) }
    }

    /**
     * The transform must have no side effects, because update can run it more than once when two
     * writers race.
     */
    private inline fun updateState(crossinline transform: (ChatState) -> ChatState) {
        _ui.update { it.copy(state = transform(it.state)) }
    }

    /**
     * Replaces only the story canvas and keeps the rest of the chat state.
     */
    private inline fun updateCanvas(crossinline transform: (StoryCanvasState) -> StoryCanvasState) {
        updateState { state -> state.copy(storyCanvas = transform(state.storyCanvas)) }
    }

    /**
     * Does not suspend at all when beatMillis is zero or negative.
     */
    private suspend fun beat() {
        if (pacing.beatMillis > 0) delay(pacing.beatMillis)
    }

    /**
     * Call this before building a turn's rows so that they share its run id, because the row
     * builders read runId when they are called.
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
     * Fixed keys for the two options, and helpers that take the engine as an argument and reach
     * its private members through it.
     */
    private companion object {
        const val OPTION_A: String = "a"
        const val OPTION_B: String = "b"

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
                    toolName = "saveCharacter",
                    callId = engine.nextCallId(),
                    mode = "chat",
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
                    toolName = "saveLocation",
                    callId = engine.nextCallId(),
                    mode = "chat",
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
                    toolName = "saveArtifact",
                    callId = engine.nextCallId(),
                    mode = "chat",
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
                    toolName = "saveCharacter",
                    callId = engine.nextCallId(),
                    mode = "chat",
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
                    category = "BOND",
                    label = engine.copy.bondLabel(choice),
                    source = TourToolEnvelopes.EdgeEnd("tour-mara", "CHARACTER", engine.copy.maraName),
                    target = TourToolEnvelopes.EdgeEnd("tour-wren", "CHARACTER", engine.copy.wrenName),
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

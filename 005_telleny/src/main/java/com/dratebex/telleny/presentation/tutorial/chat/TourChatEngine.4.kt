/*
 * Plays a scripted chat tour. It publishes every change as a TourChatUi through a StateFlow and
 * suspends whenever it needs the learner's next intent. The opening step waits for a request and a
 * story choice, records that choice, and then appends tool rows for a volume, a chapter and a
 * draft proposal before opening the draft. The review step reads the recorded choice back, so the
 * opening must run first.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.withClearedInput
import com.dratebex.telleny.presentation.tutorial.TourStep
import com.dratebex.telleny.presentation.tutorial.script.TourChoice
import com.dratebex.telleny.presentation.tutorial.script.TourChoiceStepCopy
import com.dratebex.telleny.presentation.tutorial.script.TourScriptCopy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The tour's animated writer. It drives the chat thread through scripted steps, emits the
 * tool rows the model "writes" for the learner's choice, and waits for the learner's own
 * request and draft decisions.
 */
class TourChatEngine(private val copy: TourScriptCopy) {

    /**
     * Single mutable source of the tour UI; callers only get the read-only view below.
     */
    private val _ui = MutableStateFlow(TourChatUi())
    val ui: StateFlow<TourChatUi> = _ui

    /**
     * Insertion-ordered record of the learner's choice per step; reviewDraft calls getValue on it,
     * which throws if the StoryChoose entry is missing.
     */
    private val choices: MutableMap<TourStep, TourChoice> = linkedMapOf()

    /** The request hint shown while the engine waits for the learner's message. */
    private var pendingRequest: String? = null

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
        // Each pass handles exactly one ResolveBlockEdit intent, and the loop exits only after a
        // settled draft that kept something.
        while (true) {
            val intent = nextAction { it is ChatIntent.ResolveBlockEdit }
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
        val sent = nextAction { it is ChatIntent.SendMessage } as ChatIntent.SendMessage
        pendingRequest = null
        // The input is cleared before the new user turn is added, so the sent text does not linger
        // in the field.
        _ui.update { it.copy(state = it.state.withClearedInput()) }
        newTurn()
        appendUser(sent.message)
        setAwait(TourAwait.Listening)
        beat()
    }
}

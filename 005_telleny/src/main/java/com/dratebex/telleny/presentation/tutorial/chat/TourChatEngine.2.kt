/*
 * Runs a scripted chat tour: it holds a TourChatUi state flow whose await field names what the
 * tour is waiting for, and it advances the step when the writer acts. acknowledge, fillRequest and
 * doForWriter each check await before they act, so a call made at the wrong moment changes
 * nothing. An acknowledgement moves to the next step, sets await to Request and signals a
 * conflated channel. play runs four choice steps, the switch to story mode, the opening choice and
 * the draft review in a fixed order, and ends on StoryReview with await set to Finished.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.withUpdatedInput
import com.dratebex.telleny.presentation.dashboard.chat.components.interactionDraftReady
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.tutorial.TourStep
import com.dratebex.telleny.presentation.tutorial.script.TourScriptCopy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TourChatEngine(
    private val copy: TourScriptCopy,
) {
    private val _ui = MutableStateFlow(TourChatUi())
    val ui: StateFlow<TourChatUi> = _ui.asStateFlow()

    /**
     * When this is null, fillRequest returns early and the input field stays as it is.
     */
    private var pendingRequest: String? = null
    /**
     * Conflated, so several signals sent before one is received count as one, and trySend never
     * suspends.
     */
    private val acknowledgements = Channel<Unit>(Channel.CONFLATED)

    private fun updateInteractionDraft(
        reduce: (InteractionPromptState) -> InteractionPromptState,
    ) {
        _ui.update { ui ->
            val active = ui.state.activeInteractionPrompt ?: return@update ui
            val updated = reduce(active)
            ui.copy(
                state = ui.state.copy(activeInteractionPrompt = updated),
                interactionDraft = interactionDraftReady(updated),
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
            TourAwait.Choice -> ui.state.activeInteractionPrompt?.let { submitFirst(it, "a") }
            TourAwait.PlanApproval -> ui.state.activeInteractionPrompt?.let { submitFirst(it, "APPROVE") }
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
        choiceStep(TourStep.Character, copy.character, planned = true) { playChoice0(this, it) }
        choiceStep(TourStep.Place, copy.place) { playChoice1(this, it) }
        choiceStep(TourStep.Artifact, copy.artifact) { playChoice2(this, it) }
        choiceStep(TourStep.Bond, copy.bond) { playChoice3(this, it) }

        switchToStory()
        chooseOpening()
        reviewDraft()

        setStep(TourStep.StoryReview, TourAwait.Finished)
    }

}

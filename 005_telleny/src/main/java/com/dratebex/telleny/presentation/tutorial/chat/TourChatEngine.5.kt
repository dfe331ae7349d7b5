/*
 * Runs a scripted chat tour: the screen observes state through a StateFlow and sends its intents
 * through a bounded Channel. Each waiting step loops. It shows a prompt and suspends in nextAction
 * until a selection intent arrives. It then echoes the answer as a user bubble and either returns
 * or replies and shows the prompt again. Typed messages that arrive during a wait are answered
 * off-script without ending the wait.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.presentation.dashboard.chat.withClearedInput
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.tutorial.TourStep
import com.dratebex.telleny.presentation.tutorial.script.TourChoice
import com.dratebex.telleny.presentation.tutorial.script.TourChoiceStepCopy
import com.dratebex.telleny.presentation.tutorial.script.TourScriptCopy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class TourChatEngine(
    private val copy: TourScriptCopy,
    private val answerBubble: suspend (InteractionPromptState, List<InteractionQuestionAnswerDTO>) -> String,
    initialUi: TourChatUi,
) {
    private val _ui = MutableStateFlow(initialUi)
    val ui: StateFlow<TourChatUi> = _ui

    /** Intents coming from the chat screen while the tour runs. */
    val actions = Channel<ChatIntent>(capacity = 8)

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
            val submitted = nextAction {
                it is ChatIntent.SubmitInteractionSelection
            } as ChatIntent.SubmitInteractionSelection
            hidePrompt()
            newTurn()
            appendUser(answerBubble(prompt, submitted.answers))
            val selected = submitted.answers.selectedOptionId()
            // Only ids "a" and "b" end the step; choosing "c", for example, gets the custom-answer
            // reply and the same prompt reopens.
            when (selected) {
                "a" -> return TourChoice.A
                "b" -> return TourChoice.B
            }
            say(copy.customAnswer)
        }
    }

    /** Shows the plan prompt until the learner approves it; any other answer reopens the review. */
    private suspend fun awaitPlanApproval(prompt: InteractionPromptState) {
        while (true) {
            showPrompt(prompt, TourAwait.PlanApproval)
            val submitted = nextAction {
                it is ChatIntent.SubmitInteractionSelection
            } as ChatIntent.SubmitInteractionSelection
            hidePrompt()
            newTurn()
            appendUser(answerBubble(prompt, submitted.answers))
            // The comparison is exact, so "approve" does not count as approval.
            if (submitted.answers.selectedOptionId() == "APPROVE") {
                return
            }
            _ui.update {
                it.copy(planReviewOpen = true)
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

}

/*
 * Runs the tutorial's scripted demo chat as a suspending sequence of steps. All screen state lives
 * in one MutableStateFlow, which is published read-only through ui. Each step updates that state
 * and then suspends until the user's request, choice or acknowledgement arrives. Acknowledgements
 * come through the channel passed in, and each answer is kept per step in the choices map.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.tutorial.TourStep
import com.dratebex.telleny.presentation.tutorial.script.TourChoice
import com.dratebex.telleny.presentation.tutorial.script.TourChoiceStepCopy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A completed choice step receives from this channel once, so each Unit sent releases one waiting
 * step.
 */
class TourChatEngine(
    private val acknowledgements: Channel<Unit>,
) {

    /**
     * The engine starts on the Voice step, awaiting a request, with the demo flag set and no
     * messages.
     */
    private val _ui = MutableStateFlow(
        TourChatUi(
            step = TourStep.Voice,
            await = TourAwait.Request,
            state = ChatState(
                conversationId = TOUR_CONVERSATION_ID,
                currentMode = ChatMode.VOICE_COMPANION,
                isVoiceMode = false,
                inputText = "",
                canAutoListen = false,
            ),
            messages = emptyList(),
            isDemo = true,
        ),
    )

    val ui: StateFlow<TourChatUi> = _ui.asStateFlow()

    /**
     * The LinkedHashMap keeps steps in the order they were answered, and answering a step again
     * overwrites its earlier choice.
     */
    private val choices: MutableMap<TourStep, TourChoice> = LinkedHashMap()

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
        _ui.update { it.copy(highlightedMessageIds = rows.map(MessageUiModel::id), highlightedStep = step) }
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
        // The predicate accepts only SetMode or EnterRealChat intents, so either one ends the
        // wait.
        nextAction { intent ->
            intent is ChatIntent.SetMode || intent is ChatIntent.EnterRealChat
        }
    }
}

/*
 * Holds the guided chat tour's observable state and launches its script once in the supplied
 * scope. The screen reads ui, which begins at the character step while listening, with an empty
 * tour conversation in chat mode. Learner choices gather in a private map that is exposed only as
 * copies. Intents and acknowledgements pass through two channels held for the running script.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatUi
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.tutorial.TourStep
import com.dratebex.telleny.presentation.tutorial.script.TourChoice
import com.dratebex.telleny.presentation.tutorial.script.TourScriptCopy
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// Drives the guided chat tour: holds the tour's state, its action and
// acknowledgement channels, and starts the tour script.
class TourChatEngine(
    private val scope: CoroutineScope,
    private val copy: TourScriptCopy,
    private val pacing: TourPacing = TourPacing.natural,
    private val canvasFolds: () -> Boolean = { false },
    private val clock: () -> Long = { Clock.System.now().toEpochMilliseconds() },
    private val answerBubble: suspend (InteractionPromptState, List<InteractionQuestionAnswerDTO>) -> String =
        ActiveInteractionFingerprint::compute,
) {

    // Backing flow that only this class writes; outside readers get the read-only view below.
    private val _ui = MutableStateFlow(
        TourChatUi(
            step = TourStep.Character,
            await = TourAwait.Listening,
            chat = ChatState(
                activeConversation = ChatUi(
                    id = "tour-chat",
                    title = copy.chatTitle,
                    lastMessage = null,
                    mode = ChatMode.CHAT,
                    draft = "",
                ),
                mode = ChatMode.CHAT,
            ),
            emptyList(),
        ),
    )
    val ui: StateFlow<TourChatUi> = _ui.asStateFlow()

    // Choices the learner made, keyed by tour step.
    private val choices = mutableMapOf<TourStep, TourChoice>()
    // Builds a fresh copy on every read, so a map a caller already holds never changes when later
    // choices are recorded.
    val chosen: Map<TourStep, TourChoice> get() = choices.toMap()

    private var pendingRequest: String? = null

    // Unlimited capacity means sending an intent never suspends and never drops it; queued intents
    // keep their order.
    private val actions = Channel<ChatIntent>(Channel.UNLIMITED)
    // Conflated keeps only the latest unreceived value, so several acknowledgements sent before
    // one is received count as one.
    private val acknowledgements = Channel<Unit>(Channel.CONFLATED)
    private var script: Job? = null
    private var sequence = 0
    private var runId = nextRunId()

    fun start() {
        // Returns early once a job is stored, so repeated calls never launch a second script.
        if (script != null) return
        script = scope.launch { play() }
    }


    private companion object {
        /**
         * Fixed keys for the two options, private to this class.
         */
        const val OPTION_A: String = "a"
        const val OPTION_B: String = "b"

    }
}

/*
 * Turns each emitted UserSettings into ChatViewModel state by picking the chat model, reading
 * both reasoning efforts, and copying the editor and display flags into viewModel._state. It then
 * works out the speech-to-text voice language, updates state and the model choice only when that
 * language changed, and always passes the language to the speech runtime. Every emission rewrites
 * these fields, so the latest settings win.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.user.domain.models.UserSettings
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.presentation.dashboard.chat.state.toAiExecutionConfig
import com.dratebex.telleny.presentation.dashboard.chat.state.withReasoningEffort
import com.dratebex.telleny.presentation.dashboard.chat.stt.SpeechLanguages

import io.github.darkryh.sst.SpeechOutcome

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UserSettingsCollector(
    private val viewModel: ChatViewModel
) : FlowCollector<UserSettings> {
    override suspend fun emit(settings: UserSettings) {
        // A stored model id that matches no ChatModelOption entry, including null, falls back to
        // FLASH.
        val selectedModel = ChatModelOption.entries.firstOrNull {
            it.modelId == settings.chatAiModel
        } ?: ChatModelOption.FLASH
        // Each effort is the stored one; a missing or unknown name falls back to NONE.
        val flashReasoningEffort = ChatReasoningEffortOption.entries.firstOrNull { it.name == settings.chatAiReasoningEffortFlash }
            ?: ChatReasoningEffortOption.NONE
        val proReasoningEffort = ChatReasoningEffortOption.entries.firstOrNull { it.name == settings.chatAiReasoningEffortPro }
            ?: ChatReasoningEffortOption.NONE
        // The state flow's update applies this copy atomically, keeping every state field not
        // listed here unchanged.
        viewModel._state.update {
            it.copy(
                aiExecutionConfig = selectedModel.toAiExecutionConfig().withReasoningEffort(flashReasoningEffort),
                chatAiReasoningEffortFlash = flashReasoningEffort,
                chatAiReasoningEffortPro = proReasoningEffort,
                editorFontSize = settings.editorFontSize,
                typewriterMode = settings.typewriterMode,
                focusMode = settings.focusMode,
                reduceMotion = settings.reduceMotion,
                showCleanChatWarning = settings.showCleanChatWarning,
                showCompactChatWarning = settings.showCompactChatWarning
            )
        }
        // An explicitly chosen voice language wins over the UI locale's default.
        val followedVoiceLanguage = viewModel.sttExplicitVoiceLanguage
            ?: SpeechLanguages.defaultFor(settings.uiLocale)
        // With the same language as before, both the state write and refreshSttModelChoice are
        // skipped.
        if (followedVoiceLanguage != viewModel._state.value.sttUiState.voiceLanguageTag) {
            viewModel._state.update {
                it.copy(
                    sttUiState = it.sttUiState.copy(
                        voiceLanguageTag = followedVoiceLanguage
                    )
                )
            }
            viewModel.refreshSttModelChoice()
        }
        // The preferred language reaches the runtime on every emission, even when unchanged; a
        // Failure is shown through showSttFailure, and a Success needs nothing more.
        when (val outcome = viewModel.speechToText.runtime.update { setPreferredLanguage(followedVoiceLanguage) }) {
            is SpeechOutcome.Failure -> viewModel.showSttFailure(outcome.error)
            is SpeechOutcome.Success -> Unit
        }
    }
}

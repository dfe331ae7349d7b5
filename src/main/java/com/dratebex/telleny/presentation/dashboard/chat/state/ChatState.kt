/*
 * Holds the whole chat screen state as one immutable value, covering the composer, the message
 * timeline, live streaming output, memory and compaction figures, model settings, attachments and
 * several panels. Because ChatState is a data class, each change produces a new instance through
 * copy, and equality compares every field, so two states differ whenever any single field does.
 * Its defaults describe a fresh screen: an empty text field, a disconnected connection and an idle
 * timeline in CHAT mode, with nothing loading, streaming or sending.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.contracts.chat.AiContextStateDTO
import com.dratebex.telleny.contracts.chat.AiExecutionConfigDTO
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.domain.network.ConnectionState
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatUi
import com.dratebex.telleny.util.textfield.TextFieldState

/**
 * The default execution config is built from the FLASH model option with reasoning effort NONE,
 * which matches the default of chatAiReasoningEffortFlash, so a new state starts with its Flash
 * settings in agreement. Reasoning effort has a separate field for each model, Flash and Pro, so
 * each model's choice is stored on its own. hasMoreHistory starts true, so older messages count as
 * available until a state says otherwise. The memory and compaction fields start null rather than
 * at zero or empty values.
 */
data class ChatState(
    val chatTextFieldState: TextFieldState = TextFieldState(hint = ""),
    val chatUi: ChatUi? = null,
    val error: UiText? = null,
    val canSendMessage: Boolean = false,
    val composerHasContent: Boolean = false,
    val bannerState: BannerState = BannerState(),
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED,
    val isLoading: Boolean = false,
    val jumpToLatestRequests: Int = 0,
    val isStreaming: Boolean = false,
    val streamingText: String = "",
    val streamingReasoningText: String = "",
    val isReasoningStreaming: Boolean = false,
    val activeReasoningStartedAtMillis: Long? = null,
    val completedReasoningDurationMillis: Long = 0L,
    val streamingRunId: String? = null,
    val contextState: AiContextStateDTO? = null,
    val memoryRemainingPercent: Int? = null,
    val memoryRiskZone: String? = null,
    val compactionStatus: String? = null,
    val compactionMode: String? = null,
    val compactionApplied: Boolean? = null,
    val isCompactingMemory: Boolean = false,
    val clientRunElapsedSeconds: Long? = null,
    val lastCompletedTaskDurationMillis: Long? = null,
    val currentMode: ChatMode = ChatMode.CHAT,
    val selectedSampleTemplateId: String? = null,
    val timelinePhase: TimelinePhase = TimelinePhase.IDLE,
    val timelineError: UiText? = null,
    val isLoadingOlderMessages: Boolean = false,
    val hasMoreHistory: Boolean = true,
    val isSendingMessage: Boolean = false,
    val isCancellingRun: Boolean = false,
    val storyCanvas: StoryCanvasState = StoryCanvasState(),
    val activeInteractionPrompt: InteractionPromptState? = null,
    val editorFontSize: Int = 16,
    val typewriterMode: Boolean = false,
    val focusMode: Boolean = false,
    val reduceMotion: Boolean = false,
    val aiExecutionConfig: AiExecutionConfigDTO? = ChatModelOption.FLASH
        .toAiExecutionConfig()
        .withReasoningEffort(ChatReasoningEffortOption.NONE),
    val chatAiReasoningEffortFlash: ChatReasoningEffortOption = ChatReasoningEffortOption.NONE,
    val chatAiReasoningEffortPro: ChatReasoningEffortOption = ChatReasoningEffortOption.NONE,
    val accessPrompt: ChatAccessPromptState? = null,
    val pendingAttachments: List<PendingAttachmentUi> = emptyList(),
    val pendingContextRefs: List<PendingContextRefUi> = emptyList(),
    val exportDownloadState: ExportDownloadIndicatorState? = null,
    val sttUiState: SttUiState = SttUiState(),
    val showCleanChatWarning: Boolean = true,
    val showCompactChatWarning: Boolean = true,
    val privacyConsent: PrivacyConsentUiState = PrivacyConsentUiState(),
    val profileTodoVisible: Boolean = false,
    val lastReceivedChunkTimestamp: Long = 0,
    val streamChunkCount: Int = 0,
    val isTypewriterActive: Boolean = false,
    val showInitialWorkIndicator: Boolean = false,
    val streamFirstChunkReceived: Boolean = false,
    val resolvedTargetStoryId: String? = null,
)

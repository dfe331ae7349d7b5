/*
 * Defines the closed set of events the chat screen can raise, covering drafting and sending
 * messages, privacy consent, streamed replies, model choice, story-canvas navigation and review,
 * attachments and context references, speech-to-text recording, interaction prompts and mode
 * memory. Events without a payload are data objects, so each exists as a single instance, while
 * events with a payload are data classes compared by value, so two events carrying equal fields
 * are equal.
 */
package com.dratebex.telleny.presentation.dashboard.chat.intent

import androidx.compose.ui.text.input.TextFieldValue
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingAttachmentUi
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingContextRefUi
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.chat.stt.SttTranscriptionMode
import io.github.darkryh.sst.SpeechModel
import kotlin.ranges.IntRange

/**
 * Kotlin requires direct subclasses of a sealed class to live in the same module and package, so
 * an exhaustive when over ChatIntent without an else branch stops compiling whenever a new event
 * is added here.
 */
sealed class ChatIntent {

    /**
     * Carries the draft as plain text plus two integer offsets, a form free of Compose types,
     * whereas OnChatTextChanged carries the whole Compose TextFieldValue, which also holds
     * composition state.
     */
    data class OnChatDraftChanged(
        val text: String,
        val selectionStart: Int,
        val selectionEnd: Int
    ) : ChatIntent()

    data class OnChatTextChanged(
        val textFieldValue: TextFieldValue
    ) : ChatIntent()

    /**
     * Holds the text to send itself rather than pointing at the current draft.
     */
    data class SendMessage(
        val message: String
    ) : ChatIntent()

    data object AcceptPrivacyPolicy : ChatIntent()

    data object DeclinePrivacyPolicy : ChatIntent()

    data object OpenPrivacyConsent : ChatIntent()

    data object OpenProfileTodo : ChatIntent()

    data object DismissProfileTodo : ChatIntent()

    data object DismissPrivacyConsent : ChatIntent()

    data object RetryPrivacyConsent : ChatIntent()

    data object LoadOlderMessages : ChatIntent()

    /**
     * Of the three streaming events only OnStreamingComplete names a message, so a chunk or an
     * error carries no identifier of its own.
     */
    data class OnStreamingChunk(
        val chunk: String
    ) : ChatIntent()

    data class OnStreamingComplete(
        val messageId: String
    ) : ChatIntent()

    data class OnStreamingError(
        val error: String
    ) : ChatIntent()

    data class SelectModel(
        val model: ChatModelOption
    ) : ChatIntent()

    /**
     * Pairs the model with its reasoning effort in one event so both values always arrive
     * together.
     */
    data class SelectModelEffort(
        val model: ChatModelOption,
        val effort: ChatReasoningEffortOption
    ) : ChatIntent()

    data object CancelStreamingRun : ChatIntent()

    data class SubmitInteractionSelection(
        val answers: List<InteractionQuestionAnswerDTO>
    ) : ChatIntent()

    /**
     * Keyed by promptId with an explicit flag, so the same event type reports both ready and
     * not-ready answers.
     */
    data class InteractionAnswerReady(
        val promptId: String,
        val ready: Boolean
    ) : ChatIntent()

    data class SwitchMode(
        val newMode: ChatMode
    ) : ChatIntent()

    data class SelectSampleTemplate(
        val templateId: String
    ) : ChatIntent()

    data class SelectStoryVolume(
        val volumeId: String
    ) : ChatIntent()

    data class SelectStoryChapter(
        val chapterId: String
    ) : ChatIntent()

    data object CreateStoryVolume : ChatIntent()

    data object CreateStoryChapter : ChatIntent()

    data object RefreshChapterConcepts : ChatIntent()

    data class AttachChapterConcepts(
        val messageIds: List<String>
    ) : ChatIntent()

    data object RefreshStoryCanvas : ChatIntent()

    data object ToggleStoryCanvasInlineVisibility : ChatIntent()

    data object OpenStoryCanvasFullView : ChatIntent()

    data object OpenStoryCanvasSplitView : ChatIntent()

    data object CloseStoryCanvasExpanded : ChatIntent()

    data class SetStoryCanvasPlacement(
        val placement: CanvasPlacement
    ) : ChatIntent()

    /**
     * The volume may be null while the chapter is required, and expand chooses between opening
     * inline and opening expanded.
     */
    data class OpenStoryCanvasAt(
        val volumeId: String?,
        val chapterId: String,
        val expand: Boolean
    ) : ChatIntent()

    data object StoryCanvasEnterReadMode : ChatIntent()

    data object StoryCanvasEnterReviewMode : ChatIntent()

    data object StoryCanvasJumpToLatestChange : ChatIntent()

    /**
     * These index-carrying span events hold a bare Int with no range check, so an index outside
     * the current spans is representable.
     */
    data class StoryCanvasSelectSpan(
        val index: Int
    ) : ChatIntent()

    data class StoryCanvasRangeTapped(
        val index: Int
    ) : ChatIntent()

    data class StoryCanvasRangeLongPressed(
        val index: Int
    ) : ChatIntent()

    data class StoryCanvasToggleSpanSelection(
        val index: Int
    ) : ChatIntent()

    data object StoryCanvasSelectAllSpans : ChatIntent()

    data object StoryCanvasClearSpanSelection : ChatIntent()

    data object StoryCanvasExitMultiSelectionMode : ChatIntent()

    data object StoryCanvasApproveSelectedSpans : ChatIntent()

    data object StoryCanvasRejectSelectedSpans : ChatIntent()

    /**
     * A null range is distinct from an empty one, and IntRange equality treats all empty ranges as
     * equal, so 3..2 and 5..1 compare equal inside two otherwise identical events.
     */
    data class StoryCanvasSelectionChanged(
        val range: IntRange?
    ) : ChatIntent()

    data object StoryCanvasClearPreciseSelection : ChatIntent()

    /**
     * Reports the page count with the index, so the receiver gets both values from one event.
     */
    data class StoryCanvasPageChanged(
        val pageIndex: Int,
        val pageCount: Int
    ) : ChatIntent()

    data object StoryCanvasApproveSelected : ChatIntent()

    data object StoryCanvasRejectSelected : ChatIntent()

    data object StoryCanvasApproveAll : ChatIntent()

    data object StoryCanvasRejectAll : ChatIntent()

    data object StoryCanvasDiscard : ChatIntent()

    /**
     * CanvasExportFormat is used without an import, so it resolves from this same package.
     */
    data class ExportStoryCanvasChapter(
        val format: CanvasExportFormat
    ) : ChatIntent()

    data object IncrementEditorFontSize : ChatIntent()

    data object DecrementEditorFontSize : ChatIntent()

    data object ToggleTypewriterMode : ChatIntent()

    data object ToggleFocusMode : ChatIntent()

    data object DismissAccessPrompt : ChatIntent()

    data object ConfirmAccessPromptAction : ChatIntent()

    data class AddPendingAttachments(
        val items: List<PendingAttachmentUi>
    ) : ChatIntent()

    data class RemovePendingAttachment(
        val id: String
    ) : ChatIntent()

    data class AddContextRefs(
        val items: List<PendingContextRefUi>
    ) : ChatIntent()

    data class RemoveContextRef(
        val id: String
    ) : ChatIntent()

    data class RequestSelectChat(
        val chatId: String
    ) : ChatIntent()

    data object OpenSttModelPicker : ChatIntent()

    data object CloseSttModelPicker : ChatIntent()

    /**
     * Carries the SpeechModel type from the io.github.darkryh.sst library directly rather than a
     * screen-level option type.
     */
    data class SelectSttModel(
        val option: SpeechModel
    ) : ChatIntent()

    data class SelectSttLanguage(
        val languageTag: String
    ) : ChatIntent()

    data class SelectSttTranscriptionMode(
        val mode: SttTranscriptionMode
    ) : ChatIntent()

    data object StartVoiceRecording : ChatIntent()

    data object SpeechRecognitionUnsupported : ChatIntent()

    data object MicrophonePermissionDenied : ChatIntent()

    data object StopVoiceRecording : ChatIntent()

    data object CancelVoiceRecording : ChatIntent()

    data object CancelAutoSetup : ChatIntent()

    data class SelectSttInputDevice(
        val deviceId: String
    ) : ChatIntent()

    data object DismissSttError : ChatIntent()

    data object SubmitInteractionDraft : ChatIntent()

    data class SetInteractionText(
        val text: String
    ) : ChatIntent()

    data class ToggleInteractionOption(
        val optionId: String
    ) : ChatIntent()

    data object StartInteractionVoiceRecording : ChatIntent()

    data object StopInteractionVoiceRecording : ChatIntent()

    data object CancelInteractionVoiceRecording : ChatIntent()

    data object ConsumeInteractionVoiceTranscript : ChatIntent()

    /**
     * Both warning events carry the target value rather than acting as toggles, so sending the
     * same event twice names the same state.
     */
    data class SetShowCleanChatWarning(
        val show: Boolean
    ) : ChatIntent()

    data class SetShowCompactChatWarning(
        val show: Boolean
    ) : ChatIntent()

    /**
     * Neither memory event carries a ChatMode, so which mode they apply to is not part of the
     * event.
     */
    data object ClearCurrentModeMemory : ChatIntent()

    data object CompactCurrentModeMemory : ChatIntent()
}

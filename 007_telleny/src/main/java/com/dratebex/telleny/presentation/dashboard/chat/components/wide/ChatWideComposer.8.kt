/*
 * Picks what the wide chat composer shows for its current phase: a speech-model setup pill while a
 * model is being prepared, a recorder pill while recording, a transcribing pill while speech is
 * turned into text, and otherwise the full text composer. The function is an extension on
 * AnimatedContentScope, so it can only be called from inside an AnimatedContent content lambda,
 * which animates the swap between phases. All state and callbacks come in as parameters and are
 * passed through to the child pills and composer pieces, so this code keeps no state of its own
 * apart from one remembered send lambda.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.components.ComposerPhase
import com.dratebex.telleny.presentation.dashboard.chat.components.SttSetupPill
import com.dratebex.telleny.presentation.dashboard.chat.components.TranscribingPill
import com.dratebex.telleny.presentation.dashboard.chat.components.VoiceRecorderPill
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingAttachmentUi
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingContextRefUi
import com.dratebex.telleny.systemdesign.glass.GlassPane
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntime
import io.github.darkryh.sst.SpeechModelRuntimeState

// Content shown by the wide composer's AnimatedContent for each composer phase.
@Composable
internal fun AnimatedContentScope.ChatWideComposerPhaseContent(
    sttAutoPreparingModelOption: SpeechModel?,
    sttAutoPreparingRuntime: SpeechModelRuntime?,
    onCancelAutoSetup: () -> Unit,
    sttRecordingElapsedSeconds: Int,
    sttRecordingInputLevel: Float,
    onCancelRecording: () -> Unit,
    onStopAndSendRecording: () -> Unit,
    sttLiveTranscript: String?,
    pendingContextRefs: List<PendingContextRefUi>,
    pendingAttachments: List<PendingAttachmentUi>,
    onRemoveContextRef: (String) -> Unit,
    onRemoveAttachment: (String) -> Unit,
    textState: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    placeholder: String,
    sendEnabled: Boolean,
    onSendClick: () -> Unit,
    onPreviewKeyEvent: (KeyEvent) -> Boolean,
    isStreaming: Boolean,
    resolvedHintChipLabel: String,
    sendLabel: String,
    onAttachClick: () -> Unit,
    onCameraClick: () -> Unit,
    onMicClick: () -> Unit,
    onOpenSttPicker: () -> Unit,
    selectedModel: ChatModelOption?,
    selectedEffort: ChatReasoningEffortOption?,
    isCancellingRun: Boolean,
    onCancelClick: () -> Unit,
    phase: ComposerPhase,
) {
    // Each phase replaces the whole composer body, and every branch fills the full width so the
    // layout does not jump when AnimatedContent swaps one branch for another.
    when (phase) {
        ComposerPhase.PREPARING -> {
            // When no runtime has been reported yet, the pill is shown as DOWNLOADING and gets a
            // null progress fraction, so setup has a visible state even before the runtime exists.
            SttSetupPill(
                modelOption = sttAutoPreparingModelOption,
                runtimeState = sttAutoPreparingRuntime?.state ?: SpeechModelRuntimeState.DOWNLOADING,
                progressFraction = sttAutoPreparingRuntime?.progressFraction,
                onCancel = onCancelAutoSetup,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        ComposerPhase.RECORDING -> {
            // The recorder receives the elapsed seconds, the live input level and any partial
            // transcript. Cancel and stop-and-send go back through the caller's callbacks, which
            // decide what to do with the recording.
            VoiceRecorderPill(
                elapsedSeconds = sttRecordingElapsedSeconds,
                inputLevel = sttRecordingInputLevel,
                0f,
                onCancel = onCancelRecording,
                onStopAndSend = onStopAndSendRecording,
                partialTranscript = sttLiveTranscript,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        ComposerPhase.TRANSCRIBING -> {
            TranscribingPill(modifier = Modifier.fillMaxWidth())
        }

        // The idle phase is the normal typing surface: an optional rail of pending items, then the
        // text area, then the action row, stacked inside one rounded glass pane.
        ComposerPhase.IDLE -> {
            GlassPane(
                shape = RoundedCornerShape(26.dp),
                modifier = Modifier.fillMaxWidth(),
                elevation = 8.dp,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                ) {
                    // The rail and the spacer after it are added only when at least one context
                    // ref or attachment is pending, so an empty composer has no blank gap above
                    // the text field.
                    if (pendingContextRefs.isNotEmpty() ||
                        pendingAttachments.isNotEmpty()
                    ) {
                        WideComposerPendingRail(
                            contextRefs = pendingContextRefs,
                            attachments = pendingAttachments,
                            onRemoveContextRef = onRemoveContextRef,
                            onRemoveAttachment = onRemoveAttachment,
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                    // Keyboard send only fires while sending is enabled.
                    val sendAction = remember(sendEnabled, onSendClick) { { if (sendEnabled) onSendClick() } }
                    // The text area gets the gated sendAction as its send callback, so a keyboard
                    // send does nothing while sendEnabled is false. Its own enabled flag follows
                    // isStreaming instead of sendEnabled.
                    ComposerArea(
                        textState = textState,
                        onTextChanged = onTextChanged,
                        placeholder = placeholder,
                        onSubmit = sendAction,
                        onPreviewKeyEvent = onPreviewKeyEvent,
                        enabled = !isStreaming,
                    )
                    Spacer(Modifier.height(8.dp))
                    // The action row gets the raw onSendClick together with sendEnabled, so gating
                    // its send button is left to the row. It also gets the streaming and
                    // cancelling flags with onCancelClick, so a running reply can be stopped from
                    // here.
                    ComposerActionRow(
                        hintChipLabel = resolvedHintChipLabel,
                        sendLabel = sendLabel,
                        sendEnabled = sendEnabled,
                        micActive = false,
                        onAttachClick = onAttachClick,
                        onCameraClick = onCameraClick,
                        onMicClick = onMicClick,
                        onOpenSttPicker = onOpenSttPicker,
                        onSendClick = onSendClick,
                        selectedModel = selectedModel ?: ChatModelOption.FLASH,
                        selectedEffort = selectedEffort ?: ChatReasoningEffortOption.NONE,
                        isStreaming = isStreaming,
                        isCancellingRun = isCancellingRun,
                        onCancelClick = onCancelClick,
                    )
                }
            }
        }
    }
}

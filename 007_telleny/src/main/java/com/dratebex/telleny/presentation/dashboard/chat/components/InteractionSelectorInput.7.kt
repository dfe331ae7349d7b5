/*
 * Chooses what the write-in row of an interaction prompt shows from the current voice phase: the
 * speech-model setup pill, the recorder, the transcribing pill, or an editable text field with an
 * optional mic button. The text field reads its text from the current answer and sends edits and
 * focus changes to helpers along with the shared answers map and the active question. Callers own
 * the voice callbacks and the focus flag. A small graphics-layer extension flips content left to
 * right.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntime
import io.github.darkryh.sst.SpeechModelRuntimeState

// Content of the write-in row for each voice phase: the model setup pill while
// preparing, the recorder while recording, the transcribing pill, and otherwise
// the write-in text field with its trailing voice button.
@Composable
internal fun AnimatedContentScope.InteractionWriteInPhaseContent(
    voiceAutoPreparingOption: SpeechModel?,
    voiceAutoPreparingRuntime: SpeechModelRuntime?,
    onCancelVoiceSetup: (() -> Unit)?,
    voiceRecordingElapsedSeconds: Int,
    voiceRecordingInputLevel: Float,
    onCancelVoice: (() -> Unit)?,
    onStopVoice: (() -> Unit)?,
    voiceLiveTranscript: String?,
    rowShape: RoundedCornerShape,
    cellHighlighted: Boolean,
    colors: TellenyColors,
    onStartVoice: (() -> Unit)?,
    speechSupported: Boolean,
    isSubmitting: Boolean,
    currentAnswer: InteractionPromptAnswerState,
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>,
    activeQuestion: InteractionPromptQuestionState,
    prompt: InteractionPromptState,
    writeInFocusedState: MutableState<Boolean>,
    writeInPlaceholder: String,
    current: InteractionWriteInPhase,
) {
    // Every branch fills the full width, so the row keeps its width when the phase changes and the
    // content swaps.
    when (current) {
        // If no runtime exists yet, the pill shows DOWNLOADING with a null progress. The nullable
        // cancel callback is wrapped, so a tap does nothing when none is given.
        InteractionWriteInPhase.PREPARING -> SttSetupPill(
            voiceAutoPreparingOption,
            voiceAutoPreparingRuntime?.state ?: SpeechModelRuntimeState.DOWNLOADING,
            voiceAutoPreparingRuntime?.progressFraction,
            { onCancelVoiceSetup?.invoke() },
            Modifier.fillMaxWidth(),
        )
        // Both callbacks are wrapped the same way, so a missing stop or cancel handler turns its
        // button into a no-op. The live transcript is passed last and may be null.
        InteractionWriteInPhase.RECORDING -> VoiceRecorderPill(
            voiceRecordingElapsedSeconds,
            voiceRecordingInputLevel,
            0f,
            { onCancelVoice?.invoke() },
            { onStopVoice?.invoke() },
            Modifier.fillMaxWidth(),
            voiceLiveTranscript,
        )
        InteractionWriteInPhase.TRANSCRIBING -> TranscribingPill(Modifier.fillMaxWidth())
        // A highlighted cell gets the accent tint and a 1.2dp accent border, otherwise paper with
        // a 1dp border. The clip comes before the background so the fill follows the rounded
        // shape.
        InteractionWriteInPhase.IDLE -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(rowShape)
                .background(if (cellHighlighted) colors.accentTint else colors.paper)
                .border(
                    if (cellHighlighted) 1.2.dp else 1.dp,
                    if (cellHighlighted) colors.accentBorder else colors.border,
                    rowShape,
                )
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // A weight of 1 gives the field all the width left after the mic button and the 10dp
            // gap. The Box lets the placeholder sit on top of the field.
            Box(modifier = Modifier.weight(1f)) {
                // The field keeps no text of its own: typed text shows only after
                // onCustomAnswerChanged updates the answers map and customValue changes. It is
                // disabled while submitting and grows to at most three lines.
                BasicTextField(
                    value = currentAnswer.customValue,
                    onValueChange = { value -> onCustomAnswerChanged(answers, activeQuestion, value) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { focusState: FocusState ->
                            onCustomFieldFocusChanged(answers, activeQuestion, prompt, writeInFocusedState, focusState)
                        },
                    enabled = !isSubmitting,
                    textStyle = Theme.text.bodyM.copy(color = colors.offBlack),
                    maxLines = 3,
                    cursorBrush = SolidColor(colors.accent),
                )
                // Placeholder drawn over the empty field.
                if (currentAnswer.customValue.isEmpty()) {
                    // The placeholder vanishes with the first typed character and shortens to one
                    // ellipsized line.
                    Text(
                        text = writeInPlaceholder,
                        color = colors.dim,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Theme.text.bodyM,
                    )
                }
            }
            // The mic appears only when a start callback exists and speech is supported. Like the
            // field, it is disabled during submission.
            if (onStartVoice != null && speechSupported) {
                InteractionVoiceMicButton(
                    enabled = !isSubmitting,
                    onClick = { onStartVoice() },
                )
            }
        }
    }
}

// Mirrors the layer horizontally.
private fun GraphicsLayerScope.mirrorHorizontally() {
    // A negative scale flips the layer about its transform origin, which is the center by default,
    // so its size and position stay the same.
    scaleX = -1f
}

/*
 * Renders a multi-question interaction prompt as a swipeable carousel, showing one question card
 * at a time with step chips, a voice button and a continue or submit button. Answers live in a
 * snapshot map keyed by question id, and all local state is discarded whenever the prompt id
 * changes. Each option tap or write-in edit goes through the reducer helpers and replaces that
 * question's entry in the map. The active question's validity drives whether the button is enabled
 * and is also reported to the parent through onAnswerReadyChanged. On the last question the button
 * turns every answer into DTOs and passes them to onSubmitAnswers; recording itself is left to the
 * voice callbacks.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.R
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptOption
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionVoiceTranscript
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntime

/**
 * Produces one DTO per question, following the order of the questions list rather than the map's
 * order, so map entries whose id matches no question are dropped. A question with no entry gets a
 * default empty answer. The write-in text is trimmed first: for example, "  foo " is sent as
 * ["foo"], while "   " is sent as an empty list.
 */
private fun buildAnswerDto(
    questions: List<InteractionPromptQuestionState>,
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>
): List<InteractionQuestionAnswerDTO> =
    questions.map { question ->
        val answer = answers[question.questionId] ?: InteractionPromptAnswerState()
        val customValue = answer.customValue.trim()
        InteractionQuestionAnswerDTO(
            questionId = question.questionId,
            selectedOptionIds = answer.selectedOptionIds.toList(),
            customValues = if (customValue.isBlank()) {
                emptyList()
            } else {
                listOf(customValue)
            }
        )
    }

/**
 * Returns false when no question has this id; if several share it, the first match is used. A
 * question that has no stored answer is judged against a default empty answer, and the write-plan
 * flag is passed through to the shared validity rule.
 */
private fun isQuestionValid(
    questions: List<InteractionPromptQuestionState>,
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>,
    prompt: InteractionPromptState,
    questionId: String
): Boolean {
    val question = questions.firstOrNull { it.questionId == questionId } ?: return false
    val answer = answers[questionId] ?: InteractionPromptAnswerState()
    return isInteractionQuestionAnswerValid(
        question = question,
        answer = answer,
        isWritePlanPrompt = prompt.isWritePlan
    )
}

@Composable
fun InteractionSelectorInput(
    prompt: InteractionPromptState,
    currentMode: ChatMode,
    isSubmitting: Boolean,
    onSubmitAnswers: (List<InteractionQuestionAnswerDTO>) -> Unit,
    modifier: Modifier = Modifier,
    outerPadding: PaddingValues = PaddingValues(),
    maxContentWidth: Dp = Dp.Unspecified,
    backgroundBrush: Brush? = null,
    speechSupported: Boolean,
    voiceRecordingStatus: SttRecordingStatus,
    voiceRecordingElapsedSeconds: Int,
    voiceRecordingInputLevel: Float,
    voiceLiveTranscript: String,
    isVoicePreparing: Boolean,
    voiceAutoPreparingOption: SpeechModel?,
    voiceAutoPreparingRuntime: SpeechModelRuntime?,
    voiceTranscript: InteractionVoiceTranscript?,
    onStartVoice: () -> Unit,
    onStopVoice: () -> Unit,
    onCancelVoice: () -> Unit,
    onCancelVoiceSetup: () -> Unit,
    onConsumeVoiceTranscript: () -> Unit,
    onAnswerReadyChanged: (Boolean) -> Unit = {}
) {
    val questions = prompt.questions
    // Keying remember on promptId gives each new prompt a fresh map. Because this is a snapshot
    // state map, reading an entry during composition makes the UI recompose when that entry is
    // replaced.
    val answers = remember(prompt.promptId) { mutableStateMapOf<String, InteractionPromptAnswerState>() }
    var activeQuestionIndex by remember(prompt.promptId) { mutableStateOf(0) }
    var maxSelectionHint by remember(prompt.promptId) { mutableStateOf<String?>(null) }
    // Holds the id of the most recently tapped option, which is handed to QuestionCard. It is
    // reset whenever the prompt changes.
    var preferredOptionToReveal by remember(prompt.promptId) {
        mutableStateOf("")
    }
    var writeInFocused by remember(prompt.promptId) { mutableStateOf(false) }
    // The effects below call this wrapper, so they always invoke the latest callback without being
    // restarted when the parent passes a new lambda.
    val latestOnAnswerReadyChanged by rememberUpdatedState(onAnswerReadyChanged)
    val focusManager = LocalFocusManager.current

    // Runs after the first composition and again on every new prompt id. It resets the local state
    // and, unlike the keyed remember calls, also tells the parent that no answer is ready yet.
    LaunchedEffect(prompt.promptId) {
        answers.clear()
        activeQuestionIndex = 0
        maxSelectionHint = null
        preferredOptionToReveal = ""
        writeInFocused = false
        latestOnAnswerReadyChanged(false)
    }

    // Also runs on first composition. Each time the active card changes, it drops write-in focus
    // and force-clears focus so the text field's focus and keyboard do not carry over to the next
    // question.
    LaunchedEffect(activeQuestionIndex) {
        writeInFocused = false
        focusManager.clearFocus(force = true)
    }

    // When the index is out of range, for example because the question list is empty, nothing else
    // is composed. The two effects above are still registered, so the parent only receives false.
    val activeQuestion = questions.getOrNull(activeQuestionIndex) ?: return
    // A question with a blank id is never treated as valid, even if its answer would pass the
    // rule.
    val isValidCurrent = activeQuestion.questionId.isNotBlank() && isQuestionValid(
        questions = questions,
        answers = answers,
        prompt = prompt,
        questionId = activeQuestion.questionId
    )
    // Re-reports readiness whenever the index, validity or submitting flag changes. For example, a
    // valid answer while not submitting reports true, and starting a submit then reports false.
    LaunchedEffect(activeQuestionIndex, isValidCurrent, isSubmitting) {
        latestOnAnswerReadyChanged(isValidCurrent && !isSubmitting)
    }
    // With a single question, index 0 equals lastIndex 0, so the first card already shows the
    // submit action.
    val isSubmitFlow = activeQuestionIndex == questions.lastIndex
    val continueLabel = interactionContinueAction(
        isLastQuestion = isSubmitFlow,
        isSubmitting = isSubmitting
    )
    val isVoiceRecording = voiceRecordingStatus == SttRecordingStatus.Recording
    val maxSelectionHintText = stringResource(R.string.interaction_max_selection_hint)
    val customPlaceholder = stringResource(R.string.interaction_custom_placeholder)
    val colors = TellenyColors.current
    // Reads the current answer before writing so the selection update starts from the latest map
    // entry. The min and max limits come from the active question, and the hint is shown only when
    // that tap hit the maximum. Focus is forced off the write-in field, the reduced answer
    // replaces the old entry, and the tapped id is remembered for the card to reveal.
    val onOptionTapped: (InteractionPromptOption) -> Unit = { option ->
        val current = answers[activeQuestion.questionId] ?: InteractionPromptAnswerState()
        val selectionResult = updateOptionSelection(
            selected = current.selectedOptionIds,
            optionId = option.id,
            minChoices = activeQuestion.minChoices,
            maxChoices = activeQuestion.maxChoices
        )
        maxSelectionHint = if (selectionResult.maxReached) {
            maxSelectionHintText
        } else {
            null
        }
        writeInFocused = reduceCustomFieldFocus(
            focused = writeInFocused,
            intent = InteractionInputIntent.OPTION_TAPPED
        )
        focusManager.clearFocus(force = true)
        answers[activeQuestion.questionId] = reduceAnswerOnOptionTapped(
            current = current,
            selectedOptionIds = selectionResult.selectedOptionIds,
            writePlanPrompt = prompt.isWritePlan
        )
        preferredOptionToReveal = option.id
    }

    // The carousel state and activeQuestionIndex are bound both ways: swiping reports a new index
    // through onActiveIndexChange, and chip or button changes to the index move the carousel.
    SwipeCarouselCard(
        state = rememberSwipeCarouselCardState(
            maxIndex = questions.lastIndex,
            activeIndex = activeQuestionIndex,
            onActiveIndexChange = { activeQuestionIndex = it }
        ),
        outerPadding = outerPadding,
        logicalMaxWidth = maxContentWidth,
        config = SwipeCarouselCardConfig(
            visibleWidth = 520.dp,
            edgePadding = 70.dp,
            itemSpacing = 14.dp
        ),
        modifier = modifier,
        backgroundBrush = backgroundBrush ?: Brush.verticalGradient(
            colors = listOf(
                colors.surface.primaryContainer.copy(alpha = 0.92f),
                colors.surface.primary.copy(alpha = 0.96f),
                colors.surface.secondary
            )
        )
    ) {
        ReportSectionCard(
            className = "relative h-full w-full",
            colors = InteractionSelectorInputCardColors,
            contentSpacing = Arrangement.Top,
            header = {
                ReportMessageAvatar()
            },
            footer = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.surface.secondary)
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tap handler checks preparing first, so a tap during model setup cancels
                    // the setup even if the status also reads Recording. Otherwise the tap toggles
                    // between stopping and starting a recording.
                    VoiceInputButton(
                        isRecording = isVoiceRecording,
                        isPreparing = isVoicePreparing,
                        isEnabled = speechSupported,
                        isLocked = isSubmitting,
                        onToggleRecording = {
                            if (isVoicePreparing) {
                                onCancelVoiceSetup()
                            } else if (isVoiceRecording) {
                                onStopVoice()
                            } else {
                                onStartVoice()
                            }
                        }
                    )
                    // Before the last question, the button only advances the index and submits
                    // nothing; since it is enabled only while the current answer is valid, each
                    // card passed this way has been checked. On the last question it ignores taps
                    // while submitting or when the prompt id is blank, moves to the first invalid
                    // question if any, then sends DTOs for every question.
                    ReportPrimaryButton(
                        text = continueLabel,
                        onClick = {
                            if (!isSubmitFlow) {
                                activeQuestionIndex += 1
                                return@ReportPrimaryButton
                            }

                            if (isSubmitting || prompt.promptId.isBlank()) {
                                return@ReportPrimaryButton
                            }

                            val firstInvalid = questions.indexOfFirst {
                                !isQuestionValid(questions, answers, prompt, it.questionId)
                            }
                            if (firstInvalid >= 0) {
                                activeQuestionIndex = firstInvalid
                                return@ReportPrimaryButton
                            }

                            val dto = buildAnswerDto(questions, answers)
                            onSubmitAnswers(dto)
                        },
                        enabled = isValidCurrent && !isSubmitting,
                        isProcessing = isSubmitting
                    )
                }
            }
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                VoiceAutoPreparingOverlay(
                    isPreparing = isVoicePreparing,
                    option = voiceAutoPreparingOption,
                    runtime = voiceAutoPreparingRuntime,
                    modifier = Modifier
                        .padding(top = 64.dp)
                        .align(Alignment.TopCenter)
                )

                Column(modifier = Modifier.fillMaxSize()) {
                    // One step chip per question, keyed by question id
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each chip is keyed by question id, so ids must be unique within a prompt
                        // because LazyRow rejects duplicate keys. A chip counts as answered by the
                        // same rule the button uses, and tapping it jumps straight to that
                        // question unless a submit is in progress.
                        itemsIndexed(
                            questions,
                            key = { _, question -> question.questionId }
                        ) { index, question ->
                            QuestionStepChip(
                                index = index,
                                isActive = index == activeQuestionIndex,
                                isAnswered = isQuestionValid(
                                    questions = questions,
                                    answers = answers,
                                    prompt = prompt,
                                    questionId = question.questionId
                                ),
                                colors = colors,
                                enabled = !isSubmitting,
                                onClick = { activeQuestionIndex = index }
                            )
                        }
                    }

                    LazyColumn(
                        modifier = Modifier.fillMaxHeight().widthIn(max = 560.dp)
                            .fillMaxWidth()
                    ) {
                        // The item key includes the active question id, so switching questions
                        // gives the card a new item identity instead of reusing the previous one.
                        item("question-card-${activeQuestion.questionId}") {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                // The card is read-only while submitting or recording. Its answer
                                // falls back to an empty default until the first edit is stored.
                                QuestionCard(
                                    question = activeQuestion,
                                    writePlanPrompt = prompt.isWritePlan,
                                    answer = answers[activeQuestion.questionId] ?: InteractionPromptAnswerState(),
                                    isReadOnly = isSubmitting || isVoiceRecording,
                                    maxSelectionHint = maxSelectionHint,
                                    preferredOptionToReveal = preferredOptionToReveal,
                                    customPlaceholder = customPlaceholder,
                                    writeInFocused = writeInFocused,
                                    onWriteInFocusChanged = { writeInFocused = it },
                                    onCustomValueChanged = { value ->
                                        val current = answers[activeQuestion.questionId] ?: InteractionPromptAnswerState()
                                        answers[activeQuestion.questionId] = reduceAnswerOnCustomValueChanged(
                                            current = current,
                                            value = value,
                                            writePlanPrompt = prompt.isWritePlan
                                        )
                                        if (value.isNotBlank()) {
                                            // Typing any non-blank write-in text clears the
                                            // max-selection hint. Blank text leaves the hint as it
                                            // is.
                                            maxSelectionHint = null
                                        }
                                    },
                                    onOptionTapped = onOptionTapped
                                )
                                // Placed under the question card inside the same list item. It
                                // receives the raw recording status, elapsed seconds, input level
                                // and live transcript.
                                VoiceTranscriptOverlay(
                                    status = voiceRecordingStatus,
                                    elapsedSeconds = voiceRecordingElapsedSeconds,
                                    inputLevel = voiceRecordingInputLevel,
                                    liveTranscript = voiceLiveTranscript,
                                    modifier = Modifier
                                        .padding(top = 60.dp)
                                        .align(Alignment.CenterHorizontally)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

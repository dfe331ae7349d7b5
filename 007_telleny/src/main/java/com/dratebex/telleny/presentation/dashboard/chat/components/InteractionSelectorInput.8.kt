/*
 * Renders the answer picker for a chat interaction prompt: the user answers one or more questions
 * by tapping options, typing a write-in answer or dictating one by voice. Answers live in a state
 * map keyed by question id that is rebuilt whenever the prompt id changes, and an effect appends
 * each dictated transcript to the active answer. In collapsed mode only the chosen label is
 * shown. Otherwise a card stacks question tabs, the heading and choice hint, a scrollable option
 * list, a limit hint, a write-in cell that switches between typing and voice phases, and a footer
 * button whose action comes from resolveInteractionSubmitDecision. Voice recording and model setup
 * run elsewhere: this code only reports taps through callbacks and reflects the status values it
 * is given.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_choose_exact_format
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_choose_range_format
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_max_selection_hint
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_pick_one
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_plan_heading
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_send_selection_a11y
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_up_to_format
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_write_in_placeholder
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionVoiceTranscript
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.backArrowIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySendIcon
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.darkryh.spotlight.spotlightTarget
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntime
import org.jetbrains.compose.resources.stringResource
/**
 * Keeps per-prompt UI state (answers, active question, focus, reveal target, limit hint) and hands
 * voice control and final submission to the caller's callbacks. The voice parameters only choose
 * and fill the write-in cell; a dictated [voiceTranscript] is appended to the active answer and
 * then consumed, and the active answer's readiness is reported through onAnswerReadyChanged.
 * isSubmitting disables option taps, tabs, the text field and the mic button, and swaps the submit
 * icon for a spinner. maxAvailableHeight caps the whole card.
 */
@Composable
fun InteractionSelectorInput(
    prompt: InteractionPromptState,
    isSubmitting: Boolean,
    speechSupported: Boolean,
    onStartVoice: () -> Unit,
    voiceRecordingStatus: SttRecordingStatus,
    voiceRecordingElapsedSeconds: Int = 0,
    voiceRecordingInputLevel: Float = 0f,
    voiceLiveTranscript: String?,
    isVoicePreparing: Boolean = false,
    voiceAutoPreparingOption: SpeechModel? = null,
    voiceAutoPreparingRuntime: SpeechModelRuntime? = null,
    onResumeVoiceSetup: () -> Unit = {},
    onCancelVoiceSetup: () -> Unit = {},
    onStopVoice: () -> Unit,
    onCancelVoice: () -> Unit,
    onSubmitAnswers: (List<InteractionQuestionAnswerDTO>) -> Unit,
    voiceTranscript: InteractionVoiceTranscript? = null,
    onConsumeVoiceTranscript: () -> Unit = {},
    onAnswerReadyChanged: (Boolean) -> Unit = {},
    collapseOptionsAndManualAnswer: Boolean = false,
    maxAvailableHeight: Dp? = null,
    modifier: Modifier = Modifier,
) {
    // Read once per composition and used by every colored element below.
    val colors = Theme.colors
    // Keyed on the question list itself, so a new list from the caller replaces the remembered
    // one.
    val questions = remember(prompt.questions) { prompt.questions }
    // Answer map keyed by questionId. Because it is keyed on promptId, a new prompt starts with an
    // empty map and earlier answers are dropped. Entries are replaced with copy() rather than
    // changed in place, so the map sees each edit as a new value and recomposes.
    val answers = remember(prompt.promptId) { mutableStateMapOf<String, InteractionPromptAnswerState>() }
    // Index into questions, reset to 0 for each new prompt. Tabs and the NEXT action change it,
    // and both keep it within bounds.
    val activeQuestionIndex = remember(prompt.promptId) { mutableStateOf(0) }
    // Set by the write-in field's focus listener and cleared on every option tap. It drives the
    // highlighted border and background of the write-in cell.
    val writeInFocused = remember(prompt.promptId) { mutableStateOf(false) }
    // Resolved here because stringResource is composable and cannot be called inside the
    // decoration lambda's closure logic or click handlers.
    val writeInPlaceholder = stringResource(Res.string.chat_interaction_write_in_placeholder)
    // Option id that a tap asks to scroll into view. The reveal effect consumes it and sets it
    // back to null.
    val preferredOptionToReveal = remember(prompt.promptId) { mutableStateOf<String?>(null) }
    // Message shown under the options when a multi-select tap would go over maxChoices. It is
    // cleared by the next tap that changes the selection.
    val maxSelectionHint = remember(prompt.promptId) { mutableStateOf<String?>(null) }
    // Resolved during composition so the click lambda, which is not composable, can assign it.
    val maxSelectionHintText = stringResource(Res.string.chat_interaction_max_selection_hint)
    // Used to clear focus from the write-in field when an option is tapped.
    val focusManager = LocalFocusManager.current

    // Each new dictation revision is appended to the active question's answer, then consumed.
    LaunchedEffect(voiceTranscript?.revision) {
        val transcript = voiceTranscript ?: return@LaunchedEffect
        val question = questions.getOrNull(activeQuestionIndex.value) ?: return@LaunchedEffect
        val current = answers[question.questionId] ?: InteractionPromptAnswerState()
        answers[question.questionId] = appendInteractionDictation(current, transcript.text, prompt.isWritePlan)
        onConsumeVoiceTranscript()
    }

    // Compact mode shows only the current choice of the active question. Nothing is rendered if
    // there is no question at that index or no answer stored for it yet.
    if (collapseOptionsAndManualAnswer) {
        val activeQuestion = questions.getOrNull(activeQuestionIndex.value) ?: return
        val currentAnswer = answers[activeQuestion.questionId] ?: return
        // singleOrNull matches only when exactly one option is selected. With zero selections or
        // with two or more, selectedOption is null and the label falls back to the pick-one text.
        val selectedOption = activeQuestion.options.firstOrNull { option ->
            option.id == currentAnswer.selectedOptionIds.singleOrNull()
        }
        // A blank option label also falls back to the pick-one text, so the row never shows an
        // empty line.
        val selectedLabel = selectedOption
            ?.label
            ?.takeIf { it.isNotBlank() }
            ?: stringResource(Res.string.chat_interaction_pick_one)
        Surface(
            modifier = modifier.fillMaxWidth(),
            color = colors.paper,
            contentColor = colors.offBlack,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = selectedLabel,
                    color = colors.offBlack,
                    style = Theme.text.body,
                )
            }
        }
        // Stops here so that none of the full card below is composed in collapsed mode.
        return
    }

    // An index past the end of the list falls back to the first question rather than failing; a
    // prompt without questions shows nothing.
    val activeQuestion = questions.getOrNull(activeQuestionIndex.value) ?: questions.firstOrNull() ?: return
    // currentAnswer is the snapshot that every handler below copies from when it writes a new
    // answer for the active question; an unanswered question starts empty.
    val currentAnswer = answers[activeQuestion.questionId] ?: InteractionPromptAnswerState()
    // With maxChoices 1, a tap replaces the selection. With maxChoices 3, taps add to the set
    // until three options are chosen.
    val isMultiSelect = activeQuestion.maxChoices > 1
    // The submit button is enabled by the active question's validity alone. Whether the tap
    // submits, advances or does nothing is decided separately by submitDecision.
    val canSubmit = isQuestionValid(questions, answers, prompt, activeQuestion.questionId)
    LaunchedEffect(prompt.promptId, canSubmit, isSubmitting) {
        onAnswerReadyChanged(canSubmit && !isSubmitting)
    }
    // Recomputed on every composition from all questions, the active index and the current
    // answers, so it always reflects the latest taps.
    val submitDecision = resolveInteractionSubmitDecision(
        activeQuestionIndex.value,
        questions.map { it.questionId },
    ) { questionId -> isQuestionValid(questions, answers, prompt, questionId) }
    val cardShape = RoundedCornerShape(16.dp)
    val rowShape = RoundedCornerShape(12.dp)

    // When a cap is given, maxHeight inside this box reflects it. Otherwise maxHeight is whatever
    // the parent allows.
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth().let { baseModifier ->
            if (maxAvailableHeight != null) {
                baseModifier.heightIn(min = 0.dp, max = maxAvailableHeight)
            } else {
                baseModifier
            }
        },
    ) {
        val availableHeight = maxHeight
        // The layout state gets whole dp: 412.7dp becomes 412. It yields the card's maximum
        // height, the option area's min and max heights, and whether space is constrained.
        val layoutState = resolveInteractionSelectorLayoutState(availableHeight.value.toInt())
        // Both height limits apply: the layout state's card maximum and the measured available
        // height. Spacing between sections is 10dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeightIn(max = layoutState.cardMaxHeightDp.dp)
                .heightIn(max = availableHeight)
                .spotlightTarget("chat.picker")
                .clip(cardShape)
                .background(colors.paper)
                .border(1.dp, colors.border, cardShape)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Tabs appear only when there is more than one question. A single question needs no
            // navigation.
            if (questions.size > 1) {
                val questionTabsState = rememberLazyListState()
                // Keeps the active question tab visible.
                LaunchedEffect(activeQuestionIndex.value, questions.size) {
                    autoScrollQuestionTabs(questions, questionTabsState, activeQuestionIndex)
                }
                val tab = InteractionSelectorTab(questions, activeQuestionIndex, questions, answers, prompt, isSubmitting, colors)
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = questionTabsState,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    items(questions.size) { index -> with(tab) { invoke(index) } }
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // For plan-writing prompts, the question is reshaped by writePlanQuestionHeading
                // and followed by a fixed plan heading instead of the choice hint.
                val leadSentence = if (prompt.isWritePlan) {
                    writePlanQuestionHeading(activeQuestion.question)
                } else {
                    activeQuestion.question
                }
                // A blank question skips the heading Text entirely, so no empty space is left
                // above the hint.
                if (leadSentence.isNotBlank()) {
                    Text(
                        text = leadSentence,
                        color = colors.offBlack,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 7,
                        style = Theme.text.displayS,
                    )
                }
                if (prompt.isWritePlan) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = stringResource(Res.string.chat_interaction_plan_heading),
                        color = colors.offBlack,
                        style = Theme.text.displayS,
                    )
                }
                // The choice hint is shown only for prompts that are not plan prompts.
                if (!prompt.isWritePlan) {
                    // The branches are tested in order. min 1/max 1 gives pick-one, because the
                    // single-choice test comes first. min 2/max 2 gives exact "2". min 1/max 3
                    // gives range "1"–"3". min 0/max 3 gives up-to "3".
                    val choiceHint = when {
                        activeQuestion.maxChoices == 1 ->
                            stringResource(Res.string.chat_interaction_pick_one)
                        activeQuestion.minChoices == activeQuestion.maxChoices ->
                            stringResource(
                                Res.string.chat_interaction_choose_exact_format,
                                activeQuestion.minChoices.toString(),
                            )
                        activeQuestion.minChoices > 0 ->
                            stringResource(
                                Res.string.chat_interaction_choose_range_format,
                                activeQuestion.minChoices.toString(),
                                activeQuestion.maxChoices.toString(),
                            )
                        else ->
                            stringResource(
                                Res.string.chat_interaction_up_to_format,
                                activeQuestion.maxChoices.toString(),
                            )
                    }
                    Text(
                        text = choiceHint,
                        color = colors.dim,
                        style = Theme.text.monoStamp,
                    )
                }
            }

            // This scroll state is not keyed to the question, so the scroll offset carries over
            // when the active question changes.
            val optionScrollState = rememberScrollState()
            // Maps option id to its requester so the reveal effect can find a row by id. It is
            // rebuilt for each question, and a linked map keeps option order.
            val optionBringIntoViewRequesters = remember(activeQuestion.questionId) {
                linkedMapOf<String, BringIntoViewRequester>()
            }
            // Derived from the current offset and the maximum offset. Either edge hidden
            // draws the scroll rail beside the options.
            val optionScrollAffordance = resolveScrollAffordance(optionScrollState.value, optionScrollState.maxValue)
            // Scrolls the option to reveal (or the first selected one) into view.
            LaunchedEffect(activeQuestion.questionId, currentAnswer.selectedOptionIds, preferredOptionToReveal.value) {
                revealPreferredOption(activeQuestion, currentAnswer, optionBringIntoViewRequesters, preferredOptionToReveal)
            }

            // When constrained, the options take all space left in the column but never less than
            // the minimum. Otherwise they get a fixed band. If optionsMaxHeightDp is null the max
            // equals the min: with a min of 120 the area is exactly 120dp tall and scrolls.
            val middleContainerModifier = if (layoutState.constrained) {
                Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = true)
                    .heightIn(min = layoutState.optionsMinHeightDp.dp)
            } else {
                Modifier
                    .fillMaxWidth()
                    .heightIn(
                        min = layoutState.optionsMinHeightDp.dp,
                        max = (layoutState.optionsMaxHeightDp ?: layoutState.optionsMinHeightDp).dp,
                    )
            }
            BoxWithConstraints(modifier = middleContainerModifier) {
                InteractionOptionsContent(
                    activeQuestion = activeQuestion,
                    optionScrollAffordance = optionScrollAffordance,
                    optionScrollState = optionScrollState,
                    colors = colors,
                    optionBringIntoViewRequesters = optionBringIntoViewRequesters,
                    currentAnswer = currentAnswer,
                    rowShape = rowShape,
                    isSubmitting = isSubmitting,
                    prompt = prompt,
                    allowMultipleSelection = isMultiSelect,
                    answers = answers,
                    maxSelectionHintState = maxSelectionHint,
                    maxSelectionHintText = maxSelectionHintText,
                    writeInFocusedState = writeInFocused,
                    focusManager = focusManager,
                    preferredOptionToRevealState = preferredOptionToReveal,
                )
            }

            // The limit hint fades in and out instead of pushing the write-in cell abruptly.
            AnimatedVisibility(
                visible = !maxSelectionHint.value.isNullOrBlank(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                WarnHintContent(colors, maxSelectionHint, this)
            }

            val isRecording = voiceRecordingStatus == SttRecordingStatus.RECORDING
            val isTranscribing = voiceRecordingStatus == SttRecordingStatus.TRANSCRIBING
            val cellHighlighted = writeInFocused.value
            // The branches are tested in order. Setup wins over recording, and recording wins
            // over transcribing. For example, setup still preparing while the status reads
            // RECORDING shows PREPARING.
            val phase = when {
                isVoicePreparing -> InteractionWriteInPhase.PREPARING
                isRecording -> InteractionWriteInPhase.RECORDING
                isTranscribing -> InteractionWriteInPhase.TRANSCRIBING
                else -> InteractionWriteInPhase.IDLE
            }
            // Cross-fades between phases; each phase builds its own row.
            AnimatedContent(
                targetState = phase,
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = { contentTransformFor(this) },
                label = "interaction-writein-phase",
            ) { targetPhase ->
                InteractionWriteInPhaseContent(
                    voiceAutoPreparingOption = voiceAutoPreparingOption,
                    voiceAutoPreparingRuntime = voiceAutoPreparingRuntime,
                    onCancelVoiceSetup = onCancelVoiceSetup,
                    voiceRecordingElapsedSeconds = voiceRecordingElapsedSeconds,
                    voiceRecordingInputLevel = voiceRecordingInputLevel,
                    onCancelVoice = onCancelVoice,
                    onStopVoice = onStopVoice,
                    voiceLiveTranscript = voiceLiveTranscript,
                    rowShape = rowShape,
                    cellHighlighted = cellHighlighted,
                    colors = colors,
                    onStartVoice = onStartVoice,
                    speechSupported = speechSupported,
                    isSubmitting = isSubmitting,
                    currentAnswer = currentAnswer,
                    answers = answers,
                    activeQuestion = activeQuestion,
                    prompt = prompt,
                    writeInFocusedState = writeInFocused,
                    writeInPlaceholder = writeInPlaceholder,
                    current = targetPhase,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The position counter is shown only for multi-question prompts. A weighted spacer
                // takes its place otherwise, so the button stays right-aligned either way.
                if (questions.size > 1) {
                    Text(
                        text = "${activeQuestionIndex.value + 1} / ${questions.size}",
                        modifier = Modifier.weight(1f),
                        color = colors.dim,
                        style = Theme.text.monoStamp,
                    )
                } else {
                    Spacer(Modifier.weight(1f))
                }
                // The button is accent-filled and borderless when the active answer is valid.
                // Otherwise it is muted with a 1dp border.
                val submitBg = if (canSubmit) colors.accent else colors.creamDark
                val submitFg = if (canSubmit) colors.paper else colors.dim
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(submitBg)
                        .border(
                            if (canSubmit) 0.dp else 1.dp,
                            if (canSubmit) Color.Transparent else colors.border,
                            CircleShape,
                        )
                        .clickable(enabled = canSubmit) {
                            // SUBMIT builds the answer payload from all questions and their
                            // answers and passes it to the caller. NEXT moves to the decision's
                            // target index, or stays on the current one if there is none, clamped
                            // to the list bounds. BLOCK ignores the tap.
                            when (submitDecision.action) {
                                InteractionSubmitActionType.SUBMIT ->
                                    onSubmitAnswers(buildAnswerDto(questions, answers))
                                InteractionSubmitActionType.NEXT -> {
                                    val target = submitDecision.targetIndex ?: activeQuestionIndex.value
                                    activeQuestionIndex.value = target.coerceIn(0, questions.lastIndex)
                                }
                                InteractionSubmitActionType.BLOCK -> Unit
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // A spinner replaces the icon while a submission is in flight.
                    if (isSubmitting) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = colors.paper,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        // The icon follows the decision: a forward arrow for NEXT, the send icon
                        // otherwise. Both use the same accessibility label.
                        val isNext = submitDecision.action == InteractionSubmitActionType.NEXT
                        val submitLabel = stringResource(Res.string.chat_interaction_send_selection_a11y)
                        if (isNext) {
                            // The back arrow is flipped to point forward.
                            Icon(
                                backArrowIcon(),
                                submitLabel,
                                Modifier.size(20.dp).graphicsLayer { rotationZ = 180f },
                                submitFg,
                            )
                        } else {
                            Icon(
                                tellenySendIcon,
                                submitLabel,
                                Modifier.size(20.dp),
                                submitFg,
                            )
                        }
                    }
                }
            }
        }
    }
}

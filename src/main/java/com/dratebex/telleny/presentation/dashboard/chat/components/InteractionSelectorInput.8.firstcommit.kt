/*
 * Renders the answer picker for a chat interaction prompt: the user answers one or more questions
 * by tapping options, typing a write-in answer or dictating one by voice. Answers live in a state
 * map keyed by question id that is rebuilt whenever the prompt id changes, and an effect pre-fills
 * yes/no questions that carry a preferred option. In collapsed mode only the chosen label is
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
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.backArrowIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySendIcon
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.darkryh.spotlight.spotlightTarget
import org.jetbrains.compose.resources.stringResource

/**
 * Keeps per-prompt UI state (answers, active question, focus, reveal target, limit hint) and hands
 * voice control and final submission to the caller's callbacks. The voice parameters only choose
 * and fill the write-in cell. isSubmitting disables option taps, tabs, the text field and the mic
 * button, and swaps the submit icon for a spinner. maxAvailableHeight caps the whole card.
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
    voiceLiveTranscript: String,
    modelSetupStatus: SttModelSetupStatus? = null,
    onResumeVoiceSetup: () -> Unit = {},
    onCancelVoiceSetup: () -> Unit = {},
    onStopVoice: () -> Unit,
    onCancelVoice: () -> Unit,
    onSubmitAnswers: (InteractionAnswerSubmitDto) -> Unit,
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
    var activeQuestionIndex by remember(prompt.promptId) { mutableStateOf(0) }
    // Set by the write-in field's focus listener and cleared on every option tap. It drives the
    // highlighted border and background of the write-in cell.
    var writeInFocused by remember(prompt.promptId) { mutableStateOf(false) }
    // Resolved here because stringResource is composable and cannot be called inside the
    // decoration lambda's closure logic or click handlers.
    val writeInPlaceholder = stringResource(Res.string.chat_interaction_write_in_placeholder)
    // Option id that a tap asks to scroll into view. The reveal effect consumes it and sets it
    // back to null.
    var preferredOptionToReveal by remember(prompt.promptId) { mutableStateOf<String?>(null) }
    // Message shown under the options when a multi-select tap would go over maxChoices. It is
    // cleared by the next tap that changes the selection.
    var maxSelectionHint by remember(prompt.promptId) { mutableStateOf<String?>(null) }
    // Resolved during composition so the click lambda, which is not composable, can assign it.
    val maxSelectionHintText = stringResource(Res.string.chat_interaction_max_selection_hint)
    // Used to clear focus from the write-in field when an option is tapped.
    val focusManager = LocalFocusManager.current

    // Runs once per prompt id, after composition. It seeds an answer only for YES_NO questions
    // that name a preferred option. For example, a yes/no question with preferredOptionId "yes"
    // starts with {"yes"} selected. Every other question kind gets no entry here.
    LaunchedEffect(prompt.promptId) {
        prompt.questions.forEach { question ->
            when (question.kind) {
                InteractionQuestionKindDto.YES_NO -> {
                    val preferredOptionId = question.preferredOptionId
                    if (preferredOptionId != null) {
                        answers[question.questionId] = InteractionPromptAnswerState(
                            selectedOptionIds = setOf(preferredOptionId),
                        )
                    }
                }
                // Listing each remaining kind keeps the when exhaustive, so adding a new kind
                // forces a decision at this point.
                InteractionQuestionKindDto.MCQ,
                InteractionQuestionKindDto.MS,
                InteractionQuestionKindDto.LS,
                InteractionQuestionKindDto.SC_MCQ -> Unit
            }
        }
    }

    // Compact mode shows only the current choice of the active question. Nothing is rendered if
    // there is no question at that index or no answer stored for it yet.
    if (collapseOptionsAndManualAnswer) {
        val activeQuestion = questions.getOrNull(activeQuestionIndex) ?: return
        val currentAnswer = answers[activeQuestion.questionId] ?: return
        // singleOrNull matches only when exactly one option is selected. With zero selections or
        // with two or more, selectedOption is null and the label falls back to the pick-one text.
        val selectedOption = activeQuestion.options.firstOrNull { option ->
            option.optionId == currentAnswer.selectedOptionIds.singleOrNull()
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

    // An index past the end of the list falls back to the first question rather than failing.
    val activeQuestion = questions.getOrNull(activeQuestionIndex) ?: questions.first()
    // currentAnswer is the snapshot that every handler below copies from when it writes a new
    // answer for the active question; an unanswered question starts empty.
    val currentAnswer = answers[activeQuestion.questionId] ?: InteractionPromptAnswerState()
    // With maxChoices 1, a tap replaces the selection. With maxChoices 3, taps add to the set
    // until three options are chosen.
    val isMultiSelect = activeQuestion.maxChoices > 1
    // Any non-null setup status counts as preparing, whichever variant it is. Only the Preparing
    // variant supplies the option and runtime text shown in the cell.
    val isVoicePreparing = modelSetupStatus != null
    val voiceAutoPreparingOption = (modelSetupStatus as? SttModelSetupStatus.Preparing)?.option
    val voiceAutoPreparingRuntime = (modelSetupStatus as? SttModelSetupStatus.Preparing)?.runtime
    // The submit button is enabled by the active question's validity alone. Whether the tap
    // submits, advances or does nothing is decided separately by submitDecision.
    val canSubmit = currentAnswer.valid
    // Recomputed on every composition from all questions, the active index and the current
    // answers, so it always reflects the latest taps.
    val submitDecision = resolveInteractionSubmitDecision(questions, activeQuestionIndex, answers)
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
                LaunchedEffect(activeQuestionIndex, questions.size) {
                    // The index is clamped to the list bounds before scrolling, so a list that
                    // shrinks cannot make it scroll to a missing item.
                    questionTabsState.animateScrollToItem(activeQuestionIndex.coerceIn(0, questions.lastIndex))
                }
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = questionTabsState,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    itemsIndexed(questions) { index, question ->
                        val selected = index == activeQuestionIndex
                        // A tab counts as answered only when at least one option is selected.
                        // Write-in text alone does not change its color.
                        val answered = answers[question.questionId]?.selectedOptionIds?.isNotEmpty() == true
                        // Tab labels are 1-based. The colors give priority to selected over
                        // answered: the active tab is accent-colored even when it is already
                        // answered.
                        Text(
                            text = "${index + 1}",
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(
                                    when {
                                        selected -> colors.accent
                                        answered -> colors.creamDark
                                        else -> colors.paper
                                    },
                                )
                                .border(1.dp, colors.border, CircleShape)
                                .clickable(enabled = !isSubmitting) { activeQuestionIndex = index }
                                .padding(horizontal = 10.dp, vertical = 4.dp),
                            color = if (selected) colors.paper else colors.offBlack,
                            style = Theme.text.monoStamp,
                        )
                    }
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // For plan-writing prompts, the question is reshaped by writePlanQuestionHeading
                // and followed by a fixed plan heading instead of the choice hint.
                val leadSentence = if (prompt.isWritePlan()) {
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
                if (prompt.isWritePlan()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = stringResource(Res.string.chat_interaction_plan_heading),
                        color = colors.offBlack,
                        style = Theme.text.displayS,
                    )
                }
                // The choice hint is shown only for prompts that are not plan prompts.
                if (!prompt.isWritePlan()) {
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
            // Derived from the current offset and the maximum offset. Anything other than NONE
            // draws the divider under the options.
            val optionScrollAffordance = resolveScrollAffordance(optionScrollState.value, optionScrollState.maxValue)
            // Scrolls the option to reveal (or the first selected one) into view.
            LaunchedEffect(activeQuestion.questionId, currentAnswer.selectedOptionIds, preferredOptionToReveal) {
                // A target set by a tap wins. Otherwise the first selected id that belongs to this
                // question is used, and the effect stops if there is neither.
                val targetOptionId = preferredOptionToReveal
                    ?: currentAnswer.selectedOptionIds.firstOrNull { selectedId ->
                        activeQuestion.options.any { it.optionId == selectedId }
                    }
                    ?: return@LaunchedEffect
                // The safe call skips ids whose row has not registered a requester.
                optionBringIntoViewRequesters[targetOptionId]?.bringIntoView()
                // Clearing the target re-triggers this effect, which then falls back to the first
                // selected option.
                preferredOptionToReveal = null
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
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(optionScrollState),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // getOrPut creates one requester per option the first time its row is
                    // composed. Later compositions reuse the same requester, which keeps the
                    // reveal effect's lookups valid.
                    activeQuestion.options.forEach { option ->
                        val selected = option.optionId in currentAnswer.selectedOptionIds
                        val requester = optionBringIntoViewRequesters.getOrPut(option.optionId) {
                            BringIntoViewRequester()
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .bringIntoViewRequester(requester)
                                .clip(rowShape)
                                .background(if (selected) colors.creamDark else colors.paper)
                                .border(1.dp, if (selected) colors.accent else colors.border, rowShape)
                                .clickable(enabled = !isSubmitting) {
                                    // Clears focus first so the keyboard closes and the write-in
                                    // cell loses its highlight before the selection changes.
                                    focusManager.clearFocus()
                                    writeInFocused = false
                                    val current = currentAnswer.selectedOptionIds
                                    // Examples: tapping a selected option removes it
                                    // (single-select too, which can leave nothing selected).
                                    // Single-select with {a}, tapping b gives {b}. Multi-select,
                                    // max 3, with {a,b,c}: tapping d keeps the set and shows the
                                    // limit hint. With {a,b}, tapping c gives {a,b,c}.
                                    val next = when {
                                        selected -> current - option.optionId
                                        !isMultiSelect -> setOf(option.optionId)
                                        current.size >= activeQuestion.maxChoices -> {
                                            maxSelectionHint = maxSelectionHintText
                                            current
                                        }
                                        else -> current + option.optionId
                                    }
                                    // The hint is cleared only when the selection actually
                                    // changed, so a tap blocked by the limit keeps it on screen.
                                    if (next != current) {
                                        maxSelectionHint = null
                                    }
                                    // Written even when next equals current, which stores a fresh
                                    // copy of the answer.
                                    answers[activeQuestion.questionId] = currentAnswer.copy(selectedOptionIds = next)
                                    // Asks the reveal effect to scroll the tapped row into view.
                                    preferredOptionToReveal = option.optionId
                                }
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = option.label,
                                color = colors.offBlack,
                                style = Theme.text.body,
                            )
                        }
                    }
                }
                // A 1dp line pinned to the bottom of the option area marks that its content can
                // scroll.
                if (optionScrollAffordance != ScrollAffordance.NONE) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colors.border),
                    )
                }
            }

            // The limit hint fades in and out instead of pushing the write-in cell abruptly.
            AnimatedVisibility(
                visible = !maxSelectionHint.isNullOrBlank(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Text(
                    text = maxSelectionHint.orEmpty(),
                    color = colors.dim,
                    style = Theme.text.monoStamp,
                )
            }

            val isRecording = voiceRecordingStatus == SttRecordingStatus.RECORDING
            val isTranscribing = voiceRecordingStatus == SttRecordingStatus.TRANSCRIBING
            val cellHighlighted = writeInFocused
            // The branches are tested in order. A non-null setup status wins over recording, and
            // recording wins over transcribing. For example, setup still preparing while the
            // status reads RECORDING shows PREPARING.
            val phase = when {
                isVoicePreparing -> InteractionWriteInPhase.PREPARING
                isRecording -> InteractionWriteInPhase.RECORDING
                isTranscribing -> InteractionWriteInPhase.TRANSCRIBING
                else -> InteractionWriteInPhase.IDLE
            }
            // Cross-fades between phases. Each phase builds its own row on the shared cell
            // styling, and the highlight is captured from writeInFocused.
            AnimatedContent(
                targetState = phase,
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "interaction-writein-phase",
            ) { targetPhase ->
                val cellModifier = Modifier
                    .fillMaxWidth()
                    .clip(rowShape)
                    .background(if (cellHighlighted) colors.paper else colors.creamDark)
                    .border(1.dp, if (cellHighlighted) colors.accent else colors.border, rowShape)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                when (targetPhase) {
                    // Tapping anywhere on the preparing cell cancels voice setup.
                    InteractionWriteInPhase.PREPARING -> Row(
                        modifier = cellModifier.clickable(onClick = onCancelVoiceSetup),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = colors.dim,
                            strokeWidth = 2.dp,
                        )
                        Spacer(Modifier.width(8.dp))
                        // Non-null option and runtime are joined with " · ". The text is empty
                        // when the status is not the Preparing variant.
                        Text(
                            text = listOfNotNull(voiceAutoPreparingOption, voiceAutoPreparingRuntime)
                                .joinToString(" · "),
                            color = colors.dim,
                            style = Theme.text.monoStamp,
                        )
                    }
                    InteractionWriteInPhase.RECORDING -> Row(
                        modifier = cellModifier,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Elapsed time is shown as m:ss. For example, 125 seconds gives minutes 2
                        // and seconds "05", shown as "2:05".
                        val minutes = voiceRecordingElapsedSeconds / 60
                        val seconds = (voiceRecordingElapsedSeconds % 60).toString().padStart(2, '0')
                        Text(
                            text = "$minutes:$seconds",
                            color = colors.offBlack,
                            style = Theme.text.monoStamp,
                        )
                        Spacer(Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(4.dp)
                                .background(colors.creamDark),
                        ) {
                            // The input level is clamped to 0..1 and scaled to at most 48dp. A
                            // level of 0.5 gives a 24dp bar, and a level of 1.7 is capped at 48dp.
                            Box(
                                modifier = Modifier
                                    .width((48 * voiceRecordingInputLevel.coerceIn(0f, 1f)).dp)
                                    .height(4.dp)
                                    .background(colors.accent),
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                        // The first round button cancels the recording, and the second,
                        // accent-colored one stops it.
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape)
                                .background(colors.border)
                                .clickable(onClick = onCancelVoice),
                        )
                        Spacer(Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape)
                                .background(colors.accent)
                                .clickable(onClick = onStopVoice),
                        )
                    }
                    // While transcribing, the spinner is shown next to the live transcript
                    // supplied by the caller.
                    InteractionWriteInPhase.TRANSCRIBING -> Row(
                        modifier = cellModifier,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = colors.dim,
                            strokeWidth = 2.dp,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = voiceLiveTranscript,
                            color = colors.offBlack,
                            style = Theme.text.body,
                        )
                    }
                    InteractionWriteInPhase.IDLE -> Row(
                        modifier = cellModifier,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each edit stores a copy of the active answer with the new text. Focus
                        // changes update writeInFocused for the cell highlight. The placeholder is
                        // drawn only while the text is empty.
                        BasicTextField(
                            value = currentAnswer.writeInText,
                            onValueChange = { text ->
                                answers[activeQuestion.questionId] = currentAnswer.copy(writeInText = text)
                            },
                            modifier = Modifier
                                .weight(1f)
                                .onFocusChanged { writeInFocused = it.isFocused },
                            enabled = !isSubmitting,
                            textStyle = Theme.text.body.copy(color = colors.offBlack),
                            decorationBox = { innerTextField ->
                                if (currentAnswer.writeInText.isEmpty()) {
                                    Text(
                                        text = writeInPlaceholder,
                                        color = colors.dim,
                                        style = Theme.text.body,
                                    )
                                }
                                innerTextField()
                            },
                        )
                        // The mic button appears only when speech is supported and the prompt is
                        // not a plan prompt, and it is disabled while submitting.
                        if (speechSupported && !prompt.isWritePlan()) {
                            Spacer(Modifier.width(8.dp))
                            Box(
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(CircleShape)
                                    .background(colors.accent)
                                    .clickable(enabled = !isSubmitting, onClick = onStartVoice),
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The position counter is shown only for multi-question prompts. A weighted spacer
                // takes its place otherwise, so the button stays right-aligned either way.
                if (questions.size > 1) {
                    Text(
                        text = "${activeQuestionIndex + 1} / ${questions.size}",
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
                                    val target = submitDecision.targetIndex ?: activeQuestionIndex
                                    activeQuestionIndex = target.coerceIn(0, questions.lastIndex)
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

/*
 * Renders the panel that answers an interaction prompt one question at a time, keeping each answer
 * in a state map keyed by question id and reset whenever the prompt id changes. On every
 * recomposition the questions are sorted by order, the active one is picked, and the options to
 * show, the preselected ids and the collapsed multi-select recap are all derived from the stored
 * answer. A write-plan prompt gets only a free-text box that submits one freeform answer, while
 * other prompts get a single-choice selector or a multi-choice input with an optional write-in
 * field. Dictated transcripts are appended into the active answer and then consumed, and answer
 * readiness is reported upward each time it flips.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_custom_option_confirm
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_custom_option_label
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_custom_option_placeholder
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_max_selection_hint_format
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_option_selector_title
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_plan_change_header
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_plan_change_placeholder
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_plan_change_send
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_question_progress_format
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_single_question_header
import com.dratebex.telleny.clientchat.generated.resources.chat_multi_commit_cta
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.platform.PlatformCapabilities
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionVoiceTranscript
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntime
import org.jetbrains.compose.resources.stringResource

/**
 * Upper bound on the visible lines of the question text; anything longer is cut with an ellipsis
 * rather than growing the panel.
 */
const val INTERACTION_QUESTION_MAX_LINES = 7

/**
 * The voice parameters are only forwarded to InteractionVoicePanel when speechSupported is true,
 * while voiceTranscript and onConsumeVoiceTranscript feed dictation into the stored answers.
 * onSubmitAnswers receives a list of answer DTOs; a write-plan prompt always sends exactly one,
 * with no selected option ids.
 */
@Composable
fun InteractionSelectorInput(
    prompt: InteractionPromptState,
    currentMode: ChatMode,
    isSubmitting: Boolean,
    onSubmitAnswers: (List<InteractionQuestionAnswerDTO>) -> Unit,
    modifier: Modifier = Modifier,
    outerPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    // Caps the centered content on wide screens.
    maxContentWidth: Dp = Dp.Infinity,
    // Container fill behind the panel; null falls back to flat cream.
    backgroundBrush: Brush? = null,
    speechSupported: Boolean = PlatformCapabilities.speechToText,
    voiceRecordingStatus: SttRecordingStatus? = SttRecordingStatus.IDLE,
    voiceRecordingElapsedSeconds: Int = 0,
    voiceRecordingInputLevel: Float = 0f,
    voiceLiveTranscript: String? = null,
    isVoicePreparing: Boolean = false,
    voiceAutoPreparingOption: SpeechModel? = null,
    voiceAutoPreparingRuntime: SpeechModelRuntime? = null,
    voiceTranscript: InteractionVoiceTranscript? = null,
    onStartVoice: (() -> Unit)? = null,
    onStopVoice: (() -> Unit)? = null,
    onCancelVoice: (() -> Unit)? = null,
    onCancelVoiceSetup: (() -> Unit)? = null,
    onConsumeVoiceTranscript: (() -> Unit)? = null,
    onAnswerReadyChanged: ((Boolean) -> Unit)? = null,
) {
    // Used to force focus off any text field when a single-choice option is toggled.
    val focusManager = LocalFocusManager.current
    // Questions render one at a time. Key the selection state by prompt id so
    // a newly arrived interaction cannot inherit a previous prompt's focus.
    val promptId = prompt.promptId
    // Index into sortedQuestions; remembering it under promptId resets it to 0 for every new
    // prompt.
    val activeQuestionIndex = remember(promptId) { mutableStateOf(0) }
    // Snapshot map, so writing an answer recomposes the panel; a question with no entry is treated
    // everywhere below as an empty InteractionPromptAnswerState.
    val selections = remember(promptId) { mutableStateMapOf<String, InteractionPromptAnswerState>() }
    val maxSelectionLimitHint = remember(promptId) { mutableStateOf<String?>(null) }
    // Read once here so the remember keys below and the header use the same index value.
    val currentQuestionIndex = activeQuestionIndex.value
    val writeInFocused = remember(promptId, currentQuestionIndex) { mutableStateOf(false) }
    // Option id to bring into view after a selection change, if any.
    val optionRevealRequest = remember(promptId, currentQuestionIndex) { mutableStateOf<String?>(null) }

    // Sorted on every recomposition; sortedBy is stable, so questions sharing an order value keep
    // their incoming order, and index 0 is the lowest order.
    val sortedQuestions = prompt.questions.sortedBy { it.order }
    // An index with no question, for example an empty question list, ends the composable here, so
    // nothing renders and neither effect below is launched.
    val activeQuestion = sortedQuestions.getOrNull(activeQuestionIndex.value) ?: return
    // Appends each new dictation revision to the active question's answer.
    LaunchedEffect(voiceTranscript?.revision) {
        // Keyed on revision, so a new revision is appended even when its text repeats; a null
        // transcript, such as the state before any dictation, changes nothing.
        val transcript = voiceTranscript ?: return@LaunchedEffect
        // The first dictation for a question starts from an empty answer instead of being dropped.
        val current = selections[activeQuestion.questionId]
            ?: InteractionPromptAnswerState()
        // The merged answer replaces the stored one for the question that was active when the
        // effect launched; the write-plan flag is passed along with the current answer and the
        // text.
        selections[activeQuestion.questionId] =
            appendInteractionDictation(current, transcript.text, prompt.isWritePlan)
        // Called only after the answer is written, so the owner can clear the transcript without
        // losing it; with no callback this is a no-op.
        onConsumeVoiceTranscript?.invoke()
    }
    // The decision gets the current index, the question ids in sorted order and a validity check
    // that reads the live selections map, so it always reflects the latest stored answers.
    val submitDecision = resolveInteractionSubmitDecision(
        currentQuestionIndex,
        sortedQuestions.map { it.questionId },
        { questionId ->
            isQuestionValid(sortedQuestions, selections, prompt, questionId)
        }
    )
    // Any action other than BLOCK counts as a valid answer for the current question.
    val currentQuestionValid = submitDecision.action != InteractionSubmitActionType.BLOCK
    // A valid answer still cannot be submitted while an earlier submission is in flight.
    val canSubmitCurrentQuestion = !isSubmitting && currentQuestionValid
    // Only SUBMIT counts as ready; other non-BLOCK actions make the question valid without
    // reporting readiness upward.
    val hasAnswerForCurrentQuestion = submitDecision.action == InteractionSubmitActionType.SUBMIT
    // Stores an answer for the active question. While another question is still unanswered, a
    // valid answer moves to it; otherwise onSubmitAnswers is called only if no submission is in
    // flight and the question is valid with the answers stored after this write.
    fun storeAnswer(selectionState: InteractionPromptAnswerState) {
        selections[activeQuestion.questionId] = selectionState
        val nextDecision = resolveInteractionSubmitDecision(
            currentQuestionIndex,
            sortedQuestions.map { it.questionId },
            { questionId ->
                isQuestionValid(sortedQuestions, selections, prompt, questionId)
            }
        )
        if (nextDecision.action == InteractionSubmitActionType.NEXT) {
            activeQuestionIndex.value = nextDecision.targetIndex ?: currentQuestionIndex
        } else if (!isSubmitting &&
            isQuestionValid(sortedQuestions, selections, prompt, activeQuestion.questionId)
        ) {
            // The answers are built from all sorted questions, the active question and the newly
            // submitted state.
            onSubmitAnswers(
                answersForQuestion(
                    sortedQuestions,
                    activeQuestion,
                    selectionState
                )
            )
        }
    }
    // Holding the callback in updated state lets the effect below call the newest lambda without
    // restarting when the caller passes a new instance.
    val latestAnswerReadyChanged = rememberUpdatedState(onAnswerReadyChanged)
    // Relaunches only when the prompt id or the readiness flag changes, so the callback fires once
    // per flip and once for each new prompt.
    LaunchedEffect(prompt.promptId, hasAnswerForCurrentQuestion) {
        latestAnswerReadyChanged.value?.invoke(hasAnswerForCurrentQuestion)
    }
    val colors = Theme.colors
    // Same empty default as the dictation effect, so both see an unanswered question the same way.
    val currentSelection = selections[activeQuestion.questionId]
        ?: InteractionPromptAnswerState()
    // Any question with maxChoices above 1 is multi-select; for example 3 gives the multi-choice
    // input, while 1 or 0 gives the single-choice selector.
    val isMultiSelect = activeQuestion.maxChoices > 1
    // Generic write-in labels and blank placeholders fall back to the localized label.
    val plainFreeResponsePlaceholder = when {
        // Plan prompts always use the plan placeholder, ignoring the question's own
        // customPlaceholder.
        prompt.isWritePlan ->
            stringResource(Res.string.chat_interaction_plan_change_placeholder)

        else ->
            activeQuestion.customPlaceholder
                ?.takeUnless {
                    // The four generic phrases are matched case-insensitively, so "write your own
                    // option" falls back to the localized label while a specific text such as
                    // "Describe your budget" is kept; a null or blank placeholder also falls back.
                    it.equals("Or write your own option", ignoreCase = true) ||
                        it.equals("Write your own option", ignoreCase = true) ||
                        it.equals("Add your own option", ignoreCase = true) ||
                        it.equals("Or add your own option", ignoreCase = true) ||
                        it.isBlank()
                }
                ?: stringResource(Res.string.chat_interaction_custom_option_label)
    }
    // The limit is inserted into the format as text, so maxChoices 3 fills the placeholder with
    // "3".
    val maxChoicesHint = stringResource(
        Res.string.chat_interaction_max_selection_hint_format,
        activeQuestion.maxChoices.toString()
    )

    // Outer card corners, also reused as the consideration stripe shape for the single-choice
    // selector.
    val cardShape = RoundedCornerShape(14.dp)
    // Corners shared by option rows and both free-response inputs.
    val rowShape = RoundedCornerShape(12.dp)
    // The background is applied before the navigation-bar and outer padding, so the fill covers
    // the padded area too; with no brush the flat cream theme colour is used.
    androidx.compose.foundation.layout.Column(
        modifier = modifier
            .fillMaxWidth()
            .let { base ->
                if (backgroundBrush != null) base.background(backgroundBrush) else base.background(colors.cream)
            }
            .navigationBarsPadding()
            .padding(outerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // maxWidth inside this box is already limited by maxContentWidth, and the multi-select
        // narrowing and the write-in sheet both size themselves from it.
        androidx.compose.foundation.layout.BoxWithConstraints(
            modifier = Modifier
                .widthIn(max = maxContentWidth)
                .fillMaxWidth(),
        ) {
            androidx.compose.foundation.layout.Column(
                modifier = Modifier.fillMaxWidth().let { m ->
                    if (isMultiSelect) {
                        // Multi-select content is narrowed to 90 percent and centered, so a 400dp
                        // box gives a 360dp column; an unbounded width stays unbounded.
                        val narrowCap = if (maxWidth == Dp.Infinity) Dp.Infinity else maxWidth * 0.9f
                        m.widthIn(max = narrowCap).align(Alignment.TopCenter)
                    } else {
                        m
                    }
                },
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
        // Sand-coloured card that holds the header, the question text and every input below.
        androidx.compose.material3.Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = cardShape,
            color = colors.sand,
        ) {
            androidx.compose.foundation.layout.Column(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp)
            ) {
                // Plan prompts win over the question count; a single question gets its own header;
                // otherwise progress is one-based, so index 1 of 5 questions shows "2" and "5".
                Text(
                    text = when {
                        prompt.isWritePlan -> stringResource(Res.string.chat_interaction_plan_change_header)
                        sortedQuestions.size == 1 -> stringResource(Res.string.chat_interaction_single_question_header)
                        else -> stringResource(
                            Res.string.chat_interaction_question_progress_format,
                            (activeQuestionIndex.value + 1).toString(),
                            sortedQuestions.size.toString()
                        )
                    },
                    color = colors.stoneDeep,
                    style = Theme.type.eyebrow,
                    modifier = Modifier.testTag("interaction.question_progress")
                )

                // Visible lines are capped so a long question never pushes
                // the panel out of the viewport.
                Text(
                    text = activeQuestion.question,
                    color = colors.espresso,
                    style = Theme.type.body,
                    maxLines = INTERACTION_QUESTION_MAX_LINES,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("interaction.question_text")
                )

                // The unfiltered option list; only the filtered lists below are shown.
                val allQuestionOptions = activeQuestion.options
                // A non-null id means a separate write-in option applies, which hides the plain
                // auto edge option and turns on the write-in field for multi-select.
                val freeformOptionId = firstApplicableFreeformOptionId(activeQuestion)

                // With a separate freeform sibling, the auto-generated edge option
                // would duplicate it; edges that carry their own text stay visible.
                val dropAutoEdge =
                    freeformOptionId != null
                // Options are ordered, COLLAB_FREEFORM options are always removed, and a
                // SPONTANEOUS_EDGE option is removed only when a freeform id exists and it carries
                // no otherCustomText, so an edge with its own text such as "x" stays in this list.
                val options = allQuestionOptions
                    .sortedBy { it.order }
                    .filter { it.kind != InteractionOptionKind.COLLAB_FREEFORM }
                    .filter { option ->
                        !(dropAutoEdge &&
                            option.kind == InteractionOptionKind.SPONTANEOUS_EDGE &&
                            option.otherCustomText == null)
                    }

                // Removes every edge option, even those kept above, and in multi-select any option
                // that accepts custom input with a placeholder; only these options reach the
                // selectors and the recap.
                val standardOptions = options.filter {
                    it.kind != InteractionOptionKind.SPONTANEOUS_EDGE &&
                        it.kind != InteractionOptionKind.COLLAB_FREEFORM &&
                        !(isMultiSelect && it.acceptsCustomInput && it.customTextPlaceholder != null)
                }

                when {
                    // Plan prompts show only free text; submitting trims the stored text, ignores
                    // a blank result and sends a single answer with no selected ids and isReview
                    // false.
                    prompt.isWritePlan -> {
                        FreeResponseInput(
                            question = activeQuestion,
                            selection = currentSelection,
                            colors = colors,
                            shape = rowShape,
                            createMode = true,
                            buttonLabel = stringResource(Res.string.chat_interaction_plan_change_send),
                            placeholder = plainFreeResponsePlaceholder,
                            isSubmitting = isSubmitting,
                            onTextChanged = { text ->
                                selections[activeQuestion.questionId] =
                                    currentSelection.copy(freeformText = text)
                            },
                            onSubmit = {
                                val freeformText = selections[activeQuestion.questionId]?.freeformText
                                    ?.trim()
                                    .orEmpty()
                                if (freeformText.isBlank()) return@FreeResponseInput
                                onSubmitAnswers(
                                    listOf(
                                        InteractionQuestionAnswerDTO(
                                            questionId = activeQuestion.questionId,
                                            question = activeQuestion.question,
                                            selectedOptionIds = emptyList(),
                                            freeformText = freeformText,
                                            isReview = false
                                        )
                                    )
                                )
                            },
                            inSheet = true,
                            historyText = null
                        )
                    }

                    else -> {
                        // Looked up in the filtered list, so this is null whenever the freeform
                        // option was removed above, such as a COLLAB_FREEFORM option.
                        val selectedOption = options.firstOrNull {
                            it.optionId == freeformOptionId
                        }
                        // Earlier write-in text is reused only when the freeform id appears in
                        // that option's own otherSelectedIds; it is trimmed, so "  hi " becomes
                        // "hi" and whitespace alone becomes null.
                        val previousFreeformText = when {
                            freeformOptionId == null -> null
                            freeformOptionId in selectedOption?.otherSelectedIds.orEmpty() ->
                                selectedOption?.otherCustomText
                            else -> null
                        }?.trim()?.takeIf { it.isNotBlank() }
                        // Id lookup for the options the selectors can show; its keys are the only
                        // ids that may be displayed.
                        val standardOptionsById = standardOptions.associateBy { it.optionId }
                        val authoredOptionIds = standardOptionsById.keys
                        // Stored ids that are still shown come first; with none, the recommended
                        // id is used if it is shown, and otherwise the first shown option, so
                        // saved [a, zz] with zz hidden gives [a]; the result is then capped at
                        // maxChoices and is empty only when there are no shown options.
                        val displayedOptionIds = currentSelection.selectedOptionIds
                            .filter { it in authoredOptionIds }
                            .ifEmpty {
                                listOfNotNull(activeQuestion.recommendedOptionId)
                                    .filter { it in authoredOptionIds }
                                    .ifEmpty {
                                        listOf(standardOptions.firstOrNull()?.optionId).filterNotNull()
                                    }
                            }
                            .take(activeQuestion.maxChoices)
                        // Keeps the order of displayedOptionIds, dropping any id without a shown
                        // option.
                        val displayedInteractionOptions = displayedOptionIds.mapNotNull {
                            standardOptionsById[it]
                        }
                        // Single-select is always expanded; multi-select expands only when nothing
                        // is displayed, which after the fallbacks above means no shown options
                        // exist.
                        val optionsExpanded =
                            !isMultiSelect || displayedOptionIds.isEmpty()
                        // Earlier write-in text is offered as a preset only when no option is
                        // displayed.
                        val freeformTextForSubmit = previousFreeformText
                            ?.takeIf { displayedOptionIds.isEmpty() }

                        // The recap appears for a multi-select question with at least one
                        // displayed option, fading in and out as this flips.
                        val showHubCollapsed =
                            isMultiSelect &&
                                displayedInteractionOptions.isNotEmpty() &&
                                !optionsExpanded

                        // Collapsed recap of the current choices with an edit affordance.
                        AnimatedVisibility(
                            visible = showHubCollapsed,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            // Stacks the choice strip above the commit label, 12dp apart.
                            Column(
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                InteractionAffordanceShell(
                                    supportsMultiSelect = true,
                                    colors = colors,
                                ) {
                                    // Editing an option removes it from the displayed ids, keeps
                                    // the write-in text and records the id as a reveal request,
                                    // which MultiChoiceInput receives as revealSignal; displayed
                                    // [a, b, c] with b edited stores [a, c].
                                    SelectedChoiceStrip(
                                        options = displayedInteractionOptions,
                                        onEditOption = { option ->
                                            optionRevealRequest.value = option.optionId
                                            val nextIds = (displayedOptionIds - option.optionId)
                                                .take(activeQuestion.maxChoices)
                                            selections[activeQuestion.questionId] =
                                                InteractionPromptAnswerState(
                                                    selectedOptionIds = nextIds,
                                                    freeformText = currentSelection.freeformText
                                                )
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 4.dp),
                                    )
                                }
                                // Plain Text + clickable so long labels wrap to two lines.
                                Box(
                                    modifier = androidx.compose.ui.Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // Tapping the label only clears any pending reveal
                                            // request.
                                            optionRevealRequest.value = null
                                        },
                                ) {
                                    // Label precedence is a non-blank commitCtaLabel, then the
                                    // affordance target, then the localized default; a blank
                                    // target is not skipped.
                                    Text(
                                        text = activeQuestion.choicesAffordance
                                            ?.commitCtaLabel
                                            ?.takeUnless { it.isBlank() }
                                            ?: activeQuestion.choicesAffordance?.target
                                            ?: stringResource(Res.string.chat_multi_commit_cta),
                                        style = Theme.type.caption.copy(
                                            color = colors.accent,
                                            fontWeight = FontWeight.SemiBold,
                                        ),
                                        maxLines = 2,
                                        modifier = androidx.compose.ui.Modifier
                                            .fillMaxWidth()
                                            .border(
                                                width = 1.dp,
                                                color = colors.accent.copy(alpha = 0.35f),
                                                shape = RoundedCornerShape(8.dp),
                                            )
                                            .padding(vertical = 8.dp),
                                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                                    )
                                }
                            }
                        }

                        // Single-choice: the selector marks displayedOptionIds as selected, so a
                        // recommended or first-option fallback appears chosen before anything is
                        // stored.
                        if (!isMultiSelect) {
                            OptionSelector(
                                title = stringResource(Res.string.chat_interaction_option_selector_title),
                                questionId = activeQuestion.questionId,
                                question = activeQuestion.question,
                                options = standardOptions,
                                recommendedOptionId = activeQuestion.recommendedOptionId,
                                selectedOptionIds = displayedOptionIds,
                                supportsMultiSelect = false,
                                freeformText = freeformTextForSubmit,
                                enabled = !isSubmitting,
                                colors = colors,
                                shape = rowShape,
                                onOptionToggled = { option ->
                                    optionRevealRequest.value = null
                                    focusManager.clearFocus(force = true)
                                    storeAnswer(
                                        selectionWithOption(
                                            question = activeQuestion,
                                            currentSelection = currentSelection,
                                            option = option,
                                            supportsMultiSelect = false
                                        )
                                    )
                                },
                                interactionUi = Theme.interactionUi,
                                considerationStripeShape = cardShape,
                                formulationVoiceKey = activeQuestion.questionId
                            )
                        } else {
                            // Multi-choice: the new state is stored first; a valid answer moves to
                            // the next unanswered question if there is one, and otherwise
                            // onSubmitAnswers is called only if no submission is in flight and the
                            // question is valid with the answers stored after this write.
                            MultiChoiceInput(
                                question = activeQuestion,
                                selection = currentSelection,
                                options = standardOptions,
                                recommendedOptionId = activeQuestion.recommendedOptionId,
                                presetText = freeformTextForSubmit,
                                isSubmitting = isSubmitting,
                                inSheet = true,
                                supportsMultiSelect = true,
                                revealSignal = optionRevealRequest.value,
                                onSubmit = { selectionState -> storeAnswer(selectionState) },
                                supportingContent = {
                                    if (freeformOptionId != null) {
                                        // The write-in field appears only when a separate freeform
                                        // option applies to this question.
                                        Box(modifier = Modifier.fillMaxWidth()) {
                                            val sheetModifierBase = Modifier
                                                .fillMaxWidth()
                                            // With a finite box width the sheet is held to both
                                            // that width and 520dp and centered, so an 800dp box
                                            // gives 520dp and a 400dp box gives 400dp.
                                            val sheetModifier = if (maxWidth != Dp.Infinity) {
                                                sheetModifierBase
                                                    .widthIn(max = maxWidth)
                                                    .widthIn(max = 520.dp)
                                                    .align(Alignment.TopCenter)
                                            } else {
                                                sheetModifierBase
                                            }
                                            // Kept open with its inline button hidden; confirming
                                            // trims the stored text and writes it back into the
                                            // answer but does not call onSubmitAnswers.
                                            FreeResponseInput(
                                                question = activeQuestion,
                                                selection = currentSelection,
                                                colors = colors,
                                                shape = rowShape,
                                                viaVentureEdge = true,
                                                modifier = sheetModifier,
                                                forceOpen = true,
                                                buttonLabel = stringResource(Res.string.chat_interaction_custom_option_confirm),
                                                hideInlineCta = true,
                                                placeholder = stringResource(Res.string.chat_interaction_custom_option_placeholder),
                                                label = plainFreeResponsePlaceholder,
                                                isSubmitting = isSubmitting,
                                                onTextChanged = { text ->
                                                    selections[activeQuestion.questionId] =
                                                        currentSelection.copy(freeformText = text)
                                                },
                                                onSubmit = {
                                                    optionRevealRequest.value = null
                                                    val ftText = selections[activeQuestion.questionId]
                                                        ?.freeformText
                                                    val newSelection = currentSelection.copy(
                                                        freeformText = ftText?.trim()
                                                    )
                                                    selections[activeQuestion.questionId] =
                                                        newSelection
                                                }
                                            )
                                        }
                                    }
                                }
                            )
                        }

                        // The reveal caption needs the freeform id among the displayed ids, which
                        // only holds when it is also a shown option, plus a non-null
                        // selectedOption with a customTextRevealLabel; it fades in when it first
                        // appears.
                        if (freeformOptionId?.let { it in displayedOptionIds } == true) {
                            selectedOption?.let { venture ->
                                venture.customTextRevealLabel?.let { revealLabel ->
                                    AnimatedVisibility(visible = true, enter = fadeIn(), exit = fadeOut()) {
                                        Text(
                                            text = revealLabel,
                                            color = colors.stoneDeep,
                                            style = Theme.type.caption,
                                            modifier = Modifier.padding(horizontal = 4.dp),
                                        )
                                    }
                                }
                            }
                        }

                        // The voice panel is drawn only when speech is supported; the callbacks
                        // are passed through unchanged and may be null.
                        if (speechSupported) {
                            InteractionVoicePanel(
                                status = voiceRecordingStatus,
                                recordingElapsedSeconds = voiceRecordingElapsedSeconds,
                                recordingInputLevel = voiceRecordingInputLevel,
                                liveTranscript = voiceLiveTranscript,
                                isPreparingRuntime = isVoicePreparing,
                                preparingOption = voiceAutoPreparingOption,
                                preparingRuntime = voiceAutoPreparingRuntime,
                                onStartRequested = onStartVoice,
                                onStopRequested = onStopVoice,
                                onCancelRequested = onCancelVoice,
                                onCancelSetupRequested = onCancelVoiceSetup,
                            )
                        }
                    }
                }
            }
        }
            }
        }
    }
}

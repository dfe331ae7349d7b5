/*
 * Renders a single entry of an interaction's write plan as a tinted icon tile beside a label and
 * an optional detail line. The item's entity type is turned into an icon key, and that key feeds
 * both the icon kind and the localized type label; the kind also feeds the tile's hue. When no
 * kind resolves for the key, a generic icon with a dim tint is used instead.
 */

@file:OptIn(ExperimentalStdlibApi::class)

package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolCardDensity
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolTypeHue
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPlanItemState
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.entityReadableInk
import com.dratebex.telleny.systemdesign.foundation.icon.entityIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyUnknownKindIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_a11y_dictate
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_plan_count_format
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptOption
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCheckIcon
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextOverflow
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntime
import io.github.darkryh.sst.SpeechModelRuntimeState
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_choose_exact_format
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_choose_range_format
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_max_selection_hint
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_pick_one
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_plan_heading
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_send_selection_a11y
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_up_to_format
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_write_in_placeholder
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionVoiceTranscript
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.foundation.icon.backArrowIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySendIcon
import io.github.darkryh.spotlight.spotlightTarget

// Draws one write-plan row with its icon, label and optional detail text.
@Composable
private fun WritePlanRow(item: InteractionPlanItemState) {
    val colors = Theme.colors
    // The key is the single source for the kind, the label resource and the test tag, so they
    // always agree for a given entity type.
    val iconKey = writePlanIconKey(item.entityType)
    // The kind can be null, which selects the fallback icon branch below; it is still passed to
    // toolTypeHue in that case.
    val kind = writePlanIconKind(iconKey)
    // The localized type label serves as the icon's content description; the visible row text
    // comes from item.label.
    val label = stringResource(writePlanTypeLabelResource(iconKey))
    val hue = toolTypeHue(kind)
    // One shape is shared by the clip and the border so the fill and outline follow the same
    // rounded corners.
    val tileShape = RoundedCornerShape(6.dp)

    // Top alignment keeps the tile level with the first text line when a detail line makes the
    // column taller.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The hue is drawn at 13% alpha for the fill and 30% for the border. Clipping comes before
        // the background so the fill stays inside the rounded corners.
        Box(
            modifier = Modifier
                .size(ToolCardDensity.GroupRowTile)
                .clip(tileShape)
                .background(hue.copy(alpha = 0.13f))
                .border(1.dp, hue.copy(alpha = 0.3f), tileShape),
            contentAlignment = Alignment.Center,
        ) {
            // Both branches use the same test tag, so tests can find the icon by key whether or
            // not a kind resolved.
            if (kind != null) {
                Icon(
                    imageVector = entityIcon(kind),
                    contentDescription = label,
                    tint = entityReadableInk(kind),
                    modifier = Modifier
                        .size(ToolCardDensity.GroupRowIcon)
                        .testTag("write-plan-icon-$iconKey"),
                )
            } else {
                Icon(
                    imageVector = tellenyUnknownKindIcon,
                    contentDescription = label,
                    tint = colors.dim,
                    modifier = Modifier
                        .size(ToolCardDensity.GroupRowIcon)
                        .testTag("write-plan-icon-$iconKey"),
                )
            }
        }

        // Weight 1 gives the text column whatever width the fixed tile and the 10dp gap leave, so
        // long text wraps instead of pushing the tile aside.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.label,
                color = colors.offBlack,
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
            )
            // A null, empty or whitespace-only detail adds no second Text, and therefore no extra
            // 2dp gap.
            item.detail?.takeIf { it.isNotBlank() }?.let { detail ->
                Text(
                    text = detail,
                    color = colors.muted,
                    style = Theme.text.bodyXs,
                )
            }
        }
    }
}

/*
 * Draws a small circular dictation button whose icon tint reflects the enabled flag, and passes
 * taps to the caller only while enabled.
 */

// Round microphone button used to start voice dictation.
@Composable
private fun InteractionVoiceMicButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = Theme.colors
    // One shape value feeds both clip and border, so the fill, ripple and outline all follow the
    // same circle.
    val shape = CircleShape

    // Background and border never change with state, so this tint is the only visual sign of being
    // disabled.
    val fg = if (enabled) colors.accentDark else colors.dim
    // Clip comes before background and clickable, so the cream fill and press ripple stay inside
    // the circle; with enabled false, taps are ignored.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(shape)
            .background(colors.cream)
            .border(1.dp, colors.border, shape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The 16dp icon is centred in the 32dp box, leaving 8dp on each side.
        Icon(
            imageVector = ChromeIcons.mic,
            contentDescription = stringResource(Res.string.chat_interaction_a11y_dictate),
            modifier = Modifier.size(16.dp),
            tint = fg,
        )
    }
}

/*
 * Answer helpers of the interaction selector: every answer turned into DTOs for submission, and
 * the validity of one question's answer.
 */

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
internal fun isQuestionValid(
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
        isWritePlan = prompt.isWritePlan
    )
}

/*
 * Renders the option list for the active interaction question, with a write-plan summary above it
 * when the prompt is a write plan. Each row's selected look comes from the ids in the current
 * answer. A click is handed to optionClickAction together with the shared answers map and the
 * hint, write-in focus and reveal states, so selection logic and the states it mutates live
 * outside the row. A bring-into-view requester for each option is kept in a caller-owned map keyed
 * by option id, so other code can scroll a given row into view. When the scroll affordance shows
 * an edge, a thin rail and thumb are drawn from the scroll state and the measured height.
 */

// Option list of the interaction selector, with a scroll rail beside it while the list
// can scroll.
@Composable
private fun BoxWithConstraintsScope.InteractionOptionsContent(
    activeQuestion: InteractionPromptQuestionState,
    optionScrollAffordance: ScrollAffordance,
    optionScrollState: ScrollState,
    colors: TellenyColors,
    optionBringIntoViewRequesters: MutableMap<String, BringIntoViewRequester>,
    currentAnswer: InteractionPromptAnswerState,
    rowShape: RoundedCornerShape,
    isSubmitting: Boolean,
    prompt: InteractionPromptState,
    allowMultipleSelection: Boolean,
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>,
    maxSelectionHintState: MutableState<String?>,
    maxSelectionHintText: String,
    writeInFocusedState: MutableState<Boolean>,
    focusManager: FocusManager,
    preferredOptionToRevealState: MutableState<String?>,
) {
    // maxHeight comes from the enclosing BoxWithConstraints and is the full height the thumb can
    // travel along.
    val availableHeight = maxHeight
    // The rail appears whenever either edge of the list is hidden, so it shows for the whole time
    // the list can scroll.
    val showOptionScrollRail = optionScrollAffordance.showTop || optionScrollAffordance.showBottom
    // The end padding keeps option rows clear of the 2dp rail that is drawn against the end edge
    // further down; without the rail the rows use the full width.
    val railGap = if (showOptionScrollRail) 10.dp else 0.dp

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = railGap),
    ) {
        val optionScrollModifier = Modifier
            .fillMaxWidth()
            .verticalScroll(optionScrollState)
        Column(
            modifier = optionScrollModifier,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The plan summary sits inside the same scrolling column as the options, so it scrolls
            // away with them rather than staying pinned.
            if (prompt.isWritePlan) {
                // The plan item count is passed as a string argument to the format resource.
                val countText = stringResource(
                    Res.string.chat_interaction_plan_count_format,
                    prompt.planItems.size.toString(),
                )
                Text(
                    text = countText,
                    style = Theme.text.monoStamp,
                    color = colors.dim,
                )
                prompt.planItems.forEach { item ->
                    WritePlanRow(item = item)
                }
                // The 2dp spacer adds to the 6dp column spacing, giving a slightly wider gap
                // between the plan rows and the first option.
                Spacer(modifier = Modifier.height(2.dp))
            }
            // getOrPut creates a requester only the first time an option id is seen, so the same
            // instance survives recompositions and stays usable by whoever reads the map.
            activeQuestion.options.forEach { option ->
                val bringIntoViewRequester =
                    optionBringIntoViewRequesters.getOrPut(option.id) { BringIntoViewRequester() }
                // Selection is matched by option id, so it holds even if option objects are
                // rebuilt with equal ids.
                val isSelected = option.id in currentAnswer.selectedOptionIds
                // clip comes before background and border so the fill and outline follow the
                // rounded row shape; a selected row gets the accent tint and a slightly thicker
                // 1.2dp border.
                val rowModifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .clip(rowShape)
                    .then(
                        if (isSelected) {
                            Modifier
                                .background(colors.accentTint)
                                .border(1.2.dp, colors.accentBorder, rowShape)
                        } else {
                            Modifier
                                .background(colors.paper)
                                .border(1.dp, colors.border, rowShape)
                        },
                    )
                // Every value the click lambda captures is a remember key, so the lambda is
                // rebuilt only when one of them changes and the same instance is reused otherwise.
                val onOptionClick = remember(answers, activeQuestion, option, maxSelectionHintState, maxSelectionHintText, writeInFocusedState, focusManager, prompt, preferredOptionToRevealState) {
                    {
                        optionClickAction(answers, activeQuestion, option, maxSelectionHintText, focusManager, prompt, maxSelectionHintState, writeInFocusedState, preferredOptionToRevealState)
                    }
                }
                // clickable is disabled while submitting, so options cannot change during a
                // submission; the padding comes after clickable, which makes the whole row,
                // padding included, the touch target.
                Row(
                    modifier = rowModifier
                        .clickable(
                            enabled = !isSubmitting,
                            onClick = onOptionClick
                        )
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A rounded square marks multi-select, checkbox style, and a circle marks
                    // single-select, radio style.
                    val indicatorShape: Shape = if (allowMultipleSelection) {
                        RoundedCornerShape(4.dp)
                    } else {
                        CircleShape
                    }
                    // A selected indicator is filled with the accent color and has no outline,
                    // while an unselected one is transparent with a 1.5dp dim outline.
                    val indicatorSurface = Modifier
                        .size(16.dp)
                        .clip(indicatorShape)
                        .background(if (isSelected) colors.accent else Color.Transparent)
                        .border(
                            if (isSelected) 0.dp else 1.5.dp,
                            if (isSelected) Color.Transparent else colors.dim,
                            indicatorShape,
                        )
                    Box(
                        modifier = indicatorSurface,
                        contentAlignment = Alignment.Center,
                    ) {
                        // Unselected indicators stay empty; a selected one shows a check mark for
                        // multi-select or a small 6dp paper-colored dot for single-select.
                        if (isSelected) {
                            if (allowMultipleSelection) {
                                Icon(
                                    imageVector = tellenyCheckIcon,
                                    contentDescription = null,
                                    tint = colors.paper,
                                    modifier = Modifier.size(14.dp),
                                )
                            } else {
                                Box(
                                    modifier = Modifier
                                        .size(6.dp)
                                        .clip(CircleShape)
                                        .background(colors.paper),
                                )
                            }
                        }
                    }
                    // weight(1f) lets the text column take the width left after the 16dp indicator
                    // and the 10dp gap, so long labels wrap instead of pushing the row wider.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The label text depends on the write-plan flag as well as on the option.
                        val optionLabel = interactionOptionLabel(prompt.isWritePlan, option)
                        Text(
                            text = optionLabel,
                            style = Theme.text.bodyM.copy(
                                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                            ),
                            color = if (isSelected) colors.offBlack else colors.muted,
                        )
                        // A null or blank description adds no second line, so the row keeps its
                        // single-line height.
                        if (!option.description.isNullOrBlank()) {
                            Text(
                                text = option.description,
                                style = Theme.text.bodyXs,
                                color = if (isSelected) colors.muted else colors.dim,
                            )
                        }
                    }
                }
            }
        }
    }
    // The rail and thumb are placed in the BoxWithConstraints scope after the list box, so they
    // are drawn over it and aligned to its end edge.
    if (showOptionScrollRail) {
        val thumbHeight = 40.dp
        // The maxValue check avoids dividing by zero when the content does not overflow; in that
        // case the thumb sits at the top.
        val progress = if (optionScrollState.maxValue == 0) {
            0f
        } else {
            // Progress is the scroll fraction in 0..1; for example, a value of 150 with a maxValue
            // of 300 gives 0.5.
            optionScrollState.value.toFloat() / optionScrollState.maxValue.toFloat()
        }
        // The track is the height the thumb's top edge can move through. For a 200dp box it is
        // 160dp, and with a progress of 0.5 the offset is 80dp. coerceAtLeast keeps the track from
        // going negative when the box is shorter than the 40dp thumb.
        val thumbTrack = (availableHeight - thumbHeight).coerceAtLeast(0.dp)
        val thumbOffset = thumbTrack * progress
        // The full-height 2dp strip in the border color acts as the rail background.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .width(2.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(colors.border),
        )
        // The thumb is positioned by top padding from the top end corner rather than by an offset
        // modifier, and it is drawn semi-transparent in the accent color on top of the rail.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = thumbOffset)
                .size(2.dp, thumbHeight)
                .clip(RoundedCornerShape(2.dp))
                .background(colors.accent.copy(alpha = 0.85f)),
        )
    }
}

/**
 * One option tap: the selection is updated within the question's limits, the limit hint shows only
 * when the tap hit the maximum, write-in focus is dropped, and the tapped option is remembered to
 * be scrolled into view.
 */
private fun optionClickAction(
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>,
    activeQuestion: InteractionPromptQuestionState,
    option: InteractionPromptOption,
    maxSelectionHintText: String,
    focusManager: FocusManager,
    prompt: InteractionPromptState,
    maxSelectionHintState: MutableState<String?>,
    writeInFocusedState: MutableState<Boolean>,
    preferredOptionToRevealState: MutableState<String?>,
) {
    val current = answers[activeQuestion.questionId] ?: InteractionPromptAnswerState()
    val selection = updateOptionSelection(
        current = current.selectedOptionIds,
        optionId = option.id,
        minChoices = activeQuestion.minChoices,
        maxChoices = activeQuestion.maxChoices,
    )
    maxSelectionHintState.value = if (selection.maxReached) maxSelectionHintText else null
    writeInFocusedState.value =
        reduceCustomFieldFocus(writeInFocusedState.value, InteractionInputIntent.OPTION_TAPPED)
    focusManager.clearFocus(force = true)
    answers[activeQuestion.questionId] =
        reduceAnswerOnOptionTapped(current, selection.selectedOptionIds, prompt.isWritePlan)
    preferredOptionToRevealState.value = option.id
}

/*
 * Helpers for a chat interaction input: a warn-styled hint, the animation used when content swaps,
 * and two handlers that write into a shared SnapshotStateMap of answers keyed by question id. Both
 * handlers read the active question's answer, fall back to a fresh InteractionPromptAnswerState
 * when none exists, and store a replaced value, so the map is the state the UI observes. Focus
 * handling updates the answer first, and only on gaining focus, then folds the change into
 * writeInFocused.
 */

/**
 * Warn-toned hint that shows the max-selection message, or nothing when it is unset.
 */
@Composable
private fun WarnHintContent(
    colors: TellenyColors,
    maxSelectionHint: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") scope: AnimatedVisibilityScope,
) {
    Text(
        text = maxSelectionHint.value.orEmpty(),
        style = Theme.text.monoStamp,
        color = colors.warn,
    )
}

/**
 * Ignores from and to, so growing and shrinking both use the same 320 ms FastOutSlowInEasing
 * curve; the parameters only match the shape SizeTransform expects.
 */
private fun sizeTweenSpec(from: IntSize, to: IntSize): FiniteAnimationSpec<IntSize> =
    tween(durationMillis = 320, easing = FastOutSlowInEasing)

/**
 * New content waits 40 ms, then fades in over 280 ms (done at 320 ms) while scaling from 0.96 to
 * 1, and old content fades and shrinks to 0.96 in 180 ms, so the outgoing view is mostly gone
 * before the incoming one is fully visible; clip = false lets content draw past the bounds while
 * they resize.
 */
private fun <S> contentTransformFor(
    transitionScope: AnimatedContentTransitionScope<S>,
): ContentTransform = with(transitionScope) {
    (
        (
            fadeIn(
                animationSpec = tween(
                    durationMillis = 280,
                    delayMillis = 40,
                ),
                initialAlpha = 0f,
            ) +
                scaleIn(
                    animationSpec = tween(
                        durationMillis = 280,
                        easing = FastOutSlowInEasing,
                    ),
                    initialScale = 0.96f,
                )
            ) togetherWith (
            fadeOut(
                animationSpec = tween(
                    durationMillis = 180,
                ),
                targetAlpha = 0f,
            ) +
                scaleOut(
                    animationSpec = tween(
                        durationMillis = 180,
                    ),
                    targetScale = 0.96f,
                )
            )
        ).using(SizeTransform(clip = false) { from, to -> sizeTweenSpec(from, to) })
}

private fun onCustomFieldFocusChanged(
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>,
    activeQuestion: InteractionPromptQuestionState,
    prompt: InteractionPromptState,
    writeInFocused: MutableState<Boolean>,
    focusState: FocusState,
) {
    // The answer changes only when focus is gained, and reduceAnswerOnCustomFieldFocused decides
    // how based on prompt.isWritePlan; blurring leaves the answer as it is.
    if (focusState.isFocused) {
        val current = answers[activeQuestion.questionId] ?: InteractionPromptAnswerState()
        answers[activeQuestion.questionId] =
            reduceAnswerOnCustomFieldFocused(current, prompt.isWritePlan)
    }
    // Both focus and blur pass through reduceCustomFieldFocus, which derives the new flag from the
    // previous value and the intent.
    writeInFocused.value =
        reduceCustomFieldFocus(
            writeInFocused.value,
            if (focusState.isFocused) {
                InteractionInputIntent.CUSTOM_FIELD_FOCUSED
            } else {
                InteractionInputIntent.CUSTOM_FIELD_BLURRED
            },
        )
}

private fun onCustomAnswerChanged(
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>,
    activeQuestion: InteractionPromptQuestionState,
    value: String,
) {
    val current = answers[activeQuestion.questionId] ?: InteractionPromptAnswerState()
    // copy replaces only customText and keeps every other field of the stored answer, so typing
    // does not clear earlier choices.
    answers[activeQuestion.questionId] = current.copy(customValue = value)
}

/*
 * Chooses what the write-in row of an interaction prompt shows from the current voice phase: the
 * speech-model setup pill, the recorder, the transcribing pill, or an editable text field with an
 * optional mic button. The text field reads its text from the current answer and sends edits and
 * focus changes to helpers along with the shared answers map and the active question. Callers own
 * the voice callbacks and the focus flag. A small graphics-layer extension flips content left to
 * right.
 */

// Content of the write-in row for each voice phase: the model setup pill while
// preparing, the recorder while recording, the transcribing pill, and otherwise
// the write-in text field with its trailing voice button.
@Composable
private fun AnimatedContentScope.InteractionWriteInPhaseContent(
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
    // The submit button is enabled by the active question's validity while nothing is being
    // submitted. Whether the tap submits, advances or does nothing is decided separately by
    // submitDecision.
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
                        .clickable(enabled = canSubmit && !isSubmitting) {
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



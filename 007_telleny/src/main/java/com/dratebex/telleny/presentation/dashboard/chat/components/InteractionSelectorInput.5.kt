/*
 * Renders the option list for the active interaction question, with a write-plan summary above it
 * when the prompt is a write plan. Each row's selected look comes from the ids in the current
 * answer. A click is handed to optionClickAction together with the shared answers map and the
 * hint, write-in focus and reveal states, so selection logic and the states it mutates live
 * outside the row. A bring-into-view requester for each option is kept in a caller-owned map keyed
 * by option id, so other code can scroll a given row into view. When the scroll affordance shows
 * an edge, a thin rail and thumb are drawn from the scroll state and the measured height.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_plan_count_format
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptOption
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCheckIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Option list of the interaction selector, with a scroll rail beside it while the list
// can scroll.
@Composable
internal fun BoxWithConstraintsScope.InteractionOptionsContent(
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

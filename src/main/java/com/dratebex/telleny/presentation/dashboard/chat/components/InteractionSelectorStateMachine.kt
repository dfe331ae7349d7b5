/*
 * Pure reducers and resolvers for the interaction prompt selector. They decide whether an option
 * or custom text is the active input, update answers on taps, focus and dictation, and validate
 * answers. They also pick scroll targets and layout limits, and decide what submit does. Each
 * takes the current values and returns a new one, so the caller holds the state and feeds each
 * result into the next call. In write-plan mode options and custom text may coexist; otherwise
 * choosing one clears the other.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState

internal fun resolveInteractionSelectionSource(
    selectedOptionLabel: String?,
    customValue: String,
    isCustomFieldFocused: Boolean = false
): InteractionSelectionSource = when {
    // Focus wins first, so a focused but empty field still counts as custom, and typed text
    // outranks a selected option.
    isCustomFieldFocused -> InteractionSelectionSource.CUSTOM
    customValue.trim().isNotBlank() -> InteractionSelectionSource.CUSTOM
    !selectedOptionLabel.isNullOrBlank() -> InteractionSelectionSource.OPTION
    else -> InteractionSelectionSource.NONE
}

internal fun reduceCustomFieldFocus(
    currentFocused: Boolean,
    intent: InteractionInputIntent
): Boolean = when (intent) {
    // Tapping an option and blurring the field both end custom focus.
    InteractionInputIntent.OPTION_TAPPED -> false
    InteractionInputIntent.CUSTOM_FIELD_FOCUSED -> true
    InteractionInputIntent.CUSTOM_FIELD_BLURRED -> false
}

/**
 * The caller passes the already-updated selection; outside write-plan mode an option tap discards
 * custom text.
 */
internal fun reduceAnswerOnOptionTapped(
    current: InteractionPromptAnswerState,
    selectedOptionIds: Set<String>,
    isWritePlan: Boolean = false
): InteractionPromptAnswerState = current.copy(
    selectedOptionIds = selectedOptionIds,
    customValue = if (isWritePlan) current.customValue else ""
)

internal fun reduceAnswerOnCustomFieldFocused(
    current: InteractionPromptAnswerState,
    isWritePlan: Boolean = false
): InteractionPromptAnswerState {
    // Outside write-plan mode, focusing the custom field drops option picks.
    return if (isWritePlan) current else current.copy(selectedOptionIds = emptySet())
}

internal fun appendInteractionDictation(
    answer: InteractionPromptAnswerState,
    transcript: String,
    isWritePlan: Boolean
): InteractionPromptAnswerState {
    val incoming = transcript.trim()
    if (incoming.isEmpty()) return answer
    // Existing "buy milk " plus "then eggs" gives "buy milk then eggs"; an empty existing value
    // adds no leading space.
    val mergedCustom = listOf(answer.customValue.trim(), incoming)
        .filter { it.isNotEmpty() }
        .joinToString(" ")
    return answer.copy(
        customValue = mergedCustom,
        selectedOptionIds = if (isWritePlan) answer.selectedOptionIds else emptySet()
    )
}

internal fun resolveQuestionTabAutoScrollTarget(
    questionCount: Int,
    activeIndex: Int
): Int? = if (questionCount <= 1 || activeIndex !in 0 until questionCount) null else activeIndex

internal fun resolveOptionAutoScrollTarget(
    optionIds: List<String>,
    selectedOptionIds: Set<String>,
    preferredOptionId: String? = null
): Int? {
    if (optionIds.isEmpty()) return null
    // A preferred id present in the list overrides the selection; otherwise the first element of
    // the set is used, so its iteration order decides.
    val explicitTarget = preferredOptionId?.let(optionIds::indexOf)?.takeIf { it >= 0 }
    if (explicitTarget != null) return explicitTarget
    val firstSelected = selectedOptionIds.firstOrNull() ?: return null
    return optionIds.indexOf(firstSelected).takeIf { it >= 0 }
}

internal fun resolveInteractionSelectorLayoutState(
    availableHeightDp: Int,
    config: InteractionSelectorLayoutConfig = InteractionSelectorLayoutConfig()
): InteractionSelectorLayoutState {
    val safeAvailableHeight = availableHeightDp.coerceAtLeast(0)
    // Negative heights clamp to 0, which is below the default 480 threshold, so they count as
    // constrained.
    val constrained = safeAvailableHeight < config.constrainedViewportThresholdDp
    return InteractionSelectorLayoutState(
        constrained = constrained,
        cardMaxHeightDp = config.cardMaxHeightDp,
        optionsMinHeightDp = config.optionsMinHeightDp,
        optionsMaxHeightDp = if (constrained) null else config.optionsMaxHeightNormalDp
    )
}

internal fun resolveInteractionSubmitDecision(
    activeIndex: Int,
    questionIds: List<String>,
    isQuestionValid: (String) -> Boolean
): InteractionSubmitDecision {
    // With no questions, submit is blocked and points at index 0.
    if (questionIds.isEmpty()) {
        return InteractionSubmitDecision(
            action = InteractionSubmitActionType.BLOCK,
            targetIndex = 0
        )
    }

    // An out-of-range index is clamped, e.g. 7 with three questions becomes 2.
    val safeActiveIndex = activeIndex.coerceIn(0, questionIds.lastIndex)
    val activeQuestionId = questionIds[safeActiveIndex]
    // An invalid active question blocks in place instead of moving elsewhere.
    if (!isQuestionValid(activeQuestionId)) {
        return InteractionSubmitDecision(
            action = InteractionSubmitActionType.BLOCK,
            targetIndex = safeActiveIndex
        )
    }

    val invalidIndices = questionIds.mapIndexedNotNull { index, questionId ->
        if (!isQuestionValid(questionId)) index else null
    }
    if (invalidIndices.isEmpty()) {
        return InteractionSubmitDecision(
            action = InteractionSubmitActionType.SUBMIT
        )
    }

    // Prefers the next invalid question after the active one and otherwise wraps to the first;
    // e.g. active 2 with invalid [0, 1] gives NEXT to 0.
    val nextInvalidAfterCurrent = invalidIndices.firstOrNull { it > safeActiveIndex }
    return if (nextInvalidAfterCurrent != null) {
        InteractionSubmitDecision(
            action = InteractionSubmitActionType.NEXT,
            targetIndex = nextInvalidAfterCurrent
        )
    } else {
        InteractionSubmitDecision(
            action = InteractionSubmitActionType.NEXT,
            targetIndex = invalidIndices.first()
        )
    }
}

internal fun isInteractionQuestionAnswerValid(
    question: InteractionPromptQuestionState,
    answer: InteractionPromptAnswerState,
    isWritePlan: Boolean = false
): Boolean {
    val hasCustomAnswer = answer.customValue.trim().isNotBlank()
    // In write-plan mode custom text never counts toward maxChoices, and minChoices is not
    // checked.
    if (isWritePlan) {
        // In write-plan mode users can complete with option selections and/or dictation text.
        if (answer.selectedOptionIds.size > question.maxChoices) return false
        if (question.required && answer.selectedOptionIds.isEmpty() && !hasCustomAnswer) return false
        return true
    }

    // Non-blank custom text counts as one extra choice, e.g. two options plus text against
    // maxChoices 2 gives 3 and fails.
    val selectedCount = answer.selectedOptionIds.size + if (hasCustomAnswer) 1 else 0
    if (selectedCount > question.maxChoices) return false
    if (question.required && selectedCount < question.minChoices) return false
    // An optional question may stay empty, but once answered it must reach minChoices.
    if (!question.required && selectedCount > 0 && selectedCount < question.minChoices) return false
    return true
}

internal fun resolveScrollAffordance(
    scrollValue: Int,
    scrollMaxValue: Int
): ScrollAffordance {
    if (scrollMaxValue <= 0) {
        return ScrollAffordance(
            false,
            false
        )
    }

    // Out-of-range values are clamped; the first flag is true past the start and the second before
    // the end, e.g. 0 of 100 gives false, true.
    val clamped = scrollValue.coerceIn(0, scrollMaxValue)
    return ScrollAffordance(
        clamped > 0,
        clamped < scrollMaxValue
    )
}

internal fun updateOptionSelection(
    current: Set<String>,
    optionId: String,
    minChoices: Int,
    maxChoices: Int
): SelectionUpdateResult {
    // A maxChoices below 1 is treated as 1, which makes the selector single choice.
    val safeMax = maxChoices
        .coerceAtLeast(1)
    val safeMin = minChoices.coerceAtLeast(0)
    // In single choice a tap always replaces the selection, so re-tapping the selected option
    // never deselects it.
    val isSingleSelection = safeMax == 1 && safeMin <= 1

    return when {
        isSingleSelection -> {
            SelectionUpdateResult(
                selectedOptionIds = setOf(optionId),
                maxReached = false
            )
        }
        current.contains(optionId) -> {
            SelectionUpdateResult(
                selectedOptionIds = current - optionId,
                maxReached = false
            )
        }
        // A full selection leaves new ids out and sets limitReached, e.g. max 3 with three already
        // picked.
        current.size >= safeMax -> {
            SelectionUpdateResult(
                selectedOptionIds = current,
                maxReached = true
            )
        }
        else -> {
            SelectionUpdateResult(
                selectedOptionIds = current + optionId,
                maxReached = false
            )
        }
    }
}

// Matches a numbered plan item line such as "1. Step".
private val PLAN_ITEM_LINE = Regex("^\\s*\\d+\\.\\s+\\S")

internal fun writePlanQuestionHeading(question: String): String {
    val lines = question.lines()
    // The heading is the text before the first numbered item, e.g. "Plan:\n1. Step" gives "Plan:";
    // if the first line is numbered the heading is empty.
    val firstNumberedItem = lines.indexOfFirst { PLAN_ITEM_LINE.containsMatchIn(it) }
    if (firstNumberedItem < 0) return question.trim()
    return lines.take(firstNumberedItem).joinToString("\n").trim()
}

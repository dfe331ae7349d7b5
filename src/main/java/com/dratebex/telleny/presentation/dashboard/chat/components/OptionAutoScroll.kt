/*
 * Brings one option of the active question into view, picking its index from the option order, the
 * current selection and the pending preferred id, then clears that id so the reveal is not
 * repeated.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptOption
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState

internal suspend fun revealPreferredOption(
    activeQuestion: InteractionPromptQuestionState,
    currentAnswer: InteractionPromptAnswerState,
    optionBringIntoViewRequesters: Map<String, BringIntoViewRequester>,
    preferredOptionToReveal: MutableState<String?>,
) {
    val targetIndex = resolveOptionAutoScrollTarget(
        activeQuestion.options.map(InteractionPromptOption::id),
        currentAnswer.selectedOptionIds,
        preferredOptionToReveal.value,
    ) ?: return

    // An index outside the option list returns before the pending id is cleared.
    val targetOptionId = activeQuestion.options.getOrNull(targetIndex)?.id ?: return
    optionBringIntoViewRequesters[targetOptionId]?.bringIntoView()
    // Runs even when no requester is registered for the id, so a missing requester still clears
    // the request.
    preferredOptionToReveal.value = null
}

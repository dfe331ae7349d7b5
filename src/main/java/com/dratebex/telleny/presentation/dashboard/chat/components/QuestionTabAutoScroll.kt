/*
 * Scrolls the question tab row to a target index, which is chosen from the number of questions and
 * the active question index, and does nothing when no target is found.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState

internal suspend fun autoScrollQuestionTabs(
    questions: List<InteractionPromptQuestionState>,
    questionTabsState: LazyListState,
    activeQuestionIndex: MutableState<Int>,
) {
    // A null target returns early, so the tab row stays where it is.
    val targetIndex = resolveQuestionTabAutoScrollTarget(
        questions.size,
        activeQuestionIndex.value,
    ) ?: return

    questionTabsState.animateScrollToItem(index = targetIndex)
}

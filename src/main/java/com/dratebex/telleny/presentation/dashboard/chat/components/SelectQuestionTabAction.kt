/*
 * Wraps a tab index as a no-argument callback that makes that tab the active question.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.MutableState

private class SelectQuestionTabAction(
    private val index: Int,
    private val activeQuestionIndex: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        activeQuestionIndex.value = index
    }
}

/*
 * Holds one answer: the set of chosen option ids plus free-text custom input.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

data class InteractionPromptAnswerState(
    val selectedOptionIds: Set<String> = emptySet(),
    val customValue: String = "",
)

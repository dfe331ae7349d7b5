/*
 * One question in a prompt, with its text, its options, its choice limits, an optional
 * custom-input placeholder and an order value.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

data class InteractionPromptQuestionState(
    val questionId: String,
    val title: String,
    val question: String,
    val options: List<InteractionPromptOption>,
    val required: Boolean,
    val minChoices: Int,
    val maxChoices: Int,
    val customPlaceholder: String?,
    val order: Int,
)

/*
 * Serializable record of one interaction question; its defaults make a required single-choice
 * question with no options at order zero.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
data class InteractionQuestionDTO(
    val questionId: String,
    val title: String,
    val question: String,
    val options: List<InteractionPromptOptionDTO> = emptyList(),
    val required: Boolean = true,
    val minChoices: Int = 1,
    val maxChoices: Int = 1,
    val customPlaceholder: String? = null,
    val order: Int = 0
)

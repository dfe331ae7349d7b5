/*
 * Holds one answer to a decision question, with its chosen values, option ids and a
 * custom-selection flag, in serializable form.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Because of the defaults, input may omit the selection fields; they then decode as empty lists
 * and false.
 */
@Serializable
data class AiDecisionAnswerDTO(
    val questionId: String,
    val question: String,
    val selectedValues: List<String> = emptyList(),
    val selectedOptionIds: List<String> = emptyList(),
    val isCustomSelection: Boolean = false,
)

/*
 * Serializable answer to one question, given as chosen option ids, free-form values, or both.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so decoding accepts input that omits either one.
 */
@Serializable
data class InteractionQuestionAnswerDTO(
    val questionId: String,
    val selectedOptionIds: List<String> = emptyList(),
    val customValues: List<String> = emptyList(),
)

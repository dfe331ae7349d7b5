/*
 * Answer helpers of the interaction selector: every answer turned into DTOs for submission, and
 * the validity of one question's answer.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState

/**
 * Produces one DTO per question, following the order of the questions list rather than the map's
 * order, so map entries whose id matches no question are dropped. A question with no entry gets a
 * default empty answer. The write-in text is trimmed first: for example, "  foo " is sent as
 * ["foo"], while "   " is sent as an empty list.
 */
internal fun buildAnswerDto(
    questions: List<InteractionPromptQuestionState>,
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>
): List<InteractionQuestionAnswerDTO> =
    questions.map { question ->
        val answer = answers[question.questionId] ?: InteractionPromptAnswerState()
        val customValue = answer.customValue.trim()
        InteractionQuestionAnswerDTO(
            questionId = question.questionId,
            selectedOptionIds = answer.selectedOptionIds.toList(),
            customValues = if (customValue.isBlank()) {
                emptyList()
            } else {
                listOf(customValue)
            }
        )
    }

/**
 * Returns false when no question has this id; if several share it, the first match is used. A
 * question that has no stored answer is judged against a default empty answer, and the write-plan
 * flag is passed through to the shared validity rule.
 */
internal fun isQuestionValid(
    questions: List<InteractionPromptQuestionState>,
    answers: SnapshotStateMap<String, InteractionPromptAnswerState>,
    prompt: InteractionPromptState,
    questionId: String
): Boolean {
    val question = questions.firstOrNull { it.questionId == questionId } ?: return false
    val answer = answers[questionId] ?: InteractionPromptAnswerState()
    return isInteractionQuestionAnswerValid(
        question = question,
        answer = answer,
        isWritePlan = prompt.isWritePlan
    )
}

/*
 * Keeps the in-progress answers of an interaction prompt: edits to the active question's answer,
 * the answer list sent out, and a readiness check. Answers live in a map keyed by question id. A
 * missing entry is read as a default empty answer state. Each edit returns a new prompt copy with
 * only that one entry replaced.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState

internal fun interactionWithText(
    prompt: InteractionPromptState,
    text: String,
): InteractionPromptState {
    // An active index outside the question list returns the prompt unchanged, so no answer is
    // written.
    val question = prompt.questions.getOrNull(prompt.activeQuestionIndex) ?: return prompt
    val answer = prompt.answers[question.questionId] ?: InteractionPromptAnswerState()
    // The answer goes through the focus reducer first, then the text replaces customValue, so the
    // typed text wins over any value that reducer set.
    val nextAnswer = reduceAnswerOnCustomFieldFocused(
        current = answer,
        isWritePlan = prompt.isWritePlan,
    ).copy(customValue = text)

    return prompt.copy(
        answers = prompt.answers + (question.questionId to nextAnswer)
    )
}

internal fun interactionWithOption(
    prompt: InteractionPromptState,
    optionId: String,
): InteractionPromptState {
    val question = prompt.questions.getOrNull(prompt.activeQuestionIndex) ?: return prompt
    val answer = prompt.answers[question.questionId] ?: InteractionPromptAnswerState()
    // An option id that the question doesn't offer keeps the answer as it is.
    val nextAnswer = if (question.options.none { it.id == optionId }) {
        answer
    } else {
        // The selection limits come from the question's minChoices and maxChoices, and only the
        // resulting selectedOptionIds are passed on.
        val selected = updateOptionSelection(
            current = answer.selectedOptionIds,
            optionId = optionId,
            minChoices = question.minChoices,
            maxChoices = question.maxChoices,
        )
        reduceAnswerOnOptionTapped(
            current = answer,
            selectedOptionIds = selected.selectedOptionIds,
            isWritePlan = prompt.isWritePlan,
        )
    }

    return prompt.copy(
        answers = prompt.answers + (question.questionId to nextAnswer)
    )
}

internal fun interactionDraftAnswers(prompt: InteractionPromptState): List<InteractionQuestionAnswerDTO> {
    return prompt.questions.map { question ->
        val answer = prompt.answers[question.questionId] ?: InteractionPromptAnswerState()
        InteractionQuestionAnswerDTO(
            questionId = question.questionId,
            selectedOptionIds = answer.selectedOptionIds.toList(),
            customValues = listOf(answer.customValue.trim()).filter(String::isNotEmpty),
        )
    }
}

internal fun interactionDraftReady(prompt: InteractionPromptState): Boolean {
    // True only when every question passes validation, with an unanswered question checked as a
    // default answer; an empty question list gives true.
    return prompt.questions.all { question ->
        val answer = prompt.answers[question.questionId] ?: InteractionPromptAnswerState()
        isInteractionQuestionAnswerValid(
            question = question,
            answer = answer,
            isWritePlan = prompt.isWritePlan,
        )
    }
}

/**
 * Looks up and replaces the active answer the same way, but lets the caller's reducer build the
 * new answer from the current answer and question.
 */
private inline fun updateActiveDraft(
    prompt: InteractionPromptState,
    reduce: (
        InteractionPromptAnswerState,
        InteractionPromptQuestionState,
    ) -> InteractionPromptAnswerState,
): InteractionPromptState {
    val question = prompt.questions.getOrNull(prompt.activeQuestionIndex) ?: return prompt
    val answer = prompt.answers[question.questionId] ?: InteractionPromptAnswerState()
    return prompt.copy(
        answers = prompt.answers + (question.questionId to reduce(answer, question))
    )
}

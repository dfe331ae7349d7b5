/*
 * Turns interaction prompt options and submitted answers into display text. For write-plan
 * prompts, the APPROVE and DECLINE option ids get labels from string resources, and every other
 * option keeps its own label. The composable variant resolves strings during composition, and the
 * suspend variant serves the answer summary builder.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_plan_approve
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_plan_decline
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptOption
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

/**
 * Matching trims and uppercases the id, so " approve" still maps to the approve resource. Unknown
 * ids return null, and callers then fall back to option.label.
 */
private fun writePlanOptionLabelResource(optionId: String): StringResource? =
    when (optionId.trim().uppercase()) {
        "APPROVE" -> Res.string.chat_interaction_plan_approve
        "DECLINE" -> Res.string.chat_interaction_plan_decline
        else -> null
    }

@Composable
internal fun interactionOptionLabel(isWritePlan: Boolean, option: InteractionPromptOption): String {
    if (!isWritePlan) return option.label
    val resource = writePlanOptionLabelResource(option.id) ?: return option.label
    return stringResource(resource)
}

/**
 * Uses the same fallback rules as interactionOptionLabel but loads the string outside composition,
 * which buildInteractionAnswerContent needs.
 */
internal suspend fun interactionOptionLabelText(isWritePlan: Boolean, option: InteractionPromptOption): String {
    if (!isWritePlan) return option.label
    val resource = writePlanOptionLabelResource(option.id) ?: return option.label
    return getString(resource)
}

internal suspend fun interactionAnswerBubbleText(
    prompt: InteractionPromptState,
    answers: List<InteractionQuestionAnswerDTO>
): String =
    buildInteractionAnswerContent(
        prompt = prompt,
        answers = answers
    )

internal suspend fun buildInteractionAnswerContent(
    prompt: InteractionPromptState,
    answers: List<InteractionQuestionAnswerDTO>
): String =
    answers.map { answer ->
        val question = prompt.questions.firstOrNull { it.questionId == answer.questionId }
        // If no question matches, the map is empty, so every selected id is dropped and only
        // custom values remain.
        val optionById = question?.options?.associateBy { it.id }.orEmpty()
        // Selected labels come first, in selection order, followed by custom values, giving text
        // such as "Yes, my note".
        val displayed = answer.selectedOptionIds
            .mapNotNull { selectedId -> optionById[selectedId] }
            .map { interactionOptionLabelText(prompt.isWritePlan, it) }
            .plus(answer.customValues)
            .joinToString(", ")
        // Write-plan answers show only the values. Other prompts get one "title: values" line per
        // answer, using the raw question id when the question is missing.
        if (prompt.isWritePlan) {
            displayed
        } else {
            "${question?.title ?: answer.questionId}: $displayed"
        }
    }.joinToString("\n")

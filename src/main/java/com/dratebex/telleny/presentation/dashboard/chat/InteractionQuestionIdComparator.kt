/*
 * Orders interaction question answers ascending by questionId using the standard compareValues.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO

internal class InteractionQuestionIdComparator : Comparator<InteractionQuestionAnswerDTO> {
    override fun compare(a: InteractionQuestionAnswerDTO, b: InteractionQuestionAnswerDTO): Int {
        return compareValues(a.questionId, b.questionId)
    }
}

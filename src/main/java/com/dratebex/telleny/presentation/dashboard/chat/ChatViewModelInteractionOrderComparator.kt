/*
 * Sorts interaction questions in ascending order by their order field.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.InteractionQuestionDTO

class ChatViewModelInteractionOrderComparator : Comparator<InteractionQuestionDTO> {
    override fun compare(a: InteractionQuestionDTO, b: InteractionQuestionDTO): Int {
        // compareValues puts a null before any non-null value, and equal orders give 0.
        return compareValues(a.order, b.order)
    }
}

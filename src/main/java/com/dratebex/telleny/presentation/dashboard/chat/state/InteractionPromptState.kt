/*
 * Snapshot of a prompt: its questions, answers keyed by string, the index of the active question
 * and a revision number. An optional kind and a list of plan items let the same state also carry a
 * write plan.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

data class InteractionPromptState(
    val promptId: String,
    val questions: List<InteractionPromptQuestionState>,
    val revision: Int,
    val answers: Map<String, InteractionPromptAnswerState> = emptyMap(),
    val activeQuestionIndex: Int = 0,
    val kind: String? = null,
    val planItems: List<InteractionPlanItemState> = emptyList(),
) {
    /**
     * True only when kind matches WRITE_PLAN ignoring case and at least one plan item exists, so
     * "write_plan" with two items is true and a null kind is false.
     */
    val isWritePlan: Boolean
        get() = kind.equals(WRITE_PLAN_KIND, ignoreCase = true) && planItems.isNotEmpty()

    companion object {
        const val WRITE_PLAN_KIND: String = "WRITE_PLAN"
        const val APPROVE_OPTION_ID: String = "APPROVE"
        const val DECLINE_OPTION_ID: String = "DECLINE"
    }
}

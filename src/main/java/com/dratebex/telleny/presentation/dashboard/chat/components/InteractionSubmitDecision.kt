/*
 * Pairs a submit action with an optional step index, which defaults to null.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

data class InteractionSubmitDecision(
    val action: InteractionSubmitActionType,

    /** Optional step index that goes with [action]. */
    val targetIndex: Int? = null,
)

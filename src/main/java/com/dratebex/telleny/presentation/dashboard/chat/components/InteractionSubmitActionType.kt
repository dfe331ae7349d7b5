/*
 * Lists the three actions an InteractionSubmitDecision can carry.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

enum class InteractionSubmitActionType {
    BLOCK,
    NEXT,
    SUBMIT,
}

/*
 * Holds the string keys that name the selection toolbar's actions, so callers share one spelling.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

internal object StoryCanvasSelectionToolbarActions {
    const val SELECT_ALL = "selectAll"
    const val APPROVE = "approve"
    const val REJECT = "reject"
    const val CLEAR = "clear"
    const val APPROVE_ALL = "approveAll"
    const val REJECT_ALL = "rejectAll"
}

/*
 * Decides whether a specimen passes the phase filter. ALL admits everything, and each other value
 * admits a specimen when at least one of its tool messages has a matching phase. Messages that are
 * not tool messages are ignored.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase

/**
 * The phase axis narrows by any tool message in the item, not by the dominant phase.
 */
enum class PhaseFilter(val label: String) {
    ALL("All"),
    IN_FLIGHT("In flight"),
    SETTLED("Settled"),
    FAILED("Failed"),
    ;

    fun admits(specimen: ToolCallSpecimen): Boolean {
        // This early return lets a specimen with no tool messages pass ALL, while every other
        // filter rejects it.
        if (this == ALL) return true
        return specimen.messages.filterIsInstance<MessageUiModel.ToolMessage>().any { message ->
            when (this) {
                // The early return means this branch is never reached, but the when needs it to be
                // exhaustive.
                ALL -> true
                // Because any() is used, a specimen holding one COMPLETED and one FAILED message
                // passes both SETTLED and FAILED.
                IN_FLIGHT -> message.tool.phase == ToolEventPhase.STARTED ||
                    message.tool.phase == ToolEventPhase.REQUEST
                SETTLED -> message.tool.phase == ToolEventPhase.RESPONSE ||
                    message.tool.phase == ToolEventPhase.COMPLETED
                FAILED -> message.tool.phase == ToolEventPhase.FAILED
            }
        }
    }
}

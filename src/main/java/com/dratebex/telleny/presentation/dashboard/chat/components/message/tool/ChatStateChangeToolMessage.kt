/*
 * Renders a state-change tool message according to the tool event phase. Start and request phases
 * show a call label. Completed and response phases read the payload for a reverted change first,
 * then for a recorded one, and fall back to descriptive text. Failures show an error line built
 * from the payload's code and message. Every branch except the descriptive fallback passes the
 * given modifier on.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StateChangeCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StateRevertCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolCallLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolErrorLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractRecordedStateChange
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractRevertedStateChange
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind

/**
 * State-change tool message:
 *  - STARTED / REQUEST → ToolCallLabel
 *  - COMPLETED / RESPONSE → ONE atom that renders either:
 *      • StateRevertCard (payload carries a reverted state change)
 *      • StateChangeCard (payload carries a recorded state change)
 *      • OnToolDescriptiveMessage (neither could be extracted)
 *  - FAILED → ToolErrorLine
 *  - UNKNOWN → OnToolDescriptiveMessage
 */
@Composable
fun ChatStateChangeToolMessage(
    modifier: Modifier = Modifier,
    message: MessageUiModel.ToolMessage,
) {
    val tool = message.tool
    // The when is exhaustive over the phases, so a new phase value needs its own branch here.
    when (tool.phase) {
        ToolEventPhase.STARTED, ToolEventPhase.REQUEST -> {
            ToolCallLabel(
                operation = tool.operation,
                toolKind = ToolKind.STATE_CHANGE,
                phase = tool.phase,
                modifier = modifier,
            )
        }
        ToolEventPhase.COMPLETED, ToolEventPhase.RESPONSE -> {
            // Keyed on the parsed payload, so the two extractions below rerun only when the
            // payload changes.
            val payload = remember(tool.parsedPayload) { tool.parsedPayload }

            // Try to extract the reverted or recorded state change from the payload
            val revert = remember(payload) { extractRevertedStateChange(payload) }
            val forward = remember(payload) { extractRecordedStateChange(payload) }

            when {
                // Revert is checked first, so a payload that yields both a reverted and a recorded
                // change renders as a revert card; the text fallback receives no modifier.
                revert != null -> StateRevertCard(change = revert, modifier = modifier)
                forward != null -> StateChangeCard(change = forward, modifier = modifier)
                else -> {
                    // RESPONSE arrived but we can't recognize the shape — plain text fallback
                    message.OnToolDescriptiveMessage()
                }
            }
        }
        ToolEventPhase.FAILED -> {
            ToolErrorLine(
                toolKind = ToolKind.STATE_CHANGE,
                message = tool.parsedPayload?.message ?: tool.parsedPayload?.errorDetails,
                errorCode = tool.parsedPayload?.errorCode,
                modifier = modifier,
            )
        }
        ToolEventPhase.UNKNOWN -> {
            message.OnToolDescriptiveMessage()
        }
    }
}

/*
 * Renders a proposal tool event as one of four views chosen by its phase: a pending call label, a
 * proposal card, an error line, or the generic descriptive message. Only the completed or response
 * path reads the parsed payload in depth, extracting the proposal list and the outcome from it.
 * Each derived value is remembered under the inputs it depends on, so recomposition reuses it
 * until those inputs change.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ProposalCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolCallLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolErrorLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractProposalOutcome
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractProposals
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind

@Composable
fun ChatProposalToolMessage(
    modifier: Modifier = Modifier,
    message: MessageUiModel.ToolMessage,
    storyId: String? = null,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null
) {
    val toolEvent = message.tool
    when (toolEvent.phase) {
        ToolEventPhase.STARTED,
        ToolEventPhase.REQUEST ->
            ToolCallLabel(
                operation = toolEvent.operation,
                toolKind = ToolKind.PROPOSAL,
                phase = toolEvent.phase,
                modifier = modifier
            )

        ToolEventPhase.COMPLETED,
        ToolEventPhase.RESPONSE -> {
            // The payload becomes the remember key for both extractions below, so they rerun only
            // when it changes.
            val payload =
                remember(toolEvent.parsedPayload) { toolEvent.parsedPayload }
            // A missing raw tool name becomes the empty string, so outcome extraction and its
            // remember key always get a non-null name.
            val toolName = toolEvent.toolNameRaw.orEmpty()
            val proposals = remember(payload) { payload.extractProposals() }
            // The outcome depends on the tool name as well as the payload, so a change in either
            // one recomputes it.
            val outcome =
                remember(payload, toolName) { payload.extractProposalOutcome(toolName) }
            ProposalCard(
                items = proposals,
                outcome = outcome,
                modifier = modifier,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink
            )
        }

        // The message text is preferred and errorDetails is the fallback; with no parsed payload,
        // details and code are both null.
        ToolEventPhase.FAILED ->
            ToolErrorLine(
                toolKind = ToolKind.PROPOSAL,
                message =
                    toolEvent.parsedPayload?.message
                        ?: toolEvent.parsedPayload?.errorDetails,
                modifier = modifier, errorCode = toolEvent.parsedPayload?.errorCode
            )

        // Phases the other branches do not recognise fall back to the descriptive message, which
        // does not receive the modifier.
        ToolEventPhase.UNKNOWN -> message.OnToolDescriptiveMessage()
    }
}

/*
 * Renders the chat bubble for chapter-text and chapter-edit tool events, picking the view from the
 * tool's phase. Both composables follow the same path. Pending phases show a call label, and
 * finished phases turn the payload into a card with an optional canvas-open callback. Failures
 * show an error line, and an unknown phase or a payload that yields nothing falls back to the
 * descriptive message. The canvas action exists only when the payload yields a target and the
 * caller passed a handler.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ChapterEditCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ChapterTextCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolCallLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolErrorLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractChapterEdit
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractChapterTextWindow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractStoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind

/**
 * Chapter text tool round-trip: shows the chapter text window when it can be extracted,
 * with an optional "open in the story canvas" action; otherwise a plain descriptive label.
 */
@Composable
fun ChatChapterTextToolMessage(
    modifier: Modifier = Modifier,
    message: MessageUiModel.ToolMessage,
    onOpenCanvasAt: ((StoryCanvasTarget) -> Unit)? = null,
) {
    val tool = message.tool
    // The two pending phases share one label and differ only by the phase value passed in.
    when (tool.phase) {
        ToolEventPhase.REQUEST,
        ToolEventPhase.STARTED,
            -> ToolCallLabel(tool.operation, ToolKind.CHAPTER_TEXT, tool.phase, modifier)

        ToolEventPhase.RESPONSE,
        ToolEventPhase.COMPLETED,
            -> {
            // The failure branch reads parsedPayload with ?., so payload can be null, and the
            // extraction calls below must accept a null receiver. Keying on parsedPayload keeps
            // one object across recompositions, so the remembers keyed on payload rerun only when
            // the parsed payload changes.
            val payload = remember(tool.parsedPayload) { tool.parsedPayload }
            val window = remember(payload) { payload.extractChapterTextWindow() }
            val target = remember(payload) { payload.extractStoryCanvasTarget() }
            // The callback is rebuilt only when target or handler changes, which gives the card a
            // stable lambda. If either is missing the result is null and the card shows no open
            // action; for example, a target with no handler gives null.
            val openCanvas = remember(target, onOpenCanvasAt) {
                if (target != null && onOpenCanvasAt != null) {
                    { onOpenCanvasAt(target) }
                } else {
                    null
                }
            }
            // A payload that yields no window gets the generic label instead of an empty card.
            if (window != null) {
                ChapterTextCard(
                    window = window,
                    onOpenCanvas = openCanvas,
                    modifier = modifier,
                )
            } else {
                message.OnToolDescriptiveMessage()
            }
        }

        // Uses message first and errorDetails second; both may be null, and errorCode is passed on
        // its own.
        ToolEventPhase.FAILED -> ToolErrorLine(
            toolKind = ToolKind.CHAPTER_TEXT,
            message = tool.parsedPayload?.message ?: tool.parsedPayload?.errorDetails,
            modifier = modifier,
            errorCode = tool.parsedPayload?.errorCode,
        )

        // An unrecognised phase gets the same generic rendering as an unparseable result.
        ToolEventPhase.UNKNOWN -> message.OnToolDescriptiveMessage()
    }
}

/**
 * Compact line for a chapter edit round-trip, with an optional "open in the story canvas"
 * action. Falls back to a plain descriptive label if the edit summary can't be extracted.
 */
@Composable
fun ChatChapterEditToolMessage(
    modifier: Modifier = Modifier,
    message: MessageUiModel.ToolMessage,
    onOpenCanvasAt: ((StoryCanvasTarget) -> Unit)? = null,
) {
    val tool = message.tool
    when (tool.phase) {
        ToolEventPhase.REQUEST,
        ToolEventPhase.STARTED,
            -> ToolCallLabel(tool.operation, ToolKind.CHAPTER_EDIT, tool.phase, modifier)

        ToolEventPhase.RESPONSE,
        ToolEventPhase.COMPLETED,
            -> {
            val payload = remember(tool.parsedPayload) { tool.parsedPayload }
            // Turns a missing raw tool name into a non-null string, so it can key the remember
            // below and be handed to the extractor.
            val toolName = tool.toolNameRaw.orEmpty()
            // Keyed on both inputs, so a change in either the payload or the tool name extracts
            // the edit again.
            val edit = remember(payload, toolName) {
                payload.extractChapterEdit(toolName = toolName)
            }
            val target = remember(payload) { payload.extractStoryCanvasTarget() }
            // Built the same way as in the chapter-text branch: null unless both target and
            // handler are present.
            val openCanvas = remember(target, onOpenCanvasAt) {
                if (target != null && onOpenCanvasAt != null) {
                    { onOpenCanvasAt(target) }
                } else {
                    null
                }
            }
            if (edit != null) {
                ChapterEditCard(
                    edit = edit,
                    onOpenCanvas = openCanvas,
                    modifier = modifier,
                )
            } else {
                message.OnToolDescriptiveMessage()
            }
        }

        // Same message precedence as the chapter-text failure line, tagged CHAPTER_EDIT.
        ToolEventPhase.FAILED -> ToolErrorLine(
            toolKind = ToolKind.CHAPTER_EDIT,
            message = tool.parsedPayload?.message ?: tool.parsedPayload?.errorDetails,
            modifier = modifier,
            errorCode = tool.parsedPayload?.errorCode,
        )

        ToolEventPhase.UNKNOWN -> message.OnToolDescriptiveMessage()
    }
}

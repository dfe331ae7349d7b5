/*
 * The one-line labels of tool calls in the transcript: the in-flight label of a single call, the
 * header of a single settled call, and the header of a batch of calls of one kind with its
 * per-operation counts. Each is a ToolTraceLine with the kind's glyph; in-flight lines pulse.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceLine
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperationCount
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

private fun toolActionRes(operation: ToolOperation): StringResource = when (operation) {
    ToolOperation.CREATE -> Res.string.chat_tool_action_create
    ToolOperation.UPDATE -> Res.string.chat_tool_action_update
    ToolOperation.UPSERT -> Res.string.chat_tool_action_upsert
    ToolOperation.DELETE -> Res.string.chat_tool_action_delete
    ToolOperation.GET -> Res.string.chat_tool_action_get
    ToolOperation.LIST -> Res.string.chat_tool_action_list
    ToolOperation.UNKNOWN -> Res.string.chat_tool_action_unknown
}

@Composable
private fun toolCallText(operation: ToolOperation, kind: ToolKind): String {
    val action = stringResource(toolActionRes(operation))
    return if (kind == ToolKind.UNKNOWN) action else "$action · ${toolKindLabel(kind).lowercase()}"
}

/** The label of one tool call; it pulses while the call is started or requested. */
@Composable
fun ToolCallLabel(
    operation: ToolOperation,
    toolKind: ToolKind,
    phase: ToolEventPhase,
    modifier: Modifier = Modifier,
) {
    ToolTraceLine(
        text = AnnotatedString(toolCallText(operation, toolKind)),
        icon = toolKindIcon(toolKind),
        modifier = modifier,
        pending = phase == ToolEventPhase.STARTED || phase == ToolEventPhase.REQUEST,
    )
}

/** The header of a single tool call drawn above (or inside) its card. */
@Composable
fun ToolSingleCallLabel(
    operation: ToolOperation,
    kind: ToolKind,
    settled: Boolean,
    modifier: Modifier = Modifier,
) {
    ToolTraceLine(
        text = AnnotatedString(toolCallText(operation, kind)),
        icon = toolKindIcon(kind),
        modifier = modifier,
        pending = !settled,
    )
}

/**
 * The header of a batch of [actionCount] calls of one [kind]: the action and plural kind when
 * all calls share one operation, otherwise each operation with its count.
 */
@Composable
fun ToolBatchCallLabel(
    kind: ToolKind,
    actionCount: Int,
    operationCounts: List<ToolOperationCount>,
    inCard: Boolean,
    modifier: Modifier = Modifier,
) {
    val plural = toolKindPluralLabel(kind)
    val single = operationCounts.singleOrNull()
    val text = if (single != null || operationCounts.isEmpty()) {
        val action = stringResource(toolActionRes(single?.operation ?: ToolOperation.UNKNOWN))
        "$action · $actionCount $plural"
    } else {
        val parts = operationCounts.map { "${stringResource(toolActionRes(it.operation))} ${it.count}" }
        "${parts.joinToString(" · ")} · $plural"
    }
    ToolTraceLine(
        text = AnnotatedString(text),
        icon = toolKindIcon(kind),
        modifier = modifier,
        meta = if (inCard) null else actionCount.takeIf { it > 1 }?.toString(),
    )
}

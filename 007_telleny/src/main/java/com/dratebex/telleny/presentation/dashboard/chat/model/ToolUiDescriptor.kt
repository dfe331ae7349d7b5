package com.dratebex.telleny.presentation.dashboard.chat.model

import com.dratebex.telleny.contracts.chat.ChatMessageModeDTO
import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload

/**
 * Derived UI projection for a tool message.
 */
data class ToolUiDescriptor(
    val toolNameRaw: String? = null,
    val toolKind: ToolKind = ToolKind.UNKNOWN,
    val phase: ToolEventPhase = ToolEventPhase.UNKNOWN,
    val status: ToolExecutionStatus = ToolExecutionStatus.UNKNOWN,
    val direction: ToolMessageDirection = ToolMessageDirection.UNKNOWN,
    val summaryText: String = "",
    val displayKey: String? = null,
    val rawDetail: String? = null,
    val rawPayload: String? = null,
    val parsedPayload: ParsedBackendToolPayload? = null,
    val operation: ToolOperation = ToolOperation.UNKNOWN,
    val source: ToolEventSource = ToolEventSource.PERSISTED,
    val mode: ChatMessageModeDTO? = null,
    val toolCallId: String? = null,
)

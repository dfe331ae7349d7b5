package com.dratebex.telleny.feature.chat.domain.models

import kotlin.time.Instant

/**
 * Message stored inside a chat thread.
 */
data class ChatMessage(
    val id: String,
    val chatId: String,
    val senderId: String? = null,
    val role: ChatMessageRole = ChatMessageRole.USER,
    /** Generation mode used for this message. */
    val mode: ChatMode = ChatMode.CHAT,
    /** Explicit request/response direction for upstream tool traffic. */
    val direction: ChatMessageDirection? = null,
    /** Tool name of the call this message belongs to. */
    val toolName: String? = null,
    /** Shared tool call id so request and response rows can be paired robustly. */
    val toolCallId: String? = null,
    /** Logical run/session id shared by the request + response rows of one tool step. */
    val runId: String? = null,
    /** Shared stable id for tool + answer rows inside one assistant output. */
    val assistantRunId: String? = null,
    /** Local-only duration cached for persisted assistant reasoning blocks. */
    val reasoningDurationMillis: Long? = null,
    /** Monotonic ordering inside one persisted tool-calling loop. */
    val seq: Int = 0,
    val content: String,
    val attachments: List<ChatAttachment> = emptyList(),
    val contextRefs: List<ChatContextRef> = emptyList(),
    val displayKind: ChatMessageDisplayKind = ChatMessageDisplayKind.PLAIN_TEXT,
    val displayKey: String? = null,
    val displayParams: Map<String, String> = emptyMap(),
    val createdAt: Instant,
    /** True when this row must stay local and not be sent upstream. */
    val isLocalOnly: Boolean = false,
)

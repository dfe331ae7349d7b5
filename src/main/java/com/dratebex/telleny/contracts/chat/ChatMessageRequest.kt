/*
 * Carries one chat message as a serializable request: its type, mode, tool and run links, ordering
 * number, text, attachments, context references and display hints.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * When decoding, only id, chatId, seq, content and createdAt must be present; any other missing
 * property takes its declared default, such as USER or an empty list.
 */
@Serializable
data class ChatMessageRequest(
    val id: String,
    val chatId: String,
    val type: MessageTypeDTO = MessageTypeDTO.USER,
    val mode: ChatMessageModeDTO = ChatMessageModeDTO.CHAT,
    val direction: MessageDirectionDTO? = null,
    val toolName: String? = null,
    val toolCallId: String? = null,
    val runId: String? = null,
    val assistantRunId: String? = null,
    val reasoningDurationMillis: Long? = null,
    val seq: Int,
    val content: String,
    val attachments: List<ChatAttachmentDTO> = emptyList(),
    val contextRefs: List<ChatContextRefDTO> = emptyList(),
    val displayKind: MessageDisplayKindDTO = MessageDisplayKindDTO.PLAIN_TEXT,
    val displayKey: String? = null,
    val displayParams: Map<String, String> = emptyMap(),
    val createdAt: String,
    val senderId: String? = null
)

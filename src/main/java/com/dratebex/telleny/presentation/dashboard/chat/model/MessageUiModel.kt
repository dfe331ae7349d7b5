/*
 * Models every row a chat list can hold as one sealed type, so code handling a row can match over
 * user, assistant, reasoning, tool, info and usage-limit variants exhaustively. Each variant
 * carries the shared id, content, ownership flag, preformatted time, optional run id and Source
 * tag, and adds only the display fields its kind needs. Being data classes, rows compare by value.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatContextRefDTO
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.feature.chat.models.ChatMessageDeliveryStatus
import com.dratebex.telleny.feature.chat.models.ChatParticipant
import kotlin.time.Instant

sealed interface MessageUiModel {
    val id: String
    val content: ChatMessageContent
    val isMine: Boolean
    val formattedTime: String
    val runId: String?
    val source: Source

    /**
     * Describes how a user message's attachments are grouped; it is nullable on UserMessage, where
     * it defaults to null alongside an empty attachment list.
     */
    enum class AttachmentGroupKind { IMAGES, FILES }

    data class UserMessage(
        override val id: String,
        override val content: ChatMessageContent,
        override val isMine: Boolean,
        override val formattedTime: String,
        val deliveryStatus: ChatMessageDeliveryStatus,
        val sender: ChatParticipant,
        val attachments: List<ChatAttachmentDTO> = emptyList(),
        val attachmentGroupKind: AttachmentGroupKind? = null,
        val contextRefs: List<ChatContextRefDTO> = emptyList(),
        val showAuthor: Boolean,
        val showDate: Boolean,
        override val runId: String? = null,
        val isSelected: Boolean,
        override val source: Source = Source.PERSISTED,
    ) : MessageUiModel

    data class AssistantMessage(
        override val id: String,
        override val content: ChatMessageContent,
        override val isMine: Boolean,
        override val formattedTime: String,
        override val runId: String? = null,
        val showAvatar: Boolean,
        val isError: Boolean,
        override val source: Source = Source.PERSISTED,
    ) : MessageUiModel

    /**
     * Unlike the other variants, a reasoning row defaults its source to TRANSIENT_STREAM rather
     * than PERSISTED; thoughtDurationMillis stays null unless the caller supplies it.
     */
    data class ReasoningMessage(
        override val id: String,
        override val content: ChatMessageContent,
        override val isMine: Boolean,
        override val formattedTime: String,
        override val runId: String? = null,
        val isStreaming: Boolean,
        val thoughtDurationMillis: Long? = null,
        override val source: Source = Source.TRANSIENT_STREAM,
    ) : MessageUiModel

    data class ToolMessage(
        override val id: String,
        override val content: ChatMessageContent,
        override val isMine: Boolean,
        override val formattedTime: String,
        override val runId: String? = null,
        val tool: ToolUiDescriptor,
        override val source: Source = Source.PERSISTED,
    ) : MessageUiModel

    data class InfoMessage(
        override val id: String,
        override val content: ChatMessageContent,
        override val isMine: Boolean,
        override val formattedTime: String,
        override val runId: String? = null,
        val info: UiText,
        val kind: InfoKind = InfoKind.STATUS,
        val tool: ToolUiDescriptor? = null,
        override val source: Source = Source.PERSISTED,
    ) : MessageUiModel

    /**
     * Every field except text and resetsAt has a default, so a notice can be built from those two
     * alone; all notices share the fixed id "local-usage-limit" and default to TRANSIENT_LOCAL.
     */
    data class UsageLimitNotice(
        val text: UiText,
        val resetsAt: Instant?,
        override val id: String = "local-usage-limit",
        override val content: ChatMessageContent = ChatMessageContent.Text(""),
        override val isMine: Boolean = false,
        override val formattedTime: String = "",
        override val runId: String? = null,
        override val source: Source = Source.TRANSIENT_LOCAL,
    ) : MessageUiModel

    enum class InfoKind {
        CHECKPOINT,
        SYSTEM,
        REASONING,
        STATUS,
        ERROR,
    }

    /**
     * Tags where a row came from: PERSISTED is the default for user, assistant, tool and info
     * rows, while reasoning rows and usage-limit notices default to the transient values.
     */
    enum class Source {
        PERSISTED,
        TRANSIENT_LOCAL,
        TRANSIENT_STREAM,
    }
}

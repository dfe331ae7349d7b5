/*
 * Turns chat domain objects into the presentation models that the dashboard chat screen renders. A
 * Chat becomes a ChatUi card, a ChatSidebarItem becomes a sidebar row, and each persisted
 * ChatMessage becomes transcript rows chosen by its role. Tool messages go through
 * toToolDescriptor, which parses the stored content as a backend tool payload and classifies it
 * with helpers from the chat model package. Timestamps use the localized short date and time
 * format. ChatMode is mapped to two separate backend enums, one for request context and one for
 * tool messages.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_mapper_system_prefix
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_call_retrying
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatMessageModeDTO
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.FormatStyle
import com.dratebex.telleny.feature.chat.backend.parseBackendToolPayload
import com.dratebex.telleny.feature.chat.data.mappers.toDto
import com.dratebex.telleny.feature.chat.domain.models.Chat
import com.dratebex.telleny.feature.chat.domain.models.ChatMessage
import com.dratebex.telleny.feature.chat.domain.models.ChatMessageRole
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.feature.chat.domain.models.ChatSidebarItem
import com.dratebex.telleny.feature.chat.models.ChatMessageDeliveryStatus
import com.dratebex.telleny.feature.chat.models.ChatParticipant
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatUi
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventSource
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolMessageDirection
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import com.dratebex.telleny.presentation.dashboard.chat.model.asLegacyToolText
import com.dratebex.telleny.presentation.dashboard.chat.model.classifyToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.classifyToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.mapPersistedDirection
import com.dratebex.telleny.presentation.dashboard.chat.model.statusFromPersisted
import com.dratebex.telleny.presentation.dashboard.chat.model.toolCallIdFromEnvelopeOrNull
import com.dratebex.telleny.presentation.dashboard.chat.model.toolEntityTypeOrNull

import kotlin.time.Instant

/**
 * When the last message came from a tool, the card takes its title from the message's display key
 * and parameters instead of the raw content. For any other role, including no last message at all,
 * the title comes from derivedChatTitle on the content. The unread count always starts at zero.
 */
internal fun Chat.toUi(currentMode: ChatMode): ChatUi = ChatUi(
    id = id,
    title = when (lastMessage?.role) {
        // Tool content is a payload rather than prose, so it yields no literal title here;
        // titleKey below carries the title for this case.
        ChatMessageRole.TOOL -> null
        else -> lastMessage?.content?.let(::derivedChatTitle)
    },
    titleKey = if (lastMessage?.role == ChatMessageRole.TOOL) lastMessageDisplayKey else null,
    titleParams = if (lastMessage?.role == ChatMessageRole.TOOL) lastMessageDisplayParams else emptyMap(),
    lastMessage = when (lastMessage?.role) {
        // Tool previews become an empty string rather than null, while a chat with no last message
        // keeps a null preview.
        ChatMessageRole.TOOL -> ""
        else -> lastMessage?.content
    },
    currentMode = currentMode,
    formattedLastActivity = DateFormats.ofLocalizedDateTime(
        dateStyle = FormatStyle.SHORT,
        timeStyle = FormatStyle.SHORT
    ).format(lastActivityAt),
    unreadMessages = 0,
)

/**
 * Keeps an existing title when a refreshed ChatUi arrives without one, so a card does not go blank
 * between updates. A title counts as present if either the literal title or the resource key is
 * non-blank.
 */
internal fun mergeChatUiPreservingTitle(
    previous: ChatUi,
    incoming: ChatUi,
): ChatUi {
    val hasIncomingTitle = !incoming.title.isNullOrBlank() || !incoming.titleKey.isNullOrBlank()
    // Any usable incoming title wins outright, so previous data never overrides fresh data.
    if (hasIncomingTitle) return incoming
    val hasPreviousTitle = !previous.title.isNullOrBlank() || !previous.titleKey.isNullOrBlank()
    if (!hasPreviousTitle) return incoming
    // The title, key and params move together so that a key is never paired with another title's
    // params; every other field still comes from incoming.
    return incoming.copy(
        title = previous.title,
        titleKey = previous.titleKey,
        titleParams = previous.titleParams,
    )
}

/**
 * The sidebar item maps field for field, except that the lastActivityAt instant becomes a string
 * through its toString form.
 */
internal fun ChatSidebarItem.toSidebarChatItemUi(): SidebarChatItemUi = SidebarChatItemUi(
    chatId = chatId,
    titleKey = titleKey,
    titleParams = titleParams,
    previewDisplayKey = previewDisplayKey,
    previewDisplayParams = previewDisplayParams,
    subtitleKey = subtitleKey,
    subtitleParams = subtitleParams,
    mode = mode,
    storyTitle = storyTitle,
    lastVolume = lastVolume,
    lastChapter = lastChapter,
    lastActivityAt = lastActivityAt.toString(),
    archived = archived,
)

internal fun persistedTranscriptRows(
    message: ChatMessage,
    currentUserId: String?,
): List<MessageUiModel> = message.toUiRows(currentUserId)

/**
 * Each role yields exactly one row; returning a list lets callers flatten many messages without
 * special cases.
 */
internal fun ChatMessage.toUiRows(currentUserId: String?): List<MessageUiModel> {
    val label = createdAt.toFormattedClock()
    return when (role) {
        ChatMessageRole.USER -> {
            // A user-role message that begins with this marker is not shown as user text. It
            // becomes an error info row showing the retrying resource, and the raw content is kept
            // in content.
            if (content.startsWith("[Tool-call protocol correction]")) {
                listOf(
                    MessageUiModel.InfoMessage(
                        id = id,
                        content = ChatMessageContent.Text(content),
                        isMine = false,
                        formattedTime = label,
                        runId = runId,
                        info = UiText.Resource(Res.string.chat_tool_call_retrying),
                        kind = MessageUiModel.InfoKind.ERROR,
                    ),
                )
            } else {
                val attachmentDtos = attachments.map { it.toDto() }
                // A missing senderId counts as the current user. For example, sender "a" with
                // current user "a" gives isMine true and the name "You", sender "b" gives false
                // and "User", and a null sender gives true, "You" and the id "unknown".
                val senderIsCurrent = senderId == null || senderId == currentUserId
                listOf(
                    MessageUiModel.UserMessage(
                        id = id,
                        content = ChatMessageContent.Text(content),
                        isMine = senderIsCurrent,
                        formattedTime = label,
                        deliveryStatus = ChatMessageDeliveryStatus.SENT,
                        sender = ChatParticipant(
                            userId = senderId ?: "unknown",
                            username = if (senderId != null && senderId != currentUserId) "User" else "You",
                            profilePictureUrl = null,
                        ),
                        attachments = attachmentDtos,
                        attachmentGroupKind = if (attachmentDtos.isEmpty()) {
                            // No attachments means no group kind.
                            null
                        } else if (attachmentDtos.all { it.mimeType.startsWith("image/") }) {
                            // The group is IMAGES only if every MIME type starts with "image/".
                            // For example, a PNG and a JPEG give IMAGES, but adding one PDF gives
                            // FILES.
                            MessageUiModel.AttachmentGroupKind.IMAGES
                        } else {
                            MessageUiModel.AttachmentGroupKind.FILES
                        },
                        contextRefs = contextRefs.mapNotNull { it.toDto() },
                        showAuthor = true,
                        showDate = false,
                        runId = runId,
                        isSelected = false,
                    ),
                )
            }
        }

        // Persisted assistant rows are always marked as a group end and never as thinking.
        ChatMessageRole.ASSISTANT -> listOf(
            MessageUiModel.AssistantMessage(
                id = id,
                content = ChatMessageContent.Text(content),
                isMine = false,
                formattedTime = label,
                runId = runId,
                showAvatar = true,
                isError = false,
            ),
        )

        // The descriptor drives the tool row, and its legacy text form fills the plain content
        // field.
        ChatMessageRole.TOOL -> {
            val descriptor = toToolDescriptor()
            listOf(
                MessageUiModel.ToolMessage(
                    id = id,
                    content = ChatMessageContent.Text(descriptor.asLegacyToolText()),
                    isMine = false,
                    formattedTime = label,
                    runId = runId,
                    tool = descriptor,
                ),
            )
        }

        // System text is wrapped in the system-prefix resource with the content as its argument,
        // and the raw text is also kept in content.
        ChatMessageRole.SYSTEM -> listOf(
            MessageUiModel.InfoMessage(
                id = id,
                content = ChatMessageContent.Text(content),
                isMine = false,
                formattedTime = label,
                runId = runId,
                info = UiText.Resource(
                    Res.string.chat_mapper_system_prefix,
                    content,
                ),
                kind = MessageUiModel.InfoKind.SYSTEM,
            ),
        )

        // Reasoning loaded from storage starts expanded and keeps its recorded duration, which may
        // be null.
        ChatMessageRole.REASONING -> listOf(
            MessageUiModel.ReasoningMessage(
                id = id,
                content = ChatMessageContent.Text(content),
                isMine = false,
                formattedTime = label,
                runId = runId,
                isStreaming = false,
                thoughtDurationMillis = reasoningDurationMillis,
                source = MessageUiModel.Source.PERSISTED,
            ),
        )
    }
}

internal fun ChatMode.toBackendMode(): ChatContextMode {
    return when (this) {
        ChatMode.CHAT -> ChatContextMode.CHAT
        ChatMode.STORY -> ChatContextMode.STORY
    }
}

internal fun ChatMode.toToolMessageMode(): ChatMessageModeDTO {
    return when (this) {
        ChatMode.CHAT -> ChatMessageModeDTO.CHAT
        ChatMode.STORY -> ChatMessageModeDTO.STORY
    }
}

/**
 * Parses the stored content once and derives the phase, state, kind and operation from that
 * payload. When no summary can be parsed, the summary falls back to the content if it is
 * non-blank, and otherwise to an empty string. A stored toolCallId is trimmed and used when
 * non-empty; otherwise the id is read from the payload envelope.
 */
internal fun ChatMessage.toToolDescriptor(): ToolUiDescriptor {
    val payload = parseBackendToolPayload(content)
    // A null direction skips toDto, and mapPersistedDirection still receives the null and resolves
    // it to one of the three directions.
    val wireDirection = mapPersistedDirection(direction
        ?.toDto())
    // Phase mirrors direction one to one, so an UNKNOWN direction always gives an UNKNOWN phase.
    val phase = when (wireDirection) {
        ToolMessageDirection.REQUEST -> ToolEventPhase.REQUEST
        ToolMessageDirection.RESPONSE -> ToolEventPhase.RESPONSE
        ToolMessageDirection.UNKNOWN -> ToolEventPhase.UNKNOWN
    }

    return ToolUiDescriptor(
        toolNameRaw = toolName,
        toolKind = classifyToolKind(
            toolName = toolName,
            payloadEntityType = payload.toolEntityTypeOrNull(),
        ),
        phase = phase,
        status = statusFromPersisted(
            direction = wireDirection,
            parsed = payload,
        ),
        direction = wireDirection,
        summaryText = payload?.summary ?: content.takeIf { it.isNotBlank() }.orEmpty(),
        displayKey = displayKey,
        rawDetail = content,
        rawPayload = content,
        parsedPayload = payload,
        operation = classifyToolOperation(payload, toolName),
        source = ToolEventSource.PERSISTED,
        mode = mode.toToolMessageMode(),
        toolCallId = toolCallId?.trim()?.takeIf { it.isNotEmpty() }
            ?: payload.toolCallIdFromEnvelopeOrNull(),
    )
}

/**
 * This uses the same short date and short time styles as the chat card's lastActivityLabel, so
 * every transcript timestamp includes the date as well as the time.
 */
internal fun Instant.toFormattedClock(): String = DateFormats.ofLocalizedDateTime(
    dateStyle = FormatStyle.SHORT,
    timeStyle = FormatStyle.SHORT,
).format(this)

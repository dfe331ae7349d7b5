/*
 * Converts chat data in both directions between the wire contract types and the domain models used
 * by the chat feature. Messages, chats and sidebar items each have a pair of mappers, and their
 * nested lists and enums go through the smaller mappers further down. Timestamps are ISO strings
 * on the wire and Instant in the domain. A string that cannot be parsed becomes epoch zero instead
 * of failing. Going out, a context reference whose entity type does not match a StoryNodeType name
 * is dropped, so the outgoing lists can be shorter than the domain lists.
 */
package com.dratebex.telleny.feature.chat.data.mappers

import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentKindDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentSourceDTO
import com.dratebex.telleny.contracts.chat.ChatContextRefDTO
import com.dratebex.telleny.contracts.chat.ChatContextRefKindDTO
import com.dratebex.telleny.contracts.chat.ChatMessageModeDTO
import com.dratebex.telleny.contracts.chat.ChatMessageRequest
import com.dratebex.telleny.contracts.chat.ChatRequest
import com.dratebex.telleny.contracts.chat.ChatSidebarItemDTO
import com.dratebex.telleny.contracts.chat.MessageDirectionDTO
import com.dratebex.telleny.contracts.chat.MessageDisplayKindDTO
import com.dratebex.telleny.contracts.chat.MessageTypeDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.feature.chat.domain.models.Chat
import com.dratebex.telleny.feature.chat.domain.models.ChatAttachment
import com.dratebex.telleny.feature.chat.domain.models.ChatAttachmentKind
import com.dratebex.telleny.feature.chat.domain.models.ChatAttachmentSource
import com.dratebex.telleny.feature.chat.domain.models.ChatContextRef
import com.dratebex.telleny.feature.chat.domain.models.ChatContextRefKind
import com.dratebex.telleny.feature.chat.domain.models.ChatMessage
import com.dratebex.telleny.feature.chat.domain.models.ChatMessageDirection
import com.dratebex.telleny.feature.chat.domain.models.ChatMessageDisplayKind
import com.dratebex.telleny.feature.chat.domain.models.ChatMessageRole
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.feature.chat.domain.models.ChatSidebarItem
import kotlin.time.Instant

/**
 * Every field is copied one to one, and list order is kept. A null direction stays null. A
 * malformed createdAt becomes epoch zero instead of throwing, so one bad timestamp cannot stop a
 * whole message list from loading.
 */
fun ChatMessageRequest.toDomain(): ChatMessage = ChatMessage(
    id = id,
    chatId = chatId,
    senderId = senderId,
    role = type.toDomain(),
    mode = mode.toDomain(),
    direction = direction?.toDomain(),
    toolName = toolName,
    toolCallId = toolCallId,
    runId = runId,
    assistantRunId = assistantRunId,
    reasoningDurationMillis = reasoningDurationMillis,
    seq = seq,
    content = content,
    attachments = attachments.map { it.toDomain() },
    contextRefs = contextRefs.map { it.toDomain() },
    displayKind = displayKind.toDomain(),
    displayKey = displayKey,
    displayParams = displayParams,
    createdAt = toInstantOrEpochZero(createdAt),
)

/**
 * createdAt is written with Instant.toString, which gives ISO-8601 that toInstantOrEpochZero can
 * read back. Context refs use mapNotNull. For example, three refs where one has entityType "FOO"
 * and no StoryNodeType has that name produce only two DTO refs, and no error is raised.
 */
fun ChatMessage.toDto(): ChatMessageRequest = ChatMessageRequest(
    id = id,
    chatId = chatId,
    type = role.toDto(),
    mode = mode.toMessageModeDto(),
    direction = direction?.toDto(),
    toolName = toolName,
    toolCallId = toolCallId,
    runId = runId,
    assistantRunId = assistantRunId,
    reasoningDurationMillis = reasoningDurationMillis,
    seq = seq,
    content = content,
    attachments = attachments.map { it.toDto() },
    contextRefs = contextRefs.mapNotNull { it.toDto() },
    displayKind = displayKind.toDto(),
    displayKey = displayKey,
    displayParams = displayParams,
    createdAt = createdAt.toString(),
    senderId = senderId,
)

/**
 * The when has one branch per ChatContextRefKindDTO constant and no else, so adding a new kind
 * breaks compilation here. The enum's name is stored as a plain string. ChatContextRef.toDto looks
 * it up again by that name, so the name must match exactly for the ref to survive the round trip.
 * The DTO's id is not read here.
 */
fun ChatContextRefDTO.toDomain(): ChatContextRef = when (kind) {
    ChatContextRefKindDTO.WORLD_ENTITY -> ChatContextRef(
        kind = ChatContextRefKind.WORLD_ENTITY,
        storyId = storyId,
        entityType = entityType.name,
        entityId = entityId,
        label = label,
        note = note,
    )
}

fun ChatContextRef.toDto(): ChatContextRefDTO? {
    // The lookup compares names exactly and is case sensitive, so a value that differs from a
    // constant name only in letter case finds nothing. In that case the function returns null
    // before kind is even checked.
    val type = StoryNodeType.entries.firstOrNull { it.name == entityType } ?: return null
    return when (kind) {
        ChatContextRefKind.WORLD_ENTITY -> ChatContextRefDTO(
            id = "$storyId|$entityType|$entityId",
            kind = ChatContextRefKindDTO.WORLD_ENTITY,
            storyId = storyId,
            entityType = type,
            entityId = entityId,
            label = label,
            note = note,
        )
    }
}

fun ChatAttachmentDTO.toDomain(): ChatAttachment = ChatAttachment(
    id = id,
    kind = kind.toDomain(),
    source = source.toDomain(),
    fileName = fileName,
    mimeType = mimeType,
    sizeBytes = sizeBytes,
    storageRef = storageRef,
    checksum = checksum,
    width = width,
    height = height,
)

fun ChatAttachment.toDto(): ChatAttachmentDTO = ChatAttachmentDTO(
    id = id,
    kind = kind.toDto(),
    source = source.toDto(),
    fileName = fileName,
    mimeType = mimeType,
    sizeBytes = sizeBytes,
    storageRef = storageRef,
    null,
    checksum = checksum,
    width = width,
    height = height,
)

/**
 * A null mode stays null. A malformed lastActivityAt becomes epoch zero, so that item's activity
 * time reads as 1970-01-01T00:00:00Z.
 */
fun ChatSidebarItemDTO.toDomain(): ChatSidebarItem = ChatSidebarItem(
    chatId = chatId,
    conversationId = conversationId,
    titleKey = titleKey,
    titleParams = titleParams,
    previewDisplayKey = previewDisplayKey,
    previewDisplayParams = previewDisplayParams,
    subtitleKey = subtitleKey,
    subtitleParams = subtitleParams,
    mode = mode?.toDomain(),
    storyId = storyId,
    storyTitle = storyTitle,
    lastVolume = lastVolume,
    lastChapter = lastChapter,
    lastActivityAt = toInstantOrEpochZero(lastActivityAt),
    archived = archived,
)

fun ChatSidebarItem.toDto(): ChatSidebarItemDTO = ChatSidebarItemDTO(
    chatId = chatId,
    conversationId = conversationId,
    titleKey = titleKey,
    titleParams = titleParams,
    previewDisplayKey = previewDisplayKey,
    previewDisplayParams = previewDisplayParams,
    subtitleKey = subtitleKey,
    subtitleParams = subtitleParams,
    mode = mode?.toMessageModeDto(),
    storyId = storyId,
    storyTitle = storyTitle,
    lastVolume = lastVolume,
    lastChapter = lastChapter,
    lastActivityAt = lastActivityAt.toString(),
    archived = archived,
)

fun ChatRequest.toDomain(): Chat = Chat(
    id = id,
    conversationId = conversationId,
    creatorId = creatorId,
    lastActivityAt = toInstantOrEpochZero(lastActivityAt),
    lastMessage = lastMessageAt?.toDomain(),
    lastMessageDisplayKey = lastMessageDisplayKey,
    lastMessageDisplayParams = lastMessageDisplayParams,
)

/**
 * lastMessage goes through ChatMessage.toDto, so context refs with unknown entity types are
 * dropped from the nested message too.
 */
fun Chat.toDto(): ChatRequest = ChatRequest(
    id = id,
    conversationId = conversationId,
    lastActivityAt = lastActivityAt.toString(),
    lastMessageAt = lastMessage?.toDto(),
    lastMessageDisplayKey = lastMessageDisplayKey,
    lastMessageDisplayParams = lastMessageDisplayParams,
    creatorId = creatorId,
)

/**
 * This and every enum mapper below are exhaustive whens with no else branch. Adding a constant on
 * either side stops compilation until it is mapped here, so no value can silently fall through to
 * a default.
 */
fun MessageTypeDTO.toDomain(): ChatMessageRole = when (this) {
    MessageTypeDTO.USER -> ChatMessageRole.USER
    MessageTypeDTO.ASSISTANT -> ChatMessageRole.ASSISTANT
    MessageTypeDTO.TOOL -> ChatMessageRole.TOOL
    MessageTypeDTO.SYSTEM -> ChatMessageRole.SYSTEM
    MessageTypeDTO.REASONING -> ChatMessageRole.REASONING
}

fun ChatMessageRole.toDto(): MessageTypeDTO = when (this) {
    ChatMessageRole.USER -> MessageTypeDTO.USER
    ChatMessageRole.ASSISTANT -> MessageTypeDTO.ASSISTANT
    ChatMessageRole.TOOL -> MessageTypeDTO.TOOL
    ChatMessageRole.SYSTEM -> MessageTypeDTO.SYSTEM
    ChatMessageRole.REASONING -> MessageTypeDTO.REASONING
}

/**
 * The reverse mapper is named toMessageModeDto, not toDto. Both the message and sidebar mappers
 * call it.
 */
fun ChatMessageModeDTO.toDomain(): ChatMode = when (this) {
    ChatMessageModeDTO.CHAT -> ChatMode.CHAT
    ChatMessageModeDTO.STORY -> ChatMode.STORY
}

fun ChatMode.toMessageModeDto(): ChatMessageModeDTO = when (this) {
    ChatMode.CHAT -> ChatMessageModeDTO.CHAT
    ChatMode.STORY -> ChatMessageModeDTO.STORY
}

/**
 * Only non-null directions reach this mapper, because callers use safe calls to keep null as null.
 */
fun MessageDirectionDTO.toDomain(): ChatMessageDirection = when (this) {
    MessageDirectionDTO.REQUEST -> ChatMessageDirection.REQUEST
    MessageDirectionDTO.RESPONSE -> ChatMessageDirection.RESPONSE
}

fun ChatMessageDirection.toDto(): MessageDirectionDTO = when (this) {
    ChatMessageDirection.REQUEST -> MessageDirectionDTO.REQUEST
    ChatMessageDirection.RESPONSE -> MessageDirectionDTO.RESPONSE
}

/**
 * Display kinds pair up by identical constant names, so the mapping round-trips without loss.
 */
fun MessageDisplayKindDTO.toDomain(): ChatMessageDisplayKind = when (this) {
    MessageDisplayKindDTO.PLAIN_TEXT -> ChatMessageDisplayKind.PLAIN_TEXT
    MessageDisplayKindDTO.TOOL_EVENT -> ChatMessageDisplayKind.TOOL_EVENT
    MessageDisplayKindDTO.SYSTEM -> ChatMessageDisplayKind.SYSTEM
    MessageDisplayKindDTO.REASONING -> ChatMessageDisplayKind.REASONING
}

fun ChatMessageDisplayKind.toDto(): MessageDisplayKindDTO = when (this) {
    ChatMessageDisplayKind.PLAIN_TEXT -> MessageDisplayKindDTO.PLAIN_TEXT
    ChatMessageDisplayKind.TOOL_EVENT -> MessageDisplayKindDTO.TOOL_EVENT
    ChatMessageDisplayKind.SYSTEM -> MessageDisplayKindDTO.SYSTEM
    ChatMessageDisplayKind.REASONING -> MessageDisplayKindDTO.REASONING
}

/**
 * OTHER maps to OTHER, so a kind with no specific match still round-trips and is not lost.
 */
fun ChatAttachmentKindDTO.toDomain(): ChatAttachmentKind = when (this) {
    ChatAttachmentKindDTO.IMAGE -> ChatAttachmentKind.IMAGE
    ChatAttachmentKindDTO.DOCUMENT -> ChatAttachmentKind.DOCUMENT
    ChatAttachmentKindDTO.AUDIO -> ChatAttachmentKind.AUDIO
    ChatAttachmentKindDTO.VIDEO -> ChatAttachmentKind.VIDEO
    ChatAttachmentKindDTO.OTHER -> ChatAttachmentKind.OTHER
}

fun ChatAttachmentKind.toDto(): ChatAttachmentKindDTO = when (this) {
    ChatAttachmentKind.IMAGE -> ChatAttachmentKindDTO.IMAGE
    ChatAttachmentKind.DOCUMENT -> ChatAttachmentKindDTO.DOCUMENT
    ChatAttachmentKind.AUDIO -> ChatAttachmentKindDTO.AUDIO
    ChatAttachmentKind.VIDEO -> ChatAttachmentKindDTO.VIDEO
    ChatAttachmentKind.OTHER -> ChatAttachmentKindDTO.OTHER
}

/**
 * Attachment sources map one to one, and both enums have the same three constants.
 */
fun ChatAttachmentSourceDTO.toDomain(): ChatAttachmentSource = when (this) {
    ChatAttachmentSourceDTO.CAMERA -> ChatAttachmentSource.CAMERA
    ChatAttachmentSourceDTO.GALLERY -> ChatAttachmentSource.GALLERY
    ChatAttachmentSourceDTO.FILE_PICKER -> ChatAttachmentSource.FILE_PICKER
}

fun ChatAttachmentSource.toDto(): ChatAttachmentSourceDTO = when (this) {
    ChatAttachmentSource.CAMERA -> ChatAttachmentSourceDTO.CAMERA
    ChatAttachmentSource.GALLERY -> ChatAttachmentSourceDTO.GALLERY
    ChatAttachmentSource.FILE_PICKER -> ChatAttachmentSourceDTO.FILE_PICKER
}

/**
 * Only IllegalArgumentException is caught, which is what Instant.parse throws for malformed or
 * empty text. Any other exception still propagates. For example, "" and "not-a-date" both return
 * Instant.fromEpochMilliseconds(0).
 */
private fun toInstantOrEpochZero(value: String): Instant =
    try {
        Instant.parse(value)
    } catch (_: IllegalArgumentException) {
        // After this fallback, a real epoch-zero timestamp and an unparseable one look the same.
        // Writing the result back out gives "1970-01-01T00:00:00Z".
        Instant.fromEpochMilliseconds(0)
    }

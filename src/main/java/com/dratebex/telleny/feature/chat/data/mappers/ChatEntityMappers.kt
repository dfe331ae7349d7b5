/*
 * Converts chat data between the domain models and their database entities: chats, messages,
 * attachments and sidebar rows. Enums are stored by their name and read back through lenient
 * lookups, so a name that no longer matches falls back to a default or to null instead of
 * throwing. Parameter maps and context references are stored as JSON strings through the Json
 * instance the caller passes in. Attachments are stored apart from messages and joined back per
 * message id when reading. The private helpers at the end do the JSON decoding and enum lookups.
 */
package com.dratebex.telleny.feature.chat.data.mappers

import com.dratebex.telleny.feature.chat.database.entities.ChatAttachmentEntity
import com.dratebex.telleny.feature.chat.database.entities.ChatEntity
import com.dratebex.telleny.feature.chat.database.entities.ChatMessageEntity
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
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.time.Instant

/**
 * The title is the first 80 characters of the last message, or null when there is none. Without a
 * last message, mode falls back to CHAT and createdAt falls back to lastActivityAt.
 */
fun Chat.toEntity(): ChatEntity =
    ChatEntity(
        chatId = id,
        conversationId = conversationId,
        userId = creatorId,
        title = lastMessage?.content?.take(80),
        titleKey = null,
        mode = lastMessage?.mode?.name ?: ChatMode.CHAT.name,
        createdAt = lastMessage?.createdAt ?: lastActivityAt,
        lastActivityAt = lastActivityAt,
    )

fun ChatMessage.toEntity(json: Json): ChatMessageEntity =
    ChatMessageEntity(
        messageId = id,
        chatId = chatId,
        senderId = senderId.orEmpty(),
        messageType = role.name,
        mode = mode.name,
        direction = direction?.name,
        toolName = toolName,
        toolCallId = toolCallId,
        content = content,
        createdAt = createdAt,
        runId = runId,
        assistantRunId = assistantRunId,
        reasoningDurationMillis = reasoningDurationMillis,
        seq = seq.toLong(),
        displayKind = displayKind.name,
        displayKey = displayKey,
        displayParamsJson = json.encodeToString(displayParams),
        contextRefsJson = json.encodeToString(contextRefs.map { it.toStored() }),
        isLocalOnly = isLocalOnly,
    )

/**
 * Unknown role, mode or display kind names fall back to USER, CHAT and PLAIN_TEXT; an unknown
 * direction becomes null. A null seq reads as 0. Bad JSON in either column gives an empty list or
 * map, not an exception.
 */
fun ChatMessageEntity.toDomain(
    attachments: List<ChatAttachment>,
    json: Json,
): ChatMessage =
    ChatMessage(
        id = messageId,
        chatId = chatId,
        senderId = senderId.ifBlank { null },
        role = enumValueOrDefault(messageType, ChatMessageRole.USER),
        mode = enumValueOrDefault(mode, ChatMode.CHAT),
        direction = direction?.let { enumValueOrNull<ChatMessageDirection>(it) },
        toolName = toolName,
        toolCallId = toolCallId,
        runId = runId,
        assistantRunId = assistantRunId,
        reasoningDurationMillis = reasoningDurationMillis,
        seq = seq?.toInt() ?: 0,
        content = content,
        attachments = attachments,
        contextRefs = decodeContextRefs(contextRefsJson, json),
        displayKind = enumValueOrDefault(displayKind, ChatMessageDisplayKind.PLAIN_TEXT),
        displayKey = displayKey,
        displayParams = decodeStringMap(displayParamsJson, json),
        createdAt = createdAt,
        isLocalOnly = isLocalOnly,
    )

/**
 * Message order is kept. A message with no entry in attachmentsByMessageId gets an empty
 * attachment list.
 */
fun List<ChatMessageEntity>.toDomain(
    attachmentsByMessageId: Map<String?, List<ChatAttachmentEntity>>,
    json: Json,
): List<ChatMessage> =
    map { entity ->
        entity.toDomain(
            attachments = attachmentsByMessageId[entity.messageId].orEmpty().map { it.toDomain() },
            json = json,
        )
    }

/**
 * The domain attachment holds no chat id, message id or timestamp, so the caller supplies them. A
 * null messageId stores an attachment that belongs to no message.
 */
fun ChatAttachment.toEntity(
    chatId: String,
    messageId: String?,
    updatedAt: kotlin.time.Instant,
): ChatAttachmentEntity =
    ChatAttachmentEntity(
        attachmentId = id,
        chatId = chatId,
        messageId = messageId,
        kind = kind.name,
        source = source.name,
        mimeType = mimeType,
        fileName = fileName,
        sizeBytes = sizeBytes,
        storageRef = storageRef,
        width = width,
        height = height,
        checksum = checksum,
        updatedAt = updatedAt,
    )

/**
 * An unknown kind reads back as OTHER and an unknown source as FILE_PICKER.
 */
fun ChatAttachmentEntity.toDomain(): ChatAttachment =
    ChatAttachment(
        id = attachmentId,
        kind = enumValueOrDefault(kind, ChatAttachmentKind.OTHER),
        source = enumValueOrDefault(source, ChatAttachmentSource.FILE_PICKER),
        fileName = fileName,
        mimeType = mimeType,
        sizeBytes = sizeBytes,
        storageRef = storageRef,
        checksum = checksum,
        width = width,
        height = height,
    )

/**
 * A sidebar item has no recipient, so an empty string is stored. title copies titleKey only when
 * it is not blank, otherwise null. lastActivityAt fills both createdAt and lastActivityAt.
 */
fun ChatSidebarItem.toEntity(json: Json): ChatEntity =
    ChatEntity(
        chatId = chatId,
        conversationId = conversationId,
        userId = "",
        title = titleKey.takeIf { it.isNotBlank() },
        titleKey = titleKey,
        titleParamsJson = json.encodeToString(titleParams),
        previewDisplayKey = previewDisplayKey,
        previewDisplayParamsJson = json.encodeToString(previewDisplayParams),
        subtitleKey = subtitleKey,
        subtitleParamsJson = json.encodeToString(subtitleParams),
        mode = mode?.name ?: ChatMode.CHAT.name,
        storyId = storyId,
        storyTitle = storyTitle,
        lastVolume = lastVolume,
        lastChapter = lastChapter,
        archived = archived,
        createdAt = lastActivityAt,
        lastActivityAt = lastActivityAt,
    )

/**
 * titleKey falls back to the plain title and then to an empty string. An unknown mode name gives
 * null here, not CHAT.
 */
fun ChatEntity.toSidebarItem(json: Json): ChatSidebarItem =
    ChatSidebarItem(
        chatId = chatId,
        conversationId = conversationId,
        titleKey = titleKey ?: title.orEmpty(),
        titleParams = decodeStringMap(titleParamsJson, json),
        previewDisplayKey = previewDisplayKey,
        previewDisplayParams = decodeStringMap(previewDisplayParamsJson, json),
        subtitleKey = subtitleKey,
        subtitleParams = decodeStringMap(subtitleParamsJson, json),
        mode = ChatMode.values().firstOrNull { it.name == mode },
        storyId = storyId,
        storyTitle = storyTitle,
        lastVolume = lastVolume,
        lastChapter = lastChapter,
        lastActivityAt = lastActivityAt,
        archived = archived,
    )

// Builds a minimal chat row from its messages: the first non-blank user message supplies
// sender and title, the highest-seq message supplies the activity time.
fun List<ChatMessage>.toChatStub(chatId: String, mode: ChatMode): ChatEntity {
    // Picks the message with the highest seq, whatever its place in the list; for seqs 3, 7, 5 it
    // is the message with seq 7.
    val lastMessage = maxByOrNull { it.seq }
    val firstUser = firstOrNull { it.role == ChatMessageRole.USER && it.content.isNotBlank() }
    // An empty list has no last message, so both timestamps become epoch zero, the recipient is
    // empty and the title null.
    val activityAt = lastMessage?.createdAt ?: kotlin.time.Instant.fromEpochMilliseconds(0L)
    // conversationId reuses chatId. createdAt takes the first message in list order, not by
    // seq, and falls back to activityAt only when the list is empty.
    return ChatEntity(
        chatId = chatId,
        conversationId = chatId,
        userId = firstUser?.senderId.orEmpty(),
        title = firstUser?.content?.take(80),
        mode = mode.name,
        createdAt = firstOrNull()?.createdAt ?: activityAt,
        lastActivityAt = activityAt,
    )
}

/**
 * Maps a context ref to its stored form, with the kind held as its name.
 */
private fun ChatContextRef.toStored(): StoredContextRef =
    StoredContextRef(
        kind = kind.name,
        storyId = storyId,
        entityType = entityType,
        entityId = entityId,
        label = label,
        note = note,
    )

// Malformed JSON yields an empty list instead of failing the whole mapping.
private fun decodeContextRefs(
    value: String,
    json: Json,
): List<ChatContextRef> =
    try {
        // An unknown stored kind falls back to WORLD_ENTITY, so one ref with a stale kind keeps
        // its data instead of being dropped.
        json.decodeFromString<List<StoredContextRef>>(value).map { stored ->
            ChatContextRef(
                kind = enumValueOrDefault(stored.kind, ChatContextRefKind.WORLD_ENTITY),
                storyId = stored.storyId,
                entityType = stored.entityType,
                entityId = stored.entityId,
                label = stored.label,
                note = stored.note,
            )
        }
    } catch (_: kotlinx.serialization.SerializationException) {
        // Any decode failure drops all refs of the message, not just the bad entry.
        emptyList()
    } catch (_: IllegalArgumentException) {
        emptyList()
    }

// Malformed JSON yields an empty map instead of failing the whole mapping.
private fun decodeStringMap(
    value: String,
    json: Json,
): Map<String, String> =
    try {
        // The element types come from the declared return type, so only a flat JSON object of
        // string values decodes.
        json.decodeFromString(value)
    } catch (_: kotlinx.serialization.SerializationException) {
        emptyMap()
    } catch (_: IllegalArgumentException) {
        emptyMap()
    }

/**
 * The name must match exactly, case included; "chat" does not match CHAT and gives the default.
 */
private inline fun <reified T : Enum<T>> enumValueOrDefault(value: String, default: T): T =
    enumValues<T>().firstOrNull { it.name == value } ?: default

/**
 * Gives null for no match, for fields where a missing value is valid.
 */
private inline fun <reified T : Enum<T>> enumValueOrNull(value: String): T? =
    enumValues<T>().firstOrNull { it.name == value }

/*
 * Backend stand-in, chats: each account's chats with their transcripts (per mode, paged by seq),
 * sidebar pages with search and the archived view, archive/unarchive/delete, prepared
 * attachments, the AI context state (clear/compact) and the account-sync feed (snapshot, changes,
 * SSE stream) that tells the app's other windows what changed.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.chat.AccountSyncChangesResponseDTO
import com.dratebex.telleny.contracts.chat.AccountSyncEventDTO
import com.dratebex.telleny.contracts.chat.AccountSyncSnapshotDTO
import com.dratebex.telleny.contracts.chat.AiContextStateDTO
import com.dratebex.telleny.contracts.chat.AiContextStatusResponse
import com.dratebex.telleny.contracts.chat.AiContextTelemetryDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentKindDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentSourceDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatMessageModeDTO
import com.dratebex.telleny.contracts.chat.ChatMessageRequest
import com.dratebex.telleny.contracts.chat.ChatRequest
import com.dratebex.telleny.contracts.chat.ChatSidebarItemDTO
import com.dratebex.telleny.contracts.chat.ChatSidebarPageDTO
import com.dratebex.telleny.contracts.chat.ChatTranscriptPageResponse
import com.dratebex.telleny.contracts.chat.MessageTypeDTO
import com.dratebex.telleny.contracts.user.UserGeneralMemoryItemResponse
import com.dratebex.telleny.contracts.user.UserGeneralMemorySectionResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.contentType
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingCall
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.http.HttpHeaders
import io.ktor.server.response.header
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondBytesWriter
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeStringUtf8
import kotlinx.coroutines.delay
import java.security.MessageDigest
import java.time.Instant

const val MAX_ATTACHMENT_BYTES = 25 * 1024 * 1024
/** The context window the stand-in pretends to have, in tokens (about four characters each). */
const val CONTEXT_MAX_TOKENS = 64_000

class ModeContext {
    var state: AiContextStateDTO = AiContextStateDTO.UNINITIALIZED
    /** Messages at or below this seq are outside the AI context (cleared or compacted). */
    var contextStartSeq: Int = 0
    var compactionCount: Int = 0
    var summary: String? = null
    var updatedAt: Instant = Instant.now()
}

class ChatRecord(val id: String, val ownerId: String, val createdAt: Instant) {
    var mode: ChatContextMode = ChatContextMode.CHAT
    var storyId: String? = null
    var title: String? = null
    var archived = false
    var lastActivityAt: Instant = createdAt
    val messages = mutableListOf<ChatMessageRequest>()
    var nextSeq = 1
    var transcriptVersion = 0L
    var transcriptUpdatedAt: Instant = createdAt
    val contexts = mutableMapOf(ChatContextMode.CHAT to ModeContext(), ChatContextMode.STORY to ModeContext())
    val attachments = linkedMapOf<String, Pair<ChatAttachmentDTO, ByteArray>>()
}

class SyncEvent(val number: Long, val userId: String, val dto: AccountSyncEventDTO)

class ChatStore {
    val chats = linkedMapOf<String, ChatRecord>()
    val syncEvents = mutableListOf<SyncEvent>()
    var nextSyncNumber = 1L
    val dataEpoch = "epoch-" + Instant.now().toEpochMilli()
}

fun StandInState.chats() = group("chats") { ChatStore() }

fun ChatContextMode.messageMode() = if (this == ChatContextMode.STORY) ChatMessageModeDTO.STORY else ChatMessageModeDTO.CHAT

fun StandInState.recordSync(userId: String, type: String, chatId: String? = null, runId: String? = null, revision: String? = null) {
    val store = chats()
    val number = store.nextSyncNumber++
    store.syncEvents += SyncEvent(number, userId, AccountSyncEventDTO(number.toString(), type, chatId, runId, revision, now().toString()))
    if (store.syncEvents.size > 5_000) store.syncEvents.removeAt(0)
}

fun StandInState.newChat(ownerId: String, mode: ChatContextMode): ChatRecord {
    val chat = ChatRecord(newId("chat_"), ownerId, now())
    chat.mode = mode
    chats().chats[chat.id] = chat
    recordSync(ownerId, "chat.created", chat.id)
    return chat
}

/** The caller's chat named in the path, or 404 CHAT_NOT_FOUND. */
fun StandInState.ownChat(call: RoutingCall, caller: Caller): ChatRecord =
    tx { chats().chats[call.parameters["chatId"]]?.takeIf { it.ownerId == caller.account.id } }
        ?: notFound("CHAT_NOT_FOUND", "No such chat.")

/** Appends a message with the next seq and moves the chat's activity and transcript version on. */
fun StandInState.appendMessage(
    chat: ChatRecord,
    type: MessageTypeDTO,
    mode: ChatContextMode,
    content: String,
    runId: String? = null,
    toolName: String? = null,
    toolCallId: String? = null,
    attachments: List<ChatAttachmentDTO> = emptyList(),
    contextRefs: List<com.dratebex.telleny.contracts.chat.ChatContextRefDTO> = emptyList(),
    displayKind: com.dratebex.telleny.contracts.chat.MessageDisplayKindDTO = com.dratebex.telleny.contracts.chat.MessageDisplayKindDTO.PLAIN_TEXT,
    reasoningMillis: Long? = null,
    direction: com.dratebex.telleny.contracts.chat.MessageDirectionDTO? = null,
): ChatMessageRequest {
    val now = now()
    val message = ChatMessageRequest(
        id = newId("msg_"), chatId = chat.id, type = type, mode = mode.messageMode(),
        toolName = toolName, toolCallId = toolCallId, runId = runId, direction = direction,
        assistantRunId = runId.takeIf { type == MessageTypeDTO.ASSISTANT }, reasoningDurationMillis = reasoningMillis,
        seq = chat.nextSeq++, content = content, attachments = attachments, contextRefs = contextRefs,
        displayKind = displayKind, createdAt = now.toString(),
        senderId = if (type == MessageTypeDTO.USER) chat.ownerId else null,
    )
    chat.messages += message
    chat.lastActivityAt = now
    chat.transcriptVersion++
    chat.transcriptUpdatedAt = now
    if (chat.title == null && type == MessageTypeDTO.USER) chat.title = content.lineSequence().first().take(80)
    chat.contexts.getValue(mode).let { if (it.state == AiContextStateDTO.UNINITIALIZED || it.state == AiContextStateDTO.CLEARED) it.state = AiContextStateDTO.READY }
    return message
}

private fun ChatRecord.lastVisibleMessage() = messages.lastOrNull { it.type == MessageTypeDTO.USER || it.type == MessageTypeDTO.ASSISTANT }

private fun StandInState.chatDto(chat: ChatRecord) = ChatRequest(
    id = chat.id, conversationId = chat.id, lastActivityAt = chat.lastActivityAt.toString(),
    lastMessageAt = chat.lastVisibleMessage(),
    lastMessageDisplayKey = if (chat.messages.isEmpty()) "chat.preview.untitled_chat" else null,
    creatorId = chat.ownerId,
)

fun StandInState.sidebarItem(chat: ChatRecord): ChatSidebarItemDTO {
    val story = chat.storyId?.let { stories()[it] }
    val last = chat.lastVisibleMessage()
    val volume = story?.volumes?.lastOrNull()
    return ChatSidebarItemDTO(
        chatId = chat.id, conversationId = chat.id,
        titleKey = when {
            story != null -> "chat.sidebar.story_title"
            chat.title != null -> "chat.sidebar.preview_title"
            else -> "chat.preview.untitled_chat"
        },
        titleParams = (story?.title ?: chat.title)?.let { mapOf("value" to it) }.orEmpty(),
        previewDisplayKey = last?.let { "chat.sidebar.preview_title" },
        previewDisplayParams = last?.let { mapOf("value" to it.content.take(120)) }.orEmpty(),
        subtitleKey = if (chat.mode == ChatContextMode.STORY) "chat.sidebar.mode.story" else "chat.sidebar.mode.chat",
        mode = chat.mode.messageMode(), storyId = story?.id, storyTitle = story?.title,
        lastVolume = volume?.number, lastChapter = volume?.chapters?.lastOrNull()?.number,
        lastActivityAt = chat.lastActivityAt.toString(), archived = chat.archived,
        activeRun = activeRunOf(chat.id),
    )
}

/** Context use as the gauge shows it: characters of the messages still in context, about four per token. */
fun StandInState.contextTelemetry(chat: ChatRecord, mode: ChatContextMode): AiContextTelemetryDTO {
    val context = chat.contexts.getValue(mode)
    val usedChars = chat.messages.filter { it.mode == mode.messageMode() && it.seq > context.contextStartSeq }.sumOf { it.content.length } +
        (context.summary?.length ?: 0)
    val usedTokens = usedChars / 4
    val usedPercent = (usedTokens * 100.0 / CONTEXT_MAX_TOKENS).coerceAtMost(100.0)
    val remaining = (100 - usedPercent).toInt().coerceIn(0, 100)
    return AiContextTelemetryDTO(
        remainingPercent = remaining, usedPercent = usedPercent, remainingTokens = (CONTEXT_MAX_TOKENS - usedTokens).coerceAtLeast(0),
        maxTokens = CONTEXT_MAX_TOKENS, riskZone = riskZone(remaining), budgetAuthority = "ESTIMATED", budgetStage = "POST_RUN",
        compactionCount = context.compactionCount, tokenUsageKnown = false,
        compactionStatus = if (context.compactionCount > 0) "APPLIED" else "IDLE",
        compactionApplied = context.compactionCount > 0,
    )
}

fun riskZone(remainingPercent: Int) = when {
    remainingPercent <= 10 -> "CRITICAL"
    remainingPercent <= 30 -> "WARNING"
    else -> "SAFE"
}

private fun StandInState.contextStatus(chat: ChatRecord, mode: ChatContextMode) = AiContextStatusResponse(
    chatId = chat.id, mode = mode, agentId = "stand-in-${mode.name.lowercase()}",
    state = chat.contexts.getValue(mode).state, telemetry = contextTelemetry(chat, mode),
    updatedAt = chat.contexts.getValue(mode).updatedAt.toString(),
    runUpdatedAt = latestRunUpdate(chat.id)?.toString(),
)

private fun RoutingCall.modeParam(): ChatContextMode =
    request.queryParameters["mode"]?.let { raw -> ChatContextMode.entries.firstOrNull { it.name.equals(raw, ignoreCase = true) } }
        ?: ChatContextMode.CHAT

fun Route.chatRoutes(state: StandInState) {
    state.accountDeletedListeners += { userId -> state.chats().chats.values.removeAll { it.ownerId == userId } }
    state.memorySources += { userId ->
        val titles = state.chats().chats.values.filter { it.ownerId == userId }.mapNotNull { chat -> chat.storyId?.let { state.stories()[it]?.title } }
        if (titles.isEmpty()) emptyList() else listOf(
            UserGeneralMemorySectionResponse("stories", "Stories", listOf(UserGeneralMemoryItemResponse("titles", "Stories you are writing", titles))),
        )
    }

    post("/chat") {
        val caller = state.caller(call)
        call.respond(state.tx { state.chatDto(state.newChat(caller.account.id, ChatContextMode.CHAT)) })
    }

    get("/chat") {
        val caller = state.caller(call)
        call.respond(state.tx { state.chats().chats.values.filter { it.ownerId == caller.account.id && !it.archived }.sortedByDescending { it.lastActivityAt }.map { state.chatDto(it) } })
    }

    get("/chat/sidebar") {
        val caller = state.caller(call)
        val params = call.request.queryParameters
        val limit = params["limit"]?.toIntOrNull()?.coerceIn(1, 100) ?: 30
        val offset = params["cursor"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val query = params["q"]?.trim()?.takeIf { it.isNotEmpty() }
        val archived = params["archived"]?.toBooleanStrictOrNull() ?: false
        val page = state.tx {
            val matching = state.chats().chats.values
                .filter { it.ownerId == caller.account.id && it.archived == archived }
                .filter { chat ->
                    query == null || chat.title?.contains(query, ignoreCase = true) == true ||
                        chat.storyId?.let { state.stories()[it]?.title }?.contains(query, ignoreCase = true) == true ||
                        chat.messages.any { it.content.contains(query, ignoreCase = true) }
                }
                .sortedByDescending { it.lastActivityAt }
            val items = matching.drop(offset).take(limit).map { state.sidebarItem(it) }
            ChatSidebarPageDTO(items, (offset + limit).takeIf { it < matching.size }?.toString(), state.chats().dataEpoch)
        }
        call.respond(page)
    }

    get("/chat/active-runs") {
        val caller = state.caller(call)
        call.respond(state.tx { state.activeRunsOf(caller.account.id) })
    }

    get("/chat/{chatId}") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        call.respond(state.tx { state.chatDto(chat) })
    }

    for ((path, value) in listOf("archive" to true, "unarchive" to false)) {
        post("/chat/{chatId}/$path") {
            val caller = state.caller(call)
            val chat = state.ownChat(call, caller)
            state.tx {
                chat.archived = value
                state.recordSync(caller.account.id, if (value) "chat.archived" else "chat.unarchived", chat.id)
            }
            call.respond(HttpStatusCode.NoContent)
        }
    }

    delete("/chat/{chatId}") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        state.tx {
            state.chats().chats.remove(chat.id)
            chat.storyId?.let { state.deleteStory(it) }
            state.recordSync(caller.account.id, "chat.deleted", chat.id)
        }
        call.respond(HttpStatusCode.NoContent)
    }

    get("/chat/{chatId}/messages") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        val mode = call.modeParam()
        val beforeSeq = call.request.queryParameters["beforeSeq"]?.toIntOrNull()
        val pageSize = call.request.queryParameters["pageSize"]?.toIntOrNull()?.coerceIn(1, 200) ?: 50
        val page = state.tx {
            val inMode = chat.messages.filter { it.mode == mode.messageMode() && (beforeSeq == null || it.seq < beforeSeq) }
            ChatTranscriptPageResponse(inMode.takeLast(pageSize), chat.transcriptVersion, chat.transcriptUpdatedAt.toString(), "stand-in", mode.messageMode())
        }
        call.respond(page)
    }

    post("/chat/{chatId}/attachments/prepare") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        val params = call.request.queryParameters
        val bytes = call.receive<ByteArray>()
        if (bytes.isEmpty()) badRequest("EMPTY_ATTACHMENT", "The file is empty.")
        if (bytes.size > MAX_ATTACHMENT_BYTES) fail(HttpStatusCode.PayloadTooLarge, "PAYLOAD_TOO_LARGE", "Attachments are limited to 25 MB.")
        val mime = call.request.contentType().withoutParameters().toString()
        val kind = ChatAttachmentKindDTO.entries.firstOrNull { it.name == params["kind"] } ?: ChatAttachmentKindDTO.OTHER
        if (kind == ChatAttachmentKindDTO.IMAGE && mime !in setOf("image/jpeg", "image/png")) {
            fail(HttpStatusCode.UnsupportedMediaType, "UNSUPPORTED_MEDIA_TYPE", "Images must be JPEG or PNG.")
        }
        val id = params["attachmentId"]?.takeIf { it.isNotBlank() } ?: state.newId("att_")
        val dto = ChatAttachmentDTO(
            id = id, kind = kind, source = ChatAttachmentSourceDTO.entries.firstOrNull { it.name == params["source"] } ?: ChatAttachmentSourceDTO.FILE_PICKER,
            fileName = params["fileName"], mimeType = mime, sizeBytes = bytes.size.toLong(),
            storageRef = "${state.baseUrl}/media/attachments/${chat.id}/$id",
            checksum = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) },
            width = params["width"]?.toIntOrNull(), height = params["height"]?.toIntOrNull(),
        )
        state.tx { chat.attachments[id] = dto to bytes }
        call.respond(dto)
    }

    get("/media/attachments/{chatId}/{attachmentId}") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        val (dto, bytes) = state.tx { chat.attachments[call.parameters["attachmentId"]] } ?: notFound("ATTACHMENT_NOT_FOUND")
        call.respondBytesOf(bytes, dto.mimeType)
    }

    delete("/chat/{chatId}/attachments/{attachmentId}") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        state.tx { chat.attachments.remove(call.parameters["attachmentId"]) ?: notFound("ATTACHMENT_NOT_FOUND") }
        call.respond(HttpStatusCode.NoContent)
    }

    get("/chat/{chatId}/context-status") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        call.respond(state.tx { state.contextStatus(chat, call.modeParam()) })
    }

    post("/chat/{chatId}/context/clear") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        val mode = call.modeParam()
        val response = state.tx {
            chat.contexts.getValue(mode).apply {
                contextStartSeq = chat.nextSeq - 1; summary = null; this.state = AiContextStateDTO.CLEARED; updatedAt = state.now()
            }
            state.contextStatus(chat, mode)
        }
        call.respond(response)
    }

    post("/chat/{chatId}/context/compact") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        val mode = call.modeParam()
        val response = state.tx {
            val context = chat.contexts.getValue(mode)
            val inContext = chat.messages.filter { it.mode == mode.messageMode() && it.seq > context.contextStartSeq && it.type == MessageTypeDTO.USER }
            if (inContext.isEmpty()) fail(HttpStatusCode.Conflict, "NOTHING_TO_COMPACT", "There is nothing to compact yet.")
            // The compacted memory keeps the first line of each user turn; the turns themselves leave the context.
            val summary = (listOfNotNull(context.summary) + inContext.map { "- " + it.content.lineSequence().first().take(120) }).joinToString("\n")
            context.summary = summary
            context.contextStartSeq = chat.nextSeq - 1
            context.compactionCount++
            context.state = AiContextStateDTO.COMPACTED
            context.updatedAt = state.now()
            state.contextStatus(chat, mode)
        }
        call.respond(response)
    }

    get("/sync/snapshot") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val cursor = state.chats().syncEvents.lastOrNull { it.userId == caller.account.id }?.number?.toString()
            AccountSyncSnapshotDTO(state.chats().dataEpoch, cursor, state.activeRunsOf(caller.account.id))
        })
    }

    get("/sync/changes") {
        val caller = state.caller(call)
        val after = call.request.queryParameters["after"]?.toLongOrNull() ?: 0L
        val limit = call.request.queryParameters["limit"]?.toIntOrNull()?.coerceIn(1, 500) ?: 100
        call.respond(state.tx {
            val store = state.chats()
            val oldest = store.syncEvents.firstOrNull()?.number ?: 1L
            val events = store.syncEvents.filter { it.userId == caller.account.id && it.number > after }.take(limit)
            AccountSyncChangesResponseDTO(
                events = events.map { it.dto },
                nextCursor = events.lastOrNull()?.number?.toString() ?: after.takeIf { it > 0 }?.toString(),
                dataEpoch = store.dataEpoch,
                requiresSnapshot = after in 1 until oldest - 1,
            )
        })
    }

    get("/sync/stream") {
        val caller = state.caller(call)
        var last = call.request.headers["Last-Event-ID"]?.toLongOrNull() ?: call.request.queryParameters["after"]?.toLongOrNull()
            ?: state.tx { state.chats().syncEvents.lastOrNull()?.number ?: 0L }
        call.respondEventStream {
            var quiet = 0
            while (state.callerOrNull(call) != null) {
                val pending = state.tx { state.chats().syncEvents.filter { it.userId == caller.account.id && it.number > last } }
                for (event in pending) {
                    writeEvent("account-sync", event.number.toString(), standInJson.encodeToString(AccountSyncEventDTO.serializer(), event.dto))
                    last = event.number
                }
                if (pending.isEmpty() && ++quiet >= 60) {
                    writeComment("keep-alive")
                    quiet = 0
                }
                delay(250)
            }
        }
    }
}

suspend fun RoutingCall.respondBytesOf(bytes: ByteArray, contentType: String) =
    respondBytes(bytes, ContentType.parse(contentType))

/** Answers with a text/event-stream; [body] writes frames with [writeEvent] until it returns. */
suspend fun RoutingCall.respondEventStream(body: suspend ByteWriteChannel.() -> Unit) {
    response.header(HttpHeaders.CacheControl, "no-cache")
    respondBytesWriter(contentType = ContentType.Text.EventStream) { body() }
}

suspend fun ByteWriteChannel.writeEvent(event: String, id: String?, data: String) {
    val frame = buildString {
        append("event: ").append(event).append('\n')
        if (id != null) append("id: ").append(id).append('\n')
        data.lines().forEach { append("data: ").append(it).append('\n') }
        append('\n')
    }
    writeStringUtf8(frame)
    flush()
}

suspend fun ByteWriteChannel.writeComment(text: String) {
    writeStringUtf8(": $text\n\n")
    flush()
}

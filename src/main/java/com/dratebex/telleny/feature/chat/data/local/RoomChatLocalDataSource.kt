/*
 * Keeps a Room cache of chats, their per-mode message transcripts and message attachments,
 * implementing ChatLocalDataSource. Writes that touch several tables run in one write transaction,
 * so a failure partway leaves no half-updated transcript. Domain models become entities through
 * the mapper extensions, with the shared Json instance used for message and sidebar conversions.
 * Reads either return snapshots, pages walked by message seq, or a combined Flow that re-emits as
 * messages or attachments change.
 */
package com.dratebex.telleny.feature.chat.data.local

import androidx.room3.withWriteTransaction
import com.dratebex.telleny.feature.chat.data.mappers.toChatStub
import com.dratebex.telleny.feature.chat.data.mappers.toDomain
import com.dratebex.telleny.feature.chat.data.mappers.toEntity
import com.dratebex.telleny.feature.chat.data.mappers.toSidebarItem
import com.dratebex.telleny.feature.chat.database.TellenyChatDatabase
import com.dratebex.telleny.feature.chat.domain.models.Chat
import com.dratebex.telleny.feature.chat.domain.models.ChatMessage
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.feature.chat.domain.models.ChatSidebarItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.json.Json

/**
 * The default Json ignores unknown keys, so stored JSON carrying extra fields still maps instead
 * of failing.
 */
class RoomChatLocalDataSource(
    private val database: TellenyChatDatabase,
    private val json: Json = Json { ignoreUnknownKeys = true },
) : ChatLocalDataSource {
    override suspend fun clearAccountCache() {
        // Attachments go first, then messages, then chats, all in one transaction, so either
        // everything is cleared or nothing is.
        database.withWriteTransaction {
            database.chatAttachmentDao.deleteAll()
            database.chatMessageDao.deleteAllMessages()
            database.chatDao.deleteAllChats()
        }
    }

    override suspend fun replaceTranscript(
        chatId: String,
        mode: ChatMode,
        messages: List<ChatMessage>,
    ) {
        // Entities are built before the transaction opens, keeping mapping work out of it. Each
        // attachment is keyed by its own message's chatId, id and createdAt, not by the chatId
        // argument.
        val messageEntities = messages.map { it.toEntity(json) }
        val attachmentEntities = messages.flatMap { message ->
            message.attachments.map { attachment ->
                attachment.toEntity(message.chatId, message.id, message.createdAt)
            }
        }

        database.withWriteTransaction {
            // A stub chat row is added only when the chat is missing and there are messages to
            // build it from. An empty list simply clears this mode's transcript.
            if (messages.isNotEmpty() && database.chatDao.getChatById(chatId) == null) {
                database.chatDao.upsertChat(messages.toChatStub(chatId, mode))
            }
            // Only rows of this mode are removed, so other modes of the same chat survive the
            // replace.
            database.chatAttachmentDao.deleteByChatIdAndMessageMode(chatId, mode.name)
            database.chatMessageDao.deleteMessagesByChatIdAndMode(chatId, mode.name)
            database.chatMessageDao.upsertMessages(messageEntities)
            database.chatAttachmentDao.upsertAttachments(attachmentEntities)
        }
    }

    override suspend fun appendTranscript(
        chatId: String,
        mode: ChatMode,
        messages: List<ChatMessage>,
    ) {
        // Returning early avoids creating a stub chat with no messages behind it.
        if (messages.isEmpty()) return

        val messageEntities = messages.map { it.toEntity(json) }
        val attachmentEntities = messages.flatMap { message ->
            message.attachments.map { attachment ->
                attachment.toEntity(message.chatId, message.id, message.createdAt)
            }
        }

        database.withWriteTransaction {
            if (database.chatDao.getChatById(chatId) == null) {
                database.chatDao.upsertChat(messages.toChatStub(chatId, mode))
            }
            // Nothing is deleted here. Rows whose keys already exist are overwritten and the rest
            // are added.
            database.chatMessageDao.upsertMessages(messageEntities)
            database.chatAttachmentDao.upsertAttachments(attachmentEntities)
        }
    }

    override suspend fun getTranscript(chatId: String, mode: ChatMode): List<ChatMessage> {
        val messages = database.chatMessageDao.getMessagesByChatIdAndMode(chatId, mode.name)
        // Skips the attachment query when there is nothing to attach it to.
        if (messages.isEmpty()) return emptyList()

        val attachmentsByMessageId = database.chatAttachmentDao
            .getAttachmentsByChatId(chatId)
            .groupBy { it.messageId }

        return messages.toDomain(attachmentsByMessageId, json)
    }

    override suspend fun getContiguousOlderPage(
        chatId: String,
        mode: ChatMode,
        beforeSeq: Int,
        limit: Int,
    ): List<ChatMessage> {
        // A beforeSeq of 1 or less, or a limit of 0 or less, returns an empty page without
        // querying.
        if (beforeSeq <= 1 || limit <= 0) {
            return emptyList()
        }

        val olderMessages = database.chatMessageDao.getMessagesBeforeSeq(
            chatId,
            mode.name,
            beforeSeq,
            limit,
        )
        if (olderMessages.isEmpty()) {
            return emptyList()
        }

        // Take messages only while their seq continues without a gap below beforeSeq.
        val contiguousDescending = buildList {
            // The loop expects rows in descending seq. For example, with beforeSeq 10 and rows 9,
            // 8, 6, it keeps 9 and 8 and stops at the gap before 6. A null seq also ends the page.
            var expectedSeq = beforeSeq - 1
            for (message in olderMessages) {
                val seq = message.seq ?: break
                if (seq.toInt() != expectedSeq) break
                add(message)
                expectedSeq -= 1
            }
        }
        if (contiguousDescending.isEmpty()) {
            return emptyList()
        }

        val attachmentsByMessageId = database.chatAttachmentDao
            .getAttachmentsByChatId(chatId)
            .groupBy { it.messageId }

        // The page is reversed to ascending seq before mapping.
        return contiguousDescending
            .asReversed()
            .toDomain(attachmentsByMessageId, json)
    }

    override suspend fun clearTranscript(chatId: String, mode: ChatMode) {
        database.withWriteTransaction {
            database.chatAttachmentDao.deleteByChatIdAndMessageMode(chatId, mode.name)
            database.chatMessageDao.deleteMessagesByChatIdAndMode(chatId, mode.name)
        }
    }

    override fun observeTranscript(
        chatId: String,
        mode: ChatMode,
    ): Flow<List<ChatMessage>> {
        // combine re-emits whenever either the messages or the chat's attachments change,
        // regrouping attachments on every emission.
        return combine(
            database.chatMessageDao.observeMessagesByChatIdAndMode(chatId, mode.name),
            database.chatAttachmentDao.observeAttachmentsByChatId(chatId),
        ) { messages, attachments ->
            messages.toDomain(
                attachments.groupBy { it.messageId },
                json,
            )
        }
    }

    override suspend fun cacheSidebarPage(items: List<ChatSidebarItem>) {
        // Sidebar items are only upserted. Chats missing from the page stay cached.
        database.chatDao.upsertChats(items.map { it.toEntity(json) })
    }

    override suspend fun getSidebarPage(query: String?, archived: Boolean, limit: Int): List<ChatSidebarItem> {
        return database.chatDao.getSidebarChats(
            query,
            archived,
            limit,
        ).map { it.toSidebarItem(json) }
    }

    override suspend fun upsertChat(chat: Chat) {
        database.chatDao.upsertChat(chat.toEntity())
        // The chat row is written first. A last message, if present, is cached with its
        // attachments so the chat shows a preview.
        val lastMessage = chat.lastMessage ?: return
        database.chatMessageDao.upsertMessage(lastMessage.toEntity(json))
        database.chatAttachmentDao.upsertAttachments(
            lastMessage.attachments.map { attachment ->
                attachment.toEntity(lastMessage.chatId, lastMessage.id, lastMessage.createdAt)
            },
        )
    }

    override suspend fun updateChatArchived(chatId: String, archived: Boolean) {
        database.chatDao.updateArchived(chatId, archived)
    }

    override suspend fun deleteChat(chatId: String) {
        database.chatDao.deleteChatById(chatId)
    }
}

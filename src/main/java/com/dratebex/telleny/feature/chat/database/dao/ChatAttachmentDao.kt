/*
 * Room access to the chat_attachments table. It offers upserts, a Flow that re-emits a chat's
 * attachments on table changes, one-shot lookups by chat, message or attachment ids, and deletes
 * at chat, message or whole-table scope.
 */
package com.dratebex.telleny.feature.chat.database.dao

import androidx.room3.Dao
import androidx.room3.Query
import androidx.room3.Upsert
import com.dratebex.telleny.feature.chat.database.entities.ChatAttachmentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatAttachmentDao {

    /**
     * Inserts rows whose primary key is new and updates existing ones, so saving an attachment
     * again never fails on a key conflict.
     */
    @Upsert
    suspend fun upsertAttachments(attachments: List<ChatAttachmentEntity>)

    @Upsert
    suspend fun upsertAttachment(attachment: ChatAttachmentEntity)

    @Query(
        """
        SELECT *
        FROM chat_attachments
        WHERE chatId = :chatId
        """
    )
    /**
     * Room re-runs this query after any write to chat_attachments, including writes to other
     * chats' rows.
     */
    fun observeAttachmentsByChatId(
        chatId: String
    ): Flow<List<ChatAttachmentEntity>>

    @Query(
        """
        SELECT *
        FROM chat_attachments
        WHERE chatId = :chatId
        """
    )
    suspend fun getAttachmentsByChatId(
        chatId: String
    ): List<ChatAttachmentEntity>

    @Query(
        """
        SELECT *
        FROM chat_attachments
        WHERE chatId = :chatId
            AND messageId = :messageId
        """
    )
    suspend fun findByMessageId(
        chatId: String,
        messageId: String
    ): List<ChatAttachmentEntity>

    @Query(
        """
        SELECT *
        FROM chat_attachments
        WHERE attachmentId IN (:attachmentIds)
        """
    )
    /**
     * An empty id list makes the IN clause match nothing, so the result is an empty list.
     */
    suspend fun findByAttachmentIds(
        attachmentIds: List<String>
    ): List<ChatAttachmentEntity>

    @Query(
        """
        DELETE FROM chat_attachments
        WHERE chatId = :chatId
        """
    )
    suspend fun deleteByChatId(
        chatId: String
    )

    /**
     * Removes the attachments of a chat's messages in one mode. The subquery reads chat_messages,
     * so this must run before those messages are deleted, or it will find nothing to remove.
     */
    @Query(
        """
        DELETE FROM chat_attachments
        WHERE messageId IN (
            SELECT messageId
            FROM chat_messages
            WHERE chatId = :chatId AND mode = :mode
        )
        """
    )
    suspend fun deleteByChatIdAndMessageMode(
        chatId: String,
        mode: String
    )

    @Query(
        """
        DELETE FROM chat_attachments
        WHERE messageId IN (:messageIds)
        """
    )
    suspend fun deleteByMessageIds(
        messageIds: List<String>
    )

    @Query("DELETE FROM chat_attachments")
    suspend fun deleteAll()
}

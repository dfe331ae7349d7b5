/*
 * Room access to chat_messages. It offers upserts, ordered reads of a chat's messages with an
 * optional mode filter, backward paging by seq, and deletes. Reads sort by seq with unsequenced
 * messages last, and createdAt breaks ties.
 */
package com.dratebex.telleny.feature.chat.database.dao

import androidx.room3.Dao
import androidx.room3.Query
import androidx.room3.Upsert
import com.dratebex.telleny.feature.chat.database.entities.ChatMessageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatMessageDao {

    @Upsert
    suspend fun upsertMessages(messages: List<ChatMessageEntity>)

    @Upsert
    suspend fun upsertMessage(message: ChatMessageEntity)

    /**
     * The CASE key moves rows with a null seq after all sequenced ones; plain ascending order in
     * SQLite would put nulls first. For example, seqs 2, null, 1 come out as 1, 2, then the null
     * row.
     */
    @Query(
        """
        SELECT *
        FROM chat_messages
        WHERE chatId = :chatId
        ORDER BY
            CASE WHEN seq IS NULL THEN 1 ELSE 0 END,
            seq ASC,
            createdAt ASC
        """
    )
    fun observeMessagesByChatId(
        chatId: String
    ): Flow<List<ChatMessageEntity>>

    @Query(
        """
        SELECT *
        FROM chat_messages
        WHERE chatId = :chatId AND mode = :mode
        ORDER BY
            CASE WHEN seq IS NULL THEN 1 ELSE 0 END,
            seq ASC,
            createdAt ASC
        """
    )
    fun observeMessagesByChatIdAndMode(
        chatId: String,
        mode: String
    ): Flow<List<ChatMessageEntity>>

    @Query(
        """
        SELECT *
        FROM chat_messages
        WHERE chatId = :chatId AND mode = :mode
        ORDER BY
            CASE WHEN seq IS NULL THEN 1 ELSE 0 END,
            seq ASC,
            createdAt ASC
        """
    )
    suspend fun getMessagesByChatIdAndMode(
        chatId: String,
        mode: String
    ): List<ChatMessageEntity>

    @Query(
        """
        SELECT *
        FROM chat_messages
        WHERE chatId = :chatId AND mode = :mode AND seq < :beforeSeq
        ORDER BY seq DESC, createdAt DESC
        LIMIT :limit
        """
    )
    /**
     * Returns up to limit messages just below beforeSeq, newest first, so reverse the list for
     * chronological order. Rows with a null seq never satisfy seq < beforeSeq and are skipped. For
     * example, seqs 1 to 10 with beforeSeq 8 and limit 3 give 7, 6, 5.
     */
    suspend fun getMessagesBeforeSeq(
        chatId: String,
        mode: String,
        beforeSeq: Int,
        limit: Int
    ): List<ChatMessageEntity>

    @Query("DELETE FROM chat_messages WHERE chatId = :chatId")
    suspend fun deleteMessagesByChatId(chatId: String)

    @Query("DELETE FROM chat_messages WHERE chatId = :chatId AND mode = :mode")
    suspend fun deleteMessagesByChatIdAndMode(
        chatId: String,
        mode: String
    )

    @Query("DELETE FROM chat_messages WHERE messageId IN (:messageIds)")
    suspend fun deleteMessagesByIds(messageIds: List<String>)

    @Query("DELETE FROM chat_messages")
    suspend fun deleteAllMessages()
}

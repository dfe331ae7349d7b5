/*
 * Room access to the chats table. It offers upserts, a Flow of all chats with the most recent
 * activity first, lookup by id, a filtered sidebar query, archive toggling and deletes.
 */
package com.dratebex.telleny.feature.chat.database.dao

import androidx.room3.Dao
import androidx.room3.Query
import androidx.room3.Upsert
import com.dratebex.telleny.feature.chat.database.entities.ChatEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {

    @Upsert
    suspend fun upsertChats(chats: List<ChatEntity>)

    @Upsert
    suspend fun upsertChat(chat: ChatEntity)

    @Query("SELECT * FROM chats ORDER BY lastActivityAt DESC")
    fun observeChats(): Flow<List<ChatEntity>>

    @Query("SELECT * FROM chats WHERE chatId = :chatId LIMIT 1")
    suspend fun getChatById(chatId: String): ChatEntity?

    @Query(
        """
        SELECT *
        FROM chats
        WHERE archived = :archived
            AND (
                :query IS NULL
                OR titleKey LIKE '%' || :query || '%'
                OR title LIKE '%' || :query || '%'
                OR storyTitle LIKE '%' || :query || '%'
                OR previewDisplayKey LIKE '%' || :query || '%'
            )
        ORDER BY lastActivityAt DESC
        LIMIT :limit
        """
    )
    /**
     * A null query skips text filtering. Otherwise a chat matches when any of the four text
     * columns contains the query as a substring: for example, "cat" matches the title
     * "Concatenate". SQLite LIKE ignores ASCII case, and % or _ in the query act as wildcards.
     */
    suspend fun getSidebarChats(
        query: String?,
        archived: Boolean,
        limit: Int
    ): List<ChatEntity>

    @Query(
        """
        UPDATE chats
        SET archived = :archived
        WHERE chatId = :chatId
        """
    )
    suspend fun updateArchived(
        chatId: String,
        archived: Boolean
    )

    @Query("DELETE FROM chats WHERE chatId = :chatId")
    suspend fun deleteChatById(chatId: String)

    @Query("DELETE FROM chats")
    suspend fun deleteAllChats()
}

/*
 * Declares the contract for a local cache of chats, sidebar entries and message transcripts. Chats
 * are addressed by chat id alone, while transcripts are keyed by a chat id together with a
 * ChatMode, so each mode of one chat has its own message list.
 */
package com.dratebex.telleny.feature.chat.data.local

import com.dratebex.telleny.feature.chat.domain.models.Chat
import com.dratebex.telleny.feature.chat.domain.models.ChatMessage
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.feature.chat.domain.models.ChatSidebarItem
import kotlinx.coroutines.flow.Flow

interface ChatLocalDataSource {
    suspend fun upsertChat(chat: Chat)
    suspend fun updateChatArchived(chatId: String, archived: Boolean)
    suspend fun deleteChat(chatId: String)
    suspend fun cacheSidebarPage(items: List<ChatSidebarItem>)
    suspend fun getSidebarPage(query: String?, archived: Boolean, limit: Int): List<ChatSidebarItem>
    /**
     * This is the only member that does not suspend: it returns a Flow for callers to collect,
     * rather than a one-shot list like getTranscript.
     */
    fun observeTranscript(chatId: String, mode: ChatMode): Flow<List<ChatMessage>>
    suspend fun getTranscript(chatId: String, mode: ChatMode): List<ChatMessage>
    suspend fun replaceTranscript(chatId: String, mode: ChatMode, messages: List<ChatMessage>)
    suspend fun appendTranscript(chatId: String, mode: ChatMode, messages: List<ChatMessage>)
    suspend fun getContiguousOlderPage(chatId: String, mode: ChatMode, beforeSeq: Int, limit: Int): List<ChatMessage>
    suspend fun clearTranscript(chatId: String, mode: ChatMode)

    /** Clears locally cached chat data for the current account; does nothing by default. */
    suspend fun clearAccountCache() {}
}

/*
 * Implements ChatLocalDataSource with no storage at all. Every write returns Unit at once and
 * every read returns an empty list, so a caller sees an empty cache after any sequence of writes.
 */
package com.dratebex.telleny.feature.chat.data.local

import com.dratebex.telleny.feature.chat.domain.models.Chat
import com.dratebex.telleny.feature.chat.domain.models.ChatMessage
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.feature.chat.domain.models.ChatSidebarItem
import kotlinx.coroutines.flow.flowOf

/** Local data source that stores nothing and always returns empty results. */
object NoopChatLocalDataSource : ChatLocalDataSource {
    override suspend fun upsertChat(chat: Chat) = Unit
    override suspend fun updateChatArchived(chatId: String, archived: Boolean) = Unit
    override suspend fun deleteChat(chatId: String) = Unit
    override suspend fun cacheSidebarPage(items: List<ChatSidebarItem>) = Unit
    override suspend fun getSidebarPage(query: String?, archived: Boolean, limit: Int) = emptyList<ChatSidebarItem>()
    /**
     * flowOf emits one empty list and then completes, so a collector gets a single empty
     * transcript and no later updates.
     */
    override fun observeTranscript(chatId: String, mode: ChatMode) = flowOf(emptyList<ChatMessage>())
    override suspend fun getTranscript(chatId: String, mode: ChatMode) = emptyList<ChatMessage>()
    override suspend fun replaceTranscript(chatId: String, mode: ChatMode, messages: List<ChatMessage>) = Unit
    override suspend fun appendTranscript(chatId: String, mode: ChatMode, messages: List<ChatMessage>) = Unit
    override suspend fun getContiguousOlderPage(chatId: String, mode: ChatMode, beforeSeq: Int, limit: Int) = emptyList<ChatMessage>()
    override suspend fun clearTranscript(chatId: String, mode: ChatMode) = Unit
    /**
     * Overrides the interface default explicitly, although that default also does nothing.
     */
    override suspend fun clearAccountCache() = Unit
}

/*
 * Attaches story messages as concepts to one chapter of a volume and returns the resulting concept
 * messages. Caller ids are cleaned first. If none remain, a short story-mode message fetch
 * supplies up to three user message ids instead. Both remote results pass through the view model's
 * unwrap.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.MessageTypeDTO
import com.dratebex.telleny.contracts.writing.AttachConceptsRequest
import com.dratebex.telleny.contracts.writing.ConceptMessageDTO
import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO

internal class AttachChapterConceptsLoad(
    private val messageIds: List<String>,
    private val viewModel: ChatViewModel,
    private val chatId: String,
    private val volume: StoryVolumeDTO,
    private val chapter: StoryChapterDTO
) {
    suspend operator fun invoke(): List<ConceptMessageDTO> {
        // Trimming comes before the blank check and distinct, so [" a", "a", " "] becomes ["a"].
        val normalizedIds = messageIds
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()
        // Without explicit ids, fall back to the latest user messages of the story chat.
        val effectiveMessageIds = if (normalizedIds.isNotEmpty()) {
            normalizedIds
        } else {
            // Only one page of 25 messages is read, so at most three ids come from it; non-user
            // entries and blank ids are skipped.
            viewModel.unwrap(
                viewModel.chatBackendGateway.getMessages(
                    chatId = chatId,
                    mode = ChatContextMode.STORY,
                    beforeSeq = null,
                    pageSize = 25
                )
            ).messages
                .asSequence()
                .filter { it.type == MessageTypeDTO.USER && it.id.isNotBlank() }
                .take(3)
                .map { it.id }
                .toList()
        }
        // When no ids remain, no attach request is sent and the caller gets an empty list.
        if (effectiveMessageIds.isEmpty()) return emptyList()
        return viewModel.unwrap(
            viewModel.storyCanvasBackendGateway.attachChapterConcepts(
                chatId = chatId,
                volumeNumber = volume.volumeNumber,
                chapterNumber = chapter.chapterNumber,
                request = AttachConceptsRequest(messageIds = effectiveMessageIds)
            )
        )
    }
}

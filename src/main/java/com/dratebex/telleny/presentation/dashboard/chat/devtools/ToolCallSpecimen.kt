/*
 * Describes one gallery case: an id, a section, a title, a note, the chat modes it appears in and
 * its messages. rows() passes the messages through the chat list's buildRenderRows on every call,
 * so a preview is grouped by the same builder as the chat list.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.components.RenderMessageRow
import com.dratebex.telleny.presentation.dashboard.chat.components.buildRenderRows
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel

/**
 * One worst case: a titled list of messages, shown in the given chat modes.
 */
data class ToolCallSpecimen(
    val id: String,
    val group: SpecimenGroup,
    val title: String,
    val note: String,
    val modes: Set<ChatMode>,
    val messages: List<MessageUiModel>,
) {
    /** Built by the chat list's own row builder. */
    fun rows(): List<RenderMessageRow> = buildRenderRows(messages)

    /**
     * These are shared mode sets. single() defaults to BOTH_MODES, so a one-message specimen shows
     * in CHAT and STORY unless a mode set is passed.
     */
    companion object {
        val BOTH_MODES: Set<ChatMode> = setOf(ChatMode.CHAT, ChatMode.STORY)
        val CHAT_ONLY: Set<ChatMode> = setOf(ChatMode.CHAT)
        val STORY_ONLY: Set<ChatMode> = setOf(ChatMode.STORY)

        /** A specimen made of a single message. */
        fun single(
            id: String,
            group: SpecimenGroup,
            title: String,
            note: String,
            message: MessageUiModel,
            modes: Set<ChatMode> = BOTH_MODES,
        ) = ToolCallSpecimen(
            id = id,
            group = group,
            title = title,
            note = note,
            modes = modes,
            messages = listOf(message),
        )
    }
}

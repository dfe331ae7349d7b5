/*
 * Carries context references and an optional starter prompt from the World tab into Chat, with an
 * optional target chat.
 */
package com.dratebex.telleny.feature.chat.domain.models

/**
 * Data that can be handed off from the World tab to the Chat tab:
 * the selected context references plus an optional starter prompt.
 */
data class WorldChatHandoff(
    val refs: List<WorldContextRef> = emptyList(),
    val prompt: String? = null,
    /** Optional ID of a specific chat to continue. */
    val targetChatId: String? = null
) {
    /**
     * A whitespace-only prompt counts as absent, and targetChatId is not checked, so a handoff
     * that only names a target is still empty.
     */
    val isEmpty: Boolean get() = refs.isEmpty() && prompt.isNullOrBlank()

    companion object {
        /** A handoff that only carries a starter prompt (no preselected context). */
        fun ofPrompt(prompt: String, targetChatId: String? = null): WorldChatHandoff =
            WorldChatHandoff(prompt = prompt, targetChatId = targetChatId)
    }
}

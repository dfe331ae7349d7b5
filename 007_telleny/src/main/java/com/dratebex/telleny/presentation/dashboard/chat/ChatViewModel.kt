/*
 * Pure helpers for the chat view model: one adds a provisional title taken from the first user
 * message, two keep a set of selected range indices, and two decide how a timeline load or refresh
 * treats the rows and the active timeline key. None keeps state, so callers pass in the current
 * values and apply the result.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatUi

/**
 * Returns [existing] (or a new placeholder chat) titled from [userMessage], or null when
 * the derived title is blank or the chat already has a title or title key.
 */
internal fun withProvisionalTitleIfMissing(
    existing: ChatUi?,
    chatId: String,
    userMessage: String,
    runMode: ChatMode,
): ChatUi? {
    // A blank or whitespace-only message returns null before the existing chat is checked.
    val derivedTitle = derivedChatTitle(userMessage).ifBlank { return null }
    // A chat with another id never counts as titled; it is then used as the base and given chatId
    // in the copy below.
    val existingHasTitle = existing?.id == chatId &&
        (!existing.title.isNullOrBlank() || !existing.titleKey.isNullOrBlank())
    if (existingHasTitle) return null
    val base = existing ?: ChatUi(
        id = chatId,
        title = null,
        summaryKey = null,
        mode = runMode,
        updatedLabel = "",
    )
    // The copy arguments are positional, so they follow ChatUi's declared parameter order.
    return base.copy(chatId, derivedTitle, null, emptyMap())
}

/**
 * Adds or removes a range index from an accumulating range selection set.
 */
internal fun toggleRangeSelection(current: Set<Int>, target: Int): Set<Int> =
    if (target in current) current - target else current + target

/**
 * Drops selected indices that no longer point to a valid range row.
 */
internal fun sanitizeRangeSelection(selected: Set<Int>, rangeCount: Int): Set<Int> =
    selected.filterTo(mutableSetOf()) { it >= 0 && it < rangeCount }

/**
 * Visible rows are only cleared when the timeline load is triggered by a context switch.
 */
internal fun shouldClearVisibleRowsOnTimelineLoad(trigger: ChatViewModel.TimelineLoadTrigger): Boolean =
    trigger == ChatViewModel.TimelineLoadTrigger.CONTEXT_SWITCH

/**
 * Bootstraps the active timeline key on refresh only when the refresh targets the selected
 * chat and mode while the active timeline key points at a different chat or mode.
 */
internal fun shouldBootstrapActiveTimelineKeyForRefresh(
    activeTimelineChatId: String?,
    activeTimelineMode: ChatContextMode?,
    selectedChatId: String?,
    selectedMode: ChatMode,
    refreshChatId: String,
    refreshMode: ChatMode,
): Boolean {
    // A refresh for any chat or mode other than the selected one never bootstraps.
    if (selectedChatId != refreshChatId || selectedMode != refreshMode) return false
    val refreshBackendMode =
        when (refreshMode) {
            ChatMode.CHAT -> ChatContextMode.CHAT
            ChatMode.STORY -> ChatContextMode.STORY
        }
    // Example: active key chat "a" in CHAT, refresh for selected chat "a" in STORY, returns true.
    return activeTimelineChatId != refreshChatId || activeTimelineMode != refreshBackendMode
}

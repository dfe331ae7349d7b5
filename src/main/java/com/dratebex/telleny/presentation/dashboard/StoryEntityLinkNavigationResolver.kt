/*
 * Picks the story an entity link should open by trying several sources in a fixed priority order.
 * It then stamps that storyId onto a copy of the link.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLatestActivityUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi

/** 현재 문맥에서 엔티티 탭 대상 storyId를 고른다. null이면 링크는 비활성이어야 한다. */
fun resolveStoryIdForEntityNavigation(
    preferredStoryId: String?,
    selectedChatId: String?,
    libraryStories: List<DashboardLibraryStoryUi>,
    latestWork: DashboardLatestActivityUi?,
    storyCanvasStoryId: String?,
): String? {
    // An explicit preferred id wins. Every candidate is trimmed and blank ones are skipped, so "
    // " falls through to the next source.
    preferredStoryId?.trim()?.takeIf { it.isNotBlank() }?.let { return it }

    val chatId = selectedChatId?.trim()?.takeIf { it.isNotBlank() }

    if (chatId != null) {
        // Only the first library story whose chatId equals the trimmed selection counts. For
        // example, " c1 " matches chatId "c1", and a blank storyId on that match falls through
        // without trying later matches.
        libraryStories.firstOrNull { it.chatId == chatId }?.storyId?.trim()?.takeIf { it.isNotBlank() }
            ?.let { return it }
    }

    // Latest activity is used only when it belongs to the selected chat.
    if (chatId != null && latestWork != null && latestWork.chatId == chatId) {
        latestWork.storyId?.trim()?.takeIf { it.isNotBlank() }?.let { return it }
    }

    // The story canvas id is the last fallback, so null here means no source had a usable id.
    return storyCanvasStoryId?.trim()?.takeIf { it.isNotBlank() }
}

fun buildNavigableStoryEntityLink(
    source: StoryEntityLink,
    preferredStoryId: String?,
    selectedChatId: String?,
    libraryStories: List<DashboardLibraryStoryUi>,
    latestWork: DashboardLatestActivityUi?,
    storyCanvasStoryId: String?,
): StoryEntityLink? {
    val storyId = resolveStoryIdForEntityNavigation(
        preferredStoryId = preferredStoryId,
        selectedChatId = selectedChatId,
        libraryStories = libraryStories,
        latestWork = latestWork,
        storyCanvasStoryId = storyCanvasStoryId,
    ) ?: return null
    // Only storyId changes and every other field of the source link is kept.
    return source.copy(storyId = storyId)
}

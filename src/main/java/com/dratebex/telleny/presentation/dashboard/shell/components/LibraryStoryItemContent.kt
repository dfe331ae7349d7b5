/*
 * Renders one library story card as a lazy list item, chosen by its index. The item at that index
 * is read from items and cast to DashboardLibraryStoryUi. The stored callbacks are then bound to
 * that story as remembered lambdas. These lambdas, the selection state and the shared modifier are
 * passed to LibraryStoryCard.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi

private class LibraryStoryItemContent(
    private val items: List<*>,
    private val selectedStoryId: String?,
    private val onStorySelected: (String) -> Unit,
    private val onOpenStoryChat: (String) -> Unit,
    private val onOpenStorySettings: (String) -> Unit,
    private val onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    private val onPublishVolume: ((DashboardLibraryStoryUi) -> Unit)?,
    private val itemModifier: Modifier,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if items holds anything other than DashboardLibraryStoryUi at this
        // index.
        val story = items[index] as DashboardLibraryStoryUi
        // Only the card whose storyId equals selectedStoryId is highlighted.
        val isSelected = story.storyId == selectedStoryId
        // Each lambda is keyed on both its callback and the story, so it is rebuilt only when
        // either changes. Chat opens by chatId, and the other actions use storyId.
        val onOpenReader = remember(onStorySelected, story) { { onStorySelected(story.storyId) } }
        val onOpenChat = remember(onOpenStoryChat, story) { { onOpenStoryChat(story.chatId) } }
        val onOpenSettings = remember(onOpenStorySettings, story) { { onOpenStorySettings(story.storyId) } }
        val onDeleteClicked = remember(onDeleteStoryRequest, story) { { onDeleteStoryRequest(story) } }
        // Publishing is only offered once the story has at least one volume.
        val publish =
            onPublishVolume
                ?.takeIf { story.latestVolumeNumber != null }
                ?.let { publishVolume -> remember(publishVolume, story) { { publishVolume(story) } } }
        LibraryStoryCard(
            story = story,
            isSelected = isSelected,
            onClick = onOpenReader,
            onOpenChat = onOpenChat,
            onOpenStorySettings = onOpenSettings,
            onDeleteRequest = onDeleteClicked,
            onPublish = publish,
            modifier = itemModifier,
        )
    }
}

/**
 * Adds one story card per library story to the list, keyed by story and chat id so a story listed
 * with several chats still gets distinct keys.
 */
internal fun LazyListScope.LibraryContentItems(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (String) -> Unit,
    onOpenStorySettings: (String) -> Unit,
    onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    onPublishVolume: ((DashboardLibraryStoryUi) -> Unit)?,
    itemModifier: Modifier,
) {
    val content = LibraryStoryItemContent(
        stories,
        selectedStoryId,
        onStorySelected,
        onOpenStoryChat,
        onOpenStorySettings,
        onDeleteStoryRequest,
        onPublishVolume,
        itemModifier,
    )
    items(
        count = stories.size,
        key = { index -> "${stories[index].storyId}-${stories[index].chatId}" },
        contentType = ItemContentTypeAt(NullItemMapping, stories),
    ) { index -> content(this, index) }
}

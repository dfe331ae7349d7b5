/*
 * Renders the chat workspace on large layouts through one private composable that passes chat
 * state, a paged message snapshot, the intent callback, pane layout and transcript scroll state to
 * ChatWorkspaceWide. It keeps no state of its own, so every recomposition simply repeats the
 * hand-off with the current values.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.scroll.ChatTranscriptScrollState
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState

// Large-layout entry point: forwards its arguments to the wide workspace and supplies
// defaults for the optional ones.
@Composable
internal fun ChatWorkspaceLarge(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    onIntent: (ChatIntent) -> Unit,
    onOpenStarters: () -> Unit,
    onOpenSidebar: () -> Unit,
    storyId: String? = null,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null,
    onBubbleDraggingChanged: (Boolean) -> Unit = {},
    touch: Boolean = false,
    paneLayout: PaneLayout,
    transcriptScrollState: ChatTranscriptScrollState,
    modifier: Modifier = Modifier,
) {
    // Named arguments bind each value to its parameter whatever the order; a caller that omits the
    // optional ones passes touch as false and both storyId and the entity-link handler as null.
    ChatWorkspaceWide(
        state = state,
        touch = touch,
        messageSnapshot = messageSnapshot,
        onIntent = onIntent,
        onOpenStarters = onOpenStarters,
        onOpenSidebar = onOpenSidebar,
        paneLayout = paneLayout,
        storyId = storyId,
        onOpenStoryEntityLink = onOpenStoryEntityLink,
        transcriptScrollState = transcriptScrollState,
        modifier = modifier,
    )
}

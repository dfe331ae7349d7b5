/*
 * Renders the dashboard's story library. It picks a tablet or phone layout from the current tablet
 * arrangement, and both layouts feed into one shared content column. LibraryWorkspace owns the
 * only local state, the story chosen for deletion, and gives each layout a callback that writes
 * it; every other callback and all story data pass straight down unchanged. Both layouts paint the
 * same translucent shell background, then differ in side padding, card width cap and where the
 * menu button sits: a top strip on tablets, a row after the content on phones. LibraryContent
 * chooses between error text, a loading caption, the empty state and the keyed story list.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_body
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_cancel
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_confirm
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_title
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.storyDisplayTitle
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource

/**
 * Entry point for the library pane. The caller owns stories, selection, loading and error, and
 * this function only reads them. onPublishVolume defaults to a no-op, so callers without
 * publishing can leave it out.
 */
@Composable
fun LibraryWorkspace(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (DashboardLibraryStoryUi) -> Unit,
    onOpenStorySettings: (DashboardLibraryStoryUi) -> Unit,
    onDeleteStoryChat: (DashboardLibraryStoryUi) -> Unit,
    onOpenSidebar: () -> Unit,
    onNewChat: () -> Unit,
    modifier: Modifier = Modifier,
    onPublishVolume: (String) -> Unit = {},
) {
    val arrangement = currentTabletArrangement()
    // Holds the story most recently passed to a delete request from either layout. remember keeps
    // it across recompositions, and it starts as null, meaning no request.
    var pendingDeleteStory by remember { mutableStateOf<DashboardLibraryStoryUi?>(null) }

    // The arrangement is read on every recomposition, so a change in it swaps the whole layout;
    // the pending delete state is declared above this branch and is kept across that swap.
    if (arrangement.isTablet) {
        LibraryWorkspaceLarge(
            stories = stories,
            selectedStoryId = selectedStoryId,
            isLoading = isLoading,
            error = error,
            onStorySelected = onStorySelected,
            onOpenStoryChat = onOpenStoryChat,
            onOpenStorySettings = onOpenStorySettings,
            onDeleteStoryRequest = { pendingDeleteStory = it },
            onNewChat = onNewChat,
            onPublishVolume = onPublishVolume,
            modifier = modifier,
            // The drawer strip is only offered on tablet arrangements.
            onOpenSidebar = onOpenSidebar.takeIf { currentTabletArrangement().isTablet },
        )
    } else {
        LibraryWorkspaceMobile(
            stories = stories,
            selectedStoryId = selectedStoryId,
            isLoading = isLoading,
            error = error,
            onStorySelected = onStorySelected,
            onOpenStoryChat = onOpenStoryChat,
            onOpenStorySettings = onOpenStorySettings,
            onDeleteStoryRequest = { story -> pendingDeleteStory = story },
            onOpenSidebar = onOpenSidebar,
            onNewChat = onNewChat,
            onPublishVolume = onPublishVolume,
            modifier = modifier,
        )
    }

    pendingDeleteStory?.let { story ->
        DestructiveConfirmDialog(
            icon = ChromeIcons.trash,
            title = stringResource(Res.string.dashboard_library_delete_story_title),
            body = stringResource(
                Res.string.dashboard_library_delete_story_body,
                storyDisplayTitle(chatTitlePlainText(story.storyTitle), story.storyId),
            ),
            confirmLabel = stringResource(Res.string.dashboard_library_delete_story_confirm),
            cancelLabel = stringResource(Res.string.dashboard_library_delete_story_cancel),
            onConfirm = {
                pendingDeleteStory = null
                onDeleteStoryChat(story)
            },
            onDismiss = { pendingDeleteStory = null },
        )
    }
}

/**
 * Tablet layout: an optional drawer strip stacked over the content, with 40dp side padding and
 * cards capped at 600dp so rows stay readable on wide screens.
 */
@Composable
private fun LibraryWorkspaceLarge(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (DashboardLibraryStoryUi) -> Unit,
    onOpenStorySettings: (DashboardLibraryStoryUi) -> Unit,
    onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    onNewChat: () -> Unit,
    onPublishVolume: (String) -> Unit,
    modifier: Modifier = Modifier,
    onOpenSidebar: (() -> Unit)? = null,
) {
    // The background takes its alpha from chatShellOpacity, the same as the mobile layout, so both
    // variants look alike behind the content.
    val roles = LocalThemeRoles.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(roles.chatShellBg.copy(alpha = roles.chatShellOpacity)),
    ) {
        // A null callback draws no strip, so the content starts at the top of the column.
        if (onOpenSidebar != null) {
            LibraryDrawerStrip(onOpenSidebar = onOpenSidebar)
        }
        LibraryContent(
            stories = stories,
            selectedStoryId = selectedStoryId,
            isLoading = isLoading,
            error = error,
            onStorySelected = onStorySelected,
            onOpenStoryChat = onOpenStoryChat,
            onOpenStorySettings = onOpenStorySettings,
            onDeleteStoryRequest = onDeleteStoryRequest,
            onNewChat = onNewChat,
            onPublishVolume = onPublishVolume,
            horizontalPadding = 40.dp,
            cardMaxWidth = 600.dp,
        )
    }
}

/**
 * Phone layout: 20dp side padding and a 560dp card cap, with the menu button placed after the
 * content rather than above it.
 */
@Composable
private fun LibraryWorkspaceMobile(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (DashboardLibraryStoryUi) -> Unit,
    onOpenStorySettings: (DashboardLibraryStoryUi) -> Unit,
    onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    onOpenSidebar: () -> Unit,
    onNewChat: () -> Unit,
    onPublishVolume: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = ThemeSpacing.current
    val roles = LocalThemeRoles.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(roles.chatShellBg.copy(alpha = roles.chatShellOpacity)),
    ) {
        Box(Modifier.weight(1f)) { LibraryContent(
            stories = stories,
            selectedStoryId = selectedStoryId,
            isLoading = isLoading,
            error = error,
            onStorySelected = onStorySelected,
            onOpenStoryChat = onOpenStoryChat,
            onOpenStorySettings = onOpenStorySettings,
            onDeleteStoryRequest = onDeleteStoryRequest,
            onNewChat = onNewChat,
            onPublishVolume = onPublishVolume,
            horizontalPadding = 20.dp,
            cardMaxWidth = 560.dp,
        ) }
        // This row comes after LibraryContent in the column, so it is laid out below it and opens
        // the sidebar through the caller's callback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.lg),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            IconButton(onClick = onOpenSidebar) {
                Icon(Icons.Default.Menu, contentDescription = "Open chats")
            }
        }
    }
}

/**
 * Shared body for both layouts. cardMaxWidth is nullable: null removes the width cap on story
 * cards, while the empty state receives the value unchanged.
 */
@Composable
private fun LibraryContent(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (DashboardLibraryStoryUi) -> Unit,
    onOpenStorySettings: (DashboardLibraryStoryUi) -> Unit,
    onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    onNewChat: () -> Unit,
    onPublishVolume: (String) -> Unit,
    horizontalPadding: Dp,
    cardMaxWidth: Dp?,
) {
    val spacing = ThemeSpacing.current
    val roles = LocalThemeRoles.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = horizontalPadding, vertical = spacing.lg),
        verticalArrangement = Arrangement.spacedBy(spacing.md),
    ) {
        // The error banner does not depend on the list state. It shows above loading, empty or
        // populated content, so a failed refresh still leaves previously loaded stories visible
        // below it.
        if (error != null) {
            Text(
                text = "Library error: $error",
                color = roles.feedbackErrorText,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Adds to the spacedBy gap, so the banner sits spacing.sm plus spacing.md above the
            // next item.
            Spacer(Modifier.height(spacing.sm))
        }

        when {
            // The loading caption only replaces an empty list. With stories already present and
            // isLoading true, the list branch runs and stays on screen during a reload. Order
            // matters: swapping this case with the next would show the empty state while the first
            // load runs.
            isLoading && stories.isEmpty() -> {
                LibraryCenteredCaption(text = "Loading your stories...", color = roles.chatOnSurfaceVariant)
            }
            stories.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    EmptyLibraryState(
                        maxWidth = cardMaxWidth,
                        onNewChat = onNewChat,
                    )
                }
            }
            else -> {
                // Cards fill the row width up to the cap. On a 900dp-wide tablet column with the
                // 600dp cap, a card is 600dp wide. On a 360dp phone with 20dp padding on each
                // side, a card is 320dp, below its 560dp cap. A null cap maps to Dp.Unspecified,
                // which leaves the width unbounded.
                val itemModifier = Modifier.widthIn(max = cardMaxWidth ?: Dp.Unspecified).fillMaxWidth()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(spacing.md),
                ) {
                    // Keys join storyId and chatId, so one story listed with several chats still
                    // gets distinct keys: story "s1" with chats "c1" and "c2" gives "s1-c1" and
                    // "s1-c2". This matters because LazyColumn rejects duplicate keys. dimmed is
                    // false for every card when nothing is selected, and true for every card
                    // except the selected story otherwise.
                    items(stories, key = { "${it.storyId}-${it.chatId}" }) { story ->
                        LibraryStoryItem(
                            story = story,
                            dimmed = selectedStoryId != null && selectedStoryId != story.storyId,
                            onClick = { onStorySelected(story.storyId) },
                            onOpenStoryChat = { onOpenStoryChat(story) },
                            onOpenStorySettings = { onOpenStorySettings(story) },
                            onDeleteStoryRequest = { onDeleteStoryRequest(story) },
                            onPublishVolume = onPublishVolume,
                            modifier = itemModifier,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Top strip holding the tablet menu button; size sets the button's touch box, 48dp by default.
 */
@Composable
private fun LibraryDrawerStrip(
    onOpenSidebar: () -> Unit,
    size: Dp = 48.dp,
) {
    val spacing = ThemeSpacing.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.sm),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.lg),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            IconButton(
                onClick = onOpenSidebar,
                modifier = Modifier.size(size),
            ) {
                Icon(Icons.Default.Menu, contentDescription = "Open chats")
            }
        }
    }
}

/**
 * Fills all the space the parent gives it and centers one line of body text; used for the loading
 * message.
 */
@Composable
private fun LibraryCenteredCaption(text: String, color: Color) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

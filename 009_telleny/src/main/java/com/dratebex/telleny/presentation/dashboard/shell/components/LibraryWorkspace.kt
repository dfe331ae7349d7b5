/*
 * Shows the story library in a compact or a wide layout, depending on the current pane size, and
 * asks for confirmation before a story is deleted. Both layouts receive the same callbacks, but
 * their delete actions only record the chosen story in one shared state held here. While that
 * state is set, a confirmation dialog is drawn above the layout. Only confirming that dialog calls
 * the caller's delete handler.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_body
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_cancel
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_confirm
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_title
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.ResponsiveLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.storyDisplayTitle
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource

internal val WIDE_COLUMN_MAX = 820.dp

/**
 * Responsive library：窄屏与宽屏分别布局；删除故事前弹出确认对话框。
 */
@Composable
fun LibraryWorkspace(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (String) -> Unit,
    onOpenStorySettings: (String) -> Unit,
    onDeleteStoryChat: (String) -> Unit,
    onOpenSidebar: () -> Unit,
    onNewChat: () -> Unit,
    modifier: Modifier = Modifier,
    onPublishVolume: ((DashboardLibraryStoryUi) -> Unit)? = null,
) {
    // The pane is read here only to configure the dialog: it runs wide for every pane except
    // Compact.
    val pane = currentPaneLayout()

    // Holds the story awaiting confirmation, and null means no dialog. The state lives in this
    // parent rather than inside either layout, so a pending request survives a switch between the
    // compact and wide layouts.
    val pendingDeleteStory = remember { mutableStateOf<DashboardLibraryStoryUi?>(null) }

    // ResponsiveLayout draws only one of the two layouts. Only the wide one receives
    // selectedStoryId. Both layouts turn a delete request into a write of pendingDeleteStory,
    // never into a direct call of onDeleteStoryChat.
    ResponsiveLayout(
        compact = {
            LibraryWorkspaceMobile(
                stories = stories,
                selectedStoryId = selectedStoryId,
                isLoading = isLoading,
                error = error,
                onStorySelected = onStorySelected,
                onOpenStoryChat = onOpenStoryChat,
                onOpenStorySettings = onOpenStorySettings,
                onPublishVolume = onPublishVolume,
                onDeleteStoryRequest = { story -> pendingDeleteStory.value = story },
                onOpenSidebar = onOpenSidebar,
                onNewChat = onNewChat,
                modifier = modifier,
            )
        },
        expandedPointer = {
            LibraryWorkspaceLarge(
                stories = stories,
                selectedStoryId = selectedStoryId,
                isLoading = isLoading,
                error = error,
                onStorySelected = onStorySelected,
                onOpenStoryChat = onOpenStoryChat,
                onOpenStorySettings = onOpenStorySettings,
                onPublishVolume = onPublishVolume,
                onDeleteStoryRequest = { story -> pendingDeleteStory.value = story },
                onOpenSidebar = onOpenSidebar,
                onNewChat = onNewChat,
                modifier = modifier,
            )
        },
        layoutTag = "responsive_library",
    )

    // The message shows the title from storyDisplayTitle, which gets the plain-text title and the
    // storyId. Confirming passes the story's chatId, not its storyId, to onDeleteStoryChat.
    // Dismissing resets the state to null, which removes the dialog on the next recomposition.
    pendingDeleteStory.value?.let { story ->
        DestructiveConfirmDialog(
            icon = ChromeIcons.trash,
            title = stringResource(Res.string.dashboard_library_delete_story_title),
            body =
                stringResource(
                    resource = Res.string.dashboard_library_delete_story_body,
                    formatArgs = *arrayOf(storyDisplayTitle(chatTitlePlainText(story.storyTitle), story.storyId)),
                ),
            confirmLabel = stringResource(Res.string.dashboard_library_delete_story_confirm),
            cancelLabel = stringResource(Res.string.dashboard_library_delete_story_cancel),
            onConfirm = { onDeleteStoryChat(story.chatId) },
            onDismiss = { pendingDeleteStory.value = null },
            wide = pane != PaneLayout.Compact,
        )
    }
}

/*
 * The full-height dashboard sidebar used in the drawer and on the tablet rail: the new-chat
 * action, the workspace modes, an optional chat search, the chat history and the footer. It keeps
 * only the chat whose options menu is open and, unless the caller confirms deletes itself, the chat
 * awaiting delete confirmation.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.dratebex.telleny.clientchat.generated.resources.Res as ChatRes
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_search_placeholder
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_section_workspace
import com.dratebex.telleny.presentation.dashboard.chat.components.SidebarChatDeleteConfirmDialog
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivity
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLatestActivityUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.systemdesign.component.EditorialSearchField
import org.jetbrains.compose.resources.stringResource

/**
 * Every child gets expanded = true and touch metrics, so this sidebar has no collapsed form. Chat
 * data, run activity and user details come in as parameters, and every action leaves through a
 * callback. A null search leaves the search field out. With confirmDelete = false, each delete
 * request goes straight to onDeleteChat with the chat id and no dialog is shown.
 */
@Composable
fun DashboardSidebar(
    sidebarItems: LazyPagingItems<SidebarRow>,
    activeMode: DashboardMode,
    communityAvailable: Boolean,
    selectedChatId: String?,
    latestActivity: DashboardLatestActivityUi?,
    latestActivityLoading: Boolean,
    latestActivityError: String?,
    activeRunsByChatId: Map<String, ChatRunActivity>,
    showArchivedChats: Boolean,
    onNewChat: () -> Unit,
    onOpenLatestWork: () -> Unit,
    onRefreshLatestActivity: () -> Unit,
    onChatSelected: (String) -> Unit,
    onModeSelected: (DashboardMode) -> Unit,
    onSettingsSelected: () -> Unit,
    onArchivedVisibleChanged: (Boolean) -> Unit,
    onArchiveToggle: (SidebarChatItemUi) -> Unit,
    onDeleteChat: (String) -> Unit,
    currentUserName: String?,
    currentUserAvatarUrl: String?,
    modifier: Modifier = Modifier,
    search: SidebarSearch? = null,
    confirmDelete: Boolean = true,
) {
    // Touch metrics set the sizes and insets of the new-chat action, the mode rows, the search
    // field padding, the history and the footer, so a change here resizes the whole sidebar at
    // once.
    val metrics = RailMetrics.Touch
    // Holds the id of the chat whose options menu is open, or null when none is. RailHistory reads
    // it and writes it back through onMenuOpenChange, so a single value is shared by every row. It
    // uses plain remember, so it resets when the sidebar leaves composition.
    var openMenuChatId by remember { mutableStateOf<String?>(null) }
    // Holds the whole item rather than just its id, because the dialog is given the item. Only the
    // dialog's confirm path turns it into a chatId for onDeleteChat.
    var pendingDeleteItem by remember { mutableStateOf<SidebarChatItemUi?>(null) }

    // fillMaxHeight together with the weight(1f) on RailHistory pins the footer to the bottom
    // edge. The history takes whatever height the fixed rows above and the footer leave.
    Column(modifier = modifier.fillMaxHeight().testTag("dashboard_sidebar")) {
        Spacer(Modifier.height(12.dp))
        NewChatCta(expanded = true, onNewChat = onNewChat, metrics = metrics)
        SidebarGroupLabel(
            text = stringResource(Res.string.dashboard_sidebar_section_workspace),
            expanded = true,
        )
        // The rows come from sidebarWorkspaceModes(communityAvailable), so changing that flag can
        // change which rows appear. A row is selected when its mode equals activeMode. A tap only
        // reports the mode, and activeMode changes only when the caller passes a new one.
        sidebarWorkspaceModes(communityAvailable).forEach { mode ->
            ModeRow(
                label = mode.sidebarLabel(),
                icon = mode.sidebarIcon,
                selected = activeMode == mode,
                expanded = true,
                onClick = { onModeSelected(mode) },
                metrics = metrics,
                modifier = Modifier.testTag(mode.sidebarTag),
            )
        }
        // The query lives with the caller, and the attached focusRequester lets the caller move
        // focus into the field while it is composed.
        if (search != null) {
            EditorialSearchField(
                query = search.query,
                onQueryChange = search.onQueryChange,
                placeholder = stringResource(ChatRes.string.dashboard_chats_search_placeholder),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = metrics.blockInset, vertical = 8.dp)
                    .focusRequester(search.focusRequester),
            )
        }
        // The onDeleteRequest lambda branches on confirmDelete. When it is true, the item is
        // stored and the dialog below opens. When it is false, the chat is deleted at once by its
        // chatId.
        RailHistory(
            latestWork = latestActivity,
            isLatestActivityLoading = latestActivityLoading,
            latestActivityError = latestActivityError,
            activeRunsByChatId = activeRunsByChatId,
            sidebarItems = sidebarItems,
            selectedChatId = selectedChatId,
            showArchived = showArchivedChats,
            openMenuChatId = openMenuChatId,
            onMenuOpenChange = { openMenuChatId = it },
            onOpenLatestWork = onOpenLatestWork,
            onRetryLatestActivity = onRefreshLatestActivity,
            onChatSelected = onChatSelected,
            onArchivedToggle = onArchivedVisibleChanged,
            onArchiveToggleChat = onArchiveToggle,
            onDeleteRequest = { item ->
                if (confirmDelete) pendingDeleteItem = item else onDeleteChat(item.chatId)
            },
            metrics = metrics,
            modifier = Modifier.weight(1f),
        )
        // Placed after the weighted history, so it always sits at the bottom. Settings taps go
        // straight to onSettingsSelected.
        RailFooter(
            expanded = true,
            userUsername = currentUserName,
            userAvatarUrl = currentUserAvatarUrl,
            onSettingsClick = onSettingsSelected,
            metrics = metrics,
        )
    }

    // Composed only while pendingDeleteItem is non-null. Both buttons clear the state. Confirm
    // then reports the chatId of the captured item, so the chat that is deleted is the one shown
    // in the dialog.
    pendingDeleteItem?.let { item ->
        SidebarChatDeleteConfirmDialog(
            item = item,
            onConfirm = {
                pendingDeleteItem = null
                onDeleteChat(item.chatId)
            },
            onDismiss = { pendingDeleteItem = null },
        )
    }
}

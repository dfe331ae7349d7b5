/*
 * The pointer (wide window) dashboard shell: a fixed rail at the left and the workspace content
 * filling the rest. The rail collapses to icons with its toggle; expanded, it shows the wordmark,
 * the new-chat action, the workspace modes, the chat search and history, the updater notice and
 * the footer. The shell keeps only the rail's open state, the chat whose options menu is open and
 * the chat awaiting delete confirmation; everything else comes from the caller.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.dratebex.telleny.clientchat.generated.resources.Res as ChatRes
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_search_placeholder
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_section_workspace
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_title
import com.dratebex.telleny.presentation.dashboard.chat.components.SidebarChatDeleteConfirmDialog
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivity
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLatestActivityUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.systemdesign.component.EditorialSearchField
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Places the rail and the caller's content side by side in a Row that fills the given size. Unlike
 * DashboardSidebar, search is always part of the expanded rail and its query is owned by the
 * caller through searchQuery and onSearchQueryChanged. Every delete goes through the confirmation
 * dialog before onDeleteChat is called. All chat, activity and user data is read from parameters.
 */
@Composable
fun DashboardWideShell(
    activeMode: DashboardMode,
    communityAvailable: Boolean,
    sidebarItems: LazyPagingItems<SidebarRow>,
    selectedChatId: String?,
    latestActivity: DashboardLatestActivityUi?,
    latestActivityLoading: Boolean,
    latestActivityError: String?,
    activeRunsByChatId: Map<String, ChatRunActivity>,
    userDisplayName: String?,
    userAvatarUrl: String?,
    showArchivedChats: Boolean,
    searchQuery: String,
    onNewChatClick: () -> Unit,
    onModeSelected: (DashboardMode) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onOpenLatestWork: () -> Unit,
    onRetryLatestWork: () -> Unit,
    onOpenSettings: () -> Unit,
    onChatSelected: (String) -> Unit,
    onArchivedToggle: (Boolean) -> Unit,
    onArchiveToggleChat: (SidebarChatItemUi) -> Unit,
    onDeleteChat: (String) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Pointer metrics supply the collapsed width, the icon button size and the insets used
    // throughout the rail.
    val metrics = RailMetrics.Pointer
    // rememberSaveable keeps the open or closed choice across recreation such as a configuration
    // change. The menu and pending-delete state below use plain remember and are lost then. The
    // rail starts expanded.
    var expanded by rememberSaveable { mutableStateOf(true) }
    var openMenuChatId by remember { mutableStateOf<String?>(null) }
    var pendingDeleteItem by remember { mutableStateOf<SidebarChatItemUi?>(null) }
    // Each toggle animates between ExpandedRailWidth and metrics.collapsedWidth. The expanded-only
    // children are added or removed at once while the width is still moving, so they lay out at
    // in-between widths during the animation.
    val railWidth by animateDpAsState(if (expanded) ExpandedRailWidth else metrics.collapsedWidth)

    Row(modifier = modifier.fillMaxSize()) {
        // The rail's width comes only from railWidth. fillMaxHeight plus the weighted children
        // below stretch it to full height.
        Column(
            modifier = Modifier
                .width(railWidth)
                .fillMaxHeight()
                .background(Theme.colors.creamDark)
                .testTag("dashboard_wide_rail"),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = metrics.blockInset, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Clipping before clickable keeps the ripple inside the circle. A tap flips
                // expanded, which drives both railWidth and which children are composed. The icon
                // inside reflects the current state.
                Box(
                    modifier = Modifier
                        .size(metrics.iconButton)
                        .clip(CircleShape)
                        .clickable { expanded = !expanded }
                        .testTag("dashboard_wide_rail_toggle"),
                    contentAlignment = Alignment.Center,
                ) {
                    if (expanded) {
                        ComposableSingletonsDashboardWideShell.sidebarToggleExpandedIcon()
                    } else {
                        ComposableSingletonsDashboardWideShell.sidebarToggleCollapsedIcon()
                    }
                }
                // The title pieces are composed only while expanded, so a collapsed header holds
                // just the toggle. 10dp separates the wordmark from the toggle and 6dp separates
                // it from the title.
                if (expanded) {
                    Spacer(Modifier.width(10.dp))
                    ComposableSingletonsDashboardWideShell.tellenyTitleText()
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = stringResource(Res.string.dashboard_sidebar_title),
                        style = Theme.text.titleM,
                        color = Theme.colors.offBlack,
                    )
                }
            }
            // The new-chat action, the group label and the mode rows are given expanded and stay
            // composed in both states, unlike the search and history, which are removed.
            NewChatCta(expanded = expanded, onNewChat = onNewChatClick, metrics = metrics)
            SidebarGroupLabel(
                text = stringResource(Res.string.dashboard_sidebar_section_workspace),
                expanded = expanded,
            )
            // Same mode list and selection rule as the drawer sidebar. In the collapsed rail these
            // rows still render and still report taps through onModeSelected.
            sidebarWorkspaceModes(communityAvailable).forEach { mode ->
                ModeRow(
                    label = mode.sidebarLabel(),
                    icon = mode.sidebarIcon,
                    selected = activeMode == mode,
                    expanded = expanded,
                    onClick = { onModeSelected(mode) },
                    metrics = metrics,
                    modifier = Modifier.testTag(mode.sidebarTag),
                )
            }
            // Search and history exist only while expanded. Collapsing drops them from
            // composition, while openMenuChatId, held above, keeps its value.
            if (expanded) {
                // Each keystroke goes to onSearchQueryChanged, and the field shows whatever
                // searchQuery the caller passes back.
                EditorialSearchField(
                    query = searchQuery,
                    onQueryChange = onSearchQueryChanged,
                    placeholder = stringResource(ChatRes.string.dashboard_chats_search_placeholder),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = metrics.blockInset, vertical = 8.dp),
                    testTag = "dashboard_wide_search",
                )
                // weight(1f) gives the history the height left between the search field and the
                // update section. Every delete request only stores the item, so deleting always
                // needs a confirmation here.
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
                    onRetryLatestActivity = onRetryLatestWork,
                    onChatSelected = onChatSelected,
                    onArchivedToggle = onArchivedToggle,
                    onArchiveToggleChat = onArchiveToggleChat,
                    onDeleteRequest = { pendingDeleteItem = it },
                    metrics = metrics,
                    modifier = Modifier.weight(1f),
                )
            } else {
                // When collapsed, this weighted spacer takes the history's place and keeps the
                // update section and footer at the bottom.
                Spacer(Modifier.weight(1f))
            }
            // Shown in both states. onExpandRail only sets expanded to true, so it opens a
            // collapsed rail and changes nothing when the rail is already open.
            RailUpdateSection(expanded = expanded, onExpandRail = { expanded = true }, metrics = metrics)
            RailFooter(
                expanded = expanded,
                userUsername = userDisplayName,
                userAvatarUrl = userAvatarUrl,
                onSettingsClick = onOpenSettings,
                metrics = metrics,
            )
            // A 4dp gap under the footer keeps it off the rail's bottom edge.
            Spacer(Modifier.height(4.dp))
        }
        // weight(1f) gives the content the width the rail leaves, so its width follows railWidth
        // frame by frame during the animation.
        Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
            content()
        }
    }

    // Composed after the Row, and only while an item is pending. The dialog is passed wide = true.
    // Both buttons clear the pending item, and only confirm reports the captured item's chatId to
    // onDeleteChat.
    pendingDeleteItem?.let { item ->
        SidebarChatDeleteConfirmDialog(
            item = item,
            onConfirm = {
                pendingDeleteItem = null
                onDeleteChat(item.chatId)
            },
            onDismiss = { pendingDeleteItem = null },
            wide = true,
        )
    }
}

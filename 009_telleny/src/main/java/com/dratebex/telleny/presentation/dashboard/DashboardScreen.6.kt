/*
 * Routes dashboard UI events, such as tablet keyboard shortcuts, sidebar search edits, chat taps,
 * mode picks and archive or delete actions, into DashboardBinding intents, DashboardLeafViewModel
 * calls or caller-supplied callbacks. Each helper receives its captured values as parameters plus
 * the event value last. The shortcut handler returns a Boolean so the caller knows whether the key
 * was consumed. The other helpers return nothing.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel
import com.dratebex.telleny.presentation.dashboard.shell.components.TabletShortcut
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode

/**
 * Forwards every argument unchanged and in the same order to DashboardScreenTouch.
 */
@Composable
private fun DashboardScreenTouchLambda1(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding,
    paneLayout: PaneLayout,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit
) {
    DashboardScreenTouch(onNavigate, binding, paneLayout, expanded, onExpandedChange)
}

// Handles a tablet keyboard shortcut and returns whether it was consumed.
internal fun DashboardScreenTabletLambda0_10_12_0(
    newChat: () -> Unit,
    focusSearch: () -> Unit,
    openSettings: () -> Unit,
    toggleSidebar: () -> Unit,
    storyMode: Boolean,
    inChats: Boolean,
    canvasIsPane: Boolean,
    leafViewModel: DashboardLeafViewModel,
    binding: DashboardBinding,
    overlays: Boolean,
    dismissOverlay: () -> Unit,
    canvasPaneOpen: State<Boolean>,
    sidebarOverlay: State<Boolean>,
    shortcut: TabletShortcut
): Boolean =
    when (shortcut) {
        // These four shortcuts always report consumed after running their callback, whatever the
        // mode or overlay state.
        TabletShortcut.NewChat -> true.also { newChat() }
        TabletShortcut.SearchChats -> true.also { focusSearch() }
        TabletShortcut.Settings -> true.also { openSettings() }
        TabletShortcut.ToggleChatIndex -> true.also { toggleSidebar() }
        // ToggleCanvas is consumed only in story mode while in chats. In any other case it returns
        // false and has no side effect.
        TabletShortcut.ToggleCanvas -> when {
            // When the canvas is its own pane, the pane flag is set to the negation of what
            // DashboardScreenTabletLambda0_2 returns for canvasPaneOpen.
            storyMode && inChats && canvasIsPane -> {
                leafViewModel.setCanvasPaneOpen(!DashboardScreenTabletLambda0_2(canvasPaneOpen))
                true
            }
            // When the canvas is not a pane, a COLLAPSED canvas opens split view and any other
            // expand mode sends CloseStoryCanvasExpanded.
            storyMode && inChats -> {
                true.also {
                    if (
                        binding.chatState.storyCanvas.expandMode ==
                            CanvasExpandMode.COLLAPSED
                    ) {
                        binding.chatIntent(ChatIntent.OpenStoryCanvasSplitView)
                    } else {
                        binding.chatIntent(ChatIntent.CloseStoryCanvasExpanded)
                    }
                }
            }
            else -> false
        }
        // The branch order matters. A non-empty search query is cleared first, so with both a
        // query and an overlay showing, one press clears the query and a second press dismisses
        // the overlay.
        TabletShortcut.Dismiss -> when {
            binding.dashboardState.sidebarSearchQuery.isNotEmpty() -> {
                binding.dashboardIntent(
                    DashboardIntent.SidebarSearchChanged(""),
                )
                true
            }
            // The overlay is dismissed only when overlays is true and the
            // DashboardScreenTabletLambda0_1 check on sidebarOverlay passes.
            overlays && DashboardScreenTabletLambda0_1(sidebarOverlay) -> {
                dismissOverlay()
                true
            }
            else -> false
        }
    }

internal fun DashboardScreenTabletLambda0_10_13_0_0(
    binding: DashboardBinding,
    it: String
) {
    // Every edit is forwarded as-is, including an empty query.
    binding.dashboardIntent(DashboardIntent.SidebarSearchChanged(value = it))
}

internal fun DashboardScreenTabletLambda0_10_13_2_0(
    binding: DashboardBinding,
    leaveDetail: () -> Unit,
    it: String
) {
    // leaveDetail runs before SelectChat is sent.
    leaveDetail()
    binding.dashboardIntent(DashboardIntent.SelectChat(chatId = it))
}

internal fun DashboardScreenTabletLambda0_10_13_3_0(
    binding: DashboardBinding,
    leaveDetail: () -> Unit,
    resetPresentationToIndex: () -> Unit,
    it: DashboardMode
) {
    leaveDetail()
    // Picking CHATS calls resetPresentationToIndex and sends no SelectMode intent. Every other
    // mode sends SelectMode.
    if (it == DashboardMode.CHATS) {
        resetPresentationToIndex()
    } else {
        binding.dashboardIntent(DashboardIntent.SelectMode(it))
    }
}

internal fun DashboardScreenTabletLambda0_10_13_4_0(
    binding: DashboardBinding,
    it: Boolean
) {
    binding.dashboardIntent(DashboardIntent.SetArchivedVisible(visible = it))
}

internal fun DashboardScreenTabletLambda0_10_13_5_0(
    binding: DashboardBinding,
    it: SidebarChatItemUi
) {
    // Acts as a toggle: an archived item sends UnarchiveChat and an unarchived item sends
    // ArchiveChat, both with the item's chatId.
    binding.dashboardIntent(
        if (it.archived) {
            DashboardIntent.UnarchiveChat(chatId = it.chatId)
        } else {
            DashboardIntent.ArchiveChat(chatId = it.chatId)
        }
    )
}

private fun DashboardScreenTabletLambda0_10_13_6_0(
    binding: DashboardBinding,
    it: String
) {
    // Sends DeleteChat directly with the given id.
    binding.dashboardIntent(DashboardIntent.DeleteChat(chatId = it))
}

private fun DashboardScreenTabletLambda0_10_13_7_0(
    pendingDeleteChatId: MutableState<String?>,
    it: SidebarChatItemUi
) {
    // Passes only the item's chatId, together with pendingDeleteChatId, to
    // DashboardScreenTabletLambda0_8. No intent is sent here.
    DashboardScreenTabletLambda0_8(pendingDeleteChatId, it.chatId)
}

/** Whether the sidebar overlay is currently shown. */
private fun DashboardScreenTabletLambda0_1(sidebarOverlay: State<Boolean>): Boolean = sidebarOverlay.value

/** Whether the canvas pane is currently open. */
private fun DashboardScreenTabletLambda0_2(canvasPaneOpen: State<Boolean>): Boolean = canvasPaneOpen.value

/** Records the chat awaiting delete confirmation. */
private fun DashboardScreenTabletLambda0_8(pendingDeleteChatId: MutableState<String?>, chatId: String) {
    pendingDeleteChatId.value = chatId
}

/*
 * Bundles the dashboard screen's shell and chat state, message snapshot, paged sidebar rows,
 * intent callbacks, snackbar host, drag and picker flags, and coroutine scope into one value so
 * they travel together.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.paging.ItemSnapshotList
import androidx.paging.compose.LazyPagingItems

import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState

import kotlinx.coroutines.CoroutineScope

/**
 * copy() reuses the same MutableState holders, so writing isBubbleDragging or isStarterPickerOpen
 * through any copy is visible through all of them. Only the other fields are fixed per instance.
 */
internal data class DashboardBinding(
    val dashboardState: DashboardState,
    val chatState: ChatState,
    val messageSnapshot: ItemSnapshotList<MessageUiModel>,
    val sidebarItems: LazyPagingItems<SidebarRow>,
    val dashboardIntent: (DashboardIntent) -> Unit,
    val refreshLatestActivity: () -> Unit,
    val chatIntent: (ChatIntent) -> Unit,
    val snackbarHostState: SnackbarHostState,
    val isBubbleDragging: MutableState<Boolean>,
    val isStarterPickerOpen: MutableState<Boolean>,
    val onOpenStoryEntityLink: (StoryEntityLink) -> Unit,
    val scope: CoroutineScope,
)

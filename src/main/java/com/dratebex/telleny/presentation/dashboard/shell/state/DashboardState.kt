/*
 * Holds the whole dashboard shell UI state as one immutable value; every default describes a fresh
 * screen in chat mode with no chat or story selected, nothing loading and no errors.
 */
package com.dratebex.telleny.presentation.dashboard.shell.state

import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivity

/**
 * Latest activity, library and downloads each carry their own data, loading flag and nullable
 * error string, so each section's status is tracked separately; updates produce a new instance
 * through copy.
 */
data class DashboardState(
    val activeMode: DashboardMode = DashboardMode.CHATS,
    val sidebarSearchQuery: String = "",
    val showArchivedChats: Boolean = false,
    val latestActivity: DashboardLatestActivityUi? = null,
    val isLatestActivityLoading: Boolean = false,
    val latestActivityError: String? = null,
    val activeRunsByChatId: Map<String, ChatRunActivity> = emptyMap(),
    val selectedChatId: String? = null,
    val isComposingNewChat: Boolean = false,
    val userUsername: String? = null,
    val userDisplayName: String? = null,
    val userAvatarUrl: String? = null,
    val libraryStories: List<DashboardLibraryStoryUi> = emptyList(),
    val isLibraryLoading: Boolean = false,
    val libraryError: String? = null,
    val selectedLibraryStoryId: String? = null,
    val downloads: List<DownloadStoryGroupUi> = emptyList(),
    val isDownloadsLoading: Boolean = false,
    val downloadsError: String? = null,
    val communityAvailable: Boolean = false,
)

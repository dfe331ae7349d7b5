/*
 * Lists every action the dashboard shell accepts as one sealed hierarchy: actions without data are
 * singleton objects, and the rest are data classes holding the id, text, flag or mode they act on.
 */
package com.dratebex.telleny.presentation.dashboard.shell.intent

import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode

/**
 * Because the class is sealed, a when over these intents can be exhaustive without an else branch.
 */
sealed class DashboardIntent {
    /**
     * chatId is nullable, so this intent can name no chat; storyId in SelectLibraryStory works the
     * same way.
     */
    data class SelectChat(val chatId: String?) : DashboardIntent()
    data object RefreshDownloads : DashboardIntent()
    data class SidebarSearchChanged(val value: String) : DashboardIntent()
    data class ArchiveChat(val chatId: String) : DashboardIntent()
    data class UnarchiveChat(val chatId: String) : DashboardIntent()
    data class DeleteChat(val chatId: String) : DashboardIntent()
    data class SetArchivedVisible(val visible: Boolean) : DashboardIntent()
    data object RefreshSidebar : DashboardIntent()
    data object OpenLatestWork : DashboardIntent()
    data class OpenStoryLinkedChat(val chatId: String) : DashboardIntent()
    data class SelectMode(val mode: DashboardMode) : DashboardIntent()
    data class SelectLibraryStory(val storyId: String?) : DashboardIntent()
    data class OpenLibraryStoryRoom(val storyId: String) : DashboardIntent()
    data object RefreshLibrary : DashboardIntent()
    data object OpenSettings : DashboardIntent()
    data object NewChat : DashboardIntent()
}

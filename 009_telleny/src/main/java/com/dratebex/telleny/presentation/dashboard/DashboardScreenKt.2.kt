/*
 * Draws the dashboard's main area for whichever mode is active. The downloads and library views
 * take their data from DashboardState and send user actions back as DashboardIntent values.
 * Library mode also fetches the publish and community view models from Koin, keeps its own
 * publishing flag, and stacks the library list, a consent prompt and the publish flow on top of
 * each other. Community features appear only when state.communityAvailable is true.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityViewModel
import com.dratebex.telleny.presentation.community.publish.PublishVolumeViewModel
import com.dratebex.telleny.presentation.community.ui.CommunityWorkspace
import com.dratebex.telleny.presentation.community.ui.LibraryConsentPrompt
import com.dratebex.telleny.presentation.community.ui.publish.PublishVolumeFlow
import com.dratebex.telleny.presentation.dashboard.shell.components.DownloadsWorkspace
import com.dratebex.telleny.presentation.dashboard.shell.components.LibraryWorkspace
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import org.koin.compose.viewmodel.koinViewModel

/**
 * Callbacks are wrapped in remember with their captured values as keys, so children get the same
 * lambda across recompositions until a key changes. Lambdas keyed on dashboardState are rebuilt on
 * every state change.
 */
@Composable
internal fun DashboardShelfWorkspace(
    dashboardState: DashboardState,
    dashboardIntent: (DashboardIntent) -> Unit,
    onNavigate: (NavKey) -> Unit,
    onOpenSidebar: () -> Unit,
) {
    // The when covers every DashboardMode; CHATS and SETTINGS draw nothing here.
    when (dashboardState.activeMode) {
        DashboardMode.CHATS -> Unit
        DashboardMode.SETTINGS -> Unit
        DashboardMode.DOWNLOADS -> {
            val downloads = dashboardState.downloads
            val downloadsLoading = dashboardState.isDownloadsLoading
            val downloadsError = dashboardState.downloadsError
            // onSelectLibrary only sends a mode change; the LIBRARY branch below is drawn once the
            // state reflects it.
            DownloadsWorkspace(
                downloads = downloads,
                isLoading = downloadsLoading,
                error = downloadsError,
                onRefresh = remember(dashboardIntent) { { dashboardIntent(DashboardIntent.RefreshDownloads) } },
                onOpenSidebar = onOpenSidebar,
                onOpenLibrary = remember(dashboardIntent) { { dashboardIntent(DashboardIntent.SelectMode(DashboardMode.LIBRARY)) } },
            )
        }

        DashboardMode.LIBRARY -> {
            // Both view models are fetched every time this branch composes, even when community is
            // unavailable, so the remember keys below always have a value.
            val publishViewModel = koinViewModel<PublishVolumeViewModel>()
            val communityViewModel = koinViewModel<CommunityViewModel>()
            // This is plain remember, not rememberSaveable, so the flag resets to false when the
            // mode leaves LIBRARY or the screen is recreated.
            val publishing = remember { mutableStateOf(false) }
            val libraryStories = dashboardState.libraryStories
            val selectedLibraryStoryId = dashboardState.selectedLibraryStoryId
            val libraryLoading = dashboardState.isLibraryLoading
            val libraryError = dashboardState.libraryError
            LibraryWorkspace(
                stories = libraryStories,
                selectedStoryId = selectedLibraryStoryId,
                isLoading = libraryLoading,
                error = libraryError,
                onStorySelected = remember(dashboardIntent, onNavigate, dashboardState) {
                    { storyId -> selectLibraryStory(dashboardIntent, onNavigate, dashboardState, storyId) }
                },
                onOpenStoryChat = remember(dashboardIntent) {
                    { chatId -> openStoryLinkedChat(dashboardIntent, chatId) }
                },
                onOpenStorySettings = remember(dashboardIntent, onNavigate, dashboardState) {
                    { storyId -> openLibraryStoryRoom(dashboardIntent, onNavigate, dashboardState, storyId) }
                },
                onDeleteStoryChat = remember(dashboardIntent) {
                    { chatId -> deleteShelfChat(dashboardIntent, chatId) }
                },
                onOpenSidebar = onOpenSidebar,
                onNewChat = remember(dashboardIntent) { { dashboardIntent(DashboardIntent.NewChat) } },
                onPublishVolume = if (dashboardState.communityAvailable) {
                    // Only the view models are keys; publishing is a stable MutableState holder,
                    // so the lambda still toggles the current flag.
                    remember(
                        communityViewModel,
                        publishViewModel,
                    ) {
                        { story: DashboardLibraryStoryUi ->
                            startPublish(
                                communityViewModel,
                                publishViewModel,
                                publishing,
                                story,
                            )
                        }
                    }
                } else {
                    // Passing null leaves LibraryWorkspace with no publish action.
                    null
                },
            )
            // collectAsStateWithLifecycle collects community state only while the lifecycle is at
            // least STARTED.
            if (dashboardState.communityAvailable) {
                val communityState = communityViewModel.state.collectAsStateWithLifecycle()
                val communitySnapshot = communityState.value
                LibraryConsentPrompt(
                    snapshot = communitySnapshot.consent,
                    onAccept = remember(communityViewModel) {
                        { communityViewModel.onIntent(CommunityIntent.AcceptPrivacyPolicy) }
                    },
                    onDecline = remember(communityViewModel) {
                        { communityViewModel.onIntent(CommunityIntent.DeclinePrivacyPolicy) }
                    },
                    onDismiss = remember(communityViewModel) {
                        { communityViewModel.onIntent(CommunityIntent.DismissPrivacyPolicy) }
                    },
                )
            }
            // Both checks are needed. If availability drops while publishing is true, the flow
            // hides but the flag stays true, so the flow reappears if availability returns.
            if (publishing.value && dashboardState.communityAvailable) {
                // A single close lambda is shared by every exit path, so they all reset the same
                // publishing flag through closePublish.
                val close = remember(publishViewModel) {
                    { resetPublish(publishViewModel, publishing) }
                }
                // The author label uses the display name, then the username, then an empty string.
                // For example, a null display name with username "ana" gives "ana".
                PublishVolumeFlow(
                    viewModel = publishViewModel,
                    authorLabel = dashboardState.userDisplayName ?: dashboardState.userUsername.orEmpty(),
                    onDismiss = close,
                    onOpenSettings = remember(
                        close,
                        onNavigate,
                    ) {
                        {
                            // The flow is closed before navigating, so the publish overlay is not
                            // drawn while settings opens.
                            close()
                            onNavigate(SettingsRoute.Detail.General)
                        }
                    },
                    onOpenSettingsAgain = remember(
                        close,
                        onNavigate,
                    ) {
                        {
                            // This does the same as onOpenSettings: close first, then go to the
                            // general settings page.
                            close()
                            onNavigate(SettingsRoute.Detail.General)
                        }
                    },
                    onOpenMyPublications = remember(
                        close,
                        dashboardIntent,
                        communityViewModel,
                    ) {
                        {
                            // The flow closes first, then the dashboard switches to COMMUNITY, and
                            // finally the community view model is asked to open the user's
                            // publications.
                            close()
                            dashboardIntent(DashboardIntent.SelectMode(DashboardMode.COMMUNITY))
                            communityViewModel.onIntent(CommunityIntent.OpenMyPublications)
                        }
                    },
                )
            }
        }

        // When community is unavailable this mode draws nothing, which matches CHATS and SETTINGS.
        DashboardMode.COMMUNITY -> {
            if (dashboardState.communityAvailable) {
                CommunityWorkspace(
                    onOpenSidebar = onOpenSidebar,
                    onSelectLibrary = remember(dashboardIntent) {
                        { dashboardIntent(DashboardIntent.SelectMode(DashboardMode.LIBRARY)) }
                    },
                )
            }
        }
    }
}

/*
 * Renders the community screen by collecting the view model's state and choosing a layout from the
 * open reader, the current pane layout and whether the device is a touch tablet. Every user action
 * goes back to the view model as an intent through one shared dispatch function. An open reader
 * takes over the whole area. Layouts other than Compact and Medium show a grid until a detail pane
 * exists and then two panes, while Compact and Medium stack. The consent prompt comes last inside
 * the Box, so it draws above whichever layout was chosen.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityViewModel
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun CommunityWorkspace(
    onOpenSidebar: () -> Unit,
    modifier: Modifier = Modifier,
    onSelectLibrary: () -> Unit = {},
    viewModel: CommunityViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on Unit, so Appear is sent once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.onIntent(CommunityIntent.Appear) }
    val dispatch = viewModel::onIntent

    // Back is intercepted only while the stack can go back; otherwise the platform handles it.
    PlatformBackHandler(enabled = state.stack.canGoBack) { dispatch(CommunityIntent.Back) }

    val paneLayout = currentPaneLayout()
    val touchTablet = currentTabletArrangement().isTablet
    Box(
        modifier = modifier.fillMaxSize().background(Theme.colors.cream).atmosphericBackground().testTag("community_workspace"),
        contentAlignment = Alignment.TopStart,
    ) {
        val reader = state.stack.reader
        // A reader in the stack overrides every pane layout, so feed and detail panes are not
        // shown while reading.
        if (reader != null) {
            ReaderHost(
                reader = reader,
                onClose = { dispatch(CommunityIntent.Back) },
                // A chapter move is written back into the reader destination.
                onChapter = { dispatch(CommunityIntent.OpenReader(reader.publicationId, it)) },
            )
        } else if (paneLayout != PaneLayout.Compact && paneLayout != PaneLayout.Medium) {
            // With no detail pane, the feed fills the area as a grid, and the sidebar callback is
            // passed only on touch tablets.
            if (state.stack.detailPane == null) {
                Box(Modifier.fillMaxSize().testTag("community_layout_wide_grid")) {
                    FeedHost(state = state, onIntent = dispatch, onOpenSidebar = if (touchTablet) onOpenSidebar else null, wide = false, grid = true)
                }
            } else {
                TwoPaneLayout(state, dispatch, if (touchTablet) onOpenSidebar else null, onSelectLibrary)
            }
        } else {
            // Compact always gets the sidebar callback, Medium only on a touch tablet; the fourth
            // argument is true only for Medium.
            StackedLayout(
                state,
                dispatch,
                if (paneLayout == PaneLayout.Compact || touchTablet) onOpenSidebar else null,
                paneLayout == PaneLayout.Medium,
                onSelectLibrary,
            )
        }
        // Shown according to state.consent; accept, decline and dismiss each become their own
        // intent.
        LibraryConsentPrompt(
            snapshot = state.consent,
            onAccept = { dispatch(CommunityIntent.AcceptPrivacyPolicy) },
            onDecline = { dispatch(CommunityIntent.DeclinePrivacyPolicy) },
            onDismiss = { dispatch(CommunityIntent.DismissPrivacyPolicy) },
        )
    }
}

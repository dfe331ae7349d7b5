/*
 * Turns a CommunityState and one intent callback into the many callbacks the feed pane expects, so
 * every UI event becomes a CommunityIntent passed to onIntent. The wide flag only controls whether
 * a selection is highlighted, while grid and continue-reading data pass straight through. The
 * library sheet is wrapped in a lambda, so the pane decides where and when to compose it.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityState
import com.dratebex.telleny.presentation.community.navigation.CommunityDestination
import com.dratebex.telleny.presentation.community.ui.feed.CommunityFeedPane

// Wires the community state and intents into the feed pane.
@Composable
private fun FeedHost(
    state: CommunityState,
    onIntent: (CommunityIntent) -> Unit,
    onOpenSidebar: () -> Unit,
    wide: Boolean,
    grid: Boolean,
) {
    // In a narrow layout this is always null. In a wide one it is the publicationId only when the
    // detail pane holds a Publication destination; any other destination also gives null, so no
    // feed item is marked.
    val selectedPublicationId =
        if (wide) (state.stack.detailPane as? CommunityDestination.Publication)?.publicationId else null
    val continueReading = state.continueReading
    // Only provided while the library is open.
    val libraryOverlay: (@Composable () -> Unit)? = if (!state.libraryOpen) {
        // With libraryOpen false, the pane gets no overlay lambda at all.
        null
    } else {
        {
            // Retry sends Refresh, the same intent the feed's own refresh uses.
            CommunityLibrarySheet(
                state = state.library,
                moderation = state.moderation,
                onTabSelected = { onIntent(CommunityIntent.SwitchLibraryTab(it)) },
                onWriteTapped = { onIntent(CommunityIntent.WriteTapped) },
                onRetry = { onIntent(CommunityIntent.Refresh) },
                onClose = { onIntent(CommunityIntent.CloseLibrary) },
                onPublicationOpen = { onIntent(CommunityIntent.OpenPublication(it)) },
                onDraftDelete = { onIntent(CommunityIntent.DeleteDraft(it)) },
            )
        }
    }
    // The menu button calls onOpenSidebar directly, not through onIntent, so opening the sidebar
    // never reaches the intent handler.
    CommunityFeedPane(
        state = state.feed,
        selectedPublicationId = selectedPublicationId,
        onSearchChanged = { onIntent(CommunityIntent.SearchChanged(it)) },
        onSearchSubmitted = { onIntent(CommunityIntent.SearchSubmitted(it)) },
        onGenreSelected = { onIntent(CommunityIntent.GenreSelected(it)) },
        onLoadMore = { onIntent(CommunityIntent.LoadMore) },
        onRefresh = { onIntent(CommunityIntent.Refresh) },
        onOpenMyPublications = { onIntent(CommunityIntent.OpenMyPublications) },
        useGrid = grid, onFeedModeSelected = { onIntent(CommunityIntent.SelectFeedMode(it)) },
        continueReading = continueReading, onContinueReadingSelected = { onIntent(CommunityIntent.OpenContinueReading(it)) },
        sidebar = {
            IconButton(onClick = onOpenSidebar) {
                Icon(Icons.Default.Menu, contentDescription = null)
            }
        },
        libraryOverlay = libraryOverlay,
    )
}

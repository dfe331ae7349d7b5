/*
 * Turns a CommunityState and one intent callback into the many callbacks the feed pane expects, so
 * every UI event becomes a CommunityIntent passed to onIntent. The wide flag only controls whether
 * a selection is highlighted, while grid and continue-reading data pass straight through. The
 * locked panel is wrapped in a lambda, so the pane decides where and when to compose it.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.runtime.Composable
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityState
import com.dratebex.telleny.presentation.community.navigation.CommunityDestination
import com.dratebex.telleny.presentation.community.ui.feed.CommunityFeedPane

// Wires the community state and intents into the feed pane.
@Composable
internal fun FeedHost(
    state: CommunityState,
    onIntent: (CommunityIntent) -> Unit,
    onOpenSidebar: (() -> Unit)?,
    wide: Boolean,
    grid: Boolean,
) {
    // In a narrow layout this is always null. In a wide one it is the publicationId only when the
    // detail pane holds a Publication destination; any other destination also gives null, so no
    // feed item is marked.
    val selectedPublicationId =
        if (wide) (state.stack.detailPane as? CommunityDestination.Publication)?.publicationId else null
    // Only provided while the library is closed: the locked panel with the policy review and retry.
    val locked: (@Composable () -> Unit)? = if (state.libraryOpen) {
        // With libraryOpen true, the pane gets no locked slot at all.
        null
    } else {
        { CommunityConsentGate(state, onIntent) }
    }
    // The menu strip calls onOpenSidebar directly, not through onIntent, so opening the sidebar
    // never reaches the intent handler.
    FeedScreen(onIntent) { onOpenPublication, onLanguage, onGenre, onMode, onResume ->
        CommunityFeedPane(
            feed = state.feed,
            selectedPublicationId = selectedPublicationId,
            onOpenPublication = onOpenPublication,
            onLanguage = onLanguage,
            onGenre = onGenre,
            onLoadMore = { onIntent(CommunityIntent.LoadMore) },
            // Retry sends Refresh, the same intent the feed's own refresh uses.
            onRetry = { onIntent(CommunityIntent.Refresh) },
            onOpenMyPublications = { onIntent(CommunityIntent.OpenMyPublications) },
            grid = grid,
            onMode = onMode,
            continueReading = state.continueReading,
            onResume = onResume,
            header = { CommunitySidebarAwareSpacer(onOpenSidebar) },
            locked = locked,
        )
    }
}

/*
 * Draws the compact community layout, where only the destination on top of the navigation stack is
 * composed and each destination kind goes to its own host with narrow-layout flags. Back requests
 * from the hosts travel up as CommunityIntent.Back through onIntent.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityState
import com.dratebex.telleny.presentation.community.navigation.CommunityDestination

/** Compact: one visible surface at a time, picked from the top of the stack. */
@Composable
internal fun StackedLayout(
    state: CommunityState,
    onIntent: (CommunityIntent) -> Unit,
    onOpenSidebar: (() -> Unit)?,
    gridFeed: Boolean,
    onOpenWorlds: () -> Unit,
) {
    Box(Modifier.fillMaxSize().testTag("community_layout_compact")) {
        // Keyed on onIntent, so the hosts get the same back lambda across recompositions until
        // onIntent changes.
        val onBack = remember(onIntent) { { onIntent(CommunityIntent.Back) } }
        // Binding top lets the branches below read publicationId and authorId through smart casts;
        // entries beneath the top are not composed.
        when (val top = state.stack.top) {
            // Only the feed takes the sidebar opener and the grid flag.
            CommunityDestination.Feed ->
                FeedHost(state, onIntent, onOpenSidebar, wide = false, grid = gridFeed)
            is CommunityDestination.Reader -> {}
            is CommunityDestination.Publication -> DetailHost(
                publicationId = top.publicationId,
                opens = state.publicationOpens,
                onIntent = onIntent,
                onBack = onBack,
                onOpenSidebar = null,
                wide = false,
            )
            is CommunityDestination.Author ->
                AuthorHost(top.authorId, onIntent, onBack, onOpenSidebar = null)
            // Only this screen is handed onOpenWorlds.
            CommunityDestination.MyPublications -> MineHost(
                onIntent = onIntent,
                onBack = onBack,
                onOpenSidebar = null,
                wide = false,
                onOpenWorlds = onOpenWorlds,
            )
        }
    }
}

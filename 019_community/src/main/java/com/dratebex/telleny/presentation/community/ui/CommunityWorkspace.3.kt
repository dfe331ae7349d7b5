/*
 * Lays out the Community screen as two side-by-side panes: the feed on the left and a detail page
 * on the right, chosen from the state's navigation stack. The same state and onIntent callback
 * reach both panes, so actions from either side travel back to the caller as CommunityIntent
 * values. The detail side also works out whether a back callback exists, and passes the same value
 * to whichever host it shows.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityState
import com.dratebex.telleny.presentation.community.navigation.CommunityDestination
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The two-pane Community layout: the feed in a fixed-width rail, a divider, and the detail
 * pane filling the remaining width.
 *
 * The rail width and the divider are always reserved, whatever the detail pane shows.
 */
@Composable
internal fun TwoPaneLayout(
    state: CommunityState,
    onIntent: (CommunityIntent) -> Unit,
    onOpenSidebar: (() -> Unit)?,
    onOpenWorlds: () -> Unit,
) {
    // Only the detail box carries a weight, so the fixed children are measured first and it takes
    // what is left. On a 1000dp-wide screen that is 1000 - 360 - 1 = 639dp.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .testTag("community_layout_two_pane"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Left — the feed, held at its fixed width for every state.
        Box(modifier = Modifier.width(360.dp).fillMaxHeight()) {
            // FeedHost gets the whole state and the same onIntent, so feed actions go through the
            // same intent channel as the detail pane.
            FeedHost(
                state = state,
                onIntent = onIntent,
                onOpenSidebar = onOpenSidebar,
                wide = true,
                grid = false,
            )
        }

        // The divider is drawn unconditionally.
        Box(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .background(Theme.colors.border),
        )

        // Right — detail, or a placeholder when there is none.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(Theme.colors.cream),
            contentAlignment = Alignment.TopStart,
        ) {
            // The detail pane's back button only exists when more than one non-feed page is
            // on the stack, i.e. when there is somewhere to go back to.
            val hasInternalBackStack =
                state.stack.entries.count { it !is CommunityDestination.Feed && it !is CommunityDestination.Reader } > 1
            // Example: a stack of Feed, Publication, Author has two counted entries, so back is
            // set. Feed, Publication has one, so back stays null. Reader entries never count
            // toward the total.
            val back: (() -> Unit)? = if (hasInternalBackStack) {
                // Keying remember on onIntent keeps one lambda instance across recompositions. A
                // new one is made only when onIntent itself changes.
                remember(onIntent) { { onIntent(CommunityIntent.Back) } }
            } else {
                // A null back leaves each detail host with no back handler.
                null
            }
            // Binding the pane to a val lets each arm smart-cast and read its id. Only the
            // Publication arm also receives state.publicationOpens.
            when (val pane = state.stack.detailPane) {
                // No detail yet.
                null -> Placeholder()
                // The publication is passed by id.
                is CommunityDestination.Publication -> DetailHost(
                    publicationId = pane.publicationId,
                    opens = state.publicationOpens,
                    onIntent = onIntent,
                    onBack = back,
                    onOpenSidebar = null,
                    wide = true,
                )
                is CommunityDestination.Author -> AuthorHost(
                    authorId = pane.authorId,
                    onIntent = onIntent,
                    onBack = back,
                    onOpenSidebar = null,
                )
                // Of the detail hosts, only this one gets the caller's onOpenWorlds.
                CommunityDestination.MyPublications -> MineHost(
                    onIntent = onIntent,
                    onBack = back,
                    onOpenSidebar = null,
                    wide = true,
                    onOpenWorlds = onOpenWorlds,
                )
                // Feed and Reader are not detail pages; these arms keep the `when` exhaustive
                // without an `else`.
                CommunityDestination.Feed, is CommunityDestination.Reader -> Placeholder()
            }
        }
    }
}

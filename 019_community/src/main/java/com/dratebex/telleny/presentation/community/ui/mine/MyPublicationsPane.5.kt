/*
 * Builds the lazy-grid rows for the user's own publications from one MyPublicationsState snapshot,
 * and draws the stats line of each card. The caller passes a span lambda that the full-width rows
 * use. User actions go back out only as MyPublicationsIntent values or as navigation callbacks.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_chapters
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_comments
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_load_more
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.MyPublicationsState
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.RatingBadge
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import org.jetbrains.compose.resources.pluralStringResource
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_loading
import org.jetbrains.compose.resources.stringResource

// Grid content of the publications pane: masthead first, then exactly one of
// loading / error / empty, or the publication cards followed by a load-more row.
internal fun LazyGridScope.myPublicationsGridItems(
    state: MyPublicationsState,
    full: LazyGridItemSpanScope.() -> GridItemSpan,
    onIntent: (MyPublicationsIntent) -> Unit,
    onOpenWorlds: () -> Unit,
    onOpenPublication: (String) -> Unit,
) {
    // The masthead row is added whatever the state is, so it stays above every status row and
    // above the card list.
    publicationsHeaderItem(state)
    // The checks run in order, so with no items loading wins over error, and error wins over
    // empty. Once any items exist, all three are skipped and the cards show even while loading or
    // after an error.
    if (state.isLoading && state.items.isEmpty()) {
        item(key = "loading", span = { full() }) {
            CenteredCaption(stringResource(Res.string.community_mine_loading))
        }
    } else if (state.error != null && state.items.isEmpty()) {
        errorItem(state, onIntent)
    } else if (state.hasLoaded && state.items.isEmpty()) {
        // Needs hasLoaded. With no items and no loading, error or hasLoaded, the else branch runs
        // and adds zero cards.
        emptyItem(onOpenWorlds)
    } else {
        // Lazy grid keys must be unique, so each item needs a distinct card id that also differs
        // from the fixed status keys.
        items(state.items, key = { it.card.id }) { publication ->
            MineCard(
                item = publication,
                busy = publication.card.id in state.busyIds,
                onIntent = onIntent,
                onOpen = { onOpenPublication(publication.card.id) },
            )
        }
        // A non-null nextCursor means another page exists. When it is null, the load-more row is
        // left out.
        if (state.nextCursor != null) {
            loadMoreItem(state, full, onIntent)
        }
    }
}

/**
 * Adds a full-width row with a centred button that sends LoadMore. The button is disabled while
 * isLoadingMore is true, so taps during a page fetch send no further intents.
 */
private fun LazyGridScope.loadMoreItem(
    state: MyPublicationsState,
    full: LazyGridItemSpanScope.() -> GridItemSpan,
    onIntent: (MyPublicationsIntent) -> Unit,
) {
    item(key = "more", span = { full() }) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            EditorialSecondaryButton(
                label = stringResource(Res.string.community_feed_load_more),
                onClick = { onIntent(MyPublicationsIntent.LoadMore) },
                enabled = !state.isLoadingMore,
                fillWidth = false,
            )
        }
    }
}

// Stats row of a publication card: chapter count, comment count and the lead rating, if any.
@Composable
internal fun MineCardMeta(card: PublicationCardDTO) {
    // The count is passed twice: once to choose the plural form and once as the format argument.
    MetaLabel(
        LibraryMark.chapters,
        pluralStringResource(Res.plurals.community_card_chapters, card.chapterCount, card.chapterCount),
    )
    // Converted with toInt because pluralStringResource takes an Int quantity.
    val comments = card.commentCount.toInt()
    MetaLabel(
        LibraryMark.comments,
        pluralStringResource(Res.plurals.community_card_comments, comments, comments),
    )
    // The rating badge appears only when leadSummary returns a non-null value for this card.
    LibraryPresentation.leadSummary(card)?.let {
        RatingBadge(it)
    }
}

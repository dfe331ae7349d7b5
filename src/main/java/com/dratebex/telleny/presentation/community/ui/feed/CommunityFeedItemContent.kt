/*
 * Draws one feed grid cell by treating the item at the given index as a publication card. The card
 * is highlighted when its id equals the selected id, and a tap passes that id to the open
 * callback.
 */
package com.dratebex.telleny.presentation.community.ui.feed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.contracts.publishing.PublicationCardDTO

/** Renders the publication card at a given index of the feed grid. */
class CommunityFeedItemContent(
    private val items: List<Any?>,
    private val selectedPublicationId: String?,
    private val grid: Boolean,
    private val onOpenPublication: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws when the entry is not a PublicationCardDTO, and an out-of-range index
        // also throws, so only indexes that hold cards may be sent here.
        val card = items[index] as PublicationCardDTO
        // In grid layout the card fills the cell height and gets 80.dp; in list layout it keeps
        // its natural height and gets 88.dp.
        PublicationCard(
            card,
            card.id == selectedPublicationId,
            { onOpenPublication(card.id) },
            if (grid) Modifier.fillMaxHeight() else Modifier,
            if (grid) 80.dp else 88.dp,
        )
    }
}

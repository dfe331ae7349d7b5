/*
 * Draws one publications grid cell: the index picks an item, and its card id decides busy status
 * and is what gets passed on when the card is opened.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.dratebex.telleny.contracts.publishing.MyPublicationDTO
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.MyPublicationsState

class ItemContent(
    val items: List<MyPublicationDTO>,
    val state: MyPublicationsState,
    val onIntent: Function1<MyPublicationsIntent, Unit>,
    val onOpenPublication: Function1<String, Unit>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val publication = items[index]
        // A card counts as busy only while its id is in state.busyIds.
        val busy = publication.card.id in state.busyIds
        // MineCard receives onIntent directly, while opening is wrapped so the callback gets only
        // the card id.
        MineCard(
            publication,
            busy,
            onIntent,
            { onOpenPublication(publication.card.id) }
        )
    }
}

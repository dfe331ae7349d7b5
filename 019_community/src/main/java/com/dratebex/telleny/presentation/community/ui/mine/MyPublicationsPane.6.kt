/*
 * Builds the row of actions on one of the user's own publication cards, placed inside a FlowRow.
 * Viewing goes through the plain onOpen callback, while unpublish and republish send
 * MyPublicationsIntent values carrying the whole item to onIntent. A single busy flag locks both
 * status-changing buttons. Their test tags are keyed by card.id.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_republish
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_unpublish
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_view
import com.dratebex.telleny.contracts.publishing.MyPublicationDTO
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.canRepublish
import com.dratebex.telleny.presentation.community.mine.canUnpublish
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import org.jetbrains.compose.resources.stringResource

// Action buttons of a publication card: view, unpublish and republish.
@Composable
internal fun FlowRowScope.MineCardActions(
    readable: Boolean,
    onOpen: () -> Unit,
    item: MyPublicationDTO,
    busy: Boolean,
    card: PublicationCardDTO,
    onIntent: (MyPublicationsIntent) -> Unit,
) {
    // The view button is not tied to busy, so it stays available while an unpublish or republish
    // is in progress.
    if (readable) {
        EditorialSecondaryButton(
            label = stringResource(Res.string.community_mine_view),
            onClick = onOpen,
            size = EditorialButtonSize.Sm,
            leadingIcon = LibraryMark.book,
        )
    }
    // Unpublish is offered only when the current status allows it.
    if (item.status.canUnpublish()) {
        // remember keyed on onIntent and item keeps the same click lambda across recompositions
        // and rebuilds it only when either changes, so the intent always holds the current item.
        EditorialSecondaryButton(
            label = stringResource(Res.string.community_mine_unpublish),
            onClick = remember(onIntent, item) { { onIntent(MyPublicationsIntent.RequestUnpublish(item)) } },
            enabled = !busy,
            destructive = true,
            size = EditorialButtonSize.Sm,
            leadingIcon = LibraryMark.hidden,
            modifier = Modifier.testTag(MineTags.unpublish(card.id)),
        )
    }
    // Republish is offered only when the current status allows it.
    if (item.status.canRepublish()) {
        // The two status checks are independent, so which buttons appear depends only on what
        // canUnpublish and canRepublish return for item.status. busy both disables this button and
        // shows its loading state.
        EditorialPrimaryButton(
            label = stringResource(Res.string.community_mine_republish),
            onClick = remember(onIntent, item) { { onIntent(MyPublicationsIntent.StartRepublish(item)) } },
            enabled = !busy,
            loading = busy,
            size = EditorialButtonSize.Sm,
            leadingIcon = LibraryMark.republish,
            modifier = Modifier.testTag(MineTags.republish(card.id)),
        )
    }
}

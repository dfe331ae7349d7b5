/*
 * Renders a horizontally scrolling shelf of publication cards, each a fixed-width column with a
 * cover, title, optional rating badge and volume label. Tapping a card passes its id to the
 * caller's onOpen callback, so navigation stays with the caller.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.RatingBadge
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** Width of each cover on the popular shelf. */
private val ShelfCover = 178.dp

/** Horizontally scrolling row of publication cards; tapping a card opens it by id. */
@Composable
internal fun PopularShelf(
    cards: List<PublicationCardDTO>,
    onOpen: (String) -> Unit,
) {
    // The scroll state is remembered, so the shelf keeps its offset across recompositions. The gap
    // between cards is the large spacing minus 2dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(vertical = Theme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.lg - 2.dp),
    ) {
        // Emits one column per card, in list order; an empty list leaves an empty but still padded
        // row. The clip comes before clickable, so the press ripple follows the rounded corners.
        // Merged semantics make each card a single accessibility node, and the test tag is built
        // from the card id, so two cards with the same id would share a tag.
        cards.forEach { card ->
            Column(
                modifier = Modifier
                    .width(ShelfCover)
                    .clip(RoundedCornerShape(Theme.shapes.xs))
                    .clickable(role = Role.Button) { onOpen(card.id) }
                    .pointerHoverIcon(PointerIcon.Hand)
                    .semantics(mergeDescendants = true) { }
                    .testTag(AuthorTags.shelfItem(card.id)),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                horizontalAlignment = Alignment.Start,
            ) {
                // The cover gets the column's width, and the card id serves as its seed.
                VolumeCover(
                    cover = card.cover,
                    title = card.title,
                    author = card.author.displayName,
                    seed = card.id,
                    contentDescription = null,
                    modifier = Modifier.width(ShelfCover),
                )
                // The title is capped at two lines with an ellipsis, which bounds the text height
                // whatever the title's length.
                Text(
                    text = card.title,
                    style = Theme.text.displayNs.copy(fontWeight = FontWeight.SemiBold),
                    color = Theme.colors.offBlack,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // A badge appears only when leadSummary returns a value; otherwise this slot emits
                // nothing and the card is shorter.
                LibraryPresentation.leadSummary(card)?.let { RatingBadge(it) }
                // Formats the card's volumeNumber into the localized volume string.
                MetaLabel(
                    icon = LibraryMark.books,
                    text = stringResource(Res.string.community_card_volume, card.volumeNumber),
                )
            }
        }
    }
}

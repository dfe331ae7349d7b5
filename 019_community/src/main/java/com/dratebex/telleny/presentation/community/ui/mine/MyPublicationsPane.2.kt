/*
 * Builds the Compose UI for a user's own publications: an empty state that sends the user to
 * worlds, a small icon-and-text status line, and a card for one publication, whose body
 * (mineCardContent) shows the cover, status badge, meta labels and the view, unpublish and
 * republish actions. None of these composables keeps state. The empty state's only action is
 * the callback its caller passes in.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_empty
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_open_worlds
import com.dratebex.telleny.contracts.publishing.MyPublicationDTO
import com.dratebex.telleny.contracts.publishing.PublicationStatus
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.height
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.contracts.publishing.CoverReviewStatus
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.presentation.community.ui.Hairline
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import com.dratebex.telleny.presentation.community.ui.languageLabel
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons

/**
 * Centered column of a dim icon, a message and one button. The test tags let UI tests find these
 * nodes by name, so renaming a tag changes what a test must look up.
 */
@Composable
internal fun MineEmptyState(onOpenWorlds: () -> Unit) {
    // Children are spaced by the theme's md step plus 2.dp, and xxxl vertical padding keeps the
    // block away from the edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Theme.spacing.xxxl)
            .testTag("community_mine_empty"),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md + 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the message.
        Icon(
            imageVector = LibraryMark.books, contentDescription = null,
            modifier = Modifier.size(22.dp), tint = Theme.colors.dim,
        )
        // The 420.dp cap keeps the centered message in short lines on wide screens instead of
        // stretching edge to edge.
        Text(
            text = stringResource(Res.string.community_mine_empty),
            style = Theme.text.displayN, color = Theme.colors.muted,
            modifier = Modifier.widthIn(max = 420.dp),
            textAlign = TextAlign.Center,
        )
        // The click goes straight to onOpenWorlds; the button never shows a spinner.
        EditorialSecondaryButton(
            label = stringResource(Res.string.community_mine_open_worlds),
            onClick = onOpenWorlds,
            modifier = Modifier.testTag("community_mine_open_worlds"),
            leadingIcon = LibraryMark.worlds,
            size = EditorialButtonSize.Md,
        )
    }
}

// ─── Status row with a leading icon ────────────────────

@Composable
internal fun NoteLine(icon: ImageVector, text: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon and the text share the one color argument, so the whole line is tinted alike.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = color)
        Spacer(Modifier.width(Theme.spacing.sm))
        Text(text = text, style = Theme.text.bodyS, color = color)
    }
}

// ─── One of the user's publications as a card ────────────────────

@Composable
internal fun MineCard(
    item: MyPublicationDTO,
    busy: Boolean,
    onIntent: (MyPublicationsIntent) -> Unit,
    onOpen: () -> Unit,
) {
    val card = item.card
    // Only published entries can be opened for reading.
    val readable = item.status == PublicationStatus.PUBLISHED
    // The card takes all the height its parent allows rather than sizing to its content.
    EditorialCard(
        modifier = Modifier.fillMaxHeight(),
        contentPadding = PaddingValues(Theme.spacing.base),
        background = Theme.colors.paper,
    ) {
        mineCardContent(card, item, readable, onOpen, busy, onIntent)
    }
}

/**
 * Body of a publication card: cover, status badge, title, meta labels and the cover-review note,
 * followed by a divider and the action row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ColumnScope.mineCardContent(
    card: PublicationCardDTO,
    item: MyPublicationDTO,
    readable: Boolean,
    onOpen: () -> Unit,
    busy: Boolean,
    onIntent: (MyPublicationsIntent) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The cover is fixed at 76dp wide. The text column beside it takes the rest of the width
        // through its weight.
        VolumeCover(card.cover, card.title, card.author.displayName, card.id, null, Modifier.width(76.dp))
        Spacer(Modifier.width(Theme.spacing.md + 2.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
        ) {
            // The badge reflects the publication status; the separate cover-review state is shown
            // further down.
            StatusBadge(item.status)
            Text(
                text = card.title,
                style = Theme.text.displayS,
                color = Theme.colors.offBlack,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The volume number is formatted into the community_card_volume string.
                MetaLabel(LibraryMark.books, stringResource(Res.string.community_card_volume, card.volumeNumber))
                MetaLabel(LibraryMark.language, languageLabel(card.language))
            }
            // FlowRow wraps these labels onto extra lines when the card is too narrow for them.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            ) {
                MineCardMeta(card)
            }
            // coverReviewNote returns a string resource or null. On null no note row is drawn at
            // all. REJECTED gets the close icon and the rejected colour; any other status with a
            // note gets the photo icon in muted.
            coverReviewNote(item.coverReviewStatus)?.let { res ->
                val rejected = item.coverReviewStatus == CoverReviewStatus.REJECTED
                // The tag includes the card id, so each card's note can be found on its own when
                // several cards are on screen.
                Row(
                    modifier = Modifier.testTag(MineTags.coverReview(card.id)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The icon has no content description because the text beside it says the same
                    // thing. The 2dp top padding lines the 13dp icon up with the first line of
                    // text.
                    Icon(
                        imageVector = if (rejected) ChromeIcons.close else ChromeIcons.photo,
                        contentDescription = null,
                        tint = if (rejected) Theme.colors.rejected else Theme.colors.muted,
                        modifier = Modifier.padding(top = 2.dp).size(13.dp),
                    )
                    Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
                    Text(
                        text = stringResource(res),
                        style = Theme.text.bodyS,
                        color = if (rejected) Theme.colors.rejected else Theme.colors.muted,
                    )
                }
            }
        }
    }

    // Weighted children in a Column are measured after the unweighted ones. With fill set to
    // false, this gap is at most md high and may shrink when the card is short of height, rather
    // than taking all spare room.
    Spacer(Modifier.weight(1f, fill = false).height(Theme.spacing.md))
    Hairline()
    Spacer(Modifier.height(Theme.spacing.md))

    // The actions are packed to the right edge with Alignment.End and wrap onto a new line when
    // they don't fit.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm, Alignment.End),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        // readable, busy and the open and intent callbacks are passed through unchanged, so the
        // card's action row relies on the caller's values.
        MineCardActions(
            readable = readable,
            onOpen = onOpen,
            item = item,
            busy = busy,
            card = card,
            onIntent = onIntent,
        )
    }
}

/*
 * Draws the signed-in user's own publications screen: a scrolling column beside a fixed editorial
 * rail, whose body is picked by the MineStatusUi variant passed in. That body is a sign-in gate, a
 * provider gate, loading text, an error with retry, or a grid of cards or empty text. The status
 * comes from the caller, and every tap goes back out through a callback, so this code keeps no
 * state of its own except scroll position. When the status is Loaded it also emits a paging bar
 * and a download-error dialog after the main row. Each card body is built by mineCardContent,
 * which stacks the cover, badge, title, meta labels and cover-review note above a divider and an
 * action row whose clicks go to the card's intent callback.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.clientcommunity.generated.resources.ok
import com.dratebex.telleny.clientcommunity.generated.resources.retry
import com.dratebex.telleny.contracts.publishing.CoverReviewStatus
import com.dratebex.telleny.contracts.publishing.MyPublicationDTO
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.Hairline
import com.dratebex.telleny.presentation.community.ui.languageLabel
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The "mine" mode of the community tab: a list of the signed-in user's own publications, each
 * shown as a review card with a status badge. When a cover is under review or rejected, its
 * moderation state shows inline on the card.
 */
@Composable
public fun MyPublicationsPane(
    items: List<MyPublicationItemUi>,
    modifier: Modifier = Modifier,
    status: MineStatusUi,
    onRetry: () -> Unit = {},
    onPrevPage: () -> Unit = {},
    onNextPage: () -> Unit = {},
    onDownload: (MyPublicationItemUi) -> Unit = {},
    onDismissDownloadError: () -> Unit = {},
    onExplore: () -> Unit = {},
    onLogin: () -> Unit = {},
    onRegisterProvider: () -> Unit = {},
    showRegisterProvider: Boolean = false,
    downloading: Boolean = false,
) {
    // Both flags are false for every status other than Loaded, so a page only offers Previous and
    // Next when the loaded result reports a neighbour on that side.
    val canPrev = status is MineStatusUi.Loaded && status.hasPrev
    val canNext = status is MineStatusUi.Loaded && status.hasNext
    val colors = Theme.colors

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.cream),
    ) {
        // The weight gives this column all the width the rail leaves over. The scroll sits on this
        // column alone, so the header, body and footers scroll together while the rail stays
        // still.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // Only Loaded gets the normal subtitle. Empty, Error, Loading and both gate states all
            // show the loading subtitle.
            PaneHeader(
                title = stringResource(MineStrings.title),
                subtitle = when (status) {
                    is MineStatusUi.Loaded -> stringResource(MineStrings.subtitle)
                    else -> stringResource(MineStrings.subtitleLoading)
                },
            )

            // Exactly one body is drawn per status. Loaded and Empty share one branch, which then
            // decides on whether items is empty, not on the status.
            when (status) {
                MineStatusUi.NotAuth ->
                    MineGate(
                        title = stringResource(MineStrings.identityTitle),
                        body = stringResource(MineStrings.identityBody),
                        action = stringResource(MineStrings.identityAction),
                        onAction = onLogin,
                    )
                // When showRegisterProvider is false, the gate gets a null action label instead of
                // the register text, though onRegisterProvider is still passed.
                MineStatusUi.NoProvider ->
                    MineGate(
                        title = stringResource(MineStrings.providerTitle),
                        body = stringResource(MineStrings.providerBody),
                        action = if (showRegisterProvider) {
                            stringResource(MineStrings.providerAction)
                        } else {
                            null
                        },
                        onAction = onRegisterProvider,
                    )
                MineStatusUi.Loading ->
                    Text(
                        stringResource(MineStrings.loading),
                        modifier = Modifier.fillMaxWidth().padding(Theme.spacing.lg),
                        style = Theme.text.bodyM,
                        color = Theme.colors.muted,
                        textAlign = TextAlign.Center,
                    )
                // The error body is a tinted column holding the message and a retry button. That
                // button, with its ripple removed, calls onRetry.
                MineStatusUi.Error ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Theme.colors.mineErrorGhostBackground),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
                    ) {
                        Text(
                            stringResource(MineStrings.error),
                            style = Theme.text.bodyM,
                            color = Theme.colors.danger,
                            textAlign = TextAlign.Center,
                        )
                        GhostButton(stringResource(Res.string.retry), Modifier.noRipple(), onRetry)
                    }
                is MineStatusUi.Loaded,
                MineStatusUi.Empty,
                ->
                    if (items.isEmpty()) {
                        // This text appears whenever items is empty, even under a Loaded status.
                        // An Empty status with items present still draws the grid.
                        Text(
                            stringResource(MineStrings.empty),
                            modifier = Modifier.fillMaxWidth().padding(Theme.spacing.xl),
                            style = Theme.text.bodyM,
                            color = Theme.colors.muted,
                            textAlign = TextAlign.Center,
                        )
                    } else {
                        BoxWithConstraints(
                            modifier = Modifier.fillMaxWidth().padding(Theme.spacing.lg),
                        ) {
                            // maxWidth is measured inside the lg padding, so the grid is one
                            // column below 700dp and two from 700dp up. For example, 650dp gives 1
                            // column and 820dp gives 2.
                            val cols = if (maxWidth < 700.dp) 1 else 2
                            // Items are split into rows of cols each. With 5 items and 2 columns
                            // this gives rows of 2, 2 and 1.
                            val rows = items.chunked(cols)
                            Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.xl)) {
                                rows.forEach { rowItems ->
                                    Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xl)) {
                                        rowItems.forEach { item ->
                                            Box(modifier = Modifier.weight(1f)) {
                                                // The lambda captures the item, so the caller's
                                                // onDownload learns which publication was tapped.
                                                // The downloading flag is shared by every card.
                                                MineCard(
                                                    item = item,
                                                    downloading = downloading,
                                                    onDownload = { onDownload(item) },
                                                    onExplore = onExplore,
                                                )
                                            }
                                        }
                                        // A short last row gets one weighted Spacer per missing
                                        // slot, so a lone card keeps half the width instead of
                                        // stretching across the row. With one column this repeats
                                        // zero times.
                                        repeat(cols - rowItems.size) { Spacer(Modifier.weight(1f)) }
                                    }
                                }
                            }
                        }
                    }
            }

            // The server helpcard is shown only in the loaded state.
            val hc = (status as? MineStatusUi.Loaded)?.helpcard
            if (hc != null) {
                // The helpcard is passed with no button handler.
                HelpcardSlot(hc, onButtonTap = null)
            }

            // Both footers show under every status, after whichever body was drawn.
            AcknowledgeFooter(modifier = Modifier.testTag(MineTags.FOOTER_ACKNOWLEDGE))
            CreatorComingFooter()
        }
        // The rail fills the row's height and sits outside the scrolling column.
        EditorialRail(welcome = true, modifier = Modifier.fillMaxHeight().testTag(MineTags.RAIL))
    }

    // The paging bar is emitted after the Row rather than inside it, so where it lands depends on
    // the layout the caller places this pane in.
    if (status is MineStatusUi.Loaded) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Theme.colors.cream)
                .padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.sm + Theme.spacing.xs),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
            ) {
                // Each button is disabled when canPrev or canNext is false, so paging past either
                // end cannot be requested.
                GhostButton(
                    label = stringResource(MineStrings.pagePrev),
                    onClick = onPrevPage,
                    enabled = canPrev,
                )
                GhostButton(
                    label = stringResource(MineStrings.pageNext),
                    onClick = onNextPage,
                    enabled = canNext,
                )
            }
        }
    }

    // The dialog is composed for every Loaded status, but it only opens while downloadError is
    // non-null. It therefore stays open until the caller supplies a status whose downloadError is
    // null, which it can do in response to onDismissDownloadError.
    if (status is MineStatusUi.Loaded) {
        AlertDialog(
            openWhen = status.downloadError != null,
            title = stringResource(MineStrings.downloadErrorTitle),
            body = status.downloadError?.let { stringResource(it) }.orEmpty(),
            primary = AlertDialog.Action(stringResource(Res.string.ok), onDismissDownloadError),
        )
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
    onIntent: (MineIntent) -> Unit,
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
                MetaLabel(LibraryMark.Books, stringResource(Res.string.community_card_volume, card.volumeNumber))
                MetaLabel(LibraryMark.Language, languageLabel(card.language))
            }
            // FlowRow wraps these labels onto extra lines when the card is too narrow for them.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            ) {
                volumeMetaLabels(card)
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
        mineCardActions(
            readable = readable,
            onOpen = onOpen,
            item = item,
            busy = busy,
            card = card,
            onIntent = onIntent,
        )
    }
}

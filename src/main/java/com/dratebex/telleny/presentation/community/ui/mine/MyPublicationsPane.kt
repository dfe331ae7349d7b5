/*
 * Renders a screen listing the author's own publications as one lazy grid driven entirely by a
 * MyPublicationsState snapshot. User actions go up as MyPublicationsIntent values through
 * onIntent, while opening a publication, going back and opening worlds go through their own
 * callbacks. The grid stacks the masthead with its notes, then the loading, error or empty view,
 * or the publication cards with a load-more row. Dialogs are drawn after the layout from the same
 * state.
 */

package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.MyPublicationsState
import com.dratebex.telleny.presentation.community.ui.PaneTopStrip
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_empty
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_open_worlds
import com.dratebex.telleny.contracts.publishing.MyPublicationDTO
import com.dratebex.telleny.contracts.publishing.PublicationStatus
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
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
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.clientcommunity.generated.resources.community_republish_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_unpublish_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_unpublish_cancel
import com.dratebex.telleny.clientcommunity.generated.resources.community_unpublish_confirm
import com.dratebex.telleny.clientcommunity.generated.resources.community_unpublish_title
import com.dratebex.telleny.presentation.community.mine.RepublishDraft
import com.dratebex.telleny.presentation.community.ui.CommunityModal
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import com.dratebex.telleny.clientcommunity.generated.resources.community_cover_review_pending
import com.dratebex.telleny.clientcommunity.generated.resources.community_cover_review_rejected
import com.dratebex.telleny.clientcommunity.generated.resources.community_cover_review_unavailable
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_action_failed
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_held_note
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_eyebrow
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_synopsis
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_publications
import com.dratebex.telleny.presentation.community.ui.ErrorWithRetry
import com.dratebex.telleny.systemdesign.component.Masthead
import org.jetbrains.compose.resources.StringResource
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_chapters
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_comments
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_load_more
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.RatingBadge
import org.jetbrains.compose.resources.pluralStringResource
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_loading
import androidx.compose.foundation.layout.FlowRowScope
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_republish
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_unpublish
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_view
import com.dratebex.telleny.presentation.community.mine.canRepublish
import com.dratebex.telleny.presentation.community.mine.canUnpublish
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.dratebex.telleny.clientcommunity.generated.resources.community_republish_body
import com.dratebex.telleny.contracts.privacy.PublishingTermsContract
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.presentation.community.ui.publish.PublishAcknowledgements
import com.dratebex.telleny.systemdesign.component.consent.PolicyWebView

/**
 * The caller owns the state and reacts to the intents. Passing null for onBack or onOpenSidebar
 * hands that null on to PaneTopStrip, and wideDialogs also switches the grid to its wider sizing.
 */
@Composable
fun MyPublicationsPane(
    state: MyPublicationsState,
    onIntent: (MyPublicationsIntent) -> Unit,
    onOpenPublication: (id: String) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    modifier: Modifier = Modifier,
    wideDialogs: Boolean = false,
    onOpenWorlds: () -> Unit = {},
) {
    // Keying on Unit sends Appear once when the pane enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { myPublicationsAppearEffect(onIntent) }
    // The top strip stays fixed above the grid, so only the grid below it scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("community_mine_pane"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PaneTopStrip(onBack = onBack, onOpenSidebar = onOpenSidebar)
        // The wide sizing gives each card a wider minimum cell.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = if (wideDialogs) 360.dp else 300.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = Theme.spacing.base, vertical = Theme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) {
            myPublicationsGridItems(
                state = state,
                full = { GridItemSpan(maxLineSpan) },
                onIntent = onIntent,
                onOpenWorlds = onOpenWorlds,
                onOpenPublication = onOpenPublication,
            )
        }
    }
    // Diálogos de la pantalla, según `state`.
    MineDialogs(state = state, onIntent = onIntent, wide = wideDialogs)
}

/*
 * Builds the Compose UI for a user's own publications: an empty state that sends the user to
 * worlds, a small icon-and-text status line, and a card for one publication, whose body
 * (mineCardContent) shows the cover, status badge, meta labels and the view, unpublish and
 * republish actions. None of these composables keeps state. The empty state's only action is
 * the callback its caller passes in.
 */

/**
 * Centered column of a dim icon, a message and one button. The test tags let UI tests find these
 * nodes by name, so renaming a tag changes what a test must look up.
 */
@Composable
private fun MineEmptyState(onOpenWorlds: () -> Unit) {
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
private fun NoteLine(icon: ImageVector, text: String, color: Color) {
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

/*
 * Renders two parts of a publications pane: a colored status badge and the dialogs that the pane
 * state turns on. StatusBadge picks a theme color for each publication status and draws a bordered
 * pill holding an icon and a label in that color. MineDialogs reads two nullable state fields. A
 * set unpublish candidate shows a destructive confirmation that sends confirm or dismiss intents,
 * and a set republish entry shows a modal whose body and actions share one boolean flag. Both can
 * appear together if both fields are set.
 */

@Composable
private fun StatusBadge(status: PublicationStatus) {
    // The when is used as a value and has no else branch, so every status must be listed; a new
    // status will not compile until it gets a color here.
    val color = when (status) {
        PublicationStatus.PUBLISHED -> Theme.colors.approved
        // Held and pending-review statuses share the warning color; the trailing comma after the
        // last condition is allowed in Kotlin.
        PublicationStatus.HELD,
        PublicationStatus.PENDING_REVIEW,
        -> Theme.colors.warn
        PublicationStatus.TAKEN_DOWN -> Theme.colors.rejected
        PublicationStatus.UNPUBLISHED -> Theme.colors.muted
    }
    val shape = RoundedCornerShape(Theme.shapes.pill)
    // The border uses the status color at half alpha, so the outline looks lighter than the icon
    // and text, which use the full color.
    Row(
        Modifier
            .border(1.dp, color.copy(alpha = 0.5f), shape)
            .padding(horizontal = Theme.spacing.sm, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description leaves the icon without its own description, so the status is
        // carried by the text label beside it.
        Icon(LibraryMark.status(status), null, Modifier.size(12.dp), tint = color)
        Spacer(Modifier.width(Theme.spacing.xs))
        Text(
            stringResource(status.label()),
            color = color,
            style = Theme.text.monoTag.copy(fontWeight = FontWeight.Medium),
        )
    }
}

/**
 * The wide flag goes to both the unpublish dialog and the republish modal.
 */
@Composable
private fun MineDialogs(
    state: MyPublicationsState,
    onIntent: (MyPublicationsIntent) -> Unit,
    wide: Boolean,
) {
    // The confirm and cancel lambdas are remembered with onIntent as the key, so they stay the
    // same object across recompositions until onIntent changes.
    state.unpublishCandidate?.let { held ->
        DestructiveConfirmDialog(
            icon = ChromeIcons.eyeSlash,
            title = stringResource(Res.string.community_unpublish_title, held.card.title),
            body = stringResource(Res.string.community_unpublish_body),
            confirmLabel = stringResource(Res.string.community_unpublish_confirm),
            cancelLabel = stringResource(Res.string.community_unpublish_cancel),
            onConfirm = remember(onIntent) { { onIntent(MyPublicationsIntent.ConfirmUnpublish) } },
            onDismiss = remember(onIntent) { { onIntent(MyPublicationsIntent.DismissUnpublish) } },
            wide = wide,
        )
    }

    // The republish modal composes only while a draft is open.
    RepublishDialog(state = state, onIntent = onIntent, wide = wide)
}

/*
 * Builds the rows of a lazy grid for the user's own publications as LazyGridScope extensions: a
 * full-width header, error, spacer and empty rows, plus a keyed run of publication cards whose
 * look the caller supplies. Every full-width row takes its span from the full helper, so it fills
 * a whole line however many columns the grid has. The header reads MyPublicationsState to choose
 * which notes to show, and the error row sends retries back as an intent. It also maps a cover
 * review status to the note string shown for it, if any.
 */

// --- Grid item callbacks --------------------------------------------------

private fun LazyGridScope.publicationsHeaderItem(state: MyPublicationsState) = item(
    span = { full(maxLineSpan) },
) {
    // Spaces the masthead and any notes below it by the medium spacing step, all aligned to the
    // start edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        horizontalAlignment = Alignment.Start,
    ) {
        Masthead(
            eyebrow = stringResource(Res.string.community_mine_eyebrow),
            title = stringResource(Res.string.community_my_publications),
            synopsis = stringResource(Res.string.community_mine_synopsis),
        )

        // One held note covers the whole list: it appears once if at least one item is held,
        // whatever the number of held items.
        val hasHeld = state.items.any { it.status == PublicationStatus.HELD }
        if (hasHeld)
            NoteLine(
                icon = LibraryMark.status(PublicationStatus.HELD),
                text = stringResource(Res.string.community_mine_held_note),
                color = Theme.colors.warn,
            )

        // Any non-null actionError shows the same fixed text; the error's own content is not shown
        // here.
        if (state.actionError != null)
            NoteLine(
                icon = ChromeIcons.warning,
                text = stringResource(Res.string.community_mine_action_failed),
                color = Theme.colors.rejected,
            )
    }
}

/**
 * Spans the full line so the error and its retry control sit alone on their row.
 */
private fun LazyGridScope.errorItem(state: MyPublicationsState, onIntent: (MyPublicationsIntent) -> Unit) = item(
    span = { full(maxLineSpan) },
) {
    // Read in composition and passed along with state.error, which may be null.
    val fallback = stringResource(Res.string.community_mine_error)
    // Keyed on onIntent, so the retry lambda keeps one instance across recompositions and is
    // rebuilt only when a different onIntent is passed.
    val action = remember(onIntent) { { onIntent(MyPublicationsIntent.Refresh) } }
    ErrorWithRetry(message = fallback, error = state.error, onRetry = action)
}

private fun LazyGridScope.notesSpacerItem() = item(
    span = { full(maxLineSpan) },
) {
    // Extra-small gap between the notes area and what follows.
    Box(Modifier.height(Theme.spacing.xs))
}

/**
 * Takes only the navigation callback; it needs nothing from the state.
 */
private fun LazyGridScope.emptyItem(

    onOpenWorlds: () -> Unit,
) = item(
    span = { full(maxLineSpan) },
) {
    // The empty state gets its way to the worlds screen only through onOpenWorlds.
    MineEmptyState(onOpenWorlds = onOpenWorlds)
}

// Publications are keyed by their card id.
private fun LazyGridScope.publicationItems(
    entries: List<MyPublicationDTO>,
    content: @Composable LazyGridItemScope.(MyPublicationDTO) -> Unit,
) = items(
    items = entries,
    key = { it.card.id },
    itemContent = content,
)

/**
 * Full-width trailing gap after the publication cards.
 */
private fun LazyGridScope.publicationsSpacerItem() = item(
    span = { full(maxLineSpan) },
) {
    // Large spacing step, so this gap is wider than the notes spacer.
    Box(Modifier.height(Theme.spacing.lg))
}

/**
 * Reading .value from composition subscribes the caller to later changes of this state.
 */
private fun readingTermsValue(readingTerms: MutableState<Boolean>): Boolean =
    readingTerms.value

private fun setReadingTermsValue(readingTerms: MutableState<Boolean>, value: Boolean) {
    // Writing the value makes composables that read it recompose.
    readingTerms.value = value
}

/**
 * In a grid with three columns maxLineSpan is 3, so GridItemSpan(3) makes the item take the whole
 * row.
 */
private fun LazyGridItemSpanScope.full(maxLineSpan: Int) = GridItemSpan(maxLineSpan)

// Pending and held (waiting for a moderator) share the pending note; unreachable artwork has a
// note of its own, never the rejected one.
fun coverReviewNote(status: CoverReviewStatus?): StringResource? = when (status) {
    CoverReviewStatus.PENDING,
    CoverReviewStatus.HELD,
    -> Res.string.community_cover_review_pending
    CoverReviewStatus.REJECTED -> Res.string.community_cover_review_rejected
    CoverReviewStatus.UNAVAILABLE -> Res.string.community_cover_review_unavailable
    // Approved covers and items with no status both give null, so no note is shown.
    CoverReviewStatus.APPROVED, null -> null
}

/*
 * Builds the lazy-grid rows for the user's own publications from one MyPublicationsState snapshot,
 * and draws the stats line of each card. The caller passes a span lambda that the full-width rows
 * use. User actions go back out only as MyPublicationsIntent values or as navigation callbacks.
 */

// Grid content of the publications pane: masthead first, then exactly one of
// loading / error / empty, or the publication cards followed by a load-more row.
private fun LazyGridScope.myPublicationsGridItems(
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
private fun MineCardMeta(card: PublicationCardDTO) {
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

/*
 * Builds the row of actions on one of the user's own publication cards, placed inside a FlowRow.
 * Viewing goes through the plain onOpen callback, while unpublish and republish send
 * MyPublicationsIntent values carrying the whole item to onIntent. A single busy flag locks both
 * status-changing buttons. Their test tags are keyed by card.id.
 */

// Action buttons of a publication card: view, unpublish and republish.
@Composable
private fun FlowRowScope.MineCardActions(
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

/*
 * Builds the handlers and footer for the republish dialog. Each one turns a UI event into a
 * MyPublicationsIntent and passes it to the caller's onIntent. The dismiss handler shares a
 * MutableState<Boolean> with whatever shows the terms view, so a first back press only closes that
 * view and a later one sends DismissRepublish. The footer's confirm button is enabled only while
 * the draft's canSubmit is true.
 */

// Back/dismiss handling of the republish dialog: leaves the terms view first, otherwise dismisses.
private fun mineDialogsDismiss(onIntent: (MyPublicationsIntent) -> Unit, readingTerms: MutableState<Boolean>): () -> Unit {
    return{
         // The flag is read when the handler runs, not when it is built, so each press sees the
         // current value.
         if (readingTerms.value) {
            readingTerms.value = false
        } else {
            onIntent(MyPublicationsIntent.DismissRepublish)
        }
    }
}

/**
 * Returns a composable lambda instead of emitting UI, so the caller places the footer.
 */
private fun republishConfirmFooter(state: RepublishDraft, onIntent: (MyPublicationsIntent) -> Unit): @Composable () -> Unit {
    return {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.sm),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        EditorialPrimaryButton(
                            label = stringResource(Res.string.community_mine_republish),
                            onClick = remember(onIntent) { { onIntent(MyPublicationsIntent.ConfirmRepublish) } },
                            size = EditorialButtonSize.Lg,
                            enabled = state.canSubmit,
                            modifier = Modifier.testTag("community_mine_republish_confirm"),
                        )
                    }
                }
}

private fun republishTermsChanged(onIntent: (MyPublicationsIntent) -> Unit): (Boolean) -> Unit {
    return{
         // Passes the new checked value unchanged, so unticking also sends an intent.
         onIntent(MyPublicationsIntent.RepublishTerms(it))
    }
}

private fun republishRightsChanged(onIntent: (MyPublicationsIntent) -> Unit): (Boolean) -> Unit {
    return{
         // Same forwarding as the terms handler, for the rights checkbox.
         onIntent(MyPublicationsIntent.RepublishRights(it))
    }
}

private fun republishSafetyChanged(onIntent: (MyPublicationsIntent) -> Unit): (Boolean) -> Unit {
    return{
         // Same forwarding again, for the safety checkbox.
         onIntent(MyPublicationsIntent.RepublishSafety(it))
    }
}

/*
 * Shows the republish dialog for the user's own publications. It appears only while the state
 * holds a republish draft. Dismiss, confirm and each acknowledgement toggle are sent as
 * MyPublicationsIntent values through onIntent. The checkbox values shown are read back from the
 * draft in state. Only the choice between the acknowledgements and the embedded terms page is kept
 * locally.
 */

@Composable
internal fun RepublishDialog(
    state: MyPublicationsState,
    onIntent: (MyPublicationsIntent) -> Unit,
    wide: Boolean,
) {
    // While republish is null nothing is composed, so whether the dialog is shown depends only on
    // state.
    val draft = state.republish ?: return
    // This is remembered after the early return, so it starts false each time a new draft brings
    // the dialog back into composition.
    val readingTermsState = remember { mutableStateOf(false) }
    var readingTerms by readingTermsState
    // Dismissing while the terms page shows goes back to the acknowledgements; otherwise it closes
    // the draft. The footer holds the confirm button.
    CommunityModal(
        title = stringResource(Res.string.community_republish_title),
        onDismiss = mineDialogsDismiss(onIntent, readingTermsState),
        eyebrow = draft.item.card.title,
        footer = republishConfirmFooter(draft, onIntent),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Theme.spacing.lg),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        ) {
            // The terms link swaps the acknowledgements for the embedded policy page.
            if (readingTerms) {
                // The policy address is built from the current app locale code. The fixed 420dp
                // height keeps the web view inside the modal.
                PolicyWebView(
                    PublishingTermsContract.publicUrl(LocalAppLocale.current.code),
                    Modifier.fillMaxWidth().height(420.dp),
                )
            } else {
                Text(
                    stringResource(Res.string.community_republish_body),
                    color = Theme.colors.offBlack,
                    style = Theme.text.displayN,
                )
                // The arguments are positional: three values, then three callbacks, each in the
                // order terms, rights, safety. The last lambda switches to the terms page.
                PublishAcknowledgements(
                    draft.termsAccepted,
                    draft.rightsAsserted,
                    draft.safetyPermitted,
                    republishTermsChanged(onIntent),
                    republishRightsChanged(onIntent),
                    republishSafetyChanged(onIntent),
                    { readingTerms = true },
                )
            }
            // Both branches end with the same bottom gap.
            Spacer(Modifier.height(Theme.spacing.sm))
        }
    }
}

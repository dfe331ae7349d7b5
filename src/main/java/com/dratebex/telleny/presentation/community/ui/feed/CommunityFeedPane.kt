/*
 * Builds the community feed screen as one lazy grid. A full-width header with the masthead comes
 * first. After it comes either the locked slot alone, or an optional continue-reading shelf, the
 * mode and filter controls, and one feed state chosen from CommunityFeedState: loading, error,
 * empty, or the publication items plus a paging footer. The grid flag switches between an adaptive
 * multi-column layout and a single narrow column, and also changes how the controls are laid out.
 * Every user action leaves through a callback. The footer asks for the next page by itself while a
 * cursor remains.
 */
package com.dratebex.telleny.presentation.community.ui.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_clear_filters
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_empty
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_empty_filtered
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_end
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_load_more
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_load_more_failed
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_loading
import com.dratebex.telleny.clientcommunity.generated.resources.community_filter_genre_all
import com.dratebex.telleny.clientcommunity.generated.resources.community_filter_language_all
import com.dratebex.telleny.clientcommunity.generated.resources.community_masthead_eyebrow
import com.dratebex.telleny.clientcommunity.generated.resources.community_masthead_synopsis
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_publications
import com.dratebex.telleny.clientcommunity.generated.resources.community_title
import com.dratebex.telleny.contracts.publishing.ContinueReadingItemDTO
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.presentation.community.feed.CommunityFeedState
import com.dratebex.telleny.presentation.community.publish.PublicationLanguages
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import com.dratebex.telleny.presentation.community.ui.ErrorWithRetry
import com.dratebex.telleny.presentation.community.ui.Hairline
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.communityChipColors
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EmptyState
import com.dratebex.telleny.systemdesign.component.FilterChip
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Masthead
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.tellenyFilterChipBorder
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Renders the whole feed from one immutable CommunityFeedState snapshot and keeps no feed data of
 * its own. Filter, mode, paging and selection changes come back as new parameters after the caller
 * handles the callbacks. selectedPublicationId only highlights the matching item.
 */
@Composable
fun CommunityFeedPane(
    feed: CommunityFeedState,
    selectedPublicationId: String?,
    onOpenPublication: (String) -> Unit,
    onLanguage: (String?) -> Unit,
    onGenre: (GenreCode?) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onOpenMyPublications: () -> Unit,
    modifier: Modifier = Modifier,
    grid: Boolean = false,
    modes: List<FeedMode> = FeedMode.entries,
    onMode: (FeedMode) -> Unit = {},
    continueReading: List<ContinueReadingItemDTO> = emptyList(),
    onResume: (ContinueReadingItemDTO) -> Unit = {},
    header: @Composable () -> Unit = {},
    locked: (@Composable () -> Unit)? = null,
) {
    // The grid state is remembered here, so the scroll position survives recompositions caused by
    // new feed snapshots or filter changes.
    val listState = rememberLazyGridState()
    // The three layout values move together with grid. Grid mode uses xl side padding, a 1180 dp
    // cap and a base gap. List mode uses base padding, a 680 dp cap and an md gap.
    val padding = if (grid) Theme.spacing.xl else Theme.spacing.base
    val maxWidth = if (grid) 1_180.dp else 680.dp
    val gap = if (grid) Theme.spacing.base else Theme.spacing.md
    // TopCenter alignment centers the width-capped grid when the available width is larger than
    // maxWidth.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
    // Content padding has sides and a bottom but no top, so the header item starts flush at the
    // top edge.
    LazyVerticalGrid(
        // Adaptive columns (at least 300 dp wide) in grid mode, a single column otherwise.
        columns = if (grid) GridCells.Adaptive(300.dp) else GridCells.Fixed(1),
        modifier = Modifier
            .widthIn(max = maxWidth)
            .fillMaxSize()
            .testTag("community_feed_grid"),
        state = listState,
        contentPadding = PaddingValues(start = padding, end = padding, bottom = Theme.spacing.xxl),
        verticalArrangement = Arrangement.spacedBy(gap),
        horizontalArrangement = Arrangement.spacedBy(gap),
    ) {
        // Every non-publication item spans maxLineSpan, so it takes a whole row even when the
        // adaptive layout shows several columns. Fixed string keys keep these rows stable while
        // items around them change.
        item(span = { GridItemSpan(maxLineSpan) }, key = "header") {
            Column(Modifier, horizontalAlignment = Alignment.Start) {
                // The caller's header slot is drawn in the same grid item as the masthead,
                // directly above it, so both scroll away together.
                header()
                Masthead(
                    eyebrow = stringResource(Res.string.community_masthead_eyebrow),
                    title = stringResource(Res.string.community_title),
                    synopsis = stringResource(Res.string.community_masthead_synopsis),
                    trailing = {
                        EditorialSecondaryButton(
                            label = stringResource(Res.string.community_my_publications),
                            size = EditorialButtonSize.Sm,
                            leadingIcon = LibraryMark.mine,
                            onClick = onOpenMyPublications,
                        )
                    },
                )
            }
        }
        // When a locked slot is supplied, only the header and that slot appear. The early return
        // ends the grid builder, so the shelf, the controls and the feed items are never added.
        if (locked != null) {
            item(span = { GridItemSpan(maxLineSpan) }, key = "locked") { locked() }
            return@LazyVerticalGrid
        }
        // An empty continue-reading list renders no shelf.
        if (continueReading.isNotEmpty()) {
            // The shelf receives the grid flag so it can match the pane's layout mode.
            item(span = { GridItemSpan(maxLineSpan) }, key = "continue") {
                ContinueReadingShelf(continueReading, onResume, wide = grid)
            }
        }
        // The controls are added in every unlocked state, including loading, error and empty, so
        // the filters stay reachable when no results are shown.
        item(span = { GridItemSpan(maxLineSpan) }, key = "controls") {
            FeedControls(
                feed = feed,
                grid = grid,
                modes = modes,
                onMode = onMode,
                onLanguage = onLanguage,
                onGenre = onGenre,
            )
        }
        when {
            // Branch order matters. Loading and error replace the list only while no items are
            // loaded. With items on screen, a refresh or a failure falls through to the later
            // branches and the existing items stay visible.
            feed.isLoading && feed.items.isEmpty() -> item(
                span = { GridItemSpan(maxLineSpan) },
                key = "loading",
            ) {
                CenteredCaption(stringResource(Res.string.community_feed_loading))
            }
            feed.error != null && feed.items.isEmpty() -> item(
                span = { GridItemSpan(maxLineSpan) },
                key = "error",
            ) {
                // feed.error is passed as the detail text under the localized headline.
                ErrorWithRetry(
                    message = stringResource(Res.string.community_feed_error),
                    error = feed.error,
                    onRetry = onRetry,
                )
            }
            // feed.isEmpty is checked only after the loading and error branches, so an empty list
            // during the first load shows the loading placeholder rather than an empty message.
            feed.isEmpty -> item(
                span = { GridItemSpan(maxLineSpan) },
                key = "empty",
            ) {
                // An empty result with filters set offers to clear them. The action resets
                // language and then genre through two separate callbacks, the same pair used by
                // the inline clear control.
                if (feed.hasFilters) {
                    EmptyState(
                        line = stringResource(Res.string.community_feed_empty_filtered),
                        cta = stringResource(Res.string.community_feed_clear_filters),
                        onCta = {
                            onLanguage(null)
                            onGenre(null)
                        },
                    )
                } else {
                    CenteredCaption(stringResource(Res.string.community_feed_empty))
                }
            }
            else -> {
                // Items are keyed by id. Lazy grid keys must be unique, so each id may appear only
                // once in feed.items. An item is marked selected only when its id equals
                // selectedPublicationId.
                items(items = feed.items, key = { it.id }) { publication ->
                    // In grid layout the card fills the cell height and gets 80.dp; in list layout it
                    // keeps its natural height and gets 88.dp.
                    PublicationCard(
                        card = publication,
                        isSelected = publication.id == selectedPublicationId,
                        onClick = { onOpenPublication(publication.id) },
                        modifier = if (grid) Modifier.fillMaxHeight() else Modifier,
                        coverWidth = if (grid) 80.dp else 88.dp,
                    )
                }
                // The footer is the last item and spans the full row, so it shows once after every
                // publication cell.
                item(span = { GridItemSpan(maxLineSpan) }, key = "footer") {
                    FeedFooter(feed, onLoadMore)
                }
            }
        }
    }
    }
}

/**
 * Picks exactly one footer state, in priority order: a page request in flight, a failed page
 * request, more pages available, or the end of the feed.
 */
@Composable
private fun FeedFooter(feed: CommunityFeedState, onLoadMore: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.sm),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when {
            // Loading-more is checked first, so while a page request runs there is neither a
            // button nor an automatic request.
            feed.isLoadingMore -> CenteredCaption(stringResource(Res.string.community_feed_loading))
            // A load-more error stops automatic paging. Only the button retries, because the
            // LaunchedEffect branch below is not reached while loadMoreError is set.
            feed.loadMoreError != null -> {
                Text(
                    stringResource(Res.string.community_feed_load_more_failed),
                    style = Theme.text.bodyS,
                    color = Theme.colors.muted,
                )
                Spacer(Modifier.height(Theme.spacing.sm))
                EditorialSecondaryButton(
                    label = stringResource(Res.string.community_feed_load_more),
                    modifier = Modifier.testTag("community_feed_load_more"),
                    onClick = onLoadMore,
                )
            }
            feed.nextCursor != null -> {
                // This effect drives infinite scroll. It runs when the footer enters composition,
                // which a lazy grid does as the footer nears the viewport, and runs again whenever
                // the item count changes while a cursor remains. For example, with 20 items the
                // effect fires once. When the next page brings the count to 40, the new key
                // relaunches it if the footer is still composed.
                LaunchedEffect(feed.items.size) { onLoadMore() }
                // The button does the same as the automatic request and stays as a manual way to
                // load the next page.
                EditorialSecondaryButton(
                    label = stringResource(Res.string.community_feed_load_more),
                    modifier = Modifier.testTag("community_feed_load_more"),
                    onClick = onLoadMore,
                )
            }
            else -> Row(
                modifier = Modifier.padding(vertical = Theme.spacing.base),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
            ) {
                Hairline(Modifier.width(Theme.spacing.xl), Theme.colors.border)
                Text(
                    stringResource(Res.string.community_feed_end),
                    style = Theme.text.displayNs,
                    color = Theme.colors.dim,
                )
                Hairline(Modifier.width(Theme.spacing.xl), Theme.colors.border)
            }
        }
    }
}

/** Mode selector plus filters: one wrapping row in grid mode, two
 * horizontally scrolling rows otherwise. */
@Composable
private fun FeedControls(
    feed: CommunityFeedState,
    grid: Boolean,
    modes: List<FeedMode>,
    onMode: (FeedMode) -> Unit,
    onLanguage: (String?) -> Unit,
    onGenre: (GenreCode?) -> Unit,
) {
    // The filters are wrapped once in a lambda, so both layouts below place the same FeedFilters
    // content.
    val filters: @Composable () -> Unit = {
        FeedFilters(feed = feed, onLanguage = onLanguage, onGenre = onGenre)
    }
    if (grid) {
        // In grid mode, SpaceBetween pushes the mode selector to the start and the filters to the
        // end. When both do not fit on one line, the filters wrap to a new line with an xs
        // vertical gap.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        ) {
            FeedModeSelector(feed.mode, modes, onMode)
            Row(
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            ) { filters() }
        }
    } else {
        // In list mode, each row gets its own rememberScrollState, so the mode selector and the
        // filters scroll sideways independently.
        Column(
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                // Start aligned: single-item controls stay at the inset start, never centered.
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
            ) { FeedModeSelector(feed.mode, modes, onMode) }
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            ) { filters() }
        }
    }
}

/** Language and genre filter menus, plus a clear action while any filter is set. */
@Composable
private fun FeedFilters(
    feed: CommunityFeedState,
    onLanguage: (String?) -> Unit,
    onGenre: (GenreCode?) -> Unit,
) {
    // The "all" option carries null, so a null feed.language selects it. The language tag and name
    // pairs are then added in the order PublicationLanguages.all gives them. The list is rebuilt
    // on every recomposition.
    val languageOptions = buildList<FilterOption<String?>> {
        add(FilterOption(null, stringResource(Res.string.community_filter_language_all)))
        PublicationLanguages.all.forEach { (tag, name) ->
            add(FilterOption(tag, name))
        }
    }
    FilterMenu(
        options = languageOptions,
        selected = feed.language,
        onSelect = onLanguage,
        icon = LibraryMark.language,
        tag = "community_filter_language",
    )

    // Genre options also start with a null "all" entry. Every GenreCode follows in enum order with
    // its localized label and its own mark, while the menu itself uses the generic genre mark.
    val genreOptions = buildList<FilterOption<GenreCode?>> {
        add(FilterOption(null, stringResource(Res.string.community_filter_genre_all)))
        GenreCode.entries.forEach { code ->
            add(FilterOption(code, stringResource(code.label()), LibraryMark.genre(code)))
        }
    }
    FilterMenu(
        options = genreOptions,
        selected = feed.genre,
        onSelect = onGenre,
        icon = LibraryMark.genre,
        tag = "community_filter_genre",
    )

    // The clear action is composed only while feed.hasFilters is true, so it disappears once both
    // filters are reset.
    if (feed.hasFilters) {
        Row(
            modifier = Modifier
                .heightIn(min = 44.dp)
                .clickable(role = Role.Button) {
                    // Language is cleared before genre. These are two separate callbacks, so the
                    // caller may see two state updates, not one.
                    onLanguage(null)
                    onGenre(null)
                }
                .pointerHoverIcon(PointerIcon.Hand)
                .padding(horizontal = Theme.spacing.xs)
                .testTag("community_filter_clear"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon has no content description because the text next to it already names the
            // action.
            Icon(LibraryMark.close, null, modifier = Modifier.size(12.dp), tint = Theme.colors.accentDark)
            Spacer(Modifier.width(Theme.spacing.xs))
            Text(
                stringResource(Res.string.community_feed_clear_filters),
                style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
                color = Theme.colors.accentDark,
            )
        }
    }
}

/** Selectable community chip with an optional leading icon. */
@Composable
fun CommunityChip(
    label: String,
    selected: Boolean,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    onClick: () -> Unit,
) {
    // The icon is wrapped in a leading-icon lambda only when it is non-null. A null icon therefore
    // leaves FilterChip without a leading slot, instead of an empty one. The border is derived
    // from selected, so it changes together with the selection.
    FilterChip(
        selected = selected,
        onClick = onClick,
        enabled = enabled,
        leadingIcon = icon?.let { mark ->
            { Icon(mark, contentDescription = null, modifier = Modifier.size(14.dp)) }
        },
        colors = communityChipColors(),
        border = tellenyFilterChipBorder(selected),
        label = { Text(label, style = Theme.text.bodyS) },
    )
}

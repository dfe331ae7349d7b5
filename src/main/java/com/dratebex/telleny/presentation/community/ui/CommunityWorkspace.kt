/*
 * Renders the community screen by collecting the view model's state and choosing a layout from the
 * open reader, the current pane layout and whether the device is a touch tablet. Every user action
 * goes back to the view model as an intent through one shared dispatch function. An open reader
 * takes over the whole area. Layouts other than Compact and Medium show a grid until a detail pane
 * exists and then two panes, while Compact and Medium stack. The consent prompt comes last inside
 * the Box, so it draws above whichever layout was chosen.
 */

package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityViewModel
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.runtime.remember
import com.dratebex.telleny.presentation.community.CommunityState
import com.dratebex.telleny.presentation.community.navigation.CommunityDestination
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_placeholder
import com.dratebex.telleny.systemdesign.component.Text
import org.jetbrains.compose.resources.stringResource
import com.dratebex.telleny.presentation.community.ui.feed.CommunityFeedPane
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.detail.PublicationDetailViewModel
import com.dratebex.telleny.presentation.community.ui.detail.PublicationDetailPane
import com.dratebex.telleny.presentation.community.author.AuthorIntent
import com.dratebex.telleny.presentation.community.author.AuthorProfileState
import com.dratebex.telleny.presentation.community.author.AuthorProfileViewModel
import com.dratebex.telleny.presentation.community.mine.MyPublicationsViewModel
import com.dratebex.telleny.presentation.community.ui.author.AuthorProfilePane
import com.dratebex.telleny.presentation.community.ui.mine.MyPublicationsPane
import com.dratebex.telleny.presentation.community.reader.PublicationReaderViewModel
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.presentation.community.ui.reader.PublicationReaderScreen
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import com.dratebex.telleny.contracts.publishing.ContinueReadingItemDTO
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode

@Composable
fun CommunityWorkspace(
    onOpenSidebar: () -> Unit,
    modifier: Modifier = Modifier,
    onSelectLibrary: () -> Unit = {},
    viewModel: CommunityViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on Unit, so Appear is sent once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.onIntent(CommunityIntent.Appear) }
    val dispatch = viewModel::onIntent

    // Back is intercepted only while the stack can go back; otherwise the platform handles it.
    PlatformBackHandler(enabled = state.stack.canGoBack) { dispatch(CommunityIntent.Back) }

    val paneLayout = currentPaneLayout()
    val touchTablet = currentTabletArrangement().isTablet
    Box(
        modifier = modifier.fillMaxSize().background(Theme.colors.cream).atmosphericBackground().testTag("community_workspace"),
        contentAlignment = Alignment.TopStart,
    ) {
        val reader = state.stack.reader
        // A reader in the stack overrides every pane layout, so feed and detail panes are not
        // shown while reading.
        if (reader != null) {
            ReaderHost(
                reader = reader,
                onClose = { dispatch(CommunityIntent.Back) },
                // A chapter move is written back into the reader destination.
                onChapter = { dispatch(CommunityIntent.OpenReader(reader.publicationId, it)) },
            )
        } else if (paneLayout != PaneLayout.Compact && paneLayout != PaneLayout.Medium) {
            // With no detail pane, the feed fills the area as a grid, and the sidebar callback is
            // passed only on touch tablets.
            if (state.stack.detailPane == null) {
                Box(Modifier.fillMaxSize().testTag("community_layout_wide_grid")) {
                    FeedHost(state = state, onIntent = dispatch, onOpenSidebar = if (touchTablet) onOpenSidebar else null, wide = false, grid = true)
                }
            } else {
                TwoPaneLayout(state, dispatch, if (touchTablet) onOpenSidebar else null, onSelectLibrary)
            }
        } else {
            // Compact always gets the sidebar callback, Medium only on a touch tablet; the fourth
            // argument is true only for Medium.
            StackedLayout(
                state,
                dispatch,
                if (paneLayout == PaneLayout.Compact || touchTablet) onOpenSidebar else null,
                paneLayout == PaneLayout.Medium,
                onSelectLibrary,
            )
        }
        // Shown according to state.consent; accept, decline and dismiss each become their own
        // intent.
        LibraryConsentPrompt(
            snapshot = state.consent,
            onAccept = { dispatch(CommunityIntent.AcceptPrivacyPolicy) },
            onDecline = { dispatch(CommunityIntent.DeclinePrivacyPolicy) },
            onDismiss = { dispatch(CommunityIntent.DismissPrivacyPolicy) },
        )
    }
}

/*
 * Draws the compact community layout, where only the destination on top of the navigation stack is
 * composed and each destination kind goes to its own host with narrow-layout flags. Back requests
 * from the hosts travel up as CommunityIntent.Back through onIntent.
 */

/** Compact: one visible surface at a time, picked from the top of the stack. */
@Composable
private fun StackedLayout(
    state: CommunityState,
    onIntent: (CommunityIntent) -> Unit,
    onOpenSidebar: (() -> Unit)?,
    gridFeed: Boolean,
    onOpenWorlds: () -> Unit,
) {
    Box(Modifier.fillMaxSize().testTag("community_layout_compact")) {
        // Keyed on onIntent, so the hosts get the same back lambda across recompositions until
        // onIntent changes.
        val onBack = remember(onIntent) { { onIntent(CommunityIntent.Back) } }
        // Binding top lets the branches below read publicationId and authorId through smart casts;
        // entries beneath the top are not composed.
        when (val top = state.stack.top) {
            // Only the feed takes the sidebar opener and the grid flag.
            CommunityDestination.Feed ->
                FeedHost(state, onIntent, onOpenSidebar, wide = false, grid = gridFeed)
            is CommunityDestination.Reader -> {}
            is CommunityDestination.Publication -> DetailHost(
                publicationId = top.publicationId,
                opens = state.publicationOpens,
                onIntent = onIntent,
                onBack = onBack,
                onOpenSidebar = null,
                wide = false,
            )
            is CommunityDestination.Author ->
                AuthorHost(top.authorId, onIntent, onBack, onOpenSidebar = null)
            // Only this screen is handed onOpenWorlds.
            CommunityDestination.MyPublications -> MineHost(
                onIntent = onIntent,
                onBack = onBack,
                onOpenSidebar = null,
                wide = false,
                onOpenWorlds = onOpenWorlds,
            )
        }
    }
}

/*
 * Lays out the Community screen as two side-by-side panes: the feed on the left and a detail page
 * on the right, chosen from the state's navigation stack. The same state and onIntent callback
 * reach both panes, so actions from either side travel back to the caller as CommunityIntent
 * values. The detail side also works out whether a back callback exists, and passes the same value
 * to whichever host it shows.
 */

/**
 * The two-pane Community layout: the feed in a fixed-width rail, a divider, and the detail
 * pane filling the remaining width.
 *
 * The rail width and the divider are always reserved, whatever the detail pane shows.
 */
@Composable
private fun TwoPaneLayout(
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

/*
 * Renders one localized hint string, styled from Theme, centered in a full-size box that carries a
 * test tag for UI tests.
 */

// Centered hint text filling the community detail area.
@Composable
private fun Placeholder(
    ) {
    // Filling all space from the parent and centering the child keeps the hint in the middle at
    // any pane size.
    Box(
        modifier = Modifier.fillMaxSize().testTag("community_detail_placeholder"),
        contentAlignment = Alignment.Center,
    ) {
        // Width is capped at 360 dp before padding, so the xl padding sits inside that cap and
        // long text wraps into a narrow block.
        Text(
            text = stringResource(Res.string.community_detail_placeholder),
            modifier = Modifier.widthIn(max = 360.dp).padding(Theme.spacing.xl),
            style = Theme.text.displayN,
            color = Theme.colors.dim,
        )
    }
}

/*
 * Turns a CommunityState and one intent callback into the many callbacks the feed pane expects, so
 * every UI event becomes a CommunityIntent passed to onIntent. The wide flag only controls whether
 * a selection is highlighted, while grid and continue-reading data pass straight through. The
 * locked panel is wrapped in a lambda, so the pane decides where and when to compose it.
 */

// Wires the community state and intents into the feed pane.
@Composable
private fun FeedHost(
    state: CommunityState,
    onIntent: (CommunityIntent) -> Unit,
    onOpenSidebar: (() -> Unit)?,
    wide: Boolean,
    grid: Boolean,
) {
    // In a narrow layout this is always null. In a wide one it is the publicationId only when the
    // detail pane holds a Publication destination; any other destination also gives null, so no
    // feed item is marked.
    val selectedPublicationId =
        if (wide) (state.stack.detailPane as? CommunityDestination.Publication)?.publicationId else null
    // Only provided while the library is closed: the locked panel with the policy review and retry.
    val locked: (@Composable () -> Unit)? = if (state.libraryOpen) {
        // With libraryOpen true, the pane gets no locked slot at all.
        null
    } else {
        { CommunityConsentGate(state, onIntent) }
    }
    // The menu strip calls onOpenSidebar directly, not through onIntent, so opening the sidebar
    // never reaches the intent handler.
    FeedScreen(onIntent) { onOpenPublication, onLanguage, onGenre, onMode, onResume ->
        CommunityFeedPane(
            feed = state.feed,
            selectedPublicationId = selectedPublicationId,
            onOpenPublication = onOpenPublication,
            onLanguage = onLanguage,
            onGenre = onGenre,
            onLoadMore = { onIntent(CommunityIntent.LoadMore) },
            // Retry sends Refresh, the same intent the feed's own refresh uses.
            onRetry = { onIntent(CommunityIntent.Refresh) },
            onOpenMyPublications = { onIntent(CommunityIntent.OpenMyPublications) },
            grid = grid,
            onMode = onMode,
            continueReading = state.continueReading,
            onResume = onResume,
            header = { CommunitySidebarAwareSpacer(onOpenSidebar) },
            locked = locked,
        )
    }
}

/*
 * Shows the detail pane for one publication, driven by a detail view model that is asked to load
 * that publication. Until the view model's state carries the requested id, the pane gets a loading
 * placeholder instead. Detail actions go back to the view model, while reading, authors and
 * linked publications go out as community intents.
 */

// Hosts the publication detail pane: loads the publication, syncs its live card and routes intents.
@Composable
private fun DetailHost(
    publicationId: String,
    opens: Int,
    onIntent: (CommunityIntent) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    wide: Boolean,
    viewModel: PublicationDetailViewModel = koinViewModel(),
) {
    // Keyed on both id and opens, so a change in opens reloads even when the id is unchanged.
    LaunchedEffect(publicationId, opens) { viewModel.onIntent(DetailIntent.Load(publicationId)) }
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Until the view model has switched to this publication, show a loading placeholder for it.
    val ui = if (state.publicationId == publicationId) {
        state
    } else {
        // The placeholder keeps content left from a previously shown publication from appearing
        // under the new id.
        PublicationDetailState(publicationId = publicationId, isLoading = true)
    }
    val liveCard = ui.liveCard()
    // Keyed on the card value, so SyncCard is sent once per distinct card; a null card sends
    // nothing.
    LaunchedEffect(liveCard) { if (liveCard != null) onIntent(CommunityIntent.SyncCard(liveCard)) }

    // Pane actions (comments, ratings, reports) go to the detail view model; reading, authors and
    // linked publications go to the community onIntent.
    PublicationDetailScreen(publicationId, onIntent) { openReader, openAuthor, openPublication ->
        PublicationDetailPane(
            state = ui,
            onIntent = viewModel::onIntent,
            onRead = openReader,
            onOpenAuthor = openAuthor,
            onBack = onBack,
            onOpenSidebar = onOpenSidebar,
            horizontalPadding = if (wide) Theme.spacing.xl else Theme.spacing.base,
            wideDialogs = wide,
            onOpenPublication = openPublication,
        )
    }
}

/*
 * Two private composable hosts connect community panes to their Koin-provided ViewModels. Each
 * collects ViewModel state with lifecycle awareness, passes it to its pane, and turns the pane's
 * publication clicks into CommunityIntent values sent to the caller's onIntent. AuthorHost also sends the
 * load request and hides state left over from another author.
 */

/** Hosts the author pane, seeding its ViewModel with the opened author id. */
@Composable
private fun AuthorHost(
    authorId: String,
    onIntent: (CommunityIntent) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    viewModel: AuthorProfileViewModel = koinViewModel(),
) {
    // Keyed on authorId, so Load is sent on first composition and again only when a different
    // author id arrives, not on every recomposition.
    LaunchedEffect(authorId) { viewModel.onIntent(AuthorIntent.Load(authorId)) }
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Until the ViewModel reports the requested author, show a loading pane
    // instead of the state of a previously shown author.
    val shownState =
        if (state.authorId == authorId) {
            state
        } else {
            // Example: the state still holds author "a" after "b" is opened, so the pane gets a
            // state carrying only "b" and isLoading true until the ViewModel reports "b".
            AuthorProfileState(
                authorId = authorId,
                isLoading = true,
            )
        }
    // Stable callbacks: the host recomposes on every author-state frame.
    val onAuthorIntent = remember(viewModel) { viewModel::onIntent }
    AuthorPublicationsScreen(onIntent) { onOpenPublication ->
        AuthorProfilePane(
            state = shownState,
            onIntent = onAuthorIntent,
            onOpenPublication = onOpenPublication,
            onBack = onBack,
            onOpenSidebar = onOpenSidebar,
        )
    }
}

/** Hosts the own-publications pane. */
@Composable
private fun MineHost(
    onIntent: (CommunityIntent) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    wide: Boolean,
    onOpenWorlds: () -> Unit,
    viewModel: MyPublicationsViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Stable callbacks: the host recomposes on every my-publications state frame.
    val onMineIntent = remember(viewModel) { viewModel::onIntent }
    // The wide flag becomes wideDialogs, and onOpenWorlds is the pane's way back to the library.
    MinePublicationsScreen(onIntent) { onOpenPublication ->
        MyPublicationsPane(
            state = state,
            onIntent = onMineIntent,
            onOpenPublication = onOpenPublication,
            onBack = onBack,
            onOpenSidebar = onOpenSidebar,
            wideDialogs = wide,
            onOpenWorlds = onOpenWorlds,
        )
    }
}

/*
 * Hosts the publication reader for one reader destination: it asks the view model to open the
 * destination's book and position, then collects its state while the lifecycle is active and
 * renders it. Chapter moves away from the destination's position are passed back through the
 * chapter callback.
 */

@Composable
private fun ReaderHost(
    reader: CommunityDestination.Reader,
    onClose: () -> Unit,
    onChapter: (Int) -> Unit,
    viewModel: PublicationReaderViewModel = koinViewModel(),
) {
    // Open on the tapped chapter; a different destination (another book or a
    // new position) re-runs this effect and reopens at that spot.
    LaunchedEffect(reader.publicationId, reader.position) {
        viewModel.onIntent(ReaderIntent.Open(reader.publicationId, reader.position))
    }
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Report the active chapter back, gated on the state belonging to THIS
    // book so a chapter index never lands on another publication.
    val openedPosition = state.position
    LaunchedEffect(openedPosition) {
        val saved = state.position
        // The callback fires only on a real move. For example, if the destination holds position 3
        // and the state reaches 3, nothing is sent. If the state then changes to 5, the callback
        // receives 5.
        if (saved != null &&
            saved != reader.position &&
            state.publicationId == reader.publicationId
        ) {
            onChapter(saved)
        }
    }
    // Screen intents go straight to the view model, and closing is left entirely to the caller.
    PublicationReaderScreen(
        state = state,
        onIntent = viewModel::onIntent,
        onClose = onClose,
    )
}

/*
 * Turns community user actions into CommunityIntent values sent through a single onIntent
 * callback. Most composables here build the callbacks and hand them to a content slot supplied by
 * the caller, so the caller only draws the UI. Each callback is wrapped in remember keyed on
 * onIntent, and also on the publication id where the lambda captures it. The same lambda instances
 * are therefore reused across recompositions until a key changes. A consent gate maps the two
 * privacy actions to intents. A spacer chooses between a top strip with a sidebar opener and a
 * plain gap.
 */

@Composable
private fun CommunityConsentGate(
    state: CommunityState,
    onIntent: (CommunityIntent) -> Unit
) {
    // The locked view receives only the consent part of the state, and its review and retry
    // actions each emit a fixed intent that takes no arguments.
    LibraryLockedState(
        consent = state.consent,
        onReview = remember(onIntent) { { onIntent(CommunityIntent.ReviewPrivacyPolicy) } },
        onRetry = remember(onIntent) { { onIntent(CommunityIntent.RetryPrivacyPolicy) } }
    )
}

@Composable
private fun FeedScreen(
    onIntent: (CommunityIntent) -> Unit,
    content: @Composable (
        onOpenPublication: (String) -> Unit,
        onLanguage: (String?) -> Unit,
        onGenre: (GenreCode?) -> Unit,
        onMode: (FeedMode) -> Unit,
        onResume: (ContinueReadingItemDTO) -> Unit
    ) -> Unit
) {
    val onOpenPublication = remember(onIntent) {
        { id: String -> onIntent(CommunityIntent.OpenPublication(id)) }
    }
    // A null language or genre is passed on unchanged inside SetLanguage or SetGenre, so whatever
    // handles the intent decides what null means.
    val onLanguage = remember(onIntent) {
        { language: String? -> onIntent(CommunityIntent.SetLanguage(language)) }
    }
    val onGenre = remember(onIntent) {
        { genre: GenreCode? -> onIntent(CommunityIntent.SetGenre(genre)) }
    }
    val onMode = remember(onIntent) {
        { mode: FeedMode -> onIntent(CommunityIntent.SetMode(mode)) }
    }
    val onResume = remember(onIntent) {
        { item: ContinueReadingItemDTO -> onIntent(CommunityIntent.ResumeReading(item)) }
    }
    content(onOpenPublication, onLanguage, onGenre, onMode, onResume)
}

@Composable
private fun CommunitySidebarAwareSpacer(
    onOpenSidebar: (() -> Unit)?
) {
    // Con sidebar: franja superior con acceso al panel; sin él, solo un espaciador mayor.
    if (onOpenSidebar != null) {
        // The strip gets no back action, only the sidebar opener.
        PaneTopStrip(
            onBack = null,
            onOpenSidebar = onOpenSidebar,
            modifier = Modifier.padding(start = 0.dp)
        )
        Spacer(Modifier.height(Theme.spacing.sm))
    } else {
        Spacer(Modifier.height(Theme.spacing.xl))
    }
}

@Composable
private fun PublicationDetailScreen(
    publicationId: String,
    onIntent: (CommunityIntent) -> Unit,
    content: @Composable (
        openReader: (Int) -> Unit,
        openAuthor: (String) -> Unit,
        openPublication: (String) -> Unit
    ) -> Unit
) {
    // publicationId is also a remember key because the lambda captures it. Without that key, a new
    // id would keep sending OpenReader for the previous publication.
    val openReader = remember(onIntent, publicationId) { { chapterNumber: Int ->
        onIntent(CommunityIntent.OpenReader(publicationId, chapterNumber))
    } }
    val openAuthor = remember(onIntent) { { authorId: String ->
        onIntent(CommunityIntent.OpenAuthor(authorId))
    } }
    // The feed sends OpenPublication with only the id. The detail, author and own-publication
    // screens all pass false as the second argument.
    val openPublication = remember(onIntent) { { id: String ->
        onIntent(CommunityIntent.OpenPublication(id, false))
    } }
    content(openReader, openAuthor, openPublication)
}

@Composable
private fun AuthorPublicationsScreen(
    onIntent: (CommunityIntent) -> Unit,
    content: @Composable (onOpenPublication: (String) -> Unit) -> Unit
) {
    val onOpenPublication = remember(onIntent) {
        { id: String -> onIntent(CommunityIntent.OpenPublication(id, false)) }
    }
    content(onOpenPublication)
}

@Composable
private fun MinePublicationsScreen(
    onIntent: (CommunityIntent) -> Unit,
    content: @Composable (onOpenPublication: (String) -> Unit) -> Unit
) {
    // This wiring matches the author list, and both emit OpenPublication(id, false).
    val onOpenPublication = remember(onIntent) {
        { id: String -> onIntent(CommunityIntent.OpenPublication(id, false)) }
    }
    content(onOpenPublication)
}

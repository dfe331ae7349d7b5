/*
 * Renders the reader for one publication: a top bar, a thin whole-volume progress bar, and a page
 * area that shows either an error with retry, a loading caption, or the chapter heading above the
 * pages. State comes in read-only, and every user action leaves as a ReaderIntent through
 * onIntent, while closing goes through onClose. Start is dispatched when a publication enters
 * composition and Pause when it leaves or its publicationId changes, so the state holder sees one
 * Start/Pause pair per publication.
 */

package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_loading
import com.dratebex.telleny.presentation.community.reader.PublicationReaderState
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import com.dratebex.telleny.presentation.community.ui.ErrorWithRetry
import com.dratebex.telleny.systemdesign.component.LinearProgressIndicator
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_close
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.component.Text
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_chapter
import com.dratebex.telleny.systemdesign.component.Icon
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_chapters
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.withFrameNanos
import com.dratebex.telleny.markdown.Markdown
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_end
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_next
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_page
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_previous
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_progress_a11y
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.markdown.reader.MarkdownReaderPage
import com.dratebex.telleny.markdown.reader.ReaderPage
import com.dratebex.telleny.presentation.community.ui.detail.MenuRow
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons

@Composable
fun PublicationReaderScreen(
    state: PublicationReaderState,
    onIntent: (ReaderIntent) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the publication; `onIntent` is read through `rememberUpdatedState`, so the
    // callbacks always see the latest dispatcher without re-keying the effect.
    val dispatch by rememberUpdatedState(onIntent)
    // When publicationId changes, or the reader leaves, the old effect's onDispose sends Close,
    // which flushes the reading progress recorded for the previous publication.
    DisposableEffect(state.publicationId) {
        onDispose { dispatch(ReaderIntent.Close) }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .testTag("community_reader"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top bar gets the same onIntent as the pages, but closing is reported through the
        // separate onClose instead of as an intent.
        ReaderTopBar(state = state, onIntent = onIntent, onClose = onClose)

        // Full-width whole-volume progress bar just below the top bar (`state.volumeProgress`).
        LinearProgressIndicator(
            progress = { state.volumeProgress },
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = Theme.colors.accent,
            trackColor = Theme.colors.border,
        )

        // The page area fills the rest; error, loading and content states are shown separately.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The copy into a local val lets the else branch pass markdown as non-null, which a
            // smart cast on state.markdown would not allow.
            val markdown = state.markdown
            when {
                // The error branch is checked first, so an error hides both the loading caption
                // and any markdown already loaded; Retry is the only intent sent from here.
                state.error != null -> ErrorWithRetry(
                    message = stringResource(Res.string.community_reader_error),
                    error = state.error,
                    onRetry = { onIntent(ReaderIntent.Retry) },
                )
                // The caption covers both "nothing loaded yet" and "reloading", so existing pages
                // are hidden whenever isLoading is true.
                markdown == null || state.isLoading -> CenteredCaption(
                    text = stringResource(Res.string.community_reader_loading),
                )
                else -> Column(Modifier.fillMaxSize()) {
                    // Chapter heading above the pages.
                    ChapterHeading(state = state)
                    // weight(1f) gives ReaderPages all the height left below the heading, so the
                    // pages are laid out in a bounded box.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                    ) {
                        ReaderPages(state = state, markdown = markdown, onIntent = onIntent)
                    }
                }
            }
        }
    }
}

/*
 * Builds the reader's top bar from a PublicationReaderState and keeps no state of its own, so it
 * redraws whenever the caller passes a new state. Closing calls the caller's onClose directly. The
 * chapter menu gets the same state and sends its choices out through onIntent as ReaderIntent
 * values.
 */

// Top bar of the reader: a glass close button, the title with an optional
// volume label, and the chapter menu.
@Composable
private fun ReaderTopBar(
    state: PublicationReaderState,
    onIntent: (ReaderIntent) -> Unit,
    onClose: () -> Unit,
) {
    // statusBarsPadding keeps the bar below the system status bar, and fillMaxWidth gives the
    // weighted title column room to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The arguments are passed by position, so their order must match GlassIconCircle's
        // parameters; the test tag lets UI tests find the button.
        GlassIconCircle(
            onClose,
            stringResource(Res.string.community_reader_close),
            Modifier.testTag("community_reader_close"),
        ) {
            // The icon has no description of its own because the localized close text is handed to
            // the circle.
            Icon(Icons.Outlined.Close, contentDescription = null)
        }
        Spacer(Modifier.width(Theme.spacing.md))
        // weight(1f) gives the title whatever width the button, spacer and menu leave, so a long
        // title shrinks instead of pushing the menu off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // A single line with an ellipsis keeps the bar at a fixed height.
            Text(
                text = state.title,
                style = Theme.text.displayNs.copy(fontWeight = FontWeight.SemiBold),
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The label appears only when volumeNumber is non-null; for example, 3 is formatted
            // into the community_card_volume string.
            state.volumeNumber?.let { volume ->
                MetaLabel(
                    LibraryMark.books,
                    stringResource(Res.string.community_card_volume, volume),
                )
            }
        }
        ChapterMenu(state = state, onIntent = onIntent)
    }
}

/*
 * Renders the reader's chapter heading from a PublicationReaderState as a centred, width-capped
 * column holding an icon-and-label row, the chapter title and a short accent rule. All sizes and
 * colours come from Theme, apart from a few fixed dp values.
 */

// Chapter number, title and accent rule shown at the top of the reader; nothing when no chapter is loaded.
@Composable
private fun ChapterHeading(state: PublicationReaderState) {
    // Returning here leaves the heading with no layout at all, and it lets the lines below read
    // position and title with no null checks.
    val chapter = state.chapter ?: return
    // The outer Box takes the full width and centres the inner column, so on wide screens the
    // heading stays at most Theme.layout.measure wide and sits in the middle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.lg),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Merging descendants under heading() lets accessibility services read the label and title
        // as one heading node, and the test tag is how UI tests find it.
        Column(
            modifier = Modifier
                .widthIn(max = Theme.layout.measure)
                .fillMaxWidth()
                .padding(top = Theme.spacing.base)
                .semantics(mergeDescendants = true) { heading() }
                .testTag("community_reader_heading"),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description, so only the two texts reach the merged
                // heading node.
                Icon(
                    imageVector = LibraryMark.book,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Theme.colors.accentDark,
                )
                Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
                // chapter.position is passed as the format argument of the
                // community_reader_chapter string resource.
                Text(
                    text = stringResource(Res.string.community_reader_chapter, chapter.position),
                    style = Theme.text.monoLabel,
                    color = Theme.colors.accentDark,
                )
            }
            Text(
                text = chapter.title,
                style = Theme.text.displayM,
                color = Theme.colors.offBlack,
            )
            // An empty Box with a fixed 28 by 1.5 dp size and a background draws the accent rule.
            Box(
                modifier = Modifier
                    .padding(top = Theme.spacing.xs)
                    .width(28.dp)
                    .height(1.5.dp)
                    .background(Theme.colors.accent),
            )
        }
    }
}

/*
 * Shows a publication reader's chapter picker and paged reading surface, and turns user gestures
 * into ReaderIntent values sent through a callback the caller supplies. ChapterMenu lists the
 * manifest's chapters in a dropdown and marks the current one. ReaderPages shows the chapter as one
 * scrolling page in the reading column and reports it shown and read to the end.
 * Neither composable changes the reader state itself: every move goes out through onIntent, so the
 * caller must feed back updated state for the view to change.
 */

@Composable
private fun ChapterMenu(
    state: PublicationReaderState,
    onIntent: (ReaderIntent) -> Unit,
) {
    // With an empty manifest nothing is drawn, not even the button, so there is no menu to open
    // with no items.
    if (state.manifest.isEmpty()) return
    // Whether the menu is open is kept only in local UI state, outside PublicationReaderState, and
    // it goes back to closed when this composable leaves composition.
    val openState = remember { mutableStateOf(false) }
    var open by openState
    Box {
        GlassIconCircle(
            onClick = { open = true },
            contentDescription = stringResource(Res.string.community_reader_chapters),
            modifier = Modifier.testTag("community_reader_chapters"),
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.List, contentDescription = null)
        }
        DropdownMenu(
            expanded = open,
            onDismissRequest = { open = false },
        ) {
            // One row per manifest entry; the row at the current position carries the check.
            ChapterMenuItems(state, onIntent, openState)
        }
    }
}

@Composable
private fun ReaderPages(
    state: PublicationReaderState,
    markdown: String,
    onIntent: (ReaderIntent) -> Unit,
) {
    // Each chapter is one scrolling page (page 0 of 1), drawn by the markdown renderer inside the
    // reading column, with the chapter footer below it.
    val publicationId = state.publicationId
    val position = state.position
    val scroll = rememberScrollState()
    // A new chapter starts at its top and counts as shown once its first frame is drawn.
    LaunchedEffect(publicationId, position) {
        scroll.scrollTo(0)
        onIntent(ReaderIntent.PageChanged(0, 1))
        if (publicationId != null && position != null) {
            withFrameNanos { }
            onIntent(ReaderIntent.ChapterShown(publicationId, position))
        }
    }
    // Reaching the bottom of the page reports the end; the view model counts it only on the last
    // chapter, after that chapter was reported shown.
    val atEnd by remember { derivedStateOf { scroll.value >= scroll.maxValue } }
    LaunchedEffect(atEnd, publicationId, position) {
        if (atEnd && publicationId != null && position != null) {
            onIntent(ReaderIntent.EndReached(publicationId, position))
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scroll)
            .padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.lg),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Markdown(
            markdown = markdown,
            modifier = Modifier.widthIn(max = 680.dp).fillMaxWidth().testTag("community_reader_page"),
        )
        ReaderFooter(state, 0, 1, Modifier.widthIn(max = 680.dp), onIntent)
    }
}

/*
 * Renders the reader's bottom row, which shows the page position between two equal-width side
 * slots and offers chapter navigation only at the edges of the page range. Chapter neighbours,
 * volume progress and the volume number come from PublicationReaderState. Taps are reported as
 * ReaderIntent values through onIntent, so the caller owns every state change. pageIndex is
 * zero-based and is shown one-based.
 */

// Footer of the reader: previous/next chapter controls around the page label.
@Composable
private fun ReaderFooter(
    state: PublicationReaderState,
    pageIndex: Int,
    pageCount: Int,
    modifier: Modifier,
    onIntent: (ReaderIntent) -> Unit,
) {
    // Scales volumeProgress to a whole percent, truncating toward zero, so 0.456 gives 45.
    val percent = (state.volumeProgress * 100).toInt()
    val progressA11y = stringResource(Res.string.community_reader_progress_a11y, percent)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .height(72.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both side boxes use weight 1f, so the page label stays centred even when one or both
        // slots render nothing.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // Going back a chapter is offered only on the first page and only when a previous
            // chapter exists.
            if (pageIndex == 0 && state.previous != null) {
                EditorialSecondaryButton(
                    label = stringResource(Res.string.community_reader_previous),
                    onClick = { onIntent(ReaderIntent.PreviousChapter) },
                    modifier = Modifier.testTag("community_reader_previous_chapter"),
                    size = EditorialButtonSize.Sm,
                )
            }
        }

        // The label gets the one-based page and the total, so pageIndex 2 with pageCount 5 passes
        // 3 and 5 to the format string.
        Text(
            text = stringResource(
                Res.string.community_reader_page,
                pageIndex + 1,
                pageCount,
            ),
            style = Theme.text.monoStamp,
            color = Theme.colors.dim,
            textAlign = TextAlign.Center,
            modifier = Modifier.semantics {
                // Assistive technology announces the volume percentage rather than the visible
                // page numbers.
                contentDescription = progressA11y
            },
        )

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            // When pageCount is 0, pageIndex 0 is still at least -1, so an empty page list counts
            // as the last page.
            val isLast = pageIndex >= pageCount - 1
            when {
                // The next-chapter button takes precedence over the end-of-volume label. Off the
                // last page, or with neither a next chapter nor a volume number, this slot renders
                // nothing.
                isLast && state.next != null -> EditorialSecondaryButton(
                    label = stringResource(Res.string.community_reader_next),
                    onClick = { onIntent(ReaderIntent.NextChapter) },
                    modifier = Modifier.testTag("community_reader_next_chapter"),
                    size = EditorialButtonSize.Sm,
                )
                isLast && state.volumeNumber != null -> Text(
                    text = stringResource(Res.string.community_reader_end, state.volumeNumber),
                    style = Theme.text.monoStamp,
                    color = Theme.colors.dim,
                )
            }
        }
    }
}

/*
 * Exposes the reader's intent dispatcher through a State holder, so callbacks always read the
 * latest lambda, and sends LeaveReader when a disposable effect using it leaves composition.
 * Chapter menu rows close the menu by clearing the shared open flag before dispatching
 * SelectChapter. Each pager page shows one markdown page in a fixed-width column.
 */

// Helpers of the reader screen: the state accessors, the chapter heading semantics, the chapter
// menu rows and the content of a single reader page inside the horizontal pager.

private fun DisposableEffectScope.dispatchDisposer(dispatch: State<(ReaderIntent) -> Unit>): DisposableEffectResult =
    onDispose { dispatch.value(ReaderIntent.Close) }

/**
 * Reads the State at call time, so the caller gets the most recently stored lambda rather than one
 * captured at first composition.
 */
private fun currentOnIntent(dispatch: State<(ReaderIntent) -> Unit>): (ReaderIntent) -> Unit =
    dispatch.value

/**
 * Builds one row per manifest entry; only the row whose position equals state.position gets the
 * check icon and accent colour.
 */
@Composable
private fun ColumnScope.ChapterMenuItems(
    state: PublicationReaderState,
    onIntent: (ReaderIntent) -> Unit,
    open: androidx.compose.runtime.MutableState<Boolean>,
) {
    state.manifest.forEach { ch ->
        val selected = ch.position == state.position
        // Position 3 becomes "03"; values already two or more characters long are left as they
        // are.
        val chapterNumber = ch.position.toString().padStart(2, '0')
        // The label puts two spaces between number and title, as in "03  Title".
        MenuRow(
            label = "$chapterNumber  ${ch.title}",
            icon = if (selected) ChromeIcons.check else ChromeIcons.book,
            tone = if (selected) Theme.colors.accentDark else Theme.colors.offBlack,
            onClick = {
                open.value = false
                onIntent(ReaderIntent.SelectChapter(ch.position))
            },
        )
    }
}

/**
 * Joins chapter position and page index, so page 4 of chapter 2 is "2-4" and the same index in
 * another chapter gets a different key.
 */
private fun pageKey(state: PublicationReaderState, pageIndex: Int) = "${state.position}-$pageIndex"

@Composable
private fun PagerScope.readerPageContent(
    pages: List<ReaderPage>,
    textStyle: androidx.compose.ui.text.TextStyle,
    columnWidth: Dp,
    index: Int,
) {
    // Fills the pager page below a top gap and centres the column horizontally at the top.
    Box(
        Modifier
            .fillMaxSize()
            .padding(top = Theme.spacing.lg),
        contentAlignment = Alignment.TopCenter,
    ) {
        // An index past the end of pages renders empty markdown instead of throwing, since
        // getOrNull yields null and orEmpty replaces it.
        MarkdownReaderPage(
            text = pages.getOrNull(index)?.text.orEmpty(),
            textStyle = textStyle,
            modifier = Modifier.width(columnWidth),
        )
    }
}

/**
 * Marks the node as a heading so accessibility services can jump between chapter titles.
 */
private fun SemanticsPropertyReceiver.chapterHeadingSemantics() {
    heading()
}

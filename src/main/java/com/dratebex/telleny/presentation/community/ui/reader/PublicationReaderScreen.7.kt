/*
 * Lays out a publication as a horizontal pager of pages measured to fit a capped column, with a
 * footer row for navigation and page progress beneath it. ReaderPages turns the available space
 * into pixel sizes, settles them, builds the page texts from the markdown, and hands the pager,
 * the state and the callback to several effects, a nested-scroll connection and a key handler.
 * Every user action leaves only as a ReaderIntent through onIntent. ReaderFooter reads the pager's
 * current page, not the state's position, to pick its buttons and its progress text.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.markdown.reader.buildMeasuredReaderPages
import com.dratebex.telleny.presentation.community.reader.PublicationReaderState
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlin.comparisons.minOf

@Composable
private fun ReaderPages(
    state: PublicationReaderState,
    markdown: String,
    onIntent: (ReaderIntent) -> Unit,
) {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val textStyle = state.textStyle
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The column is never wider than Theme.layout.measure; for example, a 900dp maxWidth with
        // a 600dp measure gives 600dp, and the same width is used for measuring and for drawing
        // each page.
        val columnWidth = minOf(maxWidth, Theme.layout.measure)
        val footer = 72.dp
        // Clamping to 1 keeps a zero-width constraint from passing a zero pixel width into page
        // measurement.
        val measureWidth = with(density) { columnWidth.roundToPx() }.coerceAtLeast(1)

        // Room for text is the height left after the fixed 72dp footer and Theme.spacing.lg; on a
        // very short screen this can go negative, which the clamp below turns into 1px.
        val contentHeight = maxHeight - footer - Theme.spacing.lg

        val measureHeight =
            with(density) { contentHeight.roundToPx() }
                .coerceAtLeast(1)

        // Settle the measured metrics before paging.
        val settledMetrics = remember { mutableStateOf(measureWidth to measureHeight) }
        // The effect restarts whenever the pixel size changes, and settledMetrics, not the raw
        // sizes, is what the page build reads, so pages are rebuilt only when that state is
        // written.
        LaunchedEffect(measureWidth, measureHeight) {
            settleReaderPages(measureWidth, measureHeight, settledMetrics)
        }

        // Measuring the pages is keyed on every input that changes their text or breaks, so plain
        // recompositions reuse the list.
        val pages =
            remember(markdown, textMeasurer, textStyle, settledMetrics.value) {
                buildMeasuredReaderPages(
                    markdown = markdown,
                    textMeasurer = textMeasurer,
                    textStyle = textStyle,
                    widthPx = settledMetrics.value.first,
                    heightPx = settledMetrics.value.second,
                )
            }
        // An empty page list still counts as one page, so the pager is never empty; index 0 then
        // draws nothing.
        val pageCount = pages.size.coerceAtLeast(1)
        val pagerState = rememberPagerState(pageCount = { pageCount })

        val publicationId = state.publicationId
        val observedPosition = state.position
        // Holding onIntent in State lets the long-running effects and the remembered scroll
        // connection call the newest callback without being restarted.
        val dispatchState = rememberUpdatedState(onIntent)

        // Keyed on whether pages exist rather than on the list itself, so a rebuild that only
        // changes the page count does not restart this effect.
        LaunchedEffect(publicationId, observedPosition, pages.isNotEmpty()) {
            syncReaderPages(
                publicationId = publicationId,
                observedPosition = observedPosition,
                pages = pages,
                dispatchState = dispatchState,
            )
        }
        // With no publication id or no position there is no end intent, so the scroll connection
        // and the key handler have nothing to dispatch.
        val endIntent =
            remember(publicationId, observedPosition) {
                if (publicationId != null && observedPosition != null) {
                    ReaderIntent.EndReached(publicationId, observedPosition)
                } else {
                    null
                }
            }

        // True only when no next publication exists and the pager has settled on the last page;
        // with 5 pages that means settledPage 4. Wrapping it in State lets remembered consumers
        // read the current value.
        val canFinishState =
            rememberUpdatedState(
                state.next == null && pagerState.settledPage == pageCount - 1,
            )
        // The sign of forward horizontal movement for the current layout direction: -1
        // left-to-right, 1 right-to-left.
        val forwardDirection = if (LocalLayoutDirection.current == LayoutDirection.Ltr) -1 else 1
        // Rebuilt only when direction or endIntent change; page changes reach it through
        // canFinishState instead.
        val endNestedScroll: NestedScrollConnection = remember(forwardDirection, endIntent) {
            readerPagesEndScroll(forwardDirection, endIntent, canFinishState, dispatchState)
        }

        // The scope is cancelled when ReaderPages leaves composition, so work the key handler
        // launches in it ends with the screen.
        val scope = rememberCoroutineScope()

        // Sync the pager whenever the state's position changes.
        LaunchedEffect(state.position) {
            // Restarts on every change of the state's position, cancelling any run still in
            // progress.
            syncReaderPagerPosition(pagerState)
        }

        // Report the settled page.
        LaunchedEffect(pagerState, pageCount) {
            // Keyed on pageCount so the reporter restarts with the new bound after pages are
            // rebuilt.
            reportReaderPage(
                pagerState,
                { intent -> dispatchState.value(intent) },
                pageCount,
            )
        }

        val focusRequester = remember { FocusRequester() }
        // Keyed on Unit, so focus is requested once each time this enters composition; the key
        // handler below only sees events while focus is inside the Column.
        LaunchedEffect(Unit) { requestReaderFocus(focusRequester) }

        // focusable makes the Column itself a focus target for focusRequester, which lets
        // onPreviewKeyEvent see keys before any child does.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .focusRequester(focusRequester)
                    .onPreviewKeyEvent(
                        remember(pagerState, pageCount, scope, state, onIntent, canFinishState, endIntent) {
                            { keyEvent: KeyEvent ->
                                handleReaderKey(keyEvent, pagerState, pageCount, scope, state, onIntent, endIntent, canFinishState)
                            }
                        },
                    )
                    .focusable(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Page keys join the publication id and index, so opening another publication gives
            // every page a new key instead of reusing old page content.
            HorizontalPager(
                state = pagerState,
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        // Scrolling past the last page can finish the issue.
                        .nestedScroll(endNestedScroll)
                        .testTag("community_reader_pager"),
                key = { page -> "${state.publicationId}:$page" },
            ) { index ->
                // With no measured pages the pager still shows one empty page.
                pages.getOrNull(index)?.let { page ->
                    Text(
                        text = page,
                        style = textStyle,
                        modifier = Modifier.width(columnWidth),
                    )
                }
            }
            // The footer follows currentPage, which changes during a swipe, while canFinishState
            // waits for settledPage.
            ReaderFooter(
                state = state,
                pageIndex = pagerState.currentPage,
                pageCount = pageCount,
                modifier = Modifier.widthIn(max = Theme.layout.measure),
                onIntent = onIntent,
            )
        }
    }
}




/**
 * Both flags come from the pager index: on page 0 of 1 neither previous nor next is shown.
 */
@Composable
private fun ReaderFooter(
    state: PublicationReaderState,
    pageIndex: Int,
    pageCount: Int,
    modifier: Modifier,
    onIntent: (ReaderIntent) -> Unit,
) {
    val hasPrevious = pageIndex > 0
    val hasNext = pageIndex < pageCount - 1
    val canContinue = state.next != null

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = Theme.spacing.xl, vertical = Theme.spacing.md)
                .testTag("community_reader_footer"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Returns to the community page from anywhere in the issue.
        IconButton(
            onClick = { onIntent(ReaderIntent.BackToCommunity) },
            modifier =
                Modifier
                    .size(Theme.size.hitTarget)
                    .semantics { contentDescription = readerBackAction() }
                    .testTag("community_reader_back"),
        ) {
            // The icon has no description of its own because the enclosing IconButton already
            // carries one in its semantics.
            Icon(
                imageVector = ArrowBackIosNew,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(Theme.size.iconSm),
            )
        }
        // Progress counts the pages already read in the issue when a next issue is present.
        val progress =
            state.progress
                ?.takeIf { state.hasNext }
                ?.let { (offset, total) -> offset.toLong() * pageCount / total.coerceAtLeast(1) }
                ?.let { completed -> (completed + pageIndex).coerceAtMost(pageCount - 1L).toInt() to pageCount }
                ?: (pageIndex to pageCount)
        // Worked case: progress (3, 10), hasNext true, pageCount 5, pageIndex 2 gives 3*5/10 = 1
        // completed, so (3, 5) and the words for page 4 of 5. The product is done in Long, and
        // total is clamped to 1 to avoid dividing by zero. Without progress or hasNext the pair is
        // just (pageIndex, pageCount).
        val progressA11y = readerPageProgress(progress.first + 1, progress.second)
        ReaderFooterText(
            pageIndex = progress.first,
            pageCount = progress.second,
            modifier =
                Modifier
                    .weight(1f)
                    .semantics { contentDescription = progressA11y }
                    .testTag("community_reader_page_text"),
        )
        // The trailing action tracks the pager, not the state's position.
        if (hasPrevious) {
            TextButton(
                onClick = { onIntent(ReaderIntent.PreviousPage) },
                shape = Theme.shape.pill,
                modifier = Modifier.testTag("community_reader_previous"),
            ) {
                Text(
                    text = readerPrevious(),
                    style = Theme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
            // The spacer appears only with the previous button, so a lone trailing button has no
            // leading gap.
            Spacer(Modifier.width(Theme.spacing.sm))
        }
        when {
            // Next page is checked first, so continuing to another publication is offered only on
            // the last page.
            hasNext -> {
                Button(
                    onClick = { onIntent(ReaderIntent.NextPage) },
                    shape = Theme.shape.pill,
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = ColorPrimary,
                            contentColor = ColorOnPrimary,
                        ),
                    modifier = Modifier.testTag("community_reader_next"),
                ) {
                    Text(text = readerNext(), style = Theme.typography.labelMedium)
                }
            }

            // Chosen only on the last page when the state holds a next publication; the label is
            // the same as the next-page button, and only the intent differs.
            canContinue -> {
                // At the end of this issue: chain into the next one.
                Button(
                    onClick = { onIntent(ReaderIntent.ContinueToNextPublication) },
                    shape = Theme.shape.pill,
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = ColorPrimary,
                            contentColor = ColorOnPrimary,
                        ),
                    modifier = Modifier.testTag("community_reader_continue"),
                ) {
                    Text(
                        text = readerNext(),
                        style = Theme.typography.labelMedium,
                    )
                }
            }

            else -> {
                // Reached on the last page with no next publication.
                Text(
                    text = readerEndOfIssue(),
                    style = Theme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.testTag("community_reader_end"),
                )
            }
        }
    }
}

/** Page position as localized words. */
@Composable
private fun ReaderFooterText(
    pageIndex: Int,
    pageCount: Int,
    modifier: Modifier = Modifier,
) {
    // pageIndex is zero-based, so one is added for display; this matches the accessibility text
    // built in ReaderFooter.
    BasicText(
        text = readerPageProgress(pageIndex + 1, pageCount),
        modifier = modifier,
        style =
            Theme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            ),
    )
}

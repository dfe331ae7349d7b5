/*
 * The Story Canvas reading panels: the inline panel (tablet pane, docked split) and the expanded
 * full view built on it. Both show the open chapter paginated to the panel (buildMeasuredCanvasPages)
 * with one StoryCanvasReviewPage per page, a header with the chapter and a Read / Review switch,
 * approve-all / reject-all / discard while there are AI edits to review, approve or reject of the
 * text selected by a drag in review mode, the page footer (paging, refresh, Word / PDF export) and
 * the multi-selection dock. Every action is a ChatIntent.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_approve_all
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_close
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_discard
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_empty
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_loading
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_reject_all
import com.dratebex.telleny.presentation.dashboard.chat.ChatTourTargets
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasViewMode
import com.dratebex.telleny.presentation.dashboard.chat.state.pendingCount
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasEdgePagingConfig
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasEdgePagingState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasSelectionConfig
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasSelectionDock
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCloseIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.spotlight.spotlightTarget
import io.github.darkryh.textselection.driver.LocalTextSelectionState
import io.github.darkryh.textselection.driver.SelectionDriver
import io.github.darkryh.textselection.driver.SelectionToolbarHost
import io.github.darkryh.textselection.driver.rememberTextSelectionState
import io.github.darkryh.textselection.driver.textSelectionContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/** The state one selection drag shares between its start, moves, end and cancel. */
private class StoryCanvasDragHolders {
    /**
     * Each field is a MutableState so the remembered drag handler can read and write the live
     * value across recompositions without being rebuilt.
     */
    val autoPageJob: MutableState<Job?> = mutableStateOf(null)
    val isAutoPaging = mutableStateOf(false)
    val isSelectionDragging = mutableStateOf(false)
    val edgePagingState: MutableState<StoryCanvasEdgePagingState?> = mutableStateOf(null)
    val dragStartUptimeMillis: MutableState<Long?> = mutableStateOf(null)
    val lastDragPosition: MutableState<Offset?> = mutableStateOf(null)
    /**
     * System.nanoTime divided by 1,000,000 gives milliseconds. It is read once, when the holder is
     * created. Because the holder is remembered, the drag handler gets one fixed time base for the
     * panel's lifetime.
     */
    val edgeClockOrigin: Long = System.nanoTime() / 1_000_000L
}

/**
 * One pill of the Read / Review switch. active picks the tinted background and the dark accent
 * text, and the pill reports clicks only, never its own state.
 */
@Composable
private fun CanvasModeChip(label: String, active: Boolean, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier
            .clip(RoundedCornerShape(Theme.shapes.pill))
            .background(if (active) Theme.colors.accentTint else Theme.colors.paper)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        style = Theme.text.monoTag.copy(color = if (active) Theme.colors.accentDark else Theme.colors.muted),
    )
}

/**
 * The chapter canvas inside a pane or dock. [showHeader] draws the chapter line and the Read /
 * Review switch, [compact] drops the review buttons, [showFooter] draws paging and export.
 */
@Composable
fun StoryCanvasInlinePanel(
    state: StoryCanvasState,
    onIntent: (ChatIntent) -> Unit,
    modifier: Modifier = Modifier,
    showHeader: Boolean = true,
    compact: Boolean = false,
    showFooter: Boolean = true,
    selectionDock: StoryCanvasSelectionDock = StoryCanvasSelectionDock.None,
    topBarEndAction: (@Composable () -> Unit)? = null,
) {
    val snapshot = state.snapshot
    Column(modifier = modifier.testTag("chat_story_canvas_panel").spotlightTarget(ChatTourTargets.STORY_CANVAS)) {
        if (showHeader) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(
                        snapshot?.chapterTitle ?: stringResource(Res.string.chat_story_canvas_empty),
                        style = Theme.text.displayS.copy(color = Theme.colors.offBlack),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    snapshot?.let {
                        Text(
                            "${it.volumeTitle} · ${it.chapterNumber}",
                            style = Theme.text.monoStamp.copy(color = Theme.colors.dim),
                            maxLines = 1,
                        )
                    }
                }
                // The two chips send intents instead of changing the mode themselves. The active
                // chip follows state.viewMode once the view model updates it.
                Row(Modifier.spotlightTarget(ChatTourTargets.CANVAS_MODES), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    CanvasModeChip("Read", state.viewMode == StoryCanvasViewMode.READ) {
                        onIntent(ChatIntent.StoryCanvasEnterReadMode)
                    }
                    CanvasModeChip("Review", state.viewMode == StoryCanvasViewMode.REVIEW) {
                        onIntent(ChatIntent.StoryCanvasEnterReviewMode)
                    }
                }
                // An optional slot at the end of the header row. The expanded panel uses it for
                // its close button.
                topBarEndAction?.invoke()
            }
        }
        // With no snapshot, the panel shows the loading label while a fetch runs and the empty
        // label otherwise. return@Column then skips the pager, the review buttons, the footer and
        // the selection dock.
        if (snapshot == null) {
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    stringResource(if (state.isLoadingSnapshot) Res.string.chat_story_canvas_loading else Res.string.chat_story_canvas_empty),
                    style = Theme.text.bodyS.copy(color = Theme.colors.dim),
                )
            }
            return@Column
        }
        // The proposed afterText is preferred, then the current beforeText, then an empty string.
        // Pagination and the word count both run on this text.
        val text = snapshot.afterText ?: snapshot.beforeText.orEmpty()
        val textStyle = Theme.text.bodyM.copy(color = Theme.colors.onSurface)
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        val scope = rememberCoroutineScope()
        BoxWithConstraints(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp)) {
            // Both dimensions are clamped to at least 1px, so a box measured at zero size never
            // hands a zero width or height to the page builder.
            val widthPx = with(density) { maxWidth.roundToPx() }.coerceAtLeast(1)
            val heightPx = with(density) { maxHeight.roundToPx() }.coerceAtLeast(1)
            // Pages are re-measured only when the text, the panel size or the style changes, not
            // on every recomposition.
            val pages = remember(text, widthPx, heightPx, textStyle) {
                buildMeasuredCanvasPages(text, textMeasurer, textStyle, widthPx, heightPx)
            }
            // The restored page index is clamped into range: index 7 with 3 pages opens page 2.
            // With no pages, the bound becomes (0 - 1).coerceAtLeast(0) = 0, so it opens page 0.
            val pagerState = rememberPagerState(
                initialPage = state.selectedPageIndex.coerceIn(0, (pages.size - 1).coerceAtLeast(0)),
            ) { pages.size }
            // This runs on first composition and again whenever the page or the page count
            // changes. It reports both values, so the view model's selectedPageIndex keeps pace
            // with swipes.
            LaunchedEffect(pagerState.currentPage, pages.size) {
                onIntent(ChatIntent.StoryCanvasPageChanged(pagerState.currentPage, pages.size))
            }
            // Precise selection in review mode: a drag over the text selects it (turning the page
            // at the edges), a tap clears it, and the selection, in chapter offsets, goes to the
            // view model; the toolbar above it approves or rejects the selected text.
            val selectionState = rememberTextSelectionState()
            val selectionDriver = remember(selectionState) { SelectionDriver(selectionState) }
            // The drag handler is not keyed on pages, so it reads the page count through this
            // updated state and always sees the current count.
            val latestPageCount = rememberUpdatedState(pages.size)
            // The state is created once and overwritten on every recomposition. The handler reads
            // the latest pager width without the remember keys changing.
            val pagerWidthPx = remember { mutableStateOf(widthPx) }
            pagerWidthPx.value = widthPx
            // One holder per panel is shared by every rebuilt drag handler, so the autopage job
            // and drag flags outlive a handler being recreated.
            val dragHolders = remember { StoryCanvasDragHolders() }
            // The lambda turns a selection session id, which is a page index, into that page's
            // starting chapter offset. For example, session 2, whose first block starts at 1840,
            // maps to 1840. A non-Int id, a missing page or an empty page maps to 0. The collector
            // restarts when pages change.
            LaunchedEffect(selectionState, pages) {
                collectStoryCanvasSelectionRange(selectionState, onIntent) { sessionId ->
                    (sessionId as? Int)?.let { pages.getOrNull(it)?.blocks?.firstOrNull()?.startOffset } ?: 0
                }
            }
            // Leaving review mode clears any selection, so the toolbar and highlights do not
            // linger in read mode.
            LaunchedEffect(state.viewMode) {
                if (state.viewMode != StoryCanvasViewMode.REVIEW) selectionState.clear()
            }
            // A new set of review spans, for example after an approve or reject, resets the
            // selection. Its offsets may no longer match the text.
            LaunchedEffect(snapshot.reviewSpans) { resetStoryCanvasSelection(selectionState) }
            // The handler is rebuilt only when the mode, the driver, the pager or the scope
            // changes. Everything it needs to see live comes through the holder states,
            // pagerWidthPx and latestPageCount.
            val dragHandler = remember(state.viewMode, selectionDriver, pagerState, scope) {
                StoryCanvasDragSelectionHandler(
                    pointerDragSelects = true,
                    state = state,
                    selectionDriver = selectionDriver,
                    selectionConfig = StoryCanvasSelectionConfig(),
                    pagerScope = scope,
                    autoPageJob = dragHolders.autoPageJob,
                    isAutoPaging = dragHolders.isAutoPaging,
                    isSelectionDragging = dragHolders.isSelectionDragging,
                    edgePagingState = dragHolders.edgePagingState,
                    dragStartUptimeMillis = dragHolders.dragStartUptimeMillis,
                    lastDragPosition = dragHolders.lastDragPosition,
                    pagerWidthPx = pagerWidthPx,
                    edgeClockOrigin = dragHolders.edgeClockOrigin,
                    pagerState = pagerState,
                    edgePagingConfig = StoryCanvasEdgePagingConfig(),
                    latestPageCount = latestPageCount,
                )
            }
            Column(Modifier.fillMaxSize()) {
                // The selection container and the composition local are scoped to this box, so
                // every pager page and the toolbar host share one selectionState.
                Box(Modifier.weight(1f).fillMaxWidth().spotlightTarget(ChatTourTargets.CANVAS_PAGE).textSelectionContainer(selectionState)) {
                    CompositionLocalProvider(LocalTextSelectionState provides selectionState) {
                        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                            StoryCanvasReviewPage(
                                blocks = pages[page].blocks,
                                snapshot = snapshot,
                                state = state,
                                textStyle = textStyle,
                                pageIndex = page,
                                onIntent = onIntent,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .pointerInput(state) {
                                        // Tap handling restarts when state changes. The drag
                                        // handler is a PointerInputEventHandler keyed on the view
                                        // mode and the handler instance, so its gesture loop
                                        // restarts when either changes.
                                        handleStoryCanvasTap(selectionState, state, onIntent)
                                    }
                                    .pointerInput(state.viewMode, dragHandler),
                            )
                        }
                    }
                    // The toolbar exists only in review mode. canAct is true when the snapshot
                    // allows either approving or rejecting.
                    if (state.viewMode == StoryCanvasViewMode.REVIEW) {
                        SelectionToolbarHost(
                            state = selectionState,
                            toolbar = storyCanvasSelectionToolbar(
                                canAct = snapshot.canApprove || snapshot.canReject,
                                onApprove = { onIntent(ChatIntent.StoryCanvasApproveSelected) },
                                onReject = { onIntent(ChatIntent.StoryCanvasRejectSelected) },
                            ),
                        )
                    }
                }
                // The bulk row needs a non-compact panel, review mode and at least one pending
                // edit. Each button inside then depends on its own flag, so the row can be empty.
                if (!compact && state.viewMode == StoryCanvasViewMode.REVIEW && state.pendingCount > 0) {
                    // The whole-draft decisions belong to the page slab the guided tour lights.
                    Row(Modifier.spotlightTarget(ChatTourTargets.CANVAS_PAGE), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (snapshot.canApprove) {
                            EditorialPrimaryButton(
                                label = stringResource(Res.string.chat_story_canvas_approve_all),
                                onClick = { onIntent(ChatIntent.StoryCanvasApproveAll) },
                                size = EditorialButtonSize.Sm,
                                fillWidth = false,
                            )
                        }
                        if (snapshot.canReject) {
                            EditorialSecondaryButton(
                                label = stringResource(Res.string.chat_story_canvas_reject_all),
                                onClick = { onIntent(ChatIntent.StoryCanvasRejectAll) },
                                size = EditorialButtonSize.Sm,
                                fillWidth = false,
                            )
                        }
                        // Discard depends only on the snapshot having a proposal id, not on
                        // canApprove or canReject.
                        if (snapshot.proposalId != null) {
                            EditorialSecondaryButton(
                                label = stringResource(Res.string.chat_story_canvas_discard),
                                onClick = { onIntent(ChatIntent.StoryCanvasDiscard) },
                                size = EditorialButtonSize.Sm,
                                fillWidth = false,
                            )
                        }
                    }
                }
                if (showFooter) {
                    // The word count splits on runs of whitespace and keeps non-blank pieces: "
                    // two words " gives "", "two", "words", "" and counts 2, and an empty text
                    // counts 0. The previous page action stops at 0 and the next page action stops
                    // at the last page.
                    StoryCanvasPageFooter(
                        pageIndex = pagerState.currentPage,
                        pageCount = pages.size,
                        pendingCount = state.pendingCount,
                        viewMode = state.viewMode,
                        wordCount = text.split(Regex("\\s+")).count { it.isNotBlank() },
                        onRefresh = { onIntent(ChatIntent.RefreshStoryCanvas) },
                        onExport = { onIntent(ChatIntent.ExportStoryCanvasChapter(it)) },
                        onPrevPage = { scope.launch { pagerState.animateScrollToPage((pagerState.currentPage - 1).coerceAtLeast(0)) } },
                        onNextPage = { scope.launch { pagerState.animateScrollToPage((pagerState.currentPage + 1).coerceAtMost(pages.size - 1)) } },
                    )
                }
            }
        }
        // The multi-selection dock sits below the canvas content and is drawn only when the dock
        // reports itself visible.
        if (selectionDock.isVisible) {
            StoryCanvasSelectionDockBar(dock = selectionDock, state = state, onIntent = onIntent)
        }
    }
}

/** The canvas as the main view, with its own close action. */
@Composable
fun StoryCanvasExpandedPanel(
    state: StoryCanvasState,
    onIntent: (ChatIntent) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    selectionDock: StoryCanvasSelectionDock = StoryCanvasSelectionDock.None,
) {
    // Reuses the inline panel with its defaults: header and footer shown, not compact. The end
    // action slot holds a 32dp close button labelled for accessibility.
    StoryCanvasInlinePanel(
        state = state,
        onIntent = onIntent,
        modifier = modifier,
        selectionDock = selectionDock,
        topBarEndAction = {
            Box(
                modifier = Modifier.spotlightTarget(ChatTourTargets.CANVAS_FOLD).size(32.dp).clip(CircleShape).clickable(
                    onClickLabel = stringResource(Res.string.chat_story_canvas_close),
                    onClick = onClose,
                ),
                contentAlignment = Alignment.Center,
            ) { Icon(tellenyCloseIcon, null, Modifier.size(16.dp), tint = Theme.colors.muted) }
        },
    )
}

/*
 * Key-down handling for a reader pager, packaged as a function value so it can be passed wherever
 * a (KeyEvent) -> Boolean callback is expected. Page moves run as animations launched in the given
 * scope, while chapter changes and finishing go through onIntent.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key
import com.dratebex.telleny.presentation.community.reader.PublicationReaderState
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keyboard paging: right arrow, page down and space move to the next page, left arrow and
 * page up to the previous one. Past the first or last page the adjacent chapter is opened;
 * past the last page of the last chapter the [end] intent is sent when finishing is allowed.
 * Returns `true` only for the keys it handles, leaving every other keystroke to other handlers.
 */
internal class ReaderKeyHandler(
    private val pagerState: PagerState,
    private val pageCount: Int,
    private val scope: CoroutineScope,
    private val state: PublicationReaderState,
    private val onIntent: (ReaderIntent) -> Unit,
    private val end: ReaderIntent.EndReached?,
    private val canFinish: State<Boolean>,
) : (KeyEvent) -> Boolean {

    @Suppress("ReturnCount")
    override fun invoke(event: KeyEvent): Boolean {
        // Key-up and other event types return false, so each press acts once rather than on both
        // down and up.
        if (event.type != KeyEventType.KeyDown) return false
        return when (event.key) {
            Key.DirectionRight, Key.PageDown, Key.Spacebar -> {
                when {
                    // With pageCount 5, pages 0 to 3 scroll forward; on page 4 the when falls
                    // through to the next-chapter branch, then the finish branch, taking the first
                    // that applies.
                    pagerState.currentPage < pageCount - 1 ->
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    state.next != null -> onIntent(ReaderIntent.NextChapter)
                    // If end is null nothing is sent, but the key still counts as handled.
                    canFinish.value -> end?.let(onIntent)
                }
                true
            }
            // Backward has no finish branch; on page 0 with no previous chapter the key is
            // consumed without effect.
            Key.DirectionLeft, Key.PageUp -> {
                when {
                    pagerState.currentPage > 0 ->
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                    state.previous != null -> onIntent(ReaderIntent.PreviousChapter)
                }
                true
            }
            else -> false
        }
    }
}

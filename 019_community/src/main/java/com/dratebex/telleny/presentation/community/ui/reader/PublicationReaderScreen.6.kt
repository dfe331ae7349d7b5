/*
 * Exposes the reader's intent dispatcher through a State holder, so callbacks always read the
 * latest lambda, and sends LeaveReader when a disposable effect using it leaves composition.
 * Chapter menu rows close the menu by clearing the shared open flag before dispatching
 * SelectChapter. Each pager page shows one markdown page in a fixed-width column.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.markdown.reader.MarkdownReaderPage
import com.dratebex.telleny.markdown.reader.ReaderPage
import com.dratebex.telleny.presentation.community.reader.PublicationReaderState
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.presentation.community.ui.detail.MenuRow
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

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
internal fun ColumnScope.ChapterMenuItems(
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

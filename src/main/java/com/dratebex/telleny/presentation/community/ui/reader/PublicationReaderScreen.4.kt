/*
 * Shows a publication reader's chapter picker and paged reading surface, and turns user gestures
 * into ReaderIntent values sent through a callback the caller supplies. ChapterMenu lists the
 * manifest's chapters in a dropdown and marks the current one. ReaderPages measures the padded box
 * and gives the page position and page count from PublicationReaderState to LeafHorizontalPager.
 * Neither composable changes the reader state itself: every move goes out through onIntent, so the
 * caller must feed back updated state for the view to change.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.rememberTextMeasurer
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_chapters
import com.dratebex.telleny.markdown.reader.readerPageTextStyle
import com.dratebex.telleny.presentation.community.reader.PublicationReaderState
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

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
    var open by remember { mutableStateOf(false) }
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
            // The list index is sent as-is in JumpToChapter and compared with currentChapterIndex,
            // so both count positions in the manifest. For example, a currentChapterIndex of 2
            // puts the accent bullet on the third item.
            state.manifest.forEachIndexed { index, chapter ->
                DropdownMenuItem(
                    text = { Text(text = chapter.title) },
                    leadingIcon = {
                        if (index == state.currentChapterIndex) {
                            Text(text = "•", color = Theme.colors.accent)
                        }
                    },
                    onClick = {
                        onIntent(ReaderIntent.JumpToChapter(index))
                        open = false
                    },
                )
            }
        }
    }
}

@Composable
private fun ReaderPages(
    state: PublicationReaderState,
    markdown: String,
    onIntent: (ReaderIntent) -> Unit,
) {
    // The text style, the remembered text measurer and the current density are read once here and
    // passed to every page, so each page measures text in the same way.
    val textStyle = readerPageTextStyle()
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    // Inside this box, constraints are in pixels after the horizontal lg padding is taken away, so
    // each page's viewport leaves out that margin.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Theme.spacing.lg),
    ) {
        // The tap split uses the padded width: with maxWidth 1000, a tap at x 600 is past 500 and
        // sends NextPage, while a tap at exactly 500 sends PreviousPage. Each pageIndex remembers
        // its own ScrollState, which starts at 0.
        LeafHorizontalPager(
            position = state.page.currentPage,
            pageCount = state.page.totalPages,
            onTargetChange = { onIntent(ReaderIntent.TurnPage(it)) },
            onTap = {
                // Tap right half advances; left half retreats.
                val width = constraints.maxWidth
                if (it.x > width / 2f) onIntent(ReaderIntent.NextPage)
                else onIntent(ReaderIntent.PreviousPage)
            },
            durationMillis = Theme.motion.leafTurnDurationMillis,
            modifier = Modifier.fillMaxSize(),
        ) { pageIndex ->
            ReaderPage(
                markdown = markdown,
                pageIndex = pageIndex,
                density = density,
                textMeasurer = textMeasurer,
                textStyle = textStyle,
                viewportWidth = constraints.maxWidth,
                viewportHeight = constraints.maxHeight,
                paddingPx = 0,
                scrollState = remember(pageIndex) { ScrollState(0) },
            )
        }
    }
}

/*
 * Shows a publication reader's chapter picker and paged reading surface, and turns user gestures
 * into ReaderIntent values sent through a callback the caller supplies. ChapterMenu lists the
 * manifest's chapters in a dropdown and marks the current one. ReaderPages shows the chapter as one
 * scrolling page in the reading column and reports it shown and read to the end.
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
import com.dratebex.telleny.presentation.community.reader.PublicationReaderState
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.markdown.Markdown
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun ChapterMenu(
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
internal fun ReaderPages(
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

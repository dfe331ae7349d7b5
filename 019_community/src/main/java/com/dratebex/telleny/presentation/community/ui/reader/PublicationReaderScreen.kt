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

/*
 * Hosts the publication reader for one reader destination: it asks the view model to open the
 * destination's book and position, then collects its state while the lifecycle is active and
 * renders it. Chapter moves away from the destination's position are passed back through the
 * chapter callback.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.presentation.community.navigation.CommunityDestination
import com.dratebex.telleny.presentation.community.reader.PublicationReaderViewModel
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.presentation.community.ui.reader.PublicationReaderScreen
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun ReaderHost(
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

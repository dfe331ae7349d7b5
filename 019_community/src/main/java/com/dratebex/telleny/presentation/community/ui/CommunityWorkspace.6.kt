/*
 * Shows the detail pane for one publication, driven by a detail view model that is asked to load
 * that publication. Until the view model's state carries the requested id, the pane gets a loading
 * placeholder instead. Detail actions go back to the view model, while reading, authors and
 * linked publications go out as community intents.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.detail.PublicationDetailViewModel
import com.dratebex.telleny.presentation.community.ui.detail.PublicationDetailPane
import com.dratebex.telleny.systemdesign.theme.Theme
import org.koin.compose.viewmodel.koinViewModel

// Hosts the publication detail pane: loads the publication, syncs its live card and routes intents.
@Composable
internal fun DetailHost(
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

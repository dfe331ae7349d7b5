/*
 * Turns community user actions into CommunityIntent values sent through a single onIntent
 * callback. Most composables here build the callbacks and hand them to a content slot supplied by
 * the caller, so the caller only draws the UI. Each callback is wrapped in remember keyed on
 * onIntent, and also on the publication id where the lambda captures it. The same lambda instances
 * are therefore reused across recompositions until a key changes. A consent gate maps the two
 * privacy actions to intents. A spacer chooses between a top strip with a sidebar opener and a
 * plain gap.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.publishing.ContinueReadingItemDTO
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityState
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
internal fun CommunityConsentGate(
    state: CommunityState,
    onIntent: (CommunityIntent) -> Unit
) {
    // The locked view receives only the consent part of the state, and its review and retry
    // actions each emit a fixed intent that takes no arguments.
    LibraryLockedState(
        consent = state.consent,
        onReview = remember(onIntent) { { onIntent(CommunityIntent.ReviewPrivacyPolicy) } },
        onRetry = remember(onIntent) { { onIntent(CommunityIntent.RetryPrivacyPolicy) } }
    )
}

@Composable
internal fun FeedScreen(
    onIntent: (CommunityIntent) -> Unit,
    content: @Composable (
        onOpenPublication: (String) -> Unit,
        onLanguage: (String?) -> Unit,
        onGenre: (GenreCode?) -> Unit,
        onMode: (FeedMode) -> Unit,
        onResume: (ContinueReadingItemDTO) -> Unit
    ) -> Unit
) {
    val onOpenPublication = remember(onIntent) {
        { id: String -> onIntent(CommunityIntent.OpenPublication(id)) }
    }
    // A null language or genre is passed on unchanged inside SetLanguage or SetGenre, so whatever
    // handles the intent decides what null means.
    val onLanguage = remember(onIntent) {
        { language: String? -> onIntent(CommunityIntent.SetLanguage(language)) }
    }
    val onGenre = remember(onIntent) {
        { genre: GenreCode? -> onIntent(CommunityIntent.SetGenre(genre)) }
    }
    val onMode = remember(onIntent) {
        { mode: FeedMode -> onIntent(CommunityIntent.SetMode(mode)) }
    }
    val onResume = remember(onIntent) {
        { item: ContinueReadingItemDTO -> onIntent(CommunityIntent.ResumeReading(item)) }
    }
    content(onOpenPublication, onLanguage, onGenre, onMode, onResume)
}

@Composable
internal fun CommunitySidebarAwareSpacer(
    onOpenSidebar: (() -> Unit)?
) {
    // Con sidebar: franja superior con acceso al panel; sin él, solo un espaciador mayor.
    if (onOpenSidebar != null) {
        // The strip gets no back action, only the sidebar opener.
        PaneTopStrip(
            onBack = null,
            onOpenSidebar = onOpenSidebar,
            modifier = Modifier.padding(start = 0.dp)
        )
        Spacer(Modifier.height(Theme.spacing.sm))
    } else {
        Spacer(Modifier.height(Theme.spacing.xl))
    }
}

@Composable
internal fun PublicationDetailScreen(
    publicationId: String,
    onIntent: (CommunityIntent) -> Unit,
    content: @Composable (
        openReader: (Int) -> Unit,
        openAuthor: (String) -> Unit,
        openPublication: (String) -> Unit
    ) -> Unit
) {
    // publicationId is also a remember key because the lambda captures it. Without that key, a new
    // id would keep sending OpenReader for the previous publication.
    val openReader = remember(onIntent, publicationId) { { chapterNumber: Int ->
        onIntent(CommunityIntent.OpenReader(publicationId, chapterNumber))
    } }
    val openAuthor = remember(onIntent) { { authorId: String ->
        onIntent(CommunityIntent.OpenAuthor(authorId))
    } }
    // The feed sends OpenPublication with only the id. The detail, author and own-publication
    // screens all pass false as the second argument.
    val openPublication = remember(onIntent) { { id: String ->
        onIntent(CommunityIntent.OpenPublication(id, false))
    } }
    content(openReader, openAuthor, openPublication)
}

@Composable
internal fun AuthorPublicationsScreen(
    onIntent: (CommunityIntent) -> Unit,
    content: @Composable (onOpenPublication: (String) -> Unit) -> Unit
) {
    val onOpenPublication = remember(onIntent) {
        { id: String -> onIntent(CommunityIntent.OpenPublication(id, false)) }
    }
    content(onOpenPublication)
}

@Composable
internal fun MinePublicationsScreen(
    onIntent: (CommunityIntent) -> Unit,
    content: @Composable (onOpenPublication: (String) -> Unit) -> Unit
) {
    // This wiring matches the author list, and both emit OpenPublication(id, false).
    val onOpenPublication = remember(onIntent) {
        { id: String -> onIntent(CommunityIntent.OpenPublication(id, false)) }
    }
    content(onOpenPublication)
}

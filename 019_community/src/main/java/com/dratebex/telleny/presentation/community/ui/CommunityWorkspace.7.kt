/*
 * Two private composable hosts connect community panes to their Koin-provided ViewModels. Each
 * collects ViewModel state with lifecycle awareness, passes it to its pane, and turns the pane's
 * publication clicks into CommunityIntent values sent to the caller's onIntent. AuthorHost also sends the
 * load request and hides state left over from another author.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.author.AuthorIntent
import com.dratebex.telleny.presentation.community.author.AuthorProfileState
import com.dratebex.telleny.presentation.community.author.AuthorProfileViewModel
import com.dratebex.telleny.presentation.community.mine.MyPublicationsViewModel
import com.dratebex.telleny.presentation.community.ui.author.AuthorProfilePane
import com.dratebex.telleny.presentation.community.ui.mine.MyPublicationsPane
import org.koin.compose.viewmodel.koinViewModel

/** Hosts the author pane, seeding its ViewModel with the opened author id. */
@Composable
internal fun AuthorHost(
    authorId: String,
    onIntent: (CommunityIntent) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    viewModel: AuthorProfileViewModel = koinViewModel(),
) {
    // Keyed on authorId, so Load is sent on first composition and again only when a different
    // author id arrives, not on every recomposition.
    LaunchedEffect(authorId) { viewModel.onIntent(AuthorIntent.Load(authorId)) }
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Until the ViewModel reports the requested author, show a loading pane
    // instead of the state of a previously shown author.
    val shownState =
        if (state.authorId == authorId) {
            state
        } else {
            // Example: the state still holds author "a" after "b" is opened, so the pane gets a
            // state carrying only "b" and isLoading true until the ViewModel reports "b".
            AuthorProfileState(
                authorId = authorId,
                isLoading = true,
            )
        }
    // Stable callbacks: the host recomposes on every author-state frame.
    val onAuthorIntent = remember(viewModel) { viewModel::onIntent }
    AuthorPublicationsScreen(onIntent) { onOpenPublication ->
        AuthorProfilePane(
            state = shownState,
            onIntent = onAuthorIntent,
            onOpenPublication = onOpenPublication,
            onBack = onBack,
            onOpenSidebar = onOpenSidebar,
        )
    }
}

/** Hosts the own-publications pane. */
@Composable
internal fun MineHost(
    onIntent: (CommunityIntent) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    wide: Boolean,
    onOpenWorlds: () -> Unit,
    viewModel: MyPublicationsViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Stable callbacks: the host recomposes on every my-publications state frame.
    val onMineIntent = remember(viewModel) { viewModel::onIntent }
    // The wide flag becomes wideDialogs, and onOpenWorlds is the pane's way back to the library.
    MinePublicationsScreen(onIntent) { onOpenPublication ->
        MyPublicationsPane(
            state = state,
            onIntent = onMineIntent,
            onOpenPublication = onOpenPublication,
            onBack = onBack,
            onOpenSidebar = onOpenSidebar,
            wideDialogs = wide,
            onOpenWorlds = onOpenWorlds,
        )
    }
}

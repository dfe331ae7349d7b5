/*
 * Builds the rows of a lazy grid for the user's own publications as LazyGridScope extensions: a
 * full-width header, error, spacer and empty rows, plus a keyed run of publication cards whose
 * look the caller supplies. Every full-width row takes its span from the full helper, so it fills
 * a whole line however many columns the grid has. The header reads MyPublicationsState to choose
 * which notes to show, and the error row sends retries back as an intent. It also maps a cover
 * review status to the note string shown for it, if any.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_cover_review_pending
import com.dratebex.telleny.clientcommunity.generated.resources.community_cover_review_rejected
import com.dratebex.telleny.clientcommunity.generated.resources.community_cover_review_unavailable
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_action_failed
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_held_note
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_eyebrow
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_synopsis
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_publications
import com.dratebex.telleny.contracts.publishing.CoverReviewStatus
import com.dratebex.telleny.contracts.publishing.MyPublicationDTO
import com.dratebex.telleny.contracts.publishing.PublicationStatus
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.MyPublicationsState
import com.dratebex.telleny.presentation.community.ui.ErrorWithRetry
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Masthead
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// --- Grid item callbacks --------------------------------------------------

internal fun LazyGridScope.publicationsHeaderItem(state: MyPublicationsState) = item(
    span = { full(maxLineSpan) },
) {
    // Spaces the masthead and any notes below it by the medium spacing step, all aligned to the
    // start edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        horizontalAlignment = Alignment.Start,
    ) {
        Masthead(
            eyebrow = stringResource(Res.string.community_mine_eyebrow),
            title = stringResource(Res.string.community_my_publications),
            synopsis = stringResource(Res.string.community_mine_synopsis),
        )

        // One held note covers the whole list: it appears once if at least one item is held,
        // whatever the number of held items.
        val hasHeld = state.items.any { it.status == PublicationStatus.HELD }
        if (hasHeld)
            NoteLine(
                icon = LibraryMark.status(PublicationStatus.HELD),
                text = stringResource(Res.string.community_mine_held_note),
                color = Theme.colors.warn,
            )

        // Any non-null actionError shows the same fixed text; the error's own content is not shown
        // here.
        if (state.actionError != null)
            NoteLine(
                icon = ChromeIcons.warning,
                text = stringResource(Res.string.community_mine_action_failed),
                color = Theme.colors.rejected,
            )
    }
}

/**
 * Spans the full line so the error and its retry control sit alone on their row.
 */
internal fun LazyGridScope.errorItem(state: MyPublicationsState, onIntent: (MyPublicationsIntent) -> Unit) = item(
    span = { full(maxLineSpan) },
) {
    // Read in composition and passed along with state.error, which may be null.
    val fallback = stringResource(Res.string.community_mine_error)
    // Keyed on onIntent, so the retry lambda keeps one instance across recompositions and is
    // rebuilt only when a different onIntent is passed.
    val action = remember(onIntent) { { onIntent(MyPublicationsIntent.Refresh) } }
    ErrorWithRetry(message = fallback, error = state.error, onRetry = action)
}

private fun LazyGridScope.notesSpacerItem() = item(
    span = { full(maxLineSpan) },
) {
    // Extra-small gap between the notes area and what follows.
    Box(Modifier.height(Theme.spacing.xs))
}

/**
 * Takes only the navigation callback; it needs nothing from the state.
 */
internal fun LazyGridScope.emptyItem(

    onOpenWorlds: () -> Unit,
) = item(
    span = { full(maxLineSpan) },
) {
    // The empty state gets its way to the worlds screen only through onOpenWorlds.
    MineEmptyState(onOpenWorlds = onOpenWorlds)
}

// Publications are keyed by their card id.
private fun LazyGridScope.publicationItems(
    entries: List<MyPublicationDTO>,
    content: @Composable LazyGridItemScope.(MyPublicationDTO) -> Unit,
) = items(
    items = entries,
    key = { it.card.id },
    itemContent = content,
)

/**
 * Full-width trailing gap after the publication cards.
 */
private fun LazyGridScope.publicationsSpacerItem() = item(
    span = { full(maxLineSpan) },
) {
    // Large spacing step, so this gap is wider than the notes spacer.
    Box(Modifier.height(Theme.spacing.lg))
}

/**
 * Reading .value from composition subscribes the caller to later changes of this state.
 */
private fun readingTermsValue(readingTerms: MutableState<Boolean>): Boolean =
    readingTerms.value

private fun setReadingTermsValue(readingTerms: MutableState<Boolean>, value: Boolean) {
    // Writing the value makes composables that read it recompose.
    readingTerms.value = value
}

/**
 * In a grid with three columns maxLineSpan is 3, so GridItemSpan(3) makes the item take the whole
 * row.
 */
internal fun LazyGridItemSpanScope.full(maxLineSpan: Int) = GridItemSpan(maxLineSpan)

// Pending and held (waiting for a moderator) share the pending note; unreachable artwork has a
// note of its own, never the rejected one.
fun coverReviewNote(status: CoverReviewStatus?): StringResource? = when (status) {
    CoverReviewStatus.PENDING,
    CoverReviewStatus.HELD,
    -> Res.string.community_cover_review_pending
    CoverReviewStatus.REJECTED -> Res.string.community_cover_review_rejected
    CoverReviewStatus.UNAVAILABLE -> Res.string.community_cover_review_unavailable
    // Approved covers and items with no status both give null, so no note is shown.
    CoverReviewStatus.APPROVED, null -> null
}

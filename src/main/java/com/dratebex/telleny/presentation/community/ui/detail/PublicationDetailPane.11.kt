/*
 * Builds two parts of a publication's detail screen from a PublicationDetailState: a ratings block
 * and a conversation block. Both only read the state and report user actions through an onIntent
 * callback as DetailIntent values, so the state is changed elsewhere and flows back in on
 * recomposition. The conversation is emitted as an entry of a lazy list rather than as a
 * standalone composable.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_load_more
import com.dratebex.telleny.clientcommunity.generated.resources.community_no_comments
import com.dratebex.telleny.clientcommunity.generated.resources.community_panels_title
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.LibrarySectionTitle
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Stacks the ratings title, the aggregate panels and, when asked, the user's own rating row,
 * spaced by the theme's medium spacing.
 */
@Composable
private fun RatingsSection(
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    includeMine: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
    ) {
        LibrarySectionTitle(LibraryMark.Ratings, stringResource(Res.string.community_panels_title))
        RatingPanels(state.panels)
        // When includeMine is false, only the title and panels show and no rating intents can be
        // sent from here.
        if (includeMine) {
            // Callbacks are kept stable for as long as onIntent is the same instance.
            val onRate = remember(onIntent) { { stars: Int -> onIntent(DetailIntent.Rate(stars)) } }
            val onRemove = remember(onIntent) { { onIntent(DetailIntent.RemoveRating) } }
            MyRatingRow(state.rating, state.rateDisabledReason, onRate, onRemove)
        }
    }
}

/**
 * Adds exactly one lazy-list entry, so the whole conversation block is laid out as a single Column
 * inside the caller's list.
 */
private fun LazyListScope.conversation(
    detail: PublicationDetailResponse,
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    onOpenAuthor: (String) -> Unit,
    indent: Dp,
) {
    // The fixed key keeps this entry's identity and scroll position stable while the sections
    // change.
    item(key = "conversation") {
        Column(
            Modifier.padding(horizontal = Theme.spacing.md),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        ) {
            LibrarySectionTitle(LibraryMark.Conversation, stringResource(Res.string.community_comments_title))
            // The empty message needs both checks: no sections while a load is still running shows
            // nothing rather than claiming there are no comments.
            if (state.conversation.sections.isEmpty() && !state.conversation.loading) {
                Text(
                    stringResource(Res.string.community_no_comments),
                    color = Theme.colors.textSecondary,
                    style = Theme.type.body,
                )
            }
            // Each section whose replies are loading gets an 18 dp spinner, shifted by indent to
            // line up with nested content.
            state.conversation.sections.forEach { section ->
                if (section.loadingReplies) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(start = indent)
                            .align(Alignment.CenterHorizontally)
                            .size(18.dp),
                        strokeWidth = 2.dp,
                    )
                }
            }
            // The button stays visible until the cursor reports it is exhausted, and is disabled
            // during a load so taps cannot send repeated LoadMoreComments intents.
            if (!state.conversation.cursor.isExhausted) {
                androidx.compose.material3.TextButton(
                    onClick = { onIntent(DetailIntent.LoadMoreComments) },
                    enabled = !state.conversation.loading,
                ) {
                    Text(stringResource(Res.string.community_load_more))
                }
            }
        }
    }
}

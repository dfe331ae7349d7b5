/*
 * Renders the body of the downloads view as exactly one of four states: a loading caption, an
 * error card with a retry button, an empty state that points to the library, or a scrolling list
 * of downloaded stories. The loading flag, error message and list emptiness are combined into one
 * animation target, so moving between states is animated. Cards in every state share one width
 * modifier, and the per-story expansion map lives outside the animation so it is kept when the
 * view switches states and back.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_empty_cta
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_empty_line
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_loading
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_retry
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.EmptyState
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun DownloadsContent(
    downloads: List<DownloadStoryGroupUi>,
    isLoading: Boolean,
    error: String?,
    onRefresh: () -> Unit,
    onOpenLibrary: () -> Unit,
    horizontalPadding: Dp,
    cardMaxWidth: Dp?,
) {
    // The map is keyed by String and remembered with no keys, above AnimatedContent, so expand
    // flags survive state switches and list updates; it is handed to downloadsContentItems.
    val expandedStories: SnapshotStateMap<String, Boolean> = remember { mutableStateMapOf() }
    // A transition runs when any part of the Triple changes, including a new error text; since
    // only emptiness of downloads is included, a list going from 3 to 5 stories updates in place
    // without an animation.
    AnimatedContent(
        targetState = Triple(isLoading, error, downloads.isEmpty()),
    ) { (loading, err, empty) ->
        // Cards fill the width, capped at cardMaxWidth when one is given.
        val cardModifier = Modifier
            .then(if (cardMaxWidth != null) Modifier.widthIn(max = cardMaxWidth) else Modifier)
            .fillMaxWidth()
        // Branch order sets priority: loading beats error, and error beats empty. For example,
        // loading=true with error "x" shows the loading caption, while loading=false, error=null
        // and empty=true shows EmptyState. The branches use the destructured target values, so
        // outgoing content keeps showing the state it animated from.
        when {
            loading -> DownloadsCenteredCaption(text = stringResource(Res.string.dashboard_downloads_loading), color = Theme.colors.dim)
            err != null -> {
                // A full-size box aligned TopCenter keeps a width-capped card centred at the top
                // instead of pinned to the start edge.
                Box(
                    modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    DownloadsErrorPanel(
                        message = err,
                        onRetry = onRefresh,
                        modifier = cardModifier,
                    )
                }
            }
            empty -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    EmptyState(
                        line = stringResource(Res.string.dashboard_downloads_empty_line),
                        cta = stringResource(Res.string.dashboard_downloads_empty_cta),
                        onCta = onOpenLibrary,
                        modifier = cardModifier,
                    )
                }
            }
            else -> {
                // Side padding goes in contentPadding rather than a modifier, and bottom uses xxl,
                // so the last card can scroll clear of the bottom edge.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = horizontalPadding,
                        top = 0.dp,
                        end = horizontalPadding,
                        bottom = Theme.spacing.xxl,
                    ),
                    verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Passing this LazyListScope lets the helper emit the story items straight
                    // into this column.
                    downloadsContentItems(
                        downloads = downloads,
                        expandedStories = expandedStories,
                        itemModifier = cardModifier,
                        scope = this,
                    )
                }
            }
        }
    }
}

@Composable
private fun DownloadsErrorPanel(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The message is shown centred in the rejected colour, and the retry button calls the onRetry
    // handler, which is the caller's onRefresh.
    EditorialCard(
        modifier = modifier,
    ) {
        Text(
            text = message,
            color = Theme.colors.rejected,
            style = Theme.text.bodyM,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(Theme.spacing.md))
        EditorialSecondaryButton(
            label = stringResource(Res.string.dashboard_downloads_retry),
            onClick = onRetry,
        )
    }
}

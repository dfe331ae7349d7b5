/*
 * Shows the downloads screen as one of four states, picked from the loading flag, the error text
 * and whether the list is empty, and cross-fades between them. Loaded stories appear in a lazy
 * list under a summary of story and chapter counts, and each card can collapse. Expansion is
 * remembered per story title across recompositions. An error or loading caption appears only while
 * nothing is loaded; once items exist, the list stays visible.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialCardDefaults
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFlat
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
private fun DownloadsContent(
    downloads: List<DownloadStoryGroupUi>,
    isLoading: Boolean,
    error: String?,
    onRefresh: () -> Unit,
    onOpenLibrary: () -> Unit,
    horizontalPadding: Dp,
    cardMaxWidth: Dp
) {
    // Keyed by storyTitle, so stories with the same title share one flag. Entries for stories that
    // leave the list are never removed, so a returning story keeps its last state.
    val expandedStories = remember { mutableStateMapOf<String, Boolean>() }

    // Stories start out expanded the first time they show up.
    LaunchedEffect(downloads) {
        downloads.forEach { story ->
            if (expandedStories.containsKey(story.storyTitle).not()) {
                expandedStories[story.storyTitle] = true
            }
        }
    }

    // Only changes to loading, error text or emptiness cross-fade. Edits within a non-empty list
    // keep the same target state and do not animate.
    AnimatedContent(
        targetState = Triple(isLoading, error, downloads.isEmpty()),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "downloadsContent"
    ) { (loading, issue, isEmpty) ->
        when {
            loading && isEmpty -> DownloadsCenteredCaption(
                text = "Loading downloads",
                color = Theme.colors.gold
            )

            issue != null && isEmpty -> DownloadsErrorPanel(
                message = issue,
                onRetry = onRefresh,
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .fillMaxSize()
            )

            // Reached only when the list is empty, not loading and error-free. Its action opens
            // the library instead of refreshing.
            isEmpty -> DownloadsEmptyState(onRetry = onOpenLibrary)
            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        horizontal = horizontalPadding,
                        vertical = Theme.spacing.md
                    ),
                    verticalArrangement = Arrangement.spacedBy(Theme.spacing.md)
                ) {
                    item {
                        DownloadsHero(
                            storyCount = downloads.size,
                            chapterCount = downloads.sumOf { it.chapters.size },
                            cardMaxWidth = cardMaxWidth
                        )
                    }

                    // Titles serve as item keys, so they must be unique; LazyColumn rejects
                    // duplicate keys.
                    items(downloads, key = { it.storyTitle }) { story ->
                        DownloadStoryCard(
                            story = story,
                            isExpanded = expandedStories[story.storyTitle] != false,
                            onToggle = {
                                expandedStories[story.storyTitle] =
                                    expandedStories[story.storyTitle] == false
                            },
                            modifier = Modifier.widthIn(max = cardMaxWidth)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun DownloadsCenteredCaption(
    text: String,
    color: Color
) {
    // Fills the available area so the caption sits in its centre.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = color,
            style = Theme.text.displayN
        )
    }
}

@Composable
private fun DownloadsErrorPanel(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    EditorialCard(
        modifier = modifier.elevationFlat(shape = EditorialCardDefaults.shape),
        padding = PaddingValues(Theme.spacing.lg)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.md)) {
            Text(
                text = "Downloads hit a snag",
                color = Theme.colors.gold,
                style = Theme.text.displayS
            )
            Text(
                text = message,
                color = Theme.colors.muted,
                style = Theme.text.bodyM
            )
            // Retry runs the onRefresh callback passed to DownloadsContent.
            CtaButton(
                text = "Retry",
                onClick = onRetry,
                style = PillButtonStyle.TextOnly
            )
        }
    }
}

/*
 * Draws one collapsible card header for a downloaded story: the story name, a line counting its
 * volumes, chapters and files, and a chevron that turns to show whether the card is open. The card
 * keeps no state of its own. The caller passes isExpanded and must flip it when onToggle fires, or
 * the chevron and colour never change. storyMetaLine works out the counts and picks the singular
 * or plural string for each one.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_collapse
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_chapter_plural
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_chapter_singular
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_file_plural
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_file_singular
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_volume_plural
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_volume_singular
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_expand
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialCardDefaults
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFlat
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The chevron angle, the container colour and the icon description all come from isExpanded alone.
 */
@Composable
internal fun DownloadStoryCard(
    story: DownloadStoryGroupUi,
    isExpanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Open cards settle at 0 degrees, so the down-chevron points down. Closed cards sit at -90
    // degrees, turned a quarter-turn anticlockwise. Each change of isExpanded animates between the
    // two using the theme's medium duration and easing.
    val chevronRotation by animateFloatAsState(
        targetValue = if (isExpanded) 0f else -90f,
        animationSpec = tween(
            durationMillis = Theme.motion.durationMedium,
            easing = Theme.motion.easingCanvas,
        ),
        label = "downloadsChevron",
    )
    // The card's own padding is zero so that the header Row can add the padding inside its
    // clickable area. This makes the whole padded header, edge to edge, respond to taps. Closed
    // cards pass null instead of the accent colour.
    EditorialCard(
        modifier = modifier.elevationFlat(EditorialCardDefaults.shape),
        contentPadding = PaddingValues(0.dp),
        containerColor = if (isExpanded) Theme.colors.accent else null,
    ) {
        Column {
            // Tapping the header toggles the card
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onToggle)
                    .padding(EditorialCardDefaults.contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all the width the icon does not need, which
                // keeps the chevron at the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    BodyText(
                        text = story.storyName,
                    )
                    CaptionText(
                        text = storyMetaLine(story),
                        style = Theme.typography.labelSmall,
                        color = Theme.colors.textSecondary,
                    )
                }
                // The description names the action a tap would perform, so an open card announces
                // collapse.
                Icon(
                    imageVector = EditorialIcons.ChevronDown,
                    contentDescription = if (isExpanded) {
                        stringResource(Res.string.dashboard_collapse)
                    } else {
                        stringResource(Res.string.dashboard_expand)
                    },
                    tint = Theme.colors.textSecondary,
                    modifier = Modifier.rotate(chevronRotation),
                )
            }
        }
    }
}

/**
 * Marked Composable because stringResource can only be read during composition.
 */
@Composable
private fun storyMetaLine(story: DownloadStoryGroupUi): String {
    val volumeCount = story.volumes.size
    // Chapters are counted across every volume. For example, volumes with 2 and 3 chapters give 5.
    val chapterCount = story.volumes.sumOf { it.chapters.size }
    // Only a count of exactly 1 takes the singular string, which gets no count argument. Zero goes
    // through the plural string with 0 passed in.
    val volumeLabel = if (volumeCount == 1) {
        stringResource(Res.string.dashboard_downloads_volume_singular)
    } else {
        stringResource(Res.string.dashboard_downloads_volume_plural, volumeCount)
    }
    val chapterLabel = if (chapterCount == 1) {
        stringResource(Res.string.dashboard_downloads_chapter_singular)
    } else {
        stringResource(Res.string.dashboard_downloads_chapter_plural, chapterCount)
    }
    // The file count is read from totalFileCount instead of being worked out from the volumes.
    val fileLabel = if (story.totalFileCount == 1) {
        stringResource(Res.string.dashboard_downloads_file_singular)
    } else {
        stringResource(Res.string.dashboard_downloads_file_plural, story.totalFileCount)
    }
    // The three labels are joined with a middle dot, in the order volumes, chapters, files.
    return "$volumeLabel \u00B7 $chapterLabel \u00B7 $fileLabel"
}

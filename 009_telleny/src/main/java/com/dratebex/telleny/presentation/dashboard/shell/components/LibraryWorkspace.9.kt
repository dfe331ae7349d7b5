/*
 * Builds the body of a library story card inside the caller's ColumnScope, so each element stacks
 * in the caller's column. Data flows one way: fields of DashboardLibraryStoryUi become text, and
 * progress and counts are handed to LibraryProgressLine and LibraryEntityCounts. User intent flows
 * back out only through the callback lambdas, which the caller owns. No state is kept here, so
 * every value is recomputed on each recomposition. Button and icon sizes follow
 * currentTabletArrangement, and the publish action appears only when the caller passes a handler.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_eyebrow
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_no_progress
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_no_synopsis
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_open_chat_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_open_story_settings_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_publish_volume_a11y
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.core.presentation.dashboardReadableRelativeDate
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.storyDisplayTitle
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Cog
import compose.icons.fontawesomeicons.solid.Compass
import compose.icons.fontawesomeicons.solid.TrashAlt
import compose.icons.fontawesomeicons.solid.Upload
import org.jetbrains.compose.resources.stringResource

// Story card body: eyebrow with last activity, title, synopsis, progress, entity counts and actions.
@Composable
internal fun ColumnScope.LibraryStoryCardContent(
    story: DashboardLibraryStoryUi,
    accent: Color,
    onOpenChat: () -> Unit,
    onPublish: (() -> Unit)?,
    onOpenStorySettings: () -> Unit,
    onDeleteRequest: () -> Unit,
) {
    // The label's weight(1f) takes all free width, which pushes the unweighted relative-date Text
    // to the right edge at its natural width.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 5dp dot clipped to a circle and filled with the caller's accent colour, so each card's
        // eyebrow carries its own accent.
        Box(
            Modifier
                .size(5.dp)
                .clip(CircleShape)
                .background(accent),
        )
        Spacer(Modifier.size(Theme.spacing.sm))
        Text(
            text = stringResource(Res.string.dashboard_library_card_eyebrow),
            modifier = Modifier.weight(1f),
            color = Theme.colors.dim,
            style = Theme.text.monoLabel,
        )
        Text(
            text = dashboardReadableRelativeDate(story.lastActivityAt),
            color = Theme.colors.dim,
            style = Theme.text.monoStamp,
        )
    }
    Spacer(Modifier.height(Theme.spacing.sm))
    // The raw title is first reduced to plain text with chatTitlePlainText, and storyId is passed
    // alongside it to storyDisplayTitle.
    val storyTitle = storyDisplayTitle(chatTitlePlainText(story.storyTitle), story.storyId)
    Text(
        text = storyTitle,
        color = Theme.colors.offBlack,
        style = Theme.text.displayS,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
    // takeIf turns both null and blank text into null, so a synopsis of "   " falls back to the
    // placeholder. The same null check picks both the text and the colour: muted for a real
    // synopsis, dim for the placeholder.
    val synopsis = story.storySynopsis?.takeIf { it.isNotBlank() }
    Spacer(Modifier.height(Theme.spacing.xs))
    Text(
        text = synopsis ?: stringResource(Res.string.dashboard_library_no_synopsis),
        color = if (synopsis != null) Theme.colors.muted else Theme.colors.dim,
        style = Theme.text.displayN,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
    )
    // Either number is enough to show the progress line. For example, volume 2 with a null chapter
    // still takes this branch. Only when both are null does the placeholder appear, with the
    // smaller sm spacer above it.
    if (story.latestVolumeNumber != null || story.latestChapterNumber != null) {
        Spacer(Modifier.height(Theme.spacing.md))
        LibraryProgressLine(story)
    } else {
        Spacer(Modifier.height(Theme.spacing.sm))
        Text(
            text = stringResource(Res.string.dashboard_library_no_progress),
            color = Theme.colors.dim,
            style = Theme.text.monoStamp,
        )
    }
    // Entity counts are shown on every card, whatever the progress state.
    Spacer(Modifier.height(Theme.spacing.md))
    LibraryEntityCounts(story)
    Spacer(Modifier.height(Theme.spacing.md))
    // spacedBy with Alignment.End packs the buttons to the right with sm gaps, so leaving out the
    // publish button closes up the row instead of leaving a hole.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The action size is 48dp on tablets and 40dp otherwise. Each icon below reads
        // currentTabletArrangement again for its own size.
        val actionSize = if (currentTabletArrangement().isTablet) 48.dp else 40.dp
        // The testTag strings are literals that UI tests look up, so renaming one breaks those
        // lookups.
        GlassIconCircle(
            onClick = onOpenChat,
            contentDescription = stringResource(Res.string.dashboard_library_open_chat_a11y),
            modifier = Modifier.testTag("library_card_open_chat"),
            size = actionSize,
        ) {
            // The icon's contentDescription is null because the surrounding circle already
            // provides the description, which keeps screen readers from announcing the action
            // twice.
            Icon(
                imageVector = FontAwesomeIcons.Solid.Compass,
                contentDescription = null,
                tint = Theme.colors.offBlack,
                modifier = Modifier.size(if (currentTabletArrangement().isTablet) 17.dp else 15.dp),
            )
        }
        // onPublish is a parameter, so Kotlin smart-casts it to non-null inside this branch.
        if (onPublish != null) {
            GlassIconCircle(
                onClick = onPublish,
                contentDescription = stringResource(Res.string.dashboard_library_publish_volume_a11y),
                modifier = Modifier.testTag("library_card_publish"),
                size = actionSize,
            ) {
                Icon(
                    imageVector = FontAwesomeIcons.Solid.Upload,
                    contentDescription = null,
                    tint = Theme.colors.lavenderSoft,
                    modifier = Modifier.size(if (currentTabletArrangement().isTablet) 17.dp else 15.dp),
                )
            }
        }
        GlassIconCircle(
            onClick = onOpenStorySettings,
            contentDescription = stringResource(Res.string.dashboard_library_open_story_settings_a11y),
            modifier = Modifier.testTag("library_card_settings"),
            size = actionSize,
        ) {
            // The cog and trash icons are 1dp smaller than the compass and upload icons (16/14
            // versus 17/15).
            Icon(
                imageVector = FontAwesomeIcons.Solid.Cog,
                contentDescription = null,
                tint = Theme.colors.offBlack,
                modifier = Modifier.size(if (currentTabletArrangement().isTablet) 16.dp else 14.dp),
            )
        }
        // This button only invokes onDeleteRequest, and its roseSoft tint sets it apart from the
        // offBlack icons.
        GlassIconCircle(
            onClick = onDeleteRequest,
            contentDescription = stringResource(Res.string.dashboard_library_delete_story_a11y),
            modifier = Modifier.testTag("library_card_delete"),
            size = actionSize,
        ) {
            Icon(
                imageVector = FontAwesomeIcons.Solid.TrashAlt,
                contentDescription = null,
                tint = Theme.colors.roseSoft,
                modifier = Modifier.size(if (currentTabletArrangement().isTablet) 16.dp else 14.dp),
            )
        }
    }
}

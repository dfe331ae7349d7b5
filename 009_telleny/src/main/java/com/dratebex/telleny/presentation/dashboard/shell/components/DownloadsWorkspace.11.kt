/*
 * Renders the body of an expandable download story card inside a caller's Column. The whole header
 * row is one tap target that calls onToggle, while the caller owns both the isExpanded flag and
 * the chevron angle. The angle arrives as a State, so reading its value here recomposes the
 * chevron as the angle changes. When expanded, a divider and the story's volumes are drawn below
 * the header in list order.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_toggle_collapse_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_toggle_expand_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_eyebrow
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Body of a download story card: its clickable header row with the eyebrow,
// title, meta line and chevron, plus the volume list shown when expanded.
// Members used here but declared elsewhere in the file:
// @Composable private fun storyMetaLine(story: DownloadStoryGroupUi): String
// @Composable private fun DownloadVolumeBlock(volume: DownloadVolumeGroupUi)
@Composable
internal fun ColumnScope.storyCardBody(
    onToggle: () -> Unit,
    isExpanded: Boolean,
    story: DownloadStoryGroupUi,
    chevronRotation: State<Float>,
) {
    // clickable comes before padding in the chain, so the padded margin is also part of the touch
    // target and the ripple covers the full row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggle)
            .padding(
                start = Theme.spacing.lg,
                top = Theme.spacing.md,
                end = Theme.spacing.md,
                bottom = Theme.spacing.md,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the 22dp chevron, so long text
        // is cut short instead of pushing the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Clipping before background makes the accent colour fill only the 5dp circle
                // rather than its square bounds.
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .clip(CircleShape)
                        .background(Theme.colors.accent),
                )
                Spacer(Modifier.size(Theme.spacing.sm))
                Text(
                    text = stringResource(Res.string.dashboard_library_card_eyebrow),
                    color = Theme.colors.dim,
                    style = Theme.text.monoLabel,
                )
            }
            Spacer(Modifier.height(Theme.spacing.xs))
            // One line with an ellipsis keeps the header height fixed however long the story title
            // is.
            Text(
                text = story.storyTitle,
                color = Theme.colors.offBlack,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.text.displayS,
            )
            Spacer(Modifier.height(Theme.spacing.xs))
            // The meta text comes from storyMetaLine and is clipped to one line like the title.
            Text(
                text = storyMetaLine(story),
                color = Theme.colors.dim,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.text.monoStamp,
            )
        }
        // The chevron's rotation is read from the caller's State each time it changes, so any
        // animation of the angle is driven from outside this function.
        Icon(
            imageVector = ChromeIcons.ChevronDown,
            contentDescription = stringResource(
                if (isExpanded) {
                    Res.string.dashboard_downloads_toggle_collapse_a11y
                } else {
                    Res.string.dashboard_downloads_toggle_expand_a11y
                },
            ),
            modifier = Modifier
                .size(22.dp)
                .rotate(chevronRotation.value),
            tint = Theme.colors.muted,
        )
    }
    // Nothing below the header is composed while collapsed, so the divider and the volume blocks
    // appear and disappear together.
    if (isExpanded) {
        HorizontalDivider(
            thickness = 0.5.dp,
            color = Theme.colors.border.copy(alpha = 0.6f),
        )
        // spacedBy puts the md gap only between volume blocks, and the padding supplies the outer
        // inset. An empty volumes list still leaves this padded, empty column under the divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Theme.spacing.lg,
                    top = Theme.spacing.md,
                    end = Theme.spacing.lg,
                    bottom = Theme.spacing.md,
                ),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) {
            // Volumes render in the order of story.volumes, one DownloadVolumeBlock each.
            story.volumes.forEach { volume ->
                DownloadVolumeBlock(volume)
            }
        }
    }
}

/*
 * Renders one row of a library story's latest reading progress: optional volume and chapter chips,
 * then a muted one-line title. LibraryProgressLine reads the nullable fields of
 * DashboardLibraryStoryUi and passes each present number, with its icon and formatted label, to
 * ProgressFactChip. Both composables take colors, spacing and text styles from Theme.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.presentation.dashboard.chat.getStoryChapterChipIcon
import com.dratebex.telleny.presentation.dashboard.chat.storyChapterChipLabel
import com.dratebex.telleny.presentation.dashboard.chat.getStoryVolumeChipIcon
import com.dratebex.telleny.presentation.dashboard.chat.storyVolumeChipLabel
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
internal fun LibraryProgressLine(story: DashboardLibraryStoryUi) {
    // Built once per call and passed to both chips so the volume and chapter chips get matching
    // corners.
    val shape = RoundedCornerShape(Theme.shapes.sm)
    Row(
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A chip appears only when its number is non-null; if both numbers and both titles are
        // null, the Row renders with no children.
        story.latestVolumeNumber?.let { volumeNumber ->
            ProgressFactChip(
                shape = shape,
                iconRes = getStoryVolumeChipIcon(),
                label = storyVolumeChipLabel(volumeNumber),
            )
        }
        story.latestChapterNumber?.let { chapterNumber ->
            ProgressFactChip(
                shape = shape,
                iconRes = getStoryChapterChipIcon(),
                label = storyChapterChipLabel(chapterNumber),
            )
        }
        // Volume and chapter titles as plain text, blank ones left out
        val progressTitle = listOfNotNull(
            story.latestVolumeTitle?.let(::chatTitlePlainText)?.takeIf(String::isNotBlank),
            story.latestChapterTitle?.let(::chatTitlePlainText)?.takeIf(String::isNotBlank),
        ).joinToString("  ·  ").takeIf(String::isNotBlank)
        // Example: volume title "Dawn" with a blank chapter title gives "Dawn", and both present
        // give "Dawn  ·  Rain"; the trailing takeIf turns an empty join into null, so this Text is
        // skipped instead of drawn empty.
        if (progressTitle != null) {
            // weight(1f) gives the title only the width the chips leave over, so a long title is
            // cut with an ellipsis instead of pushing the chips aside.
            Text(
                text = progressTitle,
                color = Theme.colors.muted,
                style = Theme.text.bodyS,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun ProgressFactChip(
    shape: Shape,
    iconRes: DrawableResource,
    label: String,
) {
    // Read once so the 8% background wash and the icon tint use the same accent color.
    val accent = Theme.colors.accent
    Row(
        modifier = Modifier
            .clip(shape)
            .background(accent.copy(alpha = 0.08f))
            .padding(horizontal = Theme.spacing.sm, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description is null because the label beside the icon already states the number.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(11.dp),
            tint = accent,
        )
        Text(
            text = label,
            style = Theme.text.monoStamp,
            color = Theme.colors.accentDark,
        )
    }
}

/*
 * Renders one chapter entry of a publication's detail view from a ChapterManifestDTO and a click
 * callback supplied by the caller. One interaction source drives both the hover highlight and the
 * click handling, so the two react to the same pointer. The chapter position supplies the number
 * badge, the click label and the test tag.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_words
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_read_chapter
import com.dratebex.telleny.contracts.publishing.ChapterManifestDTO
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.groupedCount
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// One chapter row in the publication detail pane: a hover-aware, clickable line
// with the chapter number, title, word count and a book icon.
@Composable
internal fun ChapterRow(chapter: ChapterManifestDTO, onClick: () -> Unit) {
    // Remembered so the same source survives recomposition; a new one on each pass would reset
    // hover tracking.
    val interactionSource = remember { MutableInteractionSource() }
    // Hover interactions reach this source because the clickable modifier below is given it, so
    // hovered becomes true while a pointer is over the row.
    val hovered by interactionSource.collectIsHoveredAsState()
    // Background comes before padding in the modifier chain, so the hover tint covers the padded
    // area too. With indication set to null, that tint is the only visual feedback. The 58dp
    // minimum height keeps one-line and two-line titles on rows of at least the same height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 58.dp)
            .background(
                if (hovered) Theme.colors.surfaceElevated else Color.Transparent,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClickLabel = stringResource(Res.string.community_detail_read_chapter, chapter.position),
                role = Role.Button,
                onClick = onClick,
            )
            .pointerHoverIcon(PointerIcon.Hand)
            .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.sm + 2.dp)
            .testTag(DetailTags.chapter(chapter.position)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 28dp circular badge holding the chapter position, so position 3 shows as "3".
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(Theme.colors.accentTint, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = chapter.position.toString(),
                color = Theme.colors.offBlack,
                style = Theme.text.monoLabel.copy(fontWeight = FontWeight.Medium),
            )
        }
        // The gap is md spacing plus 2dp, separating the badge from the text column.
        Spacer(Modifier.width(Theme.spacing.md + 2.dp))
        // weight(1f) gives this column all the width left after the badge, spacers and icon. A
        // long title therefore wraps or is cut short instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            // A title is capped at two lines, and any longer text ends in an ellipsis.
            Text(
                text = chapter.title,
                color = Theme.colors.offBlack,
                style = Theme.text.displayN,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // The word count is formatted with groupedCount before it is placed into the localized
            // words string.
            MetaLabel(
                LibraryMark.synopsis,
                stringResource(Res.string.community_card_words, groupedCount(chapter.wordCount)),
            )
        }
        Spacer(Modifier.width(Theme.spacing.sm))
        // The book icon has no content description and serves as decoration only.
        Icon(
            imageVector = LibraryMark.book,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Theme.colors.dim,
        )
    }
}

/*
 * Renders one latest-publication entry for the author profile as a single clickable row. The row
 * shows a cover thumbnail, a title and metadata column, and a trailing chevron. One interaction
 * source drives both the click handling and the hover tracking that switches the background
 * colour.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_chapters
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import com.dratebex.telleny.presentation.community.ui.isoDate
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource

// Latest-publication row: a bordered, clickable card with its cover, title,
// metadata labels and a trailing chevron; the background lightens on hover.
@Composable
internal fun LatestRow(card: PublicationCardDTO, modifier: Modifier, onOpen: () -> Unit) {
    // The same shape is given to clip and border, so the hover background and the 1dp outline
    // follow identical rounded corners.
    val shape = RoundedCornerShape(Theme.shapes.xl)
    // The source is remembered so it survives recomposition. It is handed to clickable below,
    // which is what makes hover events reach it.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading this delegated state recomposes the row whenever the pointer enters or leaves. With
    // indication set to null there is no ripple, so this colour change is the only visual
    // feedback.
    val hovered by interactionSource.collectIsHoveredAsState()
    // Modifier order matters. Clip comes before background so the fill stays inside the corners.
    // Padding comes after clickable, so the padded edge also responds to clicks. The test tag
    // carries the card id, so each row can be found on its own.
    Row(
        modifier =
            modifier
                .clip(shape)
                .background(if (hovered) Theme.colors.surfaceElevated else Theme.colors.paper)
                .border(1.dp, Theme.colors.border, shape)
                .clickable(interactionSource = interactionSource, indication = null, role = Role.Button, onClick = onOpen)
                .pointerHoverIcon(PointerIcon.Hand)
                .padding(Theme.spacing.sm + 2.dp)
                .testTag(AuthorTags.latestItem(card.id)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VolumeCover(
            card.cover,
            card.title,
            card.author.displayName,
            card.id,
            null,
            Modifier.width(44.dp),
        )
        Spacer(Modifier.width(Theme.spacing.md))
        // Weight(1f) lets the text column take all leftover width, which keeps the chevron at the
        // far end. Long titles are cut to one ellipsized line.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
            Text(card.title, style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium), color = Theme.colors.offBlack, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp)) {
                // When isoDate yields null, the calendar label is left out and only the chapter
                // label shows.
                isoDate(card.publishedAt)?.let { MetaLabel(LibraryMark.calendar, it) }
                // The count is passed twice: first to pick the plural form, then as the format
                // argument. For example, 1 picks the singular text and 5 picks the plural text
                // showing 5.
                MetaLabel(LibraryMark.chapters, pluralStringResource(Res.plurals.community_card_chapters, card.chapterCount, card.chapterCount))
            }
        }
        Spacer(Modifier.width(Theme.spacing.xs))
        Icon(ChromeIcons.ChevronRight, null, Modifier.size(12.dp), Theme.colors.dim)
    }
}

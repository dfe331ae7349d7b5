/*
 * Renders one clickable row for a series' next volume: a small cover, a label, a title line and a
 * trailing chevron. The caller supplies the volume data, the author name passed through to the
 * cover, and the callback run on click. A single interaction source feeds both the click handling
 * and the hover state, and the hover state switches the background colour because the default
 * click indication is turned off. The formatted volume string is built once and shared by the
 * cover badge and the title line.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_next_volume
import com.dratebex.telleny.contracts.publishing.SeriesVolumeDTO
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Card that opens the next volume of a series.
@Composable
internal fun NextVolumeCard(
  next: SeriesVolumeDTO,
  author: String,
  modifier: Modifier = Modifier,
  onOpen: () -> Unit,
) {
  // One shape serves both clip and border, so the outline follows the same rounded corners as the
  // clipped background.
  val shape = RoundedCornerShape(Theme.shapes.xl)
  // Formats next.volumeNumber through the community_card_volume resource once, so the badge and
  // title always show the same text.
  val volume = stringResource(Res.string.community_card_volume, next.volumeNumber)
  // Remembered so the same source survives recomposition; it is handed to clickable below, which
  // emits the hover events that collectIsHoveredAsState observes.
  val interaction = remember { MutableInteractionSource() }
  val hovered by interaction.collectIsHoveredAsState()
  // Order matters: clip precedes background so the fill is rounded, and padding follows clickable
  // so the padded area is part of the click target.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .clip(shape)
      .background(if (hovered) Theme.colors.surfaceElevated else Theme.colors.paper)
      .border(1.dp, Theme.colors.border, shape)
      .clickable(
        interactionSource = interaction,
        indication = null,
        onClickLabel = stringResource(Res.string.community_detail_next_volume),
        role = Role.Button,
        onClick = onOpen,
      )
      .pointerHoverIcon(PointerIcon.Hand)
      .padding(Theme.spacing.md)
      .testTag("community_detail_next_volume"),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Fixed 48dp width keeps the cover small; the formatted volume string appears on it as a
    // badge.
    VolumeCover(
      cover = next.cover,
      title = next.title,
      author = author,
      seed = next.publicationId,
      contentDescription = null,
      modifier = Modifier.width(48.dp),
      volumeLabel = volume,
    )

    Spacer(Modifier.width(Theme.spacing.md + 2.dp))

    // weight(1f) gives the text column all width left after the cover and spacers, keeping the
    // chevron pinned at the end.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
      MetaLabel(
        icon = LibraryMark.nextVolume,
        text = stringResource(Res.string.community_detail_next_volume),
        color = Theme.colors.accentDark,
      )
      // Capped at two lines with an ellipsis, so long titles never grow the card beyond that
      // height.
      Text(
        text = "$volume  ·  ${next.title}",
        style = Theme.text.displayN.copy(fontWeight = FontWeight.SemiBold),
        color = Theme.colors.offBlack,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
      )
    }

    Spacer(Modifier.width(Theme.spacing.sm))

    // Decorative only, so contentDescription is null; the row's click label already announces the
    // action.
    Icon(
      imageVector = ChromeIcons.chevronRight,
      contentDescription = null,
      modifier = Modifier.size(12.dp),
      tint = Theme.colors.dim,
    )
  }
}

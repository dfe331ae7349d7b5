/*
 * Builds the community feed's shelf controls in Compose: a row of mode pills, a generic dropdown
 * filter, and a horizontal "continue reading" carousel of resume cards. The caller owns all
 * selection state. FeedModeSelector and FilterMenu only draw the values passed in and report
 * choices through callbacks, and FilterMenu keeps nothing locally beyond whether its menu is open.
 * ContinueReadingShelf lays out one ResumeTile per item and passes the tapped item back through
 * onResume. Test tags come from FeedShelfTags plus a few fixed strings.
 */
package com.dratebex.telleny.presentation.community.ui.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_continue_at_chapter
import com.dratebex.telleny.clientcommunity.generated.resources.community_continue_resume_a11y
import com.dratebex.telleny.clientcommunity.generated.resources.community_continue_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_mode_a11y
import com.dratebex.telleny.contracts.publishing.ContinueReadingItemDTO
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.presentation.community.ui.LibraryCapsule
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.DropdownMenuItem
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** Pills de modo del feed. */
@Composable
fun FeedModeSelector(
    mode: FeedMode,
    modes: List<FeedMode>,
    onMode: (FeedMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The description is read here, outside the semantics block, because stringResource is
    // composable and cannot be called inside that non-composable lambda.
    val label = stringResource(Res.string.community_feed_mode_a11y)
    Row(
        modifier = modifier
            .semantics {
                contentDescription = label
            }
            .testTag("community_feed_modes"),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        // One capsule is drawn per entry, in list order. An option is active only when it equals
        // mode, so if mode is not in modes, no pill appears active.
        modes.forEach { option ->
            LibraryCapsule(
                label = stringResource(option.label()),
                onClick = { onMode(option) },
                modifier = Modifier.testTag(FeedShelfTags.mode(option)),
                icon = LibraryMark.mode(option),
                selected = option == mode,
            )
        }
    }
}

/**
 * Dropdown de filtro del feed: la [LibraryCapsule] despliega un menú con las opciones.
 */
@Composable
fun <T> FilterMenu(
    options: List<FilterOption<T>>,
    selected: T?,
    icon: ImageVector,
    onSelect: (T?) -> Unit,
    modifier: Modifier = Modifier,
    tag: String? = null,
) {
    // Only the open flag lives here, remembered across recompositions. It goes back to false on
    // dismiss and on any choice, so the menu never stays open after a selection.
    var open by remember { mutableStateOf(false) }
    // The label source is the option whose value equals selected. If nothing matches, including
    // when selected is null, it falls back to the first option. For example, with selected = null
    // and options [All, Fiction], the capsule reads "All". With an empty list, current is null and
    // the text becomes empty.
    val current = options.firstOrNull { it.value == selected } ?: options.firstOrNull()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Con una opción elegida se muestra su glyph; sin él, usa el ícono base.
        val markIcon = if (selected != null) (current?.icon ?: icon) else icon
        // Active depends only on selected being non-null, not on whether it matched an option. A
        // non-null value that matches nothing still shows as active, using the first option's
        // label and icon.
        LibraryCapsule(
            label = current?.label.orEmpty(),
            onClick = { open = true },
            modifier = tag?.let { Modifier.testTag(it) } ?: Modifier,
            icon = markIcon,
            selected = selected != null,
            trailingChevron = true,
        )
        // Visibility is driven only by open, so the menu appears when the capsule is clicked and
        // hides on dismiss or selection.
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // Selection is compared with equals on each option's value. That match drives the bold
            // weight and the check mark, so both stay consistent with the capsule's current.
            options.forEach { option ->
                val optionIcon = option.icon
                // The click closes the menu before reporting the choice. onSelect fires even when
                // the option is already selected, so callers must tolerate repeated values.
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option.label,
                            color = Theme.colors.offBlack,
                            style = Theme.text.bodyM.copy(
                                fontWeight = if (option.value == selected) {
                                    FontWeight.SemiBold
                                } else {
                                    FontWeight.Normal
                                },
                            ),
                        )
                    },
                    onClick = {
                        open = false
                        onSelect(option.value)
                    },
                    leadingIcon = optionIcon?.let { markIcon ->
                        {
                            // This leading glyph is added only for options that carry their own
                            // icon. Options without one get no leading slot at all.
                            Icon(
                                imageVector = markIcon,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = Theme.colors.muted,
                            )
                        }
                    },
                    trailingIcon = if (option.value == selected) {
                        {
                            // The trailing check marks the selected row. Every other row passes
                            // null and so gets no trailing slot.
                            Icon(
                                imageVector = ChromeIcons.check,
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = Theme.colors.accentDark,
                            )
                        }
                    } else {
                        null
                    },
                )
            }
        }
    }
}

/** Carrusel "Continuar leyendo": punto de retorno, no de navegación. */
@Composable
fun ContinueReadingShelf(
    items: List<ContinueReadingItemDTO>,
    onResume: (ContinueReadingItemDTO) -> Unit,
    modifier: Modifier = Modifier,
    /** Tarjetas anchas: la tarjeta y la portada crecen. */
    wide: Boolean = false,
) {
    // An empty list renders nothing, not even the header row, so the shelf takes no space in the
    // feed.
    if (items.isEmpty()) return
    Column(
        modifier = modifier.fillMaxWidth().testTag("community_continue_reading"),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Theme.spacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = LibraryMark.bookmark,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Theme.colors.accentDark,
            )
            // The gap is the xs spacing plus two extra dp between the bookmark glyph and the
            // title.
            Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
            Text(
                text = stringResource(Res.string.community_continue_title),
                color = Theme.colors.accentDark,
                style = Theme.text.monoLabel,
            )
        }
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) {
            // Items are keyed by publication id, so each tile keeps its identity when the list is
            // reordered. Ids must therefore be unique within items, since LazyRow rejects
            // duplicate keys.
            items(items, key = { it.publication.id }) { item ->
                ResumeTile(item = item, wide = wide, onClick = { onResume(item) })
            }
        }
    }
}

/** Tarjeta de retorno: portada + título + volumen + capítulo donde se quedó + chevron. */
@Composable
private fun ResumeTile(
    item: ContinueReadingItemDTO,
    wide: Boolean,
    onClick: () -> Unit,
) {
    // The resume label fills the accessibility string with the title and the last chapter
    // position. It is handed to clickable as the click label because the visible chevron has no
    // description.
    val card = item.publication
    val shape = RoundedCornerShape(Theme.shapes.xl)
    val resumeLabel = stringResource(Res.string.community_continue_resume_a11y, card.title, item.lastChapterPosition)
    // The same interaction source feeds both clickable and the hover collection. Sharing it is
    // what lets hovering the card switch the background and border. The ripple is turned off with
    // indication = null, so those hover colors are the only pointer feedback.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    // Con hover, el fondo pasa a surfaceElevated y el borde toma el acento.
    val width = if (wide) 320.dp else 264.dp
    // Modifier order matters here. The clip and background come before padding, so the fill and
    // the rounded border cover the whole card. The padding then insets only the content. A wide
    // card is 320 dp against 264 dp normally.
    Row(
        modifier = Modifier
            .width(width)
            .clip(shape)
            .background(if (hovered) Theme.colors.surfaceElevated else Theme.colors.paper)
            .border(1.dp, if (hovered) Theme.colors.accentBorder else Theme.colors.border, shape)
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClickLabel = resumeLabel,
                role = Role.Button,
                onClick = onClick,
            )
            .pointerHoverIcon(PointerIcon.Hand)
            .padding(Theme.spacing.md)
            .testTag(FeedShelfTags.resume(card.id)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cover is 60 dp wide on wide cards and 46 dp otherwise, scaling together with the
        // card width.
        VolumeCover(
            cover = card.cover,
            title = card.title,
            author = card.author.displayName,
            seed = card.id,
            contentDescription = null,
            modifier = Modifier.width(if (wide) 60.dp else 46.dp),
        )
        // The gap is the md spacing plus two extra dp between the cover and the text column.
        Spacer(Modifier.width(Theme.spacing.md + 2.dp))
        // Weight 1f gives the text column all the space left between the cover and the chevron.
        // Long titles therefore wrap to two lines and ellipsize instead of pushing the chevron off
        // the card.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // Wide cards use the larger bodyL style; both sizes are set to medium weight.
            Text(
                text = card.title,
                color = Theme.colors.offBlack,
                style = (if (wide) Theme.text.bodyL else Theme.text.bodyM).copy(fontWeight = FontWeight.Medium),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            MetaLabel(
                icon = LibraryMark.books,
                text = stringResource(Res.string.community_card_volume, card.volumeNumber),
            )
            // The chapter line repeats lastChapterPosition in the accent color, marking where
            // reading will resume.
            MetaLabel(
                icon = LibraryMark.book,
                text = stringResource(Res.string.community_continue_at_chapter, item.lastChapterPosition),
                color = Theme.colors.accentDark,
            )
        }
        // The chevron is decorative: it has no content description, and the whole card is the
        // click target.
        Icon(
            imageVector = LibraryMark.chevronRight,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Theme.colors.dim,
        )
    }
}

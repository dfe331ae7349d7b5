/*
 * Renders one volume of the community feed as a clickable card. A top row pairs a fixed-width
 * cover with editorial metadata: volume and language, title, author and a synopsis line. A footer
 * below holds chapters, reading time, completion status, the rating or an unrated notice, the
 * comment count and genre or maturity chips. PublicationCard builds the shell and header from a
 * PublicationCardDTO, then passes the same DTO to the private CardFooter. Neither keeps state, so
 * every value is read again from the DTO and the theme on each composition. Selection only
 * switches the accent color, and clicks go unchanged to the caller's onClick.
 */
package com.dratebex.telleny.presentation.community.ui.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_by
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_chapters
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_comments
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_unrated
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.contracts.publishing.ContentMaturity
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.contracts.publishing.VolumeCompletionStatus
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.AuthorAvatar
import com.dratebex.telleny.presentation.community.ui.Hairline
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MarkChip
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.RatingBadge
import com.dratebex.telleny.presentation.community.ui.estimatedReadingMinutes
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.presentation.community.ui.languageLabel
import com.dratebex.telleny.presentation.community.ui.readingTimeText
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import com.dratebex.telleny.systemdesign.component.AvatarSize
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialCardDefaults
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFlat
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

/** Ancho de la portada en la tarjeta del feed. */
private val CARD_COVER_WIDTH = 88.dp

/**
 * Tarjeta de un volumen en el feed comunitario, con acento cuando
 * [isSelected] está marcada.
 *
 * Cascarón flat compartido ([EditorialCard]: paper + elevationFlat). Dentro:
 * portada + metadatos editoriales + un pie con capítulos, tiempo de lectura,
 * la valoración del volumen (o un aviso de sin valorar), comentarios, y los
 * géneros con etiqueta legible.
 */
@Composable
fun PublicationCard(
    card: PublicationCardDTO,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    /** Ancho fijo de la portada; por defecto [CARD_COVER_WIDTH]. */
    coverWidth: Dp = CARD_COVER_WIDTH,
) {
    // The caller's modifier is applied first and the card's own modifiers are chained after it.
    // elevationFlat receives the default card shape, so the flat elevation follows the card
    // outline. The test tag includes card.id, so each card in a list gets a distinct tag. When not
    // selected, accentColor is null rather than a theme color.
    EditorialCard(
        modifier = modifier
            .elevationFlat(EditorialCardDefaults.shape)
            .clickable(onClick = onClick)
            // Selector estable para tests.
            .testTag("community_card_${card.id}"),
        contentPadding = PaddingValues(Theme.spacing.base),
        background = Theme.colors.paper,
        accentOutline = if (isSelected) Theme.colors.accent else null,
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The volume label is formatted once with volumeNumber and reused for both the cover
            // and the first meta label, so the two always show the same text.
            val coverLabel = stringResource(Res.string.community_card_volume, card.volumeNumber)
            // The cover gets no content description; the title and author it is given also appear
            // as text in the column beside it.
            VolumeCover(
                cover = card.cover,
                title = card.title,
                author = card.author.displayName,
                seed = card.id,
                contentDescription = null,
                modifier = Modifier.width(coverWidth),
                volumeLabel = coverLabel,
            )
            Spacer(Modifier.width(Theme.spacing.base))
            // weight(1f) gives this column whatever width is left after the fixed cover and
            // spacer. With the default 88.dp cover, it gets the row width minus 88.dp minus
            // Theme.spacing.base. Long titles and synopses are therefore ellipsized rather than
            // squeezing the cover.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md), verticalAlignment = Alignment.Top) {
                    MetaLabel(icon = LibraryMark.books, text = coverLabel)
                    MetaLabel(icon = LibraryMark.language, text = languageLabel(card.language))
                }
                Spacer(Modifier.height(Theme.spacing.xs))
                // The title is capped at two lines and ends in an ellipsis, so very long titles
                // cannot grow the card without bound.
                Text(
                    text = card.title,
                    style = Theme.text.displayS,
                    color = Theme.colors.offBlack,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(Theme.spacing.xs))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AuthorAvatar(card.author, size = AvatarSize.Sm)
                    Spacer(Modifier.width(Theme.spacing.sm))
                    // The byline is kept to one line so it stays centered against the avatar
                    // instead of wrapping below it.
                    Text(
                        text = stringResource(Res.string.community_card_by, card.author.displayName),
                        style = Theme.text.bodyS,
                        color = Theme.colors.muted,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Hook curado con fallback al excerpt sin el tag de seed.
                // Si todo queda vacío, no se pinta la línea.
                val synopsisLine = LibraryPresentation.cleanOrNull(card.hook)
                    ?: LibraryPresentation.withoutSeedTag(card.synopsisExcerpt)
                // The spacer is inside the same check as the text, so a card without a usable hook
                // or excerpt leaves no empty gap under the author row.
                if (synopsisLine.isNotBlank()) {
                    Spacer(Modifier.height(Theme.spacing.sm))
                    Text(
                        text = synopsisLine,
                        style = Theme.text.displayN,
                        color = Theme.colors.muted,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

        Spacer(Modifier.height(Theme.spacing.md))
        // The footer sits outside the top Row, so it spans the full card width beneath both the
        // cover and the text column.
        CardFooter(card = card)
    }
}

/**
 * Pie de la tarjeta: capítulos, tiempo de lectura y estado de cierre; la
 * valoración del volumen (o un aviso de sin valorar) y los comentarios; y los
 * géneros y la audiencia madura como chips.
 */
@Composable
private fun CardFooter(card: PublicationCardDTO) {
    // spacedBy adds the same small gap between the hairline, the meta row, the rating row and the
    // chip row. A hidden chip row therefore adds no gap.
    Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm), horizontalAlignment = Alignment.Start) {
        Hairline()
        // Capítulos, tiempo de lectura estimado y estado de cierre.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        ) {
            // chapterCount is passed twice: once as the quantity that selects the plural form and
            // once as the argument formatted into the text.
            MetaLabel(
                icon = LibraryMark.chapters,
                text = pluralStringResource(
                    Res.plurals.community_card_chapters,
                    card.chapterCount,
                    card.chapterCount,
                ),
            )
            // Reading time is estimated from wordCount. When readingTimeText returns null, the
            // label is simply left out and the FlowRow shows one item fewer.
            val readingTime = readingTimeText(estimatedReadingMinutes(card.wordCount))
            if (readingTime != null) {
                MetaLabel(icon = LibraryMark.time, text = readingTime)
            }
            // Estado de cierre: color aprobado solo si está completo; el resto, tenue.
            card.completionStatus?.let { completion ->
                MetaLabel(
                    icon = LibraryMark.completion(completion),
                    text = stringResource(completion.label()),
                    color = if (completion == VolumeCompletionStatus.COMPLETE) {
                        Theme.colors.approved
                    } else {
                        Theme.colors.dim
                    },
                )
            }
        }
        // Valoración principal (o aviso de sin valorar) y comentarios.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // leadSummary picks the rating shown for the card. A null result switches to the
            // unrated notice, so this slot is never empty.
            val lead = LibraryPresentation.leadSummary(card)
            // This weighted inner Row takes all free width, which pushes the comment count to the
            // right end of the footer.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                if (lead != null) {
                    RatingBadge(summary = lead)
                } else {
                    MetaLabel(
                        icon = LibraryMark.star,
                        text = stringResource(Res.string.community_card_unrated),
                    )
                }
            }
            Spacer(Modifier.width(Theme.spacing.sm))
            // commentCount is converted with toInt() for both the plural quantity and the number
            // shown.
            MetaLabel(
                icon = LibraryMark.comments,
                text = pluralStringResource(
                    Res.plurals.community_card_comments,
                    card.commentCount.toInt(),
                    card.commentCount.toInt(),
                ),
            )
        }
        // Hasta tres géneros y la audiencia madura, en filas que se acomodan al contenido.
        val isMature = card.maturity == ContentMaturity.MATURE
        // The chip row is skipped entirely when there are no genres and the volume is not mature,
        // so no empty row takes up space.
        if (card.genreCodes.isNotEmpty() || isMature) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            ) {
                // Only the first three genre codes become chips; a volume with five genres shows
                // three. Any maturity chip comes after them, so the row holds at most four chips.
                card.genreCodes.take(3).forEach { code ->
                    MarkChip(
                        icon = LibraryMark.genre(code),
                        text = stringResource(code.label()),
                    )
                }
                // isMature already guarantees card.maturity is MATURE, so labeling with
                // ContentMaturity.MATURE gives the same text as the card's own value.
                if (isMature) {
                    MarkChip(
                        icon = LibraryMark.audience(card.maturity),
                        text = stringResource(ContentMaturity.MATURE.label()),
                    )
                }
            }
        }
    }
}

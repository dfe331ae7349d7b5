/*
 * Renders the heading part of a publication detail view from a PublicationDetailResponse.
 * TitleBlock stacks the card's volume and language labels, title, optional story title, author
 * line and optional hook in one column. It hands the author line to AuthorChip. The centered flag
 * switches the column alignment, the text alignment and the title style together. AuthorChip picks
 * one of three author displays from the card's visitor flag, its author id and record(detail).
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_unknown
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.languageLabel
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Title block of a publication: volume and language labels, the title, the story title when it
 * differs from the title, the author chip and the hook when present.
 */
@Composable
private fun TitleBlock(
    detail: PublicationDetailResponse,
    centered: Boolean,
    onOpenAuthor: (String) -> Unit,
) {
    val card = detail.card
    // The text alignment is applied only to the title and hook texts. The label row and the
    // story-title row are placed by the column's horizontal alignment instead.
    val align = if (centered) TextAlign.Center else TextAlign.Start
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalAlignment = Alignment.Top,
        ) {
            // The volume number is formatted into the community_card_volume string resource. For
            // example, volumeNumber 3 fills that string's placeholder with 3.
            MetaLabel(
                iconKey = LibraryMark.books,
                text = stringResource(Res.string.community_card_volume, card.volumeNumber),
                tint = Theme.colors.accentDark,
            )
            MetaLabel(
                iconKey = LibraryMark.language,
                text = languageLabel(card.language),
                tint = Theme.colors.accentDark,
            )
        }
        // The heading semantics marks the title as a heading for accessibility services. The
        // centered layout uses displayL and the start-aligned layout uses displayXl.
        Text(
            text = card.title,
            modifier = Modifier.semantics { heading() },
            color = Theme.colors.offBlack,
            textAlign = align,
            style = if (centered) Theme.text.displayL else Theme.text.displayXl,
        )
        // The row is skipped when storyTitle is null, empty or whitespace-only, or when it equals
        // the title exactly. For example, storyTitle "Night Tide" with title "Night Tide" shows no
        // row.
        if (!card.storyTitle.isNullOrBlank() && card.storyTitle != card.title) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    iconKey = LibraryMark.series,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Theme.colors.muted,
                )
                // The gap between the 14dp icon and the text is the xs spacing plus 2dp.
                Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
                Text(
                    text = card.storyTitle,
                    color = Theme.colors.muted,
                    style = Theme.text.bodyM,
                )
            }
        }
        AuthorChip(detail, onOpenAuthor)
        // The hook is drawn only when cleanOrNull returns a value, and that returned value is what
        // gets shown, not the raw card.hook.
        LibraryPresentation.cleanOrNull(card.hook)?.let {
            Text(
                text = it,
                color = Theme.colors.muted,
                textAlign = align,
                style = Theme.text.displayS.copy(fontWeight = FontWeight.Normal),
            )
        }
    }
}

/**
 * Shows the author line below the title. It relies on the order of the when branches below.
 */
@Composable
private fun AuthorChip(detail: PublicationDetailResponse, onOpenAuthor: (String) -> Unit) {
    val card = detail.card
    val authorId = card.authorUserId
    val canOpen = !card.isVisitor && !authorId.isNullOrBlank() && record(detail) != null
    Row(
        modifier = if (canOpen && authorId != null) Modifier.clickable { onOpenAuthor(authorId) } else Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The first branch wins when the card is a visitor's or has no author id, even if
        // record(detail) would return a value. That branch shows the card's own cover at 22 with
        // the italic unknown-author text.
        when {
            card.isVisitor || card.authorUserId.isNullOrBlank() -> {
                VolumeCardSurface(LibraryPresentation.coverFor(card.coverKey, 22))
                Spacer(Modifier.width(Theme.spacing.sm))
                AppText(
                    text = stringResource(Res.string.community_author_unknown),
                    style = Theme.text.bodyS.copy(fontStyle = FontStyle.Italic),
                    color = Theme.colors.muted,
                )
            }
            // record(detail) is checked for null before it is called a second time with a non-null
            // assertion. When no record is found, the else branch shows only a cover built from a
            // fixed key string, with no text.
            record(detail) != null -> AuthorAvatarWithFlags(
                record = record(detail)!!,
                size = 24.dp,
            )
            else -> VolumeCardSurface(LibraryPresentation.coverFor("papel", 22))
        }
    }
}

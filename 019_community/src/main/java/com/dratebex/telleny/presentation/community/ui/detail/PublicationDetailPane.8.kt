/*
 * Renders the notes section of a publication detail pane from a PublicationDetailResponse. Genre
 * codes from its card go into one wrapping row, and maturity plus content warnings go into a
 * labelled column below it. Each part is drawn only when its own data is present.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_content_notes
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Shows the genre tags and, under a content-notes label, the maturity and content-warning notes.
 * Draws nothing when there are none.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun NotesBlock(
    detail: PublicationDetailResponse,
) {
    val card = detail.card
    val hasGenres = card.genreCodes.isNotEmpty()
    // Maturity alone is enough to show the notes column: a non-null maturity with zero warnings
    // still renders the label.
    val hasNotes = detail.maturity != null || detail.contentWarnings.isNotEmpty()
    // Returning early keeps an empty Column, with its spacing, out of the layout.
    if (!hasGenres && !hasNotes) return

    // Items are spaced by the theme's sm spacing plus 2dp between the genre row and the notes
    // column; the inner rows use xs plus 2dp.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (hasGenres) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
            ) {
                // Only the card is passed here, since the genre codes are read from it.
                NotesBlockGenres(card)
            }
        }
        if (hasNotes) {
            // The test tag lets UI tests find the notes column, which exists only when hasNotes is
            // true.
            Column(
                modifier = Modifier.testTag("community_detail_notes"),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                MetaLabel(
                    icon = ChromeIcons.info,
                    text = stringResource(Res.string.community_detail_content_notes),
                )
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
                    verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
                ) {
                    // Gets the whole detail rather than the card, since maturity and
                    // contentWarnings sit on the response itself.
                    NotesBlockMaturity(detail)
                }
            }
        }
    }
}

/*
 * Lays out the publication detail body as two side-by-side columns. The left column has a fixed
 * width and stacks the cover, an optional read button, the info list and the user's rating row;
 * rating changes go out as DetailIntent values through onIntent. The right column takes the
 * remaining width and shows the title, then the caller-supplied blocks in a fixed order, leaving
 * out any that are null.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Cuerpo de la ficha en dos columnas: a la izquierda la portada y, debajo, la ficha de datos;
 * a la derecha el título y, solo a este lado, la sinopsis y los capítulos.
 */
@Composable
internal fun LazyItemScope.DetailContentItem(
    read: (() -> Unit)?,
    facts: List<DetailFact>,
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    detail: PublicationDetailResponse,
    onOpenAuthor: (authorUserId: String) -> Unit,
    notesBlock: @Composable () -> Unit,
    nextBlock: (@Composable () -> Unit)?,
    synopsisBlock: (@Composable () -> Unit)?,
    chaptersBlock: (@Composable () -> Unit)?,
) = Row(
    modifier = Modifier.testTag("community_detail_two_column"),
    verticalAlignment = Alignment.Top,
) {
    // Izquierda: portada y ficha de datos apiladas.
    Column(
        modifier = Modifier.width(LEADING_COLUMN),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.lg),
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The cover is narrower than the column by xxxl spacing and centered by the Box, so it
            // keeps an even margin on both sides.
            DetailCover(detail = detail, width = LEADING_COLUMN - Theme.spacing.xxxl)
        }
        // A null read action means there is no button at all; otherwise the button fills the
        // column width.
        if (read != null) ReadButton(onClick = read, fullWidth = true)
        InfoList(facts = facts)
        // Keying remember on onIntent keeps the same lambda across recompositions until onIntent
        // changes, so MyRatingRow gets stable callbacks.
        val rateSelect = remember(onIntent) { { stars: Int -> onIntent(DetailIntent.Rate(stars)) } }
        // Clearing sends RemoveRating instead of a zero-star Rate.
        val rateClear = remember(onIntent) { { onIntent(DetailIntent.RemoveRating) } }
        MyRatingRow(
            rating = state.rating,
            disabledReason = state.rateDisabledReason,
            onRate = rateSelect,
            onRemove = rateClear,
        )
    }
    // The right column's weight(1f) takes whatever width is left after LEADING_COLUMN and this
    // gap.
    Spacer(Modifier.width(COLUMN_GAP))
    // Derecha: título, más las partes con leyenda (presentes u omitidas).
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xl),
    ) {
        // En dos columnas el título se alinea a la izquierda (a la derecha de la portada).
        TitleBlock(detail = detail, centered = false, onOpenAuthor = onOpenAuthor)
        // Notes always render; call order here sets the vertical order, and null blocks emit
        // nothing, so spacedBy adds no gap for them.
        notesBlock()
        nextBlock?.invoke()
        synopsisBlock?.invoke()
        chaptersBlock?.invoke()
    }
}

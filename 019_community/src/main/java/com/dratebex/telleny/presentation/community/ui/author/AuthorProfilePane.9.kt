/*
 * Renders the sections of an author's profile page: the author's own publications, plus popular,
 * latest and series shelves from LibraryPresentation.AuthorShelves. Each section wraps its content
 * in SectionBlock under a fixed title. Every card or row turns a tap into a call to the caller's
 * open callback, passing only the publication id. The caller's wide flag either switches between
 * an AdaptiveRows grid and a single stacked column, or changes the grid's minimum cell width.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.contracts.user.AuthorProfileResponse
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.AdaptiveRows
import com.dratebex.telleny.presentation.community.ui.feed.PublicationCard
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Cards di una pubblicazione in griglia a larghezza piena: colonne adattive su desktop, cosi' le
 * schede non si allungano a tutta larghezza; singola colonna su mobile.
 */
@Composable
internal fun CardGrid(
    cards: List<PublicationCardDTO>,
    wide: Boolean,
    onOpen: (String) -> Unit,
) {
    // On wide layouts, AdaptiveRows gets a 300dp minimum cell width and supplies a per-cell
    // modifier, which each PublicationCard receives so it sizes to its cell.
    if (wide) {
        // Ogni cella ospita una PublicationCard.
        AdaptiveRows(cards, minItemWidth = 300.dp) { card, cellModifier ->
            cardGridCell(card, cellModifier, onOpen)
        }
    } else {
        // Narrow layouts stack every card in one column, spaced by the theme's md spacing, and
        // pass no cell modifier.
        Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.md)) {
            cards.forEach { card ->
                PublicationCard(card, false, onClick = { onOpen(card.id) })
            }
        }
    }
}

// The author's sections (all publications, popular, latest, series) are built once, in
// AuthorProfilePane.10.kt.

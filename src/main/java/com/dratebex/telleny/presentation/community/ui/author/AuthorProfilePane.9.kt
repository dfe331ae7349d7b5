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
private fun CardGrid(
    cards: List<PublicationCardDTO>,
    wide: Boolean,
    onOpen: (String) -> Unit,
) {
    // On wide layouts, AdaptiveRows gets a 300dp minimum cell width and supplies a per-cell
    // modifier, which each PublicationCard receives so it sizes to its cell.
    if (wide) {
        // Ogni cella ospita una PublicationCard.
        AdaptiveRows(cards, minCellWidth = 300.dp) { card, cellModifier ->
            PublicationCard(card, onOpen = { onOpen(card.id) }, modifier = cellModifier)
        }
    } else {
        // Narrow layouts stack every card in one column, spaced by the theme's md spacing, and
        // pass no cell modifier.
        Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.md)) {
            cards.forEach { card ->
                PublicationCard(card, false, onOpen = { onOpen(card.id) })
            }
        }
    }
}

/**
 * Sezione delle pubblicazioni dell'autore, disposte in griglia tramite [CardGrid].
 */
@Composable
private fun cardsSection(
    profile: AuthorProfileResponse,
    wide: Boolean,
    onOpenPublication: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    SectionBlock(
        title = "Pubblicazioni",
        subtitle = "Entra in ogni vetrina per scoprire le sue raccolte.",
        modifier = modifier,
    ) {
        CardGrid(profile.publications, wide, onOpenPublication)
    }
}

/** Scaffale delle più popolari; nessun sottotitolo. */
@Composable
fun popularSection(shelves: LibraryPresentation.AuthorShelves, onOpenPublication: (String) -> Unit) {
    SectionBlock(title = "Le più amate") { PopularShelf(shelves.popular, onOpenPublication) }
}

/**
 * Scaffale delle uscite recenti, in *griglia a larghezza piena* (colonne adattive) con schede
 * [LatestRow]. Senza sottotitolo.
 */
@Composable
fun latestSection(shelves: LibraryPresentation.AuthorShelves, wide: Boolean, onOpenPublication: (String) -> Unit) {
    // Celle più larghe quando lo schermo è ampio.
    SectionBlock(title = "Nuove uscite") {
        // The minimum cell width is 300dp when wide and 280dp otherwise, so both layouts use the
        // same grid and rows are spaced by md.
        AdaptiveRows(shelves.latest, minCellWidth = if (wide) 300.dp else 280.dp, rowSpacing = Theme.spacing.md) { card, cellModifier ->
            LatestRow(card, onOpen = { onOpenPublication(card.id) }, modifier = cellModifier)
        }
    }
}

/**
 * Scaffale delle collane. Senza sottotitolo. Se l'autore non ha collane, nulla.
 */
@Composable
fun seriesSection(shelves: LibraryPresentation.AuthorShelves, wide: Boolean, onOpenPublication: (String) -> Unit) {
    // Returning early means an author with no series shows no titled block at all, rather than an
    // empty one.
    if (shelves.series.isEmpty()) return
    SectionBlock(title = "Le collane") { SeriesShelf(shelves.series, wide, onOpenPublication) }
}

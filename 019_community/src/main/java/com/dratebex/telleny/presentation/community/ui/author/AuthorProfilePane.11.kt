/*
 * Private composable helpers for an author profile pane. They render stats as fact cells, an
 * optional dimmed monospace trailing label, and series groups and publication cards as grid cells,
 * and they provide semantics modifiers that mark headings. Series and card cells forward opens to
 * the caller's onOpen callback, and cards pass their id.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.FactCell
import com.dratebex.telleny.presentation.community.ui.feed.PublicationCard
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// One fact cell per stat; stats without their own tint use the muted color.
@Composable
internal fun statCells(cells: List<Stat>) {
    cells.forEach { s ->
        FactCell(
            icon = s.icon,
            value = s.value,
            null,
            iconTint = s.tint ?: Theme.colors.muted,
        )
    }
}

@Composable
internal fun sectionTrailing(text: String?) {
    // A null text renders nothing, so sections without trailing text leave no empty element.
    if (text != null) {
        Text(
            text = text,
            color = Theme.colors.dim,
            style = Theme.text.monoTag,
        )
    }
}

@Composable
private fun seriesShelfCell(group: LibraryPresentation.AuthorSeries, cell: Modifier, onOpen: (String) -> Unit) {
    SeriesGroup(group, false, onOpen, cell)
}

@Composable
internal fun cardGridCell(card: PublicationCardDTO, cell: Modifier, onOpen: (String) -> Unit) {
    PublicationCard(
        card,
        false,
        remember(onOpen, card) { { onOpen(card.id) } },
        cell,
        80.dp,
    )
}

/**
 * heading() lets accessibility services jump to this node as a heading.
 */
private fun Modifier.headerHeadingSemantics(): Modifier = semantics { heading() }

private fun Modifier.popularShelfSemantics(): Modifier = semantics { }

private fun Modifier.seriesGroupHeadingSemantics(): Modifier = semantics { heading() }

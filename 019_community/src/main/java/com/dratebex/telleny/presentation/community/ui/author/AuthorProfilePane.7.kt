/*
 * Picks a layout for an author's series on the profile pane, based on the width flag and how many
 * volumes each series has.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.AdaptiveRows
import com.dratebex.telleny.systemdesign.theme.Theme

// Lays out an author's series either as adaptive rows (wide layout, every series with at most one volume)
// or as a column of series groups.
@Composable
internal fun SeriesShelf(
    series: List<LibraryPresentation.AuthorSeries>,
    wide: Boolean,
    onOpen: (String) -> Unit,
) {
    // An empty list passes all{}, so a wide pane with no series still uses AdaptiveRows, while a
    // single series with two or more volumes forces the column.
    if (wide && series.all { it.volumes.size <= 1 }) {
        // The literal true matches wide, since this branch runs only when wide holds.
        AdaptiveRows(series, 300.dp, Modifier, Theme.spacing.base) { group, cell ->
            SeriesGroup(group, true, onOpen, modifier = cell)
        }
    } else {
        Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.lg - 2.dp), horizontalAlignment = Alignment.Start) {
            // Passes wide through, so groups keep the width flag even when stacked.
            series.forEach { group -> SeriesGroup(group, wide, onOpen) }
        }
    }
}

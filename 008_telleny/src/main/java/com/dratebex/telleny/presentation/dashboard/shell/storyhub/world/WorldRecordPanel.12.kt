/*
 * Lays out a world record's form sections in a tablet-width box, choosing two side-by-side columns
 * or one stacked column from the measured maximum width. The caller supplies the section renderer
 * and the live-field check the sections are weighed by. This code only decides where sections go
 * and tells each one whether its cells may sit two per row.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel.EntityFieldDef
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.systemdesign.theme.Theme

// Content of the tablet form's BoxWithConstraints: places the record sections in one or
// two columns depending on the [maxWidth] it measured.
@Composable
internal fun WorldRecordGroupLayout(
    sections: List<Pair<String, List<EntityFieldDef>>>,
    detail: StoryHubEntityDetailState,
    opened: MutableState<Set<String>>,
    live: (EntityFieldDef) -> Boolean,
    section: @Composable (Pair<String, List<EntityFieldDef>>, Boolean) -> Unit,
    maxWidth: Dp,
) {
    val edge = Theme.spacing.xl
    // Two columns need room for two minimum-width columns plus the one gap between them; for
    // instance, minimums of 300dp and a 24dp gap would need at least 624dp.
    val wide = maxWidth >= WORLD_FORM_COLUMN_MIN * 2 + edge
    // Only one gap sits between the two columns, so it is subtracted once before halving.
    val columnWidth = if (wide) (maxWidth - edge) / 2 else maxWidth
    // Measured against one column's width, not the whole box, so a wide layout can still give
    // false.
    val cellTwoUp = columnWidth >= (WORLD_FORM_CELL_MIN * 2)
    if (wide) {
        // Sections are split by their weight in live fields; the split is redone when the
        // sections, the opened set or the detail change.
        val columns = remember(sections, opened.value, detail) {
            worldSplitSectionColumns(sections) { fields -> worldTabletSectionWeight(fields, live) }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(edge),
            verticalAlignment = Alignment.Top,
        ) {
            // Each part of the split becomes its own column, kept in split order.
            columns.toList().forEach { sectionColumn ->
                Column(
                    // Each column takes an even share of the row.
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    sectionColumn.forEach { entry -> section(entry, cellTwoUp) }
                }
            }
        }
    } else {
        // Narrow: a single column holding every section.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Here cellTwoUp reflects the full width, since the single column spans the box.
            sections.forEach { entry ->
                section(entry, cellTwoUp)
            }
        }
    }
}

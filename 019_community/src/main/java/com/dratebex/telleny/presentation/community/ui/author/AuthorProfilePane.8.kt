/*
 * Renders one author series as a header with the series title and a localized volume count, then
 * hands the volumes to the shared card grid.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_stat_volumes
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource

// Series group block of the author profile pane: a column with a header row
// (icon, title, volume count) above the grid of the group's volumes.
@Composable
internal fun SeriesGroup(
    group: LibraryPresentation.AuthorSeries,
    wide: Boolean,
    onOpen: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The gap between the header row and the grid is the small spacing token plus two extra dp.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp)) {
        // Merging descendants under a heading lets screen readers announce the title and count as
        // one heading node.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.semantics(mergeDescendants = true) { heading() },
        ) {
            // The icon is decorative, so its null description keeps it out of the merged
            // announcement.
            Icon(
                LibraryMark.series,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Theme.colors.dim,
            )
            Spacer(Modifier.width(Theme.spacing.sm))
            // The weight with fill set to false lets a long title shrink and end in an ellipsis,
            // so the count stays visible. A short title keeps its natural width, so the count sits
            // right after it.
            Text(
                group.title,
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.SemiBold),
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                modifier = Modifier.weight(1f, fill = false),
            )
            Spacer(Modifier.width(Theme.spacing.sm))
            // The size is passed twice: once to pick the plural form and once as the number shown.
            // For example, three volumes picks the plural form and displays three.
            Text(
                pluralStringResource(
                    Res.plurals.community_author_stat_volumes,
                    group.volumes.size,
                    group.volumes.size,
                ),
                style = Theme.text.monoTag,
                color = Theme.colors.dim,
            )
        }
        // The volumes, the wide flag and the open callback are passed through unchanged.
        CardGrid(group.volumes, wide, onOpen)
    }
}

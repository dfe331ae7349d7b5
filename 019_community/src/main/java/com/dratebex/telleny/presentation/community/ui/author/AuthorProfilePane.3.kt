/*
 * Renders an author's statistics card. Stats turns the shelves data into an ordered list of Stat
 * entries, each with a key, a LibraryMark icon and localized text. It then passes their count and
 * the entries to StatsLayout inside a rounded, bordered box, so the layout gets between two and
 * four cells.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_stat_average
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_stat_volumes
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_comments
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_count
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.groupedCount
import com.dratebex.telleny.presentation.community.ui.oneDecimal
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

// Builds the author's statistic cells and shows them in a bordered, rounded box.
@Composable
internal fun Stats(shelves: LibraryPresentation.AuthorShelves) {
    // Volumes and comments are always shown; the average only when known,
    // the rating count only when there are ratings.
    val cells = buildList {
        // The volume count is passed twice: first to pick the plural form, then to fill the number
        // into the text.
        add(Stat("volumes", LibraryMark.books, pluralStringResource(Res.plurals.community_author_stat_volumes, shelves.volumeCount, shelves.volumeCount)))
        // A null average drops this cell entirely rather than showing a placeholder.
        shelves.average?.let { average ->
            add(Stat("average", LibraryMark.star, stringResource(Res.string.community_author_stat_average, oneDecimal(average)), tint = Theme.colors.accent))
        }
        if (shelves.ratingCount > 0L) {
            // The Long count is narrowed to Int only to choose the plural form, while the visible
            // number comes from groupedCount.
            add(Stat("ratings", LibraryMark.ratings, pluralStringResource(Res.plurals.community_panel_count, shelves.ratingCount.toInt(), groupedCount(shelves.ratingCount))))
        }
        // Comments use the raw Int count for both the plural form and the text, without grouping.
        add(Stat("comments", LibraryMark.comments, pluralStringResource(Res.plurals.community_card_comments, shelves.commentCount.toInt(), shelves.commentCount.toInt())))
    }

    // One shape is shared by clip and border so the fill and the outline follow the same corners.
    val shape = RoundedCornerShape(Theme.shapes.xl)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .padding(vertical = Theme.spacing.md)
            .testTag("community_author_stats"),
    ) {
        // For example, with no average and zero ratings, count is 2 and only volumes and comments
        // appear, in list order.
        StatsLayout(count = cells.size) {
            statCells(cells)
        }
    }
}

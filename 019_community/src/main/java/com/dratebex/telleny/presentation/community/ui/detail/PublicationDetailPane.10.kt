/*
 * Renders a publication's chapters as a titled section: a heading with the chapter count, then a
 * rounded, bordered card holding one row per chapter in position order. Tapping a row reports that
 * chapter's position back through the caller's onRead callback.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_chapters
import com.dratebex.telleny.contracts.publishing.ChapterManifestDTO
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.ui.Hairline
import com.dratebex.telleny.presentation.community.ui.LibrarySectionTitle
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Lists the chapters sorted by position, with a hairline between rows.
@Composable
internal fun ChaptersSection(
    detail: PublicationDetailResponse,
    onRead: (position: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // sortedBy returns a new list and is stable, so chapters with equal positions keep their order
    // from detail.chapters.
    val chapters = detail.chapters.sortedBy(ChapterManifestDTO::position)
    // The same shape is used for clipping and for the border, so the outline follows the rounded
    // corners of the fill.
    val shape = RoundedCornerShape(Theme.shapes.xl)

    Column(
        modifier = modifier.testTag("community_detail_chapters"),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
    ) {
        LibrarySectionTitle(
            icon = LibraryMark.chapters,
            text = stringResource(Res.string.community_detail_chapters),
        ) {
            // The unsorted list has the same size as the sorted one, so this count always matches
            // the number of rows.
            BasicText(text = detail.chapters.size.toString())
        }
        // Clip comes before background so the paper fill takes the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(Theme.colors.paper)
                .border(1.dp, Theme.colors.border, shape),
            verticalArrangement = Arrangement.Top,
        ) {
            // With an empty list, the title shows 0 and the card is empty.
            chapters.forEachIndexed { index, chapter ->
                if (index > 0) Hairline(modifier = Modifier.padding(start = 58.dp))
                // The callback sends chapter.position, not the row index: if sorted positions are
                // 3 and 7, the first row calls onRead(3).
                val onClick = remember(onRead, chapter) { { onRead(chapter.position) } }
                ChapterRow(chapter = chapter, onClick = onClick)
            }
        }
    }
}

/*
 * Draws one chapter group of the downloads list: a header row with a faint dot and the folder
 * name, then an indented column of that chapter's files. The file column's start padding is added
 * to the outer block's padding, so files sit one step further right than the header. Sizes,
 * colours and text styles all come from Theme.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// ════════════════════════════════════════════════════════════════
// Subcomponents
// ════════════════════════════════════════════════════════════════

// Chapter folder label with a small marker dot, followed by the chapter's file rows.
@Composable
internal fun DownloadChapterBlock(
    chapter: com.dratebex.telleny.presentation.dashboard.shell.state.DownloadChapterGroupUi
) {
    // This start padding sets how far the whole chapter sits in from its parent, and spacedBy adds
    // an xs gap between the header row and the file column.
    Column(
        modifier = Modifier.padding(start = Theme.spacing.md),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm)
        ) {
            // The dot uses the same dim colour as the label but at half alpha, so the marker looks
            // fainter than the text beside it.
            Box(
                modifier =
                    Modifier.size(4.dp)
                        .clip(RoundedCornerShape(Theme.shapes.xs))
                        .background(Theme.colors.dim.copy(alpha = 0.5f))
            )
            // One line with an ellipsis keeps the header the same height even when the folder name
            // is long.
            Text(
                text = chapter.chapterFolderName,
                style = Theme.text.monoStamp,
                color = Theme.colors.dim,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The two md paddings add up: if md were 12dp, the header would start at 12dp and the
        // files at 24dp.
        Column(
            modifier = Modifier.padding(start = Theme.spacing.md),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)
        ) {
            // Files are drawn in list order, and an empty list still shows the header.
            chapter.files.forEach { DownloadFileRow(file = it) }
        }
    }
}

/*
 * Renders one downloaded-file entry as a Compose row, placing a stamp built from the file's
 * extension beside a two-line text column whose content comes straight from a DownloadFileUi.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadFileUi
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// The row that shows one downloadable file: its extension stamp,
// its name, and its size and modification line.
@Composable
internal fun DownloadFileRow(file: DownloadFileUi) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
    ) {
        ExtensionStamp(file.extension)
        // The weight gives this column all width left after the stamp, so long text is cut with an
        // ellipsis instead of pushing the stamp aside.
        Column(modifier = Modifier.weight(1f)) {
            // Capped at one line, so every row keeps the same height.
            Text(
                text = file.fileName,
                style = Theme.text.bodyS,
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = buildString {
                    append(file.sizeLabel)
                    // A blank modifiedAt drops the separator too, so a sizeLabel of "4 KB" shows
                    // alone with no trailing dot.
                    if (file.modifiedAt.isNotBlank()) append("  ·  ${file.modifiedAt}")
                },
                style = Theme.text.monoStamp,
                color = Theme.colors.dim,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/*
 * Renders one downloaded volume as a header row, with a thin marker bar beside the folder name,
 * followed by one chapter block per chapter. All spacing, colors and text styles come from Theme.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadChapterGroupUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadVolumeGroupUi
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// A volume's folder name with its chapter blocks listed beneath it.
@Composable
internal fun DownloadVolumeBlock(volume: DownloadVolumeGroupUi) {
  Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm)) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
      // The box has no content, so the fixed 2 by 12 dp size and border color alone make it
      // visible.
      Box(modifier = Modifier.size(width = 2.dp, height = 12.dp).background(Theme.colors.border))
      // One line with an ellipsis, so a long folder name never wraps or makes the row taller.
      Text(
        text = volume.volumeFolderName,
        style = Theme.text.monoLabel,
        color = Theme.colors.muted,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
    }
    // Chapters keep list order, and an empty list leaves only the header row.
    volume.chapters.forEach { chapter -> DownloadChapterBlock(chapter = chapter) }
  }
}

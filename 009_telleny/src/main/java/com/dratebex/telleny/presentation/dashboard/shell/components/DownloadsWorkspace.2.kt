/*
 * Draws a full-width top row for the downloads workspace whose only content is a round glass
 * button that calls the caller's sidebar-opening callback when tapped.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.foundation.a11y.sideNavContentDescription
import com.dratebex.telleny.systemdesign.theme.Theme

// Status-bar-padded strip holding the sidebar opener icon.
@Composable
internal fun DownloadsDrawerStrip(onOpenSidebar: () -> Unit, size: Dp = 44.dp) {
  // The 10dp top padding is added beneath the status-bar inset, so the button always clears system
  // icons, with a start inset taken from the theme's base spacing.
  Row(
    modifier =
      Modifier.fillMaxWidth()
        .statusBarsPadding()
        .padding(start = Theme.spacing.base, top = 10.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The circle's diameter follows size, default 44dp, while the inner icon stays fixed at 20dp
    // and passes a null description, leaving the circle's own description as the one read aloud.
    GlassIconCircle(
      onClick = onOpenSidebar,
      contentDescription = sideNavContentDescription(),
      size = size,
      content = { GlassIcon(DashboardSparklesIcon, null, Modifier.size(20.dp)) },
    )
  }
}

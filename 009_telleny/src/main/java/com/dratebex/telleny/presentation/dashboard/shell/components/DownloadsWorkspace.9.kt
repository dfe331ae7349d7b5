/*
 * Shows the downloads screen, picking a large-screen or a mobile layout from the current tablet
 * arrangement and handing both the same download groups, loading flag, error and callbacks. It
 * also defines a small stamp that shows a file extension as a short label.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun DownloadsWorkspace(
    downloads: List<DownloadStoryGroupUi>,
    isLoading: Boolean,
    error: String?,
    onRefresh: () -> Unit = {},
    onOpenSidebar: () -> Unit,
    onOpenLibrary: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arrangement is read on every composition, so crossing the tablet threshold swaps
    // layouts, and remembered state inside the old branch is dropped.
    if (currentTabletArrangement().isTablet) {
        DownloadsWorkspaceLarge(
            downloads = downloads,
            isLoading = isLoading,
            error = error,
            onRefresh = onRefresh,
            onOpenLibrary = onOpenLibrary,
            modifier = modifier,
            // The sidebar toggle is only offered on tablets.
            onOpenSidebar = onOpenSidebar.takeIf { currentTabletArrangement().isTablet },
        )
    } else {
        // The mobile layout always gets the sidebar callback as given, never null.
        DownloadsWorkspaceMobile(
            downloads = downloads,
            isLoading = isLoading,
            error = error,
            onRefresh = onRefresh,
            onOpenSidebar = onOpenSidebar,
            onOpenLibrary = onOpenLibrary,
            modifier = modifier,
        )
    }
}

@Composable
internal fun ExtensionStamp(
    extension: String,
) {
    // Uppercases, then keeps at most four characters: "epub3" becomes "EPUB" and "pdf" becomes
    // "PDF". An empty or all-space extension falls back to "FILE".
    val label = extension.uppercase().take(4).ifBlank { "FILE" }
    val accent = Theme.colors.accent

    // Clip and border share one rounded shape so the tinted fill and outline meet at the corners.
    // Padding comes last, so it sits inside the border.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(Theme.shapes.xs))
            .background(accent.copy(alpha = 0.1f))
            .border(1.dp, accent.copy(alpha = 0.2f), RoundedCornerShape(Theme.shapes.xs))
            .padding(horizontal = 7.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = accent,
            style = Theme.text.monoStamp,
        )
    }
}

/*
 * Lays out the large-screen downloads view as a vertical stack: a top band that hands double
 * clicks to the title bar handler, then the downloads content. The band opens with either a drawer
 * strip or a plain spacer, depending on whether a sidebar callback is given, and then shows the
 * masthead. The list, loading and error state and the refresh and library callbacks pass straight
 * through to DownloadsContent. The masthead and the content share one width cap so their columns
 * line up.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_masthead_eyebrow
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_masthead_synopsis
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_title
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi
import com.dratebex.telleny.systemdesign.component.Masthead
import com.dratebex.telleny.systemdesign.modifier.titleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.LocalTitleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** Maximum width of the masthead and the downloads column on large layouts. */

/**
 * Large downloads view: a title bar band that reacts to double clicks, an
 * optional sidebar strip, the masthead, and the downloads content below it.
 */
@Composable
internal fun DownloadsWorkspaceLarge(
    downloads: List<DownloadStoryGroupUi>,
    isLoading: Boolean,
    error: String?,
    onRefresh: () -> Unit,
    onOpenLibrary: () -> Unit,
    modifier: Modifier = Modifier,
    onOpenSidebar: (() -> Unit)? = null,
) {
    // The handler comes from a composition local, so a provider higher in the tree decides what a
    // double click does; it is attached only to the top band.
    val onDoubleClick = LocalTitleBarDoubleClick.current
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The whole band (drawer strip + masthead) is one double-click target.
        Column(
            modifier = Modifier.fillMaxWidth().titleBarDoubleClick(onDoubleClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A non-null onOpenSidebar means the sidebar must be reachable from here; when it is
            // null the strip is left out and the larger xl spacer keeps the masthead off the top
            // edge.
            if (onOpenSidebar != null) {
                DownloadsDrawerStrip(onOpenSidebar, 48.dp)
                // The strip already takes up the top space, so only a small gap follows it.
                Spacer(modifier = Modifier.height(Theme.spacing.sm))
            } else {
                Spacer(modifier = Modifier.height(Theme.spacing.xl))
            }
            // Masthead with eyebrow, title and synopsis, capped at the wide column width.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                // TopCenter centres the masthead whenever its width cap is narrower than the row.
                Masthead(
                    eyebrow = stringResource(
                        Res.string.dashboard_downloads_masthead_eyebrow,
                    ),
                    title = stringResource(
                        Res.string.dashboard_downloads_title,
                    ),
                    synopsis = stringResource(
                        Res.string.dashboard_downloads_masthead_synopsis,
                    ),
                    modifier = Modifier.widthIn(max = WIDE_DOWNLOADS_COLUMN_MAX),
                )
            }
        }
        // This gap lies outside the inner Column, so clicks here do not reach the double-click
        // handler.
        Spacer(modifier = Modifier.height(Theme.spacing.lg))
        // The content uses the same maxColumnWidth as the masthead so it lines up beneath it, and
        // gets an xxl bottom inset.
        DownloadsContent(
            downloads = downloads,
            isLoading = isLoading,
            error = error,
            onRefresh = onRefresh,
            onOpenLibrary = onOpenLibrary,
            horizontalPadding = Theme.spacing.base,
            cardMaxWidth = WIDE_DOWNLOADS_COLUMN_MAX,
        )
    }
}

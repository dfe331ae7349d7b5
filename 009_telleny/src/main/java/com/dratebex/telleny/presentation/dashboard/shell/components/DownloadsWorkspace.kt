/*
 * Renders the dashboard's downloads screen on phones (DownloadsWorkspace, which picks this or the
 * large variant, stands in DownloadsWorkspace.9.kt). The mobile variant stacks a drawer strip, a masthead and DownloadsContent from top to
 * bottom. It passes the state through unchanged, so DownloadsContent alone decides how the list,
 * loading and error cases appear.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_masthead_eyebrow
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_masthead_synopsis
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_title
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi
import com.dratebex.telleny.systemdesign.component.Masthead
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

internal val WIDE_DOWNLOADS_COLUMN_MAX = 820.dp

@Composable
internal fun DownloadsWorkspaceMobile(
    downloads: List<DownloadStoryGroupUi>,
    isLoading: Boolean,
    error: String?,
    onRefresh: () -> Unit,
    onOpenSidebar: () -> Unit,
    onOpenLibrary: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies first, then fillMaxSize, then the cream background, and
    // atmosphericBackground is applied last on top of that chain.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .atmosphericBackground(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tablet flag is read again inside this variant, so the strip uses 48.dp when
        // currentTabletArrangement reports a tablet and 44.dp otherwise.
        val tablet = currentTabletArrangement().isTablet
        DownloadsDrawerStrip(
            onOpenSidebar = onOpenSidebar,
            size = if (tablet) 48.dp else 44.dp,
        )
        // A small gap sits under the strip and a larger one under the masthead.
        Spacer(Modifier.height(Theme.spacing.sm))
        Masthead(
            eyebrow = stringResource(Res.string.dashboard_downloads_masthead_eyebrow),
            title = stringResource(Res.string.dashboard_downloads_title),
            synopsis = stringResource(Res.string.dashboard_downloads_masthead_synopsis),
            modifier = Modifier.padding(horizontal = Theme.spacing.base),
        )
        Spacer(Modifier.height(Theme.spacing.lg))
        // contentPadding uses the same base spacing as the masthead's horizontal padding, so both
        // use one inset value.
        DownloadsContent(
            downloads = downloads,
            isLoading = isLoading,
            error = error,
            onRefresh = onRefresh,
            onOpenLibrary = onOpenLibrary,
            horizontalPadding = Theme.spacing.base,
            cardMaxWidth = null,
        )
    }
}

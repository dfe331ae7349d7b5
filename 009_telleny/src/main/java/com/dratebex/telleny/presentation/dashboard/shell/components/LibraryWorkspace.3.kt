/*
 * Lays out the library screen for large windows as a header region followed by the story content.
 * The header column carries the title-bar double-click behaviour, an optional sidebar strip and a
 * centred masthead. All story data and callbacks are forwarded unchanged to LibraryContent; this
 * function only adds spacing, the header and width caps. The masthead and the content share the
 * WIDE_COLUMN_MAX cap so they line up in one column.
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
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_masthead_eyebrow
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_masthead_synopsis
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_title
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.systemdesign.component.Masthead
import com.dratebex.telleny.systemdesign.modifier.titleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.LocalTitleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Large-layout workspace: stacks the masthead and the library content under a
// title bar that reacts to double clicks, with an optional sidebar strip.
@Composable
internal fun LibraryWorkspaceLarge(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (String) -> Unit,
    onOpenStorySettings: (String) -> Unit,
    onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    onNewChat: () -> Unit,
    onPublishVolume: ((DashboardLibraryStoryUi) -> Unit)?,
    modifier: Modifier = Modifier,
    onOpenSidebar: (() -> Unit)? = null,
) {
    // Read once from the composition local so that the header column can hand it to
    // titleBarDoubleClick. Its value comes from whichever provider sits above this composable.
    val titleBarDoubleClick = LocalTitleBarDoubleClick.current
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this inner header column gets the double-click modifier, so double clicks on the
        // story content below are not routed to the title bar handler.
        Column(
            modifier = Modifier.fillMaxWidth().titleBarDoubleClick(titleBarDoubleClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With a sidebar callback, the 48dp strip fills the top and only a small sm gap
            // follows. Without one, a larger xl gap keeps the masthead from sitting flush against
            // the top edge.
            if (onOpenSidebar != null) {
                LibraryDrawerStrip(onOpenSidebar = onOpenSidebar, size = 48.dp)
                Spacer(modifier = Modifier.height(Theme.spacing.sm))
            } else {
                Spacer(modifier = Modifier.height(Theme.spacing.xl))
            }
            // A full-width Box with TopCenter centres the width-capped masthead. On windows wider
            // than WIDE_COLUMN_MAX it stays in the middle rather than following the outer
            // Alignment.Start.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                Masthead(
                    eyebrow = stringResource(Res.string.dashboard_library_masthead_eyebrow),
                    title = stringResource(Res.string.dashboard_library_title),
                    synopsis = stringResource(Res.string.dashboard_library_masthead_synopsis),
                    modifier = Modifier.widthIn(max = WIDE_COLUMN_MAX),
                )
            }
        }
        // This gap lies outside the double-click column, so clicks on it are not caught as title
        // bar clicks.
        Spacer(modifier = Modifier.height(Theme.spacing.lg))
        // Only the xxl padding and the max width are chosen here. The width matches the masthead's
        // cap so that both share one column.
        LibraryContent(
            stories = stories,
            selectedStoryId = selectedStoryId,
            isLoading = isLoading,
            error = error,
            onStorySelected = onStorySelected,
            onOpenStoryChat = onOpenStoryChat,
            onOpenStorySettings = onOpenStorySettings,
            onDeleteStoryRequest = onDeleteStoryRequest,
            onNewChat = onNewChat,
            onPublishVolume = onPublishVolume,
            horizontalPadding = Theme.spacing.xxl,
            cardMaxWidth = WIDE_COLUMN_MAX,
        )
    }
}

/*
 * Builds the phone layout of the library workspace as one column: a strip with the sidebar button,
 * a masthead, then the story content. Story data, selection, loading and error state, and every
 * callback pass unchanged into LibraryContent. This function keeps no state of its own. The drawer
 * strip only forwards taps to onOpenSidebar.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.PanelLeft
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_masthead_eyebrow
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_masthead_synopsis
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_title
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.systemdesign.component.Masthead
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.foundation.a11y.sideNavContentDescription
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Stacks the drawer strip, masthead and story content from the top, with theme spacing between
 * them. Its parameters map one to one onto LibraryContent, apart from onOpenSidebar, which goes to
 * the drawer strip.
 */
@Composable
internal fun LibraryWorkspaceMobile(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (String) -> Unit,
    onOpenStorySettings: (String) -> Unit,
    onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    onOpenSidebar: () -> Unit,
    onNewChat: () -> Unit,
    onPublishVolume: ((DashboardLibraryStoryUi) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The cream fill comes before atmosphericBackground in the modifier chain, so that effect is
    // applied on top of a cream base across the whole screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .atmosphericBackground(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The strip comes first so that its status bar padding lifts only the button row, and the
        // masthead and content follow beneath it.
        LibraryDrawerStrip(
            onOpenSidebar = onOpenSidebar,
            // Tablets get a slightly larger drawer button.
            size = if (currentTabletArrangement().isTablet) 48.dp else 44.dp,
        )
        // Spacing.sm separates the button from the masthead, and spacing.lg sits before the
        // content.
        Spacer(modifier = Modifier.height(Theme.spacing.sm))
        // The masthead gets horizontal padding here because it is not inside any padded container.
        Masthead(
            eyebrow = stringResource(Res.string.dashboard_library_masthead_eyebrow),
            title = stringResource(Res.string.dashboard_library_title),
            synopsis = stringResource(Res.string.dashboard_library_masthead_synopsis),
            modifier = Modifier.padding(horizontal = Theme.spacing.base),
        )
        Spacer(modifier = Modifier.height(Theme.spacing.lg))
        // Spacing.base is passed as contentPadding, so the story content lines up with the
        // masthead's horizontal padding.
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
            horizontalPadding = Theme.spacing.base,
            cardMaxWidth = null,
        )
    }
}

/**
 * Size defaults to 44dp; callers pass 48dp on tablets.
 */
@Composable
internal fun LibraryDrawerStrip(
    onOpenSidebar: () -> Unit,
    size: Dp = 44.dp,
) {
    // StatusBarsPadding comes before the extra padding in the chain. The 10dp top gap is therefore
    // measured from below the status bar inset, not from the screen edge.
    val compactStatusBarPadding = Modifier.fillMaxWidth().statusBarsPadding()
    Row(
        modifier = compactStatusBarPadding.padding(start = Theme.spacing.base, top = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The accessible label is set on the clickable circle, so the whole button is announced as
        // the side navigation control.
        GlassIconCircle(
            onClick = onOpenSidebar,
            contentDescription = sideNavContentDescription(),
            size = size,
        ) {
            // The null description marks the icon as decorative, which keeps screen readers from
            // reading the label twice.
            Icon(
                imageVector = Lucide.PanelLeft,
                contentDescription = null,
            )
        }
    }
}

/*
 * Maps dashboard modes to the sidebar's workspace rows. sidebarWorkspaceModes picks which modes
 * appear and in what order, and the extension members give each mode its localized label, icon and
 * automation tag. The list always starts with CHATS and LIBRARY, and listOfNotNull drops the
 * optional rows instead of leaving gaps, so callers can render the list as it is. SETTINGS never
 * comes out of sidebarWorkspaceModes, which is why the label lookup rejects it while the icon and
 * tag still cover it.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_tab_chats
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_tab_community
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_tab_downloads
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_tab_library
import com.dratebex.telleny.platform.PlatformCapabilities
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource

/**
 * The sidebar's workspace entries in display order. COMMUNITY appears only with [showLibrary],
 * and DOWNLOADS only with [localDownloads].
 */
fun sidebarWorkspaceModes(
    showLibrary: Boolean,
    localDownloads: Boolean = PlatformCapabilities.localDownloads,
): List<DashboardMode> = listOfNotNull(
    DashboardMode.CHATS,
    DashboardMode.LIBRARY,
    DashboardMode.COMMUNITY.takeIf { showLibrary },
    DashboardMode.DOWNLOADS.takeIf { localDownloads },
)

/**
 * Resolves through Compose resources, so it works only inside composition and follows the current
 * locale. The exhaustive when means a new DashboardMode will not compile here until it gets a
 * label.
 */
@Composable
fun DashboardMode.sidebarLabel(): String = stringResource(
    when (this) {
        DashboardMode.CHATS -> Res.string.dashboard_sidebar_tab_chats
        DashboardMode.LIBRARY -> Res.string.dashboard_sidebar_tab_library
        DashboardMode.COMMUNITY -> Res.string.dashboard_sidebar_tab_community
        DashboardMode.DOWNLOADS -> Res.string.dashboard_sidebar_tab_downloads
        // Throws IllegalStateException when called for SETTINGS, which sidebarWorkspaceModes never
        // returns.
        DashboardMode.SETTINGS -> error("Settings is not a sidebar workspace row")
    },
)

/**
 * Unlike sidebarLabel, this is not composable and also covers SETTINGS, so it can be read outside
 * composition.
 */
val DashboardMode.sidebarIcon: ImageVector
    get() = when (this) {
        DashboardMode.CHATS -> ChromeIcons.chats
        DashboardMode.LIBRARY -> ChromeIcons.library
        DashboardMode.COMMUNITY -> ChromeIcons.globe
        DashboardMode.DOWNLOADS -> ChromeIcons.downloads
        DashboardMode.SETTINGS -> ChromeIcons.gear
    }

/**
 * Stable automation tag for a mode's sidebar row, independent of the localized label.
 */
val DashboardMode.sidebarTag: String
    get() = when (this) {
        DashboardMode.CHATS -> "sidebar_mode_chats"
        DashboardMode.LIBRARY -> "sidebar_mode_library"
        DashboardMode.COMMUNITY -> "sidebar_mode_community"
        DashboardMode.DOWNLOADS -> "sidebar_mode_downloads"
        DashboardMode.SETTINGS -> "sidebar_mode_settings"
    }

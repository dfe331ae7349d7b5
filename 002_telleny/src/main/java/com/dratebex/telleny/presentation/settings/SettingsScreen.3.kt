/*
 * Builds parts of the settings index screen: a glass top bar whose leading hamburger opens the
 * sidebar, a lookup from a detail route to the flat index of the row it belongs to, and a map from
 * admin row ids to localized subtitles. The row lookup depends on which optional sections are
 * present, so callers must pass the same administration and testing flags used to build the list.
 * Otherwise the returned index points at the wrong row.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_crash_caption
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_moderation_row_desc
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_row_desc
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_announcements_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_grants_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_testing_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_users_subtitle
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.systemdesign.component.GlassTopBar
import org.jetbrains.compose.resources.stringResource

/**
 * The settings index header: a glass top bar showing [title] with a leading
 * hamburger that calls [onOpenSidebar].
 */
@Composable
internal fun SettingsWorkspaceHeader(title: String, onOpenSidebar: () -> Unit) {
    // The hamburger goes in the bar's navigationIcon slot. Its filled button takes
    // surfaceContainerHigh as the container and onSurface for the icon.
    GlassTopBar(
        title = title,
        leading = {
            FilledIconButton(
                onClick = onOpenSidebar,
                colors =
                    IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                        contentColor = MaterialTheme.colorScheme.onSurface,
                    ),
            ) {
                Icon(Icons.Outlined.Menu, contentDescription = "Open sidebar")
            }
        },
    )
}

/**
 * Flat row index of [route]'s row in the settings index, or null when the route has no
 * row there. Admin rows only exist with [hasAdministration]; the Features row shifts down
 * by the admin rows and, with [hasTesting], by one more.
 */
fun settingsListIndexOf(
    route: NavKey?,
    hasAdministration: Boolean,
    hasTesting: Boolean,
): Int? =
    when (route) {
        // General, Subscription, Security and Usage all map to row 2, so any of them selects the
        // same row. This function never returns 0 or 1.
        SettingsRoute.Detail.General -> 2
        SettingsRoute.Detail.Subscription -> 2
        SettingsRoute.Detail.Security -> 2
        SettingsRoute.Detail.Usage -> 2
        // Appearance, Language and Notifications share row 3.
        SettingsRoute.Detail.Appearance -> 3
        SettingsRoute.Detail.Language -> 3
        SettingsRoute.Detail.Notifications -> 3
        // Editor is row 4, the last fixed row before the optional admin block starts at 5.
        SettingsRoute.Detail.Editor -> 4
        // The admin list routes and the single AdminUser detail share row 5. Without
        // administration they return null, because that row is absent.
        SettingsRoute.Detail.AdminUsers -> if (hasAdministration) 5 else null
        SettingsRoute.Detail.AdminUser -> if (hasAdministration) 5 else null
        SettingsRoute.Detail.AdminTestingAccessList -> if (hasAdministration) 5 else null
        SettingsRoute.Detail.AdminSubscriptionGrantsList -> if (hasAdministration) 5 else null
        // Moderation and professional writers share row 6, and announcements and diagnostics share
        // row 7. Both also require administration.
        SettingsRoute.Detail.AdminModeration, SettingsRoute.Detail.AdminProfessionalWriters -> if (hasAdministration) 6 else null
        SettingsRoute.Detail.AdminAnnouncements, SettingsRoute.Detail.AdminDiagnostics -> if (hasAdministration) 7 else null
        // With administration and testing the index is 5 + 3 + 1 = 9. With administration only it
        // is 8. With testing only it is 6, and with neither it is 5.
        SettingsRoute.Detail.Features -> 5 + (if (hasAdministration) 3 else 0) + (if (hasTesting) 1 else 0)
        else -> null
    }

/**
 * Resolves each known admin row id through stringResource, which is why the function must be
 * composable. An unrecognized id returns null instead of throwing.
 */
@Composable
internal fun adminRowSubtitle(id: String): String? =
    when (id) {
        "admin.users" -> stringResource(Res.string.settings_home_admin_users_subtitle)
        "admin.grants" -> stringResource(Res.string.settings_home_admin_grants_subtitle)
        "admin.announcements" -> stringResource(Res.string.settings_home_admin_announcements_subtitle)
        "admin.professional" -> stringResource(Res.string.settings_admin_professional_row_desc)
        "admin.testing" -> stringResource(Res.string.settings_home_admin_testing_subtitle)
        "admin.moderation" -> stringResource(Res.string.settings_admin_moderation_row_desc)
        "admin.diagnostics" -> stringResource(Res.string.settings_admin_crash_caption)
        else -> null
    }

/*
 * Shows the notification settings as three switches for email, app notifications and
 * announcements, in two layouts: a full mobile screen with a title and back action, and a wide
 * section with a heading and caption. Both layouts read the same SettingsUiState and keep no state
 * of their own. Every change goes out through onIntent as an UpdateSetting with a dotted key and
 * the new boolean as text. Each layout asks for the "notifications" namespace to be refreshed when
 * it is first shown. Every switch is disabled while state.isLoading is true.
 */
package com.dratebex.telleny.presentation.settings.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_announcements_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_announcements_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_app_notifications_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_app_notifications_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_channels_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_email_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_email_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_notifications_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_notifications
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.ToggleRow
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
fun NotificationsSettingsScreen(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit,
) {
    // The public screen always uses the mobile layout; the wide layout is reached only by calling
    // NotificationsSettingsWideContent directly.
    NotificationsSettingsScreenMobile(
        state = state,
        onIntent = onIntent,
        onBack = onBack,
    )
}

@Composable
private fun NotificationsSettingsScreenMobile(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit,
) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_detail_notifications_title),
        onBack = onBack,
    ) { NotificationsSettingsContent(state, onIntent) }
}

@Composable
fun NotificationsSettingsContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // Keyed on Unit, so the refresh is sent once each time this content enters composition, not on
    // every recomposition caused by state changes; leaving and re-entering the screen sends it
    // again.
    LaunchedEffect(Unit) { onIntent(SettingsIntent.RefreshNamespace("notifications")) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(text = stringResource(Res.string.settings_detail_channels_section))
        GroupCard {
            // The switch position comes only from state, so a tap does not move it by itself:
            // turning it on sends UpdateSetting("notifications.email", "true"), and the row shows
            // the change only once state.settings.emailNotifications reflects it.
            ToggleRow(
                title = stringResource(Res.string.settings_detail_email_title),
                checked = state.settings.emailNotifications,
                onCheckedChange = { onIntent(SettingsIntent.UpdateSetting("notifications.email", it.toString())) },
                description = stringResource(Res.string.settings_detail_email_description),
                enabled = !state.isLoading,
            ) { Icon(Icons.Outlined.Email, contentDescription = null, tint = Theme.colors.offBlack) }
            Divider()
            ToggleRow(
                title = stringResource(Res.string.settings_detail_app_notifications_title),
                checked = state.settings.pushNotifications,
                onCheckedChange = { onIntent(SettingsIntent.UpdateSetting("notifications.push", it.toString())) },
                description = stringResource(Res.string.settings_detail_app_notifications_description),
                enabled = !state.isLoading,
            ) { Icon(Icons.Outlined.Notifications, contentDescription = null, tint = Theme.colors.offBlack) }
            Divider()
            // This row is shared by both layouts, so changes to the announcements rule apply to
            // the mobile and wide views alike.
            AnnouncementsToggle(state, onIntent)
        }
    }
}

@Composable
fun NotificationsSettingsWideContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // Same once-per-composition refresh as the mobile content, so the wide layout loads the
    // namespace on its own without depending on the mobile content having been shown.
    LaunchedEffect(Unit) { onIntent(SettingsIntent.RefreshNamespace("notifications")) }
    SettingsWideSection(
        title = stringResource(Res.string.settings_detail_channels_section),
        caption = stringResource(Res.string.settings_wide_caption_notifications),
    ) {
        GroupCard {
            ToggleRow(
                title = stringResource(Res.string.settings_detail_email_title),
                checked = state.settings.emailNotifications,
                onCheckedChange = { onIntent(SettingsIntent.UpdateSetting("notifications.email", it.toString())) },
                description = stringResource(Res.string.settings_detail_email_description),
                enabled = !state.isLoading,
            ) { Icon(Icons.Outlined.Email, contentDescription = null, tint = Theme.colors.offBlack) }
            // The wide layout starts the rule at the card edge, while the mobile layout
            // uses the Divider default.
            Divider(paddingStart = 0.dp)
            ToggleRow(
                title = stringResource(Res.string.settings_detail_app_notifications_title),
                checked = state.settings.pushNotifications,
                onCheckedChange = { onIntent(SettingsIntent.UpdateSetting("notifications.push", it.toString())) },
                description = stringResource(Res.string.settings_detail_app_notifications_description),
                enabled = !state.isLoading,
            ) { Icon(Icons.Outlined.Notifications, contentDescription = null, tint = Theme.colors.offBlack) }
            Divider(paddingStart = 0.dp)
            AnnouncementsToggle(state, onIntent)
        }
    }
}

// Announcements only apply while app notifications are on.
@Composable
private fun AnnouncementsToggle(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // The shown value is the AND of both flags and the stored announcement value is never touched
    // here. For example, with push off and announcements stored as true, the row shows off and is
    // disabled. Turning push back on shows it as on again without sending any announcement update.
    // A tap is possible only while push is on, so the value sent always matches what the row
    // displayed.
    ToggleRow(
        title = stringResource(Res.string.settings_detail_announcements_title),
        checked = state.settings.pushNotifications && state.settings.announcementNotifications,
        onCheckedChange = { onIntent(SettingsIntent.UpdateSetting("notifications.announcements", it.toString())) },
        description = stringResource(Res.string.settings_detail_announcements_description),
        enabled = !state.isLoading && state.settings.pushNotifications,
    ) { Icon(Icons.Outlined.Notifications, contentDescription = null, tint = Theme.colors.offBlack) }
}

/*
 * Builds a settings group of three navigation rows for appearance, language and notifications,
 * separated by dividers, each showing a short summary of the current value from SettingsUiState.
 * Tapping a row sends a Navigate intent with that row's detail route through onIntent. A row is
 * highlighted when its route equals selectedRoute, so a null route highlights none. The icon
 * helpers wrap each glyph in an IconBox tinted from the TellenyColors passed down, and the group
 * is a ColumnScope extension, so it can only be called inside a column.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_appearance_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_language_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_notifications_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_notifications_email_and_push
import com.dratebex.telleny.clientsettings.generated.resources.settings_notifications_email_only
import com.dratebex.telleny.clientsettings.generated.resources.settings_notifications_off
import com.dratebex.telleny.clientsettings.generated.resources.settings_notifications_push_only
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_dark
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_light
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_system
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.NavRow
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import java.util.Locale
import org.jetbrains.compose.resources.stringResource

/**
 * Reads only the settings inside state, and keeps the row order appearance, language,
 * notifications.
 */
@Composable
internal fun ColumnScope.settingsGroupCard(
    state: SettingsUiState,
    selectedRoute: NavKey?,
    onIntent: (SettingsIntent) -> Unit,
    colors: com.dratebex.telleny.systemdesign.foundation.color.TellenyColors,
) {
    // remember(onIntent) keeps the same click lambda across recompositions while onIntent is the
    // same instance, so the row is not handed a new callback each time.
    NavRow(
        title = stringResource(Res.string.settings_home_appearance_title),
        onClick = remember(onIntent) {
            { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Appearance)) }
        },
        // Unknown theme names are shown with their first letter capitalized.
        value = when (state.settings.uiTheme.lowercase(Locale.ROOT)) {
            "system" -> stringResource(Res.string.settings_theme_system)
            "dark" -> stringResource(Res.string.settings_theme_dark)
            "light" -> stringResource(Res.string.settings_theme_light)
            else -> state.settings.uiTheme.replaceFirstChar {
                // Locale.ROOT keeps case mapping independent of the device locale, both here and
                // in the lowercase match above, so a theme named "Dark" still matches "dark" on
                // any device.
                it.uppercase(Locale.ROOT)
            }
        },
        selected = selectedRoute == SettingsRoute.Detail.Appearance,
        icon = { appearanceIcon(colors) },
    )
    // Dividers go only between rows, never after the last one.
    Divider()
    // The summary comes from localeDisplayLabel applied to the stored uiLocale value.
    NavRow(
        title = stringResource(Res.string.settings_home_language_title),
        onClick = remember(onIntent) {
            { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Language)) }
        },
        value = localeDisplayLabel(state.settings.uiLocale),
        selected = selectedRoute == SettingsRoute.Detail.Language,
        icon = { languageIcon(colors) },
    )
    Divider()
    NavRow(
        title = stringResource(Res.string.settings_home_notifications_title),
        onClick = remember(onIntent) {
            { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Notifications)) }
        },
        value = when {
            // Both flags are checked first because the push-only branch below would otherwise also
            // catch the case where both are on.
            state.settings.emailNotifications && state.settings.pushNotifications ->
                stringResource(Res.string.settings_notifications_email_and_push)

            state.settings.pushNotifications ->
                stringResource(Res.string.settings_notifications_push_only)

            // Reached only when push is off, so email=true with push=false shows the email-only
            // label, and both false falls through to the off label.
            state.settings.emailNotifications ->
                stringResource(Res.string.settings_notifications_email_only)

            else -> stringResource(Res.string.settings_notifications_off)
        },
        selected = selectedRoute == SettingsRoute.Detail.Notifications,
        icon = { notificationsIcon(colors) },
    )
}

/**
 * Delegates the glyph to appearanceIconContent, passing the same colors on.
 */
@Composable
private fun appearanceIcon(colors: TellenyColors) {
    IconBox { appearanceIconContent(colors) }
}

@Composable
private fun languageIcon(colors: TellenyColors) {
    IconBox {
        // Draws a 22 dp globe tinted offBlack with a null content description.
        Icon(ChromeIcons.Globe, null, Modifier.size(22.dp), tint = colors.offBlack)
    }
}

@Composable
private fun notificationsIcon(colors: TellenyColors) {
    IconBox {
        // Uses the same 22 dp size and offBlack tint as the language icon, so the rows look alike.
        Icon(ChromeIcons.Bell, null, Modifier.size(22.dp), tint = colors.offBlack)
    }
}

@Composable
private fun appearanceIconContent(colors: TellenyColors) {
    // Same 22 dp size and offBlack tint as the language and notifications icons.
    Icon(ChromeIcons.appearance, null, Modifier.size(22.dp), tint = colors.offBlack)
}

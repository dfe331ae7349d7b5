/*
 * Builds the advanced section of a settings list: a lazy-list item with a section header and a
 * grouped card holding one navigation row that leads to the features detail route. The row's
 * subtitle follows the beta setting in the UI state, its highlight compares the currently selected
 * route, and clicks send a Navigate intent through the shared onIntent callback. A separate helper
 * closes the logout dialog and then sends the Logout intent.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_early_access_off_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_early_access_on_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_new_features_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_advanced
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.NavRow
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource

/**
 * Draws the admin shield glyph at a fixed 22 dp, passing the palette's offBlack colour.
 */
@Composable
private fun adminShieldIcon(colors: TellenyColors) =
    Icon(ChromeIcons.adminShield, null, Modifier.size(22.dp), colors.offBlack)

@Composable
private fun adminShieldIconBox(colors: TellenyColors) = IconBox { adminShieldIcon(colors) }

@Composable
private fun ColumnScope.advancedGroupContent(
    state: SettingsUiState,
    selectedRoute: NavKey?,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    val newFeaturesTitle = stringResource(Res.string.settings_home_new_features_title)
    // Picks the on or off subtitle from state.settings.betaEnabled, so the row text tracks the
    // stored beta flag whenever the state recomposes.
    val earlyAccessSubtitle =
        if (state.settings.betaEnabled) {
            stringResource(Res.string.settings_home_early_access_on_subtitle)
        } else {
            stringResource(Res.string.settings_home_early_access_off_subtitle)
        }
    // remember keyed on onIntent reuses one click lambda across recompositions until the callback
    // itself changes; selected is true only when selectedRoute equals the features route, so a
    // null route leaves the row unhighlighted.
    NavRow(
        title = newFeaturesTitle,
        subtitle = earlyAccessSubtitle,
        onClick = remember(onIntent) { { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Features)) } },
        selected = selectedRoute == SettingsRoute.Detail.Features,
        icon = { adminShieldIconBox(colors) },
    )
}

@Composable
internal fun LazyItemScope.advancedItem(
    state: SettingsUiState,
    selectedRoute: NavKey?,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    // Places an 8 dp gap between the section header and the card below it.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(stringResource(Res.string.settings_home_section_advanced))
        GroupCard {
            advancedGroupContent(
                state = state,
                selectedRoute = selectedRoute,
                onIntent = onIntent,
                colors = colors,
            )
        }
    }
}

private fun dismissLogoutDialogAndLogout(
    onIntent: (SettingsIntent) -> Unit,
    showLogoutDialog: MutableState<Boolean>,
) {
    // The dialog flag is cleared before the intent is sent, so the dialog is already hidden when
    // logout is handled.
    showLogoutDialog.value = false
    onIntent(SettingsIntent.Logout)
}

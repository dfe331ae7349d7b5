/*
 * Renders the early access opt-in settings in two layouts: a compact body inside a titled scaffold
 * with back navigation, and a wide body inside a captioned section. Both bodies read the opt-in
 * value and the loading flag from SettingsUiState and never change state directly; every change
 * goes out through onIntent. When it first enters composition, each body sends a refresh intent
 * for the "ui" namespace. Toggling sends an update intent keyed "features.beta_enabled" with the
 * new value as a string. FeaturesSettingsScreen only forwards to the mobile variant, so the wide
 * body is reached only by callers that compose it directly.
 */
package com.dratebex.telleny.presentation.settings.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_early_access_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_new_features_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_try_new_features_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_try_new_features_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_features_early_access_notice
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_features
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.ToggleRow
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * New Features (Early Access) settings screen.
 *
 * @param state Current settings UI state.
 * @param onIntent Callback for processing settings intents.
 * @param onBack Callback to pop back when the user taps back.
 */
@Composable
fun FeaturesSettingsScreen(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit,
) = FeaturesSettingsScreenMobile(state, onIntent, onBack)

// =============================================================================
// New Features area, mobile implementation
// =============================================================================

/**
 * Builds the mobile scaffold chrome for the Features settings area.
 *
 * @param state The current settings UI state.
 * @param onIntent The settings interaction dispatcher.
 * @param onBack The back navigation callback.
 */
@Composable
private fun FeaturesSettingsScreenMobile(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit,
) {
    // The scaffold supplies the title bar and passes back taps straight to onBack; this screen
    // adds no navigation logic of its own.
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_detail_new_features_title),
        onBack = onBack,
    ) {
        // The body gets the same state and dispatcher, so every intent it sends reaches the caller
        // unchanged.
        FeaturesSettingsContent(state = state, onIntent = onIntent)
    }
}

// =============================================================================
// Inline New Features body
// =============================================================================

/**
 * Shared body for the New Features (early access) opt-in surface.
 *
 * Renders the "Early Access" section: the "Try New Features" opt-in toggle
 * (disabled while loading) followed by the early access notice.
 *
 * @param state The current settings UI state (source of the persisted opt-in).
 * @param onIntent The settings interaction dispatcher.
 */
@Composable
internal fun FeaturesSettingsContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // Because the effect is keyed on Unit, it runs once when this body enters composition and is
    // not relaunched by recomposition; leaving the screen and coming back sends the refresh again.
    LaunchedEffect(Unit) { onIntent(SettingsIntent.RefreshNamespace("ui")) }
    // Colors are read once here and shared by the icon tint and the notice text.
    val c = Theme.colors
    // Spacing of 8.dp separates the header, the card and the notice.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SectionHeader(stringResource(Res.string.settings_detail_early_access_section))
        GroupCard {
            // The checked value is read from state.settings.betaEnabled on every recomposition,
            // and the callback turns the boolean into a string, so switching on sends
            // UpdateSetting("features.beta_enabled", "true"). While state.isLoading is true, the
            // row gets enabled = false.
            ToggleRow(
                title       = stringResource(Res.string.settings_detail_try_new_features_title),
                description = stringResource(Res.string.settings_detail_try_new_features_description),
                checked     = state.settings.betaEnabled,
                onCheckedChange = { checked ->
                    onIntent(SettingsIntent.UpdateSetting("features.beta_enabled", checked.toString()))
                },
                enabled     = !state.isLoading,
                icon = {
                    Icon(
                        ChromeIcons.flask,
                        contentDescription = null,
                        tint = c.offBlack,
                        modifier = Modifier.size(22.dp),
                    )
                },
            )
        }
        // The notice sits outside the card with a 14.dp horizontal inset, in 12.sp muted body text
        // with a 17.sp line height.
        Text(
            text = stringResource(Res.string.settings_features_early_access_notice),
            style = TextStyle(
                fontFamily = bodyFontFamily(),
                fontSize = 12.sp,
                lineHeight = 17.sp,
                color = c.muted,
            ),
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 4.dp),
        )
    }
}

/**
 * Wide-layout body for the New Features (early access) opt-in surface.
 *
 * Shows the same rows as [FeaturesSettingsContent] inside a [SettingsWideSection].
 *
 * @param state The current settings UI state.
 * @param onIntent The settings interaction dispatcher.
 */
@Composable
internal fun FeaturesSettingsWideContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // Sends the same one-time "ui" refresh as the compact body, so either layout loads the value
    // by itself when shown on its own.
    LaunchedEffect(Unit) { onIntent(SettingsIntent.RefreshNamespace("ui")) }
    val c = Theme.colors
    // The section title reuses the compact header string and adds a caption that only the wide
    // layout shows.
    SettingsWideSection(
        title = stringResource(Res.string.settings_detail_early_access_section),
        caption = stringResource(Res.string.settings_wide_caption_features),
    ) {
        GroupCard {
            // This row mirrors the compact row exactly, including the setting key and the string
            // value format; apply any change to both layouts so they keep writing the same setting
            // in the same form.
            ToggleRow(
                title       = stringResource(Res.string.settings_detail_try_new_features_title),
                description = stringResource(Res.string.settings_detail_try_new_features_description),
                checked     = state.settings.betaEnabled,
                onCheckedChange = { checked ->
                    onIntent(SettingsIntent.UpdateSetting("features.beta_enabled", checked.toString()))
                },
                enabled     = !state.isLoading,
                icon = {
                    Icon(
                        ChromeIcons.flask,
                        contentDescription = null,
                        tint = c.offBlack,
                        modifier = Modifier.size(22.dp),
                    )
                },
            )
        }
        // Uses the same notice styling as the compact body, placed inside the section after the
        // card.
        Text(
            text = stringResource(Res.string.settings_features_early_access_notice),
            style = TextStyle(
                fontFamily = bodyFontFamily(),
                fontSize = 12.sp,
                lineHeight = 17.sp,
                color = c.muted,
            ),
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 4.dp),
        )
    }
}

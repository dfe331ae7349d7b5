/*
 * Renders the language picker for settings in two layouts: a stacked list inside a card for narrow
 * screens and a grid of tiles, at most three per row, for wide screens. Both layouts read the
 * stored locale from SettingsUiState, normalize it and mark the option whose code matches it.
 * Tapping an option only sends an UpdateSetting intent for "ui.locale"; the check mark moves once
 * the new settings come back in state. Each layout sends a RefreshNamespace("ui") intent when it
 * enters composition, and while state.isLoading is true every option is dimmed and cannot be
 * clicked.
 */
package com.dratebex.telleny.presentation.settings.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.common_a11y_selected
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_select_language_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_language
import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.languageSelectionCodes
import com.dratebex.telleny.presentation.settings.settingsLocaleDisplayLabel
import com.dratebex.telleny.presentation.settings.settingsLocaleEndonym
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Public entry point that always uses the mobile list layout; the wide layout is only reached
 * through LanguageSettingsWideContent.
 */
@Composable
fun LanguageSettingsScreen(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit
) {
    LanguageSettingsScreenMobile(state = state, onIntent = onIntent, onBack = onBack)
}

/**
 * Wraps the list in the shared settings scaffold with a localized title, and passes back presses
 * straight to onBack.
 */
@Composable
private fun LanguageSettingsScreenMobile(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit
) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_detail_language_title),
        onBack = onBack
    ) {
        LanguageSettingsContent(state = state, onIntent = onIntent)
    }
}

/**
 * Builds one option per code in languageSelectionCodes, in that order, labelled by
 * settingsLocaleDisplayLabel. It contains no remember call, so the list is rebuilt on every
 * recomposition.
 */
@Composable
private fun rememberLanguageOptions(): List<LanguageOption> =
    languageSelectionCodes.map { code -> LanguageOption(code = code, name = settingsLocaleDisplayLabel(code)) }

@Composable
fun LanguageSettingsContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit
) {
    // Keyed on Unit, so the refresh is sent once each time this content enters composition, not on
    // later state changes.
    LaunchedEffect(Unit) {
        onIntent(SettingsIntent.RefreshNamespace("ui"))
    }
    val colors = Theme.colors
    val languages = rememberLanguageOptions()
    // Option codes are compared with == against this normalized value, so at most one row shows
    // the check mark, and none does if no code equals it exactly.
    val selectedLanguage = UserSettingsContract.UiLocale.normalizeOrDefault(state.settings.uiLocale)

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(text = stringResource(Res.string.settings_detail_select_language_section))

        GroupCard {
            languages.forEachIndexed { index, language ->
                val selected = language.code == selectedLanguage
                // The test tag embeds the locale code so tests can find a specific row. Clickable
                // comes before padding, so the padded area is also tappable.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("settings_locale:${language.code}")
                        .alpha(if (state.isLoading) 0.65f else 1f)
                        .clickable(
                            enabled = !state.isLoading,
                            onClick = { onIntent(SettingsIntent.UpdateSetting("ui.locale", language.code)) }
                        )
                        .padding(horizontal = 16.dp, vertical = 11.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight lets the text column take all the spare width, which pushes the
                    // check icon to the row's end.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        Text(
                            text = language.name,
                            style = TextStyle(
                                color = colors.offBlack,
                                fontSize = 16.sp,
                                fontFamily = bodyFontFamily()
                            )
                        )
                        // Secondary line shows the language's own name. When settingsLocaleEndonym
                        // returns null it falls back to the display label, so the same text
                        // appears twice.
                        Text(
                            text = settingsLocaleEndonym(language.code) ?: language.name,
                            style = TextStyle(
                                color = colors.muted,
                                fontSize = 13.sp,
                                fontFamily = bodyFontFamily()
                            )
                        )
                    }
                    if (selected) {
                        Icon(
                            imageVector = ChromeIcons.check,
                            contentDescription = stringResource(Res.string.common_a11y_selected),
                            modifier = Modifier.size(22.dp),
                            tint = colors.accent
                        )
                    }
                }
                // Dividers go only between rows. With three languages, indices 0 and 1 get one,
                // and index 2 (lastIndex) gets none.
                if (index < languages.lastIndex) Divider()
            }
        }
    }
}

/**
 * Wide-screen variant: the same options, selection rule, loading behaviour and intents as
 * LanguageSettingsContent, laid out as bordered tiles with a caption.
 */
@Composable
fun LanguageSettingsWideContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit
) {
    // Same one-time refresh on entering composition as the list layout, so either layout alone is
    // enough to trigger it.
    LaunchedEffect(Unit) {
        onIntent(SettingsIntent.RefreshNamespace("ui"))
    }
    val colors = Theme.colors
    val languages = rememberLanguageOptions()
    val selectedLanguage = UserSettingsContract.UiLocale.normalizeOrDefault(state.settings.uiLocale)

    SettingsWideSection(
        title = stringResource(Res.string.settings_detail_select_language_section),
        caption = stringResource(Res.string.settings_wide_caption_language)
    ) {
        // With maxItemsInEachRow = 3 and weight(1f) on each tile, the tiles in a row split its
        // width equally. For example, seven languages give rows of 3, 3 and 1, and the last tile
        // stretches across the full row.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = 3
        ) {
            languages.forEach { language ->
                val selected = language.code == selectedLanguage
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 64.dp)
                        .testTag("settings_locale:${language.code}")
                        .alpha(if (state.isLoading) 0.65f else 1f)
                        .border(
                            1.dp,
                            if (selected) colors.accent.copy(alpha = 0.5f) else colors.border,
                            RoundedCornerShape(12.dp)
                        )
                        .background(if (selected) colors.paper else colors.creamDark, RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(
                            enabled = !state.isLoading,
                            onClick = { onIntent(SettingsIntent.UpdateSetting("ui.locale", language.code)) }
                        )
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The globe is decorative, so its null content description keeps it out of
                    // accessibility output; only its tint shows selection.
                    IconBox(modifier = Modifier.size(32.dp)) {
                        Icon(
                            imageVector = ChromeIcons.globe,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = if (selected) colors.accent else colors.muted
                        )
                    }
                    // The weight pushes the check icon to the tile's end. Selection is also shown
                    // by a darker colour and a SemiBold rather than Medium weight.
                    Text(
                        text = language.name,
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            color = if (selected) colors.offBlack else colors.muted,
                            fontSize = 14.sp,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                            fontFamily = bodyFontFamily()
                        )
                    )
                    // Only the selected tile gets this icon, and its localized description is what
                    // announces the selection to screen readers.
                    if (selected) {
                        Icon(
                            imageVector = ChromeIcons.checkCircle,
                            contentDescription = stringResource(Res.string.common_a11y_selected),
                            modifier = Modifier.size(16.dp),
                            tint = colors.accent
                        )
                    }
                }
            }
        }
    }
}

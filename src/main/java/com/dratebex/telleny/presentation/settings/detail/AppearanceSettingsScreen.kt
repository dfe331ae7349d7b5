/*
 * Renders the appearance settings page in two layouts: a stacked mobile column and a wide layout
 * with captioned sections. Both layouts read the theme and reduce-motion values from
 * SettingsUiState and report every change upward as a SettingsIntent instead of changing state
 * here. The public screen wraps the stacked content in a scaffold with a back action, while the
 * wide content is exposed for a caller to place. Both layouts share ThemeCheckList and ask once
 * for a refresh of the "ui" namespace, so the values shown follow whatever the intent handler
 * loads.
 */
package com.dratebex.telleny.presentation.settings.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_accessibility_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_appearance_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_reduce_motion_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_reduce_motion_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_theme_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_dark
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_light
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_system
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_appearance_accessibility
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_appearance_theme
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.presentation.settings.components.SettingsWideSectionDivider
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.SegmentedOption
import com.dratebex.telleny.systemdesign.component.SheetCheckRow
import com.dratebex.telleny.systemdesign.component.SheetDivider
import com.dratebex.telleny.systemdesign.component.ToggleRow
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Always delegates to the mobile layout; the wide variant is never chosen from here.
 */
@Composable
fun AppearanceSettingsScreen(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit,
) {
    AppearanceSettingsScreenMobile(
        state = state,
        onIntent = onIntent,
        onBack = onBack,
    )
}

/**
 * Gives the scaffold the localized title and back handler, and places the stacked content in its
 * body.
 */
@Composable
private fun AppearanceSettingsScreenMobile(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit,
) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_detail_appearance_title),
        onBack = onBack,
    ) {
        AppearanceSettingsContent(state = state, onIntent = onIntent)
    }
}

/**
 * The refresh effect is keyed on Unit, so it runs each time this content enters composition and
 * not again when state changes.
 */
@Composable
fun AppearanceSettingsContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // Reload the "ui" settings namespace when the content is first shown.
    LaunchedEffect(Unit) {
        onIntent(SettingsIntent.RefreshNamespace("ui"))
    }

    // The ids must match the values stored under ui.theme, because a row is checked by comparing
    // its id with state.settings.uiTheme. A stored value that matches none of them leaves every
    // row unchecked. The list is rebuilt on each recomposition so the labels follow the current
    // resources.
    val options = listOf(
        SegmentedOption("light", stringResource(Res.string.settings_theme_light), ChromeIcons.sun),
        SegmentedOption("dark", stringResource(Res.string.settings_theme_dark), ChromeIcons.moon),
        SegmentedOption("system", stringResource(Res.string.settings_theme_system), ChromeIcons.gear),
    )

    // The two Columns are emitted without a shared container, so the parent scope decides how the
    // theme and accessibility groups are arranged against each other.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(text = stringResource(Res.string.settings_detail_theme_section))
        GroupCard {
            // A tap sends the option id as the new ui.theme value, for example "dark". Disabling
            // the list while isLoading is true means no update is sent during a load.
            ThemeCheckList(
                options = options,
                selectedId = state.settings.uiTheme,
                enabled = !state.isLoading,
                onOptionSelected = { id ->
                    onIntent(SettingsIntent.UpdateSetting("ui.theme", id))
                },
            )
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(text = stringResource(Res.string.settings_detail_accessibility_section))
        GroupCard {
            // The toggle sends its boolean as text under ui.reduce_motion, so turning it on sends
            // "true", matching the string form the theme update also uses.
            ToggleRow(
                title = stringResource(Res.string.settings_detail_reduce_motion_title),
                checked = state.settings.reduceMotion,
                onCheckedChange = { checked ->
                    onIntent(SettingsIntent.UpdateSetting("ui.reduce_motion", checked.toString()))
                },
                description = stringResource(Res.string.settings_detail_reduce_motion_description),
                enabled = !state.isLoading,
                icon = {
                    Icon(imageVector = ChromeIcons.gear, contentDescription = null, tint = Theme.colors.offBlack)
                },
            )
        }
    }
}

/**
 * Uses the same data and the same intents as the stacked content. Each group is placed in a
 * SettingsWideSection with an extra caption, and a divider separates the two groups.
 */
@Composable
fun AppearanceSettingsWideContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // Reload the "ui" settings namespace when the content is first shown.
    LaunchedEffect(Unit) {
        onIntent(SettingsIntent.RefreshNamespace("ui"))
    }

    val options = listOf(
        SegmentedOption("light", stringResource(Res.string.settings_theme_light), ChromeIcons.sun),
        SegmentedOption("dark", stringResource(Res.string.settings_theme_dark), ChromeIcons.moon),
        SegmentedOption("system", stringResource(Res.string.settings_theme_system), ChromeIcons.gear),
    )

    SettingsWideSection(
        title = stringResource(Res.string.settings_detail_theme_section),
        caption = stringResource(Res.string.settings_wide_caption_appearance_theme),
    ) {
        GroupCard {
            ThemeCheckList(
                options = options,
                selectedId = state.settings.uiTheme,
                enabled = !state.isLoading,
                onOptionSelected = { id ->
                    onIntent(SettingsIntent.UpdateSetting("ui.theme", id))
                },
            )
        }
    }

    // Separates the theme section from the accessibility section; only the wide layout has it,
    // since the stacked one relies on the spacing of its columns.
    SettingsWideSectionDivider()

    SettingsWideSection(
        title = stringResource(Res.string.settings_detail_accessibility_section),
        caption = stringResource(Res.string.settings_wide_caption_appearance_accessibility),
    ) {
        GroupCard {
            ToggleRow(
                title = stringResource(Res.string.settings_detail_reduce_motion_title),
                checked = state.settings.reduceMotion,
                onCheckedChange = { checked ->
                    onIntent(SettingsIntent.UpdateSetting("ui.reduce_motion", checked.toString()))
                },
                description = stringResource(Res.string.settings_detail_reduce_motion_description),
                enabled = !state.isLoading,
                icon = {
                    Icon(imageVector = ChromeIcons.gear, contentDescription = null, tint = Theme.colors.offBlack)
                },
            )
        }
    }
}

/**
 * Puts a divider only between rows, so three options give row, divider, row, divider, row. At most
 * one row is checked, and only when selectedId equals an option id.
 */
@Composable
private fun ThemeCheckList(
    options: List<SegmentedOption>,
    selectedId: String,
    enabled: Boolean,
    onOptionSelected: (String) -> Unit,
) {
    // The index is used only to skip the divider before the first row.
    options.forEachIndexed { index, option ->
        if (index > 0) SheetDivider()
        SheetCheckRow(
            label = option.label,
            selected = option.id == selectedId,
            // Taps are ignored while the list is disabled.
            onClick = { if (enabled) onOptionSelected(option.id) },
        )
    }
}

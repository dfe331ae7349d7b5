/*
 * Builds parts of the settings home screen in Compose: a section that stacks a header above a
 * group card, and card rows that turn taps into SettingsIntent values handed to onIntent. Whether
 * a row is highlighted comes from comparing selectedRoute with a route key. Each composable
 * receives its layout scope as a parameter and applies it with `with`, so its body can emit
 * content and use scope-only modifiers for the caller's column.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_editor_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_editor_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_interface
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tour_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tour_title
import com.dratebex.telleny.presentation.settings.components.AiAssistantToggleRow
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.NavRow
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource

// List item with the interface section header and its group card.
@Composable
internal fun SettingsInterfaceSection(
    state: SettingsUiState,
    selectedRoute: NavKey?,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
    itemScope: LazyItemScope,
) = with(itemScope) {
    // spacedBy(8.dp) adds 8 dp only between children, here between the header and the card, with
    // no padding at the outer edges.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SectionHeader(text = stringResource(Res.string.settings_home_section_interface))
        GroupCard {
            // The rows run in the card's content scope, so they are laid out inside the card and
            // not in the outer Column.
            settingsGroupCard(
                state = state,
                selectedRoute = selectedRoute,
                onIntent = onIntent,
                colors = colors,
            )
        }
    }
}

// Group card rows: optional AI assistant toggle, editor navigation and tour replay.
@Composable
internal fun ToolsGroupContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    selectedRoute: NavKey?,
    colors: TellenyColors,
    groupScope: ColumnScope,
) = with(groupScope) {
    // The assistant toggle and its divider appear only when the assistant is available; otherwise
    // the editor row comes first and no divider sits above it.
    if (state.aiAssistant.available) {
        AiAssistantToggleRow(
            ai = state.aiAssistant,
            onIntent = onIntent,
        )
        Divider()
    }
    // selected is true only when selectedRoute equals SettingsRoute.Detail.Editor, so a null or
    // other route leaves this row unhighlighted.
    NavRow(
        title = stringResource(Res.string.settings_home_editor_title),
        subtitle = stringResource(Res.string.settings_home_editor_subtitle),
        selected = selectedRoute == SettingsRoute.Detail.Editor,
        onClick = remember(onIntent) { {
            // remember(onIntent) keeps one click lambda across recompositions and rebuilds it only
            // when onIntent changes.
            onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Editor))
        } },
        icon = { EditorIconBox(colors = colors) },
    )
    // A divider goes only between rows, never after the last one.
    Divider()
    // The test tag gives UI tests a fixed handle on this row, and no selected value is passed, so
    // no route ever marks it.
    NavRow(
        modifier = Modifier.testTag("settings_nav_replay_tour"),
        title = stringResource(Res.string.settings_home_tour_title),
        subtitle = stringResource(Res.string.settings_home_tour_subtitle),
        onClick = remember(onIntent) {
            { onIntent(SettingsIntent.ReplayTour) }
        },
        icon = { TourIconBox(colors = colors) },
    )
}

/**
 * The icon is decorative, so a null contentDescription keeps accessibility services from reading
 * it; 22 dp with the offBlack tint matches the tour icon.
 */
@Composable
private fun EditorIconBox(colors: TellenyColors) = IconBox {
    Icon(
        imageVector = ChromeIcons.pencil,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

/**
 * Same box as the editor icon with the map glyph, so both rows line up.
 */
@Composable
private fun TourIconBox(colors: TellenyColors) = IconBox {
    Icon(
        imageVector = ChromeIcons.map,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

/*
 * Builds the settings navigation list: a section with a header above a grouped card, and rows for
 * each rail group that send navigation intents when tapped. State, the intent callback, the
 * selected route and colors pass down unchanged from the section to each row. Each row shows an
 * icon box, a title and a subtitle, and marks itself selected by comparing its route with the
 * selected route.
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
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_writing
import com.dratebex.telleny.presentation.settings.components.SettingsRailGroup
import com.dratebex.telleny.presentation.settings.components.SettingsRailItem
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
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun LazyItemScope.SettingsContentNavSection(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    selectedRoute: NavKey,
    colors: TellenyColors,
) {
    // Children are spaced 8dp apart, so this is the gap between the header and the card.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(stringResource(Res.string.settings_home_section_writing))
        GroupCard {
            // All four inputs are passed through unchanged; the card body decides which groups and
            // rows appear.
            ToolsGroupContent(
                state = state,
                onIntent = onIntent,
                selectedRoute = selectedRoute,
                colors = colors,
                groupScope = this,
            )
        }
    }
}

/**
 * Draws the row icon at a fixed 22dp, tinted offBlack whether or not the row is selected, and with
 * no content description.
 */
@Composable
private fun SettingsNavRowIcon(
    row: SettingsRailItem,
    colors: TellenyColors,
) {
    Icon(
        imageVector = row.icon,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

/**
 * Wraps the icon in an IconBox; this is what NavRow receives as its leading content.
 */
@Composable
private fun SettingsNavRowIconBox(
    row: SettingsRailItem,
    colors: TellenyColors,
) {
    IconBox {
        SettingsNavRowIcon(
            row = row,
            colors = colors,
        )
    }
}

/**
 * The ColumnScope receiver means this must be called inside a Column, and its rows are emitted
 * directly into that column.
 */
@Composable
internal fun ColumnScope.SettingsNavGroupItems(
    group: SettingsRailGroup,
    selectedRoute: NavKey,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    group.items.forEachIndexed { index, row ->
        if (index > 0) {
            Divider()
        }
        // The click lambda is remembered with onIntent and row as keys, so it is rebuilt only when
        // one of them changes. A row is selected when its route equals selectedRoute, and the
        // AdminUsers row also stays selected while the AdminUser detail is open.
        NavRow(
            title = row.title,
            subtitle = adminRowSubtitle(row.id),
            onClick = remember(onIntent, row) { { onIntent(SettingsIntent.Navigate(row.route)) } },
            icon = {
                SettingsNavRowIconBox(
                    row = row,
                    colors = colors,
                )
            },
            selected = selectedRoute == row.route ||
                (row.route == SettingsRoute.Detail.AdminUsers &&
                    selectedRoute == SettingsRoute.Detail.AdminUser),
            modifier = Modifier.testTag("settings_nav_${row.id}"),
        )
    }
}

/*
 * Pieces of the grouped settings list (SettingsScreen.13.kt) that no other file holds: an admin
 * rail group as a header above a card of its rows, the testing section with the tool gallery row,
 * and the list header with a back control and the sidebar button.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_testing
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tool_gallery_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tool_gallery_title
import com.dratebex.telleny.presentation.settings.components.SettingsRailGroup
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.NavRow
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.TopBar
import com.dratebex.telleny.systemdesign.foundation.a11y.backContentDescription
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource

/** One admin rail group: its label above a card holding the group's rows. */
@Composable
internal fun SettingsRailGroupCard(
    group: SettingsRailGroup,
    selectedRoute: NavKey,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(group.label)
        GroupCard {
            SettingsNavGroupItems(group = group, selectedRoute = selectedRoute, onIntent = onIntent, colors = colors)
        }
    }
}

/** The testing section: one row that opens the tool gallery. */
@Composable
internal fun SettingsTestingToolsGroup(
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(stringResource(Res.string.settings_home_section_testing))
        GroupCard {
            NavRow(
                title = stringResource(Res.string.settings_home_tool_gallery_title),
                onClick = { onIntent(SettingsIntent.OpenToolGallery) },
                subtitle = stringResource(Res.string.settings_home_tool_gallery_subtitle),
                icon = {
                    IconBox { Icon(ChromeIcons.Wrench, null, Modifier.size(22.dp), colors.offBlack) }
                },
            )
        }
    }
}

/** The list header: the settings title with a back control and the sidebar button. */
@Composable
internal fun SettingsHeader(
    onBack: () -> Unit,
    onOpenSidebar: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopBar(
        title = stringResource(Res.string.settings_home_title),
        onBack = onBack,
        modifier = modifier,
        backContentDescription = backContentDescription(),
        actions = { sidebarHeaderButton(onOpenSidebar) },
    )
}

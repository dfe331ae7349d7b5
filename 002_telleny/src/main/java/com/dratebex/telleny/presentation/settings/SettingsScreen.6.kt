/*
 * Renders the settings home list as one lazy-list item that holds the account section: a header
 * and a card of four navigation rows for general, subscription, security and usage settings. Each
 * row compares the passed selectedRoute with its own detail route to decide whether it is marked
 * selected. A click only reports a SettingsIntent.Navigate through onIntent, so the route change
 * itself is left to whoever handles that intent. Colors and plan label come from the caller, and
 * all visible text is looked up through generated string resources.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_general_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_general_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_account
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_subscription_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_usage_subtitle_limits_activity
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_usage_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_free
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.NavRow
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource

/**
 * Holds no state of its own. Selection, plan text and icon tint come from the parameters, so the
 * rows change only when the caller passes new values.
 */
@Composable
public fun SettingsContent(
    selectedRoute: NavKey,
    planLabel: String?,
    colors: TellenyColors,
    onIntent: (SettingsIntent) -> Unit,
) {
    // A plain column, not a lazy list: the caller places this section inside its own lazy-list
    // item, where a nested lazy list could not be measured.
    Column {
        // Account section: header above one shared card of navigation rows.
            // spacedBy(8.dp) puts 8 dp between the header and the card only; spacing inside the
            // card comes from GroupCard and the dividers.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                SectionHeader(stringResource(Res.string.settings_home_section_account))
                GroupCard {
                    // selected is true only when selectedRoute equals
                    // SettingsRoute.Detail.General, so with Security selected this row draws
                    // unselected. The test tag lets UI tests find this row.
                    NavRow(
                        title = stringResource(Res.string.settings_home_general_title),
                        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.General)) },
                        modifier = Modifier.testTag("settings_nav_general"),
                        subtitle = stringResource(Res.string.settings_home_general_subtitle),
                        icon = { Icon(ChromeIcons.appearance, null, Modifier.size(22.dp), colors.offBlack) },
                        selected = selectedRoute == SettingsRoute.Detail.General,
                    )
                    // Dividers go only between rows, so four rows get three separators.
                    Divider()
                    // This row passes value instead of a subtitle. With planLabel set to a plan
                    // name, that name is shown; with null, the free-plan resource string is used.
                    NavRow(
                        title = stringResource(Res.string.settings_home_subscription_title),
                        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Subscription)) },
                        // Without a plan label the free plan is shown.
                        value = planLabel ?: stringResource(Res.string.settings_subscription_plan_free),
                        icon = { Icon(ChromeIcons.subscription, null, Modifier.size(22.dp), colors.offBlack) },
                        selected = selectedRoute == SettingsRoute.Detail.Subscription,
                    )
                    Divider()
                    NavRow(
                        title = stringResource(Res.string.settings_home_security_title),
                        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Security)) },
                        modifier = Modifier.testTag("settings_nav_security"),
                        subtitle = stringResource(Res.string.settings_home_security_subtitle),
                        icon = { Icon(ChromeIcons.securitySettings, null, Modifier.size(22.dp), colors.offBlack) },
                        selected = selectedRoute == SettingsRoute.Detail.Security,
                    )
                    Divider()
                    // This is the last row, so no Divider follows it. A click emits Navigate with
                    // SettingsRoute.Detail.Usage, and selection uses the same equality test as the
                    // rows above.
                    NavRow(
                        title = stringResource(Res.string.settings_home_usage_title),
                        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Usage)) },
                        subtitle = stringResource(Res.string.settings_home_usage_subtitle_limits_activity),
                        icon = { Icon(ChromeIcons.noteActivity, null, Modifier.size(22.dp), colors.offBlack) },
                        selected = selectedRoute == SettingsRoute.Detail.Usage,
                    )
                }
            }
    }
}

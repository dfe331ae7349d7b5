/*
 * Builds pieces of the settings list: a card item that places the group rows inside a GroupCard,
 * and four icon boxes for person, card, shield and chart. Each IconBox function wraps a matching
 * content function, which draws one ChromeIcons glyph at 22 dp with the theme's offBlack tint and
 * a null content description.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_general_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_general_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_subscription_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_usage_subtitle_limits_activity
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_usage_title
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.presentation.settings.subscription.subscriptionEntitlementRemainingText
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.NavRow
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource

// List item that wraps the settings group rows in a single card.
@Composable
internal fun LazyItemScope.SettingsGroupCardItem(
    state: SettingsUiState,
    localeTag: String,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    GroupCard {
        // Here this resolves to the innermost implicit receiver. That is the LazyItemScope unless
        // GroupCard's content lambda declares a receiver of its own.
        GroupCardContent(
            state = state,
            localeTag = localeTag,
            onIntent = onIntent,
            colors = colors,
            scope = this,
        )
    }
}

@Composable
private fun PersonIconContent(colors: TellenyColors) {
    // The size, tint and null description here are repeated in the card, shield and chart
    // contents; change all four together.
    Icon(
        ChromeIcons.person,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

@Composable
private fun PersonIconBox(colors: TellenyColors) {
    // IconBox takes the icon as trailing composable content, so the box and the glyph can be
    // changed separately.
    IconBox { PersonIconContent(colors) }
}

@Composable
private fun CardIconContent(colors: TellenyColors) {
    Icon(
        ChromeIcons.card,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

@Composable
private fun CardIconBox(colors: TellenyColors) {
    IconBox { CardIconContent(colors) }
}

@Composable
private fun ShieldIconContent(colors: TellenyColors) {
    Icon(
        ChromeIcons.shield,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

@Composable
private fun ShieldIconBox(colors: TellenyColors) {
    IconBox { ShieldIconContent(colors) }
}

@Composable
private fun ChartIconContent(colors: TellenyColors) {
    Icon(
        ChromeIcons.chart,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

@Composable
private fun ChartIconBox(colors: TellenyColors) {
    IconBox { ChartIconContent(colors) }
}

// Account group rows: general, subscription (with the time left on the entitlement), security
// and usage, each with its icon box and a divider between rows.
@Composable
private fun GroupCardContent(
    state: SettingsUiState,
    localeTag: String,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
    scope: ColumnScope,
) = with(scope) {
    NavRow(
        title = stringResource(Res.string.settings_home_general_title),
        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.General)) },
        subtitle = stringResource(Res.string.settings_home_general_subtitle),
        icon = { PersonIconBox(colors) },
    )
    Divider()
    NavRow(
        title = stringResource(Res.string.settings_home_subscription_title),
        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Subscription)) },
        subtitle = subscriptionEntitlementRemainingText(
            state.hasActiveSubscriptionEntitlement,
            state.subscriptionEntitlementEndsAt,
            state.subscriptionEntitlementRemainingSeconds,
            localeTag,
        ),
        icon = { CardIconBox(colors) },
    )
    Divider()
    NavRow(
        title = stringResource(Res.string.settings_home_security_title),
        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Security)) },
        subtitle = stringResource(Res.string.settings_home_security_subtitle),
        icon = { ShieldIconBox(colors) },
    )
    Divider()
    NavRow(
        title = stringResource(Res.string.settings_home_usage_title),
        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Usage)) },
        subtitle = stringResource(Res.string.settings_home_usage_subtitle_limits_activity),
        icon = { ChartIconBox(colors) },
    )
}

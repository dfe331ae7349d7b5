/*
 * Private Compose helpers for the settings screen: one-line read and write wrappers around State
 * and MutableState values, pass-through calls to the mobile and large layouts, and builders for
 * the account card and the subscription row. The account card's manage action and the subscription
 * row both turn a tap into SettingsIntent.Navigate to SettingsRoute.Detail.Subscription through
 * the caller's onIntent callback, so neither opens the route directly. Writing a MutableState
 * through these wrappers makes Compose recompose whatever read that value.
 */

package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_manage_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_admin_badge
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_owner_badge
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.presentation.settings.subscription.subscriptionEntitlementRemainingText
import com.dratebex.telleny.systemdesign.component.AccountCard
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.NavRow
import com.dratebex.telleny.systemdesign.foundation.a11y.sideNavContentDescription
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_editor_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_editor_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_interface
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tour_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tour_title
import com.dratebex.telleny.presentation.settings.components.AiAssistantToggleRow
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.SectionHeader

// Accessors for the delegated states of SettingsScreenMobile and SettingsContent.
private fun readSettingsUiState(uiState: State<SettingsUiState>): SettingsUiState {
    return uiState.value
}

private fun readShowLogoutDialog(showLogoutDialog: MutableState<Boolean>): Boolean {
    // Reading the value inside a composable subscribes that composable to later writes.
    return showLogoutDialog.value
}

private fun writeShowLogoutDialog(showLogoutDialog: MutableState<Boolean>, value: Boolean) {
    showLogoutDialog.value = value
}

private fun readHeaderHeightPx(headerHeightPx: MutableState<Int>): Int {
    return headerHeightPx.value
}

private fun writeHeaderHeightPx(headerHeightPx: MutableState<Int>, px: Int) {
    // The height is kept in pixels as an Int, not in dp.
    headerHeightPx.value = px
}

private fun readVisible(visible: MutableState<Boolean>): Boolean {
    return visible.value
}

private fun writeVisible(visible: MutableState<Boolean>, value: Boolean) {
    visible.value = value
}

private fun readAlpha(alpha: State<Float>): Float {
    return alpha.value
}

@Composable
private fun settingsMobileContent(viewModel: SettingsViewModel, onBack: () -> Unit, onNavigate: (NavKey) -> Unit, onOpenSidebar: () -> Unit) {
    // Forwards all four callbacks, including onOpenSidebar, which the large layout call below does
    // not receive.
    SettingsScreenMobile(viewModel, onBack, onNavigate, onOpenSidebar)
}

@Composable
private fun settingsLargeContent(viewModel: SettingsViewModel, onBack: () -> Unit, onNavigate: (NavKey) -> Unit) {
    SettingsScreenLarge(viewModel, onBack, onNavigate)
}

@Composable
internal fun sidebarHeaderButton(onOpenSidebar: () -> Unit) {
    // The content description comes from sideNavContentDescription because the button shows only
    // an icon.
    GlassIconCircle(
        onClick = onOpenSidebar,
        contentDescription = sideNavContentDescription(),
    ) {
        LeadingNavigationIcon(modifier = Modifier.size(22.dp))
    }
}

// The sidebar glyph of the header button, decorative and tinted offBlack.
@Composable
private fun LeadingNavigationIcon(modifier: Modifier = Modifier) {
    Icon(ChromeIcons.sidebar, null, modifier, Theme.colors.offBlack)
}

@Composable
internal fun LazyItemScope.accountCardItem(state: SettingsUiState, planLabel: String, onIntent: (SettingsIntent) -> Unit) {
    // A null email shows an em dash, so the card's first line is never blank.
    val emailLine = state.authEmail ?: "—"
    val badge =
        when {
            state.isOwner -> stringResource(Res.string.settings_wide_owner_badge)
            state.canAccessAdminConsole -> stringResource(Res.string.settings_wide_admin_badge)
            else -> null
        }
    val manageCta = stringResource(Res.string.settings_home_manage_cta)
    // Keying remember on onIntent keeps the same click lambda across recompositions and builds a
    // new one only when onIntent changes.
    val onManage = remember(onIntent) { { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Subscription)) } }
    // The first four arguments are positional, so they must follow AccountCard's parameter order.
    AccountCard(
        emailLine,
        planLabel,
        badge,
        null,
        onManage,
        manageLabel = manageCta,
        name = state.accountDisplayName,
        avatarUrl = state.accountAvatarUrl,
    )
}

@Composable
private fun ColumnScope.subscriptionNavRow(state: SettingsUiState, localeTag: String, onIntent: (SettingsIntent) -> Unit, t: TellenyColors) {
    // The row title uses the same string as the account card's manage button.
    val title = stringResource(Res.string.settings_home_manage_cta)
    // The subtitle is recomputed on every recomposition from the active flag, the end time, the
    // remaining seconds and the locale tag.
    val subtitle =
        subscriptionEntitlementRemainingText(
            state.hasActiveSubscriptionEntitlement,
            state.subscriptionEntitlementEndsAt,
            state.subscriptionEntitlementRemainingSeconds,
            localeTag,
        )
    // Same navigation target as the account card's manage action, remembered the same way against
    // onIntent.
    val onClick = remember(onIntent) { { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Subscription)) } }
    NavRow(
        title = title,
        onClick = onClick,
        subtitle = subtitle,
        icon = {
            IconBox {
                // The icon's content description is null and its tint comes from t.offBlack.
                Icon(
                    ChromeIcons.Card,
                    null,
                    Modifier.size(22.dp),
                    t.offBlack,
                )
            }
        },
    )
}

/*
 * Builds parts of the settings home screen in Compose: a section that stacks a header above a
 * group card, and card rows that turn taps into SettingsIntent values handed to onIntent. Whether
 * a row is highlighted comes from comparing selectedRoute with a route key. Each composable
 * receives its layout scope as a parameter and applies it with `with`, so its body can emit
 * content and use scope-only modifiers for the caller's column.
 */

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

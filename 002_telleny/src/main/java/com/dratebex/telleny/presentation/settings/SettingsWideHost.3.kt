package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_appearance_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_language_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_manage_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_notifications_disabled
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_notifications_enabled
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_notifications_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tool_gallery_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tool_gallery_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tour_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tour_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_dark
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_light
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_system
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_admin_badge
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_owner_badge
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_welcome_caption
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_welcome_hero
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.presentation.settings.subscription.subscriptionEntitlementRemainingText
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.systemdesign.component.AccountCard
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyAtlasIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDiagnosticsIcon
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Renders the wide settings hub from a single SettingsUiState snapshot; it emits several top-level
 * children without a wrapping layout, so their stacking and spacing come from whatever layout
 * calls it. Tiles that open a detail pane pass a SettingsRoute.Detail key to onSectionSelected,
 * while actions such as replaying the tour, opening the tool gallery or logging out send a
 * SettingsIntent through onIntent.
 */
@Composable
internal fun SettingsHubBody(
    state: SettingsUiState,
    onSectionSelected: (NavKey) -> Unit,
    onIntent: (SettingsIntent) -> Unit,
) {
    // Stays null when the state has no plan key, and AccountCard then receives a null plan instead
    // of a placeholder label.
    val planLabel = state.subscriptionPlanKey?.let { subscriptionPlanLabel(it) }

    // Greeting hero + caption above the account card.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The hero text uses the display font family with slightly tightened letter spacing
        // (-0.5sp) on top of the displaySmall style, so only weight, family and spacing differ
        // from the theme.
        Text(
            text = stringResource(Res.string.settings_wide_welcome_hero),
            color = Theme.colors.offBlack,
            style = Theme.typography.displaySmall.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
                letterSpacing = (-0.5).sp,
            ),
        )
        // The caption is limited to 72% of the available width, so long translations wrap before
        // reaching the full row width.
        Text(
            text = stringResource(Res.string.settings_wide_welcome_caption),
            color = Theme.colors.muted,
            style = Theme.typography.bodyLarge,
            modifier = Modifier.fillMaxWidth(0.72f),
        )
    }

    // Read once here and checked further down, after the preference tiles, to decide whether the
    // assistant group card appears at all.
    val hasAssistantGroup = state.aiAssistant.available

    // Account / subscription hero card.
    AccountCard(
        email = state.authEmail ?: "—",
        planLabel = planLabel,
        badge = when {
            // Order matters in this when: an owner who can also access the admin console gets only
            // the owner badge, and a user with neither flag gets a null badge.
            state.isOwner -> stringResource(Res.string.settings_wide_owner_badge)
            // Checked only when isOwner is false.
            state.canAccessAdminConsole -> stringResource(Res.string.settings_wide_admin_badge)
            else -> null
        },
        renewalText = subscriptionEntitlementRemainingText(
            hasActiveEntitlement = state.hasActiveSubscriptionEntitlement,
            entitlementEndsAt = state.subscriptionEntitlementEndsAt,
            entitlementRemainingSeconds = state.subscriptionEntitlementRemainingSeconds,
            localeTag = LocalAppLocale.current.code,
        ),
        manageLabel = stringResource(Res.string.settings_home_manage_cta),
        onManage = remember(onSectionSelected) {
            { onSectionSelected(SettingsRoute.Detail.Subscription) }
        },
        name = state.accountDisplayName,
        avatarUrl = state.accountAvatarUrl,
    )

    // Three-tile preferences spotlight: Appearance / Language / Notifications.
    // Tapping a tile drills into the corresponding detail pane.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Shows the user's uiTheme (system / light / dark); unknown values are capitalized as-is.
        val uiTheme = state.settings.uiTheme
        // Each onClick lambda is wrapped in remember keyed on its callback, so a new lambda is
        // built only when the callback changes. The theme match ignores case, so "DARK" and "Dark"
        // both show the dark label, while an unrecognised value such as "sepia" is shown as
        // "Sepia".
        QuickTile(
            modifier = Modifier.weight(1f),
            icon = ChromeIcons.appearance,
            title = stringResource(Res.string.settings_home_appearance_title),
            valueText = when (uiTheme.lowercase()) {
                "system" -> stringResource(Res.string.settings_theme_system)
                "dark" -> stringResource(Res.string.settings_theme_dark)
                "light" -> stringResource(Res.string.settings_theme_light)
                else -> uiTheme.replaceFirstChar { it.uppercase() }
            },
            onClick = remember(onSectionSelected) {
                { onSectionSelected(SettingsRoute.Detail.Appearance) }
            },
        )
        // The value shown is whatever localeDisplayLabel returns for the stored uiLocale string;
        // this tile does no mapping of its own.
        QuickTile(
            modifier = Modifier.weight(1f),
            icon = ChromeIcons.globe,
            title = stringResource(Res.string.settings_home_language_title),
            valueText = localeDisplayLabel(state.settings.uiLocale),
            onClick = remember(onSectionSelected) {
                { onSectionSelected(SettingsRoute.Detail.Language) }
            },
        )
        // The summary covers both channels together: it reads as disabled only when email and push
        // are both off. With push on and email off, it still shows the enabled text.
        QuickTile(
            modifier = Modifier.weight(1f),
            icon = ChromeIcons.bell,
            title = stringResource(Res.string.settings_home_notifications_title),
            valueText = if (!state.settings.emailNotifications && !state.settings.pushNotifications) {
                // Shown when emailNotifications and pushNotifications are both false.
                stringResource(Res.string.settings_home_notifications_disabled)
            } else {
                // Shown when at least one of the two channels is on.
                stringResource(Res.string.settings_home_notifications_enabled)
            },
            onClick = remember(onSectionSelected) {
                { onSectionSelected(SettingsRoute.Detail.Notifications) }
            },
        )
    }

    // When the assistant is not available, the group card and all of its content are left out
    // entirely, with no empty card in their place.
    if (hasAssistantGroup) {
        GroupCard {
            // The GroupCard receiver is passed on explicitly so SettingsHubGroupContent can place
            // its rows inside that card's scope.
            HubAiAssistantRow(state, onIntent)
        }
    }

    // Unlike the tool gallery, this tile is always shown. Its test tag lets UI tests find the
    // replay-tour entry, and tapping it sends ReplayTour instead of navigating to a pane.
    QuickTile(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("settings_nav_replay_tour"),
        icon = tellenyAtlasIcon,
        title = stringResource(Res.string.settings_home_tour_title),
        valueText = stringResource(Res.string.settings_home_tour_subtitle),
        onClick = remember(onIntent) { { onIntent(SettingsIntent.ReplayTour) } },
    )

    // The tool gallery entry is composed only for users whose state grants canUseTestingTools; for
    // everyone else no tile is emitted at all.
    if (state.canUseTestingTools) {
        // Full width, like the tour tile, and it sends OpenToolGallery through onIntent instead of
        // opening a detail route.
        QuickTile(
            modifier = Modifier.fillMaxWidth(),
            icon = tellenyDiagnosticsIcon,
            title = stringResource(Res.string.settings_home_tool_gallery_title),
            valueText = stringResource(Res.string.settings_home_tool_gallery_subtitle),
            onClick = remember(onIntent) { { onIntent(SettingsIntent.OpenToolGallery) } },
        )
    }

    // The Logout intent is sent only through onConfirm. The isLoggingOut flag is passed through so
    // the sign-out control can reflect a logout that is already in progress.
    SettingsWideSignOut(isLoggingOut = state.isLoggingOut, onConfirm = remember(onIntent) { { onIntent(SettingsIntent.Logout) } })

    // Trailing space so the sign-out control does not sit flush against the bottom edge of the
    // scrolling content.
    Spacer(Modifier.height(24.dp))
}

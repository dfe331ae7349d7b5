/*
 * Hosts the settings screen in its wide layout by pulling a settings view model from Koin,
 * collecting its state and one-shot effects, and feeding a shell with a rail, breadcrumb, title
 * and the section body. Navigation effects are forwarded to the caller's callbacks, and message effects
 * go to a local snackbar. The AI consent prompt and the snackbar host are stacked over the shell
 * inside one Box.
 */

package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.settings.components.SettingsAiConsentPrompt
import com.dratebex.telleny.presentation.settings.components.SettingsWideShell
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.systemdesign.component.SnackbarHost
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_pending_body_format
import com.dratebex.telleny.presentation.settings.admin.AdminDiagnosticsContent
import com.dratebex.telleny.presentation.settings.admin.AdminSubscriptionGrantsListWideContent
import com.dratebex.telleny.presentation.settings.admin.AdminTestingAccessListWideContent
import com.dratebex.telleny.presentation.settings.admin.AdminUserContent
import com.dratebex.telleny.presentation.settings.admin.AdminUsersContent
import com.dratebex.telleny.presentation.settings.admin.announcements.AdminAnnouncementsWideContent
import com.dratebex.telleny.presentation.settings.admin.moderation.AdminModerationWideContent
import com.dratebex.telleny.presentation.settings.admin.moderation.AdminProfessionalWritersWideContent
import com.dratebex.telleny.presentation.settings.detail.AppearanceSettingsWideContent
import com.dratebex.telleny.presentation.settings.detail.EditorSettingsWideContent
import com.dratebex.telleny.presentation.settings.detail.FeaturesSettingsWideContent
import com.dratebex.telleny.presentation.settings.detail.GeneralSettingsWideContent
import com.dratebex.telleny.presentation.settings.detail.LanguageSettingsWideContent
import com.dratebex.telleny.presentation.settings.detail.NotificationsSettingsWideContent
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.security.SecuritySessionsWideContent
import com.dratebex.telleny.presentation.settings.subscription.UsageSettingsWideContent
import com.dratebex.telleny.presentation.settings.subscription.v2.SubscriptionWideContentV2
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconButton
import com.dratebex.telleny.systemdesign.component.Text
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.X
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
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
import com.dratebex.telleny.presentation.settings.subscription.subscriptionEntitlementRemainingText
import com.dratebex.telleny.systemdesign.component.AccountCard
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyAtlasIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDiagnosticsIcon
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_signing_out
import androidx.compose.material3.TextButton
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_dialog_body
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_dialog_cancel
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_dialog_confirm
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_dialog_title
import com.dratebex.telleny.systemdesign.component.AlertDialog
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.State
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_diagnostics_stamp
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_moderation_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_appearance_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_editor_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_notifications_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_announcements_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_grants_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_testing_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_users_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_new_features_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_subscription_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_usage_title
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_button
import com.dratebex.telleny.presentation.settings.components.AiAssistantToggleRow
import com.dratebex.telleny.presentation.settings.components.SettingsWideBodyContainer

@Composable
fun SettingsWideHost(
    activeRoute: NavKey,
    onSelectSection: (NavKey) -> Unit,
    onNavigate: (NavKey) -> Unit,
    onBack: () -> Unit,
) {
    val viewModel: SettingsViewModel = koinViewModel()
    // A default SettingsUiState is rendered until the flow first emits, and collection pauses
    // while the lifecycle is below STARTED.
    val stateHolder = viewModel.state.collectAsStateWithLifecycle(initialValue = SettingsUiState())
    val state by stateHolder
    // When there is no plan key, planLabel stays null and the shell receives no plan label.
    val planLabel = state.subscriptionPlanKey?.let { subscriptionPlanLabel(it) }

    // Every wide-host token used below derives from the sanitized route.
    val effectiveRoute = sanitizeRoute(activeRoute, state)

    // Both are remembered, so the snackbar queue and the scope survive recomposition, and the
    // scope is cancelled when this host leaves composition.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so collection starts once per entry into composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        // Settings-family routes switch the section; other routes and back go to the callbacks.
        viewModel.effects.collect(
            SettingsEffectCollector(onBack, onSelectSection, onNavigate, scope, snackbarHostState),
        )
    }

    Box(Modifier.fillMaxSize().testTag("responsive_settings_wide")) {
        SettingsWideShell(
            activeRailId = railIdFor(effectiveRoute),
            canAccessAdminConsole = state.canAccessAdminConsole,
            canAccessExperimentalFeatures = state.canAccessExperimentalFeatures,
            subscriptionPlanLabel = planLabel,
            onNavigateToSection = onSelectSection,
            onNavigateHome = { onSelectSection(SettingsRoute.Home) },
            onBack = onBack,
            breadcrumb = breadcrumbFor(effectiveRoute),
            title = titleFor(effectiveRoute),
            content = { WideBody(effectiveRoute, viewModel, onSelectSection, stateHolder) },
        )

        // The prompt and the snackbar are declared after the shell, so they draw on top of it.
        SettingsAiConsentPrompt(
            ai = state.aiAssistant,
            onIntent = viewModel::onIntent,
        )

        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
        )
    }
}

/*
 * Renders the settings area for wide screens: a padded close button in the top corner, plus a body
 * that shows either the settings hub or one detail screen chosen from currentRoute.
 * SettingsWideHost folds a null or Home route into one null Crossfade state, so the hub is a
 * single state and every other route fades in through DispatchBody. DispatchBody maps each known
 * detail route to its wide content. It passes state and onIntent to screens that read or change
 * settings, and onSectionSelected to screens that move to another section. Routes it does not
 * match get PendingWideBody, and navigation itself stays with the caller's callbacks.
 */

/**
 * Wide-layout settings detail host: full-width topbar with a close `X` button
 * and hub content in a width-limited inner container.
 */
@Composable
fun SettingsWideHost(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onPopDetail: () -> Unit,
    onSectionSelected: (NavKey) -> Unit,
    onClose: () -> Unit,
    currentRoute: NavKey?,
    modifier: Modifier = Modifier,
) {
  // The topbar Box and the body Box are siblings in this outer Box, so both are placed from the
  // same top-left origin rather than one below the other.
  Box(modifier = modifier.fillMaxSize()) {
    // Topbar with close button at top-right
    Box(
        modifier = Modifier.fillMaxWidth().zIndex(1f).padding(Theme.spacing.xl),
    ) {
      Box(modifier = Modifier.align(Alignment.TopEnd)) {
        // Closing calls onClose directly and does not go through onIntent, so the caller decides
        // what dismissing the whole settings host means.
        IconButton(onClick = onClose) { Icon(Lucide.X, contentDescription = null) }
      }
    }

    // Hub body in a max-width container
    Box(
            modifier =
                Modifier.widthIn(max = 1040.dp)
                    .fillMaxSize()
                    .fillMaxWidth(),
        ) {
          // Both null and SettingsRoute.Home count as home and map to the same null target. A
          // switch between them is therefore no state change and runs no fade. Moving from Home to
          // Detail.Appearance fades from null to Appearance.
          val isHome = currentRoute == null || currentRoute == SettingsRoute.Home
          Crossfade(
              targetState = if (isHome) null else currentRoute,
              modifier = Modifier.fillMaxSize(),
              label = "wide-detail-cross",
          ) { detailOrNull ->
            if (detailOrNull == null) {
              // The hub gets onSectionSelected, so picking a section hands its NavKey back to the
              // caller, which is expected to update currentRoute.
              Column {
                SettingsHubBody(
                    state = state,
                    onSectionSelected = onSectionSelected,
                    onIntent = onIntent,
                )
              }
            } else {
              // Crossfade calls this lambda once per state it is showing, so a route that is
              // fading out keeps rendering its own detailOrNull rather than the new currentRoute.
              DispatchBody(
                  route = detailOrNull,
                  state = state,
                  onIntent = onIntent,
                  onSectionSelected = onSectionSelected,
              )
            }
          }
        }
  }
}

/**
 * Chooses the wide content for a single route, and keeps each screen's own inputs as narrow as its
 * signature allows.
 */
@Composable
private fun DispatchBody(
    route: NavKey,
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onSectionSelected: (NavKey) -> Unit,
) {
  // Matching is by equality against route objects. Any NavKey without a branch falls to the else
  // case, which shows PendingWideBody labelled by titleFor(route).
  when (route) {
    SettingsRoute.Home ->
        SettingsHubBody(
            state = state,
            onSectionSelected = onSectionSelected,
            onIntent = onIntent,
        )
    // Subscription, Security, Usage and most admin screens take no state or callbacks from this
    // host.
    SettingsRoute.Detail.Subscription -> SubscriptionWideContentV2()
    SettingsRoute.Detail.Appearance -> AppearanceSettingsWideContent(state = state, onIntent = onIntent)
    SettingsRoute.Detail.Language -> LanguageSettingsWideContent(state = state, onIntent = onIntent)
    SettingsRoute.Detail.Notifications -> NotificationsSettingsWideContent(state = state, onIntent = onIntent)
    SettingsRoute.Detail.Editor -> EditorSettingsWideContent(state = state, onIntent = onIntent)
    SettingsRoute.Detail.Features -> FeaturesSettingsWideContent(state = state, onIntent = onIntent)
    // General can open Subscription only by passing SettingsRoute.Detail.Subscription to
    // onSectionSelected, the same path that hub selections take.
    SettingsRoute.Detail.General ->
        GeneralSettingsWideContent(
            settingsState = state,
            onManageSubscription = { onSectionSelected(SettingsRoute.Detail.Subscription) },
        )
    SettingsRoute.Detail.Security -> SecuritySessionsWideContent()
    SettingsRoute.Detail.Usage -> UsageSettingsWideContent()
    // onSectionSelected is handed on as is, so the NavKey that the users list emits for a user
    // goes through the same section navigation as the hub.
    SettingsRoute.Detail.AdminUsers ->
        AdminUsersContent(
            onOpenUser = onSectionSelected,
            showHeader = true,
        )
    // Back from a single user selects the AdminUsers route instead of popping, so it always lands
    // on the users list.
    SettingsRoute.Detail.AdminUser ->
        AdminUserContent(
            onBack = { onSectionSelected(SettingsRoute.Detail.AdminUsers) },
            showHeader = true,
        )
    SettingsRoute.Detail.AdminTestingAccessList -> AdminTestingAccessListWideContent()
    SettingsRoute.Detail.AdminSubscriptionGrantsList -> AdminSubscriptionGrantsListWideContent()
    SettingsRoute.Detail.AdminModeration -> AdminModerationWideContent()
    SettingsRoute.Detail.AdminProfessionalWriters ->
        AdminProfessionalWritersWideContent()
    SettingsRoute.Detail.AdminAnnouncements -> AdminAnnouncementsWideContent()
    // Like the two user screens, Diagnostics is asked to draw its own header.
    SettingsRoute.Detail.AdminDiagnostics ->
        AdminDiagnosticsContent(wideMode = true)
    else -> PendingWideBody(label = titleFor(route))
  }
}

/**
 * Placeholder for routes with no wide screen yet. It formats the label into the
 * settings_wide_pending_body_format string and shows it top-start, 24dp down, in muted bodyLarge
 * text with the display font.
 */
@Composable
private fun PendingWideBody(label: String) {
  Box(
      modifier = Modifier.fillMaxSize().padding(top = 24.dp),
      contentAlignment = Alignment.TopStart,
  ) {
    Text(
        text = stringResource(
            Res.string.settings_wide_pending_body_format, label,
        ),
        color = Theme.colors.muted,
        style = Theme.typography.bodyLarge.copy(fontFamily = displayFontFamily()),
    )
  }
}

/**
 * Renders the wide settings hub from a single SettingsUiState snapshot; it emits several top-level
 * children without a wrapping layout, so their stacking and spacing come from whatever layout
 * calls it. Tiles that open a detail pane pass a SettingsRoute.Detail key to onSectionSelected,
 * while actions such as replaying the tour, opening the tool gallery or logging out send a
 * SettingsIntent through onIntent.
 */
@Composable
private fun SettingsHubBody(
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

/*
 * Shows a sign-out row for the wide settings layout that asks for confirmation before acting.
 * Tapping the row sets a local flag that shows SignOutConfirmDialog. Confirming closes the dialog
 * and calls the caller's onConfirm, while dismissing only closes it. The caller's isLoggingOut
 * flag disables taps and switches the label to the in-progress text.
 */

@Composable
private fun SettingsWideSignOut(isLoggingOut: Boolean, onConfirm: () -> Unit) {
    // Kept with remember, so the dialog's visibility survives recomposition but resets when the
    // row leaves the composition.
    var showLogoutDialog by remember { mutableStateOf(false) }
    val rowShape = RoundedCornerShape(18.dp)
    // Sign-out is only performed after the user confirms it in the dialog.
    if (showLogoutDialog) {
        // The flag is cleared before onConfirm runs, so the dialog closes at once whatever
        // onConfirm does.
        SignOutConfirmDialog(
            onDismiss = { showLogoutDialog = false },
            onConfirm = { showLogoutDialog = false; onConfirm() },
        )
    }
    // Clip and border share rowShape, so the click ripple, fill and outline all follow the same 18
    // dp corners. Clicks are ignored while isLoggingOut is true, so the dialog cannot reopen
    // during a sign-out.
    Row(
        Modifier
            .testTag("settings_logout")
            .fillMaxWidth()
            .clip(rowShape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, rowShape)
            .clickable(enabled = !isLoggingOut) { showLogoutDialog = true }
            .padding(horizontal = 20.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A circular badge filled with the rejected colour at 8% alpha and outlined at 15% alpha.
        Box(
            Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Theme.colors.rejected.copy(alpha = 0.08f))
                .border(0.5.dp, Theme.colors.rejected.copy(alpha = 0.15f), CircleShape),
            Alignment.Center,
        ) {
            // The description is null because the label beside the icon already names the action.
            Icon(ChromeIcons.signOut, contentDescription = null, modifier = Modifier.size(16.dp), tint = Theme.colors.rejected)
        }
        val label = if (isLoggingOut) stringResource(Res.string.settings_home_signing_out) else stringResource(Res.string.settings_home_sign_out_cta)
        // weight(1f) gives the label the row width left after the 32 dp badge and 12 dp gap.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = Theme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
            color = Theme.colors.rejected,
        )
    }
}

/*
 * Renders the sign-out entry of the wide settings rail as a tappable row that opens a confirmation
 * dialog through a flag remembered locally. The dialog either clears the flag or clears it and
 * then calls the caller's confirm callback. The row never signs out on its own. The caller owns
 * that work and reports progress through isLoggingOut, which disables the row and swaps its label.
 */

/**
 * Two-action confirmation dialog shown before sign-out completes.
 */
@Composable
private fun SignOutConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Back presses and taps outside the dialog go to onDismiss, like Cancel, so only the confirm
    // button reaches onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = Theme.colors.surfaceElevated,
        title = {
            Text(text = stringResource(Res.string.settings_home_sign_out_dialog_title))
        },
        text = {
            Text(text = stringResource(Res.string.settings_home_sign_out_dialog_body))
        },
        // The confirm button is filled with the rejected colour, which marks it as the destructive
        // choice.
        confirmButton = { SignOutConfirmButton(onConfirm) },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(Res.string.settings_home_sign_out_dialog_cancel))
            }
        },
    )
}

/**
 * Compact sign-out row of the settings rail. Tapping it opens a confirmation
 * dialog; the row is disabled while sign-out is in progress.
 */
@Composable
private fun SettingsRailSignOut(
    isLoggingOut: Boolean,
    onConfirm: () -> Unit,
) {
    // The flag starts false, so no dialog shows at first. It lives only in this composition and
    // survives recompositions but resets if the row leaves composition.
    var showLogoutDialog by remember { mutableStateOf(false) }

    // The dialog exists only while the flag is true. Setting it false removes the dialog on the
    // next recomposition.
    if (showLogoutDialog) {
        // The dismiss lambda only touches local state, so it is remembered without keys. The
        // confirm lambda is keyed on onConfirm, so a new callback from the caller replaces the
        // cached one instead of a stale one being called.
        SignOutConfirmDialog(
            onDismiss = remember { { showLogoutDialog = false } },
            onConfirm = remember(onConfirm) {
                {
                    // The flag is cleared before the callback runs, so the dialog closes whatever
                    // the callback then does.
                    showLogoutDialog = false
                    onConfirm()
                }
            },
        )
    }

    // Clicks are disabled while isLoggingOut, so no new dialog can open. Because clip comes first
    // and padding after, the ripple follows the rounded corners and the whole padded area stays
    // tappable.
    Row(
        modifier = Modifier
            .testTag("settings_rail_logout")
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(enabled = !isLoggingOut) { showLogoutDialog = true }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so it has no content description; the label beside it carries
        // the meaning.
        Icon(
            imageVector = ChromeIcons.signOut,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Theme.colors.rejected,
        )
        // The label shows the in-progress string while isLoggingOut and the call-to-action string
        // otherwise.
        Text(
            text = stringResource(
                if (isLoggingOut) Res.string.settings_home_signing_out
                else Res.string.settings_home_sign_out_cta,
            ),
            style = Theme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            color = Theme.colors.rejected,
        )
    }
}

/*
 * Draws a rounded, bordered, clickable settings tile: an accent-tinted icon badge beside a
 * semibold title, with a muted value line underneath. QuickTile is private, so only code in this
 * file can place it, and the caller supplies sizing through modifier and the tap action through
 * onClick.
 */

@Composable
private fun QuickTile(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    valueText: String,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(18.dp)
    // The caller's modifier comes first, so its size or weight sets the outer bounds. Clip
    // precedes background so the fill follows the 18dp corners. Clickable precedes padding so the
    // whole tile, padding included, takes taps and the ripple stays inside the shape.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 18.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The 32dp circle uses the accent colour at 8% alpha for its fill and 15% for its
            // border, which keeps the badge faint behind the 16dp icon.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Theme.colors.accent.copy(alpha = 0.08f))
                    .border(0.5.dp, Theme.colors.accent.copy(alpha = 0.15f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // With a null contentDescription, screen readers skip the icon and the title text
                // carries the meaning.
                Icon(imageVector = icon, contentDescription = null, tint = Theme.colors.accent.copy(alpha = 0.75f), modifier = Modifier.size(16.dp))
            }
            Text(
                text = title,
                style = Theme.typography.titleSmall.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = displayFontFamily()
                ),
                color = Theme.colors.offBlack
            )
        }
        // Sits 12dp below the icon-and-title row because of the column's spacedBy.
        Text(
            text = valueText,
            style = Theme.typography.bodyMedium,
            color = Theme.colors.muted
        )
    }
}

/*
 * Provides the pure helpers behind the wide Settings layout, which pairs a rail with a detail
 * pane. A route is first checked against the capability flags in SettingsUiState. The result then
 * picks the highlighted rail id and the top bar's title and breadcrumb text. Because a gated route
 * falls back to Home, it ends up with no rail id and no breadcrumb. The file also wires the rail
 * sign-out entry to the view model and defines the fade used when the shown route changes.
 */

/**
 * True for the Settings home route and any of its detail routes.
 */
internal fun isSettingsFamily(route: NavKey): Boolean =
    route == SettingsRoute.Home || route is SettingsRoute.Detail

/**
 * Coerces a route to one the current capability flags can render, falling back
 * to [SettingsRoute.Home] when experimental features or the admin console are
 * not accessible.
 */
private fun sanitizeRoute(route: NavKey, state: SettingsUiState): NavKey = when (route) {
    // The experimental features page needs canAccessExperimentalFeatures. With the flag false,
    // Features becomes Home. Every route not matched here, Home and General included, passes
    // through unchanged by the else branch.
    SettingsRoute.Detail.Features -> {
        if (state.canAccessExperimentalFeatures) route else SettingsRoute.Home
    }

    // All admin routes share one gate, canAccessAdminConsole. AdminUser is listed too, so a single
    // user's page drops to Home exactly as the users list does.
    SettingsRoute.Detail.AdminUsers,
    SettingsRoute.Detail.AdminUser,
    SettingsRoute.Detail.AdminSubscriptionGrantsList,
    SettingsRoute.Detail.AdminTestingAccessList,
    SettingsRoute.Detail.AdminModeration,
    SettingsRoute.Detail.AdminProfessionalWriters,
    SettingsRoute.Detail.AdminAnnouncements,
    SettingsRoute.Detail.AdminDiagnostics,
        -> {
        // Falling back to Home rather than to another detail route means railIdFor returns null
        // and breadcrumbFor returns null. No rail item is shown as selected for a route the user
        // cannot open.
        if (state.canAccessAdminConsole) route else SettingsRoute.Home
    }

    else -> route
}

/**
 * Maps a Settings route to the id of its rail item, or null when the rail has
 * no item for it (e.g. [SettingsRoute.Home]).
 */
private fun railIdFor(route: NavKey): String? = when (route) {
    // The ids are plain string literals, so the compiler cannot catch a mismatch with a rail
    // item's id. Such a mismatch only shows up as a missing selection.
    SettingsRoute.Detail.General -> "general"
    SettingsRoute.Detail.Subscription -> "subscription"
    SettingsRoute.Detail.Security -> "security"
    SettingsRoute.Detail.Usage -> "usage"
    SettingsRoute.Detail.Appearance -> "appearance"
    SettingsRoute.Detail.Language -> "language"
    SettingsRoute.Detail.Notifications -> "notifications"
    SettingsRoute.Detail.Editor -> "editor"
    SettingsRoute.Detail.Features -> "features"
    // Admin entries share the "admin." prefix, which keeps them distinct from the general ids
    // above.
    SettingsRoute.Detail.AdminTestingAccessList -> "admin.testing"
    SettingsRoute.Detail.AdminSubscriptionGrantsList -> "admin.grants"
    SettingsRoute.Detail.AdminModeration -> "admin.moderation"
    SettingsRoute.Detail.AdminProfessionalWriters -> "admin.professional"
    SettingsRoute.Detail.AdminAnnouncements -> "admin.announcements"
    SettingsRoute.Detail.AdminDiagnostics -> "admin.diagnostics"
    // AdminUser maps to the same id as AdminUsers, so the users item stays highlighted while one
    // user's detail is open.
    SettingsRoute.Detail.AdminUsers,
    SettingsRoute.Detail.AdminUser,
        -> "admin.users"
    else -> null
}

@Composable
private fun titleFor(route: NavKey): String = when (route) {
    SettingsRoute.Home -> stringResource(Res.string.settings_home_title)
    SettingsRoute.Detail.General -> stringResource(Res.string.settings_general_title)
    SettingsRoute.Detail.Subscription -> stringResource(Res.string.settings_home_subscription_title)
    SettingsRoute.Detail.Security -> stringResource(Res.string.settings_home_security_title)
    SettingsRoute.Detail.Usage -> stringResource(Res.string.settings_home_usage_title)
    SettingsRoute.Detail.Appearance -> stringResource(Res.string.settings_detail_appearance_title)
    SettingsRoute.Detail.Language -> stringResource(Res.string.settings_detail_language_title)
    SettingsRoute.Detail.Notifications -> stringResource(Res.string.settings_detail_notifications_title)
    SettingsRoute.Detail.Editor -> stringResource(Res.string.settings_detail_editor_title)
    SettingsRoute.Detail.Features -> stringResource(Res.string.settings_home_new_features_title)
    SettingsRoute.Detail.AdminUsers -> stringResource(Res.string.settings_home_admin_users_title)
    // A single user's page reuses the users list title rather than having its own string.
    SettingsRoute.Detail.AdminUser -> stringResource(Res.string.settings_home_admin_users_title)
    SettingsRoute.Detail.AdminSubscriptionGrantsList -> stringResource(Res.string.settings_home_admin_grants_title)
    SettingsRoute.Detail.AdminTestingAccessList -> stringResource(Res.string.settings_home_admin_testing_title)
    SettingsRoute.Detail.AdminModeration -> stringResource(Res.string.settings_admin_moderation_title)
    SettingsRoute.Detail.AdminProfessionalWriters -> stringResource(Res.string.settings_admin_professional_title)
    SettingsRoute.Detail.AdminAnnouncements -> stringResource(Res.string.settings_home_admin_announcements_title)
    SettingsRoute.Detail.AdminDiagnostics -> stringResource(Res.string.settings_admin_diagnostics_stamp)
    else -> stringResource(Res.string.settings_home_title)
}

/**
 * Returns a breadcrumb-style label for the wide top bar: "Settings · <current>"
 * for sub-routes and null for Home.
 */
@Composable
private fun breadcrumbFor(route: NavKey): String? = if (route == SettingsRoute.Home) null else {
    // The separator is two spaces, a middle dot and two spaces. For example, Language yields the
    // home title, then "  ·  ", then the language detail title. That makes two stringResource
    // lookups per call.
    stringResource(Res.string.settings_home_title) + "  ·  " + titleFor(route)
}

/**
 * Human-readable label for a locale code.
 */
@Composable
internal fun localeDisplayLabel(locale: String): String =
    settingsLocaleDisplayLabel(locale)

/**
 * Rail sign-out entry wired to the view model: shows the logging-out state and
 * sends [SettingsIntent.Logout] on confirm.
 */
@Composable
private fun SettingsRailSignOut(viewModel: SettingsViewModel, state: State<SettingsUiState>) {
    // Delegates to the overload that takes plain values. Reading state.value here subscribes this
    // composable to logout-state changes. remember keyed on viewModel keeps one onConfirm lambda
    // across recompositions until the view model instance changes.
    SettingsRailSignOut(
        isLoggingOut = state.value.isLoggingOut,
        onConfirm = remember(viewModel) { { viewModel.onIntent(SettingsIntent.Logout) } },
    )
}

/**
 * Both animations run together. The incoming route fades in over 220 ms while the outgoing one
 * fades out over 160 ms, so the old content is gone 60 ms before the new one is fully opaque.
 */
private fun settingsContentTransform(
    @Suppress("UNUSED_PARAMETER") scope: AnimatedContentTransitionScope<NavKey>,
): ContentTransform = fadeIn(tween(220)) togetherWith fadeOut(tween(160))

/*
 * Renders the wide-layout settings body, animating between sections as the selected route changes.
 * WideBody hands each route to AnimatedSection, which wraps it in a container tagged with that
 * route, and SectionContent passes the current UI state and the view model's intent handler on to
 * DispatchBody. State travels as a State holder rather than a value, so it is read only inside
 * SectionContent. The file also holds the AI assistant toggle row for the hub and the red sign-out
 * confirmation button, with a helper that closes the logout dialog.
 */

@Composable
private fun SectionContent(
    route: NavKey,
    viewModel: SettingsViewModel,
    onSelectSection: (NavKey) -> Unit,
    stateDelegate: State<SettingsUiState>,
) {
    // The state is read here, so a state change recomposes this section rather than the animated
    // wrappers above it. A bound reference like viewModel::onIntent is a new object on each
    // evaluation, so remember keeps one instance per view model and DispatchBody gets a stable
    // callback.
    DispatchBody(
        route,
        stateDelegate.value,
        remember(viewModel) { viewModel::onIntent },
        onSelectSection,
    )
}

@Suppress("ktlint:standard:function-signature")
@Composable
private fun AnimatedSection(
    viewModel: SettingsViewModel,
    onSelectSection: (NavKey) -> Unit,
    stateDelegate: State<SettingsUiState>,
    route: NavKey,
) {
    // The tag is built from the route's toString, giving one distinct tag per section.
    SettingsWideBodyContainer(
        modifier = Modifier.testTag("settings_wide_section:$route"),
    ) {
        SectionContent(
            route = route,
            viewModel = viewModel,
            onSelectSection = onSelectSection,
            stateDelegate = stateDelegate,
        )
    }
}

@Composable
private fun WideBody(
    effectiveRoute: NavKey,
    viewModel: SettingsViewModel,
    onSelectSection: (NavKey) -> Unit,
    stateDelegate: State<SettingsUiState>,
) {
    // During a transition, the outgoing and incoming routes are composed at the same time. Each
    // pane must use the lambda's route argument, not effectiveRoute, or the leaving pane would
    // show the new section.
    AnimatedContent(
        targetState = effectiveRoute,
        transitionSpec = { settingsContentTransform(this) },
        label = "settingsWideBody",
    ) { route ->
        AnimatedSection(
            viewModel = viewModel,
            onSelectSection = onSelectSection,
            stateDelegate = stateDelegate,
            route = route,
        )
    }
}

@Composable
private fun ColumnScope.HubAiAssistantRow(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // The row receives only the aiAssistant slice of the state.
    AiAssistantToggleRow(
        ai = state.aiAssistant,
        onIntent = onIntent,
    )
}

// Closes the logout dialog before running the confirmed sign-out.
private fun signOutConfirmed(
    onConfirm: () -> Unit,
    showLogoutDialog: MutableState<Boolean>,
) {
    // The dialog is hidden before onConfirm runs, so it is already dismissed if the sign-out
    // navigates away.
    showLogoutDialog.value = false
    onConfirm()
}

@Composable
private fun SignOutConfirmButton(onConfirm: () -> Unit) {
    // Clip comes before background and clickable, so the fill and the ripple follow the rounded
    // corners. Clickable comes before padding, so the padded area also takes taps.
    Box(
        modifier =
            Modifier
                .testTag("settings_logout_confirm")
                .clip(RoundedCornerShape(10.dp))
                .background(Theme.colors.rejected)
                .clickable(onClick = onConfirm)
                .padding(horizontal = 16.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        val label = stringResource(Res.string.settings_home_sign_out_confirm_button)
        Text(
            text = label,
            color = Theme.colors.paper,
            style =
                Theme.typography.labelLarge.copy(
                    fontFamily = displayFontFamily(),
                    fontWeight = FontWeight.SemiBold,
                ),
        )
    }
}
